/*
 * Dispatches account pushes for contract order keys: listeners register per JSON key with a Gson
 * Type, each push is logged and decoded for the registered keys present, and callbacks run on the
 * thread that delivers the push. Both maps are guarded by locking map, and recPending and update
 * copy what they need under the lock so decoding and callbacks run without holding it. addListener
 * resubscribes to ACCOUNT data each time, and removeListener ends the subscription once no key
 * remains.
 */
package com.velbetix.lib.websocketnew.pushmanager;

import android.text.TextUtils;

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
import com.velbetix.lib.common.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushALL_ALL_login_V3 {

    /**
     * Key to callbacks; also the lock that guards classMap.
     */
    private final Map<String, Set<BaseCallback>> map = new HashMap<>();
    private final Map<String, Type> classMap = new HashMap<>();

    private static final String TAG = "PushALL_ALL_login_V3";


    /**
     * Keys callers pass to addListener; recPending looks each registered key up in the account
     * JSON.
     */
    public static final String cbc_order = "base_coin_contract_repo";
    public static final String base_coin_plan_order = "base_coin_plan_order";
    public static final String base_coin_pend = "base_coin_contract_order_pending";

    private DataSubscriber mAccountDataSubscriber;


    private void recPending(JsonObject pendingNo) {
        if (pendingNo == null) {
            return;
        }
        LogUtils.d(TAG, GsonUtils.getGson().toJson(pendingNo));
        Map<String, Type> types;
        // Snapshot taken under the lock so a concurrent addListener cannot change classMap during
        // the loop.
        synchronized (map) {
            types = new HashMap<>(classMap);
        }
        for (String key : types.keySet()) {
            if (pendingNo.has(key)) {
                //update方法处理
                Object value = GsonUtils.getGson().fromJson(pendingNo.get(key), types.get(key));
                update(key, value);
            }
        }


    }

    /**
     * Drops the previous subscriber first so each addListener leaves one ACCOUNT subscription.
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


    /**
     * Copies the set under the lock, then calls each callback outside it, so a callback that adds
     * or removes listeners does not change the set being looped over.
     */
    private void update(String key, Object value) {
        Set<BaseCallback> callbacks;
        synchronized (map) {
            if (!map.containsKey(key)) {
                return;
            }
            callbacks = new HashSet<>(map.get(key));
        }

        for (BaseCallback callback : callbacks) {
            callback.callback(value);
        }
    }


    /**
     * Null or empty keys are ignored; a later Type for the same key replaces the earlier one for
     * every callback of that key.
     */
    public void addListener(String key, Type type, BaseCallback baseCallback) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (map) {
            classMap.put(key, type);

            Set<BaseCallback> callbacks;
            if (map.containsKey(key)) {
                callbacks = map.get(key);
            } else {
                callbacks = new HashSet<>();
                map.put(key, callbacks);
            }
            callbacks.add(baseCallback);
        }

        retistLoginPush();


    }

    public void removeListener(String key, BaseCallback baseCallback) {

        boolean empty;
        synchronized (map) {
            if (!map.containsKey(key)) {
                return;
            }
            Set<BaseCallback> callbacks = map.get(key);
            callbacks.remove(baseCallback);
            // drop the key once its last listener is gone, so the subscription can end
            if (callbacks.isEmpty()) {
                map.remove(key);
            }
            // Decided inside the lock and acted on after it, so the APIBooster call is made
            // without holding map.
            empty = map.isEmpty();
        }

        if (empty) {
            unRetistLoginPush();
        }

    }
}
