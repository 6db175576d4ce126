/*
 * Shows a bottom dialog that closes all or part of a contract position with either a limit order
 * or a market order, and previews the expected profit. show() stores the position and price, and
 * onResume pushes them into the views through setData. onViewCreated wires the price and amount
 * inputs so that every edit recalculates the profit, and the button is enabled only when both
 * inputs count as filled. The button runs openOrder, which takes market type (priceType 1) through
 * requestQuickClose and queryQuick, and limit type through query. Both paths validate the input,
 * may ask for confirmation, and mark the position in CoinPositionsManager while the request is in
 * flight, removing that mark on error or rejection.
 */
package com.velbetix.trade.widget.popup

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.dialog.FullWidthDialog
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.manager.CoinContractDigitManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.ContractTokenPairUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.rxutils.getProfitSign
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.EnableAlphaButton
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.velbetix.trade.contract.widget.EditNumPercentView2
import com.velbetix.trade.contract_coin.model.CoinPositionsManager
import com.velbetix.trade.widget.LimitMarketInputView2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.util.HashMap
import okhttp3.RequestBody
import org.apache.commons.lang.math.NumberUtils

/**
 * Most members are open so that subclasses can change the unit label, the request amount, the
 * checks, the requests and the profit display.
 */
open class CoinAddSubSpacePop constructor(activity: Activity) : FullWidthDialog() {

    /**
     * Closable quantity taken from data.canSellNum; it is the upper bound in isAvailableAmount and
     * the 100% base of the amount percent view.
     */
    private var availAmount = BigDecimal.ZERO
    lateinit var mPriceLM: LimitMarketInputView2
    lateinit var tv_expected_profit: TextView
    lateinit var tv_hold_position: TextView
    /**
     * Origin pair set by setData; it is sent as "pair" and decides which profit formula setProfit
     * uses.
     */
    var pair = ""

    private var capitalPassword = ""
    private lateinit var mPairTv: TextView
    private lateinit var orderSideView: TextView
    private lateinit var tv_leverage: TextView
    private lateinit var mOrderTypeTv: TextView
    /**
     * Display text only, "--" until setData fills it from the position.
     */
    private var orderType = "--"
    /**
     * Raw side of the position, used by setData for the side label and its rise or fall colour.
     */
    private var order_side = 1
    private lateinit var mAvailSheet: TextView
    var mProDialog: ProgressDialog? = null

    /**
     * Price handed to show(); it is only passed back into setData from onResume.
     */
    private var mPrice = ""
    /**
     * Both flags start true, and each input listener updates its own flag; the button is enabled
     * only while both are false.
     */
    private var isPriceEmpty = true
    private var isAmountEmpty = true

    /**
     * show() replaces this reference, and setData copies the position into it with toObtain.
     */
    var mData = CustomRepoBean()

    /**
     * Unit label shown on the amount input, derived from the position's symbol and currency.
     */
    open fun getUnit(data: CustomRepoBean): String {
        return BaseCoinContractUtils.getUnit(data.getSymbol(), data.getCurrency())
    }

    private lateinit var mBtn: EnableAlphaButton
    lateinit var mEditNumPercentView: EditNumPercentView2

    /**
     * Request map for limit closes, shared with query: openOrder clears and refills it, and
     * ErrPath retries add keys to it before resending.
     */
    val mParams = HashMap<String, Any>()

    /**
     * Decimal places for the profit text (volDigit) and the price (priceDigit); both stay at 4
     * until setData loads the per-pair values.
     */
    var volDigit: Int = 4
    var priceDigit: Int = 4

    // 上下浮动 0.2%
    val big098 = BigDecimal("0.998")
    /**
     * Buy positions use 0.998 and all others 1.002, so a ticker of 100 at priceDigit 2 becomes
     * 99.80 or 100.20.
     */
    val big102 = BigDecimal("1.002")

    /**
     * Called after a successful close and before the dialog dismisses.
     */
    var mListener: OnOrderChangeListener? = null

    /**
     * Uses activity?.getString, so a detached dialog passes null as the text instead of throwing.
     */
    private fun showToast(msg: Int) {
        ToastUtils.showShort(activity, activity?.getString(msg))
    }

    /**
     * The fields are assigned after show(); setData reads them later in onResume.
     */
    fun show(manager: FragmentManager, price: String, data: CustomRepoBean) {
        show(manager, "")
        mData = data
        mPrice = price
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_add_or_sub_space
    }

    /**
     * True until the price text changes; setDefaultPrice fills the field only while this is true.
     */
    var firstTicker = true

    /**
     * Fills the price only before the user types, only when the field is empty, and only when
     * tickerPrice gives text.
     */
    private fun setDefaultPrice() {
        if (!firstTicker) return
        if (!TextUtils.isEmpty(mPriceLM.text)) return
        val price = tickerPrice
        if (TextUtils.isEmpty(price)) return
        mPriceLM.setText(price)
    }

    /**
     * Ticker moved 0.2% against the position and rounded half-up to priceDigit; it is the default
     * limit price and the market-mode exit price in updateProfit.
     */
    val tickerPrice: String
        get() {
            val factor: BigDecimal = if (mData.isBuy()) {
                big098
            } else {
                big102
            }
            return BigDecimalUtils.getBigDecimalSafe(mData.tickerPrice).multiply(factor)
                .setScale(priceDigit, BigDecimal.ROUND_HALF_UP).toPlainString()
        }

    /**
     * Binds the views and sets the listeners that keep the button state and the profit preview
     * current.
     */
    override fun onViewCreated(mRootView: View) {
        mPairTv = mRootView.findViewById(R.id.tv_pop_ass_pair)
        orderSideView = mRootView.findViewById(R.id.orderSideView)
        tv_leverage = mRootView.findViewById(R.id.tv_leverage)
        mOrderTypeTv = mRootView.findViewById(R.id.tv_pop_ass_order_type)
        mPriceLM = mRootView.findViewById(R.id.lminput_pop_ass_price)
        mEditNumPercentView = mRootView.findViewById(R.id.civ_pop_ass_amount)
        mBtn = mRootView.findViewById(R.id.btn_pop_ass)
        mAvailSheet = mRootView.findViewById(R.id.tv_pop_ass_valid)
        tv_expected_profit = mRootView.findViewById(R.id.tv_expected_profit)
        tv_hold_position = mRootView.findViewById(R.id.tv_hold_position)

        mPriceLM.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every text change clears firstTicker, including setText calls from code. Market type
            // counts as having a price because no price is typed.
            override fun afterTextChanged(p0: Editable?) {
                firstTicker = false
                isPriceEmpty = if (mPriceLM.priceType == 1) false else TextUtils.isEmpty(mPriceLM.text)
                mBtn.isEnabled = !(isPriceEmpty || isAmountEmpty)
                when (mPriceLM.priceType) {
                    2 -> {
                    }
                }
                updateProfit()
            }

        })

        // Applies the same enabling rule as the price watcher, but for the amount field, and then
        // refreshes the profit.
        mEditNumPercentView?.mNumChange = {
            val amount = availAmount.toString()
            isAmountEmpty = TextUtils.isEmpty(mEditNumPercentView.getNum(amount))
            mBtn.isEnabled = !(isPriceEmpty || isAmountEmpty)
            updateProfit()
        }

        // Switching to limit type (2) sets the price unit to the currency and refills an empty
        // price from the shifted ticker; the profit is recalculated for every type.
        mPriceLM.setOntypeChangeListener(object : LimitMarketInputView2.OnTypeChangeListener {
            override fun change(t: Int) {
                when (t) {
                    2 -> {
                        mPriceLM.setUnit(mData.currency)
                        firstTicker = true
                        setDefaultPrice()
                    }
                }
                updateProfit()
            }

        })

        mBtn.setOnClickListener { openOrder() }
        KResManager.setBackgroundFallColor(mBtn)

        // Lets the sheet close by sliding or through the iv_dismiss view.
        BottomDialogSlideDismissHelper.enableSlideDismiss(
            dialog!!,
            mRootView,
            mRootView.findViewById(R.id.iv_dismiss)
        )
    }

    /**
     * Checks run in this order: price, amount, then minimum size. The request is built inside the
     * Runnable so that it runs only after the optional confirmation.
     */
    open fun openOrder() {
        // 市价
        val priceType = mPriceLM.priceType
        if (priceType == 1) {
            requestQuickClose()
            return
        }
        val price: String = mPriceLM.text
        if (!isAvailablePrice(price)) {
            return
        }
        val amount: String = mEditNumPercentView.getNum()
        if (!isAvailableAmount(amount)) {
            return
        }

        UmengUtils.OnEvent("ymtj_contract_close_space")
        if (!checkAmount(amount)) {
            return
        }
        judgeShowConfirmPop(Runnable {

            // mParams is cleared first so that keys merged in by an earlier ErrPath retry are not
            // carried into a new order.
            val request_num: String = getRequestNum()
            mParams.clear()
            mParams["pair"] = pair
            mParams["order_side"] = orderSide
            // Sends the typed price for limit type 2 and "0" otherwise; order_type mirrors
            // priceType (1 or 2).
            mParams["price"] =
                if (mPriceLM.priceType == 2) mPriceLM.text else "0"
            mParams["amount"] = request_num

            mParams["position_id"] = mData.tag.id
            if (mPriceLM.priceType == 1) {
                mParams["order_type"] = 1
                mParams["order_from"] = "2"
            } else {
                mParams["order_type"] = 2
                mParams["order_from"] = "2"
            }
            RequestParms.dealMapV3(mParams)
            query(mParams)

            ShenCeUtils.trackFuture(activity, mData.getOrigin_pair().toString(),
                "仓位平仓", true, mData.getLever(activity), mData.id
            )
        })

    }

    /**
     * When the login-period confirm setting is on, it shows ContractClosePositionConfirmPop with
     * the same price, amount and profit text and runs the request only from its button; otherwise
     * it runs the request at once.
     */
    fun judgeShowConfirmPop(request: Runnable) {
        if (SharedStatusUtils.isShowClosePositionConfirmInThisLoginPeriod(context)) {
            val popup = ContractClosePositionConfirmPop()
            popup.setOnBtClickListener {
                request.run()
            }
            popup.show(
                requireActivity().supportFragmentManager,
                mData,
                if (mPriceLM.priceType == 2) mPriceLM.text else "0",
                mEditNumPercentView.getNum(),
                mPriceLM.priceType == 1,
                tv_expected_profit.text.toString()
            )
        } else {
            request.run()
        }
    }

    /**
     * Choosing "all" sends canClose. USDT units send the typed number. Otherwise the typed share
     * of allNum is scaled to canClose and rounded down to a whole number: typed 10 of allNum 50
     * with canClose 200 gives 0.2 × 200 = "40". An allNum of zero returns "0" and avoids dividing
     * by zero.
     */
    open fun getRequestNum(): String {
        val tag: BaseCoinReposBean = mData.tag
        var request_num: String
        if (mEditNumPercentView.isAllNum()) {
            request_num = tag.canClose
        } else {
            request_num = if (BcContractUnit.isUSDTUnit()) {
                mEditNumPercentView.getNum()
            } else {
                val allNum: BigDecimal = mEditNumPercentView.allNum
                if (allNum.compareTo(BigDecimal.ZERO) == 0) {
                    "0"
                } else {
                    BigDecimalUtils
                        .getBigDecimalSafe(mEditNumPercentView.getNum())
                        .divide(allNum, 12, BigDecimal.ROUND_DOWN)
                        .multiply(BigDecimalUtils.getBigDecimalSafe(tag.canClose))
                        .setScale(0, BigDecimal.ROUND_DOWN).toPlainString()
                }
            }
        }
        return request_num
    }

    override fun onResume() {
        super.onResume()
        setData(mPrice, mData)
    }

    /**
     * Rejects with a toast any request amount below 1. Choosing "all" uses canClose, so a canClose
     * of 0.5 fails even for a full close.
     */
    open fun checkAmount(amount: String): Boolean {
        val tag: BaseCoinReposBean = mData.tag
        var request_num: String
        if (mEditNumPercentView.isAllNum()) {
            request_num = tag.canClose
        } else {
            request_num = BcContractUnit.getRequestValue2(
                amount,
                mEditNumPercentView.allNum.toPlainString(),
                tag.canClose
            )
        }
        return if (BigDecimalUtils.getBigDecimalSafe(request_num)
                .compareTo(BigDecimal.ONE) == -1
        ) {
            ToastUtils.showShort(R.string.btr_min_order_size_1_usd)
            false
        } else true
    }

    /**
     * Adds the position pair before sending. It stays after success and is removed on a network
     * error or a rejected response. doFinally dismisses the progress dialog either way.
     */
    open fun query(param: HashMap<String, Any>) {
        CoinPositionsManager.addPair(mData.tag)
        showProgressDialog()
        val build: RequestBody = RequestParms.build_V3(param)
        NetworkUtils.getNoRetryService("33185")
            .baseCoinContract(
                build
            )
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .doFinally { mProDialog?.dismiss() }
            .doOnError {
                CoinPositionsManager.removePair(mData.tag)
                ToastUtils.show(R.string.bcm_server_busy)
            }.subscribe({ repoBean ->
                if (repoBean.isSucc) {
                    // Checks activity before calling requireActivity, which would throw if the
                    // dialog were detached.
                    if (activity != null && !requireActivity().isFinishing) {
                        mListener?.changed()
                        dismiss()
                        // A partial fill shows the deal message in USD; otherwise the general
                        // success toast is shown.
                        if (repoBean.isSomeDeal) {
                            ToastUtils.showShort(repoBean.getDealToast("USD"))
                        } else {
                            ToastUtils.showShort(R.string.btr_place_order_success)
                        }
                    }
                } else {
                    CoinPositionsManager.removePair(mData.tag)
                    // Without a context, the response is dropped. Otherwise ErrPath may return
                    // extra fields, which are merged into mParams before a resend.
                    ErrPath.handle(context ?: return@subscribe, repoBean) { map ->
                        val ite = map.iterator()
                        while (ite.hasNext()) {
                            val next = ite.next()
                            mParams[next.key] = next.value
                        }
                        query(mParams)
                    }
                }
            }, {})
    }

    /**
     * The market-close counterpart of query. It sends the map directly instead of a build_V3 body,
     * relies on its caller to show the progress dialog, and merges retry fields into the param map
     * it received.
     */
    open fun queryQuick(param: HashMap<String, Any>) {
        CoinPositionsManager.addPair(mData.tag)
        NetworkUtils.getNoRetryService("33060")
            .baseCoinContractQuick(
                param
            )
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .doFinally { mProDialog?.dismiss() }
            .doOnError {
                CoinPositionsManager.removePair(mData.tag)
                ToastUtils.show(R.string.bcm_server_busy)
            }.subscribe({ repoBean ->
                if (repoBean.isSucc) {
                    if (activity != null && !requireActivity().isFinishing) {
                        mListener?.changed()
                        dismiss()
                        ToastUtils.showShort(
                            BaseApplication.instance,
                            BaseApplication.instance.getString(R.string.btr_commit_succeed)
                        )
                    }
                } else {
                    CoinPositionsManager.removePair(mData.tag)
                    ErrPath.handle(context ?: return@subscribe, repoBean) { map ->
                        val ite = map.iterator()
                        while (ite.hasNext()) {
                            val next = ite.next()
                            param[next.key] = next.value
                        }
                        queryQuick(param)
                    }
                }
            }, {})
    }

    /**
     * Fills every view from the position. priceDigit is set before the price is computed, so the
     * limit price uses the pair's scale. The amount is reset and its digits are set per pair.
     */
    open fun setData(current_price: String, data: CustomRepoBean) {
        mData.toObtain(data)
        pair = data.getOrigin_pair()
        orderType = data.getOrderType(context)
        order_side = data.order_side
        availAmount = BigDecimalUtils.getBigDecimalSafe(data.canSellNum)
        mAvailSheet.text = availAmount.toPlainString()
        tv_hold_position!!.text =
            BigDecimalUtils.getBigDecimalSafe(data.contract).toPlainString()
        // Makes availAmount the 100% base of the percent view, matching the cap in
        // isAvailableAmount.
        mEditNumPercentView.allNum = availAmount
        mPairTv.text = AliasManager.getAliasPair(pair, "")
        orderSideView.setText(CoinCurrentPendAdapter.getSideText(order_side))
        if (BaseCoinContractUtils.isBuy(order_side)) {
            orderSideView.setTextColor(KResManager.getTcRiseColor())
            KResManager.setBackgroundAlphaRiseColor(orderSideView)
        } else {
            orderSideView.setTextColor(KResManager.getTcFallColor())
            KResManager.setBackgroundAlphaFallColor(orderSideView)
        }
        mOrderTypeTv.text = orderType
        tv_leverage.text = data.tagLever
        volDigit =
            CoinContractDigitManager.getInstance().getVolDigit(data.getOrigin_pair())
        priceDigit = CoinContractDigitManager.getInstance().getPriceDigit(data.getOrigin_pair())
        mPriceLM.setDigit(priceDigit)

        // set Unit Name

        mEditNumPercentView.setUnit(getUnit(data))
        if (mPriceLM.priceType == 2) mPriceLM.setText(tickerPrice)
        // Set after the setText above, whose watcher clears it, so that a later type switch can
        // still fill the default price.
        firstTicker = true
        mEditNumPercentView?.resetNum()
        mEditNumPercentView?.setDigit(BcContractUnit.getUnitDigit(data.getOrigin_pair()))
    }

    /**
     * U-contract pairs go to setProfitU. Otherwise the profit is computed from the requested
     * amount, the entry price tag.price and sellPrice, then shown in the aliased symbol. Zero uses
     * the rise colour.
     */
    open fun setProfit(sellPrice: String, isBull: Boolean) {
        if (ContractTokenPairUtils.isContractU(pair)) {
            // USDT 合约
            setProfitU(sellPrice, isBull)
            return
        }
        val tag: BaseCoinReposBean = mData.tag
        val bigDecimal = BaseCoinContractUtils.calUnProfit(
            getRequestNum(),
            tag.price,
            sellPrice,
            isBull
        )
        val profitStr = DataUtils.formatThousandDown(bigDecimal.toPlainString(), volDigit)
        val aliasSymbol = AliasManager.getAliasSymbol(mData.symbol)
        tv_expected_profit.text = getProfitSign(profitStr).toString() + " " + aliasSymbol
        if (bigDecimal.compareTo(BigDecimal.ZERO) >= 0) {
            tv_expected_profit.setTextColor(KResManager.getTcRiseColor())
        } else {
            tv_expected_profit.setTextColor(KResManager.getTcFallColor())
        }
    }

    /**
     * Same as setProfit but uses the USDT formula and shows the position currency.
     */
    fun setProfitU(sellPrice: String, isBull: Boolean) {
        val tag: BaseCoinReposBean = mData.tag
        val bigDecimal = ContractUtils.calUnProfitUSDT(
            getRequestNum(),
            tag.price,
            sellPrice,
            isBull
        )
        tv_expected_profit.text =
            BigDecimalUtils.getStringFormat3Sign(
                bigDecimal.toPlainString(),
                volDigit
            ) + " " + mData.currency
        if (bigDecimal.compareTo(BigDecimal.ZERO) >= 0) {
            tv_expected_profit.setTextColor(KResManager.getTcRiseColor())
        } else {
            tv_expected_profit.setTextColor(KResManager.getTcFallColor())
        }
    }

    /**
     * Lets the host refresh after a close succeeds.
     */
    interface OnOrderChangeListener {
        fun changed()
    }

    fun setOnOrderChangeListener(l: OnOrderChangeListener) {
        mListener = l
    }

    /**
     * Creates the progress dialog once and reuses it on later requests.
     */
    fun showProgressDialog() {
        if (mProDialog == null) {
            mProDialog = ProgressDialog(activity)
        }
        mProDialog?.show()
    }

    /**
     * 3 for buy positions and 4 for all others; openOrder and requestQuickClose both send it as
     * order_side.
     */
    val orderSide: Int
        get() = if (mData.isBuy()) 3 else 4

    /**
     * Market close: no price check. When the request reaches or exceeds canClose, the amount sent
     * is "0". For canClose 100, a request of 100 sends 0 and a request of 40 sends 40. The amount
     * is sent as a Float.
     */
    fun requestQuickClose() {
        val amount = mEditNumPercentView.getNum()
        if (!isAvailableAmount(amount)) return

        if (!checkAmount(amount)) return
        judgeShowConfirmPop(Runnable {
            val request_num = getRequestNum()
            val num = if (java.lang.Double.parseDouble(request_num) >= java.lang.Double.parseDouble(
                    mData.tag.canClose
                )
            ) {
                "0"
            } else {
                request_num
            }
            // market order 卖 3  买 4
            val params = HashMap<String, Any>()
            params["pair"] = pair
            params["order_side"] = orderSide
            params["amount"] = num.toFloat()
            // Shown here because queryQuick, unlike query, does not show the dialog itself.
            showProgressDialog()
            val param = RequestParms.dealMapV3(params)
            queryQuick(param)

            ShenCeUtils.trackFuture(activity, mData.getOrigin_pair().toString(),
                "仓位平仓", false, mData.getLever(activity), mData.id
            )
        })

    }

    /**
     * Rejects empty input, non-numeric input and amounts above availAmount; an amount equal to
     * availAmount passes.
     */
    fun isAvailableAmount(amount: String): Boolean {
        if (TextUtils.isEmpty(amount)) {
            showToast(R.string.btr_please_input_amount)
            return false
        }
        if (!NumberUtils.isNumber(amount)) {
            showToast(R.string.btr_please_input_right_number)
            return false
        }
        val bigDecimal = BigDecimal(amount)
        if (bigDecimal.compareTo(availAmount) == 1) {
            showToast(R.string.btr_insufficient_amount_to_close)
            return false
        }
        return true
    }

    /**
     * Only limit type 2 checks the price; market type always passes.
     */
    fun isAvailablePrice(price: String): Boolean {
        if (mPriceLM.priceType == 2) {
            if (TextUtils.isEmpty(price)) {
                showToast(R.string.btr_please_input_price)
                return false
            }
            if (!NumberUtils.isNumber(price)) {
                showToast(R.string.btr_please_input_right_number)
                return false
            }
        }
        return true
    }

    /**
     * Limit type uses the typed price and market type uses the shifted ticker as the estimated
     * exit price. The side comes from mData.isBuy().
     */
    fun updateProfit() {
        val bigDecimalSafe: BigDecimal
        if (mPriceLM.priceType == 2) {
            val price = mPriceLM.text
            bigDecimalSafe = BigDecimalUtils.getBigDecimalSafe(price)
        } else {
            bigDecimalSafe = BigDecimalUtils.getBigDecimalSafe(tickerPrice)
        }
        setProfit(bigDecimalSafe.toPlainString(), mData.isBuy())
    }
}
