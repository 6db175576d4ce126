/*
 * Groups one account's three record pages and serves as a row in the bottom choose dialog. Each
 * fragment is created lazily with the shared pull listener, and getFList caches all three in list.
 */
package com.velbetix.trade.activity.pend.v2

import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.widget.PriceTypeListener
import com.velbetix.trade.activity.pend.PendindBatchFragment
import com.velbetix.trade.activity.pend.PendindHistoryFragmentNew
import com.velbetix.trade.transaction.pending.OrderHistoryListFragment

open class PendRecordPresenter : BottomChooseDialog.IBean {

    constructor(mPair: String?, pendType: Int = 0, flag: Int, title: String, pullListener: BaseCallback<Boolean>) {
        this.title = title
        this.flag = flag
        this.mPair = mPair
        this.pullListener = pullListener
        this.pendType = pendType
    }

    val pendType: Int
    val pullListener: BaseCallback<Boolean>
    val mPair: String?
    val flag: Int
    val title: String
    /**
     * Created once per presenter, so switching back reuses the same instances.
     */
    val current by lazy {
        PendindBatchFragment.getInstance(mPair, pendType, flag).also {
            it.mPullListener = pullListener
        }
    }
    val history by lazy {
        PendindHistoryFragmentNew.getInstance(mPair, pendType, flag).also {
            it.mPullListener = pullListener
        }
    }
    /**
     * Open so a subclass can supply another third page.
     */
    open val success: RxBaseFragment by lazy {
        OrderHistoryListFragment.newInstance(mPair, flag)
            .also { it.setmPullListener(pullListener) }
    }
    val list = mutableListOf<RxBaseFragment>()

    /**
     * Fills the list on the first call and returns it unchanged after that; the order current,
     * history, success sets the tab order.
     */
    fun getFList(): MutableList<RxBaseFragment> {
        if(list.isNotEmpty()){
            return list
        }
        list.add(current)
        list.add(history)
        list.add(success)
        return list;
    }

    override fun getIcon(): String {
        return PriceTypeListener.getIcon(this)
    }

    override fun getName(): String {
        return title

    }

    /**
     * The account flag doubles as the type that selectPendType passes as the current choice.
     */
    override fun getType(): Int {
        return flag
    }
}
