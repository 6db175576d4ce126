/*
 * Connects a spot trading fragment to live market data and to the order-entry flow. The presenter
 * owns a depth model and a ticker subscription. Each update flows through a ScrollObservable
 * observer into the bound OperationFragment, and the latest depth and ticker are cached for
 * best-price lookups. Callers bind a fragment, then call registDeepChannel with a pair.
 * unRegistChannel and reRegistChannel pause and resume the streams, and unBindView drops the
 * fragment. Every fragment call is null-safe, so updates that arrive after unbinding are
 * discarded.
 */
package com.velbetix.trade.spot

import android.content.Context
import android.view.View

import com.velbetix.apibooster.core.APIBooster
import com.velbetix.apibooster.data.DataType
import com.velbetix.apibooster.data.bean.TickerData
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback
import com.velbetix.apibooster.ipc.data.DataSingleWrapper
import com.velbetix.apibooster.ipc.fetch.DataSubscriber
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam
import com.velbetix.lib.model.DepthDataBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.ScrollObservable
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.model.TokenDeepModel
import com.velbetix.trade.spot.bean.OperationAssetsBean
import com.velbetix.trade.spot.model.OperationChooseModel
import com.velbetix.trade.spot.model.SpotTradeOperationModel
import com.velbetix.trade.spot.widget.OperationFragment
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.widget.DeepSettingPopWindow
import com.velbetix.trade.widget.dialog.AutoBorrowCheckDialog

/**
 * mTradeModelList must not be empty, because the current operation model starts as its first
 * element.
 */
class TradeOperationPresenter(var mContext: Context, val mTradeModelList: List<SpotTradeOperationModel>, var accountType: TradeEnumType.AccountType) {
    var mOperationFragment: OperationFragment? = null
    var mCurrentOperationModel = mTradeModelList[0]
        set(value) {
            if (field == value) return
            field = value
            onCurrentOperationViewChange?.invoke(value)
        }
    var mTradeType = TradeEnumType.TradeType.BUY

    var maxDigit = 4

    var mAssetManager: OperationAssetsBean? = null
        set(value) {
            field = value
            mOperationFragment?.setAssetManager(value)
        }

    var tradeHeight = 0
    val deepItemMinHeight by lazy { mContext.resources.getDimensionPixelOffset(R.dimen.space_22dp) }
    val spaceOther by lazy { mContext.resources.getDimensionPixelOffset(R.dimen.space_120dp) }
    val minDeepNumber = 7
    var deeNumber = 7
    var childHeight = 0

    /**
     * Fits rows into the height left after spaceOther, counting two rows per level for asks and
     * bids. With 600 px, 120 px reserved and a 22 px row: 480 / 44 gives 10 levels, and 480 / 20
     * gives 24 px rows. With 300 px: 180 / 44 gives 4, which is raised to 7, and 180 / 14 gives 12
     * px, which is raised to 22 px.
     */
    fun setDeepHeight(height: Int) {
        if (tradeHeight == height) {
            return
        }
        tradeHeight = height
        var num = (height - spaceOther) / (deepItemMinHeight * 2)
        if (num < minDeepNumber) {
            num = minDeepNumber
        }
        deeNumber = num
        var itemHeight = (height - spaceOther) / (num * 2)
        if (itemHeight < deepItemMinHeight) {
            itemHeight = deepItemMinHeight
        }
        childHeight = itemHeight
        mDeepModel.setDeepNum(deeNumber)
    }

    /**
     * The same observable must later go to unBindOnScroll, or both observers stay registered.
     */
    fun bindOnScroll(mScrollObservable: ScrollObservable) {
        mScrollObservable.addOnScrollObserver(mScrollObserverDeep)
        mScrollObservable.addOnScrollObserver(mScrollObserverTicker)
    }

    fun unBindOnScroll(mScrollObservable: ScrollObservable) {
        mScrollObservable.removeOnScrollObserver(mScrollObserverDeep)
        mScrollObservable.removeOnScrollObserver(mScrollObserverTicker)
    }

    fun bindView(fragment: OperationFragment) {
        mOperationFragment = fragment
    }

    fun unBindView() {
        mOperationFragment = null
    }

    val mScrollObserverDeep by lazy {
        ScrollObservable.ScrollObserverBean<DepthDataBean.DataBean> {
            mOperationFragment?.recDeep(it)
        }
    }

    /**
     * The ticker is cached before the fragment and onTickerChange see it, so tickerData already
     * holds the value they receive.
     */
    val mScrollObserverTicker by lazy {
        ScrollObservable.ScrollObserverBean<TickerData> {
            tickerData = it
            mOperationFragment?.recTicker(it)
            onTickerChange?.invoke(it)
        }
    }
    /**
     * Returns "0" when no depth has arrived yet or the ask side is empty. getBidOne below does the
     * same for bids.
     */
    fun getAskOne():String{// 卖一
        return deepData?.asks?.firstOrNull()?.price?:"0"
    }

    fun getBidOne():String{// 买一
        return deepData?.bids?.firstOrNull()?.price?:"0"
    }

    /**
     * Each depth push is cached in deepData before it is routed through the deep observer, so
     * getAskOne and getBidOne match what the fragment shows.
     */
    val mDeepModel by lazy {
        val tokenDeepModel = TokenDeepModel().apply {
            setmBaseCallback {
                deepData = it
                mScrollObserverDeep.updateData(it)
            }
        }
        tokenDeepModel
    }

    var deepData : DepthDataBean.DataBean? = null// 缓存当前的盘口数据
    var tickerData : TickerData? = null// 缓存ticker数据
    /**
     * Precision and row-count choices made in the popup go straight to the depth model.
     */
    val settingPopWindow  by lazy {
        DeepSettingPopWindow(mContext).apply {
            setDigitCallBack {
                setDeepDigit(it)
            }
            setNumberCallBack {
                setDeepNum(it)
            }
        }
    }

    var tradeTypeList : List<OperationChooseModel>?=null

    private var mTickerDataSubscriber : DataSubscriber?=null
    /**
     * The previous ticker subscription is cancelled first, so at most one stays active through
     * this presenter. The new one is throttled with a minInterval of 500.
     */
    private fun resubscribeData(baseCurrency:String,quoteCurrency:String){
        APIBooster.getInstance().unsubscribeData(mTickerDataSubscriber)
        val subscribeDataParam = SubscribeDataParam(DataType.TICKER)
        subscribeDataParam.coin = baseCurrency
        subscribeDataParam.currency = quoteCurrency
        subscribeDataParam.minInterval = 500
        mTickerDataSubscriber = DataSubscriber(subscribeDataParam,
            object : SubscribeDataCallback<DataSingleWrapper<TickerData>>() {
                override fun onSubscribedData(data: DataSingleWrapper<TickerData>) {
                    mScrollObserverTicker.updateData(data.data)
                }
            })
        APIBooster.getInstance().subscribeData(mTickerDataSubscriber)
    }

    /**
     * The pair's digit count becomes both the depth precision and the popup's upper limit. Then
     * the fragment, the depth model and the ticker stream are registered in that order.
     */
    fun registDeepChannel(symbol: String, currency: String) {
        maxDigit = DigitUtils.digitByPair(symbol, currency)
        setDigit(maxDigit)
        settingPopWindow.setMaxDigit(maxDigit)
        mOperationFragment?.registChanel(symbol, currency)

        mDeepModel.registChannel(symbol, currency)

        resubscribeData(symbol, currency)
    }

    fun unRegistChannel() {
        mDeepModel.unRegistChannel()

        APIBooster.getInstance().unsubscribeData(mTickerDataSubscriber)
    }

    /**
     * The ticker pair is read back from the last subscriber's parameters, so nothing is
     * resubscribed if registDeepChannel never ran.
     */
    fun reRegistChannel() {
        mDeepModel.reRegistChannel()

        mTickerDataSubscriber?.subscribeDataParam?.let {
            resubscribeData(it.coin, it.currency)
        }
    }

    fun setDigit(digit: Int) {
        mDeepModel.digit = digit
    }

    fun setDeepDigit(digit: Int) {
        mDeepModel.setDeepDigit(digit)
    }

    fun getDigit(): Int {
        return mDeepModel.digit
    }

    fun setDeepNum(num: Int) {
        mDeepModel.setDeepNum(num)
    }

    fun setDeepType(type: Int) {
        mDeepModel.setDeepType(type)
    }

    fun setOnlyDeepType(type: Int) {
        mDeepModel.setOnlyDeepType(type)
    }

    fun setSpotCheckPend(spotCheckPend : DeepDataManager.PendCheck){
        mDeepModel.setSpotCheckPend(spotCheckPend)
    }
    fun setOperationView(model: SpotTradeOperationModel) {
        mCurrentOperationModel = model
    }

    /**
     * Runs margin authentication, bond authentication and the strategy's balance check in turn.
     * Any failure returns without querying. Otherwise the current operation model performs the
     * query, with this presenter as its context.
     */
    fun tradeQuery(baseStrategyView: SpotBaseStrategy) {
        if (accountType.isMargin) {
            if (!ContractUtils.checkMarginAuthentication(mContext)) return
        }
        if (mAssetManager?.isBondsPair()==true){
            if (!ContractUtils.isBondAuthentication(mContext)) return
        }
        if (!baseStrategyView.checkBalance()) {
            return
        }
        mCurrentOperationModel.goQuery(this,baseStrategyView)
    }

    /**
     * Re-enables the trade button and lets the current operation view react. orderOnFail below
     * only re-enables the button.
     */
    fun orderOnSuc() {
        mOperationFragment?.setTradeButtonEnabled(true)
        mOperationFragment?.mCurrentOperationView?.orderOnSuc()
    }

    fun orderOnFail() {
        mOperationFragment?.setTradeButtonEnabled(true)
    }

    var onCurrentOperationViewChange: ((SpotTradeOperationModel) -> Unit)? = null
    var onTickerChange: ((TickerData) -> Unit)? = null

    /**
     * When the dialog finishes, assets are refreshed through updateAssets, and the dialog's result
     * then sets the fragment's auto-borrow switch.
     */
    val mAutoBorrowCheckDialog by lazy {
        AutoBorrowCheckDialog(mContext) {
            updateAssets?.invoke()
            mOperationFragment?.autoBorrowSwitch(it!!)
        }
    }

    var updateAssets:(()->Unit)?=null

    fun showAutoBorrowDialog() {// 开启自动借币弹框
        if (accountType.isMargin) {
            if (!ContractUtils.checkMarginAuthentication(mContext)) return
        }
        mAutoBorrowCheckDialog.show()
    }

    /**
     * Opens the popup showing the asset currency, the current digit and the depth model's default
     * row count.
     */
    fun clickSetting(view: View){
        settingPopWindow.setCoinCurrent(mAssetManager?.currency).setSelectedDigit(getDigit()).setSelectedNumber(mDeepModel.deepNumDefault).show(view)
    }
}
