/*
 * Static builders for RxJava request observables against services chosen by port through
 * NetworkUtils.getRequestService. Most methods wrap the method name and params into a RequestBody
 * with RequestParms.addCmd. Every returned observable subscribes on the shared executor scheduler
 * and delivers on the Android main thread. Nothing is sent until the caller subscribes. The
 * exception is domainErrorReport, which builds its own report and subscribes at once.
 */
package com.velbetix.lib.network.rx;

import com.google.gson.JsonObject;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;
import com.velbetix.lib.report.ReportHelper;
import com.velbetix.lib.utils.device.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class RxHttp {

    public static Observable<JsonObject> v1Public(String method, Map<String, Object> params) {
        RequestBody requestBody = new RequestParms().addCmd(method, params).build();

        return NetworkUtils.getRequestService("33029")
                .v1Public(requestBody)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The raw map is passed without addCmd wrapping, to the same port as the overload that takes a
     * method name.
     */
    public static Observable<JsonObject> v1cQuery(Map<String, Object> data) {
        return NetworkUtils.getRequestService("33050").cquery(data)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> v1cQuery(String method, Map<String, Object> params) {
        RequestBody requestBody = new RequestParms().addCmd(method, params).build();
        return NetworkUtils.getRequestService("33050").cquery(requestBody)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> v1User(String method, Map<String, ?> params) {
        RequestBody requestBody = new RequestParms().addCmd(method, params).build();
        return NetworkUtils.getRequestService("33018")
                .user(requestBody)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JsonObject> v1Credit(String method, Map<String, Object> params) {
        RequestBody requestBody = new RequestParms().addCmd(method, params).build();
        return NetworkUtils.getRequestService("33017").credit(requestBody)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上报域名加载错误信息
     */
    public static void domainErrorReport(String domain, String errorMsg) {
        MyLog.info("DomainSpeedManager==reportErrorInfo()==domain=" + domain + ",errorMsg=" + errorMsg);
        // The report carries the failing domain and its error message, plus the device id, user
        // id, SIM operator and network type.
        Map<String, Object> map = new HashMap<>();
        map.put("domain", domain);
        map.put("errorMsg", errorMsg);
        map.put("device_id", DeviceUtils.getDeviceId());
        map.put("uid", AccountManager.getInstance().getAccountUserID());
        map.put("phone_operator", ReportHelper.getSimOperator(BaseApplication.instance));
        map.put("Net_type", ReportHelper.getNetworkType(BaseApplication.instance));
        // The subscription is not kept, and errors are only logged, so a failed report never
        // reaches the caller.
        RxHttpV3.bettorPostV3("domainError", map)
                .doOnNext(jsonObject -> {
                    MyLog.info("DomainSpeedManager==reportErrorInfo()==jsonObject=" + jsonObject);
                })
                .subscribe(jsonObject -> {
                }, throwable -> MyLog.info("DomainSpeedManager==reportErrorInfo()==error=" + throwable));
    }

    /**
     * The caller supplies both the port and the url passed to getCommon. The params go through as
     * the map, without RequestParms wrapping.
     */
    public static Observable<JsonObject> getCommon(String url, Map<String, Object> params, String port) {
        return NetworkUtils.getRequestService(port).getCommon(url, params)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
