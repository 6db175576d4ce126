/*
 * Drives the asset transfer screen: it builds the model with a wallet bridge of type 1 and a trade
 * bridge of type 512, picks the starting from and to accounts, and binds both to the view's
 * lifecycle. Bridge data callbacks and fragment callbacks lead into updateAccount and
 * updateCoinAddBalance, which push the selected coin, balance and experience back to the view.
 * User actions such as swapping sides, choosing accounts and submitting an amount update the model
 * first and then the view. transfer builds request parameters from the current pairing and sends
 * them through a lazily created AssetTransferRequest.
 */
package com.velbetix.fund.assettransfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velbetix.fund.R;
import com.velbetix.fund.assettransfer.child.AcountTypeBridge;
import com.velbetix.fund.assettransfer.child.AcountTypeFragment;
import com.velbetix.fund.assettransfer.child.TradeAcountTypeBridge;
import com.velbetix.fund.assettransfer.child.WalletAcountTypeBridge;
import com.velbetix.fund.assettransfer.request.AssetTransferRequest;
import com.velbetix.fund.bean.eventbus.OnAssetsChangedEvent;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.MainCoinListBean;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.HandlerManager;
import com.velbetix.lib.utils.ShenCeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssetTransferPresenter {
    Context mContext;
    AssetTransferView mView;
    private final ShenCeUtils.TrackPage mTrackFromPage,mTrackPage;
    private boolean isLeft;
    private boolean isShowGoTradeDialog;
    AssetTransferModel mModel;
    AssetTransferRequest mAssetTransferRequest;
    AcountTypeBridge.TransferCallback mCallback;

    public AssetTransferPresenter(Context context, AssetTransferView view, int from, int to, String coin, Boolean left,Boolean showGoTradeDialog,ShenCeUtils.TrackPage trackFromPage,ShenCeUtils.TrackPage trackPage) {
        // Fragment callbacks carry their view type, and callbacks from a fragment whose pairing is
        // no longer current are dropped; mModel is only read when the callback fires, after
        // construction.
        mCallback = (index, coin_symbol) -> {
                if (index != getCoinViewType()) {
                return;
                }
                updateCoinAddBalance();
        };
        mContext                       = context;
        mView                          = view;
        this.isLeft                    = left;
        this.isShowGoTradeDialog       = showGoTradeDialog;
        this.mTrackFromPage = trackFromPage;
        this.mTrackPage = trackPage;
        mModel = new AssetTransferModel(mCallback);
        // After the base class handles new data, updateAccount runs for whichever account is the
        // source at that moment, not necessarily this bridge.
        AcountTypeBridge<List<MainCoinListBean.Coin>> walletAcount = new WalletAcountTypeBridge(1,
                BaseApplication.instance.getString(R.string.bmf_wallet_account)) {
            @Override
            public void callback(List<MainCoinListBean.Coin> data) {
                super.callback(data);
                //更新余额的info
                AssetTransferPresenter.this.updateAccount(AssetTransferPresenter.this.getFromAccount().getAccountType());
            }
        };
        mModel.addAccount(walletAcount);
        // Type 512 shares no bit with the wallet's type 1, so their OR is 513 and the masks in
        // updateAccount can tell them apart.
        TradeAcountTypeBridge tradeAcount = new TradeAcountTypeBridge(512,
                BaseApplication.instance.getString(R.string.bmf_trade_account)) {
            @Override
            public void callback(List<MainCoinListBean.Coin> data) {
                super.callback(data);
                AssetTransferPresenter.this.updateAccount(AssetTransferPresenter.this.getFromAccount().getAccountType());
            }
        };
        mModel.addAccount(tradeAcount);

        // Unknown from or to types give null here and are filled in below.
        AcountTypeBridge acountTypeBridgeFrom = mModel.getAccount(from);
        AcountTypeBridge acountTypeBridgeTo = mModel.getAccount(to);
        // Defaults keep the two sides different: from 7 with to 1 becomes trade to wallet, and
        // from 1 with an unknown to becomes wallet to trade.
        if (acountTypeBridgeFrom==null){
            if (acountTypeBridgeTo == walletAcount){
                acountTypeBridgeFrom = tradeAcount;
            }else{
                acountTypeBridgeFrom = walletAcount;
            }
        }
        if (acountTypeBridgeTo==null){
            if (acountTypeBridgeFrom != tradeAcount){
                acountTypeBridgeTo = tradeAcount;
            }else{
                acountTypeBridgeTo = walletAcount;
            }
        }
        // Must come before setCoinSymbol and accountChange, which both need the current fragment.
        mModel.initTransAccount(acountTypeBridgeFrom,acountTypeBridgeTo,left);
        //设置之前的交易对
        mModel.setCoinSymbol(coin);
        accountChange();
        mModel.getAcountFirst().bindData(mContext, mView.bindLifecycle());
        mModel.getAccoOther().bindData(mContext, mView.bindLifecycle());
    }

    private void accountChange() {
        mView.setAccount(mModel.getAcountFirst(), mModel.getAccoOther(), mModel.getCurrentAcountTypeFragment());
        updateCoinAddBalance();
    }

    /**
     * Same value as the model's view type but without null checks, so both accounts must already
     * be set.
     */
    private int getCoinViewType() {
        return mModel.getAccoOther().getAccountType() | mModel.getAcountFirst().getAccountType();
    }

    private boolean isOpenContractAccount() {
        return AccountManager.getInstance().getAccount().isOpenContract();
    }

    private boolean isOpenCreditAccount() {
        return AccountManager.getInstance().getAccount().getOpen_credit_account() == 1;
    }

    private void updateAccount(int accountType) {
        // Fragment data reloads when the changed account is in the current pairing: with pairing
        // 513, account 512 gives 513 & 512 = 512, so the list reloads.
        if ((mModel.getFragmentViewType() & accountType) != 0) {
            mModel.setCurrentAcountTypeFragmentData();
        }
        // Balance text depends only on the source account, so a change to the destination stops
        // here.
        if (accountType != mModel.getFromAccount().getAccountType()) {
            return;
        }
        updateCoinAddBalance();
    }

    private void updateMarginAccount(int accountType) {
        if ((mModel.getFragmentViewType() & accountType) != 0) {
            mModel.setCurrentAcountTypeFragmentData();
        }
        if (accountType != mModel.getFromAccount().getAccountType()) {
            return;
        }
        updateCoinAddBalance();
    }

    public void exchangeAccount() {
        // The model flips first so that the view and updateAccount both see the new source.
        mModel.setFirstViewAtTop(!mModel.isFirstViewAtTop());
        mView.exchangeAccount(mModel.isFirstViewAtTop());
        updateAccount(getFromAccount().getAccountType());
    }

    public AcountTypeBridge getFromAccount() {
        return mModel.getFromAccount();
    }

    public AcountTypeBridge getToAccount() {
        return mModel.getToAccount();
    }

    public void onDestroy() {
        mModel.onDestroy();
    }

    public void setAccountFirst(AcountTypeBridge type) {
        // The outgoing bridge is destroyed before being replaced; setTransAccount then refreshes
        // the new source only if it changed.
        mModel.getAcountFirst().onDestroy();
        mModel.setTransAccount(type, mModel.getAccoOther(), isLeft);
        // The incoming bridge is bound to the view lifecycle before accountChange pushes the new
        // pair to the view.
        type.bindData(mContext, mView.bindLifecycle());
        accountChange();
        mModel.setCurrentAcountTypeFragmentData();
    }

    public void setAccountOther(AcountTypeBridge type) {
        // Mirrors setAccountFirst for the other side.
        mModel.getAccoOther().onDestroy();
        mModel.setTransAccount(mModel.getAcountFirst(), type, isLeft);
        type.bindData(mContext, mView.bindLifecycle());
        accountChange();
        mModel.setCurrentAcountTypeFragmentData();
    }

    public void showChoseDialog() {

        List<AcountTypeBridge> acountTypeList = mModel.getAccountTypeList();
        // The view gets a copy of the account list, and the second argument is the other account's
        // type, not a list position.
        List<AcountTypeBridge> list = new ArrayList<>();
        for (AcountTypeBridge acountTypeBridge : acountTypeList) {
                list.add(acountTypeBridge);
        }
        mView.showChoseDialog(list, mModel.getAccountOther());
    }

    public void showFirstChoseDialog() {
        List<AcountTypeBridge> acountTypeList = mModel.getAccountTypeList();
        List<AcountTypeBridge> list = new ArrayList<>();
        for (AcountTypeBridge acountTypeBridge : acountTypeList) {
            list.add(acountTypeBridge);
        }
        // Passes the first account's type, not a list position, to the view.
        mView.showFirstChoseDialog(list, mModel.getAcountFirst().getAccountType());
    }

    public void transfer(String transfer_money) {
        // Created once and reused; its success callback refreshes both accounts and posts
        // OnAssetsChangedEvent.
        if (mAssetTransferRequest == null) {
            mAssetTransferRequest = new AssetTransferRequest(mContext, mView, map -> {
                mView.transSucc();
                mModel.getFromAccount().refresh();
                mModel.getToAccount().refresh();
                EventBus.getDefault().post(new OnAssetsChangedEvent());

            });
        }

        // Tracking parameters join the two account names with "#" in from#to order.
        HashMap map = new HashMap<>();
        map.put("coin_symbol",mModel.getCoinSymbol());
        map.put("assets_pair",mModel.getFromAccount().getBiName()+"#"+mModel.getToAccount().getBiName());
        map.put("transfer_money",transfer_money);
        ShenCeUtils.trackBtnClick(mTrackFromPage,mTrackPage, ShenCeUtils.TrackBtn.TRANSFER_BTN,map);
        // Pairing 132, types 128 and 4, goes to credit2credit; the side whose type is 4 takes its
        // pair from the current fragment and the other side keeps "*_USDT".
        if (getCoinViewType() == (128 | 4)) {
            String toPair = "*_USDT";
            String fromPair = "*_USDT";
            if (mModel.getFromAccount().getAccountType() == 4) {
                AcountTypeFragment frgment = mModel.getCurrentAcountTypeFragment();
                fromPair = frgment.getPair();
            } else {
                AcountTypeFragment frgment = mModel.getCurrentAcountTypeFragment();
                toPair = frgment.getPair();
            }
            mAssetTransferRequest.credit2credit(fromPair, toPair, mModel.getCoinSymbol(), transfer_money);
            return;
        }
        String pair = "*_USDT";
        // Otherwise the fragment's pair is used only when neither account has bit 128; for wallet
        // and trade, 513 & 128 = 0, so the fragment pair is sent.
        if ((getCoinViewType() & 128) == 0) {
            AcountTypeFragment frgment = mModel.getCurrentAcountTypeFragment();
            pair = frgment.getPair();
        }
        mAssetTransferRequest.accountToAccount(mModel.getFromAccount(), mModel.getToAccount(), mModel.getCoinSymbol(), transfer_money, pair);
    }

    public void updateCoinAddBalance() {
        mView.setCoinSymbol(mModel.getCoinSymbol(), mModel.getBalance());
        mView.setExperienceView(mModel.getCoinSymbol(), getFromAccount().getExperience(mModel.getCoinSymbol()));
        // The fragment balance is set in a later main-thread message, so coin and balance are read
        // again when it runs and reflect the state at that time.
        HandlerManager.getMainHandler().post(() -> {
            mModel.getCurrentAcountTypeFragment()
                    .setBalance(mModel.getCoinSymbol(), DataUtils.formatThousandNoZero(mModel.getBalance(), 8, true));
        });
    }


    /**
     * Main-thread handler; refreshPost refreshes the destination account before the source when
     * run.
     */
    Handler mHandler=new Handler(Looper.getMainLooper());
    Runnable refreshPost = () -> {
        mModel.getToAccount().refresh();
        mModel.getFromAccount().refresh();
    };
}
