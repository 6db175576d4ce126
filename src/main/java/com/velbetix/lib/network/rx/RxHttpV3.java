/*
 * Builds RxJava request streams for a fixed set of backend path prefixes, each paired with a code
 * that NetworkUtils.getRequestService uses to pick the request service. The JsonObject methods
 * hand back raw JSON. The typed get and post parse each response into BaseModelBeanV3<T> with
 * Gson, using the class the caller passes. Every POST, and the typed get, sends a copy of the
 * caller's params with clientVersion and isClient added; the raw getV3 sends params unchanged.
 * Network work is subscribed on ExecutorUtils' RxJava scheduler and results arrive on the Android
 * main thread, optionally bound to a view's lifecycle first.
 */
package com.velbetix.lib.network.rx;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonObject;
import com.google.gson.internal.$Gson$Types;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class RxHttpV3 {

    private RxHttpV3() {
    }

    /**
     * Sends the caller's params as given; unlike postV3, it adds no client fields.
     */
    private static Observable<JsonObject> getV3(String url, Map<String, Object> params, String code) {
        return NetworkUtils.getRequestService(code).getV3(url, params).subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copying into a new HashMap leaves the caller's map untouched, and the two added keys
     * overwrite any caller entries of the same name. For example, {"id":1} is sent as {"id":1,
     * "clientVersion":<app version name>, "isClient":"4"}.
     */
    private static Observable<JsonObject> postV3(String url, Map<String, Object> params, String code) {
        HashMap<String, Object> sqbQueryParams = new HashMap<>(params);
        String appVersion = AppUtils.getAppVersionName();
        sqbQueryParams.put("clientVersion", appVersion);
        sqbQueryParams.put("isClient", "4");
        return NetworkUtils.getRequestService(code).postV3(url, sqbQueryParams).subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each raw wrapper below pairs one path prefix with one service code and joins the prefix
     * directly to url, so url "info" becomes "/api/v1/ua/info". The caller's url should therefore
     * carry no leading slash.
     */
    public static Observable<JsonObject> userGetV3(String url, Map<String, Object> params) {
        return getV3("/api/v1/ua/" + url, params, "33018").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> userPostV3(String url, Map<String, Object> params) {
        return postV3("/api/v1/ua/" + url, params, "33018").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> publicPostV3(String url, Map<String, Object> params) {
        return postV3("/api/v1/pu/" + url, params, "33029").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> spotPostV3(String url, Map<String, Object> params) {
        return postV3("/api/v1/spot/" + url, params, "33366").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * These two prefixes begin with "v3/" rather than "/", and the joined string is passed on
     * exactly as built.
     */
    public static Observable<JsonObject> cbuOrderPostV3(String url, Map<String, Object> params) {
        return postV3("v3/cbu/" + url, params, "33186").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> cbcOrderPostV3(String url, Map<String, Object> params) {
        return postV3("v3/cbc/" + url, params, "33185").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> cQueryGetV3(String url, Map<String, Object> params) {
        return getV3("/api/v1/qc/" + url, params, "33050").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> transferPostV3(String url, Map<String, Object> params) {
        return postV3("/api/v1/tf/" + url, params, "33020").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> bettorPostV3(String url, Map<String, Object> params) {
        return postV3("/api/v1/tt/" + url, params, "33026").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only park "/api/v1" is recognised here; any other value leaves urlNew and code as empty
     * strings, and those are passed on as they are.
     */
    public static <T> Observable<BaseModelBeanV3<T>> get(String park, String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        String urlNew = "";
        String code = "";
        // Only the "/api/v1" prefix has a known service code
        if (park.equals("/api/v1")) {
            urlNew = "/api/v1/" + url;
            code = "33366";
        }
        // Adds the same client fields as postV3, even though this is a GET.
        HashMap<String, Object> newParams = new HashMap<>(params);
        String appVersion = AppUtils.getAppVersionName();
        newParams.put("clientVersion", appVersion);
        newParams.put("isClient", "4");
        Observable<JsonObject> observable = NetworkUtils.getRequestService(code).getV3(urlNew, newParams).subscribeOn(ExecutorUtils.getRxJavaScheduler());
        // Binding happens only when a view is given and its transformer is non-null. It is
        // composed after subscribeOn and before the switch to the main thread.
        if (!(context == null || context.bindLifecycle() == null)) {
            observable = observable.compose(context.bindLifecycle());
        }
        // The parameterized type BaseModelBeanV3<cl> lets Gson build the generic result as cl
        // rather than a generic map. With cl = User.class, each emission is a
        // BaseModelBeanV3<User>.
        return observable.observeOn(AndroidSchedulers.mainThread()).map(json -> (BaseModelBeanV3<T>) GsonUtils.getGson().fromJson(json, $Gson$Types.newParameterizedTypeWithOwner(null, BaseModelBeanV3.class, cl)));
    }

    public static <T> Observable<BaseModelBeanV3<T>> post(String park, String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        String urlNew;
        // Starts at the code used by cases that set none, "/api/v1/ua" and "v1/vote"; the default
        // branch overwrites it with an empty string.
        String code = "33018";
        // Maps the path prefix to the full path and its service code
        switch (park) {
            case "/api/v1/cl":
                urlNew = "/api/v1/cl/" + url;
                code = "33036";
                break;
            case "/api/v1/cs":
                urlNew = "/api/v1/cs/" + url;
                code = "33060";
                break;
            case "/api/v1/pu":
                urlNew = "/api/v1/pu/" + url;
                code = "33029";
                break;
            case "/api/v1/tf":
                urlNew = "/api/v1/tf/" + url;
                code = "33020";
                break;
            case "/api/v1/tt":
                urlNew = "/api/v1/tt/" + url;
                code = "33026";
                break;
            case "/api/v1/ua":
                urlNew = "/api/v1/ua/" + url;
                break;
            case "/v1/asset":
                urlNew = "/v1/asset/" + url;
                code = "33030";
                break;
            case "/v1/mdata":
                urlNew = "/v1/mdata/" + url;
                code = "30023";
                break;
            case "v1/vote":
                urlNew = "v1/vote/" + url;
                break;
            case "/v1/cunbibao":
                urlNew = "/v1/cunbibao/" + url;
                code = "33033";
                break;
            case "/api/v1":
                urlNew = "/api/v1/" + url;
                code = "33366";
                break;
            case "/v1/credit":
                urlNew = "/v1/credit/" + url;
                code = "33017";
                break;
            default:
                code = "";
                urlNew = "";
                break;
        }
        HashMap<String, Object> newParams = new HashMap<>(params);
        String appVersion = AppUtils.getAppVersionName();
        newParams.put("clientVersion", appVersion);
        newParams.put("isClient", "4");
        // Same pipeline as get, but sent through postV3 with the code the switch chose.
        Observable<JsonObject> observable = NetworkUtils.getRequestService(code).postV3(urlNew, newParams).subscribeOn(ExecutorUtils.getRxJavaScheduler());
        if (!(context == null || context.bindLifecycle() == null)) {
            observable = observable.compose(context.bindLifecycle());
        }
        return observable.observeOn(AndroidSchedulers.mainThread()).map(json -> (BaseModelBeanV3<T>) GsonUtils.getGson().fromJson(json, $Gson$Types.newParameterizedTypeWithOwner(null, BaseModelBeanV3.class, cl)));
    }

    /**
     * The typed wrappers below only fix park, which must match a case in get or post exactly,
     * including slashes.
     */
    public static <T> Observable<BaseModelBeanV3<T>> v1Post(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return post("/api/v1", url, params, cl, context);
    }

    public static <T> Observable<BaseModelBeanV3<T>> v1Get(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return get("/api/v1", url, params, cl, context);
    }

    public static <T> Observable<BaseModelBeanV3<T>> cunbibaoPost(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return post("/v1/cunbibao", url, params, cl, context);
    }

    public static <T> Observable<BaseModelBeanV3<T>> userPost(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return post("/api/v1/ua", url, params, cl, context);
    }

    public static <T> Observable<BaseModelBeanV3<T>> mdataPost(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return post("/v1/mdata", url, params, cl, context);
    }

    public static <T> Observable<BaseModelBeanV3<T>> transPost(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return post("/api/v1/tf", url, params, cl, context);
    }

    public static <T> Observable<BaseModelBeanV3<T>> bettorPost(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return post("/api/v1/tt", url, params, cl, context);
    }

    public static <T> Observable<BaseModelBeanV3<T>> publicPost(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return post("/api/v1/pu", url, params, cl, context);
    }

    public static <T> Observable<BaseModelBeanV3<T>> creditPost(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return post("/v1/credit", url, params, cl, context);
    }

    public static <T> Observable<BaseModelBeanV3<T>> strategyPost(String url, Map<String, Object> params, Class<T> cl, IBaseView context) {
        return post("/api/v1/cl", url, params, cl, context);
    }

    /**
     * Posts under the "/v3/flash/" prefix, with client fields added by postV3.
     */
    public static Observable<JsonObject> flash(String url, Map<String, Object> params) {
        return postV3("/v3/flash/" + url, params, "33094").subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
