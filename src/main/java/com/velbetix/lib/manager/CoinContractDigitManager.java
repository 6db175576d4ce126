/*
 * Supplies per-pair decimal places for contract price, volume and value, looked up by pair name in
 * a cached list. The list starts from SharedPreferences, falling back to a built-in JSON default.
 * requestUpdate replaces it from the server: the response is parsed off the main thread, then
 * stored, written back to SharedPreferences and announced to Observer entries on the main thread.
 * Lookups return 4 when the list is empty or the pair is not found.
 */
package com.velbetix.lib.manager;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.model.BaseCDigitBean;
import com.velbetix.lib.model.BaseModelBeanV1;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.shared.SharedPreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinContractDigitManager {
    public final static int DEFAULT_DIGIT = 4;
    public static class Factor {
        /**
         * Holder-class singleton: the instance is created when Factor is first initialised, which
         * getInstance triggers on its first call.
         */
        static CoinContractDigitManager mInstance = new CoinContractDigitManager();

        private Factor() {
        }
    }

    public static CoinContractDigitManager getInstance() {
        return Factor.mInstance;
    }

    private final String SHARE_C_COINVALUE = "Coin_Contract_DigitManager";
    /**
     * Used only when nothing is stored under SHARE_C_COINVALUE; it has the same JSON shape that
     * setmCConfigBean writes.
     */
    private final String default_txt="[{\"pair\":\"5BTC_USD\",\"price_unit\":1,\"vol_unit\":6,\"value_unit\":0},{\"pair\":\"5ETH_USD\",\"price_unit\":2,\"vol_unit\":6,\"value_unit\":0},{\"pair\":\"5BCH_USD\",\"price_unit\":1,\"vol_unit\":6,\"value_unit\":0},{\"pair\":\"5LTC_USD\",\"price_unit\":2,\"vol_unit\":6,\"value_unit\":0},{\"pair\":\"5LINK_USD\",\"price_unit\":2,\"vol_unit\":6,\"value_unit\":0},{\"pair\":\"5UNI_USD\",\"price_unit\":3,\"vol_unit\":4,\"value_unit\":0},{\"pair\":\"5DOT_USD\",\"price_unit\":3,\"vol_unit\":4,\"value_unit\":0},{\"pair\":\"5FIL_USD\",\"price_unit\":2,\"vol_unit\":2,\"value_unit\":0},{\"pair\":\"5XRP_USD\",\"price_unit\":4,\"vol_unit\":2,\"value_unit\":0},{\"pair\":\"5SUSHI_USD\",\"price_unit\":3,\"vol_unit\":4,\"value_unit\":0},{\"pair\":\"5AAVE_USD\",\"price_unit\":2,\"vol_unit\":6,\"value_unit\":0}]";

    private List<BaseCDigitBean> mDataList;

    private void update() {
        for (Observer item : observerList) {
            item.coinValueUpdate();
        }
    }

    public int getPriceDigit(String pair) {
        if (CollectionUtils.isEmpty(mDataList)) {
            return DEFAULT_DIGIT;
        }
        // Linear scan in which the first matching pair wins; with the default list, for example,
        // getPriceDigit("5ETH_USD") returns 2 and getVolDigit("5ETH_USD") returns 6.
        for (BaseCDigitBean item : mDataList) {
            if (TextUtils.equals(pair, item.getPair())) {
                return item.getPrice_unit();
            }
        }
        // A pair not in the list falls back to 4, the same value as DEFAULT_DIGIT.
        return 4;
    }

    public int getValueDigit(String pair) {
        if (CollectionUtils.isEmpty(mDataList)) {
            return DEFAULT_DIGIT;
        }
        for (BaseCDigitBean item : mDataList) {
            if (TextUtils.equals(pair, item.getPair())) {
                return item.getValue_unit();
            }
        }
        return 4;
    }

    public int getVolDigit(String pair) {
        if (CollectionUtils.isEmpty(mDataList)) {
            return DEFAULT_DIGIT;
        }
        for (BaseCDigitBean item : mDataList) {
            if (TextUtils.equals(pair, item.getPair())) {
                return item.getVol_unit();
            }
        }
        return 4;
    }

    /**
     * 更新数据
     */
    public void requestUpdate() {
        Map<String, Object> param = new HashMap<>();
        param.put("cmd", "bcUnit");

        NetworkUtils.getRequestService("33050").getBaseDigit(param)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .map(jsonObject -> {
                    // The list sits two levels down: result holds a ResultBeanX, and that object's
                    // own result is the list.
                    JsonObject resultObject = jsonObject.getAsJsonObject("result");
                    Type type = new TypeToken<BaseModelBeanV1.ResultBeanX<List<BaseCDigitBean>>>() {
                    }.getType();
                    BaseModelBeanV1.ResultBeanX<List<BaseCDigitBean>> resultBean = GsonUtils.getGson().fromJson(resultObject, type);
                    return resultBean.getResult();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseCDigitBeans -> {
                    // A failed request or parse goes to printStackTrace only, so the current list
                    // and its stored copy stay as they were.
                    setmCConfigBean(baseCDigitBeans);
                }, Throwable::printStackTrace);
    }

    public void setmCConfigBean(List<BaseCDigitBean> beans) {
        mDataList = beans;
        // Persisting the JSON means the next process start reads these values instead of the
        // built-in default.
        SharedPreferenceUtils.putString(SHARE_C_COINVALUE, GsonUtils.getGson().toJson(mDataList));
        update();
    }

    private CoinContractDigitManager() {
        observerList = new ArrayList<>();
        String unitStr = SharedPreferenceUtils.getString(SHARE_C_COINVALUE, default_txt);
        // If the stored text is empty, mDataList stays null and every lookup returns DEFAULT_DIGIT
        // until setmCConfigBean runs.
        if (!TextUtils.isEmpty(unitStr)) {
            mDataList = GsonUtils.getGson().fromJson(unitStr, new TypeToken<List<BaseCDigitBean>>() {
            }.getType());
        }
    }

    /**
     * Called by update() after each setmCConfigBean, with no arguments; observers re-read the
     * digits through the getters.
     */
    public interface Observer {
        void coinValueUpdate();
    }

    /**
     * Package-private; update() notifies its entries in list order.
     */
    List<Observer> observerList;

}
