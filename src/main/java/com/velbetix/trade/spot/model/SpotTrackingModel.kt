/*
 * Configures the trailing-stop spot order on top of SpotTradeOperationModel. Portrait and
 * landscape input widgets are built lazily and share the keyboard listener and transfer click.
 * checkCommit validates the widget's callback rate, trigger price and count. getParam turns the
 * same widget values into request fields. confirmDialogBean shows them as label/value rows. The
 * help overrides return false and zero resource ids, and clickQuery opens a help page in a web
 * activity.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import android.view.ViewGroup
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog.TokenConfirmBean
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.spot.widget.tradetype.SpotPortraitTrackWidgetView
import com.velbetix.trade.spot.widget.tradetype.landv2.SpotLandTrackWidgetViewV2

/**
 * Passes the localized track-order string and the given request model up to
 * SpotTradeOperationModel.
 */
class SpotTrackingModel constructor(context: Context, tradeRequst: BaseRequestModel<*, *>) :
    SpotTradeOperationModel(context, context.getString(R.string.btr_track_order), tradeRequst) {

    init {
        // Set at construction and paired with the clickQuery override below.
        isShowQuery = true
    }

    /**
     * Built on the first read of mOperationVerticalView, so each orientation's widget exists only
     * once it is requested.
     */
    private val operationVerticalView: SpotBaseStrategy by lazy {
        val orderView = SpotPortraitTrackWidgetView(context)
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full width, height
        // fitted to content.
        orderView.layoutParams = ViewGroup.LayoutParams(-1, -2)
        orderView.setsKeyboardShowListener(mKeyboardShowListener)
        orderView.setTransferrClick(transferClick)
        orderView
    }

    private val operationLandView: SpotBaseStrategy by lazy {
        val orderView = SpotLandTrackWidgetViewV2(context)
        orderView.layoutParams = ViewGroup.LayoutParams(-1, -2)
        orderView.setsKeyboardShowListener(mKeyboardShowListener)
        orderView.setTransferrClick(transferClick)
        orderView
    }

    override val order_type = PendType.order_type_trailing

    override fun isNotShowHelpSeeMore(): Boolean {
        return false
    }

    override fun isShowHelpExampleTitle(): Boolean {
        return false
    }

    override fun getHelpTextRes1(): Int = 0

    override fun getHelpImgRes(): Int = 0

    override fun getHelpTextRes2(): Int = 0

    override val mOperationVerticalView: SpotBaseStrategy
        get() = operationVerticalView

    override val mOperationLandView: SpotBaseStrategy
        get() = operationLandView

    override fun getParam(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): HashMap<String, Any> {
        val tempCount = baseStrategyView.getCount()
        // Extends the base map. Keys written below replace any value the base put under the same
        // name.
        val map = super.getParam(presenter, baseStrategyView)
        map["pay_bix"] = SharedUserUtils.isPayBix(baseStrategyView.getContext())
        map["trigger"] = baseStrategyView.getTriggerPrice()
        map["trailing_value"] = baseStrategyView.getTrailingValue()
        // price and money are always "0" for this order type. The order's values travel in
        // trigger, trailing_value and amount.
        map["price"] = "0"
        map["amount"] = tempCount
        map["money"] = "0"
        return map
    }

    override fun confirmDialogBean(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): List<TokenConfirmBean> {
        // Rows appear in insertion order: callback rate, trigger price, then either the buy amount
        // or the sell quantity.
        val resultMap: MutableList<TokenConfirmBean> = ArrayList()
        resultMap.add(
            TokenConfirmBean(
                "${context.getString(R.string.btr_the_callback_rate)}",
                "${baseStrategyView.getTrailingValue()}%"
            )
        )
        // getAssetManager() is forced with !!, so a null asset manager throws here instead of
        // producing a row.
        resultMap.add(
            TokenConfirmBean(
                "${context.getString(R.string.btr_trigger_price)}",
                "${baseStrategyView.getTriggerPrice()} ${baseStrategyView.getAssetManager()!!.getCurrency()}"
            )
        )

        // The side is read from the presenter's trade-type flag. A buy count is labelled with the
        // currency, e.g. count 100 and currency X shows "100 X".
        if (presenter.mTradeType.getFlag() == TradeEnumType.TradeType.BUY.flag) {
            resultMap.add(
                TokenConfirmBean(
                    "${context.getString(R.string.btr_purchases)}",
                    "${baseStrategyView.getCount()} ${baseStrategyView.getAssetManager()!!.getCurrency()}"
                )
            )
        } else {
            // A sell count is labelled with the aliased symbol from AliasManager rather than the
            // raw symbol.
            val coinSymbol = AliasManager.getAliasSymbol(baseStrategyView.getAssetManager()!!.getSymbol())
            resultMap.add(
                TokenConfirmBean(
                    "${context.getString(R.string.btr_the_sell_quantity)}",
                    "${baseStrategyView.getCount()} $coinSymbol"
                )
            )
        }
        return resultMap
    }

    override fun clickQuery() {
        // The help page's language segment comes from LanguageUtils.getLangForZendesk, and the
        // title is the track-order string.
        Router.getAccountService()
            .startWebActivity(
                context,
                String.format(
                    "https://help.example/hc/%s/articles/7896697015183",
                    LanguageUtils.getLangForZendesk()
                ),
                context.getString(R.string.btr_track_order),
                true
            )
    }

    override fun checkCommit(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): Boolean {
        // Checks stop at the first failure and return false. A true result from checkParms counts
        // as a failure. checkParms is given the message resource for its field.
        val tempCount = baseStrategyView.getCount()
        //移动止盈 回调率
        if (TradeUtils.checkParms(context, baseStrategyView.getTrailingValue(), R.string.btr_err_null_track_callback)) {
            return false
        }

        // The rate is parsed with getBigDecimalSafe and compared as a float: "5" passes, while
        // "5.01" is rejected with a toast.
        if (BigDecimalUtils.getBigDecimalSafe(baseStrategyView.getTrailingValue()).toFloat() > 5f) {
            ToastUtils.showShort(context, context.getString(R.string.btr_err_track_callback))
            return false
        }

        //触发价
        if (TradeUtils.checkParms(context, baseStrategyView.getTriggerPrice(), R.string.btr_input_trigger_price)) {
            return false
        }

        // Unlike confirmDialogBean, the side here comes from the widget's own trade type, and only
        // the empty-count message differs between buy and sell.
        if (baseStrategyView.getTradeType() == TradeEnumType.TradeType.BUY) {
            //买入
            if (TradeUtils.checkParms(context, tempCount, R.string.toast_please_put_coin)) {
                return false
            }
        } else {
            //卖出
            if (TradeUtils.checkParms(context, tempCount, R.string.btr_amount_0_notice)) {
                return false
            }
        }
        return true
    }
}
