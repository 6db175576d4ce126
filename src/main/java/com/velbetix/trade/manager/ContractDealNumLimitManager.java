/*
 * Singleton mapping string keys to integer deal limits, held in memory and mirrored to shared
 * preferences as JSON. The constructor loads the cached map or starts with an empty one;
 * setmContractPrecisionBean pulls a map out of a server reply and replaces both the cache and the
 * memory copy; getValue reads it.
 */
package com.velbetix.trade.manager;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.LogUtils;
import com.velbetix.lib.shared.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class ContractDealNumLimitManager {
  private Map<String, Integer> mDataMap;
  private final String SHARE_C_COINVALUE = "Contract_DealNumLimitManager";

  public static class Factor {
    static ContractDealNumLimitManager mInstance = new ContractDealNumLimitManager();

    private Factor() {
    }
  }

  public static ContractDealNumLimitManager getInstance() {
    return Factor.mInstance;
  }


  public Integer getValue(String prcicePerCon) {
    // Returns null for a key that is not in the map.
    return mDataMap.get(prcicePerCon);
  }

  public void setmContractPrecisionBean(JsonObject resultBean) {
    String resultBeanStr = resultBean.toString();
    LogUtils.d("ContractCoinValueManager", resultBeanStr);
    // A reply whose text contains "error" anywhere is ignored, leaving the previous map in place.
    if (TextUtils.isEmpty(resultBeanStr) || resultBeanStr.contains("error"))
      return;
    // Expects a shape like {"result":[{"result":{key:int,...}}]}; only the first array element is
    // read.
    JsonArray array = resultBean.getAsJsonArray("result");
    JsonObject resultBean2 = array.get(0).getAsJsonObject().getAsJsonObject("result");
    resultBeanStr = resultBean2.toString();
    SharedPreferenceUtils.putString(SHARE_C_COINVALUE, resultBeanStr);
    mDataMap = GsonUtils.getGson().fromJson(resultBeanStr, new TypeToken<Map<String, Integer>>() {
    }.getType());
  }


  private ContractDealNumLimitManager() {
    String jsonConfig = SharedPreferenceUtils.getString(SHARE_C_COINVALUE, "");
    if (TextUtils.isEmpty(jsonConfig)) {
      LogUtils.d("ContractCoinValueManager", "mDataMap json null");
      mDataMap = new HashMap<>();
    } else {
      mDataMap = GsonUtils.getGson().fromJson(jsonConfig, new TypeToken<Map<String, Integer>>() {
      }.getType());
      LogUtils.d("ContractCoinValueManager", "mDataMap not null");
    }
  }
}
