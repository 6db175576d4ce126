/*
 * Posts V2-format bodies built by RequestParms.build_V2 to a path on the service picked by port.
 * It subscribes on the shared executor scheduler and observes on the main thread. delivery is a
 * shortcut that prefixes the path and uses a fixed port.
 */
package com.velbetix.lib.network.rx;

import com.google.gson.JsonObject;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class RxHttpV2 {

    public static Observable<JsonObject> delivery(String path, Map<String, Object> params) {
        // For example, delivery("x", p) posts p to "/v3/deliver/x".
        return requestServer("/v3/deliver/" + path, "28691", params);
    }

    public static Observable<JsonObject> requestServer(String path, String port, Map<String, Object> params) {
        RequestBody requestBody = RequestParms.build_V2(params);
        return NetworkUtils.getRequestService(port).postV1(path, requestBody)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
