/*
 * Picks which API base domain the app talks to by timing a POST probe against each listed route
 * every ten seconds and keeping the fastest. A repeating RxJava loop started by testServerSpeed
 * feeds probe times into domainSpeedMap through appendSpeed and averages them. When the switch
 * rule in that loop is met it changes currentHttpDomain, reports the speed to NetworkSpeedManager,
 * posts onServerChangedListener on the main thread and refreshes ServerUrls. getBaseApiUrl returns
 * a manually chosen domain first, then the measured one, then a fixed fallback. The singleton
 * registers with NetworkMonitor when built, so a reconnect restarts the loop and a disconnect
 * reports an unbounded speed.
 */
package com.velbetix.lib.network.domain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Types;
import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.bean.DynamicDomainBean;
import com.velbetix.lib.common.config.AppConfig;
import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.MMKVManager;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.config.ServerUrls;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.OkHttpManager;
import com.velbetix.lib.network.RequestParms;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.HandlerManager;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.lib.utils.ListUtils;
import com.velbetix.lib.utils.device.DeviceUtils;
import com.velbetix.lib.utils.networkmonitor.MonitorListener;
import com.velbetix.lib.utils.networkmonitor.NetworkMonitor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressLint("CheckResult")
public class HttpServerManager implements MonitorListener {

    /**
     * The two route roots probed by default; getDomainName and OkHttpDns also match against them.
     */
    public static final String domestic_routeA = "https://api.primary.example";
    public static final String domestic_routeB = "https://api.secondary.example";
    private static final String backupUrl = "https://api.primary.example";
    /**
     * Probe period in ms; it is also the value recorded for a failed probe and the default for a
     * domain with no samples.
     */
    private static final long SPEED_TIMEOUT = 10L * 1000;
    private static final HttpServerManager instance = new HttpServerManager();
    /**
     * Domains probed on each tick and matched by replaceDomain; resetUrl fills it with the two
     * routes.
     */
    public final Set<String> domainSet = new CopyOnWriteArraySet<>();
    /**
     * For each domain, up to the three latest probe times in ms, oldest first; after a failed
     * probe the list holds only the timeout value.
     */
    private final Map<String, List<Long>> domainSpeedMap = new ConcurrentHashMap<>();
    /**
     * Domain last chosen by the speed loop; it stays empty until the first switch, and while empty
     * the first computed result always wins.
     */
    private volatile String currentHttpDomain;
    private Disposable disposable;
    private volatile boolean useManualDomain;//是否指定域名
    private volatile String theManualDomain;//指定的域名

    /**
     * The route set and the saved manual flag are loaded before registering, so a change callback
     * that starts probing already sees them.
     */
    private HttpServerManager() {
        resetUrl();

        useManualDomain = SharedStatusUtils.useManualServer();
        NetworkMonitor.Companion.getINSTANCE().addListener(this);
    }

    /**
     * Keeps a rolling window of three samples, but a timeout wipes the history on both sides: a
     * timeout replaces the list, and the first real sample after it replaces it again. Example:
     * [200, 300, 400] plus 500 gives [300, 400, 500]; then 10000 gives [10000]; then 250 gives
     * [250]. It is synchronized with the readers because probe results arrive on the main thread
     * while the loop reads on the Rx scheduler.
     */
    private synchronized void appendSpeed(String url, Long speed) {
        List<Long> speedList = domainSpeedMap.get(url);
        if (speedList == null) {
            speedList = new LinkedList<>();
            domainSpeedMap.put(url, speedList);
        }
        if (speed == SPEED_TIMEOUT) {
            speedList.clear();
        }
        if (!speedList.isEmpty() && speedList.get(speedList.size() - 1) == SPEED_TIMEOUT) {
            speedList.clear();
        }
        speedList.add(speed);
        while (speedList.size() > 3) {
            speedList.remove(0);
        }
    }

    /**
     * Falls back to SPEED_TIMEOUT for a domain with no samples, including a null current domain,
     * so an unmeasured domain counts as the slowest.
     */
    private Long getAverageSpeed(String url) {
        Map<String, Long> averageSpeedMap = getAverageSpeedMap(domainSpeedMap);

        Long speed = averageSpeedMap.get(url);
        if (speed == null) {
            speed = SPEED_TIMEOUT;
        }
        return speed;
    }

    /**
     * Builds a fresh map of the mean probe time per domain with ListUtils.average, under the same
     * lock as appendSpeed, so each list is read whole.
     */
    private synchronized Map<String, Long> getAverageSpeedMap(Map<String, List<Long>> speedMap) {
        Map<String, Long> averageSpeedMap = new HashMap<>();
        Set<String> urlSet = speedMap.keySet();
        for (String url : urlSet) {
            List<Long> speedList = speedMap.get(url);
            averageSpeedMap.put(url, ListUtils.average(speedList));
        }
        return averageSpeedMap;
    }

    public static String getBaseApiUrl() {
        return getInstance().getFastHttpDomain();
    }

    /**
     * Returns the domain with the lowest mean strictly below SPEED_TIMEOUT, and keeps
     * currentHttpDomain when no mean is below it. Example: {A: 300, B: 250} gives B, while {A:
     * 10000} keeps the current domain. On a tie, whichever comes first in map order wins.
     */
    private String getFastDomain(Map<String, Long> averageSpeedMap) {
        String fastUrl = currentHttpDomain;
        long fastSpeed = SPEED_TIMEOUT;
        Set<String> urls = averageSpeedMap.keySet();
        for (String url : urls) {
            Long speed = averageSpeedMap.get(url);
            if (speed < fastSpeed) {
                fastSpeed = speed;
                fastUrl = url;
            }
        }

        return fastUrl;
    }


    /**
     * The manual domain is loaded from storage on first use. If it is still empty, the measured
     * domain is used, and before any measurement the fixed backup URL.
     */
    private String getFastHttpDomain() {
        if (useManualDomain) {//若之前使用过指定的Url，则会走这里
            if (TextUtils.isEmpty(theManualDomain)) {
                theManualDomain = SharedStatusUtils.getManualServer();
            }
            if (!TextUtils.isEmpty(theManualDomain)) {
                return theManualDomain;
            }
        }

        if (!TextUtils.isEmpty(currentHttpDomain)) {
            return currentHttpDomain;
        }

        return backupUrl;
    }


    public static HttpServerManager getInstance() {
        return instance;
    }

    /**
     * Most recent sample for a domain, or SPEED_TIMEOUT when the domain is empty or unmeasured;
     * the loop uses it for the 500 ms check.
     */
    private synchronized Long getLastSpeed(String url) {
        Long speed = SPEED_TIMEOUT;
        if (TextUtils.isEmpty(url)) {
            return speed;
        }
        List<Long> speedList = domainSpeedMap.get(url);
        if (speedList != null && !speedList.isEmpty()) {
            speed = speedList.get(speedList.size() - 1);
        }
        return speed;
    }

    private void resetUrl() {
        domainSet.clear();
        domainSet.add(domestic_routeA);
        domainSet.add(domestic_routeB);
    }

    /**
     * Parses a probe response as BaseModelBeanV3 wrapping DynamicDomainBean.ResultBean and hands
     * the result to DynamicDomain. Any parse or save error is only printed, so the probe still
     * counts as a success.
     */
    private void saveDynamicDomain(String response) {
        try {
            Type baseModelBeanType = $Gson$Types.newParameterizedTypeWithOwner(null, BaseModelBeanV3.class, DynamicDomainBean.ResultBean.class);
            BaseModelBeanV3<DynamicDomainBean.ResultBean> baseModelBean = GsonUtils.getGson().fromJson(response, baseModelBeanType);
            DynamicDomainBean.ResultBean result = baseModelBean.getResult();
            DynamicDomain.saveDynamicDomain(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconnecting restarts the speed loop at once; losing the network reports Long.MAX_VALUE,
     * which NetworkSpeedManager maps to RED.
     */
    @Override
    public void change(boolean isConnected) {
        if (isConnected) {
            testServerSpeed(0);
        } else {
            NetworkSpeedManager.onSpeedChanged(Long.MAX_VALUE);
        }
    }

    /**
     * Maps each route root to its display string resource; an empty domain or any other domain
     * gives an empty string.
     */
    public String getDomainName(String domain) {
        if (TextUtils.isEmpty(domain)) return "";

        Context context = BaseApplication.instance;

        if (domain.equals(HttpServerManager.domestic_routeA)) {
            return context.getString(R.string.bcm_server_spare1);
        } else if (domain.equals(HttpServerManager.domestic_routeB)) {
            return context.getString(R.string.bcm_server_spare2);
        } else {
            return "";
        }
    }

    /**
     * 替换主域名为当前的API域名
     *
     * @param httpUrl 原始Url
     */
    @NonNull
    public String replaceDomain(@NonNull HttpUrl httpUrl) {
        // If the URL contains any listed domain, the scheme and host prefix (plus the port unless
        // it is 443) is cut off and the rest is appended to ServerUrls.getHttpApiUrl(null).
        // Example: an https URL on a listed host with path /api/v1/x becomes that base followed by
        // /api/v1/x. A URL that matches nothing is returned unchanged.
        for (String s : domainSet) {
            if (httpUrl.toString().contains(s)) {
                String host = httpUrl.host();
                int port = httpUrl.port();
                String schemeWithHost = httpUrl.scheme() + "://" + host;
                if (port > 0 && 443 != port) {
                    schemeWithHost = schemeWithHost + ":" + port;
                }
                return ServerUrls.getHttpApiUrl(null) + httpUrl.toString().substring(schemeWithHost.length());
            }
        }
        return httpUrl.toString();
    }


    public void setOnServerChangedListener(BiConsumer<String, Long> onServerChangedListener) {
        this.onServerChangedListener = onServerChangedListener;
    }

    /**
     * Times one ticker GET through RxHttpV3. The start time is taken when this method is called,
     * not on subscription, so any delay before subscribing is counted.
     */
    public Observable<Long> testCurrentApiSpeed() {

        long start = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();

        params.put("market", "spot");
        params.put("symbol", "ETH_USDT");

        return RxHttpV3.v1Get("ticker", params, JsonElement.class, null)
                .map(v -> System.currentTimeMillis() - start);
    }

    /**
     * Called on the main thread after a domain switch, with getFastHttpDomain() and the new mean
     * speed.
     */
    private BiConsumer<String, Long> onServerChangedListener;

    /**
     * Restarts the probe loop: a still-active previous loop is disposed and its samples dropped,
     * then a tick runs after initialDelay ms and again every SPEED_TIMEOUT ms. Ticks are skipped
     * in the test environment and while offline.
     */
    public void testServerSpeed(long initialDelay) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            domainSpeedMap.clear();
        }

        disposable = Observable.interval(initialDelay, SPEED_TIMEOUT, TimeUnit.MILLISECONDS, ExecutorUtils.getRxJavaScheduler())
                .filter(aLong -> !AppConfig.TEST)//测试环境停止域名解析
                .subscribe(aLong -> {
                    MyLog.info("testServerSpeed", aLong);

                    if (!NetworkUtils.isConnected()) {
                        return;
                    }

                    // With no samples yet (first tick, after a restart, or on every tick under a
                    // manual domain, because that branch clears the map) the domain in use is
                    // probed synchronously so the speed state updates at once. A failure clears
                    // the cached IP for its host and reports SPEED_TIMEOUT, which shows as YELLOW.
                    if (domainSpeedMap.isEmpty()) {
                        String url = getFastHttpDomain();
                        try {
                            long sync = testSpeedSync(url);
                            NetworkSpeedManager.onSpeedChanged(sync);
                        } catch (IOException e) {
                            String host = new URL(url).getHost();
                            MMKVManager.Companion.getInstance().cachIp(host, null);
                            NetworkSpeedManager.onSpeedChanged(SPEED_TIMEOUT);
                        }
                    }

                    if (useManualDomain) {//如果指定了域名，则停止域名测速
                        if (!domainSpeedMap.isEmpty()) {
                            domainSpeedMap.clear();
                        }
                        return;
                    }

                    //测速域名
                    testDomainSpeedAsync(domainSet);

                    // testDomainSpeedAsync only starts the probes and their times arrive later, so
                    // this check and the averages below see only probes finished by now, mostly
                    // from earlier ticks.
                    if (domainSpeedMap.isEmpty()) {
                        return;
                    }

                    //计算域名速度
                    Map<String, Long> averageSpeedMap = getAverageSpeedMap(domainSpeedMap);
                    String newFastHttpDomain = getFastDomain(averageSpeedMap);

                    // Switch rule: no domain chosen yet, or the current domain's last sample is
                    // 500 ms or more, or the best mean is at most 75% of the current mean.
                    // Example: current mean 400 and best 290 gives 290 <= 300, so it switches; a
                    // best of 310 does not.
                    Long newSpeed = getAverageSpeed(newFastHttpDomain);
                    Long oldSpeed = getAverageSpeed(currentHttpDomain);
                    Long lastSpeed = getLastSpeed(currentHttpDomain);

                    boolean firstTest = TextUtils.isEmpty(currentHttpDomain);
                    //第一次测试或者公网速度慢，或者网速明显优化
                    boolean slowThan500 = lastSpeed >= 500;
                    boolean normalChange = newSpeed <= oldSpeed * 0.75F;

                    MyLog.info("normalChange=" + normalChange, "firstTest=" + firstTest, "slowThan500=" + slowThan500);
                    // On a switch the new mean drives the speed state; otherwise the current
                    // domain's last sample does, so the indicator follows the domain still in use.
                    if (firstTest || slowThan500 || normalChange) {
                        currentHttpDomain = newFastHttpDomain;
                        NetworkSpeedManager.onSpeedChanged(newSpeed);
                        //域名切换则更新Url
                        HandlerManager.getMainHandler().post(() -> {
                            if (onServerChangedListener != null) {
                                onServerChangedListener.accept(getFastHttpDomain(), newSpeed);
                            }
                        });

                        // Runs after currentHttpDomain is set, so getBaseApiUrl already returns
                        // the new domain while ServerUrls refreshes.
                        ServerUrls.updateRemoteUrls();
                        MyLog.info("切换", newFastHttpDomain);
                    } else {
                        //维持公网速度的显示
                        NetworkSpeedManager.onSpeedChanged(lastSpeed);
                    }

                }, throwable -> {
                    // An error thrown in a tick ends the interval, so the loop is started again
                    // after 5 s.
                    testServerSpeed(5000);
                    throwable.printStackTrace();
                });
    }

    /**
     * Fires one probe per domain without waiting. A success appends its time and any error appends
     * SPEED_TIMEOUT.
     */
    private void testDomainSpeedAsync(Set<String> urlSet) {
        for (String domain : urlSet) {
            Observable<Long> observable = testSpeedAsync(domain);

            observable.subscribe(aLong -> {
                appendSpeed(domain, aLong);
            }, throwable -> appendSpeed(domain, SPEED_TIMEOUT));
        }
    }

    /**
     * Runs testSpeedSync on the Rx scheduler and delivers its single time on the main thread; an
     * IOException reaches subscribers as an error.
     */
    public Observable<Long> testSpeedAsync(String apiDomain) {
        return Observable.<Long>create(emitter -> {
            long speed = testSpeedSync(apiDomain);
            emitter.onNext(speed);
        }).subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The measured time covers the call, reading the body and, on HTTP 200, parsing the domain
     * config. IOException on network failure or a non-200 response propagates to the caller.
     */
    private long testSpeedSync(String apiDomain) throws IOException {
        // Every route is probed at the same getInfo path, with the device id, the account name and
        // the probed domain in the body.
        String url = apiDomain + "/api/v1/pu/address/getInfo";
        OkHttpClient client = OkHttpManager.getTestSpeedClient();
        RequestParms requestParms = new RequestParms();
        Map<String, String> params = new HashMap<>();
        params.put("device_id", DeviceUtils.getDeviceId());
        params.put("account", SharedStatusUtils.getAccountName());
        params.put("domain", apiDomain);
        RequestBody body = RequestParms.convertMapToBody(requestParms.addCmd("address/getInfo", params).getParams());

        String deviceId = DeviceUtils.getDeviceId();
        Request request = new Request.Builder()
                .header("Origin", apiDomain)
                .header("Referer", apiDomain)
                .header("Content-Type", "application/json")
                .header("lang", LanguageUtils.getLangForJson())
                .header("User-Agent", DeviceUtils.getDeviceBrand() + "-" + DeviceUtils.getSystemModel() + "-" + DeviceUtils.getSystemVersion())
                .header("device_id", deviceId)
                .url(url).post(body).build();
        long startTime = System.currentTimeMillis();
        Response response = client.newCall(request).execute();
        String responseString = response.body().string();
        // A non-200 response stores null in the IP cache for this host and fails the probe.
        if (HttpURLConnection.HTTP_OK != response.code()) {
            String host = new URL(apiDomain).getHost();
            MMKVManager.Companion.getInstance().cachIp(host, null);
            throw new IOException("HTTP " + response.code());
        } else {
            saveDynamicDomain(responseString);
        }
        long endTime = System.currentTimeMillis();
        long speed = endTime - startTime;
        MyLog.info("测速", url, speed, responseString);
        return speed;
    }

    /**
     * Persists the manual flag on every call. The domain is stored and remote URLs refreshed only
     * for a non-empty url, and the position is stored only when it is 0 or more. Turning the flag
     * off leaves theManualDomain set, but getFastHttpDomain ignores it while the flag is off.
     */
    public void useManualServer(boolean useManualServer, int position, String url) {
        this.useManualDomain = useManualServer;

        SharedStatusUtils.useManualServer(useManualServer);
        if (!TextUtils.isEmpty(url)) {
            this.theManualDomain = url;
            SharedStatusUtils.setManualServer(theManualDomain);
            ServerUrls.updateRemoteUrls();
        }
        if (position >= 0) {
            SharedStatusUtils.setManualServerPosition(position);
        }
    }
}
