/*
 * Configures the iceberg pending order for spot trading: the title, the input checks, the order
 * parameters, the confirmation rows and the portrait and landscape input views. The presenter and
 * strategy view passed into each method supply the trade side and the user's inputs: the trade
 * amount, the per-order amount, the pending depth and the trigger price. checkCommit validates
 * those inputs, getParam extends the base request map with them, and confirmDialogBean formats
 * them for the confirmation dialog. Both input views are built lazily on first access and share
 * the keyboard listener and transfer-click callback.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.type.TradeEnumType.TradeType
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog.TokenConfirmBean
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.spot.widget.tradetype.SpotPortraitIceWidgetView
import com.velbetix.trade.spot.widget.tradetype.landv2.SpotLandIceWidgetViewV2
import com.velbetix.trade.widget.StategyRuleUtils
import java.util.ArrayList
import java.util.HashMap

class SpotIceModel(context: Context, tradeRequst: BaseRequestModel<*, *>) :
    SpotTradeOperationModel(context, context.getString(R.string.btr_iceberg_pending), tradeRequst) {
    init {
        // Set on every instance; clickQuery below is this model's handler for the query action.
        isShowQuery = true
    }

    /**
     * The help hooks return zero resource ids and false flags, so this model supplies no help text
     * or image of its own.
     */
    override fun getHelpTextRes1(): Int {
        return 0
    }

    override fun isShowHelpExampleTitle(): Boolean {
        return false
    }

    override fun getHelpImgRes(): Int {
        return 0
    }

    override fun isNotShowHelpSeeMore(): Boolean {
        return false
    }

    override fun getHelpTextRes2(): Int {
        return 0
    }

    /**
     * The event key depends only on the trade side, and accountType is unused; any side that is
     * not the BUY instance gets the sell key.
     */
    override fun umengOnEvent(accountType: AccountType, tradeType: TradeType): String {
        return if (tradeType === TradeType.BUY) {
            "ymtj_bsmr_" + "2342314"
        } else {
            "ymtj_bsmc_" + "23441234"
        }
    }

    /**
     * 检测能否提交
     */
    override fun checkCommit(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): Boolean {
        // iceRule checks the side and the four inputs together and returns an error message, or an
        // empty one when they pass.
        var msg: String
        msg = StategyRuleUtils.iceRule(
            presenter.mTradeType,
            baseStrategyView.getTradeAmount(),
            baseStrategyView.getAvgAmountOnce(),
            baseStrategyView.getPendDeep(),
            baseStrategyView.getTriggerPrice()
        )
        // A non-empty message blocks submission: it is shown as a short toast and false is
        // returned.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(context, msg)
            return false
        }
        return true
    }

    override fun clickQuery() {
        // Opens a help article whose address includes the current language flag, titled with the
        // iceberg-order string.
        Router.getAccountService().startWebActivity(
            context,
            String.format("https://support.example/hc/%s/articles/7896801838735", LanguageUtils.getLanguageFlag()),
            context.getString(R.string.btr_ice_order),
            true
        )
    }

    /**
     * 获取提交下单参数
     */
    override fun getParam(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): HashMap<String, Any> {
        // The base parameters come first, so these four keys replace any entries with the same
        // names.
        val map = super.getParam(presenter, baseStrategyView)
        map["trade_amount"] = baseStrategyView.getTradeAmount()
        map["avg_amount_once"] = baseStrategyView.getAvgAmountOnce()
        map["float_point1"] = baseStrategyView.getPendDeep()
        map["trigger_price"] = baseStrategyView.getTriggerPrice()
        return map
    }

    /**
     * 确认提交下单dialog展示的数据
     */
    override fun confirmDialogBean(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy
    ): List<TokenConfirmBean>? {
        val list = ArrayList<TokenConfirmBean>()
        val totalLabel: String
        val userAssetsBean = baseStrategyView.assetManager
        //买
        if (presenter.mTradeType.flag == TradeType.BUY.flag) {
            totalLabel = context.getString(R.string.btr_total_money)
            list.add(
                TokenConfirmBean(
                    totalLabel,
                    baseStrategyView.getTradeAmount() + " " + userAssetsBean!!.currency
                )
            )
            //单次金额
            val onceLabel = context.getString(R.string.btr_one_time_money)
            list.add(
                TokenConfirmBean(
                    onceLabel,
                    baseStrategyView.getAvgAmountOnce() + " " + userAssetsBean!!.currency
                )
            )
            //挂单深度
            val depthLabel = context.getString(R.string.btr_pending_deep)
            // Depth is shown as a percentage, so a pending depth of "5" displays as "5%".
            list.add(TokenConfirmBean(depthLabel, baseStrategyView.getPendDeep() + "%"))
            //触发价格
            val triggerLabel = context.getString(R.string.btr_highest_buy_price)
            list.add(
                TokenConfirmBean(
                    triggerLabel,
                    baseStrategyView.getTriggerPrice() + " " + userAssetsBean!!.currency
                )
            )
        } else {
            //卖
            val symbolAlias = AliasManager.getAliasSymbol(userAssetsBean!!.symbol)
            totalLabel = context.getString(R.string.btr_total_amount)
            list.add(TokenConfirmBean(totalLabel, baseStrategyView.getTradeAmount() + " " + symbolAlias))
            //单次数量
            val onceLabel = context.getString(R.string.btr_one_time_amount)
            list.add(TokenConfirmBean(onceLabel, baseStrategyView.getAvgAmountOnce() + " " + symbolAlias))
            //挂单深度
            val depthLabel = context.getString(R.string.btr_pending_deep)
            list.add(TokenConfirmBean(depthLabel, baseStrategyView.getPendDeep() + "%"))
            //触发价格
            val triggerLabel = context.getString(R.string.btr_lowest_sell_price)
            // The trigger price on a sell is still a price, so it keeps the currency label like
            // the buy branch.
            list.add(
                TokenConfirmBean(
                    triggerLabel,
                    baseStrategyView.getTriggerPrice() + " " + userAssetsBean!!.currency
                )
            )
        }
        return list
    }

    /**
     * Created on the first read of mOperationVerticalView and reused afterwards, so the listener
     * and click wiring run only once per instance.
     */
    private val mOperationVerticalViewDelegate = lazy {
        val spotIceView = SpotPortraitIceWidgetView(context)
        spotIceView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        spotIceView.setsKeyboardShowListener(mKeyboardShowListener)
        spotIceView.setTransferrClick(transferClick)
        spotIceView
    }

    override val mOperationVerticalView: SpotBaseStrategy
        get() = mOperationVerticalViewDelegate.value

    /**
     * The landscape view is a separate lazily built instance with the same width, wrap-content
     * height and callbacks as the portrait view.
     */
    private val mOperationLandViewDelegate = lazy {
        val spotIceView = SpotLandIceWidgetViewV2(context)
        spotIceView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        spotIceView.setsKeyboardShowListener(mKeyboardShowListener)
        spotIceView.setTransferrClick(transferClick)
        spotIceView
    }

    override val mOperationLandView: SpotBaseStrategy
        get() = mOperationLandViewDelegate.value
}
