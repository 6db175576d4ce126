package com.velbetix.account.manager;

import android.app.Activity;
import android.view.View;

import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.manager.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import exchange.standin.GoogleSignInStandIn;
import exchange.standin.User;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9: the login page's "Continue with Google" opens Google's sign-in (its client and screen are
 * stand-ins, Google Play services being absent), whose stand-in answers
 * with the demo account's Google account; the app's thirdLogin call then logs that account in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi", shadows = GoogleSignInClientStandIn.class, instrumentedPackages = "com.google.android.gms.auth.api.signin")
public class GoogleLoginTest extends StandInTest {
    @Test
    public void signInWithGoogle() {
        MainActivity main = startMain();
        main.findViewById(R.id.login_container).performClick();
        LoginActivity login = StandInStart.next(LoginActivity.class).get();
        View google = login.findViewById(R.id.tv_login_google);
        assertTrue(google.isShown() && google.getHeight() > 0);
        // Earlier starts (the login page itself) are left behind: only the sign-in request counts.
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            continue;
        }
        google.performClick();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        await(() -> (asked[0] = shadowOf(login).peekNextStartedActivityForResult()) != null);
        assertTrue(String.valueOf(asked[0].intent), String.valueOf(asked[0].intent.getComponent()).contains("SignInHubActivity"));
        shadowOf(login).receiveResult(asked[0].intent, Activity.RESULT_OK, GoogleSignInStandIn.answer(server, "demo@example.com"));
        await(() -> AccountManager.getInstance().isLogin() && login.isFinishing());
        assertEquals(demo().getId(), String.valueOf(AccountManager.getInstance().getAccount().getUser_id()));
        assertTrue(server.getExchange().getSessions().containsValue(demo().getId()));
    }


    private User demo() {
        for (User u : server.getExchange().getUsers().values()) {
            if (u.getEmail().equals("demo@example.com")) {
                return u;
            }
        }
        throw new AssertionError("no demo user");
    }
}
