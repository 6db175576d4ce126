package com.velbetix.account.manager;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google's sign-in client (a host service that needs Google Play services, absent
 * here): signing out of Google completes at once, and the sign-in request opens Google's sign-in
 * screen, whose answer the test gives with {@code exchange.standin.GoogleSignInStandIn}.
 */
@Implements(GoogleSignInClient.class)
public class GoogleSignInClientStandIn {
    @Implementation
    protected Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    @Implementation
    protected Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setClass(RuntimeEnvironment.getApplication(), SignInHubActivity.class);
    }
}
