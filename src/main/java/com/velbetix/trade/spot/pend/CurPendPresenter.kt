/*
 * Base for the current-order tabs: subclasses override initRequestModel and getParams, while this
 * class keeps a label showing the name and loaded count. pushData records the push time and merges
 * a live order into mData. It adds new current orders at the top, removes ones no longer current
 * and updates the rest in place, mirroring each change in the fragment and the total count.
 * pushFresh reloads only when no push arrived in the last two seconds.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.ListItemBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.bean.PendingWebBean
import com.velbetix.trade.spot.SpotTradeTabFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

abstract class CurPendPresenter<T>(val context: Context, val name: String, val accountType: TradeEnumType.AccountType) : ListPresenter<T>() {
    /**
     * These filter values are stored by onRefresh(isFilter, ...) and are not read elsewhere in
     * this class.
     */
    var isFilter = true
    var coin_symbol = ""
    var currency_symbol = ""
    var order_type = PendType.order_type_limit
    /**
     * Optional label. While it is null, updateTextView changes nothing.
     */
    var mTextView: TextView? = null
    open fun updateTextView() {
        if (CollectionUtils.isEmpty(mData)) {
            mTextView?.text = "$name(0)"
        } else {
            // For example, name "Iceberg" with 3 loaded items shows "Iceberg(3)".
            mTextView?.text = name + "(" + mData.size + ")"
        }
    }


    override fun clear() {
        super.clear()
        updateTextView()
    }

    fun onRefresh(isFilter: Boolean, coin_symbol: String, currency_symbol: String) {
        this.isFilter = isFilter
        this.coin_symbol = coin_symbol
        this.currency_symbol = currency_symbol
        // The filter values are kept even when logged out, but no request is made.
        if (!AccountManager.getInstance().isLogin) return
        onRefresh()
    }

    override fun onSuc(pageNo: Int, r: BaseModelBeanV1.ResultBeanX<ArrayList<ListItemBean>>) {
        super.onSuc(pageNo, r)
        updateTextView()
    }

    override fun initAdapter(adapter: MultiItemTypeAdapter<Any>) {
    }

    /**
     * 删除元素
     *
     * @param id
     */
    fun removeObject(id: String?) {
        // Matches the id against each item's toString and breaks after the first removal, so
        // iteration does not continue over the changed list.
        for (bean in mData) {
            if (TextUtils.equals(id, bean.toString())) {
                mData.remove(bean)
                count--
                updateTextView()
                mCallBck?.invoke(this)
                break
            }
        }

        //假如剩余的数据小于10条，用别漏了，刷新一下
        if (mData.size < 10 && count > mData.size) {
            // For example, 9 items loaded and a count of 15 triggers a reload.
            onRefresh()
        }
    }

    override fun getParams(params: HashMap<String, Any>): HashMap<String, Any> {
        return params
    }

    var pendPushedTime: Long = 0
    private val delayedTime = 2000L//2秒

    fun pushData(orderpending: PendingWebBean.DataBean.OrderpendingBean, fragmentView: SpotTradeTabFragment?) {
        // The time is stamped before any early return, so even a push that changes nothing holds
        // off pushFresh.
        pendPushedTime = System.currentTimeMillis()
        val index = isNewPending(orderpending, this)
        if (index == -1) {
            // A push for an unknown id that is not a current order is ignored.
            if (!orderpending.isCurrentOrderPending()) {
                return
            }
            val pending: PendBean.ResultBeanX.ResultBean.ItemsBean = orderpending.copyToPendBean()
            mData.add(0, pending)
            count++
            fragmentView?.addPend(pending)
        } else {
            if (!orderpending.isCurrentOrderPending()) {
                // The same index is removed from mData and passed to the fragment, so both stay
                // aligned.
                mData.removeAt(index)
                count--
                fragmentView?.deletePend(index)
            } else {
                val dataBean: Any = mData.get(index)
                // The item is copied in place only when it is an ItemsBean. The label is refreshed
                // either way.
                if (dataBean is PendBean.ResultBeanX.ResultBean.ItemsBean) {
                    orderpending.copyToPendBean(dataBean)
                    fragmentView?.notifyItemChanged()
                }
            }
        }
        updateTextView()
    }

    /**
     * 判断是不是新增的挂单数据
     * -1代表是新增的postion 其它代表变更的数组Index
     *
     * @param orderpending  推送的挂单数据
     * @param mCurPendPresenter 当前挂单数据
     */
    fun isNewPending(orderpending: PendingWebBean.DataBean.OrderpendingBean, mCurPendPresenter: CurPendPresenter<*>): Int {
        // Linear scan by id that skips non-ItemsBean entries and returns the first match or -1.
        var index = -1
        val dataSize = mCurPendPresenter.mData.size
        for (i in 0 until dataSize) {
            val dataBean: ListItemBean = mCurPendPresenter.mData[i]
            if (dataBean is PendBean.ResultBeanX.ResultBean.ItemsBean)
                if (dataBean.id == orderpending.id) {
                    index = i
                    break
                }
        }
        return index
    }

    companion object {
        val CUR_PEND_TYPE_ALL = 0
        val CUR_PEND_TYPE_LIMIT = 6
        val CUR_PEND_TYPE_PLAN = 7
        val CUR_PEND_TYPE_BERG = 8
    }

    fun pushFresh() {
        // For example, with a push at time t, a call at t+1500 ms does nothing, while a call at
        // t+2500 ms reloads.
        if (System.currentTimeMillis() - pendPushedTime > delayedTime) {
            onRefresh()
        }
    }
}
