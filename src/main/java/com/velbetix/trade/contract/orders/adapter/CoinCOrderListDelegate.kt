/*
 * Binds one row of a coin-margined contract order history list from a
 * CoinContractOrderHistoryBean. convert truncates prices to the pair's price precision, formats
 * the time, amount, fee and profit, and builds column labels from the quote part of the pair
 * string. It then hands the action cell to contractType, which picks label and colour from
 * log_type and side. contractType may hide the profit view that convert has just made visible, so
 * these two steps must run in that order. isForViewType makes the adapter send only that bean type
 * here.
 */
package com.velbetix.trade.contract.orders.adapter

import android.content.Context
import android.text.TextUtils
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.manager.CoinContractDigitManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.orders.bean.CoinContractOrderHistoryBean
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal

/**
 * mContext supplies the label, reduce and liquidation strings, while the open and close labels
 * come from BaseApplication.
 */
class CoinCOrderListDelegate(val mContext: Context) : ItemViewDelegate<Any> {

    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        (data as? CoinContractOrderHistoryBean)?.let {
            val mgr = CoinContractDigitManager.getInstance()
            val priceDigit = mgr.getPriceDigit(it.pair)
            val digit = CoinContractDigitManager.getInstance()
                .getVolDigit(it.pair)
            // ROUND_DOWN truncates rather than rounds. For example, "123.4567" with priceDigit 2
            // gives 123.45. The BigDecimal constructor throws NumberFormatException on a
            // non-numeric price string.
            val opPrice = BigDecimal(it.price_open).setScale(priceDigit,BigDecimal.ROUND_DOWN)
            // Both prices use the same truncation. Only the deal average is then passed through
            // NumberFormatUtils.clearZero; the open price is shown as plain text at full scale.
            val deal_avg_price = BigDecimal(it.price_log).setScale(priceDigit,BigDecimal.ROUND_DOWN)
            holder?.setText(R.id.order_history_open_price, opPrice.toPlainString())
            holder?.setText(R.id.btr_deal_avg_price, NumberFormatUtils.clearZero(deal_avg_price.toPlainString()))
            holder?.setText(R.id.order_history_pair_tv, it.showPair)
            val time = it.updatedAt
            // With an empty time, the time text is cleared so a recycled row shows nothing.
            if (!TextUtils.isEmpty(time)) {
                // A value containing ":" is treated as a formatted date string. Any other value
                // must parse as a Long timestamp, or toLong throws.
                if (time.contains(":")) {//日期字符串
                    holder?.setText(R.id.order_history_time, DateUtils.formatDateAndTime(time, "yyyy-MM-dd HH:mm:ss"))
                } else {//时间戳
                    holder?.setText(R.id.order_history_time, DateUtils.formatLong(time.toLong(), "yyyy-MM-dd HH:mm:ss"))
                }
            } else {
                holder?.setText(R.id.order_history_time, "")
            }
            // The amount is derived from hold_coin_dx and price_log using the volume digit, not
            // the price digit.
            holder?.setText(R.id.order_history_amount_tv, BaseCoinContractUtils.getContractValue(it.hold_coin_dx, it.price_log, digit))
            val feeDigit = DigitUtils.digitByCoin(it.coin_symbol)
            holder?.setText(R.id.order_history_service_tv, getFee(it.feeValue, feeDigit))
            // The profit view is made visible on every bind because rows are recycled.
            // contractType hides it again for type 1.
            holder?.setVisible(R.id.order_history_profit, true)
            // toInt throws NumberFormatException if log_type or side is not numeric.
            contractType(holder, R.id.order_history_type, it.log_type.toInt(), it.side.toInt())
            // Every "5" and "4" anywhere in the pair is removed before splitting on "_". For
            // example, "btc_usd5" becomes ["btc", "usd"]. The pair needs at least one "_", or
            // pair[1] throws.
            val pair = it.pair.replace("5", "").replace("4", "").split("_".toRegex()).dropLastWhile { it.isEmpty() }
            val unit = BcContractUnit.getUnit(pair[0], pair[1])
            // Each label appends a value in parentheses: the quote part, e.g. "(usd)", or the unit
            // for the deal amount.
            holder?.setText(R.id.lab_pending_price, mContext.getString(R.string.btr_open_position_avg_price) + "(" + pair[1] + ")") //开仓均价
            holder?.setText(R.id.lab_deal_price, mContext.getString(R.string.btr_deal_avg_price) + "(" + pair[1] + ")") //成交均价
            holder?.setText(R.id.lab_deal_contract, mContext.getString(R.string.btr_deal_amount) + "(" + unit + ")") //成交量
            val alias = AliasManager.getAliasSymbol(it.coin_symbol)
            holder?.setText(R.id.lab_order_history_service_tv, mContext.getString(R.string.btr_fee) + "(" + alias + ")") //手续费

            // Profit uses the volume digit and the flag false, while the fee uses true.
            val profit = DataUtils.formatThousandNoZero(it.profit, digit,false)
            holder?.setText(R.id.order_history_profit, "$profit $alias")
            // The colour is chosen by searching for "-" in the formatted text. Zero and positive
            // values both get the rise colour.
            holder?.setTextColor(R.id.order_history_profit, if (profit.contains("-")) KResManager.tcFallColor else KResManager.tcRiseColor)
        }
    }

    /**
     * type 1 opens, 2 closes, 3 reduces, 4 is forced liquidation, and 5 is ADL. side 1 is the long
     * side. Closing a long is shown in the fall colour, the reverse of opening one. Any other type
     * leaves the cell as a previous binding set it.
     */
    private fun contractType(holder: ViewHolder?, tv_id: Int, type: Int, side: Int) {
        when (type) {
            1 -> {
                holder!!.setVisible(R.id.order_history_profit, false)
                if (side == 1) {
                    holder.setTextColor(tv_id, KResManager.tcRiseColor)
                    holder.setText(tv_id, BaseApplication.getInstance().getString(R.string.btr_open_long2)) //开多
                } else {
                    holder.setTextColor(tv_id, KResManager.tcFallColor)
                    holder.setText(tv_id, BaseApplication.getInstance().getString(R.string.btr_open_short2)) //开空
                }
            }
            2 -> {
                if (side == 1) {
                    holder!!.setTextColor(tv_id, KResManager.tcFallColor)
                    holder.setText(tv_id, BaseApplication.getInstance().getString(R.string.btr_close_long2)) //平多
                } else {
                    holder!!.setTextColor(tv_id, KResManager.tcRiseColor)
                    holder.setText(tv_id, BaseApplication.getInstance().getString(R.string.btr_close_short2)) //平空
                }
            }
            3 -> {
                holder!!.setText(tv_id, mContext.getString(R.string.btr_reduced_positions))
                holder.setTextColor(tv_id, KResManager.tcFallColor)
            }
            // The liquidation label embeds the close-long or close-short name chosen by side.
            4 -> {
                val side_name: String
                if (side == 1) {
                    side_name = BaseApplication.getInstance().getString(R.string.btr_close_long2) //平多
                } else {
                    side_name = BaseApplication.getInstance().getString(R.string.btr_close_short2) //平空
                }
                holder!!.setText(tv_id, mContext.getString(R.string.btr_forced_liquidation) + "(" + side_name + ")")
                holder.setTextColor(tv_id, KResManager.tcFallColor)
            }
            5 -> {//系统自动减仓
                holder!!.setText(tv_id, "ADL")
                holder.setTextColor(tv_id, KResManager.tcFallColor)
            }
        }
    }

    /**
     * Returns "0" for null or empty input. Otherwise the sign is flipped for display: "-0.5"
     * becomes "+0.5" and "0.5" becomes "-0.5", after formatting to the coin's digit.
     */
    private fun getFee(fee: String?, digit: Int): String{
        if (TextUtils.isEmpty(fee)){
            return "0"
        }
        val fee_is = DataUtils.formatThousandNoZero(fee,digit,true)
        return if (fee_is.contains("-")){
            // replace swaps every "-" in the formatted string, not only a leading one.
            fee_is.replace("-","+")
        }else{
            "-$fee_is"
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_contract_order_history_list
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is CoinContractOrderHistoryBean
    }
}
