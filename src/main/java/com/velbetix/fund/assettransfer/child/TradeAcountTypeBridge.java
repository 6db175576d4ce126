/*
 * Bridge for the trade account. bindData registers it with TradeAssetsManager, which then delivers
 * the coin list through callback, and onDestroy removes that observer. Balance and coin-list
 * queries are answered from each coin's withdrawable amount. getSelectToken builds picker rows
 * only for coins the other bridge accepts, and refresh asks the manager for an update. After a
 * transfer into this account, showGoTradeDialog offers to start trading.
 */
package com.velbetix.fund.assettransfer.child;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velbetix.fund.R;
import com.velbetix.fund.bean.FundsSymbolBean;
import com.velbetix.fund.manager.TradeAssetsManager;
import com.velbetix.fund.widget.GoTradeDialog;
import com.velbetix.lib.common.dialog.BaseDialogUtils;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.dialog.TwoBtnDialog;
import com.velbetix.lib.model.MainCoinListBean;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.TradeUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TradeAcountTypeBridge extends AcountTypeBridge<List<MainCoinListBean.Coin>> {

    public TradeAcountTypeBridge(int acountType, String name) {
        super(acountType, name);
    }

    @Override
    public void callback(List<MainCoinListBean.Coin> data) {
        // Empties the existing list in place instead of replacing it, so coins from an earlier
        // update do not remain.
        clearData();
        for (MainCoinListBean.Coin coin : data) {
            addData(coin);
        }
    }

    public void addData(MainCoinListBean.Coin coin) {
        // The list is created lazily on the first coin, so mData stays null until a callback
        // brings at least one coin.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(coin);
    }

    @Override
    public void bindData(Context context, LifecycleTransformer lifecycle) {
        TradeAssetsManager.getInstance().addObserve(context, false, lifecycle, this);
    }

    @Override
    public void onDestroy() {
        TradeAssetsManager.getInstance().removeObserve(this);
    }

    public void clearData() {
        if (mData != null) {
            mData.clear();
        }
    }

    @Override
    public boolean containsToken(String coinSymbol) {
        // Accepts every symbol, so when this bridge is the source, the other side lists all of its
        // coins.
        return true;
    }

    @Override
    public List<FundsSymbolBean> getSelectToken(AcountTypeBridge mFrom) {
        coinList.clear();
        List<MainCoinListBean.Coin> tokenList = getmData();
        if (tokenList == null) {
            return coinList;
        }

        for (MainCoinListBean.Coin coin : tokenList) {
            // Only coins the source account mFrom accepts are listed. The row balance is the
            // withdrawable amount, and the money value comes from calcuateMoney over withdrawable,
            // total, CNY and USD values.
            if (mFrom.containsToken(coin.getSymbol())) {
                addFundsSymbolBean(coin.getSymbol(), coin.getWithdrawable(), FundsSymbolBean.calcuateMoney(coin.getWithdrawable(), coin.getTotalBalance(), coin.getCNYValue(), coin.getUSDValue()));
            }
        }
        return coinList;
    }

    @Override
    public String getBalance(String coinSymbol) {
        if (CollectionUtils.isEmpty(getmData())) {
            return "0";
        }
        for (MainCoinListBean.Coin coin : getmData()) {
            if (TextUtils.equals(coinSymbol, coin.getSymbol())) {
                // Going through BigDecimal reports any zero form, e.g. "0.00000000", as "0". Any
                // nonzero amount returns the original string, e.g. "1.50" stays "1.50". An
                // unmatched symbol or an empty list gives "0".
                double balance = new BigDecimal(coin.getWithdrawable()).doubleValue();
                return balance == 0 ? "0" : coin.getWithdrawable();
            }
        }
        return "0";
    }

    @Override
    public void refresh() {
        // Asks TradeAssetsManager for an update using delayTime, which is 0.
        TradeAssetsManager.getInstance().updateDelay(delayTime);
    }

    /**
     * 转币成功提示去交易
     */
    @Override
    public void showGoTradeDialog(String coinSymbol, Activity activity) {
        TwoBtnDialog confirmDialog = new TwoBtnDialog(activity)
                .setTitle(activity.getString(R.string.bmf_trade_now_after_transfer))
                .setContentVisible(false)
                .setConfirmText(activity.getString(R.string.bmf_trade_now));
        confirmDialog
                .setCallBack(new BaseDialogUtils.CallBack() {
                    @Override
                    public void ok() {
                        // USDT goes straight to the token trading screen with the pair saved for
                        // token trading; any other coin opens GoTradeDialog for that coin.
                        if (coinSymbol.equals("USDT")) {
                            TradeUtils.toTrade(activity, TradeEnumType.AccountType.TOKEN, TradeUtils.getSelectPair(activity, TradeEnumType.AccountType.TOKEN), true);
                        } else {
                            new GoTradeDialog(activity, coinSymbol).show();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });

        confirmDialog.show();
    }

    @Override
    public String getBiName() {
        // Label for this account kind.
        return "trade";
    }
}
