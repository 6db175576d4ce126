/*
 * Loads the withdrawal whitelist addresses page by page from the server and hands them to a list
 * fragment, in either a manage mode or a choose mode. The filter fields are read each time a
 * request is built, so callers set them and then call search, which shows a progress dialog and
 * starts again from page 1. onRefresh and onLoadMore both dispose the request held in disposable
 * before starting a new one. The request's onSuc or onFail updates mPageBean and reports it
 * through mCallback. The page number moves forward only on success, so a failed load-more asks for
 * the same page again.
 */
package com.velbetix.fund.white_list

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velbetix.fund.bean.WithdrawWhiteListBean
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.RequestModel
import com.velbetix.lib.network.IRequestInterface
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class WhiteListAddressModel(
    context: Context,
    /**
     * 搜索 关键词
     */
    var searchKeyword: String, // 搜索关键词
    var coinSymbol: String,   // 搜索币种
    var addressType: Int,     // 搜索地址类型
    //是否是管理页面
    private var isManage: Boolean,
    //每页多少条
    private var pageSize: Int = 20) : BaseChildFragmengModel<WithdrawWhiteListBean.ResultBean.ItemsBean>(context, "") {

    //选择地址的回调
    var onSelectAddressCB: BaseCallback<WithdrawWhiteListBean.ResultBean.ItemsBean>? = null

    //选中的地址id
    var selectedAddressId: String = ""

    val progressDialog: ProgressDialog by lazy {
        ProgressDialog(context)
    }

    /**
     * Holds the request that is running now; each load disposes it before replacing it, so only
     * the newest page request can deliver results.
     */
    var disposable: Disposable? = null

    init {
        mPageBean.isUseStatefulLayout = true

    }


    /**
     * Lazy, so the anonymous request is built on first use and not while the model is being
     * constructed.
     */
    val request: RequestModel<JsonObject, MutableList<WithdrawWhiteListBean.ResultBean.ItemsBean>> by lazy {
        object :
            RequestModel<JsonObject, MutableList<WithdrawWhiteListBean.ResultBean.ItemsBean>>(mLifecycle, "33020") {
            override fun call(requestInterface: IRequestInterface, parms: RequestParms): Observable<JsonObject> {
                return requestInterface.postV3("/api/v1/tf/tx/getWithdrawAddr", parms.params)

            }

            override fun onSuc(r: MutableList<WithdrawWhiteListBean.ResultBean.ItemsBean>) {
                progressDialog.dismiss()

                // Page 1 (a refresh or a new search) replaces the list and later pages append to
                // it; for example, after pages 1 and 2 of 20 rows each, mData holds 40 items and
                // page is 3.
                if (mPageBean.page == 1) {
                    mPageBean.mData.clear()
                    mPageBean.mData.addAll(r)
                } else {
                    mPageBean.mData.addAll(r)
                }
                mPageBean.page++
                mPageBean.status = PageBean.status_suc
                mCallback.callback(mPageBean)
            }

            override fun onFail(error: BaseModelBean.Error?): Boolean {
                progressDialog.dismiss()

                // page is left unchanged here, so the next onLoadMore asks for the page that
                // failed.
                mPageBean.status = PageBean.status_fail
                mCallback.callback(mPageBean)
                // The return value comes from the base class once the failure has been reported.
                return super.onFail(error)
            }

            override fun process(data: JsonElement): MutableList<WithdrawWhiteListBean.ResultBean.ItemsBean> {
                val results = GsonUtils.getGson()
                    .fromJson(data, WithdrawWhiteListBean.ResultBean::class.java)
                // count is the number of rows in this page alone, not a running total.
                mPageBean.count = results.rows!!.size
                return results.rows!!
            }
        }
    }

    /**
     * Optional filters are sent only when set: an empty keyword or coin symbol is left out, and
     * addressType 0 means no type filter; for example, page 2 with an empty keyword, addressType 1
     * and an empty coin symbol in manage mode gives {page=2, size=20, addr_type=1}.
     */
    private fun requestData(page: Int): Disposable {
        val map = mutableMapOf<String, Any>()
        map["page"] = page
        map["size"] = pageSize
        if (!TextUtils.isEmpty(searchKeyword)) {
            map["search"] = searchKeyword
        }
        if (addressType != 0) {
            map["addr_type"] = addressType
        }

        if (!TextUtils.isEmpty(coinSymbol)) {
            map["coin_symbol"] = coinSymbol
        }
        if (!isManage) {
            map["with_chain"] = "1" //显示主网名称
        }
        request.setCmd("tx/getWithdrawAddr")
        return request.request(map)
    }

    /**
     * Call this after changing the filters; once the dialog is dismissed, whether by the user or
     * by onSuc or onFail, the current request is disposed.
     */
    fun search() {
        progressDialog.show()
        progressDialog.setOnDismissListener { RxJavaUtils.dispose(disposable) }
        onRefresh()
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {

        // In choose mode onSelectAddressCB must already be set when this runs, or the !! throws;
        // selectedAddressId is passed with the value it has at this call.
        if (isManage) {
            adapter.addItemViewDelegate(WhiteListAddressManageItemDelegate(mContext))
        } else {
            adapter.addItemViewDelegate(WhiteListAddressChooseItemDelegate(mContext, selectedAddressId, onSelectAddressCB!!))
        }

    }

    override fun onLoadMore() {
        // mPageBean.page already points past the last page that loaded, because onSuc moved it
        // forward.
        RxJavaUtils.dispose(disposable)
        disposable = requestData(mPageBean.page)
    }

    override fun onRefresh() {
        mPageBean.page = 1 //重置页码
        RxJavaUtils.dispose(disposable)
        disposable = requestData(mPageBean.page)
    }

    override fun setRecycler(coin_recycler: RecyclerView) {
        super.setRecycler(coin_recycler)
        //如果每页数据小于20条，则不支持刷新和加载
        if (pageSize < 20) {
            mFragment!!.setPullRefreshEnabled(false)
            mFragment!!.setLoadingMoreEnabled(false)
        }
    }
}
