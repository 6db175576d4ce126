/*
 * Presenter for the current pending-order list. It registers the row delegates on a shared adapter
 * and sends each row click either to a single cancel request or to the trade screen. Batch
 * cancellation runs through a confirm dialog. Every single-order cancel shares one callback, which
 * hides the progress dialog, shows a success toast, asks the asset manager to update and reloads
 * the list with onRefres. The coin and currency set by setmPair decide the displayed pair, whether
 * batch cancel is offered and which pair the batch dialog gets. batchCancelNum reports only what
 * the latest canBatchCancel call collected.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.net.NetCallback
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.network.net.margin_trade_cancel
import com.velbetix.lib.network.net.tokenCancelStrategyTrade
import com.velbetix.lib.network.net.tokenCancelTradePlan
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.OrderHistoryListActivity
import com.velbetix.trade.activity.pend.BasePendModel
import com.velbetix.trade.activity.pend.IPendHistoryView
import com.velbetix.trade.activity.pend.current.BaseCurrentPendModel
import com.velbetix.trade.activity.pend.current.SpotCurrentPendModel
import com.velbetix.trade.activity.pend.weiget.BatchConfirmTipDialog
import com.velbetix.trade.bean.BergPendBean
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.model.tokenCancelTrade
import com.velbetix.trade.spot.item.ConditionItemDelagate
import com.velbetix.trade.spot.item.TrackItemDelagate
import com.velbetix.trade.transaction.trans.BergItemDelagate
import com.velbetix.trade.transaction.trans.DynamicPendItemDelagate
import com.velbetix.trade.transaction.trans.PendItemDelagate
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

open class TokenCurrentPendPresenter(mContext: Context, baseView: IPendHistoryView, accountType: TradeEnumType.AccountType) : AbsTokenPendPresenter(mContext, baseView, accountType) {
    /**
     * Created on the first showBatchCancel call and reused afterwards; batchCancel reads its
     * mPair.
     */
    var mBatchConfirmTipDialog: BatchConfirmTipDialog?=null
    /**
     * Order ids copied from the model by canBatchCancel; each call clears the list first.
     */
    var cancelOrderList = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    val pendCancelClick: PendingOnClickListener by lazy {
        object : PendingOnClickListener{
            override fun onClick(v: View, data: Any?) {
                if (data is PendBean.ResultBeanX.ResultBean.ItemsBean){
                    if (v.id == R.id.pending_cancel_tv){
                        val plan = (data as PendBean.ResultBeanX.ResultBean.ItemsBean)
                        // The strategy flag picks the endpoint; getId()!! throws if the item has
                        // no id.
                        if(plan?.isStrategyOrder()==true){
                            //止盈止损订单列表
                            cancelStrategyTrade(plan?.getId()!!)
                        }else{
                            cancelTrade(plan?.getId()!!)
                        }
                    }else if (v.id == R.id.pending_pair){
                        // Always opens the TOKEN trade screen for the row's kPair, whatever
                        // mAccountType is.
                        TradeUtils.toTrade(mContext,
                            TradeEnumType.AccountType.TOKEN,
                            (data as PendBean.ResultBeanX.ResultBean.ItemsBean).kPair,
                            true
                        )
                    }
                }else if (data is BergPendBean.ResultBeanX.ResultBean.ItemsBean){
                    cancelPlanAndBerg((data as BergPendBean.ResultBeanX.ResultBean.ItemsBean).getId())
                }

            }
        }
    }
    val mProgressDialog by lazy {  ProgressDialog(mContext)}
    /**
     * Adds the delegates first, then lets each model from mPendTypeList add its own, then hands on
     * to super.init.
     */
    override fun init(adapter: MultiItemTypeAdapter<Any>, pendType: Int, pair: String) {
        //普通委托
        adapter.addItemViewDelegate(PendItemDelagate(mContext!!,pendCancelClick))
        //策略委托
        adapter.addItemViewDelegate(BergItemDelagate(mContext!!,pendCancelClick))
        adapter.addItemViewDelegate(ConditionItemDelagate(mContext!!,pendCancelClick))
        adapter.addItemViewDelegate(TrackItemDelagate(mContext!!,pendCancelClick))
        adapter.addItemViewDelegate(DynamicPendItemDelagate(mContext!!,pendCancelClick))
        for (item in mPendTypeList) {
            item.init(adapter)
        }
        super.init(adapter, pendType, pair)
    }
    /**
     * Side filter values: 0 means all, 1 means buy, -1 means sell.
     */
    override fun initSideFilterList(): MutableList<BasePendModel.FilterBean> {
        var list = mutableListOf<BasePendModel.FilterBean>()
        list.add(BasePendModel.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_all),0))
        list.add(BasePendModel.FilterBean(BaseApplication.getInstance().getString(R.string.btr_buy),1))
        list.add(BasePendModel.FilterBean(BaseApplication.getInstance().getString(R.string.btr_sell),-1))
        return list
    }

    /**
     * Only one pending type exists here: current spot orders, with type 0.
     */
    override fun initPendType(): MutableList<BaseCurrentPendModel> {
        val list= mutableListOf<BaseCurrentPendModel>()
        list.add(SpotCurrentPendModel(mContext,mContext.getString(R.string.btr_current_order_pending),0))
        return list

    }

    /**
     * parmCancelPlan is reused between calls, so trade_id is overwritten each time.
     */
    open fun cancelPlanAndBerg(tradeId:String){
        mProgressDialog?.show()
        parmCancelPlan["trade_id"] = tradeId
        cancelPlanTrade?.request(parmCancelPlan,cancelTrade)
    }
    val cancelOrder by lazy { return@lazy tokenCancelTrade.buildOne(mContext)}
    val cancelTokenStrategyOrder by lazy { return@lazy tokenCancelStrategyTrade.buildOne(mContext)}
    val cancelOrderMargin by lazy { return@lazy margin_trade_cancel.buildOne(mContext)}

    /**
     * parmCancel is shared with cancelTrade, so keys set by earlier calls (id, market) stay in the
     * map and are sent along with orders_id.
     */
    open fun cancelStrategyTrade(id:String){
        mProgressDialog?.show()
        parmCancel["orders_id"] = id
        cancelTokenStrategyOrder?.request(parmCancel, cancelTrade)
    }

    val parmCancel by lazy { HashMap<String,Any>() }

    /**
     * Margin accounts send market "margin" through the margin endpoint; all others send "spot"
     * through the token endpoint.
     */
    open fun cancelTrade(id:String){
        mProgressDialog?.show()
        parmCancel["id"] = id
        if (mAccountType.isMargin()){
            //全仓需要传递类型
            parmCancel["market"] = "margin"
            cancelOrderMargin?.request(parmCancel, cancelTrade)
        }else {
            parmCancel["market"] = "spot"
            cancelOrder?.request(parmCancel, cancelTrade)
        }
    }
    /**
     * Shared by the single, strategy and plan cancel requests; it is bound to the view's
     * lifecycle.
     */
    val cancelTrade: NetCallback<Any> by lazy {
        object : NetCallback<Any> {

            override fun bindLifecycle(): LifecycleTransformer<Any> {
                return mView.bindLifecycle()
            }

            override fun onSuc(r: Any) {
                mProgressDialog?.dismiss()
                ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_success))
                Router.getFundService().getAssetsManager(3)?.updateDelay()
                onRefres()
            }

            /**
             * On failure it only hides the progress dialog.
             */
            override fun onFail(err: ResponseError?): Boolean {
                mProgressDialog?.dismiss()
                return false
            }
        }
    }

    val parmCancelPlan by lazy { HashMap<String,Any>() }
    val cancelPlanTrade by lazy { return@lazy tokenCancelTradePlan.buildOne(mContext)}

    /**
     * With neither coin nor currency set, showCoin is shown alone and must be non-null. Otherwise
     * the result is e.g. "BTC/USDT".
     */
    override fun getShowPair(): String {
        return if (TextUtils.isEmpty(getmCurrency()) && TextUtils.isEmpty(getmCoin())){
            showCoin!!
        }else{
            "$showCoin/$showCurrency"
        }
    }

    /**
     * Returns false when exactly one of coin and currency is set. Otherwise it copies the model's
     * batch orders into cancelOrderList and returns true only for two or more. With one order the
     * list is filled but false is returned. The cast throws if mBasePendModel is not a
     * BaseCurrentPendModel.
     */
    override fun canBatchCancel(): Boolean {
        cancelOrderList.clear()
        if(TextUtils.isEmpty(getmCoin())&&!TextUtils.isEmpty(getmCurrency())){
            return false
        }else if(!TextUtils.isEmpty(getmCoin())&&TextUtils.isEmpty(getmCurrency())){
            return false
        }
        val presenter = mBasePendModel as BaseCurrentPendModel
        val batchCancelOrders = presenter.getBatchCancelOrders()
        if(CollectionUtils.isEmpty(batchCancelOrders)){
            return false
        }
        cancelOrderList?.addAll(batchCancelOrders)
        return batchCancelOrders.size>1
    }

    /**
     * The request carries only order_side from bean.type and, when set, the dialog's pair; no
     * order ids are sent. doFinally hides the progress dialog on success, on error and when the
     * filter drops the result. Errors reach an empty handler.
     */
    override fun batchCancel(bean: BatchConfirmTipDialog.BatchBean) {
        if (mBasePendModel !is BaseCurrentPendModel) {
            return
        }
        val presenter = mBasePendModel as BaseCurrentPendModel
        if(CollectionUtils.isEmpty(presenter.getBatchCancelOrders())){
            return
        }
        mProgressDialog?.show()
        val map= HashMap<String, Any>()
        map["order_side"] = bean.type
        if(!TextUtils.isEmpty(mBatchConfirmTipDialog?.mPair)){
            map["pair"] = mBatchConfirmTipDialog?.mPair!!
        }
        // The success block runs only when ErrorUtils.filterError lets the parsed response
        // through.
        RxHttpV3.spotPostV3("order/count",map).
                map { GsonUtils.toBean(it.toString(), BaseErrorBeanV3::class.java) }
                .filter(ErrorUtils::filterError)
                .doFinally { mProgressDialog?.dismiss() }
                .subscribe({
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_success))
                    Router.getFundService().getAssetsManager(3)?.updateDelay()
                    onRefres()
                },{})
    }

    /**
     * The confirm callback is attached only when the dialog is created. It updates assets and
     * reloads the list 500 ms later, posted on v; if v is null, no reload happens.
     */
    override fun showBatchCancel(v: View?) {
        if(mBatchConfirmTipDialog==null){
            mBatchConfirmTipDialog =  BatchConfirmTipDialog(mContext)
            mBatchConfirmTipDialog?.onConfirm = {
                Router.getFundService().getAssetsManager(3)?.updateDelay()
                v?.postDelayed({onRefres()},500)
            }
        }
        // The pair is built only when both parts are set, e.g. coin BTC and currency USDT give
        // "BTC_USDT". Otherwise it is null.
        val pair = if (!TextUtils.isEmpty(getmCoin()) && !TextUtils.isEmpty(getmCurrency()))  "${getmCoin()}_${getmCurrency()}" else null
        mBatchConfirmTipDialog?.checkShow(pair,mPendRequestParamBean.orderSide,true)
    }
    override fun batchCancelNum(): Int {
        return cancelOrderList.size
    }

    override fun clickMenu() {
        OrderHistoryListActivity.newInstance(mContext, getmPair(),mAccountType)
    }

    override fun showFilterView(v: View, mark: View) {
        // Turns off the time filter and the hide flag before the base class shows the filter view.
        mPendParamBean.filterTime = false
        mPendParamBean.hasFilterHide = false
        super.showFilterView(v, mark)
    }

    override fun setmPair(pair: String?) {
        // A null or empty pair goes straight to the base class, leaving coin and currency
        // untouched.
        if(TextUtils.isEmpty(pair)){
            super.setmPair(pair)
            return
        }
        // "BTC/USDT" gives coin BTC and currency USDT. Trailing empty parts are dropped, so "BTC/"
        // yields one part and clears both.
        val strings = pair!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if(strings.size>1){
            setmCoin(pair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            setmCurrency(pair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
        }else{
            setmCoin("")
            setmCurrency("")
        }
        super.setmPair(pair)
    }
}
