/*
 * Base for list controllers that each own a LoadMoreChildFragment, created in the constructor, and
 * feed it pages of data. Subclasses fill mPageBean in onRefresh and onLoadMore, then call
 * callback(). Delivery is held back while isScroll is true and resumes through
 * updateStatus(false). It is sent only while the fragment is visible, and needUpdate records a
 * result still pending.
 */
package com.velbetix.lib.widget.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.utils.OnScrollObserver
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

 abstract class LoadMoreFragmentPresenter @JvmOverloads constructor(var mContext: Context, var title: String, var type: Int = 0) :
    IFragmentBean ,OnScrollObserver{
    var isScroll: Boolean = false

    /**
     * Empties the shared list and pushes it, so the fragment shows its empty or error overlay.
     */
    fun clear() {
        mPageBean.mData.clear()
        callback()
    }

    /**
     * When scrolling stops, a result held back by callback() is delivered.
     */
    override fun updateStatus(isScroll: Boolean) {
        this.isScroll = isScroll
        if (!isScroll) {
            if (needUpdate) {
                callbacked()
            }
        }
    }

    open fun showProgressDialog() {
        mProgressDialog.show()
    }

    fun dimissmProgressDialog() {
        mProgressDialog.dismiss();
    }

    open fun callback() {
        needUpdate = true
        if (!isScroll) {
            callbacked()
        }
    }

    /**
     * If the fragment is hidden, needUpdate stays true so a later callback or scroll stop retries.
     */
    private fun callbacked() {
        if (mFragment.isVisible) {
            mCallback.callback(mPageBean)
            needUpdate = false
        }
    }

    var needUpdate: Boolean = false
    var whenInitLoad: Boolean = false//创建以后 是否自动加载一次 默认不加载

    abstract fun onRefresh()

    abstract fun onLoadMore()

    var mFragment: LoadMoreChildFragment

    override fun getmFragment(): RxBaseFragment {
        return mFragment
    }

    override fun getmTitle(): String {
        return title
    }


    /**
     * Building the fragment here runs setPresenter, so mCallback is set during construction,
     * before callback() can be reached.
     */
    init {
        mFragment = LoadMoreChildFragment.newInstance(this)
    }

    lateinit var mCallback: BaseCallback<PageBean<Any>>
    var mPageBean = PageBean<Any>()

    var mLifecycle: LifecycleTransformer<*>? = null

    abstract fun initData(adapter: MultiItemTypeAdapter<Any>)


    var marginBottom: Int = 80

    open fun setRecycler(coin_recycler: XRecyclerView) {

    }


    open fun onClickItem(view: View, position: Int) {

    }

    var bgColorId: Int = 0//设置背景颜色

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //可以调用
    }

    /**
     * Created on first use, with the constructor's context.
     */
    internal val mProgressDialog: ProgressDialog by lazy { ProgressDialog(mContext) }

    open class PageBean<T> {
        companion object {
            val status_suc: Int = 0
            val status_orengin: Int = -1
            val status_fail: Int = 1
        }

        var status = status_orengin//-1 原始状态 0 请求成功， 1 请求失败 eg.
        var page: Int = 0
        var count: Int = 0
        var mData  = mutableListOf<T>()
         var emptyHint:String =""

        /**
         * True while count exceeds the number of items held, e.g. count 30 with 10 items.
         */
        fun haveMore():Boolean{
            return count>mData.size
        }
    }


}
