/*
 * Holds the state of an asset transfer screen: the available account bridges, the two chosen
 * accounts, which of them is the source, and one cached coin-selection fragment per account
 * pairing. isFirstViewAtTop sets the direction; when true acountFirst is the from account and
 * accoOther the to account, and flipping it swaps the two. The pairing key is the bitwise OR of
 * the two account types, so the same pair in either order shares one fragment. Coin and balance
 * lookups go through currentAcountTypeFragment, so initTransAccount must run before getCoinSymbol
 * or getBalance.
 */
package com.velbetix.fund.assettransfer;

import android.text.TextUtils;

import com.velbetix.fund.assettransfer.child.AcountTypeBridge;
import com.velbetix.fund.assettransfer.child.AcountTypeFragment;
import com.velbetix.fund.assettransfer.child.TransTokenFragment;
import com.velbetix.fund.bean.FundsSymbolBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetTransferModel {
    /**
     * Handed to every fragment built by createCoinView.
     */
    AcountTypeBridge.TransferCallback mCallback;
    /**
     * Starts true, so right after initTransAccount the first account is the source.
     */
    private boolean isFirstViewAtTop = true;

    private final List<AcountTypeBridge> accountTypeList = new ArrayList<>();
    //两个账户
    private AcountTypeBridge acountFirst;
    private AcountTypeBridge accoOther;
    //每种类型view 对应一个fragment
    private Map<Integer, AcountTypeFragment> coinViewMap = new HashMap<>();
    //当前显示的view
    private AcountTypeFragment currentAcountTypeFragment;

    public AssetTransferModel(AcountTypeBridge.TransferCallback callback) {
        mCallback = callback;
    }


    /**
     * Duplicates are not checked; getAccount returns the first bridge with a matching type.
     */
    public void addAccount(AcountTypeBridge accountType) {
        accountTypeList.add(accountType);
    }

    /**
     * @param viewType 当前view的类型
     * @return 根据当前view的类型创建的view
     */
    private AcountTypeFragment createCoinView(int viewType, boolean isLeft) {
        // Every view type gets a TransTokenFragment; instances differ only in view type and
        // callback.
        AcountTypeFragment acountTypeFragment = new TransTokenFragment();
        acountTypeFragment.setCallback(mCallback);
        acountTypeFragment.setViewType(viewType);
        return acountTypeFragment;
    }

    /**
     * Returns the data of the first bridge whose account type is 4, or null when no such bridge is
     * listed.
     */
    private Object getMarginData() {
        for (AcountTypeBridge acountTypeBridge : accountTypeList) {
            if (acountTypeBridge.getAccountType() == 4) {
                return acountTypeBridge.getmData();
            }
        }
        return null;
    }

    public AcountTypeBridge getAccoOther() {
        return accoOther;
    }

    /**
     * Linear search by type; null when no bridge matches, which the presenter relies on to choose
     * defaults.
     */
    public AcountTypeBridge getAccount(int type) {
        for (AcountTypeBridge acountTypeBridge : accountTypeList) {
            if (acountTypeBridge.getAccountType() == type) {
                return acountTypeBridge;
            }
        }
        return null;
    }

    /**
     * Dereferences accoOther directly, so it throws if no other account has been set yet.
     */
    public int getAccountOther() {
        return accoOther.getAccountType();
    }

    public List<AcountTypeBridge> getAccountTypeList() {
        return accountTypeList;
    }

    public AcountTypeBridge getAcountFirst() {
        return acountFirst;
    }

    /**
     * @return 获取选择from 资产的可用资金
     */
    public String getBalance() {
        // Reads the source account's balance for the coin currently selected in the active
        // fragment.
        return getFromAccount().getBalance(getCoinSymbol());
    }

    public String getCoinSymbol() {
        return currentAcountTypeFragment.getCoinSymbol();
    }

    /**
     * @param isLeft 资产在左边还是右边显示
     * @return 当前viewType对应的转账View，没有时创建一个
     */
    public AcountTypeFragment getCoinView(boolean isLeft) {
        //获取当前viewType
        int currentViewType = getFragmentViewType();
        // Cache lookup by pairing key: wallet type 1 with trade type 512 gives 513 whichever side
        // each is on.
        AcountTypeFragment acountTypeFragment = coinViewMap.get(currentViewType);
        if (acountTypeFragment == null) {
            acountTypeFragment = createCoinView(currentViewType, isLeft);
            coinViewMap.put(currentViewType, acountTypeFragment);
        } else {
            acountTypeFragment.setViewType(currentViewType);
        }
        // Also becomes the current fragment, which getCoinSymbol and the presenter's balance
        // updates read later.
        this.currentAcountTypeFragment = acountTypeFragment;
        return acountTypeFragment;
    }

    public AcountTypeFragment getCurrentAcountTypeFragment() {
        return currentAcountTypeFragment;
    }

    /**
     * @return 两个账户类型按位或得到的viewType，用作coinViewMap的key
     */
    public int getFragmentViewType() {
        // Gives 0 until both accounts are set, and a getCoinView call made then would cache a
        // fragment under key 0.
        if (acountFirst != null && accoOther != null) {
            return acountFirst.getAccountType() | accoOther.getAccountType();
        }
        return 0;
    }

    public AcountTypeBridge getFromAccount() {
        return isFirstViewAtTop ? acountFirst : accoOther;
    }

    /**
     * @return 获取用于显示可以交易对的数据
     */
    public List<FundsSymbolBean> getFromAccountData() {
        // Asks the source account which tokens can move to the destination account.
        return getFromAccount().getSelectToken(getToAccount());
    }

    public AcountTypeBridge getToAccount() {
        return !isFirstViewAtTop ? acountFirst : accoOther;
    }

    /**
     * @param isLeft       资产在左边还是右边显示
     */
    public void initTransAccount(AcountTypeBridge fromAccount, AcountTypeBridge otherAccount, boolean isLeft) {
        // Both accounts are set before getCoinView because the view type is derived from them.
        setAccountOther(otherAccount);
        setAcountFirst(fromAccount);
        currentAcountTypeFragment = getCoinView(isLeft);
    }

    public boolean isFirstViewAtTop() {
        return isFirstViewAtTop;
    }

    public void onDestroy() {
        // Each bridge is destroyed and the list emptied, so later getAccount calls return null.
        for (AcountTypeBridge acountTypeBridge : accountTypeList) {
            acountTypeBridge.onDestroy();
        }
        accountTypeList.clear();
    }

    public void setAccountOther(AcountTypeBridge accoOther) {
        this.accoOther = accoOther;
    }

    public void setAcountFirst(AcountTypeBridge acountFirst) {
        this.acountFirst = acountFirst;
    }

    public void setCoinSymbol(String coin) {
        // Null or empty coins are ignored, leaving the fragment's current symbol in place.
        if (TextUtils.isEmpty(coin)) {
            return;
        }
        if (currentAcountTypeFragment != null) {
            currentAcountTypeFragment.setCoinSymbol(coin);
        }
    }

    public void setCurrentAcountTypeFragmentData() {
        List<FundsSymbolBean> data = null;
        try {
            // Any exception while building the list is printed, and the fragment then receives
            // null data.
            data = getFromAccountData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentAcountTypeFragment != null) {
            currentAcountTypeFragment.setViewData(data);
        }
    }

    public void setFirstViewAtTop(boolean firstViewAtTop) {
        // The source is compared by reference before and after the flip; it is refreshed only when
        // a different bridge becomes the source.
        AcountTypeBridge oldFromAccount = getFromAccount();
        this.isFirstViewAtTop = firstViewAtTop;
        AcountTypeBridge newFromAccount = getFromAccount();
        if (oldFromAccount != newFromAccount) {
            newFromAccount.refresh();
        }
    }

    /**
     * @param isLeft      资产在左边还是右边显示
     */
    public void setTransAccount(AcountTypeBridge acountFirst, AcountTypeBridge accoOther, boolean isLeft) {
        // Captured before replacing the accounts so that the new source is refreshed only if it is
        // a different object.
        AcountTypeBridge oldFromAccount = getFromAccount();
        setAcountFirst(acountFirst);
        setAccountOther(accoOther);
        AcountTypeBridge newFromAccount = getFromAccount();
        if (oldFromAccount != newFromAccount) {
            newFromAccount.refresh();
        }
        currentAcountTypeFragment = getCoinView(isLeft);
        // The fragment for the new pairing may be a cached one, so its old data is cleared before
        // fresh data arrives.
        currentAcountTypeFragment.clearViewData();
    }
}
