/*
 * Pages a list of ListItemBean through a request model, keeps the loaded items in mData and
 * reports every change through the single mCallBck listener. request builds a parameter map, lets
 * the subclass complete it through getParams, cancels the previous subscription and sends the
 * call. The reply is routed to onSuc(pageNo, r), which replaces the list on the first page and
 * appends on later pages, or to onFail. Both handlers clear isRequesting, set status and invoke
 * mCallBck. isRequesting and requestTime together decide canRequest.
 */
package com.velbetix.trade.spot.pend

import android.view.View
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.NetCallback
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.ListItemBean
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.rx.RxJavaUtils
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.disposables.Disposable

/**
 * 列表请求管理类
 */
abstract class ListPresenter<T> : NetCallbackSimple<ArrayList<ListItemBean>> {
    var disposable: Disposable? = null
    /**
     * Created on first access by the subclass's initRequestModel. If it is null, request sends
     * nothing and neither handler runs.
     */
    val mRequst: BaseRequestModel<*, *>? by lazy {
        initRequestModel()
    }

    var requestTime: Long = 0
    /**
     * Measured in milliseconds. canRequest treats a request older than this as finished even while
     * isRequesting is still true.
     */
    val outTime = 5000

    var mCallBck: ((ListPresenter<*>) -> Unit)? = null
    var mLifecycle: LifecycleTransformer<*>? = null
    override fun bindLifecycle(): LifecycleTransformer<*>? {
        return mLifecycle;
    }

    var isRequesting = false
    var page = 0
    var count = 0
    var hasMore_ = false
    var emptyHint: String = ""

    val mData: MutableList<ListItemBean> = mutableListOf()

    fun haveMore(): Boolean {
        // True if the last page was full, if count exceeds the loaded items, or if nothing is
        // loaded yet. For example, with count 0 and 20 items loaded, a last page of 20 gives true
        // and a last page of 7 gives false.
        return hasMore_ || count > mData.size || mData.isEmpty()
    }

    fun canRequest(): Boolean {
        if (!isRequesting) return true

        // Example: a request started at 1000 ms and checked at 6500 ms gives 5500 > 5000, so a new
        // request is allowed.
        return System.currentTimeMillis() - requestTime > outTime
    }

    open fun haveData(): Boolean {
        return mData.isNotEmpty()
    }

    open fun onClickItem(view: View, bean: Any) {

    }

    //刷新
    fun onRefresh() {
        request(1)
    }

    //加载更多
    fun onLoadMore() {
        // page is set only in onSuc, so the next page number follows the last successful response.
        request(page + 1)
    }

    //状态改变
    var status = status_request

    open fun clear() {
        mData.clear()
        // Notifies the listener with the emptied list; status is left as it was.
        mCallBck?.let { it(this) }
    }

    //数据
    var lastUpdateId = ""
    open fun request(pageNo: Int) {
        isRequesting = true
        requestTime = System.currentTimeMillis()

        val params = HashMap<String, Any>()
        // Later pages are keyed by the cursor saved from the last loaded item, not by page number.
        // A refresh (page 1) sends no cursor.
        if (pageNo > 1) params["before"] = lastUpdateId

        params["limit"] = 20
        // Disposes any running subscription, so only the newest request's reply reaches the
        // handlers.
        RxJavaUtils.dispose(disposable)
        disposable = mRequst?.request(getParams(params), object :
            NetCallback<BaseModelBeanV1.ResultBeanX<ArrayList<ListItemBean>>> {
            override fun bindLifecycle(): LifecycleTransformer<*>? {
                return this@ListPresenter.bindLifecycle()
            }

            override fun onFail(err: ResponseError?): Boolean {
                return this@ListPresenter.onFail(err)
            }

            override fun onSuc(r: BaseModelBeanV1.ResultBeanX<ArrayList<ListItemBean>>) {
                // pageNo is captured here so the success handler knows whether to replace or
                // append.
                this@ListPresenter.onSuc(pageNo, r)
            }
        })

    }

    //请求成功
    open fun onSuc(pageNo: Int, r: BaseModelBeanV1.ResultBeanX<ArrayList<ListItemBean>>) {
        isRequesting = false
        page = pageNo
        if (pageNo <= 1) {
            mData.clear()
        }
        r.result?.let {
            if (CollectionUtils.isNotEmpty(it)) {
                this.mData.addAll(it)
                // A page of the requested 20 means more may follow. For example, 20 items gives
                // true and 13 items gives false.
                hasMore_ = it.size >= 20
                // Becomes the "before" cursor for the next onLoadMore.
                this.lastUpdateId = mData.last().lastUpdateId
            } else {
                hasMore_ = false
            }
        } ?: kotlin.run {
            hasMore_ = false
        }

        this.status = status_suc
        mCallBck?.let { it(this) }
    }

    //请求失败
    override fun onFail(err: ResponseError?): Boolean {
        isRequesting = false
        // Failure also notifies the listener; status_fail lets it tell this case apart from
        // success.
        this.status = status_fail
        mCallBck?.let { it(this) }
        return true
    }

    //请求成功 model
    override fun onSuc(r: BaseModelBeanV1.ResultBeanX<ArrayList<ListItemBean>>) {

    }

    /*---------------abstruct--------------*/
    //请求model
    abstract fun initRequestModel(): BaseRequestModel<*, *>?

    //初始化请求参数
    abstract fun getParams(params: HashMap<String, Any>): HashMap<String, Any>

    //初始化adpter
    abstract fun initAdapter(adapter: MultiItemTypeAdapter<Any>)

    /**
     * Listener states read through status, which starts at status_request until the first reply.
     */
    companion object {
        //状态
        val status_request = -1
        val status_suc = 0
        val status_fail = 1
    }

}
