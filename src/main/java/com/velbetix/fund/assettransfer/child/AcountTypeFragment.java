/*
 * Abstract fragment base for one side of a transfer screen. It keeps the coin rows from
 * setViewData, the chosen symbol, and a view type that identifies it to the TransferCallback.
 * setViewData calls updateViewData only the first time non-null data arrives, and clearViewData
 * re-arms that step.
 */
package com.velbetix.fund.assettransfer.child;

import com.velbetix.fund.bean.FundsSymbolBean;
import com.velbetix.lib.base.RxBaseFragment;

import java.util.List;

public abstract class AcountTypeFragment extends RxBaseFragment {

    protected AcountTypeBridge.TransferCallback mCallback;
    protected List<FundsSymbolBean> mData;
    protected String mCoinSymbol;
    public int digit = 8;
    private int viewType;
    /**
     * Makes updateViewData run once per data cycle; only clearViewData sets it back to false.
     */
    boolean hasInitView = false;

    public void clearViewData(){
        mData = null;
        hasInitView = false;
    }

    public abstract void updateViewData();

    public void setBalance(String name, String balance){

    }

    /**
     * 获取币种
     */
    public String getCoinSymbol() {
        return mCoinSymbol;
    }

    public String getPair() {
        return null;
    }
    public void setCallback(AcountTypeBridge.TransferCallback callback) {
        this.mCallback = callback;
    }

    public void setCoinSymbol(String coin) {
        this.mCoinSymbol = coin;
        // Without a callback the symbol is still stored, but nobody is notified.
        if (mCallback != null) {
            mCallback.onCoinSymbol(getViewType(), mCoinSymbol);
        }
    }

    public void setViewData(List<FundsSymbolBean> data) {
        this.mData = data;
        // 仅在首次拿到数据时初始化视图
        if(!hasInitView && data != null){
            hasInitView = true;
            updateViewData();
        }
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
