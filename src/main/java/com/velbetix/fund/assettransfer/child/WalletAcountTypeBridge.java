/*
 * Bridge for the wallet account. It is registered with WalletAssetsManager and uses each coin's
 * balance rather than its withdrawable amount. Coin data arrives through callback, getSelectToken
 * lists the coins the other side accepts, and getBalance reports one symbol's balance.
 * showGoTradeDialog does nothing for this account.
 */
package com.velbetix.fund.assettransfer.child;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velbetix.fund.bean.FundsSymbolBean;
import com.velbetix.fund.manager.WalletAssetsManager;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.model.MainCoinListBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletAcountTypeBridge extends AcountTypeBridge<List<MainCoinListBean.Coin>> {

    public WalletAcountTypeBridge(int acountType, String name) {
        super(acountType, name);
    }

    @Override
    public void callback(List<MainCoinListBean.Coin> data) {
        // Empties the existing list in place before refilling, so coins from the previous update
        // do not remain.
        clearData();
        for (MainCoinListBean.Coin coin : data) {
            addData(coin);
        }
    }

    public void addData(MainCoinListBean.Coin coin) {
        // Creates the list only when the first coin arrives, so mData stays null after callbacks
        // with no coins.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(coin);
    }

    @Override
    public void bindData(Context context, LifecycleTransformer lifecycle) {
        WalletAssetsManager.getInstance().addObserve(context, false, lifecycle, this);
    }

    @Override
    public void onDestroy() {
        WalletAssetsManager.getInstance().removeObserve(this);
    }

    @Override
    public String getBiName() {
        return "wallet";
    }

    public void clearData() {
        if (mData != null) {
            mData.clear();
        }
    }

    @Override
    public boolean containsToken(String coinSymbol) {
        // Accepts every symbol, so any coin of the opposite account is offered when the wallet is
        // the source.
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
            if (mFrom.containsToken(coin.getSymbol())) {
                // Each row shows the full balance, and calcuateMoney gets that balance with total,
                // CNY and USD values.
                addFundsSymbolBean(coin.getSymbol(), coin.getBalance(), FundsSymbolBean.calcuateMoney(coin.getBalance(), coin.getTotalBalance(), coin.getCNYValue(), coin.getUSDValue()));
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
                // Zero in any written form, e.g. "0.000", is reported as "0"; otherwise the
                // original balance string is returned.
                double balance = new BigDecimal(coin.getBalance()).doubleValue();
                return balance == 0 ? "0" : coin.getBalance();
            }
        }
        return "0";
    }

    @Override
    public void refresh() {
        // Asks WalletAssetsManager for an update using delayTime, which is 0.
        WalletAssetsManager.getInstance().updateDelay(delayTime);
    }

    @Override
    public void showGoTradeDialog(String coinSymbol, Activity activity) {

    }
}
