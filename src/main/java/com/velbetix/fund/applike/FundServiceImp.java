/*
 * Implements FundService by handing calls on to the fund module's activities, dialogs, fragments,
 * managers and presenters. Most methods are one-line launches through a static or Companion start
 * method, passing their arguments through unchanged. The asset-transfer overloads all end in
 * AssetTransferDialog start variants, and the shorter overloads fill in TrackPage.UNKNOWN_PAGE and
 * delegate to the longer ones. getAssetsManager maps an account type number onto one of two
 * singleton managers.
 */
package com.velbetix.fund.applike;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velbetix.fund.analysis.assets_report.AssetsReportActivity;
import com.velbetix.fund.assets.AssetsFragment;
import com.velbetix.fund.assets.trade.TradeAssetsActivity;
import com.velbetix.fund.assettransfer.AssetTransferDialog;
import com.velbetix.fund.bill.v2.BillV2Fragment;
import com.velbetix.fund.manager.TradeAssetsManager;
import com.velbetix.fund.manager.WalletAssetsManager;
import com.velbetix.fund.recharge.RechargeActivity;
import com.velbetix.fund.recharge_choose.RechargeCoinOptionActivity;
import com.velbetix.fund.rwdetail.RWDetailsActivity;
import com.velbetix.fund.withdraw.WithdrawPresenter;
import com.velbetix.fund.withdraw_choose.WithdrawCoinOptionActivity;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.component.fund.FundService;
import com.velbetix.lib.manager.BaseManager;
import com.velbetix.lib.utils.ShenCeUtils;

import io.reactivex.Observable;

public class FundServiceImp implements FundService {

    @Override
    public Fragment getFundFragment() {
        // A new AssetsFragment is built on every call; nothing is cached here.
        return new AssetsFragment();
    }

    @Override
    public void startWithdraw(Context context, ShenCeUtils.TrackPage trackPage) {
       WithdrawCoinOptionActivity.Companion.start(context, trackPage);
    }

    @Override
    public BaseManager getAssetsManager(int accountType) {
        // Types 1 and 3 through 8 share the trade manager and type 2 gets the wallet manager; for
        // example 5 yields TradeAssetsManager.getInstance(), while 0 or 9 match no case.
        switch (accountType){
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return TradeAssetsManager.getInstance();
            case 2:
                return WalletAssetsManager.getInstance();
        }
        // Any type not listed gives null, so callers must check the result before using it.
        return null;
    }

    @Override
    public void startRWDetailsActivity(@NonNull Context context, String coinSymbol, int from, String tag) {
        RWDetailsActivity.Companion.start(context, coinSymbol, from, tag);
    }

    @Override
    public void startRechargeActivity(@NonNull Context context, String coin) {
        RechargeActivity.start(context, coin);
    }


    @Override
    public void startTradeAssetsActivity(@NonNull Context context) {
        TradeAssetsActivity.Companion.start(context);
    }

    @Override
    public void startRechargeCoinOptionActivityForRecharge(@NonNull Context context, ShenCeUtils.TrackPage trackPage) {
        RechargeCoinOptionActivity.startForRecharge(context, trackPage);
    }


    @Override
    public void startROWCoinOptionActivityForResult(@NonNull RxBaseFragment fragment, int resultTypeKey, String defaultCoinCode,int requestCode) {
        // Fragment, result key, default coin and request code go through unchanged, with a fixed
        // true added as the final argument.
        RechargeCoinOptionActivity.startForResult(fragment, resultTypeKey, defaultCoinCode,requestCode, true);
    }

    @Override
    public Observable<String> getTransferOutDailyLimit() {
        // Hands back WithdrawPresenter's static observable directly, without subscribing to it
        // here.
        return WithdrawPresenter.transferOutDailyLimit();
    }

    @Override
    public void startPBankProductDetailActivity(@NonNull Context context, String symbol) {
    }

    @Override
    public void startRiskWarning(@NonNull Context context) {
    }

    @Override
    public void startPrivateBank(@NonNull Context context,int a) {
    }

    @Override
    public void startRechargeActivity(@NonNull Context context, String type, int from) {
       RechargeActivity.start(context,type,from);
    }

    @Override
    public void startRechargeActivity(@NonNull Context context, ShenCeUtils.TrackPage trackPage, String coin) {
        RechargeActivity.start(context,trackPage,coin);
    }

    @Override
    public void startAssetTransferActivityNew(Context context, int accountType_from, String coin,
                                              ShenCeUtils.TrackPage trackPage) {
        // TextUtils.isEmpty is true for both null and "", and either way the dialog is opened
        // through the start overload that takes no coin.
        if (TextUtils.isEmpty(coin)){
            AssetTransferDialog.Companion.start(context,accountType_from,trackPage);
        }else{
            AssetTransferDialog.Companion.start(context,accountType_from,coin,trackPage);
        }
    }

    @Override
    public void startAssetTransferActivityNew(Context context, int accountType_from, String coin, boolean isLeft,
                                              ShenCeUtils.TrackPage trackPage) {
        // Branches on coin exactly like the four-argument overload above.
        if (TextUtils.isEmpty(coin)){
            AssetTransferDialog.Companion.start(context,accountType_from,trackPage);
        }else{
            AssetTransferDialog.Companion.start(context,accountType_from,coin,trackPage);
        }
    }

    @Override
    public void startAssetTransferActivityNew2(Context context, int accountType_from, String coin, boolean isLeft) {
        // This overload passes isLeft on to the dialog, always reports TrackPage.UNKNOWN_PAGE, and
        // passes coin through even when it is empty.
        AssetTransferDialog.Companion.start(context,1,accountType_from,coin,isLeft,ShenCeUtils.TrackPage.UNKNOWN_PAGE);
    }

    @Override
    public void startRechargeActivity(@NonNull Context context, ShenCeUtils.TrackPage trackPage, String coin, int type) {
        RechargeActivity.start(context,trackPage,coin,type);
    }

    @Override
    public void startAssetTransferActivityNew(@NonNull Context context, int accountTypeFrom, int accountTypeTo, String coinSymbol,
                                              ShenCeUtils.TrackPage trackPage) {
        // The @NonNull annotation is not enforced at run time, so a null context is checked and
        // the call returns without opening anything.
        if(context==null){
            return;
        }
        // A null coin becomes an empty string so the dialog always receives a non-null symbol.
        if(coinSymbol==null){
            coinSymbol = "";
        }
        AssetTransferDialog.Companion.start(context,accountTypeFrom,accountTypeTo,coinSymbol,trackPage);
    }

    @Override
    public void startAssetTransferActivityNew(Context context, int accountType_from, String coin) {
        // Delegates with TrackPage.UNKNOWN_PAGE, reusing the empty-coin branching of the tracked
        // overload.
        startAssetTransferActivityNew(context,accountType_from,coin,ShenCeUtils.TrackPage.UNKNOWN_PAGE);
    }

    @Override
    public void startAssetTransferActivityNew(Context context, int accountType_from, String coin, boolean isLeft) {
        // Delegates with TrackPage.UNKNOWN_PAGE to the overload that also takes isLeft.
        startAssetTransferActivityNew(context,accountType_from,coin,isLeft,ShenCeUtils.TrackPage.UNKNOWN_PAGE);
    }

    @Override
    public void startAssetTransferActivityNew(Context context, int accountTypeFrom, int accountTypeTo, String coinSymbol) {
        // Delegates with TrackPage.UNKNOWN_PAGE, so the null-context and null-coin handling above
        // still applies.
        startAssetTransferActivityNew(context,accountTypeFrom,accountTypeTo,coinSymbol,ShenCeUtils.TrackPage.UNKNOWN_PAGE);
    }

    @Override
    public RxBaseFragment getBillFragment(int type,String symbol){
        // Builds a new bill fragment on each call from the given type and symbol.
        return BillV2Fragment.Companion.newInstance(type, symbol);
    }

    @Override
    public void startAssetsReportActivity(Context context) {
        AssetsReportActivity.Companion.start(context);
    }
}
