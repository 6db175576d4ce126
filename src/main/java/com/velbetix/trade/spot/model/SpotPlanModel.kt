/*
 * Stop-profit/loss (conditional) order model built on SpotTradeOperationModel. It supplies lazily
 * created plan widgets for both orientations, validates the trigger price, price and amount before
 * commit, and builds both the confirmation rows and the request map from the same widget getters.
 * It adds trigger, pay_bix, price, amount and money to the parent's parameters. It supplies no
 * help image or texts and turns both help flags off. The init block enables the query entry, which
 * opens a localized help article.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import android.view.ViewGroup
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.component.Router
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.spot.widget.tradetype.SpotPortraitPlanWidgetView
import com.velbetix.trade.spot.widget.tradetype.landv2.SpotLandPlanWidgetViewV2

open class SpotPlanModel(context: Context, tradeRequst: BaseRequestModel<*, *>) : SpotTradeOperationModel(context, context.getString(R.string.btr_stop_profit_loss), tradeRequst) {

    /**
     * Both orientation views share the same keyboard listener and transfer click. Each is created
     * only when first read.
     */
    override val mOperationLandView: SpotBaseStrategy by lazy {
        SpotLandPlanWidgetViewV2(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setsKeyboardShowListener(mKeyboardShowListener)
            setTransferrClick(transferClick)
        }
}

    override val mOperationVerticalView: SpotBaseStrategy by lazy {
        SpotPortraitPlanWidgetView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setsKeyboardShowListener(mKeyboardShowListener)
            setTransferrClick(transferClick)
        }
    }



    /**
     * Marks orders from this model as conditional orders.
     */
    override val order_type = PendType.order_type_conditions

    /**
     * All three help resource getters return 0, which is not a valid Android resource id, so this
     * model supplies no help content.
     */
    override fun getHelpTextRes1(): Int {
        return 0
    }

    override fun getHelpTextRes2(): Int {
        return 0
    }

    override fun getHelpImgRes(): Int {
        return 0
    }

    override fun isNotShowHelpSeeMore(): Boolean {
        return false
    }

    override fun isShowHelpExampleTitle(): Boolean {
        return false
    }

    /**
     * Checks run in a fixed order: trigger price, then price, then amount. Each checkParms call
     * gets the notice string for its field. The first call that returns true makes the method
     * return false, so later fields are not checked. The method returns true only when all three
     * pass.
     */
    override fun checkCommit(presenter: TradeOperationPresenter, baseStrategyView: SpotBaseStrategy): Boolean {
        if (TradeUtils.checkParms(context, baseStrategyView.getTriggerPrice(), R.string.btr_input_trigger_price)) {
            return false
        }
        if (TradeUtils.checkParms(context, baseStrategyView.getPrice(), R.string.btr_price_0_notice)) {
            return false
        }
        if (TradeUtils.checkParms(context, baseStrategyView.getCount(), R.string.btr_amount_0_notice)) {
            return false
        }
        return true
    }

    /**
     * Opens a help article in a web activity. The path is filled with the current language code,
     * and the stop-profit/loss string is used as the page title.
     */
    override fun clickQuery() {
        Router.getAccountService().startWebActivity(
            context,
            String.format("https://support.exchange.example/hc/%s/articles/7896671013775",LanguageUtils.getLangForZendesk()),
            context.getString(R.string.btr_stop_profit_loss),
            true
        )
    }

    /**
     * Values are shown as the raw widget strings with no digit formatting. The trigger price and
     * price are suffixed with the quote currency and the amount with the aliased base symbol. This
     * throws if assetManager is null.
     */
    override fun confirmDialogBean(presenter: TradeOperationPresenter, baseStrategyView: SpotBaseStrategy): MutableList<TokenConfirmationDialog.TokenConfirmBean>? {
        val list = mutableListOf<TokenConfirmationDialog.TokenConfirmBean>()
        list += TokenConfirmationDialog.TokenConfirmBean(context.getString(R.string.btr_trigger_price), baseStrategyView.getTriggerPrice() + " " + baseStrategyView.assetManager!!.currency)
        list += TokenConfirmationDialog.TokenConfirmBean(context.getString(R.string.btr_order_price), baseStrategyView.getPrice() + " " + baseStrategyView.assetManager!!.currency)
        list += TokenConfirmationDialog.TokenConfirmBean(context.getString(R.string.btr_order_amount), baseStrategyView.getCount() + " " + AliasManager.getAliasSymbol(baseStrategyView.assetManager!!.symbol))
        return list
    }

    override fun getParam(presenter: TradeOperationPresenter, baseStrategyView: SpotBaseStrategy): HashMap<String, Any> {
        // Starts from the parent's map, so any parent key with the same name is overwritten by the
        // assignments below.
        val param = super.getParam(presenter, baseStrategyView)
        param["trigger"] = baseStrategyView.getTriggerPrice()
        val price = baseStrategyView.getPrice()
        val count = baseStrategyView.getCount()
        // The pay_bix flag comes from the shared user setting, read through the widget's context.
        param["pay_bix"] = SharedUserUtils.isPayBix(baseStrategyView.context)
        param["price"] = price
        param["amount"] = count
        // The money value is calTotal of the same price and count strings that were just put into
        // the map, so the three entries stay consistent.
        param["money"] = TradeUtils.calTotal(price, count)
        return param
    }

    /**
     * The analytics event id depends only on the buy or sell side; accountType is ignored.
     */
    override fun umengOnEvent(accountType: TradeEnumType.AccountType, tradeType: TradeEnumType.TradeType): String {
        return if (tradeType == TradeEnumType.TradeType.BUY) { "ymtj_jhmr_2342134134" } else { "ymtj_jhmc_23412341" }
    }

    /**
     * Shows the query entry whose click is handled by clickQuery.
     */
    init {
        isShowQuery = true
    }
}
