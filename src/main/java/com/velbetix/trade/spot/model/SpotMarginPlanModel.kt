/*
 * Submits margin plan orders. It reuses the plan-order checks from SpotPlanModel, may pause
 * submission behind a reminder dialog about automatic borrowing, and builds its own request map.
 * checkCommit returns true only when the parent checks pass and the stored preference turns the
 * reminder off. When the reminder is shown, its confirm callback sends mParam itself. The request
 * map is built from scratch rather than extending the parent's, and reads the auto-borrow
 * preference again at build time.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.trade.R
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.widget.dialog.MarginPlanAlertDialog

open class SpotMarginPlanModel(
    context: Context,
    tradeRequst: BaseRequestModel<*, *>
) : SpotPlanModel(context, tradeRequst) {

    /**
     * Created once on first use and then reused; the callback refers back to this property, which
     * is already initialized by the time a click runs.
     */
    private val priceAlertDialog: MarginPlanAlertDialog by lazy {
        MarginPlanAlertDialog(context).apply {
            setDialogCallBack {
                priceAlertDialog.dismissDialog()
                mProgressDialog?.show()
                mTradeRequst.request(mParam, mNetCallback)
            }
        }
    }

    private fun showDialog() : Boolean {
        return SharedUserUtils.isShowMarginPlanAlert(context)
    }

    override fun checkCommit(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): Boolean {
        val result = super.checkCommit(presenter, baseStrategyView)
        //判断是否自动借币
        if (!result) {
            return result
        }
        // The message text follows the current auto-borrow setting, the same setting getParam
        // sends as auto_borrow.
        if (showDialog()) {
            val content =
                if (SharedUserUtils.isMarginAutoBorrow(context))
                    context.getString(R.string.btr_margin_plan_autoborrow)
                else
                    context.getString(R.string.btr_margin_plan_noborrow)
            priceAlertDialog.setTxtContent(content)
            priceAlertDialog.showDialog()
            return false
        }
        return true
    }

    override val order_type: Int
        get() = 7

    override fun getParam(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): HashMap<String, Any> {
        val price = baseStrategyView.getPrice()
        val count = baseStrategyView.getCount()
        val param = HashMap<String, Any>()
        param["account_type"] = presenter.accountType.flag
        // The pair is symbol and currency joined by an underscore; for example, BTC and USDT give
        // BTC_USDT.
        param["pair"] = String.format(
            "%s_%s",
            baseStrategyView.assetManager!!.symbol,
            baseStrategyView.assetManager!!.currency
        )
        param["order_side"] = presenter.mTradeType.flag
        param["order_type"] = order_type
        param["trigger"] = baseStrategyView.getTriggerPrice()
        param["price"] = price
        param["amount"] = count

        val isAutoBorrow = SharedUserUtils.isMarginAutoBorrow(baseStrategyView.context)
        // Sent as 1 or 0 rather than as a boolean.
        param["auto_borrow"] = if (isAutoBorrow) 1 else 0

        return param
    }
}
