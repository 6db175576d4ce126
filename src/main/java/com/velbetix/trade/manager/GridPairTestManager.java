/*
 * Singleton that finds a GridTestBean for a coin and currency pair, answering from a list cached
 * in shared preferences and refreshing that list from the network. getValue stores the caller's
 * callback and pair, requests a refresh when more than four hours have passed since the last
 * request, and answers at once if "coin_currency" is in the list; otherwise the answer comes after
 * the refresh, when setmContractVlueBean saves the new list and calls the stored callback for the
 * stored pair.
 */
package com.velbetix.trade.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.LogUtils;
import com.velbetix.lib.model.BaseModelBeanV1;
import com.velbetix.lib.network.NetCallbackSimple;
import com.velbetix.lib.network.net.NetConfigKt;
import com.velbetix.lib.shared.SharedPreferenceUtils;
import com.velbetix.trade.spot.bean.GridTestBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class GridPairTestManager {

  public static class Factor {
    static GridPairTestManager mInstance = new GridPairTestManager();

    private Factor() {
    }
  }

  public static GridPairTestManager getInstance() {
    return Factor.mInstance;
  }

  private List<GridTestBean> mDataMap;
  private final String SHARE_C_COINVALUE = "grid_pair_data_Manager_test";
  private long requestTime = 0;


  public void getValue(String pair, String currency, BaseCallback<GridTestBean> callback) {
    // Only one callback and pair are kept; a later getValue before the reply arrives replaces
    // them.
    this.mCallback = callback;
    this.mCoin = pair;
    this.mCurrency = currency;
    // 4 * 60 * 60 * 1000 = 14,400,000 ms; with requestTime at 0 the first call requests, and a
    // cached hit may then be answered twice, once now and once after the refresh.
    if (System.currentTimeMillis() - requestTime > 4 * 60 * 60 * 1000)
      requestUpdate(null);
    String rpair = pair + "_" + currency;
    for (GridTestBean bean : mDataMap) {
      if (TextUtils.equals(bean.getPair(), rpair)) {
        mCallback.callback(bean);
        return;
      }
    }
    requestUpdate(null);
  }

  BaseRequestModel requestModel;
  BaseCallback<GridTestBean> mCallback;
  String mCoin, mCurrency;

  public void requestUpdate(Context context) {
    // Built once with the first context given; getValue passes null.
    if (requestModel == null) {
      requestModel = NetConfigKt.getGridSuportTest().build(context, new TypeToken<List<GridTestBean>>() {
      }.getType());
    }
    requestTime = System.currentTimeMillis();
    requestModel.request(new NetCallbackSimple<List<GridTestBean>>() {
      @Override
      public LifecycleTransformer bindLifecycle() {
        return null;
      }

      @Override
      public boolean onFail(ResponseError responseError) {

        // On failure nothing is updated, so the old list and callback stay.
        return true;
      }

      @Override
      public void onSuc(BaseModelBeanV1.ResultBeanX<List<GridTestBean>> response) {

        setmContractVlueBean(response.getResult());
      }
    });
  }

  public void setmContractVlueBean(List<GridTestBean> bean) {
    // A null result keeps the previous list.
    if (bean == null)
      return;

    mDataMap = bean;
    String config = GsonUtils.getGson().toJson(mDataMap);
    LogUtils.d("ContractCoinValueManager", config);
    SharedPreferenceUtils.putString(SHARE_C_COINVALUE, config);
    if (mCallback != null) {
      String pair = mCoin + "_" + mCurrency;
      for (GridTestBean bean1 : mDataMap) {
        if (TextUtils.equals(bean1.getPair(), pair)) {
          mCallback.callback(bean1);
          break;
        }
      }
    }
  }


  private GridPairTestManager() {
    String jsonConfig = SharedPreferenceUtils.getString(SHARE_C_COINVALUE, "");
    if (TextUtils.isEmpty(jsonConfig)) {
      LogUtils.d("GridPairTestManager", "mDataMap json null");
      mDataMap = new ArrayList<>();
    } else {
      mDataMap = GsonUtils.getGson().fromJson(jsonConfig, new TypeToken<List<GridTestBean>>() {
      }.getType());
      LogUtils.d("GridPairTestManager", "mDataMap not null");
    }
  }
}
