/*
 * Builds the request for a margin account's pending-order list and passes it to the current list
 * model on refresh and on load-more. It also splits the chosen pair into coin and currency for
 * display. The constructor seeds the current param bean's account type, and setParam copies that
 * into every request, so both request paths depend on that seeding.
 */
package com.velbetix.trade.activity.pend.model;

import android.content.Context;
import android.text.TextUtils;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.OrderHistoryListActivity;
import com.velbetix.trade.activity.pend.BasePendModel;
import com.velbetix.trade.activity.pend.IPendHistoryView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MarginPendPresenter extends AbsMarginPendPresenter{
    /**
     * Copies the margin account type from the newly set-up param bean into the current one,
     * because setParam reads the account type only from mCurPendParamBean.
     */
    public MarginPendPresenter(Context context, IPendHistoryView pendeAccountPage, TradeEnumType.AccountType account_type_margin) {
        super(context, pendeAccountPage, account_type_margin);
        mPendParamBean.iniMarginAccount();
        mCurPendParamBean.setMAccountType(mPendParamBean.getMAccountType());
    }

    /**
     * Fills mPendRequestParamBean from the current account type and list model. A token account,
     * or any model type other than 8, passes the model type through unchanged. Type 8 on any other
     * account is remapped: cross margin sends 8, isolated margin sends 7, and everything else
     * sends 15.
     */
    private void setParam() {
        mPendRequestParamBean.setmAccountType(mCurPendParamBean.getMAccountType().getType());

        if (TradeEnumType.AccountType.TOKEN.getFlag() == mPendRequestParamBean.getmAccountType()) {
            //委托当前类型
            mPendRequestParamBean.setOrder_type(mBasePendModel.getType());
        }else if(8 != mBasePendModel.getType()){
            mPendRequestParamBean.setOrder_type(mBasePendModel.getType());
        }else {
            if (TradeEnumType.AccountType.isMarginCross(mPendRequestParamBean.getmAccountType())) {
                mPendRequestParamBean.setOrder_type(8);
            }else if (TradeEnumType.AccountType.isMarginIsolated(mPendRequestParamBean.getmAccountType())) {
                mPendRequestParamBean.setOrder_type(7);
            }else {
                mPendRequestParamBean.setOrder_type(15);
            }
        }
    }

    @Override
    public void init(MultiItemTypeAdapter pendAdapter, int emptyViewId, String emptyText) {
        pendAdapter.addItemViewDelegate(new ItemDelagateTokenCondition(mContext));//条件单
        for (BasePendModel model : mPendTypeList){
            model.init(pendAdapter);
        }
        super.init(pendAdapter, emptyViewId, emptyText);
    }

    @Override
    public void onRefres() {
        setParam();
        mBasePendModel.refresh(mPendRequestParamBean);
    }

    @Override
    public List<BasePendModel> initPendType() {
        List<BasePendModel> pendTypeList = new ArrayList<>();
        pendTypeList.add(new SpotHistoryPendModel(mContext, mContext.getString(R.string.btr_current_order_pending), 0));

        return pendTypeList;
    }

    @Override
    public List<BasePendModel.FilterBean> initSideFilterList() {
        List<BasePendModel.FilterBean> listSide = new ArrayList<>();
        listSide.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.bcm_all), 0));
        listSide.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.btr_buy), 1));
        listSide.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.btr_sell), -1));
        return listSide;
    }

    @Override
    public void onLoadMore() {
        setParam();
        mBasePendModel.onLoadMore(mPendRequestParamBean);
    }

    @Override
    public void setmPair(String mPair) {
        if (TextUtils.isEmpty(mPair)) {
            setmCoin("");
            setmCurrency("");
            super.setmPair(mPair);
            return;
        }
        if (mPair.split("/").length > 1) {
            setmCoin(mPair.split("/")[0]);
            setmCurrency(mPair.split("/")[1]);
        }else {
            setmCoin("");
            setmCurrency("");
        }
        super.setmPair(mPair);
    }

    @Override
    @NotNull
    public String getShowPair() {
        if (!TextUtils.isEmpty(getmCurrency()) || !TextUtils.isEmpty(getmCoin())) {
            return getShowCoin() + "/" + getShowCurrency();
        }else {
            return getShowCoin();
        }
    }

    @Override
    public void clickMenu() {
        OrderHistoryListActivity.newInstance(mContext,getmPair(), mAccountType);
    }
}
