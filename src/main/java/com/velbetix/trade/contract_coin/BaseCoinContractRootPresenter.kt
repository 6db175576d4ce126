/*
 * Drives a coin-margined contract trading screen. It builds the pending-order tabs and order-type
 * models, registers push listeners, and works out tradable quantities and margins.
 * initPendTypeList fills the order models and then selects the first one through iniPandType. Push
 * listeners are keyed by the same strings as classMap, and retistLoginPush always clears the old
 * registrations before adding new ones. Quantity math branches on BcContractUnit.isUSDTUnit(): in
 * that unit amounts pass through unchanged, otherwise they are divided by a price.
 */
package com.velbetix.trade.contract_coin

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.manager.FirebaseManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.model.BaseCoinOrderBean
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.model.CTraceBean
import com.velbetix.lib.model.CoinPlanPendingBean
import com.velbetix.lib.model.PairInfoBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.trade.R
import com.velbetix.trade.bean.BaseCoinRateBean
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.model.CoinCurrentPendingModel
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract_coin.model.CCoinTradeOperationModel
import com.velbetix.trade.contract_coin.model.CoinCRepoTracePendingModel
import com.velbetix.trade.contract_coin.model.CoinPlanPendingModel
import com.velbetix.trade.contract_coin.model.ContractLimitModel
import com.velbetix.trade.contract_coin.model.ContractPlanModel
import com.velbetix.trade.contract_coin.model.ContractTraceModel
import com.velbetix.trade.contract_coin.widget.CoinContractLimitWidget
import com.velbetix.trade.contract_u.BaseCoinContractFragment
import com.velbetix.trade.contract_u.IContractRepositories
import com.velbetix.trade.contract_u.PositionAssetsInfo
import com.velbetix.trade.manager.CoinContractRateManager
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Most data comes from ContractRootPresenter; this subclass supplies coin-contract models, push
 * keys and quantity formulas, and passes the same fragment as root, trade and position fragment.
 */
class BaseCoinContractRootPresenter(context: Context, val mCoinContractFragment: BaseCoinContractFragment) :
    ContractRootPresenter(
        context, TradeEnumType.AccountType.CONTRACT_COIN,
        mCoinContractFragment
    ){

    /**
     * Forwards each repo push payload to the repositories fragment. The !! throws on a null
     * payload. The same object is passed to both addListener and removeListener, under casts that
     * only change its static generic type.
     */
    internal var calOrder = BaseCallback<Any> {
        mRepositoriesFragment.updateRepoPush(it!!)
    }

    /**
     * Built on first access, so mProduct is copied into the fragment at that moment and is not
     * updated later.
     */
    override val mRepositoriesFragment: IContractRepositories by lazy {
        CoinRepositoriesFragment(mCoinContractFragment.contractV3Fragment).apply {
            mTPProduct = mProduct
        }
    }

    /**
     * Push key for trailing orders, used both in classMap and as the trace pending model's
     * pushKey, so a lookup by pushKey finds CTraceBean.
     */
    val handle_trace = "base_coin_trail"

    /**
     * Maps push keys to the bean type used to parse each payload. classMap[key] yields null for
     * any key not listed here.
     */
    private val classMap: Map<String, Type> = linkedMapOf(
        "base_coin_contract_order_pending" to BaseCoinOrderBean::class.java,
        "base_coin_contract_repo" to BaseCoinReposBean::class.java,
        "base_coin_plan_order" to CoinPlanPendingBean::class.java,
        handle_trace to CTraceBean::class.java,
    )

    /**
     * Fills the symbol lazily from the selected pair and caches it. For example, "BTC/USD" splits
     * into ["BTC", "USD"], and "BTC" is stored in mContractModel.symbol.
     */
    override fun assetsSymbol(): String {
        if (TextUtils.isEmpty(mContractModel.symbol)) {
            val selectPair = mProduct.getSelectPair(mContext)
            // dropLastWhile drops trailing empty pieces, so a trailing slash does not add an empty
            // element.
            val symbols = selectPair.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            mContractModel.symbol = symbols[0]
        }
        return mContractModel.symbol
    }

    override fun getContractInfo(pair: String): PairInfoBean? {
        return PairsInfoManager.getInstance().getPairInfo(pair)
    }

    override fun getPositionFragment(): RxBaseFragment = mCoinContractFragment

    override fun getRateBean(pair: String): BaseCoinRateBean? {
        return CoinContractRateManager.getInstance().getCoinRateBean(pair)
    }

    override fun getRootFragment(): RxBaseFragment = mCoinContractFragment
    override fun getTradeFragment(): RxBaseFragment = mCoinContractFragment

    /**
     * Detaches the old model's change listeners before switching, so a hidden view no longer
     * triggers recalculation. Then it wires the new view: a quantity edit calls updateDealNum and
     * a price edit calls updataCanDealNum, because available quantity depends on price.
     */
    fun iniPandType(type: CCoinTradeOperationModel) {
        mCurrentTradeModel?.operationView?.setMNumChange(null)
        mCurrentTradeModel?.operationView?.setMPriceChange(null)
        mCurrentTradeModel = type
        mCurrentTradeModel?.operationView?.setMNumChange {
            updateDealNum()
        }
        mCurrentTradeModel?.operationView?.setMPriceChange {
            updataCanDealNum()
        }
        mCoinContractFragment.setPandType(type)
    }


    /**
     * Adds tabs in this order: current orders, plan orders, trailing orders, then mTransferModel.
     * Each of the first three gets the same wiring: refresh the page on notify, a pushKey matching
     * classMap, a scroll observer, scroll sync through setViewScroll, and this presenter as
     * hide-other listener.
     */
    override fun initPendResp(cpendModelList: MutableList<CPendModel<*>>) {
        var pendModel: CoinCurrentPendingModel = CoinCurrentPendingModel(mContext, mContext.getString(R.string.btr_current_order_pending)).apply {
            notifyCallback = BaseCallback {
                mCoinContractFragment.updatePage()
            }
            pushKey = "base_coin_contract_order_pending"
            this@BaseCoinContractRootPresenter.addOnScrollObserver(this)
            mStopScrollListener = { view, scrollX ->
                setViewScroll(view, scrollX)
            }
            mOnHideOtherContractStatusChangedListener = this@BaseCoinContractRootPresenter
        }
        cpendModelList.add(pendModel)

        val planPendingModel: CPendModel<*> = CoinPlanPendingModel(
            mContext,
            mContext.resources.getString(R.string.btr_plan_order)
        ).apply {
            notifyCallback = BaseCallback {
                mCoinContractFragment.updatePage()
            }
            pushKey = "base_coin_plan_order"
            this@BaseCoinContractRootPresenter.addOnScrollObserver(this)
            mStopScrollListener = { view, scrollX ->
                setViewScroll(view, scrollX)
            }
            mOnHideOtherContractStatusChangedListener = this@BaseCoinContractRootPresenter
        }
        cpendModelList.add(planPendingModel)

        val tracePendingModel : CPendModel<*> = CoinCRepoTracePendingModel(mContext).apply {
            notifyCallback = BaseCallback {
                mCoinContractFragment.updatePage()
            }
            pushKey = handle_trace
            this@BaseCoinContractRootPresenter.addOnScrollObserver(this)
            mStopScrollListener = { view, scrollX ->
                setViewScroll(view, scrollX)
            }
            mOnHideOtherContractStatusChangedListener = this@BaseCoinContractRootPresenter
        }
        cpendModelList.add(tracePendingModel)

        cpendModelList.add(mTransferModel)

        // A leverage callback from the repositories fragment re-runs setLever.
        mRepositoriesFragment.setmCallbackListener(object : IContractRepositories.RefreshCallbackListener{
            override fun leverCallback() {
                setLever()
            }
        })
        addOnScrollObserver(mRepositoriesFragment)
        mRepositoriesFragment.mOnHideOtherContractStatusChangedListener = this
    }

    /**
     * Builds six order models with type codes: limit (0), plan, trailing, maker-only (3), IOC (4)
     * and FOK (5). Limit, IOC and FOK share limitWidget. Maker-only gets its own widget switched
     * by setNoBBo.
     */
    override fun initPendTypeList(mTradeModelList: MutableList<CCoinTradeOperationModel>) {
        // One shared keyboard listener that does nothing with the show flag.
        val listener = KeyboardShowListener{ show ->
        }
        var limitWidget: CoinContractLimitWidget = CoinContractLimitWidget(mContext).apply {
            setMStopLimitCheckListener {
                updateStopCheckDeepNum()
            }
            setsKeyboardShowListener(listener)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        var noBboWidget: CoinContractLimitWidget = CoinContractLimitWidget(mContext).apply {
            setMStopLimitCheckListener {
                updateStopCheckDeepNum()
            }
            setsKeyboardShowListener(listener)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        noBboWidget.setNoBBo()

        var limit: ContractLimitModel = ContractLimitModel(
            mContext, mContext.getString(R.string.btr_current_order_pending),
            0, limitWidget
        )
        limit.isShowQuery = false
        mTradeModelList.add(limit)
        var planModel= ContractPlanModel(
            mContext,
            mContext.getString(R.string.btr_plan_order)
        ).apply {
            setsKeyboardShowListener(listener)
        }
        mTradeModelList.add(planModel)
        var traceModel = ContractTraceModel(
            mContext,
            mContext.getString(R.string.btr_track_order)
        ).apply {
            setsKeyboardShowListener(listener)
        }
        mTradeModelList.add(traceModel)
        mTradeModelList.add(
            ContractLimitModel(
                mContext, mContext.getString(R.string.btr_only_maker),
                3, noBboWidget
            )
        )
        mTradeModelList.add(
            ContractLimitModel(
                mContext, "IOC",
                4, limitWidget
            )
        )
        mTradeModelList.add(
            ContractLimitModel(
                mContext, "FOK",
                5, limitWidget
            )
        )
        // One success callback is shared by every order model. Each response is logged and
        // tracked; a failed response stops here. A success reloads assets, clears focus, and after
        // 3000 ms refreshes positions and every pending list.
        val callback = BaseCallback<BaseErrorBeanV3> {
            FirebaseManager.logFuturesEvent(mContext)
            trackOrderResult(it.isSucc, it.state.toString())
            if (!it.isSucc) {
                return@BaseCallback
            }
            requestAssets()
            mCoinContractFragment.clearFocus()
            mView.postDelayed({
                mRepositoriesFragment.refresh()
                for (model in mCPendModelList) {
                    model.onRefresh()
                }
            }, 3000)
        }
        for (model in mTradeModelList) {
            model.mOnSucCallback = callback
            model.mProgressDialog = mProgressDialog
        }
        // Index 0 is the limit model, so it is the initial selection.
        iniPandType(mTradeModelList[0])
    }


    /**
     * The unit listener added here is removed in onDestroyView.
     */
    override fun initView() {
        super.initView()
        BcContractUnit.addListener(unitChangeListener)
        // In cross mode, total unrealized profit is copied into crossUnprofit; otherwise
        // crossUnprofit is zero. A null isCross counts as not cross. The page is rebuilt only when
        // emptyChange() returns true.
        mRepositoriesFragment.unProfitCallback = BaseCallback { info: PositionAssetsInfo? ->
            mBalance.unprofit = info!!.unProfitAll
            if (mContractModel.isCross == true) {
                mBalance.crossUnprofit = mBalance.unprofit
            } else {
                mBalance.crossUnprofit = BigDecimal.ZERO
            }
            updateBalance()
            if (mRepositoriesFragment.emptyChange()) {
                mCoinContractFragment.updatePage()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BcContractUnit.removeListener(unitChangeListener)
    }

    /**
     * Also asks the rate manager to update, since open quantities depend on rate beans.
     */
    override fun refresh() {
        super.refresh()
        CoinContractRateManager.getInstance().requestUpdate(mContext)
    }


    /**
     * Unregisters first so repeated calls do not stack duplicate listeners. "base_coin_plan_order"
     * ends up with two listeners: the fragment's mStopLimitList and the plan pending model found
     * in mCPendModelList.
     */
    override fun retistLoginPush() {
        unRetistLoginPush()
        mPushALL_ALL_login_V3.addListener(
            "base_coin_contract_repo",
            classMap["base_coin_contract_repo"],
            calOrder as BaseCallback<List<Any?>>?
        )
        mPushALL_ALL_login_V3.addListener(
            "base_coin_plan_order",
            classMap["base_coin_plan_order"],
            mRepositoriesFragment.mStopLimitList
        )

        for (model in mCPendModelList) {
            mPushALL_ALL_login_V3.addListener(
                model.pushKey,
                classMap[model.pushKey],
                model
            )
        }
    }

    /**
     * Position entries are keyed flagPair + isCross + "1" or "2". The "1" entry's canClose feeds
     * the short amount and the "2" entry's feeds the long amount. A missing entry counts as "0".
     */
    override fun setCanDealNumClose() {
        val posFuType =mRepositoriesFragment.positionDataModel.mergeBeanMap.get(mContractModel.flagPair + mContractModel.isCross + "1")?.getTag()
        val shotFuType = mRepositoriesFragment.positionDataModel.mergeBeanMap.get(mContractModel.flagPair + mContractModel.isCross + "2")?.getTag()
        val shortCanClose = if (posFuType == null) "0" else posFuType.canClose
        val longCanClose = if (shotFuType == null) "0" else shotFuType.canClose
        val bigLongNum = BigDecimalUtils.getBigDecimalSafe(longCanClose)
        val bigShortNum = BigDecimalUtils.getBigDecimalSafe(shortCanClose)
        // In USDT unit the closable amounts are used as they are. Otherwise they are converted to
        // contract volume by dividing by price.
        if (BcContractUnit.isUSDTUnit()) {
            setCanDealNum(bigLongNum, bigShortNum)
            return
        }
        var pendPriceBuy = getPendPrise(true)
        var pendPriceSell = getPendPrise(false)
        // An empty or zero pending price falls back to the real price.
        if (TextUtils.isEmpty(pendPriceBuy) || pendPriceBuy.toDouble() == 0.0) {
            pendPriceBuy = mContractModel.realPrise
        }
        if (TextUtils.isEmpty(pendPriceSell) || pendPriceSell.toDouble() == 0.0) {
            pendPriceSell = mContractModel.realPrise
        }
        val bigBuy = BigDecimalUtils.getBigDecimalSafe(pendPriceBuy)
        val bigSell = BigDecimalUtils.getBigDecimalSafe(pendPriceSell)
        val digitVol = mContractModel.digitVol
        // A zero price gives zero instead of dividing. For example, 1000 / 50000 with digitVol 4
        // rounds down to 0.0200, so the quantity never exceeds what can be closed.
        val bdMaxLong =
            if (bigBuy.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO else bigLongNum.divide(
                bigBuy,
                digitVol, BigDecimal.ROUND_DOWN
            )
        val bdMaxSell =
            if (bigSell.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO else bigShortNum.divide(
                bigSell,
                digitVol, BigDecimal.ROUND_DOWN
            )
        setCanDealNum(bdMaxLong, bdMaxSell)
    }

    /**
     * Both sides come from BaseCoinContractUtils using the current pair, balance, pending price,
     * leverage as a string, unit flag and rate bean. The !! throws if either returns null.
     */
    override fun setCanDealNumOpenImp(pendPrice: String, markPrice: String) {
        val leverPos = lever.toString()
        val isU = BcContractUnit.isUSDTUnit()
        val pair = flagPair
        val rateBean = getRateBean(pair)
        val availPos: BigDecimal = BaseCoinContractUtils.getCanDealAmountLong(
            pair,
            balance,
            pendPrice,
            leverPos,
            isU,
            rateBean
        )!!
        val availShort: BigDecimal = BaseCoinContractUtils.getCanDealAmountShort(
            pair,
            balance,
            pendPrice,
            leverPos,
            isU,
            rateBean
        )!!
        setCanDealNum(availPos, availShort)
    }

    /**
     * Mirrors retistLoginPush, removing each listener by the same key and object it was added
     * with.
     */
    override fun unRetistLoginPush() {
        mPushALL_ALL_login_V3.removeListener("base_coin_contract_repo", calOrder as BaseCallback<List<Any?>?>)
        mPushALL_ALL_login_V3.removeListener(
            "base_coin_plan_order",
            mRepositoriesFragment.mStopLimitList
        )

        for (model in mCPendModelList) {
            mPushALL_ALL_login_V3.removeListener(
                model.pushKey,
                model
            )
        }
    }


    /**
     * Long margin uses realBuy with the buy pending price, and short margin uses realSell with the
     * sell price. Despite its name, sell holds the long-side margin.
     */
    override fun updateDealNumMargin(realBuy: String?, realSell: String?) {
        val margin = BaseCoinContractUtils.calMargin(
            mContractModel.flagPair,
            realBuy,
            getPendPrise(true),
            "0", true
        )
        val marginSell = BaseCoinContractUtils.calMargin(
            mContractModel.flagPair,
            realSell,
            getPendPrise(false),
            "0", false
        )
        val alias: String = AliasManager.getAliasSymbol(mContractModel.symbol)
        // Rounded up to digitVol, so 0.123456 with digitVol 4 becomes 0.1235 and the shown margin
        // never understates the value. The figures are shown with the alias symbol and stored on
        // mContractModel.
        val sell = margin.setScale(mContractModel.digitVol, BigDecimal.ROUND_UP).toPlainString()
        val sellM = marginSell.setScale(mContractModel.digitVol, BigDecimal.ROUND_UP).toPlainString()
        mView.setDealNumMargin("$sell $alias", "$sellM $alias")
        mContractModel.longMarginMoney = sell
        mContractModel.shortMarginMoney = sellM
    }

    /**
     * Skipped until the fragment's view exists, so the scroll state is not applied to a view that
     * is missing.
     */
    override fun updateScroll(scroll: Boolean) {
        if (mCoinContractFragment.isViewCreated) {
            mCoinContractFragment.setViewScroll(this@BaseCoinContractRootPresenter, scroll)
        }
    }

}
