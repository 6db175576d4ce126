/*
 * Loads a paged list of deposit or withdrawal records and feeds it to a child-fragment list whose
 * rows RWRecordItemDelegate binds. requestData sends the page, size, filter and search parameters
 * through the lazily built request. process turns the JSON into records through processIn or
 * processOut, which also store the server's count and page in mPageBean, then sorts them. onSuc
 * replaces the list for page 1 or appends later pages. Both onSuc and onFail pass mPageBean to
 * mCallback with a success or failure status. Refresh asks for page 1; load-more asks for the
 * stored page plus one.
 */
package com.velbetix.fund.rowrecord.model

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velbetix.fund.bean.ROWCoinInBen
import com.velbetix.fund.bean.ROWCoinOutBean
import com.velbetix.fund.bean.RowRecordAdapterBean
import com.velbetix.fund.rowrecord.adapter.RWRecordItemDelegate
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.RequestModel
import com.velbetix.lib.network.IRequestInterface
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Collections

class AddRecordModel(
    mContext: Context,
    title: String,
    coinSymbol: String,
    listType: Int,
    isOut: Boolean,
    pageSize: Int = 20
) :
    BaseChildFragmengModel<RowRecordAdapterBean>(mContext, title) {
    val TAG = "AddRecordModel"
    var listType: Int = listType
    var coinSymbol: String = coinSymbol
    var isOut: Boolean = isOut

    /**
     * The default of 20 is replaced in init by the constructor argument; setRecycler turns off
     * paging gestures for values below 20.
     */
    var pageSize = 20

    init {
        this.pageSize = pageSize
        mPageBean.isUseStatefulLayout = true
    }

    /**
     * isOut is read inside call and process on every request, so it chooses both the endpoint
     * (withdrawList or depositList) and the parser.
     */
    val request: RequestModel<JsonObject, List<RowRecordAdapterBean>> by lazy {
        object : RequestModel<JsonObject, List<RowRecordAdapterBean>>(mLifecycle, "33020") {
            override fun call(
                requestInterface: IRequestInterface,
                parms: RequestParms
            ): Observable<JsonObject> {
                return requestInterface.postV3(
                    "/api/v1/tf/" + if (isOut) "tx/withdrawList" else "tx/depositList",
                    parms.params
                )
            }

            override fun onFail(err: BaseModelBean.Error): Boolean {
                dimissmProgressDialog()
                mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                mCallback.callback(mPageBean)
                return super.onFail(err)
            }

            override fun onSuc(r: List<RowRecordAdapterBean>) {
                dimissmProgressDialog()
                // mPageBean.page holds the page the server reported, stored by processIn or
                // processOut from the same response, so page 1 replaces the list and any other
                // page appends to it.
                if (mPageBean.page == 1) {
                    mPageBean.mData.clear()
                    mPageBean.mData.addAll(r)

                } else {
                    mPageBean.mData.addAll(r)
                }
                mPageBean.status = BaseChildFragmengModel.PageBean.status_suc
                mCallback.callback(mPageBean)

            }

            override fun process(data: JsonElement): List<RowRecordAdapterBean> {
                return if (isOut) {
                    sort(processOut(data))
                } else {
                    sort(processIn(data))
                }
            }
        }
    }

    fun processIn(data: JsonElement): List<RowRecordAdapterBean> {
        val bean = GsonUtils.getGson()
            .fromJson(
                data,
                ROWCoinInBen.ResultBeanX.ResultBean::class.java
            );

        val records: MutableList<RowRecordAdapterBean> = ArrayList<RowRecordAdapterBean>()
        // Count and page come from the response body, not from the page number that was requested.
        mPageBean.count = bean.getCount();
        mPageBean.page = bean.getPage();
        bean.getItems().forEach {
            val item = RowRecordAdapterBean();
            item.id = (it.getId())
            // process calls this only when isOut is false, so records on that path get type 0.
            item.type = (if (isOut) 1 else 0)
            item.coin = (it.getCoin_symbol())
            item.address = (it.getTo())
            item.amount = (it.getAmount())
            item.createdAt = (it.getCreatedAt())
            item.status = (it.getStatus())
            // A missing confirmCount throws NullPointerException. The last character is dropped,
            // e.g. a four-character string keeps its first three, and an empty string throws
            // because the end index becomes -1.
            val confirmCount = it.getConfirmCount()!!
            val substring =
                confirmCount.substring(0, confirmCount.length - 1)
            item.confirmCount = (substring)
            item.chain_type = (it.getChain_type())
            item.tx_id = (it.getTx_id())
            item.memo = (it.getMemo())
            item.scan_url = (it.getScan_url())
            item.url=(it.getUrl())

            records.add(item)
        };
        return records;
    }

    fun processOut(data: JsonElement): List<RowRecordAdapterBean> {
        val bean = GsonUtils.getGson()
            .fromJson(
                data,
                ROWCoinOutBean.ResultBeanX.ResultBean::class.java
            )
        val records: MutableList<RowRecordAdapterBean> = ArrayList()
        mPageBean.count = bean.getCount()
        mPageBean.page = (bean.getPage())
        bean.getItems().forEach {
            val item = RowRecordAdapterBean();
            item.id = it.getId()
            // Withdrawals are always type 1 and also carry amountReal, fee, comment and acl. The
            // row uses these for the minus amount, the fee, the failure notice and the
            // free-verification switch.
            item.type = 1
            item.coin = it.getCoin_symbol()
            item.address = it.getTo_address()
            item.amount = it.getAmount()
            item.amountReal = it.getAmount_real()
            item.createdAt = it.getCreatedAt()
            item.status = it.getStatus()
            item.chain_type =it.getChain_type()
            item.fee = it.getFee()
            item.tx_id = it.getTx_id()
            item.memo = it.getMemo()
            item.comment = it.getComment()
            item.acl=it.getAcl()
            item.scan_url = it.getScan_url()
            item.url = it.getUrl()
            records.add(item)
        }
        return records
    }

    override fun onRefresh() {
        requestData(1)
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {
        adapter.addItemViewDelegate(RWRecordItemDelegate(mContext))
    }

    override fun setRecycler(coin_recycler: RecyclerView) {
        super.setRecycler(coin_recycler)
        // With pageSize under 20, e.g. 5, pull refresh and load-more are turned off on the
        // fragment; mFragment must already be set or this throws.
        if (pageSize < 20) {
            mFragment!!.setPullRefreshEnabled(false);
            mFragment!!.setLoadingMoreEnabled(false);
        }

    }

    override fun onLoadMore() {
        requestData((mPageBean.page + 1))
    }

    // Newest first, by creation time
    fun sort(list: List<RowRecordAdapterBean>?): List<RowRecordAdapterBean> {
        // Null or empty input returns a new empty list rather than the argument.
        if (list == null || list.isEmpty()) return ArrayList<RowRecordAdapterBean>()
        // Sorts in place through a cast to MutableList by descending createdAt milliseconds and
        // returns the same list. E.g. records at 2000 ms and 5000 ms come out 5000 first, and
        // equal times compare as 0, so the stable sort keeps their order.
        Collections.sort(list as MutableList<RowRecordAdapterBean>) { a: RowRecordAdapterBean, b: RowRecordAdapterBean ->
            if (DateUtils.getMillisecond(a.createdAt) > DateUtils.getMillisecond(
                    b.createdAt
                )
            ) -1 else if (DateUtils.getMillisecond(a.createdAt) == DateUtils.getMillisecond(b.createdAt)) 0 else 1
        };
        return list
    }

    /**
     * Page i goes as "page", pageSize as "size", listType as "filter_type" and the coin symbol as
     * "search", with "" when coinSymbol is empty.
     */
    fun requestData(i: Int) {
        val map: HashMap<String, Any> = HashMap()
        map.put("page", i);
        map.put("size", pageSize);
        map.put("filter_type", listType)
        map.put("search", if (!TextUtils.isEmpty(coinSymbol)) coinSymbol else "")
        if (isOut) request.setCmd("tx/withdrawList") else request.setCmd("tx/depositList")
        request.request(map);

    }

    /**
     * Shows the progress dialog, which onSuc and onFail dismiss, and reloads from page 1.
     */
    fun refreshWithProgress() {
        showProgressDialog()
        requestData(1)
    }

}
