/*
 * Tells the server that the logged-in account is active, at most once per two hours for each user
 * id. informService checks the login state and the last stored time for that user, then records
 * the current time. It then posts an auth/login2 command carrying the user id on a background
 * scheduler. The outcome is reported on the main thread through the optional InformCallBack.
 */
package com.velbetix.lib.mvp.child;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;
import com.velbetix.lib.shared.SharedStatusUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LoginInformModel extends MVPBaseModel {
    private final static String TAG="LoginInformModel";
    /**
     * Throttle window in milliseconds: 1000 × 60 × 60 × 2 = 7,200,000 ms, which is two hours.
     */
    private final long INTERVAL=1000*60*60*2;//2小时后激活一次


    public interface InformCallBack extends  IBaseViewCallBack{
        void suc();
        void Failed();
    }

    /**
     * 通知服务器用户已登录，两小时内最多通知一次
     * */
    public void informService(@Nullable final InformCallBack callBack) {
        AccountManager instance = AccountManager.getInstance();
        // When the account is logged out, or the call falls inside the window, the method returns
        // without calling the callback.
        if(instance.isLogin()){
            long login_time = SharedStatusUtils.getLoginTime(instance.getAccount().getUser_id());
            // Example: a stored time of 10:00 and a current time of 11:30 differ by 5,400,000 ms,
            // which is below 7,200,000, so nothing is sent; from 12:00 on the request goes out.
            if (System.currentTimeMillis() - login_time <INTERVAL) {
                //距上次通知不足2小时
                return;
            }
        }else{
            return;
        }

        // The time is stored before the request is sent, so the window restarts even if the
        // request later fails.
        SharedStatusUtils.setLoginTime(instance.getAccount().getUser_id());
        RequestParms request = new RequestParms();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("user_id",instance.getAccount().getUser_id());
        request.addCmd("auth/login2",requestMap);
        NetworkUtils.getRequestService("33018")
                .user(request.build())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The callback is @Nullable; when it is null, the result is dropped.
                        if (callBack != null) {
                            callBack.suc();
                        }


                    }
                    @Override
                    public void onError(Throwable throwable) {
                        if (callBack != null) {
                            callBack.Failed();
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
}
}
