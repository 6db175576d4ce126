/*
 * Fans account pushes out to listeners registered per JSON key. addListener records the key's Gson
 * Type and callback, then resubscribes to account data through APIBooster. Each push reaches
 * recPending, which refreshes assets when the assets key is absent and decodes every registered
 * key present; update then posts the value to that key's callbacks on the main thread.
 * removeListener drops empty keys and ends the subscription once no key is left. The instance is
 * created when the nested Factor class is first loaded.
 */
package com.velbetix.lib.websocketnew.pushmanager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.bean.AccountData;
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback;
import com.velbetix.apibooster.ipc.data.DataSingleWrapper;
import com.velbetix.apibooster.ipc.fetch.DataSubscriber;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.component.Router;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PushALL_ALL_login {

    /**
     * Key to callbacks; a key is removed once its set is empty.
     */
    private final Map<String, Set<BaseCallback>> map = new HashMap<>();
    /**
     * Key to decode Type; entries stay after removeListener, so such keys are still decoded and
     * then dropped by update's containsKey check.
     */
    private final Map<String, Type> classMap = new ConcurrentHashMap<>();
    /**
     * Moves callbacks onto the main thread, whatever thread the push arrives on.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());


    public static PushALL_ALL_login getInstance() {
        return Factor.instance;
    }

    public static class Factor {
        static PushALL_ALL_login instance = new PushALL_ALL_login();

        private Factor() {
        }
    }

    private PushALL_ALL_login() {
    }

    /**
     * Keys callers register under; push_assets is also checked by recPending.
     */
    public static final String spot_strategy = "spot_strategy";
    public static final String push_assets = "assets";
    public static final String spot_orderpending = "spot_order_pending";


    private DataSubscriber mAccountDataSubscriber;





    private void recPending(JsonObject pendingNo) {
        if (pendingNo == null) {
            return;
        }


        // A push without an assets entry triggers a refresh of the asset manager instead.
        if (!pendingNo.has(push_assets)){
            Router.getFundService().getAssetsManager(8).refresh();
        }

        for (String key : classMap.keySet()) {
            if (pendingNo.has(key)) {
                //update方法处理
                Object value = GsonUtils.getGson().fromJson(pendingNo.get(key), classMap.get(key));
                update(key, value);
            }
        }


    }

    /**
     * Drops the previous subscriber first so repeated addListener calls keep one ACCOUNT
     * subscription rather than stacking them.
     */
    private void retistLoginPush() {
        APIBooster.getInstance().unsubscribeData(mAccountDataSubscriber);
        SubscribeDataParam accountDataParam = new SubscribeDataParam(DataType.ACCOUNT);

        SubscribeDataCallback<DataSingleWrapper<AccountData>> mAccountDataCallback = new SubscribeDataCallback<DataSingleWrapper<AccountData>>() {
            @Override
            public void onSubscribedData(DataSingleWrapper<AccountData> data) {
                recPending(data.getData().getJsonObject());
            }
        };
        mAccountDataSubscriber = new DataSubscriber(
                accountDataParam,
                mAccountDataCallback);
        //2-添加订阅
        APIBooster.getInstance().subscribeData(mAccountDataSubscriber);
    }

    private void unRetistLoginPush() {
        APIBooster.getInstance().unsubscribeData(mAccountDataSubscriber);

    }


    private void update(String key, Object value) {
        if (!map.containsKey(key)) {
            return;
        }
        if (map.get(key) == null) {
            return;
        }
        // The set is read again when the runnable runs on the main thread, and any exception from
        // that or a callback is caught and printed.
        mHandler.post(()->{

            try {
                Set<BaseCallback> callbacks = map.get(key);
                for (BaseCallback callback : callbacks) {
                    callback.callback(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }


    /**
     * A later Type for the same key replaces the earlier one for all its callbacks; a duplicate
     * callback is ignored by the HashSet.
     */
    public void addListener(String key, Type type, BaseCallback baseCallback) {
        classMap.put(key, type);

        Set<BaseCallback> callbacks;
        if (map.containsKey(key)) {
            callbacks = map.get(key);
        } else {
            callbacks = new HashSet<>();
            map.put(key, callbacks);
        }
        callbacks.add(baseCallback);

        retistLoginPush();


    }

    public void removeListener(String key, BaseCallback baseCallback) {

        if (!map.containsKey(key)) {
            return;
        }
        Set<BaseCallback> callbacks = map.get(key);

        //从集合中移除对象
        callbacks.remove(baseCallback);
        //如果当前集合没有元素，则移除key对应的键值对
        if (callbacks.isEmpty()) {
            map.remove(key);
        }

        // The account subscription stops only when the last key is gone.
        if (map.isEmpty()) {
            unRetistLoginPush();
        }

    }
}
