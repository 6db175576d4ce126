package exchange.standin

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * Stand-in for Google's sign-in screen (a host service). It answers the app's sign-in request, as
 * Google's screen does, with the chosen Google account and an id token for it; the stand-in
 * exchange server's `ua/thirdLogin` accepts only the tokens given out here.
 */
object GoogleSignInStandIn {
    /** The result intent of the sign-in screen for the Google account with this email. */
    @JvmStatic
    fun answer(server: StandInServer, email: String): Intent {
        val token = "google-" + UUID.randomUUID()
        synchronized(server.exchange) { server.exchange.googleTokens[token] = email }
        val account = JSONObject().put("id", email.hashCode().toString()).put("tokenId", token).put("email", email)
            .put("displayName", email.substringBefore('@')).put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("grantedScopes", JSONArray().put("email").put("openid")).put("obfuscatedIdentifier", email.hashCode().toString())
        return Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()))
    }

    /** The result intent of the sign-in screen when the user backs out of it (it comes with RESULT_CANCELED). */
    @JvmStatic
    fun cancelled(): Intent = Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
}
