/*
 * Sets up OkHttp's TLS handling: setSSLSocketFactory builds a socket factory from the platform's
 * default X509 trust manager and installs a hostname verifier that logs each host before
 * delegating to the default HTTPS verifier. getConnectionSpec supplies the accepted connection
 * specs. When the default trust managers are not exactly one X509TrustManager, or a security
 * exception is thrown, the builder is left unchanged, including its hostname verifier.
 */
package com.velbetix.lib.network;

import com.velbetix.lib.common.utils.MyLog;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * 安全相关类 校验https证书
 */
public class HttpSafeUtil {

    // 使用系统默认的TrustManager校验证书
    public static void setSSLSocketFactory(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp's sslSocketFactory takes the X509TrustManager alongside the factory, so
            // anything other than exactly one such manager aborts the setup.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                MyLog.debug("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                return;
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] { trustManager }, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

            // 校验主机名
            builder.hostnameVerifier(myHostnameVerifier);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only adds a log line; the accept or reject decision comes from the platform default
     * verifier.
     */
    private static final HostnameVerifier myHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            MyLog.debug("MyHostnameVerifier====hostname="+hostname);
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    public static List<ConnectionSpec> getConnectionSpec(){
        // tlsVersions is set first, but allEnabledTlsVersions then clears that list, so this spec
        // accepts whatever TLS versions the socket has enabled; allEnabledCipherSuites does the
        // same for ciphers.
        ConnectionSpec compatibleTls = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()//设置加密
                .allEnabledTlsVersions()//设置Tls版本
                .build();
        ConnectionSpec modernTls = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .allEnabledCipherSuites()//设置加密
                .allEnabledTlsVersions()//设置Tls版本
                .build();
        List<ConnectionSpec> connectionSpecs = new ArrayList<>();
        connectionSpecs.add(compatibleTls);
        connectionSpecs.add(modernTls);
        // CLEARTEXT allows plain http URLs; without it, a client using this list would refuse
        // non-TLS connections.
        connectionSpecs.add(ConnectionSpec.CLEARTEXT);
        return connectionSpecs;
    }
}
