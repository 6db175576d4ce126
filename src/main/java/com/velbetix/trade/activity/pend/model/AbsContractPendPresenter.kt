/*
 * Provides the shared filter popup flow for contract pending-order presenters. showFilterView
 * copies the presenter's current pair, pending type, side filter, hide flag and time range into
 * mPendParamBean, then opens PopPendContractMenu. When the user confirms, the popup's callback
 * passes the edited bean to update, which writes each value back and finally switches the pending
 * type.
 */
package com.velbetix.trade.activity.pend.model

import com.velbetix.lib.common.base_interface.BaseCallback
import android.content.Context
import android.view.View
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.activity.pend.BasePendPresenter
import com.velbetix.trade.activity.pend.IPendHistoryView
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean
import com.velbetix.trade.activity.pend.v2.pop.PopPendContractMenu

abstract class AbsContractPendPresenter(mContext: Context, baseView: IPendHistoryView, accountType: TradeEnumType.AccountType) :
    BasePendPresenter(mContext, baseView, accountType) {


    /**
     * 交易对弹窗
     */
    val mDropdownPendTokenMenu: PopPendContractMenu by lazy {
        // Built on the first showFilterView call and reused after that, so it keeps its callback
        // and account flag.
        val popPendMenu = PopPendContractMenu(mContext)
        // Assumes the popup never delivers a null bean, because the !! would throw.
        popPendMenu.mCallback = BaseCallback { t -> update(t!!) }
        popPendMenu.mAccountTypeFlag = mAccountType.flag
        popPendMenu
    }

    override fun showFilterView(v: View, mark: View) {
        // A null currency is passed as an empty string.
        mPendParamBean.setPair(getmCoin(),getmCurrency()?:"")
        mPendParamBean.setPendModel(mPendTypeList,mBasePendModel)
        mPendParamBean.setSide(getSideFilterList(),getSideFilterBean())
        mPendParamBean.isHide = this.getHide()
        mPendParamBean.setStartTime(mPendRequestParamBean.starTime)
        mPendParamBean.setmEndTime(mPendRequestParamBean.endTime)
        mDropdownPendTokenMenu.showPopupWindow(mPendParamBean,v,mark)
    }


    /**
     * Open, so subclasses can extend how confirmed filters are applied; changePendType runs last,
     * after the other fields are copied.
     */
    open fun update(bean: PendParamBean) {
        setHide(bean.isHide)
        mPendRequestParamBean.setTime(bean.starTime,bean.endTime)
        setmPair(bean.mPair)
        setSideFilterBean(bean.sideBean)
        changePendType(bean.mCurPendModel)
    }




}
