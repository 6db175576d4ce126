/*
 * Process-wide singleton holding per-pair contract rate settings as a list of BaseCoinRateBean,
 * mirrored as JSON in shared preferences. The constructor restores the list from that cache,
 * getCoinRateBean searches it by pair, and setmCConfigBean replaces it, writes it back and
 * notifies every registered Observer. A lookup on an empty list or a missing pair calls
 * requestUpdate before returning null.
 */
package com.velbetix.trade.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.shared.SharedPreferenceUtils;
import com.velbetix.trade.bean.BaseCoinRateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 合约折合比例管理类
 *
 */
public class CoinContractRateManager {
  List<Observer> observerList = new ArrayList<>();

  private List<BaseCoinRateBean> mCConfigBean;

  public static class Factor {
    /**
     * Holder idiom: the instance is built when Factor is first accessed, which happens through
     * getInstance.
     */
    static CoinContractRateManager mInstance = new CoinContractRateManager();

    private Factor() {
    }
  }

  public static CoinContractRateManager getInstance() {
    return Factor.mInstance;
  }

  private final String SHARE_C_COINVALUE = "BaseCoin_Contract_ConfigManager";

  private void update() {
    for (Observer observer : observerList) {
      observer.coinValueUpdate();
    }
  }

  public interface Observer {
    void coinValueUpdate();
  }


  private CoinContractRateManager() {
    String configStr = SharedPreferenceUtils.getString(SHARE_C_COINVALUE, "");
    if (!TextUtils.isEmpty(configStr)) {
      // Stays null when nothing is cached; getCoinRateBean covers that with its empty check.
      mCConfigBean = GsonUtils.getGson().fromJson(configStr, new TypeToken<List<BaseCoinRateBean>>() {
      }.getType());
    }
  }


  private boolean isRequest = false;

  public void requestUpdate(Context context) {
  }

  private String riskLeve = "1";

  public BaseCoinRateBean getCoinRateBean(String pair) {
    if (CollectionUtils.isEmpty(mCConfigBean)) {
      requestUpdate(null);
      return null;
    }
    // Linear scan where the first bean with an equal pair wins; a null pair matches only a bean
    // whose pair is also null.
    for (BaseCoinRateBean bean : mCConfigBean) {
      if (TextUtils.equals(bean.getPair(), pair)) {
        return bean;
      }
    }
    requestUpdate(null);
    return null;
  }

  private BaseRequestModel requestModel;


  public static final String marginRate_def = "0.005";
  public static final String marginRate_init = "0.01";

  public void setmCConfigBean(List<BaseCoinRateBean> mCConfigBean) {
    this.mCConfigBean = mCConfigBean;
    SharedPreferenceUtils.putString(SHARE_C_COINVALUE, GsonUtils.getGson().toJson(mCConfigBean));
    // Observers run after the cache write, so they read the new list.
    update();
  }


}
