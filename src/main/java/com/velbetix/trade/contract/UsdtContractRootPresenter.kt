/*
 * Presenter for the USDT contract trading screen, built on ContractRootPresenter and backed by one
 * BaseCoinContractFragment. It sets up the depth model and the positions fragment. It builds the
 * limit, market and plan order-entry models and the current and history pending-order lists, and
 * wires websocket push listeners to them. It also turns balances, prices, leverage and closable
 * position sizes into the amounts shown as openable or closable, and into margin text. State is
 * shared through mCPendModelList, mRepositoriesFragment, mBalance, mContractModel and
 * mCurrentTradeModel. Pending-order listeners are registered only for models that initPendResp has
 * already put into mCPendModelList.
 */
package com.velbetix.trade.contract

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.FirebaseManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.BaseCoinOrderBean
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.model.PairInfoBean
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.trade.R
import com.velbetix.trade.bean.BaseCoinRateBean
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.model.ContractDeepModel
import com.velbetix.trade.contract.model.TradeOperationModel
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_coin.model.CCoinTradeOperationModel
import com.velbetix.trade.contract_coin.model.UContractLimitModel
import com.velbetix.trade.contract_coin.model.UContractMarketModel
import com.velbetix.trade.contract_coin.model.UContractPlanModel
import com.velbetix.trade.contract_coin.widget.ContractLimitWidgetView
import com.velbetix.trade.contract_u.BaseCoinContractFragment
import com.velbetix.trade.contract_u.IContractRepositories
import com.velbetix.trade.contract_u.UCRepositoriesFragment
import com.velbetix.trade.contract_u.model.UContractCurrentPendingModel
import com.velbetix.trade.contract_u.model.UContractHistoryPendingModel
import com.velbetix.trade.manager.TradeFeeManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.Type
import java.math.BigDecimal

open class UsdtContractRootPresenter(context: Context, val mCoinContractFragment: BaseCoinContractFragment) :
    ContractRootPresenter(context,TradeEnumType.AccountType.CONTRACT,mCoinContractFragment) {

    /**
     * Created on first access. Each depth push is first stored whole with setDataBeanAll, and then
     * the view is redrawn from the model's dataBean, so the view always sees the stored state
     * rather than the raw push.
     */
    override val mDeepModel: ContractDeepModel by lazy {
        ContractDeepModel("", "",mProduct).also {
            it.setDeepNumOnly(18)
            it.setContractDeepNum(6)
            it.setOnlyDeepType(0)
            it.setmBaseCallback { bean ->
                mDeepModel.setDataBeanAll(bean)
                mView.refreshDeep(mDeepModel.dataBean)
            }
        }
    }

    /**
     * 仓位，委托的解析类型定义
     */
    private val classMap: Map<String, Type> = linkedMapOf(
        "base_u_contract_order_pending" to BaseCoinOrderBean::class.java,   //当前委托
        "base_u_contract_repo" to BaseCoinReposBean::class.java,          //单条仓位
        "position_all" to object :
            TypeToken<List<BaseCoinReposBean>>() {}.type,
        "order_all" to object :
            TypeToken<List<BaseCoinOrderBean>>() {}.type
    )

    //仓位，委托 回调
    internal var calOrder = BaseCallback<Any> { bean -> mRepositoriesFragment.updateRepoPush(bean!!) }

    //当前委托推送回调，注销时按同一实例移除
    private var pendPushCallback: BaseCallback<Any>? = null

    /**
     * Created lazily around the fragment's contractV3Fragment. mTPProduct is copied from mProduct
     * once, when the fragment is first created.
     */
    override val mRepositoriesFragment: IContractRepositories by lazy {
        UCRepositoriesFragment(mCoinContractFragment.contractV3Fragment).apply {
            mTPProduct = mProduct
        }
    }

    /**
     * Fee-rate lookup by pair. It is passed to ContractUtils for the openable-amount and margin
     * calculations.
     */
    override fun getRateBean(pair: String): BaseCoinRateBean? {
       return  TradeFeeManager.instance.getCoinRateBean(pair)
    }

    /**
     * Pair configuration lookup. It feeds the same ContractUtils calculations as getRateBean.
     */
    override fun getContractInfo(pair: String): PairInfoBean? {
      return   PairsInfoManager.getInstance().getPairInfo(pair)
    }


    companion object {
        /**
         * Fetches positions on the RxJava executor scheduler and delivers them on the main thread.
         * Responses that ErrorUtils.filterError rejects are dropped, so the Flowable completes
         * without emitting.
         */
        fun requestReposList(params: Map<String, Any>): Flowable<List<BaseCoinReposBean>> {
            return NetworkUtils.getRequestService("33186").UCoinPosition(
                params
            ).subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    ErrorUtils.filterError(it)
                }.map {
                    // The element type of this cast is unchecked. A result that is not a List
                    // fails inside map and reaches the subscriber as an error.
                    it.result as List<BaseCoinReposBean>
                }
        }
    }

    override fun refresh() {
        super.refresh()
    }


    /**
     * The positions, root and trade roles are all served by the same fragment.
     */
    override fun getPositionFragment(): RxBaseFragment {
        return mCoinContractFragment
    }

    override fun getRootFragment(): RxBaseFragment {
        return mCoinContractFragment
    }

    override fun getTradeFragment(): RxBaseFragment {
        return mCoinContractFragment
    }

    /**
     * 挂单 仓位 websocket Key
     */
    val handle_pend = "base_u_contract_order_pending"
    /**
     * These strings must match the keys in classMap, because retistLoginPush looks up parse types
     * with them; a missing key yields a null Type.
     */
    val handle_repos = "base_u_contract_repo"
    val position_all = "position_all"
    val order_all = "order_all"

    /**
     * Unregisters first, so calling this repeatedly does not stack duplicate listeners. Both the
     * single-position and full-position pushes go to calOrder, which forwards them to
     * updateRepoPush.
     */
    override fun retistLoginPush() {
        unRetistLoginPush()
        mPushALL_ALL_login_V3.addListener(handle_repos, classMap[handle_repos], calOrder)
        mPushALL_ALL_login_V3.addListener(position_all, classMap[position_all], calOrder)
        for (it in mCPendModelList) {
            // The current-pending model receives full order pushes directly. Its own key gets a
            // wrapper that feeds both the model and the stop-limit list of the positions fragment.
            if (it is UContractCurrentPendingModel) {
                mPushALL_ALL_login_V3.addListener(order_all, classMap[order_all], it)
                val pendCallback = BaseCallback<Any> { any ->
                    it.callback(any)
                    mRepositoriesFragment.mStopLimitList.callback(any)
                }
                // The wrapper is kept in a field because removeListener matches by instance, and
                // unRetistLoginPush needs this exact object.
                pendPushCallback = pendCallback
                mPushALL_ALL_login_V3.addListener(it.pushKey, classMap[it.pushKey], pendCallback)
            } else {
                // Every other pending model is registered itself as the callback under its
                // pushKey.
                mPushALL_ALL_login_V3.addListener(it.pushKey, classMap[it.pushKey], it)
            }
        }
    }


    /**
     * Mirrors retistLoginPush and removes each listener by the same instance it was added with.
     */
    override fun unRetistLoginPush() {
        mPushALL_ALL_login_V3.removeListener(handle_repos, calOrder)
        mPushALL_ALL_login_V3.removeListener(position_all, calOrder)
        for (it in mCPendModelList) {
            mPushALL_ALL_login_V3.removeListener(it.pushKey, it)
            if (it is UContractCurrentPendingModel) {
                mPushALL_ALL_login_V3.removeListener(order_all, it)
                pendPushCallback?.let { cb -> mPushALL_ALL_login_V3.removeListener(it.pushKey, cb) }
            }
        }
    }

    /**
     * Quote asset symbol for this presenter. The margin text in updateDealNumMargin carries the
     * same USDT suffix.
     */
    override fun assetsSymbol(): String {
        return "USDT"
    }


    /**
     * Appends the limit, market and plan models, in that order, and all of them share one keyboard
     * listener. Afterwards every model gets the same result callback and progress dialog.
     */
    override fun initPendTypeList(mTradeModelList: MutableList<CCoinTradeOperationModel>) {
        //合约买卖视图共用的键盘监听
        val kListener = KeyboardShowListener { isShow->
        }
        //限价
        val wLimit = ContractLimitWidgetView(mContext).apply {
            // Toggling stop-limit changes the form, so the depth row count is recalculated.
            mStopLimitCheckListener = BaseCallback{
                updateStopCheckDeepNum()
            }
            setsKeyboardShowListener(kListener)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        //市价
        val wMarket = ContractLimitWidgetView(mContext).apply {
            mStopLimitCheckListener = BaseCallback {
                updateStopCheckDeepNum()
            }
            setsKeyboardShowListener(kListener)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The market widget is the same view class as the limit widget, switched into
            // market-price mode here.
            setMarketPrice()
        }
        mTradeModelList.add(UContractLimitModel(mContext, mContext.getString(R.string.btr_limit_order), 0, wLimit).apply {
            isShowQuery = false
        })
        mTradeModelList.add(UContractMarketModel(mContext, mContext.getString(R.string.btr_market_price_order), 1, wMarket))
        mTradeModelList.add(UContractPlanModel(mContext, mContext.getString(R.string.btr_plan_order)).apply {
            setsKeyboardShowListener(kListener)
        })
        // Every order result is logged and tracked, including failures. After a failure it stops
        // there.
        var callBack = BaseCallback<BaseErrorBeanV3> {
            FirebaseManager.logFuturesEvent(mContext)
            trackOrderResult(it.isSucc,it.state.toString())
            if (!it.isSucc) {
                return@BaseCallback
            }
            // On success, assets are reloaded and input focus is cleared at once. The positions
            // fragment and every pending list are refreshed 3000 ms later.
            requestAssets()
            mCoinContractFragment.clearFocus()
            mView.postDelayed({
                mRepositoriesFragment.refresh()
                mCPendModelList.forEach { pend ->
                    pend.onRefresh()
                }
            }, 3000)
        }
        mTradeModelList.forEach { model ->
            model.mOnSucCallback = callBack
            model.mProgressDialog = mProgressDialog
        }
        // Selects index 0 as the active entry model. That is the limit model only if the list
        // arrived empty.
        iniPandType(mTradeModelList[0])
    }

    override fun initPendResp(cpendModelList: MutableList<CPendModel<*>>) {
        // Added first, so it sits at index 0 of the list. bindCurrentOrderPendingTab depends on
        // that when it casts index 0. The title starts with a count of 0.
        UContractCurrentPendingModel(mContext, mContext.getString(R.string.btr_current_order_pending) + "(0)", this).apply {
            bindTradeFilterWidgetView(this@UsdtContractRootPresenter.mTradeFilterWidgetView)
            // This is the key retistLoginPush uses to register the wrapper callback for this
            // model.
            pushKey = handle_pend
            addOnScrollObserver(this)
            mStopScrollListener = { v, z ->
                setViewScroll(v,z)
            }
            mOnHideOtherContractStatusChangedListener = this@UsdtContractRootPresenter
            cpendModelList.add(this)
        }
        //历史委托
        UContractHistoryPendingModel(mContext, mContext.getString(R.string.btr_history_order_pending), this).apply {
            addOnScrollObserver(this)
            mStopScrollListener = { v, z ->
                setViewScroll(v,z)
            }
            mOnHideOtherContractStatusChangedListener = this@UsdtContractRootPresenter
            cpendModelList.add(this)
        }
        //仓位
        mRepositoriesFragment.setmCallbackListener(object :
            IContractRepositories.RefreshCallbackListener {
            // A leverage change reported by the positions view is forwarded to setLever.
            override fun leverCallback() {
                setLever()
            }
        })
        // The positions fragment joins the same scroll and status-change coordination as the
        // pending lists.
        addOnScrollObserver(mRepositoriesFragment)
        mRepositoriesFragment.mOnHideOtherContractStatusChangedListener = this
    }

    /**
     * The previous model's quantity and price listeners are cleared before the new model's are
     * attached. Without this, an old view would keep triggering recalculations.
     */
    fun iniPandType(type: CCoinTradeOperationModel) {
        //防止多次被引用
        mCurrentTradeModel?.apply {
            operationView?.setMNumChange(null)
            operationView?.setMPriceChange(null)
        }
        mCurrentTradeModel = type
        mCurrentTradeModel?.apply {
            // A quantity change recomputes the deal amount, and a price change recomputes the
            // openable amount.
            operationView?.setMNumChange {
                updateDealNum()
            }
            operationView?.setMPriceChange {
                updataCanDealNum()
            }
        }
        mCoinContractFragment.setPandType(type)
    }


    override fun initView() {
        super.initView()
        // Paired with removeListener in onDestroyView, so the unit listener lives only as long as
        // the view.
        UContractUnit.addListener(unitChangeListener)
        mRepositoriesFragment.unProfitCallback = BaseCallback { canUnCanProfit->
            mBalance.unprofit = canUnCanProfit!!.unProfitAll
            mBalance.crossUnprofit = canUnCanProfit.unProfitCross
            mBalance.mainInitMargin = canUnCanProfit.mainInitMargin
            mBalance.crossShowPosition = canUnCanProfit.crossShowPosition
            updateBalance()
            // The page is rebuilt only when emptyChange returns true.
            if (mRepositoriesFragment.emptyChange()) {
                mCoinContractFragment.updatePage()
            }
        }
    }

    override fun onDestroyView() {
        UContractUnit.removeListener(unitChangeListener)
        super.onDestroyView()
    }

    override fun bindCurrentOrderPendingTab(tab: TabLayout.Tab?) {
        // Assumes mCPendModelList[0] is the current-pending model added by initPendResp; any other
        // type throws ClassCastException.
        super.bindCurrentOrderPendingTab(tab)
        (mCPendModelList[0] as UContractCurrentPendingModel).bindTab(tab)
    }


    override fun getUnit(): String {
       // The unit label comes from symbol and currency, while the digit count comes from flagPair.
       return UContractUnit.getUnit(symbol, currency)
    }

    override fun getUnitDigit(): Int {
        return UContractUnit.getUnitDigit(flagPair)
    }

    private fun getCanDealBalance(): String {
        // Cross mode uses crossMarginBalance and isolated mode uses isolateMarginBalance.
        return if (isCross()) mBalance.crossMarginBalance else mBalance.isolateMarginBalance
    }


    override fun setCanDealNum(canUpNum: BigDecimal, canDonwNum: BigDecimal) {
        val unitDigit = getUnitDigit()
        // Rounds down before capping. For example, 12.3456 with 2 unit digits becomes 12.34, so
        // the value is never rounded up past what is available.
        val canDealAmountLongNew = UContractUnit.calMaxAmountAdvail( flagPair,canUpNum.setScale(   unitDigit, BigDecimal.ROUND_DOWN))
        val canDealAmountShortNew= UContractUnit.calMaxAmountAdvail( flagPair,canDonwNum.setScale(   unitDigit, BigDecimal.ROUND_DOWN))
        mContractModel.setCanDealBuy(canDealAmountLongNew)
        mContractModel.setCanDealSell(canDealAmountShortNew)
        // Display strings drop trailing zeros, so 12.30 is shown as "12.3". The model keeps the
        // unstripped BigDecimal.
        mView.setCanDealNum(canDealAmountLongNew.stripTrailingZeros().toPlainString(),canDealAmountShortNew.stripTrailingZeros().toPlainString(), getUnit())
    }

    /**
     * 用可平数量计算可下单量
     * 计算方式：可平数量 * 委托价格（委托价格为空或为0时用最新价格）
     */
    override fun setCanDealNumClose() {
        // Merged positions are keyed by pair, then the cross flag, then "1" for the buy side or
        // "2" for the sell side, for example flagPair + "true" + "1".
        val buyRepos = mRepositoriesFragment.positionDataModel.mergeBeanMap[mContractModel.flagPair + mContractModel.isCross() + "1"]
        val sellRepos = mRepositoriesFragment.positionDataModel.mergeBeanMap[mContractModel.flagPair + mContractModel.isCross() + "2"]
        val buyBean = buyRepos?.tag
        val sellBean = sellRepos?.tag
        // With no position on a side, the closable amount is 0.
        val canCloseBuy = buyBean?.canClose ?: "0"
        val canClosesell = sellBean?.canClose ?: "0"
        val bigDecimalSell = BigDecimalUtils.getBigDecimalSafe(canClosesell)
        val bigDecimalBuy = BigDecimalUtils.getBigDecimalSafe(canCloseBuy)
        // In USDT unit mode, outside the trace model, closable quantity is turned into a USDT
        // value using the pending price.
        if (UContractUnit.isUSDTUnit() && mCurrentTradeModel?.type != TradeOperationModel.type_c_trace) {
            val buyStr = getPendPrise(true)
            val sellStr = getPendPrise(false)
            val buyStr2 = if (TextUtils.isEmpty(buyStr) || buyStr.toDouble() == 0.0) mContractModel.realPrise else buyStr
            val sellStr2 = if (TextUtils.isEmpty(sellStr) || sellStr.toDouble() == 0.0) mContractModel.realPrise else sellStr
            val bigDecimalBuy2 = BigDecimalUtils.getBigDecimalSafe(buyStr2)
            val bigDecimalSell2 =  BigDecimalUtils.getBigDecimalSafe(sellStr2)
            val baseZero = BigDecimal.ZERO
            // The sides are crossed. A sell position is closed by buying, so the buy side uses the
            // sell position's closable amount. For example, 2 closable at a price of 100 gives
            // 200, and a price of zero gives zero.
            val canOpenBuy = if (bigDecimalBuy2.compareTo(baseZero)==0) baseZero else bigDecimalSell.multiply(bigDecimalBuy2)
            val canOpenSell = if (bigDecimalSell2.compareTo(baseZero) != 0) bigDecimalBuy.multiply(bigDecimalSell2) else baseZero
            setCanDealNum(canOpenBuy,canOpenSell)
        } else {
            // Otherwise the raw quantities are passed in the same crossed order.
            setCanDealNum(bigDecimalSell,bigDecimalBuy)
        }
    }

    override fun updateScroll(scroll: Boolean) {
        mCoinContractFragment?.run {
            // The scroll state is forwarded only once the fragment's view exists.
            if (isViewCreated) {
                mCoinContractFragment.setViewScroll(this@UsdtContractRootPresenter, scroll)
            }
        }

    }


    override  fun setCanDealNumOpenImp(pendPrice:String,markPrice:String) {
        // Both sides use the same balance, prices, leverage, fee rate and pair info. The boolean
        // selects USDT-unit output, except for the trace model, which is the same test as in
        // setCanDealNumClose.
        val canDealAmountLongNew = ContractUtils.getCanDealAmountLongNew(
            getCanDealBalance(),
            pendPrice,
            markPrice,
            lever.toString(),
            UContractUnit.isUSDTUnit() && mCurrentTradeModel?.type != TradeOperationModel.type_c_trace,
            getRateBean(flagPair),
            getContractInfo(flagPair)
        ) //买多
        val canDealAmountShortNew = ContractUtils.getCanDealAmountShortNew(
            getCanDealBalance(),
            pendPrice,
            markPrice,
            lever.toString(),
            UContractUnit.isUSDTUnit() && mCurrentTradeModel?.type != TradeOperationModel.type_c_trace,
            getRateBean(flagPair),
            getContractInfo(flagPair)
        ) //卖空
        // A null result from either ContractUtils call throws here before anything is displayed.
        setCanDealNum(canDealAmountLongNew!!,canDealAmountShortNew!!)

    }


    override fun updateDealNumMargin(realBuy: String?, realSell: String?) {
        // Each side's margin uses that side's pending price, so buy and sell can differ even for
        // equal amounts.
        val bigDecimalBuy = ContractUtils.calMargin(realBuy, getPendPrise(true), lever.toString(), getRateBean(flagPair), getContractInfo(flagPair))
        val bigDecimalSell = ContractUtils.calMargin(realSell, getPendPrise(false), lever.toString(), getRateBean(flagPair), getContractInfo(flagPair))
        val marginBuyText = bigDecimalBuy.toPlainString()
        val marginSellText = bigDecimalSell.toPlainString()
        // The view gets the text with a " USDT" suffix, while the model stores the bare plain
        // strings.
        mView.setDealNumMargin("$marginBuyText USDT","$marginSellText USDT")
        mContractModel.setLongMarginMoney(marginBuyText)
        mContractModel.setShortMarginMoney(marginSellText)
    }
}
