/*
 * Supplies the shared paging logic for lists of current open orders: refresh asks for page 1 and
 * load-more asks for the next page, both through query. query fills mapParam through the
 * overridable getParams and sends it through the lazily built request model, with this object as
 * the callback. onSuc and onFail write the outcome into the single mTradePageBean and pass it to
 * mCallback, so the list view reads data, page and status from that one object. Subclasses supply
 * the request model and may replace the parameters, the query itself and the batch-cancel id list.
 */
package com.velbetix.trade.activity.pend.current

import android.content.Context
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel.PageBean
import com.velbetix.trade.activity.pend.BasePendModel
import com.velbetix.trade.bean.PendRequestParamBean
import com.velbetix.trade.bean.TradePageBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

abstract class BaseCurrentPendModel(
    context: Context,
    name: String,
    val accountType: TradeEnumType.AccountType,
    order_type: Int = 0,
) : BasePendModel(
    context,
    name, order_type
),
    NetCallbackSimple<ArrayList<Any>> {
    var isRequesting = false
    var requestTime = 0L
    var order_type = 0
    var isFilter = true
    var coin_symbol = ""
    var currency_symbol = ""
    val mTradePageBean : TradePageBean<Any> = TradePageBean<Any>()
    /**
     * Built on first use, so the subclass's initRequestModel runs after construction has finished
     * rather than inside the base constructor.
     */
    val mRequst : BaseRequestModel<*, *> by lazy{
        initRequestModel()
    }
    val mapParam: java.util.HashMap<String, Any> by lazy {
        java.util.HashMap<String, Any>()
    }
    init{
        this.order_type = order_type
    }
    open fun getParams( params : HashMap<String, Any>,
                        paramBean: PendRequestParamBean) : Map<String, Any>{
        return params
    }
    /**
     * This version returns an empty list whether or not data is loaded; subclasses override it to
     * collect order ids.
     */
    open fun getBatchCancelOrders() : ArrayList<String>{
        val list = ArrayList<String>()
        if(CollectionUtils.isEmpty(mTradePageBean.mData)){
            return list
        }
        return list
    }
    override fun init(adapter: MultiItemTypeAdapter<Any>) {
    }

    /**
     * Returns true after updating the state; a failure on page 1 also empties the list, so old
     * rows are not shown next to the new status.
     */
    override fun onFail(err: ResponseError): Boolean {
        isRequesting = false
        // error code -30001 is shown as a successful (empty) result
        if("-30001" == err.code){
            mTradePageBean.status = PageBean.status_suc
        }else{
            mTradePageBean.status = PageBean.status_fail
        }
        if(mTradePageBean.page == 1){
            mTradePageBean.mData.clear()
        }
        mCallback.callback(mTradePageBean)
        return true
    }

    override fun onLoadMore(paramBean: PendRequestParamBean) {
        query(mTradePageBean.page+1,paramBean)
    }

    /**
     * pageNo is not sent by this version; mapParam is cleared first so keys from the previous
     * request are not carried into this one.
     */
    open fun query(pageNo: Int, paramBean: PendRequestParamBean){
        mapParam.clear()
        mRequst.request(getParams(mapParam,paramBean), this)
    }
    override fun refresh(paramBean: PendRequestParamBean) {
        query(1,paramBean)
    }

    /**
     * Each success replaces the whole list and resets page to 1, so count always equals the size
     * of the latest result.
     */
    override fun onSuc(r: BaseModelBeanV1.ResultBeanX<ArrayList<Any>>) {
        isRequesting = false
        val result = r.result
        mTradePageBean.mData = result
        mTradePageBean.page = 1
        mTradePageBean.count = result.size
        mTradePageBean.status = PageBean.status_suc
        mCallback.callback(mTradePageBean)
    }
    abstract fun initRequestModel() : BaseRequestModel<*, *>

}
