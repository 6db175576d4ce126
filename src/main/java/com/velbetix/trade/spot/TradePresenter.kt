/*
 * Drives one trading tab. It binds a SpotTradeTabFragment, tracks the selected pair in mCoinBean,
 * and passes data to a TradeOperationPresenter and to several pending-order list presenters.
 * bindView adds scroll observers whose callbacks run registPairCheck. For an unchanged pair,
 * registPairCheck re-registers channels; for a new pair, it stores the pair and calls registerPair
 * 100 ms later to reload assets, the depth channel and the lists. Order pushes are filtered by
 * account type and the pair filter, then routed to the pending presenter of the model with the
 * same order type. Order placement reports back through this object's onSuc/onFail, while cancels
 * use the separate cancelTrade callback.
 */
package com.velbetix.trade.spot

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.apm.api.ApiTrackUtil
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.net.NetCallback
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.eventbus.LoginMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.BaseManager
import com.velbetix.lib.manager.FirebaseManager
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.network.net.BoxBaseRequestModel
import com.velbetix.lib.network.net.margin_trade_cancel
import com.velbetix.lib.network.net.tokenCancelStrategyTrade
import com.velbetix.lib.network.net.tokenCancelTradeDPL
import com.velbetix.lib.network.net.tokenCancelTradePlan
import com.velbetix.lib.observer.observer.base.Observer
import com.velbetix.lib.observer.observer.base.SubjectFactory
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.type.TradeEnumType.TradeType
import com.velbetix.lib.utils.ScrollObservable
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.ShenCeUtils.TrackBtn
import com.velbetix.lib.utils.ShenCeUtils.TrackPage
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.websocketnew.pushmanager.PushALL_ALL_login
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.activity.pend.PendindHistoryActivityNew
import com.velbetix.trade.bean.PendingWebBean
import com.velbetix.trade.bean.SpotStrategyOrderPushBean
import com.velbetix.trade.model.tokenCancelTrade
import com.velbetix.trade.spot.bean.OperationAssetsBean
import com.velbetix.trade.spot.model.SpotIceModel
import com.velbetix.trade.spot.model.SpotLimitModel
import com.velbetix.trade.spot.model.SpotMarginCrossPlanModel
import com.velbetix.trade.spot.model.SpotMarginPlanModel
import com.velbetix.trade.spot.model.SpotPlanModel
import com.velbetix.trade.spot.model.SpotSuperLimitModel
import com.velbetix.trade.spot.model.SpotTrackingModel
import com.velbetix.trade.spot.pend.CurIcePendPresenter
import com.velbetix.trade.spot.pend.CurPendPresenter
import com.velbetix.trade.spot.pend.ListPresenter
import com.velbetix.trade.spot.pend.SpotAssetsPendPresenter
import com.velbetix.trade.spot.pend.SpotTradeCurrentOrderPendingListPresenter
import com.velbetix.trade.utils.PlaceOrderException
import com.velbetix.trade.widget.popup.TradeSettingPopupWindow
import com.trello.rxlifecycle3.LifecycleTransformer

/**
 * 交易
 */
abstract class TradePresenter<T>(context: Context, var mAccountType: AccountType) :
    NetCallback<Any>, Observer {

    var mContext: Context = context
    /**
     * Supplied by the subclass. registPairCheck adds mAssetsObserver to it, and unBindView and
     * unRegisterChannel remove it.
     */
    abstract val mAssetManager: BaseManager<Any>
    abstract val mAssetsObserver: BaseCallback<Any>
    /**
     * Null between unBindView and bindView. Every UI call goes through ?., so pushes and callbacks
     * that arrive while unbound change list data but draw nothing.
     */
    var fragmentView: SpotTradeTabFragment? = null
    /**
     * One dialog shared by order placement and all cancel calls. Each of their callbacks dismisses
     * it on both success and failure.
     */
    val mProgressDialog by lazy { ProgressDialog(mContext) }
    /**
     * Lazy, so the abstract initOperationPresenter runs on first access rather than inside this
     * base constructor, before subclass properties exist.
     */
    val mTradeOperationPresenter: TradeOperationPresenter by lazy { initOperationPresenter() }
    /**
     * Every refresh, clear and logout loop walks this list, and pendTypeChange indexes into it.
     */
    val mPendPresenterList: MutableList<CurPendPresenter<*>> = ArrayList()
    /**
     * Draws whichever pending presenter the scroll observable emits.
     */
    private val mScrollObserverPend by lazy {
        ScrollObservable.ScrollObserverBean<CurPendPresenter<*>>(callback = {
            fragmentView?.setPendData(it)
        })
    }
    /**
     * The emitted String is ignored; any emission runs registPairCheck.
     */
    val mScrollObserverRegist by lazy {
        ScrollObservable.ScrollObserverBean<String>(callback = {
            registPairCheck()
        })
    }
    /**
     * True from the moment registPairCheck stores a new pair until the delayed registerPair
     * finishes. While it is set, a check on the same pair returns without re-registering channels
     * or requesting lists.
     */
    var registPairing: Boolean = false
    /**
     * Holds the selected symbol, currency, balances and leverage. registPairCheck and both push
     * filters compare against it.
     */
    val mCoinBean by lazy { OperationAssetsBean(accountType = mAccountType) }
    val mScrollObservable by lazy { ScrollObservable() }

    /**
     * The visible list. It stays null until pendTypeChange runs, and cancels, load-more and
     * redraws target it.
     */
    var mCurPendPresenter: CurPendPresenter<*>? = null

    val accountType: AccountType
        get() = mAccountType

    /**
     * Each lazy list presenter reports through pendCallback, which redraws only when that
     * presenter is the current one.
     */
    val curPendIce: CurPendPresenter<*> by lazy {
        val p = CurIcePendPresenter(mContext, mAccountType)
        p.mCallBck = { pendCallback(it) }
        p
    }

    /**
     * Fed by updateAssets through setData with mCoinBean, not by a request of its own.
     */
    val spotAssetsPendPresenter: SpotAssetsPendPresenter by lazy {
        val p = SpotAssetsPendPresenter(mContext, mAccountType)
        p.order_type = -1
        p.mCallBck = { pendCallback(it) }
        p
    }

    val curPendPlan: CurPendPresenter<*> by lazy {
        // Conditions-order list, titled with the stop profit/loss string.
        val p = SpotTradeCurrentOrderPendingListPresenter(mContext, mAccountType, mContext.getString(R.string.btr_stop_profit_loss))
        p.order_type = PendType.order_type_conditions
        p.mCallBck = { pendCallback(it) }
        p
    }

    open fun initPendList(): List<CurPendPresenter<*>> {
        return mPendPresenterList
    }

    abstract fun initOperationPresenter(): TradeOperationPresenter

    /**
     * The getter reads SharedStatusUtils on every access, so all presenters see the persisted
     * flag. Setting it persists the value, then reloads every pending list and the assets under
     * the new filter.
     */
    open var mIsFilter: Boolean = SharedStatusUtils.isHideOtherCCOrder()
        get() {
            return SharedStatusUtils.isHideOtherCCOrder()
        }
        set(value) {
            field = value
            SharedStatusUtils.setHideOtherCCOrder(value)
            requestPend()
            updateAssets()
        }
    /**
     * Delay in ms before pushFresh runs after a successful order whose type is neither 10 nor 20.
     */
    private val delayedTime = 2000L
    /**
     * Main-looper handler, so the delayed registerPair and pushFresh run on the UI thread.
     */
    var hander: Handler = Handler(Looper.getMainLooper())

    init {
        // Registered once at construction, so subResult receives login messages whether or not a
        // fragment is bound.
        SubjectFactory.getLoginSub().registerObserver(this)
    }

    override fun bindLifecycle(): LifecycleTransformer<Any>? {
        // Ties this presenter's network calls to the fragment's destroy; it is null while unbound.
        return fragmentView?.bindUntilDestroy()
    }

    /**
     * bindView and unBindView are mirror images: scroll observers, operation scroll binding and
     * push listeners are added here and removed there.
     */
    open fun bindView(fragment: SpotTradeTabFragment): Unit {
        fragmentView = fragment
        mScrollObservable.addOnScrollObserver(mScrollObserverPend)
        mScrollObservable.addOnScrollObserver(mScrollObserverRegist)
        mTradeOperationPresenter.bindOnScroll(mScrollObservable)
        // Replaced with an empty lambda here; unBindView sets it to null.
        mTradeOperationPresenter.onCurrentOperationViewChange = {
        }
        mTradeOperationPresenter.onTickerChange = { it ->
            fragmentView?.updateTicker(it)
        }
        retistLoginPush()
    }

    /**
     * Rebinding the same fragment does nothing. A different fragment resets mCoinBean first, then
     * runs the full bindView.
     */
    fun reBindView(fragment: SpotTradeTabFragment): Unit {
        if (isBindView(fragment)) {
            return
        }
        mCoinBean.reset()
        bindView(fragment)
    }

    fun isBindView(fragment: SpotTradeTabFragment): Boolean {
        if (fragmentView != null && fragmentView == fragment) {
            return true
        }
        return false
    }


    open fun showBatchCancel(view: View?): Unit {

    }

    open fun unBindView(): Unit {
        fragmentView = null
        mScrollObservable.removeOnScrollObserver(mScrollObserverPend)
        mScrollObservable.removeOnScrollObserver(mScrollObserverRegist)
        mTradeOperationPresenter.unBindOnScroll(mScrollObservable)
        mTradeOperationPresenter.onCurrentOperationViewChange = null
        unRetistLoginPush()
        mAssetManager?.removeObserve(mAssetsObserver)
        mTradeOperationPresenter.unRegistChannel()
        for (pre in mPendPresenterList) {
            pre.mTextView = null
        }
    }

    /**
     * Does nothing unless a fragment is bound and visible. Example: stored BTC/USDT, selection
     * BTC/USDT and registPairing false leads to reRegisterChannel plus requestPend. A selection of
     * ETH/USDT is stored instead, and registerPair runs 100 ms later.
     */
    fun registPairCheck(): Unit {
        val fragment = fragmentView ?: return
        if (fragment.mIsVisible()) {
            val coin = TradeUtils.getSelectSymbol(mContext, mAccountType)
            val currency = TradeUtils.getSelectCurrency(mContext, mAccountType)
            if (TextUtils.equals(mCoinBean.symbol, coin)
                && TextUtils.equals(mCoinBean.currency, currency)) {
                if (registPairing) {
                    return
                }
                reRegisterChannel()
                requestPend()
            } else {
                mCoinBean.symbol = coin
                mCoinBean.currency = currency
                registPairing = true
                hander.postDelayed({ registerPair(coin, currency) }, 100)
            }
            // Runs in both branches, so each check re-adds the asset observer and the push
            // listeners.
            mAssetManager?.addObserve(mContext, null, mAssetsObserver)
            retistLoginPush()
            fragmentView?.showNewCoinView()
        }
    }

    /**
     * Assets and the top view update first, then the depth channel. When filtering, the current
     * list is cleared and redrawn before requestPend, because its rows belong to the previous
     * pair. registPairing is released last.
     */
    open fun registerPair(coin: String, currency: String): Unit {
        updateAssets()
        fragmentView?.setTopView(coin, currency)
        mTradeOperationPresenter.registDeepChannel(coin, currency)
        if (mIsFilter) {
            mCurPendPresenter?.clear()
            updatePendList()
        }
        requestPend()
        registPairing = false
    }


    fun reRegisterChannel(): Unit {
        mTradeOperationPresenter.reRegistChannel()
    }


    fun unRegisterChannel(): Unit {
        mTradeOperationPresenter.unRegistChannel()
        // Unlike unBindView, this keeps fragmentView and the scroll observers in place.
        mAssetManager.removeObserve(mAssetsObserver)
        unRetistLoginPush()
    }

    /**
     * Copies leverage into mCoinBean, hands the bean to the operation presenter as its asset
     * manager, and passes the bean and any other-coin assets to the assets list.
     */
    open fun updateAssets(otherCoinAssetsList: List<MainCoinListBean.Coin>? = null, isClearAssets: Boolean = false) {
        mCoinBean.leverage = leverage
        mTradeOperationPresenter.mAssetManager = mCoinBean
        spotAssetsPendPresenter.setData(mCoinBean, otherCoinAssetsList)
    }

    open fun startHistory() {
        // isLogin opens the login screen when logged out, so history opens only for a logged-in
        // user.
        if (isLogin()) {
            // Passes the pair only while filtering, otherwise an empty string. The order type
            // falls back to 2 when no list is current.
            var pair = if (mIsFilter) {
                mCoinBean.coinPiar
            } else {
                ""
            }
            PendindHistoryActivityNew.launch(mContext, pair, mCurPendPresenter?.order_type ?: 2, mAccountType)
        }
    }

    open fun loginIn(): Unit {

    }

    /**
     * Clears balances, pushes the cleared bean through updateAssets, and then clears every list.
     */
    open fun loginOut(): Unit {
        mCoinBean.clearBalance()
        updateAssets(null, true)
        for (pre in mPendPresenterList) {
            pre.clear()
        }
    }

    fun clickKline() {
        // The tracking page is chosen by the account type's margin flag.
        var type = if (mAccountType.isMargin()) TrackPage.MARGIN_TRADE_PAGE else TrackPage.SPOT_TRADE_PAGE
        Router.getKlineService().startPortraitKline(mContext, mCoinBean.coinPiar, mAccountType.flag, type)
    }

    fun clickMenu(activity: Activity, lifecycleTransformer: LifecycleTransformer<*>) {
        var menu = TradeSettingPopupWindow(activity, lifecycleTransformer)
        menu.setTradeType(mAccountType)
        menu.show()
    }

    open fun clickSetting(view: View): Unit {
        mTradeOperationPresenter.clickSetting(view)
    }

    /**
     * Subscribes to two push topics, each with its bean class and callback. unRetistLoginPush
     * removes the same pair of callbacks.
     */
    fun retistLoginPush() {
        PushALL_ALL_login.getInstance().addListener(
            "spot_order_pending",
            PendingWebBean.DataBean.OrderpendingBean::class.java,
            calCAssets)
        PushALL_ALL_login.getInstance().addListener(
            "spot_strategy",
            SpotStrategyOrderPushBean::class.java,
            calStrategy)
    }

    fun unRetistLoginPush() {
        PushALL_ALL_login.getInstance().removeListener("spot_order_pending", calCAssets)
        PushALL_ALL_login.getInstance().removeListener("spot_strategy", calStrategy)
    }

    /**
     * Applies checks in order: status -1, grid orders, the pair filter, then account type. The
     * pair filter accepts a match on symbol plus currency, or on requestPair. A survivor goes to
     * the model whose order_type matches. Only when that model's list is current does it also get
     * fragmentView to redraw; other lists update data only. If no model matches, nothing happens.
     */
    val calCAssets = object : BaseCallback<Any> {
        override fun callback(msg: Any?) {
            if (msg !is PendingWebBean.DataBean.OrderpendingBean) {
                return
            }
            if (msg.getStatus() == -1) {
                return
            }
            if (msg.isGrid) {
                return
            }
            if (mIsFilter) {
                if (TextUtils.equals(msg.coin_symbol, mCoinBean.symbol)
                    && TextUtils.equals(msg.currency_symbol, mCoinBean.currency)) {

                } else if (TextUtils.equals(msg.pair, mCoinBean.requestPair)) {

                } else {
                    return
                }
            }
            if (mAccountType.flag != msg.account_type) {
                return
            }

            val models = mTradeOperationPresenter.mTradeModelList
            var model = models.find { it.order_type == msg.order_type }
            if (model?.mCurPendPresenter == mCurPendPresenter) {
                model?.mCurPendPresenter?.pushData(msg, fragmentView)
            } else {
                model?.mCurPendPresenter?.pushData(msg, null)
            }
        }
    }

    /**
     * Drops messages whose at differs from the account flag or whose s is -1. When filtering, it
     * also drops messages whose pa differs from requestPair. A survivor is converted with build()
     * and passed through calCAssets, so it also faces every check there.
     */
    val calStrategy = object : BaseCallback<Any> {
        override fun callback(msg: Any?) {
            if (msg !is SpotStrategyOrderPushBean) {
                return
            }

            if (mAccountType.flag != msg.at) {
                return
            }

            if (msg.s == -1) {
                return
            }
            if (mIsFilter) {

                if (TextUtils.equals(msg.pa, mCoinBean.requestPair)) {

                } else {
                    return
                }
            }
            calCAssets.callback(msg.build())
        }
    }


    /**
     * index points into mPendPresenterList, so an index outside the list throws IndexOutOfBoundsException.
     */
    fun pendTypeChange(index: Int): Unit {
        mCurPendPresenter = mPendPresenterList.get(index)
    }

    fun requestPendRefresh() {
        // A null current presenter counts as not able to request.
        if (mCurPendPresenter?.canRequest() ?: false) {
            mCurPendPresenter?.onRefresh(mIsFilter, mCoinBean.symbol, mCoinBean.currency)
        }
    }

    fun requestPendMore() {
        // When logged out, this returns without opening the login screen, unlike isLogin.
        if (!AccountManager.getInstance().isLogin) {
            return
        }
        mCurPendPresenter?.onLoadMore()
    }

    /**
     * Refreshes every list, not only the current one, each with the filter flag and the stored
     * pair.
     */
    fun requestPend() {
        for (presenter in mPendPresenterList) {
            presenter?.onRefresh(mIsFilter, mCoinBean.symbol, mCoinBean.currency)
        }
    }

    open fun updatePendList(): Unit {
        fragmentView?.setPendData(mCurPendPresenter)
    }

    /**
     * On success it dismisses the dialog, toasts, clears focus, notifies the operation presenter
     * and schedules an asset update. Lists of order type 10 or 20 refresh at once. Any other type
     * gets pushFresh after delayedTime (2000 ms). The delayed lambda reads the current operation
     * model when it runs, so a model switch within those 2 s refreshes the newer model's list.
     */
    override fun onSuc(result: Any) {
        mProgressDialog.dismiss()
        showTradeSuc()
        fragmentView?.clearFocus()
        mTradeOperationPresenter.orderOnSuc()
        mAssetManager?.updateDelay()
        val presenter = mTradeOperationPresenter.mCurrentOperationModel.mCurPendPresenter
        when (presenter?.order_type) {
            10, 20 -> {
                mTradeOperationPresenter.mCurrentOperationModel.mCurPendPresenter?.onRefresh()
            }
            else -> {
                hander.postDelayed({
                    mTradeOperationPresenter.mCurrentOperationModel.mCurPendPresenter?.pushFresh()
                }, delayedTime)
            }
        }
        FirebaseManager.logSpotEvent(mContext)
        trackOrderResult(true, "")
    }

    /**
     * Reports a PlaceOrderException carrying the endpoint path, the current model's params and the
     * error, after tracking the failure code.
     */
    override fun onFail(err: ResponseError): Boolean {
        mProgressDialog.dismiss()
        mTradeOperationPresenter.orderOnFail()
        val errorCode = err.code
        trackOrderResult(false, errorCode)
        CrashReportManager.report(PlaceOrderException("/api/v1/order",
            mTradeOperationPresenter.mCurrentOperationModel.mParam,
            err))
        return false
    }

    private fun showTradeSuc() {
        ToastUtils.showShort(mContext, mContext.getString(R.string.btr_place_order_success))
    }


    /**
     * The base returns an empty string, which updateAssets copies into mCoinBean.leverage.
     */
    open val leverage: String
        get() {
            return ""
        }
    /**
     * Cancel request models are built lazily, once per presenter.
     */
    val cancelOrder: BoxBaseRequestModel<*> by lazy {
        tokenCancelTrade.buildOne(mContext)
    }

    val cancelOrderDpl: BoxBaseRequestModel<*> by lazy {
        tokenCancelTradeDPL.buildOne(mContext)
    }

    val cancelTokenStrategyOrder: BoxBaseRequestModel<*> by lazy {
        tokenCancelStrategyTrade.buildOne(mContext)
    }
    val cancelOrderMargin by lazy {
        margin_trade_cancel.buildOne(mContext)
    }

    val order_id = "order_id"
    /**
     * One map is shared by cancelTrade, cancelTradeDPL and cancelStrategyTrade; plan cancels use
     * parmCancelPlan.
     */
    val parmCancel by lazy {
        HashMap<String, Any>()
    }
    /**
     * apiName, reqParams and cancelReqStartTime describe the latest cancel and are read by the
     * cancelTrade callback. A second cancel before the first returns overwrites them.
     */
    private var apiName: String = ""
    private var reqParams: String = ""
    open fun canBatchCancel(): Boolean = false
    /**
     * Margin accounts go to the margin cancel endpoint with market "margin"; all others go to
     * cancelOrder with market "spot". Both report to cancelTrade.
     */
    open fun cancelTrade(id: String) {
        mProgressDialog.show()
        parmCancel.put("id", id)
        idCancelMap.put(order_id, id)
        cancelReqStartTime = System.currentTimeMillis()
        if (mAccountType.isMargin()) {
            parmCancel.put("market", "margin")
            apiName = "trade/cancel"
            reqParams = parmCancel.toString()
            cancelOrderMargin.request(parmCancel, cancelTrade)
        } else {
            parmCancel.put("market", "spot")
            apiName = "order/delete"
            reqParams = parmCancel.toString()
            cancelOrder.request(parmCancel, cancelTrade)
        }
    }

    open fun cancelTradeDPL(id: String) {
        mProgressDialog.show()
        parmCancel.put("orders_id", id)
        idCancelMap.put(order_id, id)
        cancelReqStartTime = System.currentTimeMillis()
        apiName = "order/dplCancelTrade"
        reqParams = parmCancel.toString()
        cancelOrderDpl.request(parmCancel, cancelTrade)
    }

    /**
     * Takes the most recently stored cancel id and removes only that row, and only from the
     * current list.
     */
    fun cancelPendChange() {
        mAssetManager?.updateDelay()
        val id = idCancelMap.get(order_id)
        mCurPendPresenter?.removeObject(id)
    }

    open fun cancelStrategyTrade(id: String) {
        mProgressDialog.show()
        parmCancel.put("orders_id", id)
        idCancelMap.put(order_id, id)
        cancelReqStartTime = System.currentTimeMillis()
        apiName = "order/cancelStrategyTrade"
        reqParams = parmCancel.toString()
        cancelTokenStrategyOrder.request(parmCancel, cancelTrade)
    }

    /**
     * Uses its own map keyed by trade_id and the plan cancel request, but the same cancelTrade
     * callback.
     */
    open fun cancelPlanAndBerg(id: String) {
        mProgressDialog.show()
        parmCancelPlan.put("trade_id", id)
        idCancelMap.put(order_id, id)
        cancelReqStartTime = System.currentTimeMillis()
        apiName = "strategy/cancelStrategyTrade"
        reqParams = parmCancelPlan.toString()
        cancelPlanTrade.request(parmCancelPlan, cancelTrade)
    }

    private var cancelReqStartTime: Long = 0

    val cancelPlanTrade by lazy {
        tokenCancelTradePlan.buildOne(mContext)
    }
    val parmCancelPlan by lazy {
        HashMap<String, Any>()
    }

    /**
     * Single-entry map under the key order_id. Each cancel overwrites it, so it holds only the
     * latest id.
     */
    val idCancelMap by lazy {
        HashMap<String, String>()
    }

    /**
     * Shared by all cancel paths. Success toasts, tracks status 1 and calls cancelPendChange.
     * Failure tracks status 0 with "code=msg".
     */
    val cancelTrade: NetCallback<Any> by lazy {
        object : NetCallback<Any> {
            override fun bindLifecycle(): LifecycleTransformer<Any>? {
                return null
            }

            override fun onSuc(result: Any) {
                mProgressDialog.dismiss()
                ToastUtils.showShort(mContext,
                    mContext.getString(R.string.btr_cancel_order_success))
                ApiTrackUtil.apiTrack(apiName, reqParams, cancelReqStartTime, 1, null)
                cancelPendChange()
            }

            override fun onFail(err: ResponseError?): Boolean {
                mProgressDialog.dismiss()
                ApiTrackUtil.apiTrack(apiName, reqParams, cancelReqStartTime, 0, "${err?.code}=${err?.msg}")
                return false
            }
        }
    }
    /**
     * Builds a new list on each access, holding the presenters whose haveData is true.
     */
    val hasDataPendList: MutableList<CurPendPresenter<*>>
        get() {
            val ret = arrayListOf<CurPendPresenter<*>>()
            for (pre in mPendPresenterList) {
                if (pre.haveData()) {
                    ret.add(pre)
                }
            }
            return ret
        }

    fun resetCoinBean() {
        mCoinBean.reset()
    }


    val mKeyboardShowListener = KeyboardShowListener { editText ->
        fragmentView?.keyboardShow(editText!!)
    }

    /**
     * For any LoginMsg, state is always cleared with loginOut; loginIn follows only when still
     * logged in.
     */
    override fun subResult(msg: Any) {
        if (msg is LoginMsg) {
            if (!AccountManager.getInstance().isLogin()) {
                loginOut()
            } else {
                loginOut()
                loginIn()
            }
        }
    }

    open fun choosePair(): Unit {
        Router.getMarketService().startTradeCoinOption(mContext, mCoinBean.coinPiar, 222, accountType.flag)
    }

    /**
     * Returns false and opens the login screen as a side effect when logged out.
     */
    fun isLogin(): Boolean {
        if (AccountManager.getInstance().isLogin()) {
            return true
        } else {
            Router.getAccountService().startLogin(mContext)
            return false
        }
    }

    /**
     * Lists that are not current update silently; only the visible one is redrawn.
     */
    fun pendCallback(presenter: ListPresenter<*>) {
        if (presenter == mCurPendPresenter) {
            updatePendList()
        }
    }

    /**
     * Builds the tracking event for an order result. The strategy label depends on the concrete
     * class of the current operation model, with different class sets for TokenTradePresenter and
     * other subclasses. fail_reason is added only on failure.
     */
    private fun trackOrderResult(isSucceed: Boolean, errorCode: String) {
        val argMap = mutableMapOf<String, Any?>()
        val strategy = if (this is TokenTradePresenter) {
            val model = this.mTradeOperationPresenter.mCurrentOperationModel
            if (model is SpotSuperLimitModel) {
                "高级限价"
            } else if (model is SpotLimitModel) {
                "限价委托"
            } else if (model is SpotPlanModel) {
                "止盈止损"
            } else if (model is SpotIceModel) {
                "冰山委托"
            } else if (model is SpotTrackingModel) {
                "跟踪委托"
            } else {
                ""
            }
        } else {
            val model = mTradeOperationPresenter.mCurrentOperationModel
            val name = if (model is SpotSuperLimitModel) {
                "高级限价"
            } else if (model is SpotLimitModel) {
                "限价委托"
            } else if (model is SpotMarginCrossPlanModel || model is SpotMarginPlanModel) {
                "止盈止损"
            } else if (model is SpotIceModel) {
                "冰山委托"
            } else {
                ""
            }
            // MARGIN gets one label, and every other account type gets the other.
            argMap["trade_type"] = if (mAccountType == AccountType.MARGIN) "逐仓" else "全仓"
            name
        }
        argMap["trade_strategy"] = strategy
        argMap["pair"] = requestPair
        argMap["is_success"] = if (isSucceed) "1" else "0"
        if (!isSucceed) {
            argMap["fail_reason"] = errorCode
        }
        var page = fragmentView?.trackFromPage
        // The current page comes from the fragment's class, whereas clickKline uses the account
        // type.
        var isMarginPage = fragmentView is SpotTradeMarginTabFragment
        val currentPage = if (isMarginPage) TrackPage.MARGIN_TRADE_PAGE else TrackPage.SPOT_TRADE_PAGE
        val btn =
            if (mTradeOperationPresenter.mTradeType == TradeType.BUY) TrackBtn.BUY_BTN else TrackBtn.SELL_BTN
        ShenCeUtils.trackBtnClick(page, currentPage, btn, argMap)
    }

    val requestPair: String
        get() = mCoinBean.requestPair
}
