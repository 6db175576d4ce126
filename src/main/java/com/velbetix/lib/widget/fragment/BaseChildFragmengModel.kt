/*
 * Pairs a RefreshChildFragment with paged list data kept in mPageBean, and delivers that data
 * through mCallback. The init block stores the constructor arguments and then calls iniFragment,
 * which creates the fragment from this model. Delivery is gated. callback() marks needUpdate and
 * only delivers at once when not scrolling. callbacked() delivers only when there is no fragment
 * or the fragment is visible. updateStatus(false) flushes an update that is still pending.
 */
package com.velbetix.lib.widget.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.utils.OnScrollObserver
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 *
 * func:掌管TabLayout和RecyclerView的数据管理类
 */
abstract class BaseChildFragmengModel<T>(
    context: Context,
    title: String,
    type: Int
) : OnScrollObserver, IFragmentBean {
    /**
     * The page holds Any items whatever T is, and the same instance is handed to mCallback on
     * every delivery.
     */
    val mPageBean = PageBean<Any>()
    var isScroll: Boolean = false
    lateinit var mContext: Context
    var title: String = ""
    var needUpdate: Boolean = false
    open var mType = 0 //区分不同的类型，以存取不同的数据
    var mFragment: RefreshChildFragment? = null
    /**
     * lateinit, so it must be assigned before any delivery, or callbacked throws.
     */
    lateinit var mCallback: BaseCallback<PageBean<Any>>
    var bgColorId = 0
    var mLifecycle: LifecycleTransformer<*>? = null
    var mDataListFilterCallback: DataListFilterCallback? = null
    /**
     * lazy, so the ProgressDialog is only built from mContext on the first show or dismiss.
     */
    internal val mProgressDialog by lazy {
        ProgressDialog(mContext)
    }

    /**
     * 是否延迟初始化
     */
    open fun needDelayedInit(): Boolean {
        return false
    }

    constructor(context: Context, title: String) : this(context, title, 0)

    init {
        mContext = context
        this.title = title
        mType = type
        // This runs during construction, so a subclass override of iniFragment runs before the
        // subclass's own properties are initialized.
        iniFragment()
    }

    open fun callback() {
        needUpdate = true
        if (!isScroll) {
            callbacked()
        }
    }

    open fun callbacked() {
        // With no fragment, data is delivered unconditionally.
        if (mFragment == null) {
            mCallback.callback(mPageBean)
            needUpdate = false
            return
        }
        // If the fragment is hidden, needUpdate stays true, and the next updateStatus(false)
        // retries the delivery.
        if (mFragment!!.isVisible) {
            mCallback.callback(mPageBean)
            needUpdate = false
        }
    }

    open fun setRecycler(coin_recycler: RecyclerView){

    }

    open fun onClickItem(view: View, position: Int){

    }

    open fun onLongClickItem(view: View, position: Int): Boolean{
        return false
    }

    open fun onDestroy(){

    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){

    }

    open fun setTopView(topParent: FrameLayout){

    }

    interface DataListFilterCallback {
        fun filterDataList(dataList: List<Any>): List<Any>
    }

    open fun iniFragment() {
        mFragment = RefreshChildFragment.newInstance(this)
    }

    open fun clear() {
        // Goes through callback(), so the emptied list is delivered under the same scroll and
        // visibility gating.
        mPageBean.mData.clear()
        callback()
    }

    /**
     * 初始化数据
     *
     * @param adapter
     */
    abstract fun initData(adapter: MultiItemTypeAdapter<Any>)

    /**
     * 刷新回调
     */
    abstract fun onRefresh()

    /**
     * 加载更多回调
     */
    abstract fun onLoadMore()

    var isListPull = false
    var mPullListener: ((Boolean) -> Unit)? = null
    var mStopScrollListener: ((Any, Boolean) -> Unit)? = null

    override fun getmFragment(): RxBaseFragment {
        // The !! throws if iniFragment left mFragment null.
        return mFragment!!
    }

    open fun showProgressDialog() {
        mProgressDialog.show()
    }

    fun dimissmProgressDialog() {
        mProgressDialog.dismiss()
    }

    override fun getmTitle(): String {
        return title
    }

    /**
     * @param isScroll 是否在滚动状态
     */
    override fun updateStatus(isScroll: Boolean) {
        this.isScroll = isScroll
        if (!this.isScroll && needUpdate) {
            callbacked()
        }
    }

    open class PageBean<T> {
        var tatalPage = 0
        var page = 0
        var count = 0
        var hasMore_ = false
        var isUseStatefulLayout = false
        var mData: MutableList<T> = ArrayList()
        var emptyIcon = 0
        var emptyHint = ""
        var lastUpdateId = ""

        fun haveMore(): Boolean {
            // True if any one condition holds. For example, count 25 with 20 loaded items gives
            // true even when hasMore_ is false and both page values are 0.
            return hasMore_ || count > mData.size || tatalPage > page
        }

        /**
         * Starts at status_orengin (-1) until a load result sets suc, fail or err.
         */
        var status = status_orengin

        companion object {
            // 数据获取状态
            val status_orengin = -1
            val status_suc = 0
            val status_fail = 1
            val status_err = 2
        }
    }
}
