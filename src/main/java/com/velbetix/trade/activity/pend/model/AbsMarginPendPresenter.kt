/*
 * Handles the margin-account version of the pending-order filter popup. showFilterView fills
 * mPendParamBean from presenter state, including the account type held in mCurPendParamBean, and
 * opens PopPendSuccessMarginMenu. The popup's callback sends the edited bean to update, which
 * stores the account type first, then the hide flag, time range, coin, currency and side. It calls
 * changePendType last. Unlike the contract variant, coin and currency are set separately rather
 * than as one pair.
 */
package com.velbetix.trade.activity.pend.model

import com.velbetix.lib.common.base_interface.BaseCallback
import android.content.Context
import android.view.View
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.activity.pend.BasePendPresenter
import com.velbetix.trade.activity.pend.IPendHistoryView
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean
import com.velbetix.trade.activity.pend.v2.pop.PopPendSuccessMarginMenu

abstract class AbsMarginPendPresenter(mContext: Context, baseView: IPendHistoryView, accountType: TradeEnumType.AccountType) :
    BasePendPresenter(mContext, baseView, accountType) {


    /**
     * 交易对弹窗
     */
    val mDropdownPendTokenMenu: PopPendSuccessMarginMenu by lazy {
        // Created lazily on first use; no account flag is set on this popup, because the account
        // type travels inside the bean.
        val popPendMenu = PopPendSuccessMarginMenu(mContext)
        popPendMenu.mCallback = BaseCallback { t -> update(t!!) }
        popPendMenu
    }

    override fun showFilterView(v: View, mark: View) {
        mPendParamBean.setPair(getmCoin(),getmCurrency()?:"")
        mPendParamBean.setPendModel(mPendTypeList,mBasePendModel)
        mPendParamBean.setSide(getSideFilterList(),getSideFilterBean())
        mPendParamBean.isHide = this.getHide()
        mPendParamBean.setStartTime(mPendRequestParamBean.starTime)
        mPendParamBean.setmEndTime(mPendRequestParamBean.endTime)
        // Carries the selected margin account type into the popup so it reopens with the same
        // choice.
        mPendParamBean.mAccountType = mCurPendParamBean.mAccountType
        mDropdownPendTokenMenu.showPopupWindow(mPendParamBean,v,mark)
    }

    fun update(bean: PendParamBean) {
        // Stored before changePendType runs, so the pending-type switch happens with the new
        // account type already in place.
        mCurPendParamBean.mAccountType = bean.mAccountType
        setHide(bean.isHide)
        mPendRequestParamBean.setTime(bean.starTime,bean.endTime)
        setmCoin(bean.mCoin)
        setmCurrency(bean.mCurrency)
        setSideFilterBean(bean.sideBean)
        changePendType(bean.mCurPendModel)
    }

}
