/*
 * Loads the notices of one type page by page into the shared page state that the fragment draws.
 * initData registers a reload hook with NewsUnreadManager and adds a NewsDelagate whose callbacks
 * forward to this model; onDestroy clears the hook. onRefresh and onLoadMore call requestData,
 * which posts to notice/list. onSuc then merges the rows into mPageBean and notifies mCallback.
 */
package com.velbetix.account.widget.dialog.news

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.account.R
import com.velbetix.account.model.PushItemBean
import com.velbetix.account.model.PushListBean
import com.velbetix.account.ui.bixhome.bean.NewsTypeBean
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.manager.NewsUnreadManager
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import rx.functions.Action0

class NewsModel(mContext: Context, val mNewsTypeBean: NewsTypeBean) : BaseChildFragmengModel<Any>(mContext, mNewsTypeBean.name2) {
    val TAG: String = "NewsModel"

    var mDissmissCallback: Action0?=null

    init {

        bgColorId=R.color.transparent
        mPageBean.isUseStatefulLayout = true
        mPageBean.emptyHint = mContext.getString(R.string.bac_no_notice)
    }

    /**
     * Marks every loaded PushItemBean read locally and notifies; no request is sent.
     */
    fun clearRead() {
        val mData: List<Any> = mPageBean.mData
        for (item in mData) {
            if (item is PushItemBean) {
                item.setReaded()
            }
        }
        // mCallback must be set before this and every other notify call, or !! throws.
        mCallback!!.callback(mPageBean)
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {
        // Lets NewsUnreadManager trigger a reload from page 1.
        NewsUnreadManager.setMCallBackDialog(object : Action0 {
            override fun call() {
                onRefresh()
            }
        })

        val delegata: NewsDelagate = NewsDelagate(mContext, mNewsTypeBean.name2)
        // Dismiss requests go to mDissmissCallback, and read-marking refreshes the page state.
        delegata.dissmissCallback = Action0 {
            if (mDissmissCallback != null) {
                mDissmissCallback!!.call()
            }
        }
        delegata.callback = Action0 {
            mCallback!!.callback(mPageBean)
        }

        adapter.addItemViewDelegate(
            delegata)
    }

    override fun setRecycler(coin_recycler: RecyclerView) {
        coin_recycler as XRecyclerView
        // The XRecyclerView cast throws for any other RecyclerView; refresh on page change is
        // turned off for the host fragment.
        mFragment?.isPageChangeFresh = false
    }

    override fun onDestroy() {
        super.onDestroy()
        NewsUnreadManager.setMCallBackDialog(null)
    }

    override fun onLoadMore() {
        // Asks for the page after the last one stored; for example, page 2 when page 1 is loaded.
        requestData(mPageBean.page + 1)
    }

    override fun onRefresh() {

        requestData(1)
    }

    fun requestData(page: Int) {

        val param = LinkedHashMap<String, Any>()
        param["page"] = page
        // Fixed page size of 50 rows.
        param["size"] = 50
        param["notice_type"] = mNewsTypeBean.id
    param["lang"] = NewsUnreadManager.getLangForCookie()

        // Responses that filterError rejects are dropped, so neither onSuc nor onFail runs for
        // them; stream errors call onFail, and the empty error handler keeps subscribe from
        // throwing.
        RxHttpV3.publicPostV3("notice/list", param)
            .map { json: JsonObject ->
                GsonUtils.getGson().fromJson<BaseModelBeanV3<PushListBean>>(json,object :
                    TypeToken<BaseModelBeanV3<PushListBean>>(){
                }.type)}
            .filter{o->ErrorUtils.filterError(o) }
            .map {bean-> bean.result as PushListBean }
            .doOnError{ onFail()}
            .subscribe({ bean -> bean.page = page;onSuc(bean)}, { })
    }

    fun onFail(): Boolean {
        mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
        mCallback!!.callback(mPageBean)
        return false
    }

    fun onSuc(bean: PushListBean) {
        // Page 1 replaces the list and later pages append after it; requestData sets bean.page, so
        // a refresh clears then adds up to 50 rows.
        if (bean.page != null && bean.page==1) {
            mPageBean.mData.clear()
        }
        if (!CollectionUtils.isEmpty(bean.rows)) {
            mPageBean.mData.addAll(bean.rows!!)
        }

        // A missing count becomes 0 and a missing page becomes 1.
        mPageBean.count = bean.count?:0
        mPageBean.page = bean.page?:1


        mPageBean.status = BaseChildFragmengModel.PageBean.status_suc

        mCallback!!.callback(mPageBean)
    }


}
