/*
 * Declares the fund module's entry points, reached through the component router. The
 * ASSETS_MANAGER_* constants, 0 to 8, name account and bill kinds. getAssetsManager and
 * getBillFragment take int type arguments. The TYPE_* request codes mark why the coin selection
 * page was opened: recharge, reselect, withdraw or bill. The remaining methods open recharge,
 * withdraw, transfer, detail, report and private-bank screens, hand out fund Fragments, and fetch
 * the transfer-out limit as an Observable.
 */
package com.velbetix.lib.component.fund;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.common.component.router.IComponentService;
import com.velbetix.lib.manager.BaseManager;
import com.velbetix.lib.utils.ShenCeUtils;

import io.reactivex.Observable;

public interface FundService extends IComponentService {

    /** 账单筛选类型 - 全部账单 */
    int ASSETS_MANAGER_BILL_ALL = 0;
    /**合约*/
    int ASSETS_MANAGER_CONTRACT = 1;
    /** 资金账户 */
    int ASSETS_MANAGER_WALLET = 2;
    /** 币币账户 */
    int ASSETS_MANAGER_TOKEN = 3;
    /** 杠杆 */
    int ASSETS_MANAGER_MARGIN = 4;
    /** 全仓 */
    int ASSETS_MANAGER_MARGIN_CROSS = 5;

    /** 合约统一保证金账户标识 */
    int ASSETS_CONTRACT_BASE_COIN = 6;

    /** 交割合约账户 */
    int ASSETS_MANAGER_DELIVERY_CONTRACT = 7;
    /** 交易账户 */
    int ASSETS_MANAGER_TRADE = 8;

    /** 从 币种选择页面   充值 的 跳转标识 */
    int TYPE_RECHARGE = 1231;

    /** 从 币种选择页面   重选币种  的 跳转标识  ,  现在 币币账户 点击重选， 永续合约账户点击重选 都传此值 */
    int TYPE_RECHARGE_RESELECT_COIN = 1120;
    /** 从币种选择页面   提现 的  跳转标识 */
    int TYPE_WITHDRAW = 1331;
    /** 从币种选择页面   查看账单 的 跳转标识 */
    int TYPE_BILL = 1110;

    /**
     * Opens the trade assets screen for the given Context.
     */
    void startTradeAssetsActivity(Context context);

    /**
     * Recharge overload with a tracking page, a coin code and an extra int index.
     */
    void startRechargeActivity(Context context, ShenCeUtils.TrackPage trackPage, String coinCode, int index);

    /**
     * Recharge overload without tracking; the int here is named transferType.
     */
    void startRechargeActivity(Context context, String coinCode,int transferType);

    void startRechargeActivity(Context context, String coinCode);

    /**
     * startAssetTransferActivityNew has six overloads in this interface. They combine fromType,
     * toType or coin code, currency pair, a checkContract flag and a tracking page, so pick the
     * one that matches the arguments the caller has.
     */
    void startAssetTransferActivityNew(Context context, int fromType, int toType, String currencyPair, ShenCeUtils.TrackPage trackPage);

    void startAssetTransferActivityNew(Context context, int fromType, String coinCode, ShenCeUtils.TrackPage trackPage);

    void startAssetTransferActivityNew(Context context, int fromType, String coinCode);

    void startAssetTransferActivityNew(Context context, int fromType, String coinCode,boolean checkContract);

    void startAssetTransferActivityNew(Context context, int fromType, String coinCode,boolean checkContract, ShenCeUtils.TrackPage trackPage);

    /**
     * The ShenCeUtils.TrackPage argument names the calling page.
     */
    void startWithdraw(Context context, ShenCeUtils.TrackPage trackPage);

    /** 获取 活期资金账户转出最大可用金额 **/
    Observable<String> getTransferOutDailyLimit();

    void startRechargeActivity(Context context, ShenCeUtils.TrackPage page, String coinCode);

    void startRechargeCoinOptionActivityForRecharge(Context context, ShenCeUtils.TrackPage page);

    void startRiskWarning(Context context);

    /**
     * Takes a RxBaseFragment instead of a Context, so the result is delivered to that fragment
     * under requestCode.
     */
    void startROWCoinOptionActivityForResult(RxBaseFragment fragment, int resultTypeKey, String defaultCoinCode, int requestCode);

    void startAssetTransferActivityNew(Context context, int fromType, int toType, String currencyPair);

    /**
     * Differs from the startAssetTransferActivityNew overloads only by name and its final boolean.
     */
    void startAssetTransferActivityNew2(Context context, int fromType, String currencyPair, boolean isMfd);

    /**
     * Opens a details screen identified by coin code, an int type and a transaction id string.
     */
    void startRWDetailsActivity(Context context, String coinCode,int type, String txID);

    Fragment getFundFragment();

    /**
     * May return null; the empty implementation returns null for every input.
     */
    RxBaseFragment getBillFragment(int type, String coinCode);

    void startPBankProductDetailActivity(Context context, String productId);

    /**
     * Returns a BaseManager for the given assetsType; callers must allow for null.
     */
    BaseManager getAssetsManager(int assetsType);

    void startAssetsReportActivity(Context context);

    /**
     * productType picks which private bank product type to open.
     */
    void startPrivateBank(Context context, int productType);
}
