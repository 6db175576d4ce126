/*
 * Drives the limit order form for spot trading. It supplies portrait and landscape input widgets,
 * validates a submission, builds the confirmation rows and assembles the request parameters.
 * checkCommit reads price, count, trade type and asset from the active widget and returns true
 * only when the order may go ahead. A false result means one of two things: the input was rejected
 * with a toast or a login screen, or the order was handed to a price alert dialog that sends the
 * request itself. confirmDialogBean and getParam read the same widget fields that checkCommit
 * checks. isLaunchAlert compares the entered price with the presenter's best ask or bid.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.currency.ExchangePrice
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.spot.widget.tradetype.SpotPortraitLimitWidgetView
import com.velbetix.trade.spot.widget.tradetype.landv2.SpotLandLimitWidgetViewV2
import com.velbetix.trade.widget.dialog.PriceAlertDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Open, so it can be subclassed; the title defaults to the localized limit order label.
 */
open class SpotLimitModel(
    context: Context,
    title: String = context.getString(R.string.btr_limit_order),
    tradeRequst: BaseRequestModel<*, *>
) : SpotTradeOperationModel(
    context,
    title,
    tradeRequst
) {

    /**
     * Secondary constructor that keeps the default title and takes only the request model.
     */
    constructor(context: Context, mTradeRequst: BaseRequestModel<*, *>) : this(context, tradeRequst = mTradeRequst)

    /**
     * Built on first access and then reused; it gets the same transfer click handler and keyboard
     * listener as the landscape view.
     */
    override val mOperationVerticalView: SpotBaseStrategy by lazy {
        SpotPortraitLimitWidgetView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            setTransferrClick(transferClick)
            setsKeyboardShowListener(mKeyboardShowListener)
        }
    }

    /**
     * Landscape counterpart, also created lazily, sized to fill the width and wrap its height.
     */
    override val mOperationLandView: SpotBaseStrategy by lazy {
        SpotLandLimitWidgetViewV2(context).apply {
            setsKeyboardShowListener(mKeyboardShowListener)
            setTransferrClick(transferClick)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    init {
        isShowQuery = true
    }

    override fun checkCommit(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): Boolean {
        // The !! calls throw if the widget has no trade type. Checks then run in a fixed order:
        // login, price present, price valid, count present, minimum size, price alert.
        val tradeType = baseStrategyView.tradeType!!
        val price = baseStrategyView.getPrice()
        val count = baseStrategyView.getCount()
        // When the user is not logged in, this opens the login flow and stops before any input is
        // checked.
        if (!AccountManager.getInstance().isLogin) {
            Router.getAccountService().startLogin(context)
            return false
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort(context, context.getString(R.string.btr_num_price_null_notice))
            return false
        }
        // A true result from checkParms means the price is rejected.
        if (TradeUtils.checkParms(context, price, R.string.btr_price_0_notice)) {
            return false
        }
        // An empty count reuses the same notice as an empty price.
        if (TextUtils.isEmpty(count)) {
            ToastUtils.showShort(context, context.getString(R.string.btr_num_price_null_notice))
            return false
        }

        // Throws if the widget has no asset manager; requestPair selects the pair's minimum size
        // and amount precision.
        val currentBase = baseStrategyView.assetManager!!
        val symbol = currentBase.symbol
        val currency = currentBase.currency
        val requestPair = currentBase.requestPair

        val minOrderSizeBigDecimal = BigDecimalUtils.getBigDecimalSafe(
            PairsInfoManager.getInstance().getMinOrderSize(requestPair)
        )
        val digit = PairsInfoManager.getInstance().getAmountDigit(requestPair)
        // USDT prices need no conversion; any other quote currency is scaled by its USD price.
        val usdRate = if ("USDT" == currency) BigDecimal.ONE else
            BigDecimalUtils.getBigDecimalSafe(
                ExchangePrice.getInstance().getUsdPrice(currency).toString()
            )
        // 输入框价格折换成usdt的价格
        val priceBigDecimalInUSDT = BigDecimalUtils.getBigDecimalSafe(price).multiply(usdRate)
        // app内部设置的最小下单值
        // app内部设置的比最小下单量数量
        var minAmountOfUSDTInApp = BigDecimal.ZERO
        // With a zero or negative converted price, the app minimum stays zero, which also avoids
        // dividing by zero. For example, a converted price of 4 makes the app minimum
        // MIN_ORDER_SIZE_IN_USDT_OF_APP / 4. It is rounded up to digit places, so count times
        // price never falls below that constant.
        if (priceBigDecimalInUSDT > BigDecimal.ZERO) {
            // 换成当前交易对货币的数量
            minAmountOfUSDTInApp = PairsInfoManager.MIN_ORDER_SIZE_IN_USDT_OF_APP.divide(
                priceBigDecimalInUSDT, digit, RoundingMode.UP
            )
        }

        // The count must reach the larger of the pair minimum and the app minimum. For example,
        // 0.01 and 0.05 require at least 0.05; the toast shows that bound without trailing zeros,
        // followed by the symbol alias.
        if (BigDecimalUtils.getBigDecimalSafe(count)
                .compareTo(minOrderSizeBigDecimal.max(minAmountOfUSDTInApp)) < 0
        ) {
            ToastUtils.showShort(
                BaseApplication.getInstance().getString(R.string.bcm_min_investment) + " " + (
                    minOrderSizeBigDecimal.max(minAmountOfUSDTInApp)).stripTrailingZeros().toPlainString()+
                        AliasManager.getAliasSymbol(symbol)
            )
            return false
        }

        // isBuy picks the market price shown in the alert: the best ask for buys, the best bid for
        // sells.
        val isBuy: Boolean = tradeType == TradeEnumType.TradeType.BUY
        // When the price strays far from the market, checkCommit returns false and only the
        // dialog's confirm button sends the request.
        if (isLaunchAlert(presenter, price)) {
            PriceAlertDialog(context).run dialog@{
                this.setDialogCallBack(object : PriceAlertDialog.DialogCallBack {
                    override fun onClick(view: View?) {
                        this@dialog.dismiss()
                        // On confirm the dialog closes, progress is shown, then mParam is sent
                        // through mTradeRequst with mNetCallback.
                        mProgressDialog?.show()
                        mTradeRequst.request(mParam, mNetCallback)
                    }
                })
                this.setLastPrice(
                    if (isBuy) presenter.getAskOne() else presenter.getBidOne(),
                    currency,
                    tradeType == TradeEnumType.TradeType.BUY
                )
                // Strips characters with code up to and including space from both ends: first
                // startIndex moves past leading ones, then endIndex moves back over trailing ones.
                // For example, " 12.5 " becomes "12.5", and an all-blank string yields "".
                val leftTrimmedString = price!!.run {
                    var startIndex = 0
                    var endIndex = length - 1
                    var startFound = false
                    while (startIndex <= endIndex) {
                        val index = if (startFound) endIndex else startIndex
                        val match = this[index] <= ' '
                        if (!startFound) {
                            if (!match) {
                                startFound = true
                            } else {
                                startIndex++
                            }
                        } else {
                            if (!match) {
                                break
                            } else {
                                endIndex--
                            }
                        }
                    }
                    subSequence(startIndex, endIndex + 1).toString()
                }
                this.setYourPrice(leftTrimmedString, currency)

                this.num = count
                this.tradeType = tradeType
                this.setIsBuy(isBuy)
                this.show()
            }
            return false
        }
        return true
    }

    override fun isNotShowHelpSeeMore(): Boolean {
        return true
    }

    override fun umengOnEvent(
        accountType: TradeEnumType.AccountType,
        tradeType: TradeEnumType.TradeType
    ): String {
        // Returns a fixed event key per side; any type other than BUY gets the second key.
        return if (tradeType == TradeEnumType.TradeType.BUY)
            "ymtj_xjmr_12341234"
        else "ymtj_xjmc_234123412"
    }

    override fun confirmDialogBean(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): List<TokenConfirmationDialog.TokenConfirmBean>? {
        val mTokenConfirmBeanList = ArrayList<TokenConfirmationDialog.TokenConfirmBean>()
        val price = baseStrategyView.getPrice()
        val count = baseStrategyView.getCount()

        val currentBase = baseStrategyView.assetManager!!
        val symbol = currentBase.symbol
        // Precision for the total comes from DigitUtils.digitByPair, not from the amount digit
        // used in checkCommit.
        val digit = DigitUtils.digitByPair(symbol, currentBase.currency)
        mTokenConfirmBeanList.add(
            TokenConfirmationDialog.TokenConfirmBean(
                context.getString(R.string.btr_order_price),
                "$price ${currentBase.currency}"
            )
        )
        mTokenConfirmBeanList.add(
            TokenConfirmationDialog.TokenConfirmBean(
                context.getString(R.string.btr_order_amount),
                "$count ${AliasManager.getAliasSymbol(symbol)}"
            )
        )
        // The value from TradeUtils.calTotal(price, count) is formatted by formatThousandDown to
        // digit places and suffixed with the quote currency.
        mTokenConfirmBeanList.add(
            TokenConfirmationDialog.TokenConfirmBean(
                context.getString(R.string.btr_order_money),
                DataUtils.formatThousandDown(
                    TradeUtils.calTotal(price, count),
                    digit
                ) + " ${currentBase.currency}"
            )
        )
        return mTokenConfirmBeanList
    }

    override fun getHelpImgRes(): Int {
        return R.drawable.btr_ic_limit_order
    }

    override fun getHelpTextRes1(): Int {
        return R.string.btr_limit_order_desc
    }

    override fun getHelpTextRes2(): Int {
        return 0
    }

    override fun isShowHelpExampleTitle(): Boolean {
        return false
    }

    override fun getParam(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): HashMap<String, Any> {
        val price = baseStrategyView.getPrice()
        val count = baseStrategyView.getCount()
        // Starts from the base parameters and adds or overwrites price, quantity and money.
        val param = super.getParam(presenter, baseStrategyView)
        param["price"] = price
        // For sells, trimIndent reduces the raw string to one line, so "2.5" becomes "-2.5"; buys
        // send the count unchanged. The side is read from presenter.mTradeType, not from the
        // widget.
        param["quantity"] = if (presenter.mTradeType === TradeEnumType.TradeType.BUY) count else """
     -$count
     """.trimIndent()
        // money uses the same price and count strings as the confirmation total.
        param["money"] = TradeUtils.calTotal(price, count)
        return param
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun setsKeyboardShowListener(keyl: KeyboardShowListener) {
        super.setsKeyboardShowListener(keyl)
    }

    /**
     * Returns true only when SharedStatusUtils allows the alert for this login period and the
     * price is more than 30% off the market on the unfavourable side: above the best ask for buys,
     * below the best bid for sells. For example, with a best ask of 100, a buy at 131 gives 0.31
     * and returns true, while a buy at 130 gives exactly 0.3 and returns false.
     */
    fun isLaunchAlert(presenter: TradeOperationPresenter, price: String?): Boolean {
        if (!SharedStatusUtils.isShowPriceAlertInThisLoginPeriod(context)) {
            return false
        }
        //还是得进行转型，用BigDecimal来进行运算比较大小
        var isAlert = false
        // Any parse or arithmetic error leaves isAlert false, so no alert is shown. This covers a
        // null or non-numeric price, an unparsable best price, and a zero best price in the
        // divide.
        try {
            val priceWantBuy = BigDecimal(price)
            val priceHasGet =
                BigDecimal(if (presenter.mTradeType === TradeEnumType.TradeType.BUY) presenter.getAskOne() else presenter.getBidOne())
            // The relative gap is divided at scale 8 with half-even rounding, then compared as a
            // double against 0.3.
            isAlert =
                (if (presenter.mTradeType === TradeEnumType.TradeType.BUY) priceWantBuy.subtract(
                    priceHasGet
                ).divide(
                    priceHasGet,
                    8,
                    BigDecimal.ROUND_HALF_EVEN
                ).toDouble() > 0.3 else priceHasGet.subtract(priceWantBuy).divide(
                    priceHasGet,
                    8,
                    BigDecimal.ROUND_HALF_EVEN
                ).toDouble() > 0.3)
        } catch (ignored: Exception) {
        }
        return isAlert
    }
}
