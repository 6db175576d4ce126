/*
 * Presenter base for token and margin pending-order history screens. It keeps three beans from the
 * parent presenter in step: mPendParamBean feeds the dropdown filter menu, mCurPendParamBean holds
 * the applied account type, and mPendRequestParamBean carries what is sent to the current model.
 * showFilterView copies the presenter's state into the menu bean and opens the menu. The menu's
 * callback passes the chosen values to update, which writes them back. onRefres and onLoadMore
 * then stamp account type and order type into the request bean before delegating to
 * mBasePendModel.
 */
package com.velbetix.trade.activity.pend.model

import com.velbetix.lib.common.base_interface.BaseCallback
import android.content.Context
import android.content.Intent
import android.view.View

import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.BasePendModel
import com.velbetix.trade.activity.pend.BasePendPresenter
import com.velbetix.trade.activity.pend.IPendHistoryView
import com.velbetix.trade.activity.pend.v2.pop.DropdownPendTokenMenu
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean

abstract class AbsTokenPendPresenter(mContext: Context, baseView: IPendHistoryView, accountType: TradeEnumType.AccountType) :
    BasePendPresenter(mContext, baseView, accountType) {


    /**
     * Built on first use by either showFilterView or onActivityResult; the callback force-unwraps
     * the bean, so a null selection from the menu would throw instead of being ignored.
     */
    open val mDropdownPendTokenMenu : DropdownPendTokenMenu by lazy {
        val dropdownPendTokenMenu = DropdownPendTokenMenu(mContext)
        dropdownPendTokenMenu.mCallback = BaseCallback { paramBean->
            update(paramBean!!)
        }
        dropdownPendTokenMenu
    }

    /**
     * Runs after the parent constructor, so mAccountType and the beans already exist; copying into
     * mCurPendParamBean here means onRefres and onLoadMore find a non-null account type even
     * before the user opens the filter.
     */
    init {
        if(mAccountType.isMargin){
            mPendParamBean.iniMarginAccount()
        }else{
            mPendParamBean.mAccountType = BasePendModel.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_spot),
                TradeEnumType.AccountType.TOKEN.flag
            )
        }
        mCurPendParamBean.mAccountType = mPendParamBean.mAccountType
    }



    /**
     * The menu bean is refilled on every open, so the dropdown always starts from the last applied
     * filter rather than from abandoned edits; a null currency becomes "".
     */
    override fun showFilterView(v : View, mark: View) {
        mPendParamBean.setPair(getmCoin(),getmCurrency() ?: "")
        mPendParamBean.setPendModel(mPendTypeList,mBasePendModel)
        mPendParamBean.setSide(getSideFilterList(),getSideFilterBean())
        mPendParamBean.isHide = getHide()
        mPendParamBean.setStartTime(mPendRequestParamBean.starTime)
        mPendParamBean.setmEndTime(mPendRequestParamBean.endTime)
        mPendParamBean.mAccountType = mCurPendParamBean.mAccountType
        mDropdownPendTokenMenu.showPopupWindow(mPendParamBean,v,mark)
    }

    /**
     * changePendType is called last so that whatever it triggers sees the account type, hide flag,
     * time range, pair and side already stored.
     */
    open fun update(paramBean: PendParamBean) {
        mCurPendParamBean.mAccountType = paramBean.mAccountType
        setHide(paramBean.isHide)
        mPendRequestParamBean.setTime(paramBean.starTime,paramBean.endTime)
        setmCoin(paramBean.mCoin)
        setmCurrency(paramBean.mCurrency)
        setSideFilterBean(paramBean.sideBean)
        changePendType(paramBean.mCurPendModel)
    }

    /**
     * Only request code 234 with a non-null intent carrying extras is forwarded to the menu; every
     * other result reaches only the parent handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            234->{
                data?.let {intent->
                    intent.extras?.let {
                        mDropdownPendTokenMenu.onActivityResult(requestCode,resultCode,data)
                    }
                }
            }
        }
    }


    /**
     * The account type comes from the applied selection in mCurPendParamBean, not from the menu
     * bean.
     */
    override fun onRefres() {
        mPendRequestParamBean.setmAccountType(mCurPendParamBean.mAccountType!!.getType())
        mPendRequestParamBean.setOrder_type(mBasePendModel.type)
        mBasePendModel.refresh(mPendRequestParamBean)
    }



    override fun onLoadMore() {
        mPendRequestParamBean.setmAccountType(mCurPendParamBean.mAccountType!!.getType())
        mPendRequestParamBean.setOrder_type(mBasePendModel.type)
        mBasePendModel.onLoadMore(mPendRequestParamBean)
    }

}
