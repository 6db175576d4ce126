/*
 * Uploads stored error reports one request per entry and removes each one from ReportPreferences
 * only after the response comes back without an error, so failed uploads remain stored for a later
 * batch. Nothing is sent when no account is logged in.
 */
package com.velbetix.lib.report;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.ReportBean;
import com.velbetix.lib.network.rx.RxHttp;

import java.util.HashMap;
import java.util.Map;

public class ReportPresenter {
    @SuppressLint("CheckResult")
    public void reportBatch(Map<String, ?> reports) {
        if (AccountManager.getInstance().getAccount() == null) {
            return;
        }
        if (reports.size() == 0) {
            return;
        }
        // Requests are fired independently and not awaited, so their responses can arrive in any
        // order.
        for (Map.Entry<String, ?> entry : reports.entrySet()) {
            // 遍历上报日志
            Map<String, Object> params = new HashMap<>();
            params.put("type", "3");
            params.put("key", entry.getKey());
            // The stored value's toString becomes the request comment, so a null value would throw
            // here.
            params.put("comment", entry.getValue().toString());

            RxHttp.v1Public("errorInfo/add", params)
                    .map((JsonObject responseBody) -> new Gson().fromJson(responseBody, ReportBean.class))
                    .subscribe(this::onSuccess, this::onFailure);
        }
    }

    private void onFailure(Throwable throwable) {
        MyLog.info("错误日志上传失败: ", throwable.toString());
        throwable.printStackTrace();
    }

    /**
     * The key removed is read from the first result entry of the response, not taken from the
     * request that produced it.
     */
    private void onSuccess(ReportBean reportBean) {
        if (reportBean.getError() == null) {
            String key = reportBean.result.get(0).result;
            new ReportPreferences().remove(key);
        }
    }
}
