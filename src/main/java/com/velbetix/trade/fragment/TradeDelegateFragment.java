/*
 * Abstract base for spot and contract trading screens that keeps the registered pair, forwards
 * user events to an externally set callback and offers shared helpers for a progress dialog,
 * toasts, a cached price animation and fiat price text. Subclasses raise events through click or
 * callBack with a type such as click_type_limit. Several hooks have empty bodies for subclasses to
 * override.
 */
package com.velbetix.trade.fragment;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.utils.CurrencyUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.CallbackBean;

import java.util.Map;

/**
 * 现货/合约 交易界面抽象类，分别实现其业务逻辑
 *
 */
public abstract class TradeDelegateFragment extends RxBaseFragment {
  protected String mSymbol;
  protected String mCurrency;

  protected Map<String, Object> tradeParamMap;
  protected ProgressDialog mProgressDialog;

  //事件 type 定义
  protected final static int click_type_limit = 0x100;
  protected final static int click_type_plan = 0x300;

  //交易数据回调给外接
  protected CallbackBean mCallbackBean;

  public void callBack(int type, Object obj) {
    click(type, obj);
  }


  /**
   * Does nothing when no callback is set; one CallbackBean is overwritten on every event, so a
   * receiver that keeps it sees later values.
   */
  public void click(int type, Object obj) {
    if (mBaseCallback == null)
      return;
    if (mCallbackBean == null)
      mCallbackBean = new CallbackBean();
    mCallbackBean.type = type;
    mCallbackBean.obj = obj;
    mBaseCallback.callback(mCallbackBean);
  }


  private BaseCallback<CallbackBean> mBaseCallback;
  BaseCallback mCallback;

  public BaseCallback<CallbackBean> getmBaseCallback() {
    return mBaseCallback;
  }

  public void setmBaseCallback(BaseCallback<CallbackBean> mBaseCallback) {
    this.mBaseCallback = mBaseCallback;
  }

  public void registPair(String symbol, String currency) {
    mSymbol = symbol;
    mCurrency = currency;
  }

  public String getmSymbol() {
    return mSymbol;
  }

  public String getmCurrency() {
    return mCurrency;
  }

  public void setEditPriceText(String price) {

  }


  Animation mAnimation;

  public Animation getCusAnima() {
    // Loaded on first use and cached, so later calls return the same Animation.
    if (mAnimation == null) {
      mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.c_price_amount_anim);
    }
    return mAnimation;
  }

  public void updateTickerPrice(String price) {

  }

  public boolean tradeRequst(Map<String, Object> params) {
    // Records the parameters for subclasses and returns false; the base sends no request.
    tradeParamMap = params;
    return false;
  }

  public void setDigit(int digit) {

  }


  public void showProgressDialog() {
    // Created once, made non-cancelable and reused by later calls.
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(getContext());
      mProgressDialog.setCancel(false);
    }
    mProgressDialog.show();
  }


  public void dismissProgressDialog() {
    if (mProgressDialog != null)
      mProgressDialog.dismiss();
  }

  public void showToast(int id) {
    showToast(getString(id));
  }

  public void showToast(String msg) {
    toastShort(getContext(), msg);
  }


  private final String money_Flag = "≈ %1$s ";

  public String transToMoneyPrcie(String moneyPrcie) {
    // Empty or null input becomes "0"; e.g. if conversion yields 7.10 and the currency name is
    // CNY, the result is "≈ 7.10 CNY".
    String transPrice = TextUtils.isEmpty(moneyPrcie) ? "0" : moneyPrcie;
    transPrice = CurrencyUtils.getRoteMoneyFromUSD(transPrice);
    transPrice = String.format(money_Flag, transPrice);
    transPrice += CurrencyUtils.getName();
    return transPrice;
  }


}
