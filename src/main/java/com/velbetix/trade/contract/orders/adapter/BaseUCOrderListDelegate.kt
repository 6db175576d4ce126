/*
 * Binds one row of a contract order history list inside a multi-type RecyclerView adapter: the
 * adapter uses isForViewType to pick this delegate, inflates the layout from getItemViewLayoutId,
 * and calls convert to fill the row. convert truncates prices to the pair's precision, chooses
 * rise or fall colours by side and by profit sign, builds coin labels from the pair string and
 * sets click listeners. Tapping the row fetches the fill detail over HTTP behind a progress dialog
 * and then opens the order details screen. contractType turns a numeric type and side into a
 * coloured label for a given text view.
 */
package com.velbetix.trade.contract.orders.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.orders.bean.CoinContractOrderHistoryBean
import com.velbetix.trade.contract.orders.bean.ContractFillsDetailBean
import com.velbetix.trade.contract.orders.details.OrderFeeDetailsDialog
import com.velbetix.trade.contract.orders.details.UContractOrderDetailsActivity
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal

/**
 * The one instance binds every matching row, so it keeps no per-row fields; the context serves
 * string lookups, dialogs and navigation.
 */
class BaseUCOrderListDelegate(val mContext: Context) : ItemViewDelegate<Any> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_contract_order_history_list
    }

    /**
     * Only CoinContractOrderHistoryBean items are claimed, so other item types go to other
     * delegates; convert checks again because the adapter passes Any.
     */
    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is CoinContractOrderHistoryBean
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        if (data !is CoinContractOrderHistoryBean)
            return
        holder.apply {
            val priceDigit = PairsInfoManager.getInstance().getPriceDigit(data.pair)
            val amountDigit = PairsInfoManager.getInstance().getAmountDigit(data.pair)
            // Both prices are truncated, not rounded, to the pair's price digits; with priceDigit
            // 2, "123.459" becomes 123.45. The BigDecimal constructor throws NumberFormatException
            // on a non-numeric string.
            val priceOpen = BigDecimal(data.price_open).setScale(priceDigit, BigDecimal.ROUND_DOWN)
            val priceLog = BigDecimal(data.price_log).setScale(priceDigit, BigDecimal.ROUND_DOWN)
            setText(R.id.order_history_open_price, priceOpen.toPlainString())
            //成交均价
            setText(R.id.btr_deal_avg_price, NumberFormatUtils.clearZero(priceLog.toPlainString()))
            // Tapping the pair label opens the trade screen for kPair under the contract account
            // type, apart from the whole-row click set at the end.
            setText(R.id.order_history_pair_tv, data.showPair).setOnClickListener(
                R.id.order_history_pair_tv
            ) {
                TradeUtils.toTrade(mContext, TradeEnumType.AccountType.CONTRACT, data.kPair, true)
            }
            // updatedAt is read either as a formatted date-time string, when it contains a colon,
            // or as a numeric timestamp string that toLong parses; a value with no colon and no
            // digits makes toLong throw. An empty value clears the view so a recycled row shows no
            // stale time.
            val createTaskTime = data.updatedAt

            if (!TextUtils.isEmpty(createTaskTime)) {
                val time: String?
                if (createTaskTime.contains(":")) {
                    time = DateUtils.formatDateAndTime(
                        createTaskTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                } else {
                    time = DateUtils.formatLong(
                        createTaskTime.toLong(),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }
                setText(R.id.order_history_time, time)
            } else {
                setText(R.id.order_history_time, "")
            }

            //成交张数
            setText(
                R.id.order_history_amount_tv,
                UContractUnit.getContractValue(data.hold_coin_dx, data.price_log, amountDigit)
            )
            //服务费
            val priceDigitByUSDT = DigitUtils.digitByCoin("USDT")
            // Fee digits come from the USDT coin setting, matching the USDT alias used in the fee
            // label below.
            setText(R.id.order_history_service_tv, getFee(data.feeValue, priceDigitByUSDT))

            // Visibility and colours are set on every bind because row views are reused between
            // items.
            setVisible(R.id.order_history_profit, true)
            // Both branches set text, colour and background, so a row that switches between buy
            // and sell keeps none of the other side's styling.
            if (data.isBuy) {
                setText(R.id.order_history_type, mContext!!.getString(R.string.btr_buy)).setTextColor(
                    R.id.order_history_type,
                    KResManager.tcRiseColor
                )
                KResManager.setBackgroundAlphaRiseColor(holder.getView(R.id.order_history_type))
            } else {
                setText(R.id.order_history_type, mContext!!.getString(R.string.btr_sell))
                    .setTextColor(R.id.order_history_type, KResManager.tcFallColor)
                KResManager.setBackgroundAlphaFallColor(holder.getView(R.id.order_history_type))
            }
            // Every '5' and '4' character is removed from the pair before it is split on '_';
            // "btc_usdt" gives [btc, usdt]. At least two parts are needed, since a pair without
            // '_' makes strArrayNew[1] throw IndexOutOfBoundsException.
            val pairNew = data.pair.replace("5", "")
                .replace("4", "")
            // trailing empty parts are dropped
            val strArrayNew = pairNew.split("_".toRegex()).dropLastWhile { it.isEmpty() }
            // Base and quote give the unit for the traded-amount header, while the quote coin
            // alone labels both price headers.
            val unit = UContractUnit.getUnit(strArrayNew[0], strArrayNew[1])

            val quote_coin = strArrayNew[1]
            setText(
                R.id.lab_pending_price,
                mContext!!.getString(R.string.btr_open_position_avg_price) + "(" + quote_coin + ")"
            )
            setText(
                R.id.lab_deal_price,
                mContext!!.getString(R.string.btr_deal_avg_price) + "(" + quote_coin + ")"
            )
            //"成交数(contract)"
            setText(
                R.id.lab_deal_contract,
                mContext!!.getString(R.string.btr_deal_amount) + "(" + unit + ")"
            )
            //服务费
            setText(
                R.id.lab_order_history_service_tv,
                mContext!!.getString(R.string.btr_fee_value) + "(" + AliasManager.getAliasSymbol("USDT") + ")"
            )
            // Tapping the fee label opens a dialog built from data.fees.
            setOnClickListener(R.id.lab_order_history_service_tv) {
                OrderFeeDetailsDialog.show(mContext, data.fees)
            }
            //盈亏
            val profit =
                DataUtils.formatThousandNoZero(data.profit, 4, false)
            // The colour below comes from searching the formatted profit text for a minus sign, so
            // "-12.5" shows the fall colour and zero or positive values the rise colour.
            setText(
                R.id.order_history_profit,
                profit.toString() + " " + AliasManager.getAliasSymbol(data.currency_symbol)
            )
            //盈亏颜色
            setTextColor(
                R.id.order_history_profit,
                if (profit.contains("-")) KResManager.tcFallColor else KResManager.tcRiseColor
            )

            // Each bind replaces the row listener. A click requests fills/detail with fill_id set
            // to lastUpdateId; filter drops responses that ErrorUtils rejects and map unwraps
            // result.
            holder.itemView.setOnClickListener {
                val requestValue = LinkedHashMap<String, Any?>().apply {
                    put("fill_id", data.lastUpdateId)
                }
                // Dialog and request are tied both ways: doFinally dismisses the dialog when the
                // request ends, and any dismissal, including by the user, disposes the
                // subscription so no details screen opens after cancelling.
                var dialog = ProgressDialog(mContext)
                dialog.show()
                val disposable = RxHttpV3
                    .v1Get(
                        "fills/detail",
                        requestValue,
                        ContractFillsDetailBean::class.java, null
                    )
                    .filter { ErrorUtils.filterError(it) }
                    .map { it.result }
                    .doFinally {
                        dialog.dismiss()
                    }
                    .subscribe(
                        { it ->
                            it.order!!.fills!!.clear()
                            it.order!!.fills!!.add(it.fill!!)
                            UContractOrderDetailsActivity.start(mContext, it.order!!)
                        },
                        {
                            ErrorUtils.onFailureWithToast(it)
                        }
                    )
                dialog.setOnDismissListener {
                    disposable.dispose()
                }
            }


        }


    }


    /**
     * 合约类型 1:开仓 2:正常平仓 3:减仓 4:强平 5:ADL
     *
     * @param type
     */
    private fun contractType(holder: ViewHolder, tv_id: Int, type: Int, side: Int) {
        // Type 1 hides the profit view; side 1 means the long label, any other side the short one.
        // Types 3 and 5 ignore side, and a type outside 1 to 5 leaves the view unchanged.
        when (type) {
            1 -> {
                holder.setVisible(R.id.order_history_profit, false)
                val log =
                    if (side == 1) BaseApplication.getInstance()
                        .getString(R.string.btr_open_long2) else BaseApplication.getInstance()
                        .getString(R.string.btr_open_short2)
                if (side == 1) {
                    holder.setTextColor(tv_id, KResManager.tcRiseColor)
                } else holder.setTextColor(tv_id, KResManager.tcFallColor)
                holder.setText(tv_id, log)
            }
            // Closing reverses the type 1 colours: side 1 gets the fall colour and the other side
            // the rise colour.
            2 -> {
                val log =
                    if (side == 1) {
                        holder.setTextColor(tv_id, KResManager.tcFallColor)
                        BaseApplication.getInstance().getString(R.string.btr_close_long2)
                    } else {
                        holder.setTextColor(tv_id, KResManager.tcRiseColor)
                        BaseApplication.getInstance().getString(R.string.btr_close_short2)
                    }
                holder.setText(tv_id, log)
            }
            3 -> {
                holder.setText(tv_id, mContext!!.getString(R.string.btr_reduced_positions))
                holder.setTextColor(tv_id, KResManager.tcFallColor)
            }
            4 -> {
                val log =
                    if (side == 1) BaseApplication.getInstance()
                        .getString(R.string.btr_close_long2) else BaseApplication.getInstance()
                        .getString(
                            R.string.btr_close_short2
                        )
                // Type 4 wraps the close label in the forced liquidation text, always in the fall
                // colour.
                holder.setText(tv_id, mContext!!.getString(R.string.btr_forced_liquidation) + "(" + log + ")")
                holder.setTextColor(tv_id, KResManager.tcFallColor)
            }
            5 -> {
                holder.setText(tv_id, "ADL")
                holder.setTextColor(tv_id, KResManager.tcFallColor)
            }
        }
    }
    /**
     * The fee string is returned unchanged; digit has no effect on the result.
     */
    private fun getFee(fee: String, digit: Int): String {
        return fee
    }

}
