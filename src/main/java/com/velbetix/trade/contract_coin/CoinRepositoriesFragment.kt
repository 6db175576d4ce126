/*
 * Shows the user's coin-margined contract positions as an expandable list and keeps it current
 * with a one-second timer, a server request every tenth tick, ticker pushes and mark-price
 * updates. Server positions go into mPositionDataModel through setMDataList. getCustomMap turns
 * each raw BaseCoinReposBean into a CustomRepoBean carrying prices, balance, profit and its
 * stop-limit orders, and notifyDatesetChanged filters, sorts and loads those rows into the
 * adapter. The flags needUpdate, updateCurrentPrice and isUpdateList are shared by the timer
 * thread, push callbacks and main-thread code, and they decide when a rebuild runs. Row clicks
 * open popups for closing, margin, leverage, stop-profit and reverse opening; closes and reverse
 * opens go through queryQuick. Push subscriptions are made when the fragment is shown and dropped
 * when it is hidden or its view is destroyed.
 */
package com.velbetix.trade.contract_coin

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.velbetix.apibooster.core.APIBooster
import com.velbetix.apibooster.data.DataType
import com.velbetix.apibooster.data.bean.TickerData
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback
import com.velbetix.apibooster.ipc.data.DataSingleWrapper
import com.velbetix.apibooster.ipc.fetch.DataSubscriber
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.callback.ScrollStopListener
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.component.fund.bean.CoinContractAsset
import com.velbetix.lib.component.fund.bean.CoinContractAssetBean
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.BaseManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.model.CoinPlanPendingBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.product.ContractCoinProduct
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.OnScrollObserver
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.utils.rxutils.getProfitSign
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.EmptyDelegate
import com.velbetix.lib.widget.expand.ExpandGroupItemEntity
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.ContractV3Fragment
import com.velbetix.trade.contract.interfa.OnHideOtherContractStatusChangedListener
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract.widget.CoinReposAdapter
import com.velbetix.trade.contract.widget.ContractRepositorySharePop
import com.velbetix.trade.contract.widget.PositionCoinStopLimitPendDelegate
import com.velbetix.trade.contract.widget.dialog.CoinReverseConfirmationDialog
import com.velbetix.trade.contract.widget.popwindow.BaseCoinControlProfitPop
import com.velbetix.trade.contract.widget.popwindow.CStopProfitLossPop
import com.velbetix.trade.contract_coin.manager.MarkPriceFundRateManager
import com.velbetix.trade.contract_coin.model.CoinPositionsManager
import com.velbetix.trade.contract_coin.model.CoinStopLimitListModel
import com.velbetix.trade.contract_coin.model.PositionDataModel
import com.velbetix.trade.contract_coin.model.PositionsManager
import com.velbetix.trade.contract_u.IContractRepositories
import com.velbetix.trade.contract_u.PositionAssetsInfo
import com.velbetix.trade.databinding.FragmentReposBaseCoinrBinding
import com.velbetix.trade.manager.CoinContractRateManager
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.velbetix.trade.utils.ContractFormulaUtils
import com.velbetix.trade.widget.LimitMarketInputView2
import com.velbetix.trade.widget.TradeFilterWidgetView
import com.velbetix.trade.widget.adapter.MultiltemRecyclerExpandTradeBaseAdapter
import com.velbetix.trade.widget.popup.CoinAddSubSpacePop
import com.velbetix.trade.widget.popup.CoinDepositAdjustPop
import com.velbetix.trade.widget.popup.CoinLeverageAdjustPop
import com.velbetix.trade.widget.popup.ContractFlashClosePop
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.RequestBody

/**
 * Keeps the parent ContractV3Fragment so that initViews and onHiddenChanged can read its
 * mIsTradeChartsShowing flag. Through the interfaces, the parent pushes in pair changes, balances,
 * scroll state and position updates.
 */
open class CoinRepositoriesFragment(val contractV3Fragment: ContractV3Fragment) : RxBaseFragment(), PendingOnClickListener, ContractV3Fragment.Refresh,
    OnScrollObserver ,IFragmentBean, IContractRepositories  {
    /**
     * Binds lazily through requireView(), so it works only while the view exists. That means
     * between onCreateView and onDestroyView; initViews and scrollToFirstPosition rely on this.
     */
    private val binding: FragmentReposBaseCoinrBinding by FragmentViewBindingProperty { fragment: CoinRepositoriesFragment ->
        FragmentReposBaseCoinrBinding.bind(fragment.requireView())
    }
    /**
     * The pair currently selected on the trade screen, set by registChanel. When onlyCurrent is
     * true, only this pair's positions are shown, and only their unrealised profit is summed into
     * mPositionAssetsInfo.
     */
    var cCoinPair: String? = null
    /**
     * Holds the timer subscription created by interval(). It is disposed before a new timer starts
     * and again in onDestroyView.
     */
    internal var disposa: Disposable? = null
    /**
     * Last known result of whether any position has a positive contract value, as recorded by
     * emptyChange(Boolean).
     */
    private var hasData: Boolean = false
    private var isEmptyChange = false
    /**
     * True while ticker and mark-price subscriptions are live. regist() checks it to avoid
     * subscribing twice, and umRegist() clears it.
     */
    private var isRegistPush: Boolean = false
    /**
     * True from initViews until onDestroyView. notifyDatesetChanged and hasShowPosition return
     * early while it is false, so the adapter is never touched without a view.
     */
    private var isRunning = false
    /**
     * Set by updateStatus. While true, notifyDatesetChanged skips rebuilding so rows do not shift
     * during a scroll; the list is redrawn once scrolling stops.
     */
    private var isScroll = false

    /**
     * Set by updateList and cleared by the update runnable one second later, or when a position
     * request yields nothing. While it is true, the timer skips its own rebuild so the two
     * rebuilds do not overlap. It is volatile because the timer reads it on a scheduler thread.
     */
    @Volatile
    var isUpdateList: Boolean = false
    var leverageAdjustPop: CoinLeverageAdjustPop? = null

    /**
     * Written by updateBalance and read by getBalance(Boolean) when the margin popup opens. It is
     * volatile so a write from one thread is seen by reads on another.
     */
    @Volatile
    var mBalance: CoinContractAsset? = null
    internal var mCallbackListener: IContractRepositories.RefreshCallbackListener? = null
    /**
     * Set by onHiddenChanged. While true, the timer emits nonMap, so nothing is re-requested or
     * redrawn.
     */
    var mIsHiden: Boolean = false
    override var mOnHideOtherContractStatusChangedListener: OnHideOtherContractStatusChangedListener? =
        null
    internal var mProgressDialog: ProgressDialog? = null
    private var mStopProfitLossPop: CStopProfitLossPop? = null
    lateinit var mTPProduct: IProduct
    var mTradeFilterWidgetView: TradeFilterWidgetView? = null
    override var pairCallback: BaseCallback<String?>? = null
    override var scrollCallback: BaseCallback<Boolean?>? = null
    private var sharePopup: ContractRepositorySharePop? = null
    private var tab: TabLayout.Tab? = null
    override var unProfitCallback: BaseCallback<PositionAssetsInfo?>? = null
    private var updateCurrentPrice = false
    /**
     * Starts from the stored hide-other-contracts setting. When true, notifyDatesetChanged keeps
     * only rows whose origin_pair equals cCoinPair.
     */
    var onlyCurrent: Boolean = SharedStatusUtils.isHideOtherContract()

    /**
     * Orders group rows by the uppercased symbol of their CustomRepoBean parent, so "btc" and
     * "ETH" sort as "BTC" before "ETH". A row whose parent is not a CustomRepoBean throws inside
     * the try and compares as equal instead of aborting the sort.
     */
    private val mASCNameCompare: Comparator<ExpandGroupItemEntity<*, *>> by lazy {
        Comparator { o1, o2 ->
            try {
                (o1?.parent as CustomRepoBean).symbol.uppercase(Locale.ROOT).compareTo(
                    (o2?.parent as CustomRepoBean).symbol.uppercase(Locale.ROOT)
                )
            } catch (e: Exception) {
                0
            }
        }
    }
    /**
     * Same key as mASCNameCompare with o1 and o2 swapped, giving Z-to-A order.
     */
    private val mDESCNameCompare: Comparator<ExpandGroupItemEntity<*, *>> by lazy {
        Comparator { o1, o2 ->
            try {
                (o2?.parent as CustomRepoBean).symbol.uppercase(Locale.ROOT).compareTo(
                    (o1?.parent as CustomRepoBean).symbol.uppercase(Locale.ROOT)
                )
            } catch (e: Exception) {
                0
            }
        }
    }
    /**
     * Confirmation popup for a flash close, created on first use. Pressing its button passes the
     * chosen position to flashClose.
     */
    val mFlashClose: ContractFlashClosePop by lazy {
        val pop = ContractFlashClosePop()
        pop.setOnBtClickListener {
            flashClose(it!!)

        }
        pop
    }
    /**
     * Period in milliseconds for the refresh timer, and also the delay before updateList releases
     * isUpdateList.
     */
    private val FLUSH_ITEMS_TIME = 1000

    // 合约仓位数据
    val mPositionDataModel: PositionDataModel by lazy {
        PositionDataModel()
    }
    /**
     * Popup for closing part or all of a position. On confirm it builds the order parameters,
     * sends them through queryQuick, records a tracking event and dismisses itself.
     */
    open val closeSpacePop: CoinAddSubSpacePop by lazy {
        val coinAddSubSpacePop = CoinAddSubSpacePop(requireActivity())
        coinAddSubSpacePop.setOnOrderChangeListener(object : OnClickOrderTypeListener {
            override fun onSelectOrderType(data: CustomRepoBean, isAll: Boolean) {
                // amount starts at 0 and is replaced only when isAll is false, so a full close is
                // sent with amount 0.
                val parms: HashMap<String, Any> = HashMap()
                parms["pair"] = data.origin_pair
                parms["order_side"] = getOrderSide(data)
                parms["amount"] = 0
                parms["reduce_only"] = 0
                // 0市价 1限价
                parms["type"] =
                    if (coinAddSubSpacePop.mPriceLM.getPriceType() == LimitMarketInputView2.MARKET) 0 else 1
                val price = coinAddSubSpacePop.mPriceLM.text
                // A limit close needs a price. An empty field shows a toast and returns without
                // dismissing, so the user can enter one and confirm again.
                if (parms["type"] as Int == 1) {
                    if (TextUtils.isEmpty(price)) {
                        ToastUtils.showShort(requireContext(),
                            R.string.please_enter_limit_price)
                        return
                    }
                    parms["price"] = price
                }

                if (!isAll) {
                    // mPercent is a fraction, so 0.33 becomes 33. The close size is contractValue
                    // × 33 / 100, rounded down to one decimal: 37 × 0.33 = 12.21 gives "12.2". Any
                    // integer divided by 100 terminates, so the exact BigDecimal divide cannot
                    // throw.
                    val percent: Int = (coinAddSubSpacePop.mEditNumPercentView.mPercent * 100).toInt()
                    val count: String = BigDecimal(data.tag!!.contractValue).multiply(
                        BigDecimal(percent).divide(
                            BigDecimal(
                                "100"
                            )
                        )
                    ).setScale(1, RoundingMode.DOWN).toPlainString()
                    // The one-decimal count is then reformatted to the pair's trade precision
                    // before it is sent.
                    parms["amount"] = PairsInfoManager.getInstance().formatAmountInTradePrecision(count, data.origin_pair)
                }

                queryQuick(RequestParms.dealMapV3(parms), data.tag!!)

                ShenCeUtils.trackFuture(
                    activity,
                    data.origin_pair.toString(),
                    "下单-平仓",
                    true,
                    data.getLever(activity),
                    data.id
                )
                // The popup is dismissed only after the request is sent; an early return above
                // leaves it open.
                coinAddSubSpacePop.dismiss()
            }
        })
        coinAddSubSpacePop
    }
    /**
     * Margin adjustment popup. After a successful change it reloads positions and schedules an
     * asset refresh, so the margin and balance shown match the server.
     */
    open val depositAdjustPop: CoinDepositAdjustPop by lazy {
        val  depositAdjustPop= CoinDepositAdjustPop(requireActivity())
        depositAdjustPop.onSucces = {
            refresh()
            requestAssets()
        }
        depositAdjustPop
    }
    /**
     * Ticker subscribers created in registPairPushTP. umRegistPush unsubscribes every entry and
     * empties the list, so the next registration starts fresh.
     */
    private val channelBeanMap: MutableList<DataSubscriber> = ArrayList()
    /**
     * Dirty flag read by the timer. It is set by stop-limit reloads, balance updates and price
     * changes, and cleared just before each rebuild.
     */
    var needUpdate: Boolean = true
    /**
     * Sentinel empty list. notifyDatesetChanged compares by identity (!==) and ignores this exact
     * instance, so the timer can report "no change" without clearing the list.
     */
    internal var nonMap: List<CustomRepoBean> = ArrayList()
    /**
     * Drops push subscriptions if any are registered. It is run on hide and in onDestroyView.
     */
    private val runN: () -> Unit = {
        umRegist()
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment. The
     * timer posts requsetPendingList through it, and it also runs the delayed balance refresh and
     * the update runnable.
     */
    val mHandler: Handler = Handler()

    /**
     * Confirmation for closing every position; pressing OK calls onekeyCloseAll.
     */
    val mClossAllConfirmDialog: TwoBtnDialog by lazy {

        val dialog = TwoBtnDialog(requireContext())
        dialog.setTitle(getString(R.string.btr_one_key_close_position))
        dialog.setContent(getString(R.string.alart_c_close_all))
        dialog.setCallBack(object : com.velbetix.lib.common.dialog.BaseDialogUtils.CallBack {
            override fun ok() {
                onekeyCloseAll()
            }

            override fun cancel() {
            }
        })
        dialog
    }

    /**
     * Expandable multi-type adapter that starts with the nullBean placeholder so the empty view
     * shows before any data. Its delegates are the empty row, stop-limit child rows (a click
     * cancels that plan order through mStopLimitList) and position rows (clicks come back to
     * onClick here).
     */
    open val mAdapter: MultiltemRecyclerExpandTradeBaseAdapter<Any, Any> by lazy {
        val contractAdapter = MultiltemRecyclerExpandTradeBaseAdapter<Any, Any>(
            context,
            mutableListOf<Any>(nullBean)
        )
        contractAdapter.addItemViewDelegate(EmptyDelegate())
        val pendingDelegate =
            PositionCoinStopLimitPendDelegate(context, object : BaseCallback<Int> {
                override fun callback(data: Int) {
                    contractAdapter.notifyDataSetChanged()
                }
            })
        pendingDelegate.setOnClickListener { view, data ->
            if (data is CoinPlanPendingBean) {
                mStopLimitList.cancelTrade(data.id)
            }
        }
        contractAdapter.addItemViewDelegate(pendingDelegate)
        val adapter = CoinReposAdapter(requireContext())
        adapter.setOnClickListener(this)
        contractAdapter.addItemViewDelegate(adapter)
        contractAdapter
    }
    /**
     * A single placeholder item that stands for the empty state whenever the adapter has no
     * position rows.
     */
    val nullBean: EmptyDelegate.NullItem by lazy {
        EmptyDelegate.NullItem()
    }

    /**
     * Posted by updateList one FLUSH_ITEMS_TIME after it starts, to let the timer rebuild again.
     */
    internal var update: Runnable = Runnable {
        isUpdateList = false
    }
    /**
     * The mark-price callback only raises updateCurrentPrice; the next timer tick turns that into
     * a rebuild. mTPProduct is lateinit and must be set before first access here, or Kotlin
     * throws.
     */
    val mMarkPriceFundRateManager: MarkPriceFundRateManager by lazy {
        val markPriceFundRateManager = MarkPriceFundRateManager(mTPProduct)
        markPriceFundRateManager.mMarkPriceFundRateCallback = {
            updateCurrentPrice = true

        }
        markPriceFundRateManager
    }
    /**
     * Latest trade price per pair from ticker pushes. updatePrice writes it and getCustomMap reads
     * it on the timer's scheduler thread; a ConcurrentHashMap allows those threads to differ.
     */
    private val priceMap: MutableMap<String, String> by lazy {
        ConcurrentHashMap()
    }
    /**
     * Defaults to the shared CoinPositionsManager object; subclasses can override it.
     */
    open val mPositionsManager: PositionsManager by lazy {
        CoinPositionsManager
    }
    /**
     * Confirmation for a reverse open; confirming passes the position to reverseOpen.
     */
    open val reverseDialog: CoinReverseConfirmationDialog by lazy {
        val coinReverseConfirmationDialog = CoinReverseConfirmationDialog(requireContext())
        coinReverseConfirmationDialog.onConfirm = {
            reverseOpen(it)
        }
        coinReverseConfirmationDialog
    }
    open val mCControlProfitPop: BaseCoinControlProfitPop by lazy {
        val cControlProfitPop = BaseCoinControlProfitPop(context)
        cControlProfitPop.setmOrderCallback {
        }
        cControlProfitPop
    }
    /**
     * Asset manager from the fund service. getBalance(coin) searches its data for the coin's
     * contract asset.
     */
    internal val mContractAssetManager: BaseManager<Any> by lazy {
        val fundService = Router.getFundService()
        fundService.getAssetsManager(1)
    }
    /**
     * Totals passed to unProfitCallback after each redraw: unrealised profit for cCoinPair and the
     * number of shown cross positions.
     */
    val mPositionAssetsInfo = PositionAssetsInfo()
    /**
     * Stop-limit plan orders. Each reload sets needUpdate, so the next tick attaches fresh
     * children to the positions.
     */
    override val mStopLimitList: CoinStopLimitListModel by lazy {
        val stopLimitListModel = CoinStopLimitListModel()
        stopLimitListModel.mCallBck = { needUpdate = true }
        stopLimitListModel
    }


    /**
     * Falls back to "0" when no ticker has arrived for the pair, so callers that parse the result
     * as a number always get a valid value.
     */
    fun getCurrentPrice(pair: String): String {
        val price = priceMap[pair]
        return if (TextUtils.isEmpty(price)) "0" else price!!
    }

    /**
     * Rounds the ticker price down to digits places, so "123.456" with 2 digits becomes "123.45".
     */
    private fun getCurrentPrice(pair: String, digits: Int) = BigDecimal(getCurrentPrice(pair)).setScale(
        digits, RoundingMode.DOWN
    ).toPlainString()

    /**
     * Returns null for rows that are not positions, such as placeholders or plan rows, so click
     * handlers simply return. When tag is missing, it fills the tag from the model by id.
     */
    private fun getRepos(data: Any): CustomRepoBean? {
        if (data !is CustomRepoBean) {
            return null
        }
        if (data.tag == null) {
            data.tag = mPositionDataModel.getBaseBean(data.id)
        }
        return data
    }

    /**
     * Reuses the bean's own group item and resets its parent and children every time. This makes
     * the expandable row reflect the latest stop-limit orders.
     */
    fun addData(bean: CustomRepoBean): ExpandGroupItemEntity<*, *> {
        val item = bean.mGroupItem
        item.parent = bean
        item.setChildList(bean.child)
        return item
    }

    override fun bindHoldPosTab(tab: TabLayout.Tab?) {
        this.tab = tab
    }

    override fun bindTradeFilterWidgetView(tradeFilterWidgetView: TradeFilterWidgetView) {
        mTradeFilterWidgetView = tradeFilterWidgetView

        // One-key close asks for confirmation only after ContractUtils.checkAndOpenContract
        // passes. The dialog's text is replaced with alart_c_close_all_ before it is shown.
        mTradeFilterWidgetView?.setOnOneKeyClosePosListener {
            if (ContractUtils.checkAndOpenContract(context)) {
                val content = getString(R.string.alart_c_close_all_)
                mClossAllConfirmDialog.setContent(content)
                mClossAllConfirmDialog.show()
            }
        }
    }

    /**
     * Empties the model and totals, then redraws. The redraw is skipped if the view is gone
     * (isRunning false).
     */
    override fun clear() {
        mPositionDataModel.clear()
        mPositionAssetsInfo.clear()
        notifyDatesetChanged(mPositionDataModel.showBeanList)
    }

    /**
     * currentInstance is set in onCreateView via saveCurrentInstance and cleared here from
     * onDestroyView.
     */
    internal open fun clearCurrentInstance() {
        currentInstance = null
    }

    internal open fun createStopProfitLossPop(): CStopProfitLossPop {
        return CStopProfitLossPop(requireContext())
    }

    internal fun dimissmProgressDialog() {
        mProgressDialog?.dismiss()
    }

    override fun emptyChange(): Boolean {
        return false
    }

    /**
     * isEmptyChange is true only on the call where the has-data state flips. For example, false
     * then true sets it, and a second true clears it.
     */
    private fun emptyChange(hd: Boolean) {
        if (hasData != hd) {
            hasData = hd
            isEmptyChange = true
        } else {
            isEmptyChange = false
        }
    }

    /**
     * Closes the whole position with amount 0 and no type or price. The order side is 3 for a buy
     * position and 4 otherwise, taken from getOrderSide.
     */
    open fun flashClose(result: CustomRepoBean) {
        val parms: HashMap<String, Any> = HashMap()
        parms["pair"] = result.origin_pair
        parms["order_side"] = getOrderSide(result)
        parms["amount"] = 0

        queryQuick(RequestParms.dealMapV3(parms), result.tag!!)
        ShenCeUtils.trackFuture(
            activity,
            result.origin_pair.toString(),
            "闪电平仓",
            false,
            result.getLever(activity),
            result.id
        )
    }

    // 按币种查找合约资产
    fun getBalance(coin: String): CoinContractAsset? {
        val data = mContractAssetManager.getmData()
        // Returns null when the asset manager holds no CoinContractAssetBean yet, or when no
        // asset's coin_symbol matches.
        return if (data is CoinContractAssetBean) {
            data.coinAssets?.firstOrNull { TextUtils.equals(it.coin_symbol, coin) }
        } else {
            null
        }
    }

    @Synchronized
    open fun getCustomMap(reposList: List<BaseCoinReposBean>?): List<CustomRepoBean>? {
        if (reposList == null) {
            return mPositionDataModel.showBeanList
        }
        // The unrealised-profit total is reset because it is summed again below.
        mPositionAssetsInfo.clear()
        val newCustomList: MutableList<CustomRepoBean> = ArrayList()
        var i = 0
        val size = reposList.size
        while (i < size) {
            val bean = reposList[i]
            val customRepoBean = getCustomRepoBean(bean.id)
            customRepoBean.tag = bean

            // The key joins pair, isCross and order_side, so "BTC_USD", true and 1 give
            // "BTC_USDtrue1". showReverseOpenPop looks beans up with the same key.
            if (bean.isAllPosition) {
                mPositionDataModel.mergeBeanMap[
                    bean.pair + bean.isCross + bean.order_side
                ] = customRepoBean
            }
            // Only positions with a positive contract value get prices, profit and children.
            // Others are cleared and never returned.
            if (bean.contractValueDouble > 0.0) {
                // Uses the isolated-margin balance of the asset whose coin_symbol equals
                // bean.symbol, or "0" when there is none.
                val balance = getBalance(getBalance(bean.symbol))
                BaseCoinContractUtils.transBean(
                    customRepoBean,
                    bean,
                    getCurrentPrice(bean.pair),
                    getMarkPrice(bean.pair),
                    balance
                )
                if (TextUtils.equals(customRepoBean.origin_pair, cCoinPair)) {
                    mPositionAssetsInfo.unProfitAll =
                        (mPositionAssetsInfo.unProfitAll.add(customRepoBean.unProfit))
                }

                // Attaches plan orders with the same pair, side and cross mode, then fills in each
                // one's expected profit against this position.
                customRepoBean.child = mStopLimitList.getPositionList(
                    bean.pair,
                    bean.order_side,
                    bean.isCross
                )

                if (customRepoBean.child != null) {
                    for (data in customRepoBean.child!!) {
                        updateExpectProfitsView(data as CoinPlanPendingBean, bean)
                    }
                }
                // Positions not flagged isShowPosition are still converted, but they are left out
                // of the returned list.
                if (bean.isShowPosition) {
                    newCustomList.add(customRepoBean)
                }
            } else {
                customRepoBean.clearData()
            }
            i++
        }

        val removeList: MutableList<String> = ArrayList()
        val cross = mPositionDataModel.mergeBeanMap.filterValues {
            it.isCross && it.tag != null && !TextUtils.isEmpty(
                it.origin_pair
            )
        }
        for (cBean in cross.values) {
            if (!removeList.contains(cBean.origin_pair)) {
                val oppositeBean = if (cBean.order_side == "1".toInt()) {
                    mPositionDataModel.mergeBeanMap[cBean.origin_pair + cBean.isCross + "2"]?.tag
                } else {
                    mPositionDataModel.mergeBeanMap[cBean.origin_pair + cBean.isCross + "1"]?.tag
                }
                removeList.add(cBean.origin_pair)
            }
        }

        // The new list replaces the model's list and becomes the result, so later redraws and
        // hasPosition see it.
        mPositionDataModel.showBeanList = newCustomList
        return mPositionDataModel.showBeanList
    }

    // 获取到转换后的对象
    fun getCustomRepoBean(id: String): CustomRepoBean {
        return mPositionDataModel.getCustomRepoBean(id)
    }


    override val fragment: RxBaseFragment
        get() = this

    fun getFundRate(symbol: String): String {
        return mMarkPriceFundRateManager.getFundRate(symbol)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_repos_base_coinr
    }

    fun getMarkPrice(pair: String) = mMarkPriceFundRateManager.getMarkPrice(pair)

    /**
     * Maps direction to the request's order_side: 3 when up or buy, 4 otherwise.
     */
    fun getOrderSide(isUp: Boolean): Int {
        return if (isUp) 3 else 4
    }

    fun getOrderSide(result: CustomRepoBean): Int {
        return if (result.isBuy) 3 else 4
    }

    override val positionDataModel: PositionDataModel
        get() = mPositionDataModel

    override fun getTitleName(): String {
        // The title always ends with "(0)"; notifyDatesetChanged later rewrites the tab count.
        return BaseApplication.getInstance().getString(R.string.btr_hold_positions) + "(0)"
    }

    override fun getType_id(): Int {
        return 0
    }

    override fun getmFragment(): RxBaseFragment {
        return this
    }

    override fun getmTitle(): String {
        return getString(R.string.btr_hold_positions)
    }

    fun hasPosition(): Boolean {
        return CollectionUtils.isNotEmpty(mPositionDataModel.showBeanList)
    }

    /**
     * Always false outside the view's lifetime, even if the model still holds positions.
     */
    override fun hasShowPosition(): Boolean {
        return if (!isRunning) {
            false
        } else {
            val showBeanList = mPositionDataModel.showBeanList
            showBeanList != null && showBeanList.isNotEmpty()
        }
    }

    fun initAdapter() {}

    override fun initData() {
        requsetPendingList()
    }

    /**
     * The popup is created once. Each leverage change notifies the listener, schedules an asset
     * refresh and reloads positions. The initial max of 100 is replaced by the pair's max in
     * showLeveragePopWhenNotSpace.
     */
    open fun initLeveragePop() {
        if (leverageAdjustPop == null) {
            leverageAdjustPop = CoinLeverageAdjustPop(requireActivity())
            leverageAdjustPop!!.setMax(100)
            leverageAdjustPop!!.changeListener = { isCross: Boolean, lever: Int ->
                mCallbackListener?.leverCallback()
                val assetsManager = Router.getFundService().getAssetsManager(1)
                assetsManager?.updateDelay()
                refresh()
            }
        }
    }

    open fun initPositionManger() {
        // The index check avoids notifying a row the adapter no longer has. After 10 000 ms,
        // updateBalance marks the list dirty so balances are rebuilt.
        mPositionsManager.callBack = BaseCallback { data ->
            if (mAdapter.itemCount > data.position) {
                mAdapter.notifyItemChanged(data.position)
            }

            mHandler.postDelayed({
                updateBalance(mBalance)
            }, 1000 * 10)
        }
        mPositionsManager.registOnekeyCallback {
            updateBalance(mBalance)
        }
    }

    override fun initToolbar() {
    }

    /**
     * isRunning is set before interval() starts, so the first emissions can reach the adapter. If
     * charts are showing, the fragment starts in the hidden state.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding.widgetPendListXrecyview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.widgetPendListXrecyview.adapter = mAdapter
        val listener = ScrollStopListener()
        listener.onScrolling = {
            scrollCallback?.callback(it)
        }
        binding.widgetPendListXrecyview.addOnScrollListener(listener)
        isRunning = true
        initAdapter()
        initPositionManger()
        interval()
        if (contractV3Fragment.mIsTradeChartsShowing) {
            onHiddenChanged(true)
        }
    }

    /**
     * Any previous timer is disposed first, so at most one timer started here is running. Ticks
     * come every second on the Rx scheduler, and onBackpressureLatest drops stale ticks when the
     * main thread falls behind.
     */
    fun interval() {
        RxJavaUtils.dispose(disposa)

        disposa =
            Flowable.interval(
                FLUSH_ITEMS_TIME.toLong(),
                FLUSH_ITEMS_TIME.toLong(),
                TimeUnit.MILLISECONDS
            )
                .onBackpressureLatest()
                .map { p0 ->
                    if (!AccountManager.getInstance().isLogin) {
                        return@map nonMap
                    }
                    try {
                        if (mIsHiden) {
                            return@map nonMap
                        }
                        // Tick indexes start at 0 one second after subscribing, so indexes 0, 10
                        // and 20 request positions at about 1 s, 11 s and 21 s.
                        if (p0 % 10 == 0L) {
                            mHandler.post {
                                requsetPendingList()
                            }
                        }

                        if (isUpdateList) {
                            return@map nonMap
                        }
                        if (updateCurrentPrice) {
                            needUpdate = true
                            updateCurrentPrice = false
                        }
                        // needUpdate is cleared before the rebuild, so any change that arrives
                        // during the rebuild triggers another one on the next tick.
                        if (!needUpdate) {
                            return@map nonMap
                        }
                        needUpdate = false
                        getCustomMap(mPositionDataModel.mSourceData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        nonMap
                    }

                }
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ m ->
                    notifyDatesetChanged(m)

                }, {
                    // If the stream terminates with an error, the timer is recreated.
                    interval()
                })
    }

    /**
     * A plan counts as market if it is flagged so, or if its price is numerically zero, for
     * example "0" or "0.00".
     */
    fun isMarket(data: CoinPlanPendingBean): Boolean {
        if (data.isMarket) {
            return true
        }
        return BigDecimalUtils.getBigDecimalSafe(data.price).compareTo(BigDecimal.ZERO) == 0
    }

    fun notifyDatesetChanged(map: List<CustomRepoBean>?) {
        if (!isRunning) {
            return
        }


        // Skips the sentinel and skips while scrolling. Otherwise it rebuilds the rows and resets
        // the cross-position count.
        if (nonMap !== map && !isScroll) {
            mPositionAssetsInfo.crossShowPosition = 0
            val data: MutableList<ExpandGroupItemEntity<*, *>> = ArrayList()
            var showPosition = false

            // showPosition and crossShowPosition count every positive position, even those that
            // onlyCurrent filters out of the visible rows.
            map?.filter { ContractUtils.getValueDouble(it.contract) > 0.0 }?.forEach {
                showPosition = true
                if (onlyCurrent) {
                    if (TextUtils.equals(it.origin_pair, cCoinPair)) {
                        data.add(addData(it))
                    }
                } else {
                    data.add(addData(it))
                }
                if (it.isCross) {
                    mPositionAssetsInfo.crossShowPosition = mPositionAssetsInfo.crossShowPosition + 1
                }

            }

            // One-key close is offered only when at least one row is visible.
            mTradeFilterWidgetView?.setIsHavePosToOneKeyClose(data.isNotEmpty())

            // Sort rule 1 sorts names A to Z and 2 sorts Z to A; any other value keeps the order
            // from getCustomMap.
            when (SharedStatusUtils.getHoldRepoSortRule()) {

                1 -> {
                    Collections.sort(data, mASCNameCompare)
                }

                2 -> {
                    Collections.sort(data, mDESCNameCompare)
                }

                else -> {
                }
            }

            // Keeps the text before "(" and appends the row count, so "Positions(3)" becomes
            // "Positions(5)".
            tab?.let {
                it.text = "${it.text.toString().split("(")[0]}(${data.size})"
            }

            // When nothing is left, the placeholder is shown and isOneKeyClose is reset, so the
            // close-all button becomes clickable again.
            mAdapter.datas.clear()
            mAdapter.datas.addAll(data)
            if (CollectionUtils.isEmpty(mAdapter.datas)) {
                mAdapter.datas.add(nullBean)
                mPositionsManager.isOneKeyClose = false
            }
            // The close-all button stays disabled while a close-all is recorded as pending.
            mTradeFilterWidgetView?.setOneKeyClosePosBtnClickable(!mPositionsManager.isOneKeyClose)
            emptyChange(showPosition)

            mAdapter.notifyDataSetChanged()
            unProfitCallback?.callback(mPositionAssetsInfo)
        }

    }

    override fun onClick(v: View, data: Any) {

        when (v.id) {
            R.id.pending_cancel_tv -> return
            // Opens the leverage popup for this position. If tag is null it uses model 1 and
            // leverage 10.
            R.id.pending_time_tv -> {
                val bean = getRepos(data) ?: return
                showLeveragePopWhenNotSpace(
                    bean.origin_pair,
                    bean.tag?.model ?: 1,
                    if (bean.tag == null) 10 else bean.tag!!.leverage
                )
            }
            R.id.repo_base_money_tv, R.id.bt_margin -> {

                showDepositPop(data)
            }
            R.id.bt_control -> {
                val bean = getRepos(data) ?: return
                // Flash close needs the whole position to be closable. canClose "5" against
                // contractValue "10" shows a toast instead.
                if (BigDecimalUtils.getBigDecimalSafe(bean.tag!!.canClose).compareTo(
                        BigDecimalUtils.getBigDecimalSafe(
                            bean.tag!!.contractValue
                        )
                    ) != 0
                ) {
                    ToastUtils.show(getString(R.string.btr_flash_close_position_notice))
                    return
                }
                // A confirmation popup is shown when the setting asks for one this login;
                // otherwise the close is sent at once.
                if (SharedStatusUtils.isShowFlashCloseConfirmInThisLoginPeriod(context)) {
                    mFlashClose.show(requireActivity().supportFragmentManager, bean)
                } else {
                    flashClose(bean)
                }
            }
            R.id.bt_stop_profit -> {
                showStopProfit(data, true)
            }
            R.id.bt_sell -> {
                showClosePop(data)
            }
            R.id.bt_open_reverse -> {
                val bean = getRepos(data) ?: return
                showReverseOpenPop(bean.tag!!)
            }

            // Reports the row's kPair to the parent through pairCallback.
            R.id.pending_type_tv, R.id.pending_pair -> {
                val bean = getRepos(data) ?: return
                pairCallback?.callback(bean.kPair)
            }
            R.id.pending_kline_iv -> {
                val bean = getRepos(data) ?: return
                //点击K线的icon 跳转到k线页面
                Router.getKlineService().startPortraitKline(
                    mActivity, bean.kPair,
                   mTPProduct.getAccountType().flag,
                    if (mTPProduct.getAccountType() == TradeEnumType.AccountType.CONTRACT) ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE else ShenCeUtils.TrackPage.BASE_COIN_TRADE_PAGE

                )
            }
            R.id.c_tv_yield_rate -> {

            }
            R.id.img_c_share -> {
            }
            R.id.pending_pair -> {
                if (data !is CustomRepoBean||TextUtils.isEmpty(data.origin_pair)){return}
                Router.getKlineService().startPortraitKline(
                    context, data.origin_pair.replace("_","/"),
                    TradeEnumType.AccountType.CONTRACT.flag
                )
            }
        }
    }

    /**
     * Sends an empty parameter map and shows progress until the request finishes. On success it
     * marks CoinPositionsManager.isOneKeyClose, which keeps the button disabled until the list
     * becomes empty.
     */
    open fun onekeyCloseAll() {
        val params = LinkedHashMap<String, Any?>()
        showProgressDialog()
        NetworkUtils.getRequestService("33060")
            .baseCoinContractCloseAll(params)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                dimissmProgressDialog()
            }.doOnError {
                ToastUtils.show(R.string.bcm_server_busy)
            }.filter {
                true
            }
            .subscribe {
                if (it.isSucc) {
                    CoinPositionsManager.isOneKeyClose = true
                    ToastUtils.showShort(R.string.btr_place_order_success)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //将当前实例作为静态变量保存
        saveCurrentInstance()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Stops the timer, drops push subscriptions and dismisses any open popups. isRunning is
     * cleared first, so timer emissions already in flight do not touch the adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //清除静态引用
        clearCurrentInstance()

        isRunning = false
        RxJavaUtils.dispose(disposa)
        runN.invoke()
        if (leverageAdjustPop != null) {
            leverageAdjustPop!!.dismmis()
        }
        if (closeSpacePop.isAdded) {
            closeSpacePop.dismiss()
        }
        depositAdjustPop.dismmis()
        if (sharePopup != null) {
            sharePopup!!.dismmis()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Ignored until attached. While the charts are showing, a show event is ignored, so the
        // fragment stays in the hidden state.
        if (!isAdded) return
        if (contractV3Fragment.mIsTradeChartsShowing && !hidden) {
            return;
        }
        // Showing registers pushes; hiding unregisters them through runN.
        mIsHiden = hidden
        if (!hidden) {
            regist()
        } else {
            runN.invoke()
        }
    }

    /**
     * Redraws only when the stored setting differs from the current value.
     */
    override fun onHideOtherContractStatusChanged(loginStatus: Boolean, onlyRefresh: Boolean) {
        if (!isRunning) return
        val newOnlyCurrent = SharedStatusUtils.isHideOtherContract()
        if (onlyCurrent != newOnlyCurrent) {
            onlyCurrent = newOnlyCurrent
            mAdapter.notifyDataSetChanged()
            if (loginStatus && onlyRefresh)
                notifyDatesetChanged(mPositionDataModel.showBeanList)
        }
    }

    override fun onInvisible() {

    }

    /**
     * Redraws with the held list as soon as scrolling stops, to catch up on any rebuilds skipped
     * during the scroll.
     */
    override fun updateStatus(scroll: Boolean) {
        isScroll = scroll
        if (!isScroll) {
            notifyDatesetChanged(mPositionDataModel.showBeanList)
        }
    }

    override fun onVisible() {
        super.onVisible()
        this.requsetPendingList()
    }

    /**
     * Marks the position in CoinPositionsManager before sending and removes the mark when the
     * request errors or the server rejects it. On success, if the activity is not finishing, it
     * reloads positions and assets.
     */
    fun queryQuick(parmsValues: HashMap<String, Any>, orgin: BaseCoinReposBean) {
        showProgressDialog()
        CoinPositionsManager.addPair(orgin)
        NetworkUtils.getNoRetryService("33060")
            .baseCoinContractQuick(parmsValues)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                dimissmProgressDialog()
            }.doOnError {
                CoinPositionsManager.removePair(orgin)
                ToastUtils.show(R.string.bcm_server_busy)
            }.subscribe {
                if (it.isSucc) {
                    if (mActivity?.isFinishing == false) {
                        refresh()
                        requestAssets()
                        ToastUtils.showShort(
                            BaseApplication.getInstance(),
                            BaseApplication.getInstance()
                                .getString(R.string.btr_commit_succeed)
                        )
                    }

                } else {
                    CoinPositionsManager.removePair(orgin)
                    // ErrPath.handle may supply extra parameters. These are merged into the same
                    // map and the request is sent again for the same position.
                    ErrPath.handle(mActivity!!, it) { data ->
                        data!!.forEach { (t, u) -> parmsValues[t] = u }
                        queryQuick(parmsValues, orgin)
                    }
                }
            }

    }

    override fun refresh() {
        requsetPendingList()
    }

    /**
     * Stores the selected pair and, when data exists, fires the leverage callback. When filtering
     * by pair, it redraws at once.
     */
    override fun registChanel(pair: String) {
        cCoinPair = pair
        if (mCallbackListener != null && mPositionDataModel.hasData()) {
            mCallbackListener!!.leverCallback()
        }
        if (onlyCurrent) {
            notifyDatesetChanged(mPositionDataModel.showBeanList)
        }
    }

    /**
     * Needs loaded positions. Existing subscriptions are dropped before new ones are made for the
     * current pairs.
     */
    public fun registPairPush() {
        if (!mPositionDataModel.hasData()) {
            return
        }
        isRegistPush = true
        umRegistPush()
        registPairPushTP()
    }

    public fun requestAssets() {
        val assetsManager = Router.getFundService().getAssetsManager(1)
        assetsManager?.updateDelay()
    }

    /**
     * When logged out, clears the list and returns false; otherwise it starts a request and
     * returns true.
     */
    public fun requsetPendingList(): Boolean {
        if (!AccountManager.getInstance().isLogin) {
            mPositionDataModel.clear()
            notifyDatesetChanged(mPositionDataModel.showBeanList)
            return false
        }
        val map: MutableMap<String, Any> = HashMap()
        requsetReposList(map)
        return true
    }

    /**
     * Also reloads the stop-limit list. A successful non-null result goes to setMDataList; any
     * other reply clears isUpdateList.
     */
    open fun requsetReposList(map: MutableMap<String, Any>) {
        mStopLimitList.request()
        val body: RequestBody = RequestParms.build_V3(map)
        NetworkUtils.getRequestService("33185")
            .baseCoinPosition(body)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                if (data.isSucc) {
                    val result: List<BaseCoinReposBean>? = data.result
                    if (result != null) {
                        setMDataList(result)
                    } else {
                        isUpdateList = false
                    }

                } else {
                    isUpdateList = false
                }

            }


    }

    /**
     * Sends type 1 with amount 0. The order side is 3 when the position isBull and 4 otherwise.
     */
    open fun reverseOpen(result: BaseCoinReposBean) {
        val parms: HashMap<String, Any> = HashMap()
        parms["pair"] = result.pair
        parms["order_side"] = getOrderSide(result.isBull)
        parms["amount"] = 0
        parms["type"] = 1
        queryQuick(RequestParms.dealMapV3(parms), result)
        ShenCeUtils.trackFuture(
            activity,
            result.pair.toString(),
            "反向开仓",
            false,
            ContractUtils.getLeverTxt(
                activity,
                result.leverage.toString(),
                result.isCross, result.isMergePosition
            ),
            result.id
        )
    }

    /**
     * Publishes this fragment through the companion's currentInstance.
     */
    internal open fun saveCurrentInstance() {
        currentInstance = this

    }

    override fun scrollToFirstPosition() {
        try {
            binding.widgetPendListXrecyview.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Becoming visible registers pushes; regist() returns early if they are already live.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            regist()
        }
    }

    override fun setmCallbackListener(mCallbackListener: IContractRepositories.RefreshCallbackListener) {
        this.mCallbackListener = mCallbackListener
    }

    /**
     * The popup gets the latest ticker price, or "0" before any price has arrived.
     */
    internal fun showClosePop(repoBean: Any) {
        val bean = getRepos(repoBean) ?: return
        closeSpacePop.show(
            requireActivity().supportFragmentManager,
            getCurrentPrice(bean.origin_pair),
            bean
        )
    }

    /**
     * The popup gets the cross or isolated margin balance from mBalance that matches the
     * position's mode.
     */
    internal fun showDepositPop(repoBean: Any) {
        val bean = getRepos(repoBean) ?: return
        depositAdjustPop.setData(bean, getBalance(bean.isCross))
        depositAdjustPop.showAtBottom(requireActivity().window.decorView)
    }

    /**
     * Logged-out users are sent to login instead of seeing the popup.
     */
    override fun showLeveragePop(symbol: String, is_cross: Int, lever: Int) {
        if (!AccountManager.getInstance().isLogin) {
            Router.getAccountService().startLogin(context)
            return
        } else {
            showLeveragePopWhenNotSpace(symbol, is_cross, lever)
        }
    }

    /**
     * Reconfigures the shared popup for the given pair: max leverage from PairsInfoManager and
     * holdMax formatted with 0 decimals. holdMax falls back to default text when no formatted
     * value exists.
     */
    private fun showLeveragePopWhenNotSpace(symbol: String, is_cross: Int, lever: Int) {
        initLeveragePop()
        leverageAdjustPop!!.setOpenSpace(false)
        leverageAdjustPop!!.setMax(PairsInfoManager.getInstance().getMaxLever(symbol))
        leverageAdjustPop!!.setLeverage(lever)
        leverageAdjustPop!!.crossMode = is_cross
        leverageAdjustPop!!.pair = symbol
        leverageAdjustPop!!.holdMax = (
            NumberFormatUtils.thousandNoZero(
                PairsInfoManager.getInstance().getPairInfo(
                    symbol
                )?.max_order_size,
                0
            ) ?: BaseApplication.getInstance().getString(R.string.bcm_default_show_text)
        )
        leverageAdjustPop!!.showAtBottom(requireActivity().window.decorView)
    }

    /**
     * One dialog instance is reused for every request.
     */
    internal fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
        }
        mProgressDialog!!.show()
    }

    /**
     * Reverse opening needs contractValue to equal canClose. Leverage for the dialog comes from
     * the mergeBeanMap entry keyed by pair, cross mode and side.
     */
    private fun showReverseOpenPop(data: BaseCoinReposBean) {
        if (BigDecimalUtils.getBigDecimalSafe(data.contractValue)
                .compareTo(BigDecimalUtils.getBigDecimalSafe(data.canClose)) != 0
        ) {
            ToastUtils.show(getString(R.string.toast_cant_reverse_open))
            return
        }
        if (SharedUserUtils.isShowReverseOrderConfirm(context)) {
            val bean = mPositionDataModel.mergeBeanMap[data.pair + data.isCross + data.order_side]
            reverseDialog.show(
                data,
                getCurrentPrice(data.pair),
                "0",
                bean?.tag?.leverage.toString()
            )
        } else {
            reverseOpen(data)
        }
    }

    internal fun showSharedPop(repoBean: Any) {
        val bean = getRepos(repoBean) ?: return
        if (sharePopup == null) {
            sharePopup = ContractRepositorySharePop(mActivity!!)
        }
        sharePopup!!.show(
            ContractFormulaUtils.getFloatRate(
                bean.prefix,
                bean.margin
            ).toPlainString(),
            bean.origin_pair,
            bean.order_side,
            bean.tickerPrice,
            bean.price,
            bean.rate,
            bean.leverage_real,
            false
        )
    }

    private fun showStopProfit(data: Any, stopProfit: Boolean) {
        val bean = getRepos(data) ?: return
        mCControlProfitPop.showBottom(
            requireActivity().window.decorView,
            bean,
            getCurrentPrice(bean.origin_pair)
        )
    }

    /**
     * Unsubscribes only if pushes are registered, then clears the flag so regist() can subscribe
     * again.
     */
    private fun umRegist() {
        if (isRegistPush) {
            isRegistPush = false
            umRegistPush()
        }
    }

    /**
     * Drops mark-price subscriptions and every ticker subscriber, and empties the list.
     */
    private fun umRegistPush() {
        mMarkPriceFundRateManager.unsubscribeAll()
        for (channelBean in channelBeanMap) {
            APIBooster.getInstance().unsubscribeData(channelBean)
        }
        channelBeanMap.clear()
    }

    private fun updateLever(data: BaseCoinReposBean) {
        if (data.pair == cCoinPair && mCallbackListener != null) {
            mCallbackListener!!.leverCallback()
        }
    }

    /**
     * Blocks timer rebuilds for one second and rebuilds once from the held source data on the
     * scheduler, then redraws on the main thread.
     */
    public fun updateList() {
        isUpdateList = true
        mHandler.postDelayed(update, FLUSH_ITEMS_TIME.toLong())
        Flowable.just<List<BaseCoinReposBean>>(mPositionDataModel.mSourceData)
            .onBackpressureLatest()
            .map { data ->
                getCustomMap(data)
            }
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { customRepoBeans ->
                notifyDatesetChanged(customRepoBeans)
            }
    }

    /**
     * Copies a pushed position into the held bean with the same id, then rebuilds and fires the
     * leverage callback. If there is no data or no matching id, it falls back to a full reload.
     */
    fun updateRepoPush(data: BaseCoinReposBean) {
        if (!mPositionDataModel.hasData()) {
            refresh()
            return
        }
        mPositionDataModel.mSourceData!!.firstOrNull { it.id == data.id }
            ?.also { bean ->
                data.copyTobean(bean)
                updateList()
                updateLever(bean)
            }
            ?: refresh()
    }

    /**
     * Returns the asset's isolated-margin balance, or "0" when the asset is null.
     */
    fun getBalance(coinContractAsset: CoinContractAsset?): String {
        return coinContractAsset?.isolateMarginBalance ?: "0"
    }

    /**
     * Picks the cross or isolated margin balance by mode; returns "0" before any balance has
     * arrived.
     */
    fun getBalance(isCross: Boolean) =
        mBalance?.run { if (isCross) crossMarginBalance else isolateMarginBalance } ?: "0"

    /**
     * Subscribes once per distinct pair among positions flagged isAllPosition.
     */
    private fun registPairPushTP() {
        val data = mPositionDataModel.mSourceData
        if (CollectionUtils.isEmpty(data)) {
            return
        }
        val registPair: MutableList<String> = ArrayList()
        for (bean in data!!) {
            if (bean.isAllPosition && !registPair.contains(bean.pair)) {
                registPair.add(bean.pair)
                registPairPushTP(bean)
            }
        }
    }

    private fun registPairPushTP(data: BaseCoinReposBean) {
        mMarkPriceFundRateManager.subscribeMarkPriceFundRate(data.pair, false)
        // The pair must contain "_": "BTC_USD" gives coin "BTC" and currency "USD". Without it,
        // pair[1] throws.
        val pair = data.pair.split("_");
        val param = SubscribeDataParam(DataType.TICKER)
        param.setCoin(pair[0])
        param.setCurrency(pair[1])
        param.setIsSendHttpRequestFollowSubscribe(false)
        // Ticker pushes are limited to one per 1000 ms, and no HTTP request is made when
        // subscribing.
        param.setMinInterval(1000)

        val callback: SubscribeDataCallback<DataSingleWrapper<TickerData>> =
            object : SubscribeDataCallback<DataSingleWrapper<TickerData>>() {
                override fun onSubscribedData(wrapper: DataSingleWrapper<TickerData>) {
                    val realtimeData: TickerData = wrapper.data
                    // 最新成交价
                    updatePrice(realtimeData.pair, realtimeData.last)
                }
            }

        val channelBean = DataSubscriber(param, callback)


        APIBooster.getInstance().subscribeData(channelBean);
        channelBeanMap.add(channelBean)
    }

    private fun regist() {
        if (isRegistPush) {
            return
        }
        registPairPush()
    }

    /**
     * The order matters: the source data is stored first so the new push registration and the
     * rebuild both see the new positions.
     */
    private fun setMDataList(mDataList: List<BaseCoinReposBean>) {
        mPositionDataModel.updateSourceData(mDataList as MutableList<BaseCoinReposBean>)
        registPairPush()
        updateList()
        CoinContractRateManager.getInstance().requestUpdate(null)
        mCallbackListener?.leverCallback()
    }

    /**
     * Stores the balance and marks the list dirty, so the next tick recomputes balances.
     */
    override fun updateBalance(balance: CoinContractAsset?) {
        mBalance = balance
        needUpdate = true
    }

    override fun updateBalance(balance: String) {

    }

    /**
     * Sends a list or a single position to the matching overload; a single item must be a
     * BaseCoinReposBean.
     */
    override fun updateRepoPush(repoBean: Any) {
        if (repoBean is List<*>) {
            updateRepoPush(repoBean as MutableList<BaseCoinReposBean>)
        } else {
            updateRepoPush(repoBean as BaseCoinReposBean)
        }
    }

    fun updateRepoPush(repoBean: List<BaseCoinReposBean>) {

    }


    /**
     * Records the price and flags a rebuild. While the view exists, open profit popups receive the
     * new ticker.
     */
    private fun updatePrice(key: String, price: String) {
        priceMap[key] = price
        updateCurrentPrice = true
        if (isRunning) {
            mCControlProfitPop.updateTicker(key, price)
            if (mStopProfitLossPop != null) {
                mStopProfitLossPop!!.updateTicker(key, price)
            }
        }
    }

    /**
     * A percent plan multiplies by contractValue, so 0.5 × 40 gives "20.0". A market plan uses its
     * trigger price, otherwise its limit price. The profit is rounded down to the pair's digits
     * (default 3) and prefixed with its sign.
     */
    private fun updateExpectProfitsView(plan: CoinPlanPendingBean, bean: BaseCoinReposBean) {
        val amount = if (plan.isPercentAmount) {
            (plan.amount.toDouble() * bean.contractValue.toDouble()).toString()
        } else {
            plan.amount
        }
        val priceTrigger = if (isMarket(plan)) {
            plan.getPrice_trigger()!!
        } else {
            plan.getPrice()!!
        }
        val result = BaseCoinContractUtils.calUnProfit(
            amount, bean.getPrice(),
            priceTrigger, bean.isBull
        )
            .setScale(ContractCoinProduct.getDigits(bean.pair, 3), RoundingMode.DOWN)
            .toPlainString()
        val resultTimesRes = getProfitSign(result)
        plan.setExpected_profit(resultTimesRes)
    }

    companion object {
        /**
         * Static reference to the fragment whose view currently exists; null after onDestroyView.
         */
        var currentInstance: CoinRepositoriesFragment? = null
    }

}
