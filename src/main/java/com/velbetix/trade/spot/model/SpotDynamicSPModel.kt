/*
 * Adds the order type PendType.order_type_dynamic_sp to the spot trading flow by overriding
 * SpotTradeOperationModel hooks. Two lazily built input views, portrait and landscape, supply
 * price and count. checkCommit requires a login and valid values, confirmDialogBean turns the
 * values into price, amount and total rows, and getParam writes them over the base model's request
 * map. The constructor turns on the query entry, and clickQuery opens a tip dialog.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import android.view.ViewGroup
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.CommConfirmTipDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog.TokenConfirmBean
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.spot.widget.tradetype.SpotPortraitDynamicSPWidgetView
import com.velbetix.trade.spot.widget.tradetype.landv2.SpotLandDynamicSPWidgetViewV2

open class SpotDynamicSPModel : SpotTradeOperationModel {


    /**
     * Created on the first clickQuery and reused after that, so the button text is set only once.
     */
    val mCommConfirmTipDialog by lazy {
        CommConfirmTipDialog(context).apply {
            setBtnTxt(context.getString(R.string.bcm_got_it))
        }
    }


    override val order_type = PendType.order_type_dynamic_sp


    override fun getHelpImgRes(): Int = 0

    override fun getHelpTextRes1(): Int = 0

    override fun getHelpTextRes2(): Int = 0

    override fun clickQuery() {
        mCommConfirmTipDialog.show(context.getString(R.string.dynamic_sp_tip_title), context.getString(R.string.dynamic_sp_tip))
    }

    /**
     * Delegates to the three-argument constructor, using the default title string resource.
     */
    constructor(
        context: Context, mTradeRequst: BaseRequestModel<*, *>
    ) : this(context, context.getString(R.string.pop_strategy_dynamic_sp_sl), mTradeRequst)
    constructor(
        context: Context, title: String, tradeRequst: BaseRequestModel<*, *>
    ) : super(context, title, tradeRequst) {
        // Marks this model as having a query entry; clickQuery answers it with the tip dialog.
        isShowQuery = true
    }

    override fun isNotShowHelpSeeMore(): Boolean {
        return false
    }

    override fun isShowHelpExampleTitle(): Boolean {
        return false
    }

    /**
     * Starts from the map the base model builds. It then overwrites price, amount and money with
     * the values now in the given strategy view; money is the TradeUtils.calTotal result for that
     * price and count.
     */
    override fun getParam(tradePresenter: TradeOperationPresenter, baseStrategyView: SpotBaseStrategy): HashMap<String, Any> {
        val price = baseStrategyView.getPrice()
        val count: String =baseStrategyView.getCount()

        val param = super.getParam(tradePresenter,baseStrategyView)

        param["stop_loss_price"] = ""
        param["take_profit_price"] = "4200"


        param["price"] = price
        param["amount"] = count
        param["money"] = TradeUtils.calTotal(price, count)
        return param
    }
    override fun setsKeyboardShowListener(keyl: KeyboardShowListener) {
        super.setsKeyboardShowListener(keyl)

    }
    override fun umengOnEvent(accountType: TradeEnumType.AccountType, tradeType: TradeEnumType.TradeType): String {

        // BUY maps to one event key; any other trade type gets the second.
        return if (tradeType == TradeEnumType.TradeType.BUY) {
            "ymtj_xjmr_12341234"
        } else "ymtj_xjmc_234123412"
    }
    /**
     * Runs the checks in order before submitting and stops at the first failure by returning
     * false.
     */
    override fun checkCommit(tradePresenter: TradeOperationPresenter, baseStrategyView: SpotBaseStrategy): Boolean {
        val type = baseStrategyView.getTradeType()!!
        //价格,数量
        val price = baseStrategyView.getPrice()
        val count = baseStrategyView.getCount()

        //检查是否登录
        if (!AccountManager.getInstance().isLogin) {
            Router.getAccountService().startLogin(context)
            return false
        }
        //检查参数合法
        if (TradeUtils.checkParms(context, price, R.string.btr_price_0_notice)) {
            return false
        }
        if (TradeUtils.checkParms(context, count, R.string.btr_amount_0_notice)) {
            return false
        }


        return true
    }
    /**
     * Builds three confirmation rows in display order: price with the quote currency, amount with
     * the symbol's alias, then the total. getAssetManager() must be non-null, or the !! calls
     * throw.
     */
    override fun confirmDialogBean(
        tradePresenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): List<TokenConfirmBean> {
        val list: MutableList<TokenConfirmBean> = ArrayList()
        //价格,数量,金额
        val price = baseStrategyView.getPrice()
        val count = baseStrategyView.getCount()
        val symbol = baseStrategyView.getAssetManager()!!.getSymbol()
        // Decimal places for the symbol/currency pair; used only to format the total.
        val digit = DigitUtils.digitByPair(symbol, baseStrategyView.getAssetManager()!!.getCurrency())

        list.add(
            TokenConfirmBean(
                context.getString(R.string.btr_order_price),
                price + " " + baseStrategyView.getAssetManager()!!.getCurrency()
            )
        )
        val alias = AliasManager.getAliasSymbol(symbol)
        list.add(TokenConfirmBean(context.getString(R.string.btr_order_amount), "$count $alias"))
        // Uses the same calTotal as getParam, then formats the result with
        // DataUtils.formatThousandDown at digit decimal places.
        val total = DataUtils.formatThousandDown(TradeUtils.calTotal(price, count), digit)
        list.add(
            TokenConfirmBean(
                context.getString(R.string.btr_order_money),
                total + " " + baseStrategyView.getAssetManager()!!.getCurrency()
            )
        )




        return list
    }

    /**
     * Built on first access. It wires transfer clicks, the keyboard listener and the info click,
     * which calls clickQuery to show the tip dialog.
     */
    override val mOperationVerticalView: SpotBaseStrategy by lazy {
        SpotPortraitDynamicSPWidgetView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTransferrClick(transferClick)
            setInfoClick { this@SpotDynamicSPModel.clickQuery() }
            setsKeyboardShowListener(this@SpotDynamicSPModel.mKeyboardShowListener)
        }
    }

    /**
     * Landscape counterpart; unlike the portrait view, no info click is attached here.
     */
    override val mOperationLandView: SpotBaseStrategy by lazy {
        SpotLandDynamicSPWidgetViewV2(context).apply {
            setsKeyboardShowListener(this@SpotDynamicSPModel.mKeyboardShowListener)
            setTransferrClick(transferClick)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

}
