/*
 * Places spot or margin orders from a strategy view's input, then forwards the network result to
 * an outside callback. goQuery drives the flow: it builds mParam, runs checkCommit, records the
 * trade, and then takes one of three paths. A margin order that needs extra funds opens the
 * auto-borrow dialogs, an order that needs confirmation shows a confirmation dialog, and any other
 * order calls request() at once. mParam, accountType and tradeType are filled by goQuery and read
 * later by request() and the borrow path, so goQuery must run first. isRequestTrade stops a second
 * request while one is still in flight.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.apm.api.ApiTrackUtil
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.NetCallback
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.net.auto_borrow_pre
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.type.TradeEnumType.TradeType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.bean.AutoBorrowPreBean
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog.TokenConfirmBean
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.pend.CurPendPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.widget.dialog.AutoBorrowOrderDialog
import com.trello.rxlifecycle3.LifecycleTransformer
import java.math.BigDecimal

/**

 * 1、需要定义布局
 * 2、需要确认交易的布局定义
 * 3、需要加载的参数
 *
 */
abstract class SpotTradeOperationModel(
    var context: Context,
    name: String,
    var mTradeRequst: BaseRequestModel<*,*>
) : OperationChooseModel(name, 0) {

    abstract val mOperationLandView: SpotBaseStrategy

    abstract val mOperationVerticalView: SpotBaseStrategy


    /**
     * Default of 5 that subclasses may override.
     */
    open var mDeepNum = 5

    /**
     * Any value other than PendType.order_type_limit is sent as "market" by getParam.
     */
    open val order_type = PendType.order_type_limit

    lateinit var accountType: AccountType

    lateinit var tradeType: TradeType

    /**
     * Confirming the dialog calls request(), which sends the mParam built by the goQuery call that
     * opened it.
     */
    private val mConfirmationDialog: TokenConfirmationDialog by lazy {
        TokenConfirmationDialog(context).apply {
            onConfirm = {
                request()
            }
        }
    }

    var transferClick: View.OnClickListener? =null

    var mNetCallback: NetCallback<Any>? =null

    /**
     * Set by request() and cleared only in netCallBack's onSuc or onFail, so a request that never
     * returns blocks later orders.
     */
    private var isRequestTrade = false

    var mKeyboardShowListener: KeyboardShowListener? =null

    var mProgressDialog: ProgressDialog? =null

    var mCurPendPresenter: CurPendPresenter<*>? =null

    /**
     * Built by goQuery, then extended by needBorrow, autoBorrowPre and autoBorrowRequest with the
     * borrow_* keys before it is sent.
     */
    internal var mParam: HashMap<String, Any>? =null

    /**
     * Start time passed to ApiTrackUtil.apiTrack on success or failure.
     */
    private var spotOrderReqTime: Long = 0

    /**
     * true returns the vertical layout's strategy, false the landscape one.
     */
    open fun getOperationView(vertical: Boolean):SpotBaseStrategy{
        return if (vertical) {
            mOperationVerticalView
        }else{
            mOperationLandView
        }
    }

   open fun getParam(presenter: TradeOperationPresenter, baseStrategyView: SpotBaseStrategy) :HashMap<String, Any>{
        var params =HashMap<String,Any>()

        // Builds the pair as symbol_currency, for example symbol BTC and currency USDT give
        // "BTC_USDT". A null asset manager throws here, and goQuery then drops the order silently.
        val symbol = String.format("%s_%s", baseStrategyView.getAssetManager()!!.getSymbol(),
            baseStrategyView.getAssetManager()!!.getCurrency())
        params["symbol"] = symbol
        params["type"] = if (order_type == PendType.order_type_limit) "limit" else "market"
        params["market"] = "spot"
        return params
    }

    open  fun checkCommit(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): Boolean {
        return true
    }

    fun goQuery(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ) {
        //判断 checkcommit trademodel
        try {
            mParam = getParam(presenter, baseStrategyView)
        } catch ( t: Exception) {
            return
        }

        // Subclasses return false to cancel. The default always allows the order.
        val commit = checkCommit(presenter, baseStrategyView)
        if (!commit) {
            return
        }

        // These lateinit fields must be set before request() runs, because request() reads them
        // for the event key.
        accountType = presenter.accountType
        tradeType = presenter.mTradeType

        // 统计
        val symbol = String.format("%s_%s", baseStrategyView.getAssetManager()!!.getSymbol(),
            baseStrategyView.getAssetManager()!!.getCurrency())
        val isLeverage = accountType.isMargin()
        ShenCeUtils.trackSpotToken(
            context, name, symbol, presenter.mTradeType.getFlag().toString(), isLeverage,
            presenter.mAssetManager?.leverage)


        // When a borrow is needed, control passes to the auto-borrow dialogs, and the order is
        // sent later through autoBorrowRequest, not request().
        val needBorrow = needBorrow(presenter, baseStrategyView)
        if (needBorrow) {
            //需要借币
            return
        }
        val isShowConfirmDialog: Boolean = confirmDialog(presenter, baseStrategyView)
        if (isShowConfirmDialog) {
            return
        }
        request()
    }

    fun confirmDialog(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): Boolean {
        // Returns false when the stored setting turns confirmation off, so goQuery sends the order
        // at once.
        if (!SharedStatusUtils.isShowSpotOrderConfirmInThisLoginPeriod(context)) {
            return false
        }
        val tokenConfirmBean = confirmDialogBean(presenter, baseStrategyView)
        // A null or empty bean list also returns false, so the order is sent without a dialog.
        // Null entries are removed before the dialog shows.
        if (CollectionUtils.isNotEmpty(tokenConfirmBean)) {
            mConfirmationDialog.show(tokenConfirmBean!!.filterNotNull(), name)
            return true
        }
        return false
    }

    /**
     * 主流程
     */
    fun request() {
        // Drops repeated taps while an order is pending. The flag is cleared in netCallBack.
        if (isRequestTrade) {
            return
        }
        isRequestTrade = true
        // 下单
        if (mProgressDialog != null) {
            mProgressDialog!!.show()
        }
        spotOrderReqTime = System.currentTimeMillis()
        // Results go through netCallBack, which clears the flag and logs the call before
        // forwarding to mNetCallback.
        mTradeRequst.request(mParam, netCallBack)
        // An empty or null key from umengOnEvent skips the analytics event. The default returns an
        // empty key.
        val eventKey = umengOnEvent(accountType, tradeType)
        if (!TextUtils.isEmpty(eventKey)) {
            UmengUtils.OnEvent(eventKey)
        }
    }

    open fun umengOnEvent(
        accountType: AccountType,
        tradeType: TradeType
    ): String? {
        // Subclasses return a non-empty key to log an event for this account and trade type.
        return ""
    }

    /**
     * 确认弹层数据 需要保证和下单的数据一致性
     */
    abstract fun confirmDialogBean(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): List<TokenConfirmBean?>?

    /**
     * 网络交互处理
     */
    private val netCallBack: NetCallback<Any?> = object : NetCallback<Any?> {
        // Uses the outside callback's lifecycle binding when there is one. Otherwise there is no
        // binding.
        override fun bindLifecycle(): LifecycleTransformer<*>? {
            return if (mNetCallback != null) {
                mNetCallback!!.bindLifecycle()
            } else null
        }

        override fun onFail(err: ResponseError?): Boolean {
            // Logging runs only when the request has a non-empty tag. Status 0 marks a failure and
            // carries "code=message".
            if (!TextUtils.isEmpty(mTradeRequst.getTag()?.toString())) {
                ApiTrackUtil.apiTrack(
                    mTradeRequst.getTag()
                        .toString(),
                    mParam?.toString(),
                    spotOrderReqTime,
                    0,
                    err?.code.toString() + "=" + err?.message
                )
            }
            // Cleared before forwarding, so the outside callback can start a new order.
            isRequestTrade = false
            return if (mNetCallback != null) {
                mNetCallback!!.onFail(err)
            } else false
        }

        override fun onSuc(r: Any?) {
            // Status 1 marks success, with no error text.
            if (!TextUtils.isEmpty(mTradeRequst.getTag()?.toString())) {
                ApiTrackUtil.apiTrack(
                    mTradeRequst.getTag()
                        .toString(),
                    mParam?.toString(),
                    spotOrderReqTime,
                    1,
                    null
                )
            }
            isRequestTrade = false
            if (mNetCallback != null) {
                mNetCallback!!.onSuc(r)
            }
        }
    }

    open fun setsKeyboardShowListener(keyl: KeyboardShowListener) {

        this.mKeyboardShowListener = keyl
    }

    /**
     * ///////////////////////////////////////////////////////////////////////////
     * // 需要借币
     * ///////////////////////////////////////////////////////////////////////////
     */

    fun autoBorrowPre(borrow: BigDecimal, coin: String,
                      presenter: TradeOperationPresenter,
                      baseStrategyView: SpotBaseStrategy) {
        // Shows a modal loading dialog during the pre-borrow query. Setting it as not cancelable
        // keeps the order from being left half-configured.
        borrowRequest.setShowLoadingDialog(true);
        borrowRequest.setmProgressDialogCancelable(false);
        val param = hashMapOf<String, Any>()
        param["coin_symbol"]= coin
        // Cross margin borrows against the fixed pair "*_USDT", while isolated margin uses the
        // asset manager's requestPair, or "" if it is missing. The same value is written to mParam
        // as borrow_pair, so mParam must already exist from goQuery.
        if (presenter.accountType.isMarginCross()) {
            param["pair"]= "*_USDT"
            mParam!!["borrow_pair"] = "*_USDT"
        } else {
            param["pair"]= presenter.mAssetManager?.requestPair?: ""
            mParam!!["borrow_pair"] = presenter.mAssetManager?.requestPair?:""
        }
        param["price"]= baseStrategyView.getPrice()
        param["amount"]=  borrow.toPlainString()
        borrowRequest.request(
            param,
            object : NetCallbackSimple<AutoBorrowPreBean> {
                override fun onSuc(resultBeanX: BaseModelBeanV1.ResultBeanX<AutoBorrowPreBean>) {
                    //如果是全仓，前端置-1
                    if (presenter.accountType.isMarginCross()) {
                        // In cross margin, the force price is set to "-1" on the client side
                        // before the dialog shows it.
                        resultBeanX.result.setForce_price("-1")
                    }
                    // The dialog shows the order's price, count, total and the borrow text, such
                    // as "5.13 USDT".
                    mAutoBorrowOrderDialog.setmAutoBorrowPreBean(borrow, resultBeanX.result)
                    mAutoBorrowOrderDialog.show(
                        baseStrategyView.getTradeType(),
                        presenter.mAssetManager?.getSymbol(),
                        presenter.mAssetManager?.getCurrency(),
                        baseStrategyView.getPrice(),
                        baseStrategyView.getCount(),
                        baseStrategyView.getTatalMoney(),
                        "${borrow.toPlainString()} $coin"
                    )
                }

                // Pre-borrow failures return false and show no borrow dialog.
                override fun onFail(err: ResponseError): Boolean {
                    return false
                }

                override fun bindLifecycle(): LifecycleTransformer<*>? {
                    return null
                }

            }
        )

    }

    /**
     * Built on first use from the auto_borrow_pre request definition.
     */
    val borrowRequest by lazy {
        auto_borrow_pre.build(context, AutoBorrowPreBean::class.java)
    }

    /**
     * Confirming the borrow dialog adds borrow_amount to mParam and sends the order straight to
     * mNetCallback. This path does not go through netCallBack, so it neither sets isRequestTrade
     * nor logs the API call.
     */
    fun autoBorrowRequest(borrow: String) {
        mParam!!["borrow_amount"] = borrow
        mProgressDialog?.show()
        mTradeRequst.request(mParam, mNetCallback)
    }

    val mAutoBorrowOrderDialog: AutoBorrowOrderDialog by lazy {
        AutoBorrowOrderDialog(
            context
        ) { borrowAyAutoBean -> autoBorrowRequest(borrowAyAutoBean.getAmount()) }
    }

    /**
     * 抽离新的判断
     */
    fun needBorrow(presenter: TradeOperationPresenter, baseStrategyView: SpotBaseStrategy): Boolean {

        // Only margin accounts can borrow. Order types 7 and 8 are also skipped, as is any user
        // whose auto-borrow setting is off.
        if (!presenter.accountType.isMargin()) {
            return false
        }
        if (7 == order_type) {
            return false
        }

        if (8 == order_type) {
            return false
        }

        if (!SharedUserUtils.isMarginAutoBorrow(baseStrategyView.getContext())) {
            return false
        }
        // Decimal places for the pair, used to round the borrow amount.
        val digit: Int = DigitUtils.digitByPair(
            baseStrategyView.getAssetManager()!!.getSymbol(),
            baseStrategyView.getAssetManager()!!.getCurrency()
        )
        var coint = ""
        var borrow: BigDecimal? = null

        // A buy spends the quote currency, so the amount to borrow is total minus mBlanceCur,
        // rounded up. For example, a total of 105.123 with a balance of 100 and 2 digits gives
        // 5.13. When the total equals the balance or is less, nothing is borrowed.
        if (presenter.mTradeType === TradeType.BUY) { //余额 * 价格
            coint = baseStrategyView.getAssetManager()!!.getCurrency()
            if (BigDecimalUtils.getBigDecimalSafe(baseStrategyView.getTatalMoney())
                    .toDouble() > baseStrategyView.getAssetManager()!!.mBlanceCur
            ) {
                borrow =
                    BigDecimalUtils.getBigDecimalSafe(baseStrategyView.getTatalMoney())
                        .subtract(BigDecimal(baseStrategyView.getAssetManager()!!.mBlanceCur.toString())).setScale(digit,
                        BigDecimal.ROUND_UP)
            }
        } else { //余额
            // A sell spends the base symbol, so the amount to borrow is count minus mBlanceSymb,
            // rounded up in the same way.
            coint = baseStrategyView.getAssetManager()!!.getSymbol()
            if (BigDecimalUtils.getBigDecimalSafe(baseStrategyView.getCount())
                    .toDouble() > baseStrategyView.getAssetManager()!!.mBlanceSymb
            ) {
                borrow =
                    BigDecimalUtils.getBigDecimalSafe(baseStrategyView.getCount())
                        .subtract(BigDecimal(baseStrategyView.getAssetManager()!!.mBlanceSymb.toString()))
                        .setScale(digit,
                            BigDecimal.ROUND_UP)


            }
        }

        // A non-null borrow means the order is short of funds. The coin is recorded in mParam, and
        // the pre-borrow query starts. Returning true stops goQuery before the confirmation dialog
        // and request().
        if (borrow != null) { //需要弹出
            borrow.setScale(digit, BigDecimal.ROUND_UP)
            mParam!!["borrow_coin_symbol"] = coint
            autoBorrowPre(borrow, coint, presenter, baseStrategyView)
            return true
        }
        return false
    }

}
