/*
 * Builds two identically configured OkHttp clients and a Retrofit service over each, once, when
 * the class initializes. Each public method fills a parameter map for one market-data endpoint and
 * sends it through the internal or external service picked by isExternal. GET endpoints put the
 * map in the query string, and POST endpoints send it as a JSON body through the Gson converter.
 * Every request carries the current time in seconds as "time", except history candle requests.
 * Because the static block reads OkHttpDnsWrapper and UrlManager, both must be set up before this
 * class is first used.
 */
package com.velbetix.apibooster.data.remote.http;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.MarketType;
import com.velbetix.apibooster.data.remote.domain.OkHttpDnsWrapper;
import com.velbetix.apibooster.data.remote.domain.UrlManager;
import com.velbetix.apibooster.util.json.GsonUtils;
import com.velbetix.apibooster.util.net.HttpSafeUtil;
import com.velbetix.apibooster.util.net.NoProxySelectorSingleton;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 封装了api通信
 */
public final class APIHttpClient {
    /**
     * Separate builders give each client its own dispatcher and connection pool, so the per-host
     * limit of 10 applies to internal and external traffic independently.
     */
    private static final OkHttpClient sInternalOkHttpClient;
    private static final OkHttpClient sExternalOkHttpClient;
    private static final IRequestInterface sInternalRequestService;
    private static final IRequestInterface sExternalRequestService;

    static {
        sInternalOkHttpClient = createOkHttpClient();
        sExternalOkHttpClient = createOkHttpClient();
        // The services are created after the clients because each wraps one of them.
        sInternalRequestService = createRequestService(sInternalOkHttpClient);
        sExternalRequestService = createRequestService(sExternalOkHttpClient);
    }

    private APIHttpClient() {
    }

    private static OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A zero call timeout leaves the overall call unbounded in OkHttp, while the connect, write
        // and read timeouts use OkHttp's 10-second defaults, so a stalled connection fails.
        // Interceptors run in the order added, so the URL is rewritten to the current
        // domain before HttpHeaderInterceptor sees the request.
        builder.dns(OkHttpDnsWrapper.getDnsInstance())
                .callTimeout(0L, TimeUnit.MILLISECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new DynamicDomainInterceptor())
                .addInterceptor(new HttpHeaderInterceptor())
                .proxySelector(NoProxySelectorSingleton.get());
        // The SSL setup works on the builder, so it has to come before build().
        HttpSafeUtil.setSSLSocketFactory(builder);
        OkHttpClient okHttpClient = builder.build();
        // Raises OkHttp's default limit of 5 concurrent requests per host to 10; requests beyond
        // that wait in the dispatcher queue.
        okHttpClient.dispatcher().setMaxRequestsPerHost(10);
        return okHttpClient;
    }

    private static IRequestInterface createRequestService(OkHttpClient okHttpClient) {
        // The base URL is read only once here. The paths passed to get and post start with a
        // slash, so Retrofit resolves them against the host. DynamicDomainInterceptor then moves
        // each request onto whatever base UrlManager holds at call time.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(UrlManager.getHttpAPIUrl())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(IRequestInterface.class);
    }

    /**
     * 获取抵押资产
     */
    public static Observable<JsonObject> getCollateralsData(boolean isExternal) {
        Map<String, Object> parameters = new HashMap<>();
        // Integer division drops the milliseconds: 12345 ms becomes 12, boxed as a Long.
        parameters.put("time", System.currentTimeMillis() / 1000);
        // The two services differ only in which client and dispatcher carry the request.
        IRequestInterface requestService = isExternal ? sExternalRequestService : sInternalRequestService;
        return requestService.post("/api/v1/pu/coin/collaterals", parameters);
    }

    /**
     * 获取成交数据
     */
    public static Observable<JsonObject> getDealData(String serveCurrency,
                                                     String baseCurrency,
                                                     int limit,
                                                     boolean isExternal) {
        Map<String, Object> parameters = new HashMap<>();
        // The market value is derived from baseCurrency alone, while the symbol uses both
        // currencies.
        parameters.put("market",
                MarketType.getMarketTypeValueByCurrency(baseCurrency));
        parameters.put("symbol", getSymbol(serveCurrency, baseCurrency));
        parameters.put("limit", limit);
        parameters.put("time", System.currentTimeMillis() / 1000);
        IRequestInterface requestService = isExternal ? sExternalRequestService : sInternalRequestService;
        return requestService.get("/api/v1/trades", parameters);
    }

    /**
     * 获取深度数据
     */
    public static Observable<JsonObject> getDepthData(String serveCurrency,
                                                      String baseCurrency,
                                                      int level,
                                                      boolean isExternal) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("market",
                MarketType.getMarketTypeValueByCurrency(baseCurrency));
        parameters.put("symbol", getSymbol(serveCurrency, baseCurrency));
        parameters.put("level", level);
        parameters.put("time", System.currentTimeMillis() / 1000);
        IRequestInterface requestService = isExternal ? sExternalRequestService : sInternalRequestService;
        return requestService.get("/api/v1/order_book", parameters);
    }

    /**
     * 获取资金费率
     */
    public static Observable<JsonObject> getFundRateData(String serveCurrency,
                                                         String baseCurrency,
                                                         boolean isExternal) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("market",
                MarketType.getMarketTypeValueByCurrency(baseCurrency));
        parameters.put("symbol", getSymbol(serveCurrency, baseCurrency));
        parameters.put("time", System.currentTimeMillis() / 1000);
        IRequestInterface requestService = isExternal ? sExternalRequestService : sInternalRequestService;
        return requestService.get("/api/v1/products", parameters);
    }

    /**
     * 获取蜡烛线
     */
    public static Observable<JsonObject> getKLineData(String serveCurrency,
                                                      String baseCurrency,
                                                      String timeFrame,
                                                      int limit,
                                                      long before,
                                                      boolean isExternal,
                                                      boolean isHistoryData) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("market",
                MarketType.getMarketTypeValueByCurrency(baseCurrency));
        parameters.put("symbol", getSymbol(serveCurrency, baseCurrency));
        parameters.put("time_frame", timeFrame);
        parameters.put("limit", limit);
        // before is sent only when it is positive, so 0 or a negative value leaves the parameter
        // out entirely.
        if (before > 0) {
            parameters.put("before", before);
        }
        // History pages are the only requests built in this class without a time parameter.
        if (!isHistoryData) {
            parameters.put("time", System.currentTimeMillis() / 1000);
        }
        IRequestInterface requestService = isExternal ? sExternalRequestService : sInternalRequestService;
        return requestService.get("/api/v1/candles", parameters);
    }

    /**
     * 获取全部行情数据
     */
    public static Observable<JsonObject> getMarketData(boolean isExternal) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("time", System.currentTimeMillis() / 1000);
        IRequestInterface requestService = isExternal ? sExternalRequestService : sInternalRequestService;
        return requestService.post("/api/v1/pu/pairArea/getAllPairs", parameters);
    }

    /**
     * 获取涨幅榜跌幅榜
     */
    public static Observable<JsonObject> getRankListData(String rankBy,
                                                         String orderBy,
                                                         String market,
                                                         boolean isExternal) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("sort_by", rankBy);
        parameters.put("order_by", orderBy);
        // The market argument goes out under the key "level", not "market".
        parameters.put("level", market);
        parameters.put("time", System.currentTimeMillis() / 1000);
        IRequestInterface requestService = isExternal ? sExternalRequestService : sInternalRequestService;
        return requestService.post("/api/v1/pu/top/pairs", parameters);
    }

    private static String getSymbol(String serveCurrency, String baseCurrency) {
        // Plain concatenation: BTC and USDT give BTC_USDT. There is no null check, so a null
        // currency becomes the text null in the symbol.
        return serveCurrency + "_" + baseCurrency;
    }

    /**
     * 获取ticker数据
     */
    public static Observable<JsonObject> getTickerData(String serveCurrency,
                                                       String baseCurrency,
                                                       boolean isExternal) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("market",
                MarketType.getMarketTypeValueByCurrency(baseCurrency));
        parameters.put("symbol", getSymbol(serveCurrency, baseCurrency));
        parameters.put("time", System.currentTimeMillis() / 1000);
        IRequestInterface requestService = isExternal ? sExternalRequestService : sInternalRequestService;
        return requestService.get("/api/v1/ticker", parameters);
    }
}
