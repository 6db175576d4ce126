/*
 * Supplies the home-screen feature list for an isUser value, first from a cache kept per value and
 * then from the "app/getMyFeatures" endpoint. Each server result is written back to that cache, so
 * the next call can show it at once.
 */
package com.velbetix.lib.data;

import com.velbetix.lib.bean.HomeEntranceBean;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.db.ApiCacheBean;
import com.velbetix.lib.network.cache.CacheManager;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RetryStrategy;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.utils.LanguageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class HomeEntranceService {
    public static Observable<HomeEntranceBean> getFeatures(int isUser) {
        // concat subscribes to the server stream only after the cache stream completes, so a
        // cached list arrives before the fresh one.
        return
                Observable.concat(getFeaturesFromCache(isUser), getFeaturesFromServer(isUser));
    }
    public static Observable<HomeEntranceBean> getFeaturesFromCache(int isUser) {
        // The key carries isUser; for example, isUser 1 reads "app/getMyFeatures1", so the lists
        // for 0 and 1 are stored apart.
        ApiCacheBean bean = CacheManager.readCache("app/getMyFeatures" + isUser);
        if (bean == null) {
            return Observable.empty();
        }
        HomeEntranceBean entranceBeans = GsonUtils.toBean(bean.json, HomeEntranceBean.class);
        if (entranceBeans == null) {
            return Observable.empty();
        }
        return Observable.just(entranceBeans).observeOn(AndroidSchedulers.mainThread());
    }

    public static void clearFeaturesCache() {
        // Overwrites the entries for isUser 0 and 1 rather than deleting them, and keys for any
        // other value are left untouched.
        CacheManager.saveCache("app/getMyFeatures" + 0, "");
        CacheManager.saveCache("app/getMyFeatures" + 1, "");
    }

    public static Observable<HomeEntranceBean> getFeaturesFromServer(int isUser) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_user", isUser);
        params.put("display_device", 1);
        params.put("lang", LanguageUtils.getAllLanguageFlag());
        // display_device is fixed at 1. Retries follow RetryStrategy.frequently, and failed
        // results are then dropped without a toast.
        return RxHttpV3.publicPost("app/getMyFeatures", params, HomeEntranceBean.class, null)
                .retryWhen(RetryStrategy::frequently).filter(result -> {
                    return ErrorUtils.filterErrorNoToast(result);
                })
                .map(result -> result.getResult())
                .doOnNext(data -> {
                    CacheManager.saveCache("app/getMyFeatures" + isUser, GsonUtils.toJson(data));
                });
    }
}
