/*
 * Presenter for current (open) margin orders, built on TokenCurrentPendPresenter. It offers one
 * pend tab, SpotCurrentPendModel with type 0, and disables batch cancel. Before every refresh or
 * load-more it rewrites mPendRequestParamBean's account type and order type, and only then passes
 * the bean to mBasePendModel. The dropdown menu is created lazily, and its selection is routed
 * back into update.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.IPendHistoryView
import com.velbetix.trade.activity.pend.current.BaseCurrentPendModel
import com.velbetix.trade.activity.pend.current.SpotCurrentPendModel
import com.velbetix.trade.activity.pend.v2.pop.PopPendSuccessMarginMenu

class MarginCurrentPendPresenter(
    mContext: Context, baseView: IPendHistoryView,
    accountType: AccountType
) :
    TokenCurrentPendPresenter(mContext, baseView, accountType) {
    override fun initPendType(): MutableList<BaseCurrentPendModel> {
        val pendTypes = ArrayList<BaseCurrentPendModel>()
        pendTypes.add(
            SpotCurrentPendModel(
                mContext,
                mContext.getString(R.string.btr_current_order_pending),
                0
            )
        )
        return pendTypes
    }

    override fun canBatchCancel(): Boolean {
        return false
    }

    override fun onLoadMore() {
        setParam()
        mBasePendModel!!.onLoadMore(mPendRequestParamBean)
    }

    override fun onRefres() {
        setParam() //设置参数
        mBasePendModel!!.refresh(mPendRequestParamBean)
    }

    /**
     * The account type is copied in first because the order-type choice below reads it back. For
     * example, a non-TOKEN account with model type 4 sends 8 for cross margin, 7 for isolated
     * margin and 15 otherwise, while a model type of 3 is sent as 3.
     */
    private fun setParam() {
        mPendRequestParamBean!!.setmAccountType(
            mCurPendParamBean!!.mAccountType!!.type
        )
        if (AccountType.TOKEN.flag
            == mPendRequestParamBean!!.getmAccountType()
        ) {
            mPendRequestParamBean!!.setOrder_type(mBasePendModel!!.getType())
        } else {
            if (4 != mBasePendModel!!.getType()) {
                mPendRequestParamBean!!.setOrder_type(mBasePendModel!!.getType())
            } else {
                // type 4 maps to an order type that depends on the account type
                if (AccountType.isMarginCross(mPendRequestParamBean!!.getmAccountType())) {
                    mPendRequestParamBean!!.setOrder_type(8)
                } else if (AccountType.isMarginIsolated(mPendRequestParamBean!!.getmAccountType())) {
                    mPendRequestParamBean!!.setOrder_type(7)
                } else {
                    mPendRequestParamBean!!.setOrder_type(15)
                }
            }
        }
    }

    /**
     * The popup is built on the first read of mDropdownPendTokenMenu. Its callback asserts the
     * selected bean is non-null before passing it to update.
     */
    private val mDropdownPendTokenMenuDelegate: Lazy<PopPendSuccessMarginMenu> =
        lazy {
            PopPendSuccessMarginMenu(
                mContext
            ).apply {
                mCallback = BaseCallback { bean ->
                    update(bean!!)
                }
            }
        }

    override val mDropdownPendTokenMenu: PopPendSuccessMarginMenu
        get() = mDropdownPendTokenMenuDelegate.value
}
