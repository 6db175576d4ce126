/*
 * Hosts a bridged WebView page opened through startActivity. initData reads the intent extras and
 * maps the URL's domain, and initViews runs init, which adds query flags, writes session cookies,
 * applies settings, loads the page and attaches every bridge handler in the static map. Handlers
 * and destroy callbacks sit in two static maps shared by all instances, keyed by a requester
 * identity. The static register methods fill them, and onDestroy prunes the entries for its own
 * identity. Page progress, load errors and the back key drive the error layout, the second menu
 * icon and the web history.
 */
package com.velbetix.lib.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.velbetix.lib.R;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.bugly.CrashReportManager;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.config.UrlConstant;
import com.velbetix.lib.eventbus.AccountEventMsg;
import com.velbetix.lib.network.domain.DynamicDomain;
import com.velbetix.lib.pop.BasePopupWindow;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.shared.SharedUserUtils;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.widget.share.ShareUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 和混合原生交互的web页面
 */
public class JSBridgeWebActivity extends RxBaseActivity {
    private static final  String TAG = "JSBridgeWebActivity";
    /**
     * Shared by every instance, with one entry per requester identity, so registering again under
     * the same identity replaces the earlier handler. init attaches all entries, not only the
     * requester's own.
     */
    private static final Map<String, JSBridgeHandler> sJSBridgeHandlers = new HashMap<>();
    /**
     * Holds one callback per requester identity. onDestroy runs and removes only the entry
     * matching this page's identity.
     */
    private static final Map<String, OnDestroyCallback>  sOnDestroyCallbacks = new HashMap<>();
    protected MyBridgeWebView mWebView;
    private ProgressBar mWebProgress;
    private TextView mNavTitle;
    private String mTitle;
    private View mLayoutErrorView;
    private ImageView menuImg2;
    private ImageView menuImg2PlaceHolder;
    private String mUrl,mRequesterIdentify;
    /**
     * isFailed is set when the main frame fails to load and cleared when a new page starts. While
     * it is set, the second menu icon stays hidden.
     */
    private boolean isFailed, isLogin, mIsZendeskUrl;
    private boolean mIsAnim;

    @Override
    public void bindView() {
        super.bindView();
        mWebProgress = v(R.id.web_progress);
        mNavTitle = v(R.id.tv_nav_title);
        mWebView = v(R.id.web);
        v(R.id.iv_nav_back, this::onClick);

        v(R.id.nav_menu_image, this::onClick);

        menuImg2 = v(R.id.nav_menu_image2, this::onClick);
        menuImg2PlaceHolder = v(R.id.nav_menu_image2_placeholder);

        mLayoutErrorView = v(R.id.layout_error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_js_bridge_web;
    }

    @Override
    public void initData() {
        isLogin = isLogin();
        // This extra must be non-null, because mUrl is dereferenced a few lines below.
        mUrl = getIntent().getStringExtra("intent_code");
        mTitle = getIntent().getStringExtra("intent_title");
        mRequesterIdentify = getIntent().getStringExtra("intent_requester_identify");
        mIsAnim = getIntent().getBooleanExtra("intent_is_anim", false);

        // This runs before the support-URL check, so that check sees the rewritten text. Every
        // match is replaced, regardless of case.
        mUrl = mUrl.replaceAll("(?i)oldco", "appco");
        // Support URLs keep their domain and get share and copy in the menu. Any other URL has its
        // first matching configured domain swapped for the dynamic host.
        if (isZenDeskUrl()) {
            mIsZendeskUrl = true;
        } else {
            String preUrl = mUrl;
            mUrl = replaceBackEndConfigDomainToDynamicDomain(mUrl);
            MyLog.info(TAG, "replaceBackEndConfigDomainToDynamicDomain", "initData", "preUrl", preUrl, "curUrl", mUrl);
        }


        // The icon starts hidden and can appear only after a load completes without error.
        updateMenuImg2Visibility(mUrl, false);
    }

    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
    }

    /**
     * 将后台配置的域名替换为当前的动态域名
     *
     * @param url 拼接之前的预处理url
     */
    private static String replaceBackEndConfigDomainToDynamicDomain(String url) {
        try {
            String[] regexArray = UrlConstant.BACKEND_CONFIG_HTML_DOMAIN_REGEX_ARRAY;
            Pattern pattern;
            Matcher matcher;
            // Patterns are tried in array order. Only the first pattern that matches is applied,
            // and only to its first occurrence; later patterns are skipped.
            for (String re : regexArray) {
                pattern = Pattern.compile(re, Pattern.CASE_INSENSITIVE);
                matcher = pattern.matcher(url);
                if (matcher.find()) {
                    url = matcher.replaceFirst(DynamicDomain.getDynamicDomainHost());
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bad pattern, returns the input unchanged, because url is
            // reassigned only after a successful replacement.
            e.printStackTrace();
        }
        return url;
    }

    public void initUrl() {
        if (!mUrl.contains("isLogin=")) {
            mUrl = mUrl.concat(mUrl.contains("?") ? "&" : "?")
                    .concat("isLogin=")
                    .concat(isLogin() ? "1" : "0");
        }

        if (!mUrl.contains("lang=")){
            mUrl = mUrl.concat("&lang=").concat(LanguageUtils.getLanguageFlag());
        }

        if (!mUrl.contains("isApp=1")){
            mUrl = mUrl.concat("&isApp=1");
        }
    }

    @Override
    public void initViews(Bundle bundle) {
        init(false);

        // Paired with the unregister at the end of onDestroy, and needed for onAccountChangeEvent
        // to receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isAnim() {
        return mIsAnim;
    }

    /**
     * With isRemoveOld false, this configures the web view inflated from the layout. With true, it
     * swaps a fresh MyBridgeWebView into the same FrameLayout, so history starts empty, and loads
     * the already-decorated mUrl again.
     */
    private void init(boolean isRemoveOld) {
        if (isRemoveOld) {
            // 用新的WebView替换旧的
            FrameLayout parent = (FrameLayout) mWebView.getParent();
            // The parent must be a FrameLayout that holds only the web view, since all of its
            // children are removed.
            parent.removeAllViews();
            mWebView.destroy();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            );

            mWebView = new MyBridgeWebView(mContext);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mWebView.setLayoutParams(layoutParams);

            parent.addView(mWebView);
        }

        // Cache, form data and history are cleared before the first load.
        clearCache();

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mWebProgress.setVisibility(View.GONE);
                    // The icon may show only after a full load that did not fail.
                    updateMenuImg2Visibility(mUrl, !isFailed);
                } else {
                    mWebProgress.setVisibility(View.VISIBLE);
                    mWebProgress.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the intent takes precedence over the page's own title.
                mNavTitle.setText(TextUtils.isEmpty(mTitle) ? title : mTitle);
            }
        });

        // This relies on the client created in MyBridgeWebView.generateBridgeWebViewClient already
        // existing.
        mWebView.setWebViewClientCallback(new MyBridgeWebView.WebViewClientCallback() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean isHandle = ZendeskJumpRouter.route(url, JSBridgeWebActivity.this);
                if (isHandle) {
                    // 跳转的是当前页面本身时关闭当前页面
                    try {
                        // The activity closes when the routed link has the same path as the
                        // starting URL. A URL with no path makes equals throw; that is caught and
                        // the activity stays open.
                        if (Uri.parse(mUrl).getPath().equals(Uri.parse(url).getPath())){
                            JSBridgeWebActivity.this.finish();
                        }
                    } catch (Exception e) {
                        // 如果解析 URL 失败，则不进行处理
                        e.printStackTrace();
                    }
                }

                // Returning true stops the web view from loading the URL itself.
                return isHandle;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mWebView.setVisibility(View.VISIBLE);
                mLayoutErrorView.setVisibility(View.GONE);
                // Each new page clears the failure flag and hides the error layout.
                isFailed = false;
                updateMenuImg2Visibility(url, false);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures switch to the error layout; failed subresources are
                // ignored.
                if (request.isForMainFrame()){
                    mWebView.setVisibility(View.GONE);
                    mLayoutErrorView.setVisibility(View.VISIBLE);
                    isFailed = true;
                    updateMenuImg2Visibility(mUrl, false);
                    // This overload runs on API 23 and later. The older overload below returns
                    // early there, so each failure is handled once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            CrashReportManager.report(new WebViewErrorException(mUrl, error.getErrorCode(), error.getDescription(), request.getUrl().toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Skipped on API 23 and later, where the request-based overload above already
                // handles the error.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;

                mWebView.setVisibility(View.GONE);
                mLayoutErrorView.setVisibility(View.VISIBLE);
                isFailed = true;
                updateMenuImg2Visibility(mUrl, false);
                try {
                    CrashReportManager.report(new WebViewErrorException(mUrl, errorCode, description, failingUrl));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // On a rebuild, mUrl already carries the query flags and the theme. They are added only on
        // the first init, because the theme is appended unconditionally and would repeat
        // otherwise.
        if (!isRemoveOld) {
            initUrl();
            syncDarkMode();
        }
        // Cookies are written before loadUrl, so the first request carries the session.
        syncCookie();

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false); //隐藏webview缩放按钮

        if (Build.VERSION.SDK_INT >= 26)
            webSettings.setSafeBrowsingEnabled(false); // disable safe browsing
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        //浏览器user-agent里添加选项
        String oldUserAgent = webSettings.getUserAgentString();
        // The default agent is kept and the marker appended, so the server sees both.
        String newUserAgent = oldUserAgent + " APPCO/android";
        webSettings.setUserAgentString(newUserAgent);

        MyLog.info("loadUrl==url=" + mUrl);
        // Only the loaded address changes. mUrl keeps en-ww, so later path checks, sharing and
        // copying use the unmodified URL.
        if (mUrl.contains("zendesk") && mUrl.contains("en-ww")) {
            mWebView.loadUrl(mUrl.replace("en-ww", "en-us"));
        } else {
            mWebView.loadUrl(mUrl);
        }
        WebView.setWebContentsDebuggingEnabled(false);

        // Every entry in the shared map is attached to this web view, including other requesters'
        // entries. Handlers registered after this point reach only web views built later.
        for (Map.Entry<String, JSBridgeHandler> entry : sJSBridgeHandlers.entrySet()) {
            JSBridgeHandler info = entry.getValue();
            mWebView.registerHandler(info.handlerName, info.handler);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This clears every cookie in the app's cookie store, not only this page's, and the empty
        // callback ignores the result.
        CookieManager.getInstance().removeAllCookies(b -> {

        });

        Iterator<Map.Entry<String, OnDestroyCallback>> entryIterator = sOnDestroyCallbacks.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, OnDestroyCallback> entry = entryIterator.next();
            String identify = entry.getKey();
            // A null identity matches no key, so nothing is run or removed.
            if (identify.equals(mRequesterIdentify)) {
                entry.getValue().onDestroy();
                entryIterator.remove();
            }
        }

        // Removes this requester's handler, so pages built later no longer attach it.
        Iterator<Map.Entry<String, JSBridgeHandler>> jsEntryIterator = sJSBridgeHandlers.entrySet().iterator();
        while (jsEntryIterator.hasNext()) {
            Map.Entry<String, JSBridgeHandler> entry = jsEntryIterator.next();
            String identify = entry.getKey();
            if (identify.equals(mRequesterIdentify)) {
                jsEntryIterator.remove();
            }
        }

        clearCache();
        // The web view is destroyed after clearCache, because clearCache calls into it.
        mWebView.destroy();

        EventBus.getDefault().unregister(this);
    }

    private void clearCache() {
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.clearHistory();
    }

    /**
     * The decision comes from the web view's current URL, not from the argument. The icon shows
     * only on novice-area pages, and only when visibility is true.
     */
    private void updateMenuImg2Visibility(String url, boolean visibility) {
        if (isNoviceAreaUrl(mWebView.getUrl()) && visibility) {
            menuImg2.setVisibility(View.VISIBLE);
            menuImg2PlaceHolder.setVisibility(View.VISIBLE);
            menuImg2.setImageResource(R.drawable.ic_question);
        } else {
            menuImg2.setVisibility(View.GONE);
            menuImg2PlaceHolder.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangeEvent(AccountEventMsg eventMsg) {
        // Rewrites the session cookies for the new account before reloading.
        syncCookie();
        mWebView.reload();
    }

    public void onClick(View view) {
        if (R.id.iv_nav_back == view.getId()) {
            finish();
        } else if (R.id.nav_menu_image == view.getId()) {
            new BasePopupWindow(JSBridgeWebActivity.this, R.layout.pop_webview_menu_option, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void initView() {
                    View cl_share = mRootView.findViewById(R.id.cl_share);
                    cl_share.setOnClickListener(v -> {
                        ShareUtils.getInstance().shareText(mUrl);
                        dismmis();
                    });

                    View cl_copy = mRootView.findViewById(R.id.cl_copy);
                    cl_copy.setOnClickListener(v -> {
                        ClipboardUtils.copyText(mUrl);
                        ToastUtils.showShort(JSBridgeWebActivity.this.getString(R.string.bcm_copy_success));
                        dismmis();
                    });

                    mRootView.findViewById(R.id.cl_refresh).setOnClickListener(v -> {
                        String preUrl = mWebView.getUrl();
                        if (TextUtils.isEmpty(preUrl)) {
                            mWebView.reload();
                        }else {
                            // Re-applies the domain mapping to the displayed URL. If that changes
                            // it, for example because the dynamic host moved since the page
                            // opened, the new address becomes mUrl and loads with cookies
                            // re-synced for its host; otherwise the page simply reloads.
                            String curUrl = replaceBackEndConfigDomainToDynamicDomain(preUrl);
                            if (!preUrl.equals(curUrl)) {//域名被替换过,用新地址重新加载
                                mUrl = curUrl;
                                syncCookie();
                                mWebView.loadUrl(mUrl);
                            }else {
                                mWebView.reload();
                            }
                            MyLog.info(TAG, "replaceBackEndConfigDomainToDynamicDomain", "refresh", "preUrl", preUrl, "curUrl", curUrl);
                        }

                        dismmis();
                    });

                    // Share and copy are offered only for support URLs.
                    if (!mIsZendeskUrl) {
                        cl_share.setVisibility(View.GONE);
                        cl_copy.setVisibility(View.GONE);
                    }
                }

                @Override
                public void initDatas() {

                }
            }.showAsDropDown(view, false, 0, ScreenUtils.dp2px(mContext, -20.0F));
        }
    }

    public void syncCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String token = SharedUserUtils.getSessionIdHTTPS(mContext);
        String curDomain = Uri.parse((mUrl)).getHost();
        // Hosts are empty for file: URLs, and then no cookie is written.
        if (TextUtils.isEmpty(curDomain)) return;//可能是file://网址
        String commonDomain;
        // commonDomain drops the first label: "m.a.com" gives ".a.com". A host with one dot, such
        // as "a.com", has the same first and last dot index and becomes ".a.com". The listed
        // address is used unchanged.
        if (!"10.1.1.17".equals(curDomain)) {
            int firstPointIndex = curDomain.indexOf(".");
            int lastPointIndex = curDomain.lastIndexOf(".");
            commonDomain = lastPointIndex > firstPointIndex ? curDomain.substring(firstPointIndex) : ("." + curDomain);
        }else {
            commonDomain = curDomain;
        }
        // The session goes to the page's domain only when it is the app's own (DynamicDomain's host) or its test host.
        boolean isOwnDomain = "10.1.1.17".equals(curDomain) || ("." + DynamicDomain.getDynamicDomainHost()).endsWith(commonDomain);
        // The fixed domain always receives the cookies; commonDomain is added only when
        // isOwnDomain is true.
        String[] domains = isOwnDomain ? new String[]{commonDomain, ".web-host.example"} : new String[]{".web-host.example"};
        for (String domain: domains) {
            //token
            String sessionIdHTTPS= String.format("session_id=%s; domain=%s; path=%s", token, domain, "/");
            cookieManager.setCookie(domain, sessionIdHTTPS);

            String cookieSuccess= String.format("isLogin=%s; domain=%s; path=%s", "true", domain, "/");
            cookieManager.setCookie(domain, cookieSuccess);
        }
        // Writes the pending cookies to persistent storage.
        cookieManager.flush();
    }

    private boolean isNoviceAreaUrl(String url) {
        // Matches the path when it is followed by a query or ends the URL, with or without a
        // trailing slash; "/novice-area#x" does not match.
        return !TextUtils.isEmpty(url) && (url.contains("/novice-area?") || url.endsWith("/novice-area") || url.endsWith("/novice-area/"));
    }

    private boolean isZenDeskUrl() {
        return !TextUtils.isEmpty(mUrl) && (mUrl.contains("support.appco") || mUrl.contains("appco-support.zendesk"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history while that is possible; otherwise the key goes to the
        // activity's default handling.
        boolean matchDownEvent = keyCode == KeyEvent.KEYCODE_BACK;
        boolean isCanGoBack = mWebView.canGoBack();
        if (matchDownEvent && isCanGoBack) {
            // When the page opened on a novice-area URL and is still on one, back goes to the
            // activity. If instead the previous entry is a novice-area page, init(true) rebuilds
            // the web view and loads mUrl with empty history rather than going back.
            if (isNoviceAreaUrl(mUrl)) {
                String webUrl = mWebView.getUrl();
                if (isNoviceAreaUrl(webUrl)) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();//浏览记录列表
                    int nowIndex = webBackForwardList.getCurrentIndex();//当前指向的索引
                    // canGoBack is true here, so nowIndex is at least 1 and the index stays in
                    // range.
                    WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(nowIndex - 1);//获得从0开始的浏览记录中位于index指定位置的条目
                    String preUrl = webHistoryItem.getUrl();
                    if (isNoviceAreaUrl(preUrl)) {
                        init(true);
                    } else {
                        mWebView.goBack();
                    }
                }
            } else {
                mWebView.goBack();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show and close events are paired across onResume and onPause for this path.
        if (mUrl.contains("/futures/test-questions")) {
            ShenCeUtils.trackPageShow(ShenCeUtils.TrackPage.ACTIVATE_CONTRACT_ACCOUNT_PAGE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mUrl.contains("/futures/test-questions")) {
            ShenCeUtils.trackPageClose(ShenCeUtils.TrackPage.ACTIVATE_CONTRACT_ACCOUNT_PAGE);
        }
    }

    /**
     * Call this before startActivity with the same identity, so that init attaches the handler.
     */
    public static void registerHandler(String identify, String handlerName, BridgeHandler handler) {
        sJSBridgeHandlers.put(identify, new JSBridgeHandler(handlerName, handler));
    }

    /**
     * The callback runs once, in onDestroy of the page opened with the same identity.
     */
    public static void registerOnDestroyCallback(String identify, OnDestroyCallback onDestroyCallback) {
        sOnDestroyCallbacks.put(identify, onDestroyCallback);
    }

    public static void startActivity(Context context, String url, String webTitle, String requesterIdentify, boolean isAnim) {
        Intent intent = new Intent(context, JSBridgeWebActivity.class);
        // Required when context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_code", url);
        intent.putExtra("intent_title", webTitle);
        intent.putExtra("intent_requester_identify", requesterIdentify);
        intent.putExtra("intent_is_anim", isAnim);
        context.startActivity(intent);
    }

    /**
     * Always appends tpTheme from the stored light-mode flag; in dark mode that adds
     * "&tpTheme=dark" after the flags from initUrl.
     */
    private void syncDarkMode() {
        boolean modeLight = SharedStatusUtils.isLightMode();
        mUrl = mUrl.concat(mUrl.contains("?") ? "&" : "?").concat("tpTheme=").concat(modeLight ? "light" : "dark");
    }


    /**
     * Pairs a JavaScript handler name with its native handler for one requester.
     */
    public static class JSBridgeHandler {
        String handlerName;
        BridgeHandler handler;

        public JSBridgeHandler(String handlerName, BridgeHandler handler) {
            this.handlerName = handlerName;
            this.handler = handler;
         }
    }

    /**
     * A requester implements this to learn that its page has been destroyed.
     */
    public interface OnDestroyCallback {
        void onDestroy();
    }
}
