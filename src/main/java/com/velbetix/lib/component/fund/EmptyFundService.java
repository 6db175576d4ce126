/*
 * Implements FundService with no fund behavior. Most methods return silently, and a few show the
 * short toast "没有添加FundService" (FundService not added) through BaseApplication.instance. The
 * getters return null, apart from getFundFragment, which builds a new empty Fragment. Callers of
 * getAssetsManager, getBillFragment and getTransferOutDailyLimit must therefore handle null.
 */
package com.velbetix.lib.component.fund;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.manager.BaseManager;
import com.velbetix.lib.utils.ShenCeUtils;

import io.reactivex.Observable;

/**
 * @Desc 当业务模块未加入编译时，使用这样一个空的组件
 */
public class EmptyFundService implements FundService {


    @Override
    public BaseManager getAssetsManager(int assetsType) {
        // null comes back for every assetsType, including each ASSETS_MANAGER_* value in
        // FundService.
        return null;
    }

    @Override
    public Fragment getFundFragment() {
        // A new Fragment is built on each call, unlike getBillFragment, which returns null.
        return new Fragment();
    }

    @Override
    public RxBaseFragment getBillFragment(int subtypeInt, String coinCode) {
        // null for any type and coin code.
        return null;
    }

    @Override
    public void startTradeAssetsActivity(Context context) {

    }

    @Override
    public void startRechargeActivity(Context context, ShenCeUtils.TrackPage trackPage, String coinCode) {

    }

    @Override
    public void startRechargeActivity(Context context, String coinCode) {

    }

    @Override
    public void startRechargeActivity(Context context, String coinCode,int chainId) {

    }

    @Override
    public void startRechargeActivity(Context context, ShenCeUtils.TrackPage page, String coinCode,int chainId) {

    }

    @Override
    public void startRechargeCoinOptionActivityForRecharge(Context context, ShenCeUtils.TrackPage trackPage) {

    }

    /**
     * Toasts, while the startRechargeActivity overloads above stay silent.
     */
    @Override
    public void startWithdraw(Context context, ShenCeUtils.TrackPage trackPage) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加FundService");
    }

    @Override
    public void startRiskWarning(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加FundService");
    }

    @Override
    public void startROWCoinOptionActivityForResult(RxBaseFragment baseFragment, int type, String defaultCoin, int requestCode) {

    }

    /**
     * This four-argument overload toasts, but the overload at the next-but-one method, which adds
     * a TrackPage, does not, so behavior depends on which overload is called.
     */
    @Override
    public void startAssetTransferActivityNew(Context context, int fromType, int toType, String currencyPair) {
      ToastUtils.showShort(BaseApplication.instance, "没有添加FundService");
    }

    @Override
    public void startAssetTransferActivityNew2(Context context, int fromType, String coinCode, boolean checkContract) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加FundService");
    }

    /**
     * Silent, with no toast.
     */
    @Override
    public void startAssetTransferActivityNew(Context context, int fromType, int toType, String currencyPair, ShenCeUtils.TrackPage trackPage) {

    }

    @Override
    public void startAssetTransferActivityNew(Context context, int fromType, String coinCode, ShenCeUtils.TrackPage trackPage) {

    }

    @Override
    public void startRWDetailsActivity(Context context, String coinCode,int chainType, String txID) {

    }

    /**
     * Toasts; the overloads that add checkContract and a TrackPage below it stay silent.
     */
    @Override
    public void startAssetTransferActivityNew(Context context, int fromType, String coinCode) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加FundService");
    }

    @Override
    public void startAssetTransferActivityNew(Context context, int fromType, String coinCode, boolean checkContract) {

    }

    @Override
    public void startAssetTransferActivityNew(Context context, int fromType, String coinCode, boolean checkContract, ShenCeUtils.TrackPage trackPage) {

    }

    @Override
    public Observable<String> getTransferOutDailyLimit() {
        // null instead of an Observable; chaining an operator on it throws NullPointerException.
        return null;
    }

    @Override
    public void startPBankProductDetailActivity(Context context, String productId) {

    }

    @Override
    public void startAssetsReportActivity(Context context) {

    }

    @Override
    public void startPrivateBank(Context context, int productType) {
        // The toast is the only effect; productType is ignored.
        ToastUtils.showShort(BaseApplication.instance, "没有添加FundService");
    }
}
