/*
 * Builds a TLS socket factory from the platform's default trust manager and sets it, together with
 * the default hostname verifier, on an OkHttp builder. If the default trust managers are not
 * exactly one X509TrustManager, or a security lookup fails, the builder is left unchanged.
 */
package com.velbetix.apibooster.util.net;

import com.velbetix.apibooster.util.log.MyLog;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Checks https certificates with the system's default trust manager and host names with the
 * default hostname verifier.
 */
public final class HttpSafeUtil {
    private static final String TAG = "HttpSafeUtil";

    private HttpSafeUtil() {
    }

    public static void setSSLSocketFactory(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default certificate store.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // Any other shape leaves the builder untouched, so OkHttp keeps its own defaults.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                MyLog.w(TAG, "Unexpected default trust managers", trustManagers.length);
                return;
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            // The default verifier is looked up at each check, so a later
            // HttpsURLConnection.setDefaultHostnameVerifier takes effect here too.
            builder.hostnameVerifier((hostname, session) ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));
        } catch (GeneralSecurityException e) {
            // Logged only when MyLog logging is on; the builder stays as it was.
            MyLog.printStackTrace(e);
        }
    }
}
