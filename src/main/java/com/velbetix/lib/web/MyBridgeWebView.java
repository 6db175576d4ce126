/*
 * Extends the bridge library's WebView so the activity can observe page events.
 * generateBridgeWebViewClient creates and keeps a MyBridgeWebViewClient, and
 * setWebViewClientCallback hands a WebViewClientCallback to that stored client. The client lets
 * the library handle each event first, then passes page starts and errors on to the callback. It
 * declines every HTTP authentication request, and for URL loads it asks the callback before the
 * library.
 */
package com.velbetix.lib.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class MyBridgeWebView extends BridgeWebView {

    /**
     * Set only in generateBridgeWebViewClient, so setWebViewClientCallback reaches a null field if
     * called before that.
     */
    private MyBridgeWebViewClient mMyBridgeWebViewClient;

    public MyBridgeWebView(Context context) {
        super(context);
    }
    public MyBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BridgeWebViewClient generateBridgeWebViewClient() {
        mMyBridgeWebViewClient = new MyBridgeWebViewClient(this);
        return mMyBridgeWebViewClient;
    }

    public void setWebViewClientCallback(WebViewClientCallback webViewClientCallback) {
        mMyBridgeWebViewClient.setWebViewClientCallback(webViewClientCallback);
    }

    public static class MyBridgeWebViewClient extends BridgeWebViewClient {
        private WebViewClientCallback mWebViewClientCallback;

        public MyBridgeWebViewClient(MyBridgeWebView webView) {
            super(webView);
        }

        public void setWebViewClientCallback(WebViewClientCallback webViewClientCallback) {
            mWebViewClientCallback = webViewClientCallback;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Without a callback, the library's behavior is unchanged.
            if (mWebViewClientCallback != null) mWebViewClientCallback.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (mWebViewClientCallback != null) mWebViewClientCallback.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mWebViewClientCallback != null) mWebViewClientCallback.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Every HTTP auth challenge is cancelled without asking for credentials.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The callback is asked first, then the bridge library. A true from either means the
            // web view does not load the URL itself.
            boolean isHandle = mWebViewClientCallback != null && mWebViewClientCallback.shouldOverrideUrlLoading(view, url);
            if (isHandle) return true;
            boolean superUrlLoading = super.shouldOverrideUrlLoading(view, url);
            if (!superUrlLoading) {// 未被处理且没有点击目标时，直接在当前WebView中加载
                // If neither handled the URL and there is no hit-test result, it is loaded here,
                // and true is returned so the web view does not load it again.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view.loadUrl(url);
                    return true;
                }
            }
            return superUrlLoading;
        }
    }

    /**
     * Receives the client's events; returning true from shouldOverrideUrlLoading claims the URL.
     */
    public interface WebViewClientCallback {
        boolean shouldOverrideUrlLoading(WebView webView, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);


        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);


        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    }
}
