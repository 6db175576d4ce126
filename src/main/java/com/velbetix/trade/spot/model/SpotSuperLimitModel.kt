/*
 * Super-limit order model built on the limit model. It supplies its own lazily created portrait
 * and landscape widgets, opens a localized help article from the query entry, and picks an
 * analytics event id by trade side. Its getParam adds exactly one execution flag to the limit
 * parameters, based on whether the widget's maker option is set. The init block enables the query
 * entry.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import android.view.ViewGroup
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.component.Router
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.trade.R
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.spot.widget.tradetype.SpotLimitWidgetView
import com.velbetix.trade.spot.widget.tradetype.SpotPortraitSuperLimitWidgetView
import com.velbetix.trade.spot.widget.tradetype.landv2.SpotLandSupperLimitWidgetViewV2

//super限价
open class SpotSuperLimitModel(context: Context,  tradeRequst: BaseRequestModel<*, *>) : SpotLimitModel(context, context.getString(R.string.btr_pop_strategy_limit_super), tradeRequst) {

    /**
     * Both views share the keyboard listener and transfer click, and each is created only when
     * first accessed.
     */
    override val mOperationVerticalView: SpotBaseStrategy by lazy {
        SpotPortraitSuperLimitWidgetView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTransferrClick(transferClick)
            setsKeyboardShowListener(mKeyboardShowListener)
        }
    }


    override val mOperationLandView: SpotBaseStrategy by lazy {
        SpotLandSupperLimitWidgetViewV2(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setsKeyboardShowListener(mKeyboardShowListener)
            setTransferrClick(transferClick)
        }
    }


    /**
     * Opens the super-limit help article with the current language code, titled with the
     * super-limit string.
     */
    override fun clickQuery() {
        Router.getAccountService().startWebActivity(context, String.format( "https://support.exchange.example/hc/%s/articles/7957380011279",LanguageUtils.getLangForZendesk()),
            context.getString(R.string.btr_pop_strategy_limit_super), true
        )
    }

    /**
     * Only a SpotLimitWidgetView carries isMaker; any other view gets the parent's parameters
     * unchanged. When isMaker is true, po=1 is added; otherwise tif=2 is added. The map never
     * receives both keys from this method.
     */
    override fun getParam( presenter: TradeOperationPresenter, baseStrategyView: SpotBaseStrategy
    ): HashMap<String, Any> {
        val param = super.getParam(presenter, baseStrategyView)
        if (baseStrategyView !is SpotLimitWidgetView) {
            return param
        }
        if (baseStrategyView.isMaker) {
            param["po"] = 1
        } else {
            param["tif"] = 2
        }
        return param
    }


    /**
     * The analytics event id depends only on the buy or sell side; accountType is ignored.
     */
    override fun umengOnEvent(
        accountType: TradeEnumType.AccountType, tradeType: TradeEnumType.TradeType
    ): String {
        return if (tradeType == TradeEnumType.TradeType.BUY) {
            "ymtj_xjmr_12341234"
        } else {
            "ymtj_xjmc_234123412"
        }
    }

    /**
     * Shows the query entry whose click is handled by clickQuery.
     */
    init {
        isShowQuery = true
    }
}
