/*
 * Shows a web page in an in-app WebView configured from the launching intent. initData reads the
 * URL, title and login flag and rewrites the host through the configured domain patterns.
 * initViews then sets up the WebView, plants session cookies, appends login, language, app and
 * theme query parameters, and loads the page. The chrome client sends file-chooser requests to a
 * system picker whose result returns through onActivityResult to whichever upload callback is
 * pending. The inner client handles navigation, HTTP auth and load errors, and mUrl is shared
 * state that most of these steps read or rewrite.
 */
package com.velbetix.account.ui.webview;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ClipboardUtils;
import com.velbetix.account.R;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.bugly.CrashReportManager;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.config.UrlConstant;
import com.velbetix.lib.network.domain.DynamicDomain;
import com.velbetix.lib.pop.BasePopupWindow;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.shared.SharedUserUtils;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.lib.web.WebViewErrorException;
import com.velbetix.lib.web.ZendeskJumpRouter;
import com.velbetix.lib.widget.share.ShareUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebActivity extends RxBaseActivity {
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final String KEY_ISLOGIN = "ISLOGIN";
    private static final String TAG = "WebActivity";
    public static String active_type = "active_type";
    File file;
    /**
     * Fallback handed to a pending upload callback when the picker returns no data; it is also the
     * target of the media-scan broadcast in updatePhotos.
     */
    private Uri imageUri;
    private View layout_error;
    /**
     * Set in initData for support-site URLs, and only then does the menu show share and copy.
     */
    private boolean mIsZendeskUrl;
    /**
     * Pending callback from onShowFileChooser; each picker result answers it and then clears it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Pending callback from the legacy openFileChooser overloads, answered with a single Uri.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Page address that initData, initUrl, syncDarkMode and refreshPage rewrite, and the source of
     * the host for syncCookie.
     */
    private String mUrl;
    WebView mWebView;
    ImageView menuImg;
    ImageView navBack;
    TextView navTitle;
    ProgressBar webProgress;
    private String title = "";
    /**
     * Stays true when the intent has no ISLOGIN extra; when false, initViews skips initUrl's query
     * parameters.
     */
    private boolean isLoginStatus = true;

    /**
     * Delivers the picker result to the array callback. With an OK result and no intent the
     * fallback Uri is used. With an intent, a clip list fills the array, but a data string, if
     * present, replaces it with that one Uri. Any other outcome drops to the fallback branch
     * below, so a pending callback is always answered and cleared.
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || this.mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{this.imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        if (results != null) {
            this.mUploadCallbackAboveL.onReceiveValue(results);
            this.mUploadCallbackAboveL = null;
        } else {
            // Fall back to the camera image, or an empty selection when there is none
            Uri[] fallback = this.imageUri == null ? new Uri[0] : new Uri[]{this.imageUri};
            this.mUploadCallbackAboveL.onReceiveValue(fallback);
            this.mUploadCallbackAboveL = null;
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        this.webProgress = v(R.id.web_progress);
        this.navTitle = v(R.id.tv_nav_title);
        this.mWebView = v(R.id.web);
        this.layout_error = v(R.id.layout_error);
        this.menuImg = v(R.id.nav_menu_image, this::onClick);
        this.navBack = v(R.id.iv_nav_back, this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        // The intent_code extra must be present, because the lines below call methods on the URL.
        this.mUrl = getIntent().getStringExtra("intent_code");
        this.title = getIntent().getStringExtra("intent_title");
        this.isLoginStatus = getIntent().getBooleanExtra(KEY_ISLOGIN, true);
        // Every occurrence of the first literal, in any letter case, is replaced before the
        // support check and the domain mapping, so both see the renamed URL.
        this.mUrl = this.mUrl.replaceAll("(?i)legacybrand", "acmex");
        // Support-site URLs keep their host unchanged and only set the flag that enables share and
        // copy in the menu.
        if (isZenDeskUrl()) {
            this.mIsZendeskUrl = true;
            return;
        }
        String preUrl = this.mUrl;
        this.mUrl = replaceBackEndConfigDomainToDynamicDomain(preUrl);
        MyLog.info(TAG, "replaceBackEndConfigDomainToDynamicDomain", "initData", "preUrl", preUrl, "curUrl", this.mUrl);
    }

    /**
     * True only for a non-empty URL containing either support fragment; this is a plain substring
     * test, so a match anywhere, the query included, counts.
     */
    private boolean isZenDeskUrl() {
        return !TextUtils.isEmpty(this.mUrl) && (this.mUrl.contains("support.acmex") || this.mUrl.contains("acmex-support.zendesk"));
    }

    private static String replaceBackEndConfigDomainToDynamicDomain(String oriUrl) {
        Matcher matcher;
        try {
            String[] regexes = UrlConstant.BACKEND_CONFIG_HTML_DOMAIN_REGEX_ARRAY;
            for (String regex : regexes) {
                Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                if (pattern != null && (matcher = pattern.matcher(oriUrl)) != null && matcher.find()) {
                    return matcher.replaceFirst(DynamicDomain.getDynamicDomainHost());
                }
            }
            return oriUrl;
        } catch (Exception ex) {
            ex.printStackTrace();
            return oriUrl;
        }
    }

    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
    }

    public void initUrl() {
        if (!this.mUrl.contains("isLogin=")) {
            this.mUrl += (this.mUrl.contains("?") ? "&" : "?") + "isLogin=" + (isLogin() ? "1" : "0");
        }
        if (!this.mUrl.contains("lang=")) {
            this.mUrl += "&lang=" + LanguageUtils.getLanguageFlag();
        }
        if (!this.mUrl.contains("isApp=1")) {
            this.mUrl += "&isApp=1";
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Clears cache, form data and history before setup and load, so nothing from an earlier
        // page is reused; LOAD_NO_CACHE below also keeps this page from loading from cache.
        clearCache();
        WebSettings settings = this.mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + " ACMEX/android");
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads carry no @Override because they match the legacy
            // single-Uri chooser signatures. Each one stores its callback and opens the picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                WebActivity.this.mUploadMessage = uploadMsg;
                WebActivity.this.take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                WebActivity.this.mUploadMessage = uploadMsg;
                WebActivity.this.take();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the intent wins over the page's own title; without one, the
                // page title is shown.
                if (!TextUtils.isEmpty(WebActivity.this.title)) {
                    title = WebActivity.this.title;
                }
                WebActivity.this.navTitle.setText(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells WebView the chooser is handled, and the callback is
                // answered later in onActivityResultAboveL.
                WebActivity.this.mUploadCallbackAboveL = valueCallback;
                WebActivity.this.take();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                WebActivity.this.mUploadMessage = uploadMsg;
                WebActivity.this.take();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears with the current value for any lower
                // progress, such as when a new page starts loading.
                if (newProgress == 100) {
                    WebActivity.this.webProgress.setVisibility(View.GONE);
                    return;
                }
                WebActivity.this.webProgress.setVisibility(View.VISIBLE);
                WebActivity.this.webProgress.setProgress(newProgress);
            }
        });
        // Cookies are planted before the load so the first request carries them. Only the host
        // matters to them, so the query parameters appended afterwards do not change them.
        syncCookie();
        if (this.isLoginStatus) {
            initUrl();
        }
        // The theme parameter is appended whether or not initUrl ran, and it picks ? or & itself.
        syncDarkMode();
        MyLog.info("loadUrl==url=" + this.mUrl);
        // Only the loaded address swaps en-ww for en-us on such URLs; mUrl keeps the original, so
        // share and copy still use it.
        if (this.mUrl.contains("zendesk") && this.mUrl.contains("en-ww")) {
            this.mWebView.loadUrl(this.mUrl.replace("en-ww", "en-us"));
        } else {
            this.mWebView.loadUrl(this.mUrl);
        }
        WebView.setWebContentsDebuggingEnabled(false);
        this.mWebView.setWebViewClient(new webViewClient());
    }

    private void syncDarkMode() {
        this.mUrl += (this.mUrl.contains("?") ? "&" : "?") + "tpTheme=" + (SharedStatusUtils.isLightMode() ? "light" : "dark");
    }

    private void take() {
        openFileChooser();
    }

    @Override
    public void onDestroy() {
        // Removes every cookie, not only those syncCookie set, without waiting for the empty
        // callback. It then clears the cache and destroys the WebView, which must not be used
        // after this.
        super.onDestroy();
        ValueCallback<Boolean> callback = removed -> {
        };
        CookieManager.getInstance().removeAllCookies(callback);
        clearCache();
        this.mWebView.destroy();
    }

    private void clearCache() {
        this.mWebView.clearCache(true);
        this.mWebView.clearFormData();
        this.mWebView.clearHistory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first, and only with no history left does it reach the
        // default handling that closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.mWebView.canGoBack()) {
            this.mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both picker paths end here with request code 1, and the media-scan broadcast for
        // imageUri goes out on every such result, even with no callback pending. The array
        // callback, if set, takes precedence. Otherwise the single-Uri callback gets the picked
        // Uri, or imageUri when the result was cancelled or carried no data.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != FILECHOOSER_RESULTCODE) {
            return;
        }
        updatePhotos();
        if (this.mUploadMessage == null && this.mUploadCallbackAboveL == null) {
            return;
        }
        Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
        if (this.mUploadCallbackAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        } else if (this.mUploadMessage != null) {
            Log.e("result", "" + result);
            if (result == null) {
                this.mUploadMessage.onReceiveValue(this.imageUri);
                this.mUploadMessage = null;
                Log.e("imageUri", "" + this.imageUri);
            } else {
                this.mUploadMessage.onReceiveValue(result);
                this.mUploadMessage = null;
            }
        }
    }

    private void updatePhotos() {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(this.imageUri);
        sendBroadcast(intent);
    }

    /**
     * Asks the system chooser for any openable file of any MIME type; the result returns to
     * onActivityResult under FILECHOOSER_RESULTCODE.
     */
    public void openFileChooser() {
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    /**
     * Sets session_id and isLogin=true cookies derived from the current URL's host. The host is
     * reduced to a leading-dot domain: m.example.com and example.com both become .example.com,
     * while the test host is kept as is. A URL without a host sets nothing.
     */
    public void syncCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String sessionId = SharedUserUtils.getSessionIdHTTPS(this.mContext);
        String domain = Uri.parse(this.mUrl).getHost();
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        if (!"10.1.1.17".equals(domain)) {
            int indexOfFirst = domain.indexOf(".");
            if (domain.lastIndexOf(".") > indexOfFirst) {
                domain = domain.substring(indexOfFirst);
            } else {
                domain = "." + domain;
            }
        }
        // The session goes to the page's domain only when it is the app's own (DynamicDomain's host) or its test host.
        boolean isOwnDomain = "10.1.1.17".equals(domain) || ("." + DynamicDomain.getDynamicDomainHost()).endsWith(domain);
        String[] itemDomains = isOwnDomain ? new String[]{domain, ".platform.example"} : new String[]{".platform.example"};
        for (String path : itemDomains) {
            String sessionCookie = String.format("session_id=%s; domain=%s; path=%s", sessionId, path, "/");
            cookieManager.setCookie(path, sessionCookie);
            cookieManager.setCookie(path, String.format("isLogin=%s; domain=%s; path=%s", "true", path, "/"));
        }
        // Flushing writes the cookies out at once, so the load that follows sees them.
        cookieManager.flush();
    }

    /**
     * Keeps every navigation inside this WebView or the router, hides the error view on each new
     * page and shows it on main-frame load failures.
     */
    public class webViewClient extends WebViewClient {
        private webViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start undoes an earlier error state, so a later load shows the WebView
            // again.
            WebActivity.this.mWebView.setVisibility(View.VISIBLE);
            WebActivity.this.layout_error.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When the router handles the URL, this screen closes only if the target path equals
            // the path of mUrl; otherwise it stays open. A null path throws, which is caught, and
            // the URL still counts as handled.
            if (ZendeskJumpRouter.route(url, WebActivity.this)) {
                try {
                    if (Uri.parse(WebActivity.this.mUrl).getPath().equals(Uri.parse(url).getPath())) {
                        WebActivity.this.finish();
                    }
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return true;
                }
            }
            // A non-empty URL with no hit-test result is consumed without loading. Every other URL
            // loads in this same WebView, and true is returned in all cases, so WebView never
            // hands the URL elsewhere.
            WebView.HitTestResult result = WebActivity.this.mWebView.getHitTestResult();
            if (!TextUtils.isEmpty(url) && result == null) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        @RequiresApi(api = 21)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Every HTTP authentication challenge is cancelled, so pages that require one do not
            // load.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures swap the WebView for the error layout; failed subresources
            // such as images leave the page shown. On API 23 and later each failure is reported
            // with the page URL and the failing URL, and a reporting error is only printed.
            if (request.isForMainFrame()) {
                WebActivity.this.layout_error.setVisibility(View.VISIBLE);
                WebActivity.this.mWebView.setVisibility(View.GONE);
            } else {
                super.onReceivedError(view, request, error);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    CrashReportManager.report(new WebViewErrorException(WebActivity.this.mUrl, error.getErrorCode(), error.getDescription(), request.getUrl().toString()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On API 23 and later this legacy callback defers to the default, since the
            // request-based overload handles the error there, so each failure is shown and
            // reported once. Below that it shows the error layout and reports directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
            }
            WebActivity.this.layout_error.setVisibility(View.VISIBLE);
            WebActivity.this.mWebView.setVisibility(View.GONE);
            try {
                CrashReportManager.report(new WebViewErrorException(WebActivity.this.mUrl, errorCode, description, failingUrl));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The back icon closes the screen. The menu icon opens a drop-down with a vertical offset of
     * -20 dp that offers refresh, plus share and copy for support-site URLs.
     */
    public void onClick(View view) {
        if (R.id.iv_nav_back == view.getId()) {
            finish();
        } else if (R.id.nav_menu_image == view.getId()) {
            final BasePopupWindow popupWindow = new BasePopupWindow(this, R.layout.pop_webview_menu_option, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void initDatas() {
                }

                @Override
                public void initView() {
                    View shareView = this.mRootView.findViewById(R.id.cl_share);
                    shareView.setOnClickListener(clicked -> shareUrl(clicked));
                    View copyView = this.mRootView.findViewById(R.id.cl_copy);
                    copyView.setOnClickListener(clicked -> copyUrl(clicked));
                    View refreshView = this.mRootView.findViewById(R.id.cl_refresh);
                    refreshView.setOnClickListener(clicked -> refreshPage(clicked));
                    if (!WebActivity.this.mIsZendeskUrl) {
                        shareView.setVisibility(View.GONE);
                        copyView.setVisibility(View.GONE);
                    }
                }

                // Share and copy use mUrl with its appended query parameters, not the address the
                // WebView currently shows.
                private void shareUrl(View v) {
                    ShareUtils.getInstance().shareText(WebActivity.this.mUrl);
                    dismmis();
                }

                private void copyUrl(View v) {
                    ClipboardUtils.copyText(WebActivity.this.mUrl);
                    ToastUtils.showShort(WebActivity.this.getString(R.string.bcm_copy_success));
                    dismmis();
                }

                // Re-maps the shown page's host through the domain patterns. If the host changes,
                // mUrl takes the new address and cookies are planted again before loading it;
                // otherwise, or with no current URL, the page just reloads.
                private void refreshPage(View v) {
                    String curUrl = WebActivity.this.mWebView.getUrl();
                    if (TextUtils.isEmpty(curUrl)) {
                        WebActivity.this.mWebView.reload();
                    } else {
                        String newUrl = WebActivity.replaceBackEndConfigDomainToDynamicDomain(curUrl);
                        if (!curUrl.equals(newUrl)) {
                            WebActivity.this.mUrl = newUrl;
                            WebActivity.this.syncCookie();
                            WebActivity.this.mWebView.loadUrl(WebActivity.this.mUrl);
                        } else {
                            WebActivity.this.mWebView.reload();
                        }
                        MyLog.info(WebActivity.TAG, "replaceBackEndConfigDomainToDynamicDomain", "refresh", "preUrl", curUrl, "curUrl", newUrl);
                    }
                    dismmis();
                }
            };
            popupWindow.showAsDropDown(view, false, 0, ScreenUtils.dp2px(this.mContext, -20.0f));
        }
    }

    /**
     * NEW_TASK lets callers start this screen from a context that is not an activity. Without a
     * title extra, the page's own title is shown.
     */
    public static void startActivity(Context context, String url) {
        Intent mIntent = new Intent(context, WebActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("intent_code", url);
        context.startActivity(mIntent);
    }

    public static void startActivity(Context context, String url, String title) {
        Intent mIntent = new Intent(context, WebActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("intent_code", url);
        mIntent.putExtra("intent_title", title);
        context.startActivity(mIntent);
    }

    /**
     * Passing isLogin false skips initUrl's query parameters; the other overloads leave the flag
     * at its default of true.
     */
    public static void startActivity(Context context, String url, String title, boolean isLogin) {
        Intent mIntent = new Intent(context, WebActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("intent_code", url);
        mIntent.putExtra("intent_title", title);
        mIntent.putExtra(KEY_ISLOGIN, isLogin);
        context.startActivity(mIntent);
    }
}
