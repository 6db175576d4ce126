package com.velbetix.account.manager

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.velbetix.account.model.LoginBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3

/**
 * Sign in with Google: the Google account picker gives an id token, which ua/thirdLogin exchanges
 * for a session of this app (the session cookie is taken up by HeaderInterceptor).
 */
class GoogleLogin {

    interface GoogleLoginListener {
        fun onLoginSuccess(bean: LoginBean.ResultBeanX.ResultBean)
    }

    private var client: GoogleSignInClient? = null
    private var launcher: ActivityResultLauncher<android.content.Intent>? = null
    private var listener: GoogleLoginListener? = null
    private var isRegister = false

    /**
     * Must run while the activity is being created, because the result launcher can only be
     * registered before the activity starts.
     */
    fun init(activity: ComponentActivity, isRegister: Boolean = false) {
        this.isRegister = isRegister
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()
        client = GoogleSignIn.getClient(activity, gso)
        launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
                thirdLogin(account?.idToken)
            } catch (e: ApiException) {
                // Backing out of Google's screen is no server error: nothing is shown.
                if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) ErrorUtils.onFailureWithToast(e)
            }
        }
    }

    fun login(listener: GoogleLoginListener) {
        this.listener = listener
        val signInClient = client ?: return
        // Signing out first makes the account picker show every time.
        signInClient.signOut().addOnCompleteListener { launcher?.launch(signInClient.signInIntent) }
    }

    @SuppressLint("CheckResult")
    private fun thirdLogin(idToken: String?) {
        if (idToken.isNullOrEmpty()) return
        val params = HashMap<String, Any>()
        params["type"] = "google"
        params["token"] = idToken
        params["isClient"] = 4
        params["is_register"] = if (isRegister) 1 else 0
        RxHttpV3.userPost("thirdLogin", params, LoginBean.ResultBeanX.ResultBean::class.java, null)
            .filter { ErrorUtils.filterError(it) }
            .subscribe({ listener?.onLoginSuccess(it.result as LoginBean.ResultBeanX.ResultBean) },
                { ErrorUtils.onFailureWithToast(it) })
    }
}
