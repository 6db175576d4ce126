/*
 * Drives one contract trade page between its fragment view, the contract model, the order-form
 * models and the position and order tabs. registPair is the entry point for a pair: it sets the
 * digits, points the depth model and every form and tab at the pair, and replaces the market
 * subscriptions. Ticker and depth updates go through a ScrollObservable before reaching the view.
 * Balances come from the asset manager's observer, are copied into mBalance and trigger a new
 * calculation of the maximum order amounts. initView fills the form and tab lists, so registPair
 * only reaches them after it has run; onDestroyView removes the subscriptions and observers again.
 */
package com.velbetix.trade.contract_coin

import android.content.Context
import android.text.TextUtils
import com.google.android.material.tabs.TabLayout
import com.velbetix.apibooster.core.APIBooster
import com.velbetix.apibooster.data.DataType
import com.velbetix.apibooster.data.bean.FundRateData
import com.velbetix.apibooster.data.bean.IndexPriceData
import com.velbetix.apibooster.data.bean.MarkPriceData
import com.velbetix.apibooster.data.bean.TickerData
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback
import com.velbetix.apibooster.ipc.data.DataSingleWrapper
import com.velbetix.apibooster.ipc.MessagePayload
import com.velbetix.apibooster.ipc.fetch.DataSubscriber
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.component.Router
import com.velbetix.lib.component.fund.bean.CoinContractAsset
import com.velbetix.lib.component.fund.bean.CoinContractAssetBean
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.BaseManager
import com.velbetix.lib.model.DepthDataBean
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.model.PairInfoBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.ScrollObservable
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.websocketnew.pushmanager.PushALL_ALL_login_V3
import com.velbetix.trade.R
import com.velbetix.trade.bean.BaseCoinRateBean
import com.velbetix.trade.contract.interfa.OnHideOtherContractStatusChangedListener
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.model.ContractDeepModel
import com.velbetix.trade.contract.mvp.BaseCoinContractModel
import com.velbetix.trade.contract_coin.model.CCoinTradeOperationModel
import com.velbetix.trade.contract_u.BaseCoinContractFragment
import com.velbetix.trade.contract_u.IContractRepositories
import com.velbetix.trade.contract_u.model.UCRepoTransferModel
import com.velbetix.trade.widget.TradeFilterWidgetView
import java.math.BigDecimal

/**
 * Presenter of one perpetual-contract trade page (USDT- or coin-margined): the selected pair and
 * its market streams (ticker, depth, mark and index price, funding rate), the account balance,
 * the order form models and the position / order tabs below it. Market updates are held back
 * while any view of the page scrolls and delivered when scrolling stops.
 */
abstract class ContractRootPresenter(
    val mContext: Context,
    val mAccountType: TradeEnumType.AccountType,
    val mView: BaseCoinContractFragment
) : BaseCallback<String>, OnHideOtherContractStatusChangedListener {

    /** Position of the page in the contract fragment's list. */
    var mType = 0
    val mProduct: IProduct = IProduct.getInstance(mAccountType)
    val mContractModel = BaseCoinContractModel(if (mAccountType.isContractU) "4" else "5")
    val mPushALL_ALL_login_V3 = PushALL_ALL_login_V3()
    val mContractAssetManager: BaseManager<Any> = Router.getFundService().getAssetsManager(1)
    /**
     * Stays the same object for the page's life; the asset observer and clear update it with
     * copyBean or clear rather than replacing it.
     */
    val mBalance = CoinContractAsset()
    val mCPendModelList: MutableList<CPendModel<*>> = ArrayList()
    /**
     * Filled by the subclass in initView; one entry per order form.
     */
    private val mTradeModelList: MutableList<CCoinTradeOperationModel> = ArrayList()
    var mCurrentTradeModel: CCoinTradeOperationModel? = null
    var mTradeFilterWidgetView: TradeFilterWidgetView? = null
    val mProgressDialog get() = mView.mProgressDialog
    val mTransferModel: CPendModel<*> by lazy { UCRepoTransferModel(mContext, isUSDT()) }
    var onTickerChange: ((TickerData) -> Unit)? = null
    /**
     * Told the new pair at the end of each completed registPair.
     */
    private var mRegistCallback: BaseCallback<Any>? = null
    private val mScrollObservable = ScrollObservable()
    /**
     * Every live market subscription, so unsubscribe can cancel all of them before new ones are
     * made.
     */
    private val mSubscribers: MutableList<DataSubscriber> = ArrayList()

    abstract val mRepositoriesFragment: IContractRepositories

    /**
     * Starts with an empty symbol and currency until registPair registers the pair. Each book
     * update is stored in the model first, then handed to the scroll observer, so the book redraws
     * only when nothing is scrolling. onDestroyView touches it, so it is built at least then.
     */
    open val mDeepModel: ContractDeepModel by lazy {
        ContractDeepModel("", "", mProduct).also {
            it.setmBaseCallback { bean ->
                it.setDataBeanAll(bean)
                mScrollObserverDeep.updateData(it.dataBean)
            }
        }
    }

    private val mScrollObserverDeep = ScrollObservable.ScrollObserverBean<DepthDataBean.DataBean> {
        mView.refreshDeep(it)
    }

    /**
     * onTickerChange is held back with the view refresh, so outside listeners also wait for
     * scrolling to stop.
     */
    private val mScrollObserverTicker = ScrollObservable.ScrollObserverBean<TickerData> {
        mView.refreshTikcer(it)
        onTickerChange?.invoke(it)
    }

    /** Unit (coin or USDT) switches change every amount shown. */
    val unitChangeListener = BaseCallback<Any> {
        // The flag is true when the shown unit differs from the pair's symbol; getUnit returns the
        // symbol unless a subclass overrides it.
        mView.setUnitView(!TextUtils.equals(getUnit(), mContractModel.symbol))
        updateDealNum()
        updataCanDealNum()
    }

    /**
     * A coin list uses the last row whose symbol matches assetsSymbol, with missing amounts read
     * as "0" (total balance as ""); a CoinContractAssetBean gives its USDT assets on USDT pages,
     * else the first matching coin asset; any other data gives no asset.
     */
    private val mAssetObserve = BaseCallback<Any> { data ->
        // The trading account's manager hands on its coin list: the row of the margin coin holds the balances.
        val asset = if (data is List<*>) data.filterIsInstance<MainCoinListBean.Coin>().lastOrNull { TextUtils.equals(it.symbol, assetsSymbol()) }?.let { coin ->
            CoinContractAsset().apply { coin_symbol = coin.symbol; balance = coin.balance ?: "0"; balanceUnify = coin.balanceUnify ?: "0"; crossMargin = coin.crossMargin ?: "0"
                total_balance = coin.totalBalance ?: ""; unprofit = BigDecimalUtils.getBigDecimalSafe(coin.unprofit); crossUnprofit = BigDecimalUtils.getBigDecimalSafe(coin.crossUnprofit) } }
        else if (data !is CoinContractAssetBean) null
        else if (isUSDT()) data.usdtAssets
        else data.coinAssets?.firstOrNull { TextUtils.equals(it.coin_symbol, assetsSymbol()) }
        // No matching asset clears the balance, so figures from an earlier account or coin do not
        // stay.
        if (asset == null) mBalance.clear() else mBalance.copyBean(asset)
        mRepositoriesFragment.updateBalance(mBalance)
        updateBalance()
    }

    val flagPair: String get() = mContractModel.flagPair
    val symbol: String get() = mContractModel.symbol ?: ""
    val currency: String get() = mContractModel.currency ?: ""
    val lever: Int get() = mContractModel.leverage

    /** Balance an order can use: the cross balance in cross mode, else the isolated one. */
    val balance: String get() = if (isCross()) mBalance.crossMarginBalance else mBalance.isolateMarginBalance

    /** Price digits of the pair, used to cut the last price before it is filled in. */
    val digit: Int get() = mContractModel.digitPrice

    abstract fun getRateBean(pair: String): BaseCoinRateBean?
    abstract fun getContractInfo(pair: String): PairInfoBean?
    abstract fun retistLoginPush()
    abstract fun unRetistLoginPush()
    abstract fun assetsSymbol(): String
    abstract fun initPendTypeList(mTradeModelList: MutableList<CCoinTradeOperationModel>)
    abstract fun initPendResp(cpendModelList: MutableList<CPendModel<*>>)
    abstract fun getPositionFragment(): RxBaseFragment
    abstract fun getRootFragment(): RxBaseFragment
    abstract fun getTradeFragment(): RxBaseFragment
    abstract fun setCanDealNumClose()
    abstract fun setCanDealNumOpenImp(pendPrice: String, markPrice: String)
    abstract fun updateDealNumMargin(realBuy: String?, realSell: String?)
    abstract fun updateScroll(scroll: Boolean)

    /**
     * Overriding this changes both the unit shown and the unit flag in unitChangeListener.
     */
    open fun getUnit(): String = mContractModel.symbol ?: ""

    open fun getUnitDigit(): Int = mContractModel.digitVol

    fun isUSDT(): Boolean = mAccountType.isContractU

    /**
     * A null answer from the model counts as isolated margin.
     */
    fun isCross(): Boolean = mContractModel.isCross() == true

    fun getmTradeModelList(): List<CCoinTradeOperationModel> = mTradeModelList

    /** Order tabs shown after the positions tab. */
    val showReposList: List<CPendModel<*>> get() = mCPendModelList

    /**
     * The positions fragment comes first, then one fragment per order model in list order,
     * matching showReposList.
     */
    fun getTabFragmentList(): List<RxBaseFragment> =
        listOf(mRepositoriesFragment.fragment) + mCPendModelList.map { it.getmFragment() }

    /**
     * The subclass lists are filled before anything can call registPair; the asset observer is
     * attached before setLever recalculates amounts.
     */
    open fun initView() {
        initPendTypeList(mTradeModelList)
        initPendResp(mCPendModelList)
        mScrollObservable.addOnScrollObserver(mScrollObserverDeep)
        mScrollObservable.addOnScrollObserver(mScrollObserverTicker)
        mContractAssetManager.addObserve(mAssetObserve)
        setLever()
    }

    open fun onDestroyView() {
        unsubscribe()
        mDeepModel.unRegistChannel()
        mContractAssetManager.removeObserve(mAssetObserve)
        unRetistLoginPush()
    }

    open fun refresh() {
        // The login state picks the view mode; assets are only requested when logged in.
        if (AccountManager.getInstance().isLogin) mView.loginView() else mView.unLoginView()
        requestAssets()
        mRepositoriesFragment.refresh()
        mCPendModelList.forEach { it.onRefresh() }
        setLever()
    }

    fun onStart() {
        if (AccountManager.getInstance().isLogin) retistLoginPush()
    }

    fun onStop() {
        unRetistLoginPush()
    }

    /** After a login change nothing of the previous account may stay on screen. */
    fun clear() {
        mBalance.clear()
        mRepositoriesFragment.clear()
        mCPendModelList.forEach { it.clear() }
        updateBalance()
    }

    fun requestAssets() {
        // A logged-out user gets no asset request.
        if (AccountManager.getInstance().isLogin) mContractAssetManager.updateDelay(0)
    }

    fun setRegistCallback(callback: BaseCallback<Any>?) {
        mRegistCallback = callback
    }

    /** A pair tapped in an order list becomes the traded pair. */
    override fun callback(pair: String) {
        // Tapping a pair in an order list registers it as the traded pair.
        registPair(pair)
    }

    /**
     * Selects the pair (slash form, for example "BTC/USDT") and subscribes its market streams.
     */
    fun registPair(pair: String) {
        // Input without a slash is ignored, for example "BTCUSDT" changes nothing.
        if (TextUtils.isEmpty(pair) || !pair.contains("/")) return
        mProduct.setSelectPair(mContext, pair)
        mContractModel.setCoinpair(pair)
        // Read after setCoinpair so the flag form belongs to the new pair.
        val flag = flagPair
        mContractModel.digitPrice = mProduct.getDigits(flag, IProduct.type_digit_price)
        mContractModel.digitVol = mProduct.getDigits(flag, IProduct.type_digit_vol)
        mContractModel.digitValue = mProduct.getDigits(flag, IProduct.type_digit_value)
        mView.setDigit(mContractModel.digitPrice, mContractModel.digitVol)
        mView.resetFundRateView()
        mDeepModel.setDigit(mContractModel.digitPrice)
        mDeepModel.registChannel(symbol, currency)
        // The depth model has been registered just above; subscribe then drops the old market
        // streams before adding the new ones.
        subscribe()
        mTradeModelList.forEach {
            it.getOperationView().setDigit(mContractModel.digitPrice, mContractModel.digitVol, mContractModel.digitValue)
            it.getOperationView().registChannel(symbol, currency)
        }
        mRepositoriesFragment.registChanel(flag)
        mCPendModelList.forEach { it.registChanal(flag) }
        mView.registChanal(mContractModel)
        setLever()
        updateBalance()
        // Listeners hear of the pair only after all registration and the balance update are done.
        mRegistCallback?.callback(pair)
    }

    fun reRegistPair() {
        // Registers the stored pair again in full, which also restores the streams dropped by
        // onHiddenChanged.
        registPair(mProduct.getSelectPair(mContext))
    }

    fun toTop(animate: Boolean) {
        mView.expanded(animate)
        mRepositoriesFragment.scrollToFirstPosition()
    }

    /**
     * Subscribes one data type for the current pair's flag symbol and currency with a minimum
     * interval of 500; payloads whose data is null are dropped.
     */
    private fun <T : MessagePayload> subscribe(type: DataType, callback: (T) -> Unit) {
        val param = SubscribeDataParam(type)
        param.setCoin(mContractModel.flagSymbol)
        param.setCurrency(currency)
        param.setMinInterval(500)
        val subscriber = DataSubscriber(param, object : SubscribeDataCallback<DataSingleWrapper<T>>() {
            override fun onSubscribedData(data: DataSingleWrapper<T>) {
                data.data?.let(callback)
            }
        })
        APIBooster.getInstance().subscribeData(subscriber)
        mSubscribers.add(subscriber)
    }

    private fun subscribe() {
        // Dropping the old subscriptions first keeps a repeated registration from doubling every
        // stream.
        unsubscribe()
        subscribe<TickerData>(DataType.TICKER) {
            // The last price is kept in the model for market-style order prices; forms get "0"
            // when the ticker has none.
            mContractModel.realPrise = it.last
            mTradeModelList.forEach { model -> model.getOperationView().tickerPrice(it.last ?: "0") }
            mScrollObserverTicker.updateData(it)
        }
        // The maximum amount for opening depends on the mark price, so each new mark price
        // recalculates it.
        subscribe<MarkPriceData>(DataType.MARK_PRICE) {
            mContractModel.setMarkPrice(it.price)
            mView.updateMarkPrice(it.price)
            updataCanDealNum()
        }
        subscribe<IndexPriceData>(DataType.INDEX_PRICE) {
            mContractModel.setmIndexPrice(it.last)
        }
        subscribe<FundRateData>(DataType.FUND_RATE) {
            mView.setRateCurr(it.currentRate)
            mView.setRatePredict(it.predictedRate)
            // Seconds until the next funding time, never negative. For example, 3,725,000 ms left
            // gives 3725 s, shown as "01:02:05"; a past time shows "00:00:00".
            val left = (it.nextFundRateTime - it.currentServerTime).coerceAtLeast(0) / 1000
            mView.setRateRestTime(String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60))
        }
    }

    private fun unsubscribe() {
        mSubscribers.forEach { APIBooster.getInstance().unsubscribeData(it) }
        mSubscribers.clear()
    }

    /** While hidden the page takes no market updates; they resume with the next pair registration. */
    fun onHiddenChanged(hidden: Boolean) {
        // Showing the page does nothing here; the streams return only through a new pair
        // registration.
        if (hidden) {
            unsubscribe()
            mDeepModel.unRegistChannel()
        }
    }

    /** A hidden page counts as a scrolling view, so held-back updates wait until it shows again. */
    fun setViewHidden(hidden: Boolean, refresh: Boolean) {
        // The presenter's view serves as the key in the scroll observable.
        setViewScroll(mView, hidden)
        if (!hidden && refresh) refresh()
    }

    fun addOnScrollObserver(observer: com.velbetix.lib.utils.OnScrollObserver) {
        mScrollObservable.addOnScrollObserver(observer)
    }

    fun setViewScroll(view: Any, isScroll: Boolean) {
        mScrollObservable.setScrollView(view, isScroll)
    }

    fun isScrolling(): Boolean = mScrollObservable.isScroll()

    // ------------------------------------------------------------------ depth

    var childHeight = 0
    /**
     * The last height handled; an unchanged height returns before any recalculation.
     */
    private var tradeHeight = 0
    private val deepItemMinHeight by lazy { mContext.resources.getDimensionPixelOffset(R.dimen.space_22dp) }

    /** Rows per side follow the height of the order form beside the book (at least 6). */
    fun setDeepHeight(height: Int) {
        if (tradeHeight == height) return
        tradeHeight = height
        // Pairs of rows fit into the height with at least 6 per side. With a row minimum of 44 px,
        // a height of 600 gives 6 rows and a row height of 50; a height of 300 also gives 6 rows,
        // but 300 / 12 = 25 is raised to 44.
        val num = (height / (deepItemMinHeight * 2)).coerceAtLeast(6)
        childHeight = (height / (num * 2)).coerceAtLeast(deepItemMinHeight)
        mDeepModel.setDeepNum(num)
    }

    fun setDeepType(type: Int) {
        mDeepModel.setDeepType(type)
    }

    fun setDeepDigit(digit: Int) {
        mDeepModel.setDeepDigit(digit)
    }

    fun getmShowDefaultDigit(): Int = mContractModel.digitPrice

    /** A tapped book row fills its price into the order form. */
    fun deepItemClick(price: String, amount: String) {
        // An empty price is ignored; the price goes to the current form only.
        if (TextUtils.isEmpty(price)) return
        mCurrentTradeModel?.getOperationView()?.clickDepth(price)
    }

    fun getExponent(): String? = mContractModel.getmIndexPrice()

    /** 1 when the price is above the index price, -1 below, 0 equal or unknown. */
    fun getCompar(price: String?, exponent: String?): Int {
        // Empty input gives 0; otherwise BigDecimal comparison ignores scale, so "1.0" against
        // "1.00" gives 0.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(exponent)) return 0
        return BigDecimalUtils.getBigDecimalSafe(price).compareTo(BigDecimalUtils.getBigDecimalSafe(exponent))
    }

    fun getPairTitle(): String = mProduct.getDisplayName(mContractModel.coinPair ?: "")

    fun getCoin(): String = symbol

    // ------------------------------------------------------------------ order form

    fun setPandType(model: CCoinTradeOperationModel) {
        // The previous form's change callbacks are removed so its edits stop driving the amounts.
        mCurrentTradeModel?.getOperationView()?.setMNumChange(null)
        mCurrentTradeModel?.getOperationView()?.setMPriceChange(null)
        mCurrentTradeModel = model
        model.getOperationView().setMNumChange { updateDealNum() }
        model.getOperationView().setMPriceChange { updataCanDealNum() }
        mView.setPandType(model)
        updateDealNum()
        updataCanDealNum()
    }

    /** Open (true) or close (false) positions with the next order. */
    fun setOpenOrder(isOpen: Boolean) {
        mContractModel.setOpen(isOpen)
        // Every form, not only the current one, learns whether it is closing positions.
        mTradeModelList.forEach { it.getOperationView().setIsClosePosition(!isOpen) }
        mView.updateOpenView(isOpen)
        updataCanDealNum()
    }

    fun requestOpenOrder(isBuy: Boolean) {
        // The side is stored first because updateDealNum and the query both read it.
        mContractModel.setSideUp(isBuy)
        updateDealNum()
        mCurrentTradeModel?.goQuery(this)
    }

    /**
     * Order price for one side: in best-bid/offer mode the book price of the chosen level (asks
     * for a buy), for a market-style form the last price, else the price typed in.
     */
    fun getPendPrise(isBuy: Boolean): String {
        // Without a current form there is no price.
        val view = mCurrentTradeModel?.getOperationView() ?: return ""
        if (view.mIsCompetitors) {
            // With no best-bid/offer level chosen, type 0 is asked for.
            return mDeepModel.getRequestPrice(isBuy, view.curBBoOperationModel?.type ?: 0)
        }
        if (!view.isLimitStyle) {
            return mContractModel.realPrise
        }
        return view.getPrice()
    }

    /** Order price for the side of the current order. */
    val pendPrise: String get() = getPendPrise(mContractModel.isSideUp)

    /** Opening needs the order's margin to fit in the usable balance; closing needs none. */
    val isBalanceEnough: Boolean
        get() {
            if (!mContractModel.isOpen) return true
            // The margin for the chosen side is compared with the usable balance. For example,
            // margin "12.5" against balance "10" gives false; an equal amount passes.
            val margin = if (mContractModel.isSideUp) mContractModel.longMarginMoney else mContractModel.shortMarginMoney
            return BigDecimalUtils.getBigDecimalSafe(margin) <= BigDecimalUtils.getBigDecimalSafe(balance)
        }

    /** The amount typed in applies to both sides; the margin it needs follows from it. */
    fun updateDealNum() {
        // No form gives an empty amount for both sides.
        val count = mCurrentTradeModel?.getOperationView()?.getCount() ?: ""
        mContractModel.dealBuy = count
        mContractModel.dealSell = count
        mView.setDealNum(count, count)
        updateDealNumMargin(count, count)
    }

    fun updateStopCheckDeepNum() {
        updateDealNum()
    }

    /** Maximum amounts for both sides, from the balance when opening, the positions when closing. */
    fun updataCanDealNum() {
        // Logged-out users get no maximum amounts.
        if (!AccountManager.getInstance().isLogin) return
        if (mContractModel.isOpen) {
            // A missing mark price is passed on as an empty string.
            setCanDealNumOpenImp(pendPrise, mContractModel.markPrice ?: "")
        } else {
            setCanDealNumClose()
        }
    }

    open fun setCanDealNum(canUpNum: BigDecimal, canDonwNum: BigDecimal) {
        // Amounts are cut down, not rounded, to the unit's digits: 1.23456 with 3 digits shows
        // "1.234", 2.500 shows "2.5", and 100 stays "100" instead of "1E+2".
        val digit = getUnitDigit()
        mView.setCanDealNum(
            canUpNum.setScale(digit, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString(),
            canDonwNum.setScale(digit, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString(),
            getUnit()
        )
    }

    fun updateBalance() {
        // The view gets the balance before the maximum amounts are recalculated from it.
        mView.setmBalance(mBalance, mRepositoriesFragment)
        updataCanDealNum()
    }

    // ------------------------------------------------------------------ leverage

    fun setLever() {
        // For example, leverage 20 shows "20X".
        mView.setLever("${lever}X")
        mView.setMarginMode(mContext.getString(if (isCross()) R.string.bcm_cross_margin else R.string.bcm_fixed_margin))
        updataCanDealNum()
    }

    fun showLeveragePop() {
        // Logged-out users are sent to login instead of the leverage popup.
        if (!AccountManager.getInstance().isLogin) {
            Router.getAccountService().startLogin(mContext)
            return
        }
        // The mode is passed as 1 for cross and 2 for isolated, with the current leverage.
        mRepositoriesFragment.showLeveragePop(flagPair, if (isCross()) 1 else 2, lever)
    }

    // ------------------------------------------------------------------ tabs

    fun bindHoldPosTab(tab: TabLayout.Tab?) {
        mRepositoriesFragment.bindHoldPosTab(tab)
    }

    /**
     * Does nothing by default.
     */
    open fun bindCurrentOrderPendingTab(tab: TabLayout.Tab?) {
    }

    fun bindTradeFilterWidgetView(view: TradeFilterWidgetView) {
        mTradeFilterWidgetView = view
        mRepositoriesFragment.bindTradeFilterWidgetView(view)
    }

    fun setCurrentOrderPendingType(type: Int) {
        // Every order model gets the same type.
        mCPendModelList.forEach { it.setCurrentOrderPendingType(type) }
    }

    /**
     * Forwarded to the positions fragment and to each order tab.
     */
    override fun onHideOtherContractStatusChanged(isLoggedIn: Boolean, isNeedRefresh: Boolean) {
        mRepositoriesFragment.onHideOtherContractStatusChanged(isLoggedIn, isNeedRefresh)
        mCPendModelList.forEach { it.onHideOtherContractStatusChanged(isLoggedIn, isNeedRefresh) }
    }

    fun trackOrderResult(isSucceed: Boolean, errorCode: String) {
        // The fail reason is added only on failure; the page follows the margin kind and the
        // button follows the side stored in the model.
        val args = mutableMapOf<String, Any>(
            "pair" to flagPair,
            "is_success" to if (isSucceed) "1" else "0"
        )
        if (!isSucceed) args["fail_reason"] = errorCode
        val page = if (isUSDT()) ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE else ShenCeUtils.TrackPage.BASE_COIN_TRADE_PAGE
        val btn = if (mContractModel.isSideUp) ShenCeUtils.TrackBtn.BUY_BTN else ShenCeUtils.TrackBtn.SELL_BTN
        ShenCeUtils.trackBtnClick(mView.trackFromPage, page, btn, args)
    }
}
