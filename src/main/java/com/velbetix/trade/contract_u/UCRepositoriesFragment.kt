/*
 * Specializes the coin-margined positions screen for the U-margined variant by swapping in U
 * popups, list delegates, UPositionsManager and a U stop/limit model, and by sending close,
 * reverse and flash-close requests through the "33186" request service. requsetReposList fetches
 * positions and feeds them to mPositionDataModel. getCustomMap turns raw position beans into
 * CustomRepoBean rows, sums cross-margin totals into mPositionAssetsInfo, computes cross
 * liquidation prices per pair and copies them onto unmerged cross rows. Each trade action shows
 * progress, marks the pair in UPositionsManager, and on success refreshes positions and assets. On
 * failure it unmarks the pair and passes the result to ErrPath, which may return extra parameters
 * for a retry.
 */
package com.velbetix.trade.contract_u

import android.os.Bundle
import android.text.TextUtils
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.model.BaseUStopProfitBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.utils.ContractTokenPairUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.rxutils.getProfitSign
import com.velbetix.lib.widget.EmptyDelegate
import com.velbetix.lib.widget.expand.ExpandGroupIndexEntity
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.ContractV3Fragment
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract.widget.dialog.CoinReverseConfirmationDialog
import com.velbetix.trade.contract.widget.dialog.UReverseConfirmationDialog
import com.velbetix.trade.contract.widget.popwindow.BaseCoinControlProfitPop
import com.velbetix.trade.contract.widget.popwindow.BaseUControlProfitPop
import com.velbetix.trade.contract.widget.popwindow.CStopProfitLossPop
import com.velbetix.trade.contract.widget.popwindow.ULimitChangePop
import com.velbetix.trade.contract.widget.popwindow.UStopProfitLossPop
import com.velbetix.trade.contract_coin.CoinRepositoriesFragment
import com.velbetix.trade.contract_coin.model.CoinStopLimitListModel
import com.velbetix.trade.contract_coin.model.PositionsManager
import com.velbetix.trade.contract_coin.model.UCoinStopLimitListModel
import com.velbetix.trade.contract_coin.model.UPositionsManager
import com.velbetix.trade.contract_u.item.PositionUCStopLimitPendDelegate
import com.velbetix.trade.contract_u.item.UCoinReposAdapter
import com.velbetix.trade.manager.CoinContractRateManager
import com.velbetix.trade.widget.TradeFilterWidgetView
import com.velbetix.trade.widget.adapter.MultiltemRecyclerExpandTradeBaseAdapter
import com.velbetix.trade.widget.popup.CoinAddSubSpacePop
import com.velbetix.trade.widget.popup.CoinDepositAdjustPop
import com.velbetix.trade.widget.popup.UCoinAddSubSpacePop
import com.velbetix.trade.widget.popup.UCoinDepositAdjustPop
import com.velbetix.trade.widget.popup.ULeverageAdjustPop
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal

/**
 * The base class's lazily built collaborators are overridden, so every inherited flow that reads
 * them uses the U-margined versions.
 */
class UCRepositoriesFragment(contractV3Fragment: ContractV3Fragment) : CoinRepositoriesFragment(contractV3Fragment) {

    companion object {
        /**
         * A single process-wide slot, set by saveCurrentInstance and cleared by
         * clearCurrentInstance, so it holds at most one fragment at a time.
         */
        var currentInstance: UCRepositoriesFragment? = null
    }
//    方倍止盈止损弹窗
    override val mCControlProfitPop: BaseCoinControlProfitPop by lazy {
        // Like the other lazy popups, it is built on first access through requireActivity(), which
        // throws if the fragment is not attached at that moment; its order callback does nothing.
        BaseUControlProfitPop(requireActivity()).apply {
            setmOrderCallback(BaseCallback {

            })
        }
    }

    //    限价修改弹窗
    val mLimitChangePop: ULimitChangePop by lazy {
        // Opened from a pending plan's change button with the parent row, the plan and the pair's
        // current price.
        ULimitChangePop(requireActivity()).apply {
            setmOrderCallback(BaseCallback {

            })
        }
    }


    //    调整仓位保证金
    override val depositAdjustPop: CoinDepositAdjustPop by lazy {
        UCoinDepositAdjustPop(requireActivity()).apply {
            // A successful margin change reloads both the position list and the account assets.
            onSucces = {
                refresh()
                requestAssets()
            }
        }
    }

    override val mAdapter: MultiltemRecyclerExpandTradeBaseAdapter<Any, Any> by lazy {
        // The adapter starts with a single nullBean placeholder, which EmptyDelegate can render
        // before any data arrives.
        MultiltemRecyclerExpandTradeBaseAdapter<Any, Any>(requireActivity(), mutableListOf<Any>(nullBean)).apply {
            addItemViewDelegate(EmptyDelegate())
            // The plan delegate's callback redraws the whole list, not a single row.
            addItemViewDelegate(PositionUCStopLimitPendDelegate(requireActivity(), BaseCallback{
                notifyDataSetChanged()
            }).apply {
                setOnClickListener { view, o ->
                    if (view.id == R.id.pending_change_tv){
                        // For the change button the clicked object is an expand-group entity: the
                        // child at childIndex is cast to a stop/profit plan and the group parent
                        // to a row, and either cast throws if the types differ.
                        if (o is ExpandGroupIndexEntity){
                            val bean = o.getmItem().childList[o.childIndex] as BaseUStopProfitBean
                            val parent = o.getmItem().parent as CustomRepoBean
                            val decorView = requireActivity().window.decorView
                            mLimitChangePop.showBottom(decorView,parent,bean,getCurrentPrice(bean.pair))
                        }
                    }
                    if (view.id == R.id.pending_cancel_tv){
                        // For the cancel button the clicked object itself must be the plan;
                        // anything else is ignored through the safe cast.
                        val bean = o  as? BaseUStopProfitBean ?: return@setOnClickListener
                        mStopLimitList.cancelTrade(bean.id)
                    }
                }
            })
            // Position rows report their clicks to this fragment as the listener.
            addItemViewDelegate(UCoinReposAdapter(requireActivity()).apply { setOnClickListener(this@UCRepositoriesFragment) })
        }
    }

    override val closeSpacePop: CoinAddSubSpacePop by lazy {
        // After adding or reducing a position, both positions and assets are reloaded.
        UCoinAddSubSpacePop(requireActivity()).apply {
            setOnOrderChangeListener(object :CoinAddSubSpacePop.OnOrderChangeListener{
                override fun changed() {
                    refresh()
                    requestAssets()
                }
            })
        }
    }

    override val reverseDialog: CoinReverseConfirmationDialog by lazy {
        UReverseConfirmationDialog(requireActivity()).apply {
            // Confirming the dialog starts the reverse-open request for the chosen position.
            onConfirm = {
                reverseOpen(it)
            }
        }
    }

    override val mPositionsManager: PositionsManager by lazy {
        // The same UPositionsManager object is also called directly by the action methods below,
        // so pair marks from both paths share one state.
        UPositionsManager
    }

    override val mStopLimitList: CoinStopLimitListModel by lazy {
        UCoinStopLimitListModel().apply {
            // New stop/limit data only sets needUpdate; it does not redraw the list itself.
            mCallBck = {
                needUpdate = true
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
    }

    override fun bindTradeFilterWidgetView(tradeFilterWidgetView: TradeFilterWidgetView) {
        mTradeFilterWidgetView = tradeFilterWidgetView
        // The confirm dialog is shown only when checkAndOpenContract passes, and its text names
        // either the current pair or all pairs, depending on onlyCurrent.
        mTradeFilterWidgetView?.setOnOneKeyClosePosListener {
            if (ContractUtils.checkAndOpenContract(context)) {
                val content = if (onlyCurrent) {
                    getString(R.string.alart_c_close_all_pair)
                } else {
                    getString(R.string.alart_c_close_all_)
                }
                mClossAllConfirmDialog.setContent(content)
                mClossAllConfirmDialog.show()
            }
        }
    }

    override fun createStopProfitLossPop(): CStopProfitLossPop {
        return UStopProfitLossPop(requireContext())
    }

    /**
     * bean is null for close-all, so no pair is marked; for a single position the pair is marked
     * before the request and unmarked on error or on a failed result.
     */
    fun oneKeyClose(param: HashMap<String, Any?>, bean: BaseCoinReposBean?) {
        showProgressDialog()
        bean?.let{
            UPositionsManager.addPair(it)
        }
        // The request runs on the shared Rx scheduler and results are handled on the main thread;
        // doFinally hides the progress dialog after success, error or a filtered-out result.
        NetworkUtils.getRequestService("33186").baseUOneKeyClose(param)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dimissmProgressDialog() }
            .doOnError {
                bean?.let{
                    UPositionsManager.removePair(bean)
                }
                ToastUtils.show(R.string.bcm_server_busy)
            }
            .filter { ErrorUtils.filterError(it) }
            .subscribe {result ->
                if (result.isSucc){
                    // On success the screen reloads only if the activity still exists and is not
                    // finishing; the toast uses the application context.
                    mActivity?.let {
                        if (!it.isFinishing){
                            refresh()
                            requestAssets()
                            ToastUtils.showShort(
                                BaseApplication.instance,
                                BaseApplication.instance.getString(R.string.btr_commit_succeed)
                            )
                        }
                    }
                    return@subscribe
                }

                // A non-successful result unmarks the pair before error handling, since a retry
                // through ErrPath marks it again.
                bean?.let{
                    UPositionsManager.removePair(it)
                }
                // ErrPath may return extra parameters; they are merged into the same map,
                // overwriting same keys, and the whole call repeats with the same bean.
                // mActivity!! throws if the activity is gone.
                ErrPath.handle(mActivity!!, result) { paramsMap ->
                    paramsMap.forEach {
                        param[it.key] = it.value
                    }

                    oneKeyClose(param, bean)
                }

            }

    }

    /**
     * With onlyCurrent the request is limited to cCoinPair, or an empty string when it is null;
     * otherwise the map is empty and all positions are closed.
     */
    override fun onekeyCloseAll() {
        val param = HashMap<String, Any?>()
        if (onlyCurrent){
            param["pair"] = cCoinPair ?: ""
        }
        oneKeyClose(param, null)
    }


    override fun requsetReposList(params: MutableMap<String, Any>) {
        // The stop/limit list is requested alongside the positions, not before them; its
        // completion only sets needUpdate.
        mStopLimitList.request()
        // The caller's map is changed in place to carry the fixed market value.
        params["market"] = "lpc"
        val result = NetworkUtils.getRequestService("33186").UCoinPosition(params)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
        result.subscribe { temp ->
            if (temp.isSucc){
                // Only a successful response with a non-null result updates the model, registers
                // pair pushes, rebuilds the list, asks for fresh rates and notifies the leverage
                // listener.
                temp.result?.let{
                    mPositionDataModel.updateSourceData(it)
                    registPairPush()
                    updateList()
                    CoinContractRateManager.getInstance().requestUpdate(null)
                    mCallbackListener?.leverCallback()
                    return@subscribe
                }
            }
            // Reached for a failed response or a null result, clearing isUpdateList without
            // touching the data.
            isUpdateList = false
        }
    }

    /**
     * Synchronized, so two threads cannot rebuild the rows and the shared totals of this fragment
     * at the same time.
     */
    @Synchronized
    override fun getCustomMap(data: List<BaseCoinReposBean>?): List<CustomRepoBean>? {
        // A null input returns the last built list unchanged.
        if (data == null){
            return mPositionDataModel.showBeanList
        }


        // Totals are reset on every call, so they reflect only the positions in data.
        mPositionAssetsInfo.clear()
        val newCustomList = ArrayList<CustomRepoBean>() //新的列表
        //更新map里的内容
        for (i in data.indices) {
            val bean = data[i]
            val customRepoBean = getCustomRepoBean(bean.id)
            // The row keeps the raw bean in tag; later steps read cross flag and contract value
            // from it.
            customRepoBean.tag = bean

            // The merge key is pair, cross flag and side concatenated, e.g. pair "BTC_USDT", cross
            // true and side 1 give "BTC_USDTtrue1"; this map is not cleared here, so older entries
            // stay.
            if (bean.isAllPosition) {
                mPositionDataModel.mergeBeanMap[bean.pair + bean.isCross + bean.order_side] =
                    customRepoBean
            }

            // Only positions with a positive contract value are converted and counted; the others
            // have their row data cleared and are left out of the result.
            if (bean.getContractValueDouble() > 0) {
                val currentPrice = getCurrentPrice(bean.pair)
                ContractUtils.transBean(
                    customRepoBean,
                    bean,
                    currentPrice,
                    getMarkPrice(bean.pair),
                    getBalance(customRepoBean.isCross)
                )
                // unProfitAll sums every all-position row, while unrealized profit, maintenance
                // margin and fee are summed only for cross rows.
                if (bean.isAllPosition) {
                    mPositionAssetsInfo.unProfitAll =
                        mPositionAssetsInfo.unProfitAll.add(customRepoBean.unProfit)
                    if (customRepoBean.isCross) { //仅统计全仓仓位
                        mPositionAssetsInfo.unProfitCross =
                            mPositionAssetsInfo.unProfitCross.add(customRepoBean.unProfit)
                        mPositionAssetsInfo.mainInitMargin =
                            mPositionAssetsInfo.mainInitMargin.add(customRepoBean.maintainMargin)
                        mPositionAssetsInfo.fee = mPositionAssetsInfo.fee.add(customRepoBean.fee)
                    }
                }

                // Merged positions collect plans by pair, side and cross flag, and single
                // positions by their own id.
                if (bean.isMergePosition) {
                    customRepoBean.child =
                        mStopLimitList.getPositionList(bean.pair, bean.order_side, bean.isCross())
                } else {
                    customRepoBean.child = mStopLimitList.getPositionList(bean.id)
                }
                // Each child is cast to BaseUStopProfitBean, and that cast throws for any other
                // type.
                customRepoBean.child?.forEach {
                    updateExpectProfitsView(it as BaseUStopProfitBean,bean)
                }
                // Rows hidden by isShowPosition still add to the totals above but do not appear in
                // the returned list.
                if (bean.isShowPosition) {
                    newCustomList.add(customRepoBean)
                }
            } else {
                customRepoBean.clearData()
            }
        }

        //计算全仓爆仓价
        val handledIds: MutableList<String> = ArrayList()
        // Total cross margin is computed from the summed cross figures and the unified balance,
        // which counts as zero when the balance is missing.
        val totalRateCross = mPositionAssetsInfo.getAllCrossMargin(
            mBalance?.bigBalanceUnify?: BigDecimal.ZERO
        )
        // Only cross entries with a non-empty origin_pair take part; an entry whose tag has zero
        // contract value is treated below as having no opposite side.
        val crossBeanMap = mPositionDataModel.mergeBeanMap.filterValues { bean -> bean.tag is BaseCoinReposBean && (bean.tag as BaseCoinReposBean).isCross && !TextUtils.isEmpty(bean.origin_pair) }
        crossBeanMap.values
            .forEach { bean: CustomRepoBean ->
                if (!handledIds.contains(bean.id)) {
                    var longBean: CustomRepoBean?
                    var shortBean: CustomRepoBean?
                    if (bean.order_side == 1) {
                        longBean = bean
                        shortBean = mPositionDataModel.mergeBeanMap[bean.origin_pair + bean.isCross + "2"]
                        if (shortBean?.tag == null || (shortBean.tag as BaseCoinReposBean).getContractValueDouble() == 0.0) {
                            shortBean = null
                        }
                    } else {
                        longBean = mPositionDataModel.mergeBeanMap[bean.origin_pair + bean.isCross + "1"]
                        shortBean = bean
                        if (longBean?.tag == null || (longBean.tag as BaseCoinReposBean).getContractValueDouble() == 0.0) {
                            longBean = null
                        }
                    }
                    handledIds.add(bean.id)
                    ContractUtils.calcCrossForceClosePrice(longBean, shortBean, totalRateCross)
                }
            }


        // 把全仓的交叉爆仓价放到上面去
        val crossArr: MutableList<CustomRepoBean> = java.util.ArrayList()
        // Only unmerged cross rows that are shown receive the liquidation price taken from the
        // merged entry.
        newCustomList.filter{ bean->!bean.isMergePosition && bean.isCross}
            .forEach ( crossArr::add )


        crossArr
            .forEach { bean: CustomRepoBean ->
                val mergeBean = mPositionDataModel.mergeBeanMap[bean.origin_pair + bean.isCross + bean.order_side]
                if (mergeBean != null) {
                    if (bean.isCross) {
                        bean.price_force = mergeBean.price_force
                    }
                }
            }

        // The list is cached, so a later call with null data returns it.
        mPositionDataModel.showBeanList = newCustomList
        return mPositionDataModel.showBeanList
    }



    /**
     * Profit uses the trigger price for market plans and the limit price otherwise, and either
     * null throws. The result is cut to four decimals, e.g. 12.34567 becomes "12.3456", before
     * getProfitSign formats it.
     */
    fun updateExpectProfitsView(plan: BaseUStopProfitBean, bean: BaseCoinReposBean) {
        val volume = plan.amount
        val price =
            if (plan.isMarketPrice()) plan.getTriggerPrice()!! else plan.getPrice()!!
        val profitText = ContractUtils.calUnProfitUSDT(volume, bean.price, price, bean.isBull)
            .setScale(4, BigDecimal.ROUND_DOWN).toPlainString()
        plan.expected_profit = profitText.getProfitSign()
    }

    /**
     * The pair is marked before the request; it is unmarked on error or on a failed result, but
     * stays marked after success.
     */
    override fun reverseOpen(bean: BaseCoinReposBean) {
        val params = HashMap<String, Any?>()
        params["pair"] = bean.pair
        params["side"] = bean.order_side
        params["position_id"] = bean.id
        showProgressDialog()
        UPositionsManager.addPair(bean)
        NetworkUtils.getRequestService("33186")
            .baseUReverseOpen(RequestParms.dealMapV3(params))
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { dimissmProgressDialog() }
                .doOnError {
                    UPositionsManager.removePair(bean)
                    ToastUtils.show(R.string.bcm_server_busy)
                }
                .subscribe { result ->
            if (result.isSucc){
                mActivity?.let {
                    if (!it.isFinishing){
                        refresh()
                        requestAssets()
                        ToastUtils.showShort(
                            BaseApplication.instance,
                            BaseApplication.instance.getString(R.string.btr_commit_succeed)
                        )
                    }
                }
                return@subscribe
            }
            UPositionsManager.removePair(bean)
            // With a null callback, ErrPath cannot trigger a retry here.
            ErrPath.handle(mActivity!!, result, null)

        }

        // The tracking event fires right after subscribing, whether or not the request later
        // succeeds.
        ShenCeUtils.trackFuture(activity, bean.pair.toString(),"反向开仓",false,
            ContractUtils.getLeverTxt(activity,bean.leverage.toString(),bean.isCross,bean.isMergePosition),bean.id)
    }

    override fun clearCurrentInstance() {
        currentInstance = null
    }

    /**
     * The popup is created only once, with a maximum of 100. Every change, whether successful or
     * not, notifies the listener, schedules an assets update and reloads the positions.
     */
    override fun initLeveragePop() {
        if (leverageAdjustPop == null) {
            leverageAdjustPop = ULeverageAdjustPop(requireActivity()).apply {
                setMax(100)
                changeListener = {
                        success, msg ->
                    mCallbackListener?.leverCallback()
                    Router.getFundService().getAssetsManager(1)?.updateDelay()
                    refresh()
                }
            }
        }
    }

    /**
     * Rows without a raw bean are ignored; the request uses the row's origin_pair and the raw
     * position id.
     */
    override fun flashClose(data: CustomRepoBean) {
        val bean = data.tag
        if (bean == null) return
        val mergeList: HashMap<String, Any?> = HashMap()
        mergeList["pair"] = data.origin_pair
        mergeList["position_id"] = bean.id
        flashClose(mergeList, bean)
    }

    /**
     * The no-retry service is used here, and doFinally unmarks the pair after any outcome, unlike
     * the other actions.
     */
    fun flashClose(param: HashMap<String, Any?>, bean: BaseCoinReposBean) {
        showProgressDialog()
        UPositionsManager.addPair(bean)
        NetworkUtils.getNoRetryService("33186").baseUFlashClose(param)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                UPositionsManager.removePair(bean)
                dimissmProgressDialog()
            }
            .doOnError {
                ToastUtils.show(R.string.bcm_server_busy)
            }
            .subscribe { result ->
                if (result.isSucc){
                    mActivity?.let {
                        if (!it.isFinishing){
                            refresh()
                            requestAssets()
                            // A partial deal shows a toast built from the result with the coin
                            // derived from the pair; otherwise a plain success toast is shown.
                            if (result.isSomeDeal){
                                ToastUtils.showShort(
                                    result.getDealToast(ContractTokenPairUtils.getUContractCoin(param["pair"] as? String)))
                            }else{
                                ToastUtils.showShort(R.string.btr_place_order_success)
                            }
                        }
                    }
                    return@subscribe
                }

                // For these two states the screen reloads before ErrPath handles the result.
                if (result.state == 3239 || result.state == 3237){
                    refresh()
                    requestAssets()
                }
                // Retried parameters are merged into the same map, and the flash close repeats
                // with the same bean, marking its pair again.
                ErrPath.handle(mActivity!!, result) { paramsMap ->
                    paramsMap.forEach {
                        param[it.key] = it.value
                    }
                    flashClose(param, bean)
                }
            }
    }

    /**
     * Publishes this fragment through the companion slot, replacing any previous instance.
     */
    override fun saveCurrentInstance() {
        currentInstance = this
    }

}
