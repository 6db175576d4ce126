/*
 * Loads the app configuration from the "app/getConfigs" endpoint or from the local cache, parses
 * it into ResultBean, and answers feature questions through callbacks: visit limits, forced Google
 * binding, and the KYC and SMS entries. Each server fetch stores the raw result in the cache and
 * passes the crash-reporting app id and the "andriod" switch object to other managers. Later
 * cache-based reads therefore see the last server answer. When a stream fails, the callbacks fall
 * back to a default value.
 */
package com.velbetix.lib.data;

import android.annotation.SuppressLint;

import com.velbetix.lib.bean.AppInfoBean.ResultBean;
import com.velbetix.lib.bean.AppInfoBean.ResultBean.OTCSwitch;
import com.velbetix.lib.bean.AppInfoBean.ResultBean.VisitLimitBean;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.FunctionSwitchManager;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.MMKVManager;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.db.ApiCacheBean;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseResultBeanV3;
import com.velbetix.lib.network.cache.CacheManager;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;

import org.json.JSONObject;

import rx.functions.Action2;

@SuppressLint("CheckResult")
public class AppInfoService {
    private AppInfoService() {
    }

    /**
     * Starts true so the first appLimitLevel call goes to the server. It turns false only after a
     * successful emission, so a failed first fetch makes the next call try the server again.
     */
    private static boolean isFirstLeve = true;

    public static final int LIMIT_LEVEL_NON = 0;

    public static final int LIMIT_LEVEL_SLIGHT = 1;

    public static final int LIMIT_LEVEL_SEVERITY = 2;

    /**
     * Shared default given to callbacks when the config has no visit_limit or the request fails.
     */
    public static final VisitLimitBean NORMAL_LIMIT = new VisitLimitBean();

    public static void appLimitLevel(BaseCallback<VisitLimitBean> callback) {
        if (isFirstLeve) {
            Observable<ResultBean> observable = getAppInfoFromServer();
            observable.subscribe(data -> {
                isFirstLeve = false;
                if (data.getVisit_limit() == null) {
                    callback.callback(NORMAL_LIMIT);
                } else {
                    callback.callback(data.getVisit_limit());
                }
            }, error -> {
                callback.callback(NORMAL_LIMIT);
            });
            return;
        }
        // After one successful server answer, this reads the cached config when one exists and
        // skips the network.
        appLimitLevelSmart(callback);
    }

    private static void appLimitLevelSmart(BaseCallback<VisitLimitBean> callback) {
        Observable<ResultBean> observable = getAppInfoSmart();
        observable.subscribe(data -> {
            if (data.getVisit_limit() == null) {
                callback.callback(NORMAL_LIMIT);
            } else {
                callback.callback(data.getVisit_limit());
            }
        }, error -> {
            callback.callback(NORMAL_LIMIT);
        });
    }

    private static Observable<ResultBean> getAppInfoFromCache() {
        ApiCacheBean bean = CacheManager.readCache("app/getConfigs");
        // With nothing cached, the stream completes without an item, so subscribers' success
        // handlers do not run.
        if (bean == null) {
            return Observable.empty();
        }
        // Because map comes after observeOn, the JSON is decoded on the main thread.
        return Observable.just(bean.json)
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> GsonUtils.getGson().fromJson(result, ResultBean.class));
    }

    public static Observable<ResultBean> getAppInfoFromServer() {
        MyLog.info("getFromCacheThenServer==");

        // Posts with no parameters. Responses that ErrorUtils.filterError rejects are dropped,
        // which leaves a stream that completes with no item.
        return RxHttpV3.publicPostV3("app/getConfigs", Collections.emptyMap())
                .map(s -> GsonUtils.getGson().fromJson(s, BaseResultBeanV3.class))
                .filter(ErrorUtils::filterError)
                .map(data -> {
                    // The raw result is cached before the setting object is read, so the cache is
                    // already updated if a later line in this step throws.
                    CacheManager.saveCache("app/getConfigs", data.result.toString());
                    // A config without a "setting" member makes get return null and toString
                    // throw, which sends the stream to its error path.
                    String setStr = data.result.getAsJsonObject().get("setting").toString();
                    JSONObject setting = new JSONObject(setStr);
                    String buggly_app_id = setting.optString("buggly_app_id");
                    MyLog.info("getFromCacheThenServer==buggly_app_id=" + buggly_app_id + ",setting=" + setting);
                    MMKVManager.Companion.getInstance().cachBuglyAppId(buggly_app_id);
                    //开关
                    JSONObject functonSettiong = setting.optJSONObject("andriod");
                    FunctionSwitchManager.Companion.getInstance().saveFunctionConfig(functonSettiong);
                    return GsonUtils.getGson().fromJson(data.result, ResultBean.class);
                });
    }

    public static Observable<ResultBean> getAppInfoSmart() {
        if (CacheManager.hasCache("app/getConfigs")) {
            return getAppInfoFromCache();
        } else {
            return getAppInfoFromServer();
        }
    }

    /**
     * Emits the cached config first, if there is one, and the server config after it completes. A
     * subscriber may therefore receive two items, a quick stale one and then a fresh one.
     */
    public static Observable<ResultBean> getFromCacheThenServer() {
        return Observable.concat(getAppInfoFromCache(), getAppInfoFromServer());
    }


    /**
     * 是否是强制绑定Google
     */
    public static void isForceBindGoogle(BaseCallback<Boolean> callback) {
        // Uses the cached config when available, so the answer can lag behind server changes until
        // a server fetch refreshes the cache.
        Observable<ResultBean> observable = getAppInfoSmart();
        observable.subscribe(data -> {
            OTCSwitch forceBind = data.setting.forceBind;
            if (forceBind == null) {
                callback.callback(false);
            } else {
                callback.callback(forceBind.isIs_hide());
            }
        }, error -> callback.callback(false));
    }

    /**
     * 是否是强制绑定Google
     */
    public static void isForceBindGoogleRemote(BaseCallback<Boolean> callback) {
        // Always asks the server. The result is true only when forceBind exists, an account is
        // loaded, is_hide is true, and the account lacks a Google or email binding. For example,
        // Google bound but email unbound gives true, and both bound gives false.
        Observable<ResultBean> observable = getAppInfoFromServer();
        observable.subscribe(data -> {
            Account userInfo = AccountManager.getInstance().getAccount();
            OTCSwitch forceBind = data.setting.forceBind;
            if (forceBind != null && userInfo != null) {
                if (!forceBind.isIs_hide()) {
                    callback.callback(false);
                    return;
                }
                if (!userInfo.isBindGoogle() || !userInfo.isBindEmail()) {
                    callback.callback(true);
                    return;
                }
                callback.callback(false);
            } else {
                callback.callback(false);
            }
        }, error -> callback.callback(false));

    }

    /**
     * 是否显示购买相关的内容
     */
    public static void isShowBuy(BaseCallback<Boolean> callback) {
        // Answers false at once on the calling thread without reading any config.
        callback.callback(false);
    }

    /**
     * 是否显示sms
     */
    public static void isShowSMS(BaseCallback<Boolean> callback) {
        callback.callback(false);
    }

    /**
     * 是否显示kyc 入口
     */
    public static Disposable isShowKYC(BaseCallback<Boolean> callback) {
        // A logged-out user gets true at once and the method returns null, so callers must check
        // for null before disposing.
        if (!AccountManager.getInstance().isLogin()) {
            callback.callback(true);
            return null;
        } else {
            Observable<ResultBean> observable = getAppInfoFromServer();
            // Login is checked again when the answer arrives. If the user logged out in the
            // meantime the result is true; otherwise it is true only when kyc.is_hide is 0. On
            // error, the entry shows only for a logged-out user.
            return observable.subscribe(data -> callback.callback(!AccountManager.getInstance().isLogin() || data.setting.kyc.is_hide == 0),
                    error -> callback.callback(!AccountManager.getInstance().isLogin()));
        }
    }

    /**
     * 是否显示SMS 入口
     */
    public static void isShowSmsOpenBind(Action2<Boolean, Boolean> callback) {
        Observable<ResultBean> observable = getAppInfoSmart();
        observable.subscribe(data -> {
            OTCSwitch forceBind = data.setting.forceBind;
            if (forceBind == null) {
                callback.call(false, false);
                return;
            }

            if (data.setting.channelPhone == null) {
                callback.call(false, false);
                return;
            }

            // The first argument is always false. The second is forceBind's is_hide, given only
            // when both forceBind and channelPhone are present; otherwise both arguments are
            // false.
            callback.call(false, forceBind.isIs_hide());
        }, error -> callback.call(false, false));
    }

}
