// Stand-in for the JsBridge library (not served by any registry): a WebView with named native
// handlers. The page calls window.WebViewJavascriptBridge.callHandler(name, data, callback); the
// call reaches the handler registered under that name on the main thread, and the handler's
// CallBackFunction answer is passed to the page's callback.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String INTERFACE = "AndroidJsBridge";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},seq=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++seq);cbs[id]=cb;}"
            + INTERFACE + ".call(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_callback:function(id,res){var cb=cbs[id];if(cb){delete cbs[id];cb(res);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE);
        setWebViewClient(generateBridgeWebViewClient());
    }

    public BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** Runs the handler registered under [name]; its answer goes to the page callback [callbackId]. */
    void dispatch(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            return;
        }
        handler.handler(data, result -> {
            if (callbackId != null && !callbackId.isEmpty()) {
                evaluateJavascript("WebViewJavascriptBridge._callback(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(result == null ? "" : result) + ")", null);
            }
        });
    }

    private final class JsInterface {
        @JavascriptInterface
        public void call(final String name, final String data, final String callbackId) {
            post(() -> dispatch(name, data, callbackId));
        }
    }
}
