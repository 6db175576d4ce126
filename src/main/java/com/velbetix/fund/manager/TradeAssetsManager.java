/*
 * Keeps a single shared cache of trade-account coin balances and publishes it to registered
 * observers. Balances are fetched through MainPresenter.totalAssets, either in the background with
 * retries or on demand with an optional progress dialog. While observers are registered, a push
 * listener under the "assets" key compares each pushed coin with the cache and asks for a refresh
 * when they differ. Logging out cancels any pending fetch, publishes an empty list and removes the
 * push listener.
 */
package com.velbetix.fund.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.MainPresenter;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.manager.BaseManager;
import com.velbetix.lib.model.MainCoinListBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RetryStrategy;
import com.velbetix.lib.network.rx.RxJavaUtils;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.websocketnew.pushmanager.PushALL_ALL_login;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class TradeAssetsManager extends BaseManager<List<MainCoinListBean.Coin>> {
    /**
     * Returns the holder's instance, which the JVM creates on first access to Factor.
     */
    public static TradeAssetsManager getInstance() {
        return Factor.instance;
    }

    /**
     * Push handler registered under "assets"; the same reference is needed in unRetistLoginPush to
     * remove it.
     */
    BaseCallback calCAssets;
    @Override
    public boolean addObserve(BaseCallback<List<MainCoinListBean.Coin>> callback) {
        boolean add = super.addObserve(callback);
        // A successful add that leaves mList with exactly one entry registers the push listener
        // once, rather than once per observer.
        if(add && mList.size() == 1) {
            retistLoginPush();
        }
        return add;
    }

    @Override
    public void loginIn() {
        super.loginIn();
        // With no observers there is no one to notify, so the push listener is left off until an
        // observer arrives.
        if(observeIsEmpty()) {
            return;
        }

        retistLoginPush();
    }

    @Override
    public void loginOut() {
        super.loginOut();
        // Cancels any in-flight fetch so a late response cannot refill the cache after logout.
        RxJavaUtils.dispose(totalAssetsDisposable);
        mData = new ArrayList<>();
        update(mData);
        unRetistLoginPush();
    }

    @Override
    public void removeObserve(BaseCallback<List<MainCoinListBean.Coin>> callback) {
        super.removeObserve(callback);
        if(observeIsEmpty()) {
            unRetistLoginPush();
        }
    }

    private TradeAssetsManager() {
        // Refresh when a pushed coin is unknown or differs from the cached one
        calCAssets = object -> {
            if(mData == null){
                limitRefresh();
                return;
            }
            if(mData.isEmpty()) {
                limitRefresh();
                return;
            }
            MainCoinListBean.Coin data = (MainCoinListBean.Coin) object;
            for (MainCoinListBean.Coin item : mData) {
                if(item.getSymbol().equals(data.getSymbol())){
                    // compareTo ignores scale, so a cached "1.0" and a pushed "1.00" count as
                    // equal and do not trigger a refresh.
                    if(BigDecimalUtils.INSTANCE.getBigDecimalSafe(item.getBalance()).compareTo(BigDecimalUtils.INSTANCE.getBigDecimalSafe(data.getBalance())) != 0) {
                        limitRefresh();
                        return;
                    } else if(BigDecimalUtils.INSTANCE.getBigDecimalSafe(item.getFreeze()).compareTo(BigDecimalUtils.INSTANCE.getBigDecimalSafe(data.getFreeze())) != 0) {
                        limitRefresh();
                        return;
                    } else if(BigDecimalUtils.INSTANCE.getBigDecimalSafe(item.getWithdrawable()).compareTo(BigDecimalUtils.INSTANCE.getBigDecimalSafe(data.getWithdrawable())) != 0) {
                        limitRefresh();
                        return;
                    } else if(item.isCollateral() != data.isCollateral()) {
                        limitRefresh();
                        return;
                    } else if(BigDecimalUtils.INSTANCE.getBigDecimalSafe(item.getDiscount()).compareTo(BigDecimalUtils.INSTANCE.getBigDecimalSafe(data.getDiscount())) != 0) {
                        limitRefresh();
                        return;
                    }
                    // Symbol matched and every field is equal, so the cache is current.
                    return;
                }
            }
            // Reached only when no cached coin has the pushed symbol.
            limitRefresh();
        };
    }
    public void retistLoginPush() {
        PushALL_ALL_login.getInstance().addListener("assets", MainCoinListBean.Coin.class,calCAssets);
    }

    public void unRetistLoginPush() {
        PushALL_ALL_login.getInstance().removeListener("assets",calCAssets);
    }

    @Override
    public void addObserve(Context context, boolean showLoading, LifecycleTransformer<Object> transformer, BaseCallback<List<MainCoinListBean.Coin>> callback) {
        // Checked before the add, so only the first observer registers the push listener.
        if(mList.isEmpty())
            retistLoginPush();
        super.addObserve(context, showLoading, transformer, callback);
    }

    @Override
    public void requestAssets() {
        String account = AccountManager.getInstance().getAccountUserID();
        // Disposing the previous subscription means only the newest request can publish.
        RxJavaUtils.dispose(totalAssetsDisposable);
        totalAssetsDisposable = MainPresenter.INSTANCE.totalAssets(null,8,false).retryWhen(RetryStrategy::frequently)
                .subscribe(mainCoinListBean -> {
                    // The account id is captured before the request; if the user changed while it
                    // ran, null is published instead of the other account's balances.
                    if(account.equals(AccountManager.getInstance().getAccountUserID())) {
                        update(mainCoinListBean.getTradeAssetsData());
                    } else {
                        update(null);
                    }
                }, throwable -> {
                    update(null);
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestAssets(Context context, boolean showLoading, LifecycleTransformer transformer, BaseCallback<List<MainCoinListBean.Coin>> callback, boolean isJumpToAssets) {
        // A non-empty cache is handed to the callback at once; the network fetch still runs only
        // when isJumpToAssets is true, and its result goes through updateExternally rather than
        // this callback.
        if (CollectionUtils.isNotEmpty(mData)) {
            callback.callback(mData);
            if(!isJumpToAssets) return;
        }
        ProgressDialog dialog = null;
        if (showLoading) {
            dialog = new ProgressDialog(context);
            dialog.setCancel(true);
            dialog.show();
        }
        ProgressDialog finalDialog = dialog;
        // Wraps the caller's transformer so the presenter can bind the request to the caller's
        // lifecycle.
        IBaseView iBaseView = new IBaseView() {
            @Override
            public <T> LifecycleTransformer<T> bindLifecycle() {
                return transformer;
            }
        };
        String account = AccountManager.getInstance().getAccountUserID();
        // doFinally dismisses the dialog on success, error or disposal alike.
        MainPresenter.INSTANCE.totalAssets(iBaseView, 8, true).doFinally(() -> {
            if (finalDialog != null) {
                finalDialog.dismiss();
            }
        }).subscribe(mainCoinListBean -> {
            if (account.equals(AccountManager.getInstance().getAccountUserID())) {
                updateExternally(mainCoinListBean.getTradeAssetsData());
            } else {
                updateExternally(null);
            }
        }, throwable -> {
            // Publishes null before the toast so observers stop waiting on a failed fetch.
            updateExternally(null);
            ErrorUtils.onFailureWithToast(throwable);
        });
    }

    /**
     * Lazy holder: the instance is built during class initialisation, which the JVM runs once and
     * thread-safely.
     */
    public static class Factor {
        static TradeAssetsManager instance = new TradeAssetsManager();

        private Factor() {}
    }

}
