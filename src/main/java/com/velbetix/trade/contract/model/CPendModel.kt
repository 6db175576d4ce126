/*
 * Abstract base for pending-order list models. It keeps the selected pair and an onlyCurrent flag
 * that starts from the hide-other-contracts setting. It reloads through the subclass's onRefresh
 * when a pair is registered, or when that setting really changes while the user is logged in.
 */
package com.velbetix.trade.contract.model

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.contract.interfa.OnHideOtherContractStatusChangedListener

abstract class CPendModel<T> : BaseChildFragmengModel<T>, BaseCallback<Any?>,
    OnHideOtherContractStatusChangedListener {
    var tab: TabLayout.Tab? = null
    var coinPair = ""
    /**
     * Read once at construction; afterwards only onHideOtherContractStatusChanged or direct
     * assignment changes it.
     */
    var onlyCurrent = SharedStatusUtils.isHideOtherContract()
    open var pushKey: String = ""

    var pendType = 0
    private var hasData = false

    var mOnHideOtherContractStatusChangedListener: OnHideOtherContractStatusChangedListener? = null
    var mAccount = TradeEnumType.AccountType.CONTRACT
    var notifyCallback: BaseCallback<Boolean?>? = null

    constructor(mContext: Context, title: String, typeId: Int) : super(mContext, title, typeId) {
        bgColorId = R.color.transparent
        mPageBean.emptyHint = mContext.getString(R.string.btr_no_pending_order)
    }

    open fun hasData(): Boolean {
        return hasData
    }

    /**
     * Returns false when no account exists, and also starts the login flow as a side effect.
     */
    fun isLogin(): Boolean {
        if (AccountManager.getInstance().getAccount() == null) {
            Router.getAccountService().startLogin(mContext)
            return false
        }
        return true
    }

    /**
     * Refreshes only when the stored setting differs from onlyCurrent and both flags are true. The
     * flag is still updated when no refresh happens, so repeating the call with the same setting
     * does nothing.
     */
    override fun onHideOtherContractStatusChanged(isLoggedIn: Boolean, isNeedRefresh: Boolean) {
        val isHide = SharedStatusUtils.isHideOtherContract()
        if (onlyCurrent != isHide) {
            onlyCurrent = isHide
            if (isLoggedIn && isNeedRefresh) {
                onRefresh()
            }
        }
    }

    /**
     * Always refreshes, whatever onlyCurrent is.
     */
    open fun registChanal(pair: String) {
        coinPair = pair
        onRefresh()
    }

    open fun setCurrentOrderPendingType(pendType: Int) {
        this.pendType = pendType
    }

    override fun setRecycler(coin_recycler: RecyclerView) {
        // Fails with a cast exception if the recycler is not an XRecyclerView.
        val view = coin_recycler as XRecyclerView
        val fragment = mFragment
        // Disables pull-to-refresh only if the fragment is already set.
        fragment?.setPullRefreshEnabled(false)
    }

}
