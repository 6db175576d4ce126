/*
 * Keeps a single shared cache of wallet-account coin balances and publishes it to registered
 * observers, filled through MainPresenter.totalAssets. requestAssets() fetches in the background
 * with retries, while the overload can serve the cache at once and show a progress dialog during a
 * fresh fetch. Both drop a response if the logged-in account changed while it was in flight.
 * Unlike the trade cache, it has no push listener.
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
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class WalletAssetsManager extends BaseManager<List<MainCoinListBean.Coin>>{
    public static WalletAssetsManager getInstance() {
        return Factor.instance;
    }

    private WalletAssetsManager() {
    }

    @Override
    public void loginOut() {
        super.loginOut();
        // Cancels a pending fetch so it cannot repopulate the cache after logout, then publishes
        // an empty list.
        RxJavaUtils.dispose(totalAssetsDisposable);
        mData = new ArrayList<>();
        update(mData);
    }

    @Override
    public void requestAssets() {
        String account = AccountManager.getInstance().getAccountUserID();
        // Only the latest background request stays subscribed, so an older response cannot
        // overwrite a newer one.
        RxJavaUtils.dispose(totalAssetsDisposable);
        totalAssetsDisposable = MainPresenter.INSTANCE.totalAssets(null,2,false).retryWhen(RetryStrategy::frequently)
                .subscribe(mainCoinListBean -> {
                    // Compares the account id captured before the call with the current one; on a
                    // mismatch null is published.
                    if(account.equals(AccountManager.getInstance().getAccountUserID())) {
                        update(mainCoinListBean.getWalletAssetsData());
                    } else {
                        update(null);
                    }
                }, throwable -> {
                    update(null);
                });
    }
    @SuppressLint("CheckResult")
    @Override
    public void requestAssets(Context context, boolean showLoading, LifecycleTransformer transformer, BaseCallback callback, boolean isJumpToAssets) {
        // Serves a non-empty cache immediately; the fetch goes ahead only when isJumpToAssets is
        // set.
        if(CollectionUtils.isNotEmpty(mData)) {
            callback.callback(mData);
            if(!isJumpToAssets) return;
        }
        ProgressDialog dialog = null;
        if(showLoading){
            dialog = new ProgressDialog(context);
            dialog.setCancel(true);
            dialog.show();
        }
        ProgressDialog finalDialog = dialog;
        IBaseView iBaseView = new IBaseView() {
            @Override
            public <T> LifecycleTransformer<T> bindLifecycle() {
                return transformer;
            }
        };
        String account = AccountManager.getInstance().getAccountUserID();
        // The dialog, when shown, is dismissed in doFinally whether the call succeeds, fails or is
        // disposed.
        MainPresenter.INSTANCE.totalAssets(iBaseView,2, true).doFinally(() -> {
            if (finalDialog != null) finalDialog.dismiss();
        }).subscribe(mainCoinListBean -> {
            if(account.equals(AccountManager.getInstance().getAccountUserID())) {
                updateExternally(mainCoinListBean.getWalletAssetsData());
            } else {
                updateExternally(null);
            }
        }, throwable -> {
            // Failure publishes null and shows a toast with the error.
            updateExternally(null);
            ErrorUtils.onFailureWithToast(throwable);
        });
    }

    /**
     * Lazy holder: the instance is built once, when getInstance first touches Factor.
     */
    public static class Factor {
        static WalletAssetsManager instance = new WalletAssetsManager();

        private Factor() {}
    }
}
