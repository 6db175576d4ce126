/*
 * Binds one filled spot order to a history row and, when the row is tapped, loads that fill's
 * detail and opens the order details screen. The adapter routes only ItemsBean rows here through
 * isForViewType, and convert then sets the texts, colors and two click handlers. A row tap shows a
 * progress dialog, fetches the fill from the server, and passes the order to
 * SpotOrderDetailsActivity with its fills cut down to that one fill. The dialog and the request
 * subscription are linked, so closing either one ends both.
 */
package com.velbetix.trade.transaction.pending

import android.content.Context
import android.view.View

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.OrderHistoryListBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.bean.SpotFillsDetailBean
import com.velbetix.trade.transaction.pendhistory.SpotOrderDetailsActivity
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.LinkedHashMap

import org.apache.commons.lang.time.DateFormatUtils

/**
 * mContext supplies the string resources and the progress dialog, and is used to start the trade
 * and detail screens.
 */
class SpotTradingHistoryDelegate(var mContext: Context) :
    ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.fragment_order_history_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean
    }

    override fun convert(holder: ViewHolder, any: Any, position: Int) {
        // Any item that is not an ItemsBean is left unbound instead of being cast.
        if (any !is OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean) {
            return
        }
        val bean = any
        // The alias is applied to the coin in the pair title and in the amount suffix, while the
        // amount column title further down keeps the raw coin_symbol.
        val coinSymbol = AliasManager.getAliasSymbol(bean.coin_symbol)
        holder.setText(R.id.order_history_pair_tv, coinSymbol + "/" + bean.currency_symbol)
        holder.setOnClickListener(R.id.order_history_pair_tv) {
            TradeUtils.toTrade(mContext, TradeEnumType.AccountType.TOKEN, bean.kPair, true)
        }
        holder.setText(
            R.id.order_history_time,
            DateFormatUtils.format(bean.updatedAt, "yyyy-MM-dd HH:mm:ss")
        )
        // Each column title carries its unit in brackets: price and money use the quote currency,
        // and amount uses the coin.
        holder.setText(
            R.id.tv_order_history_price_title,
            mContext.getString(R.string.btr_deal_avg_price) + "(" + bean.currency_symbol + ")"
        )
        holder.setText(
            R.id.order_history_deal_amount_tv_title,
            mContext.getString(R.string.btr_deal_money) + "(" + bean.currency_symbol + ")"
        )
        holder.setText(
            R.id.order_history_amount_tv_title,
            mContext.getString(R.string.btr_deal_amount) + "(" + bean.coin_symbol + ")"
        )
        holder.setText(R.id.btr_deal_avg_price, bean.price)
        holder.setText(
            R.id.order_history_fee_title,
            mContext.getString(R.string.btr_fee) + "(" + AliasManager.getAliasSymbol(bean.feeUnit) + ")"
        )
        holder.setText(R.id.order_history_fee, bean.feeValue)
        holder.setText(R.id.order_history_deal_amount_tv, bean.money)
        // Side 1 is a buy and 2 is a sell; each sets the label, the rise or fall color and the
        // amount text, and any other code sets none of these.
        if (bean.order_side == 1) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_buy))
            holder.setTextColor(R.id.pending_type_tv, KResManager.getTcRiseColor())
            val view = holder.getView<View>(R.id.pending_type_tv)
            KResManager.setBackgroundAlphaRiseColor(view)
            holder.setText(R.id.order_history_amount_tv, bean.amount + " " + coinSymbol)
        } else if (bean.order_side == 2) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_sell))
            holder.setTextColor(R.id.pending_type_tv, KResManager.getTcFallColor())
            val view = holder.getView<View>(R.id.pending_type_tv)
            KResManager.setBackgroundAlphaFallColor(view)
            holder.setText(R.id.order_history_amount_tv, bean.amount + " " + coinSymbol)
        }
        holder.itemView.setOnClickListener {
            val loadingDialog = ProgressDialog(mContext)
            loadingDialog.show()
            // LinkedHashMap keeps parameters in insertion order; the request sends only fill_id,
            // which is taken from lastUpdateId.
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["fill_id"] = bean.lastUpdateId
            val result = RxHttpV3.v1Get(
                "fills/detail",
                params,
                SpotFillsDetailBean::class.java,
                null
            )
            // Responses rejected by ErrorUtils.filterError are dropped before the success handler;
            // accepted ones are unwrapped to their result, and doFinally closes the dialog on
            // success, error or dispose.
            val disposable = result.filter { any: BaseErrorBeanV3 -> ErrorUtils.filterError(any) }
                .map { t: BaseModelBeanV3<SpotFillsDetailBean> -> t.result }
                .doFinally { loadingDialog.dismiss() }
                .subscribe(
                    { bean: SpotFillsDetailBean ->
                        // Show only the selected fill in the order details
                        bean.order!!.fills!!.clear()
                        bean.order!!.fills!!.add(
                            bean.fill!!
                        )
                        SpotOrderDetailsActivity.start(mContext, bean.order!!)
                    }, { throwable: Throwable? -> ErrorUtils.onFailureWithToast(throwable) })
            // Dismissing the dialog, by the user or through doFinally, disposes the request, so
            // backing out of the dialog cancels a load still in flight.
            loadingDialog.setOnDismissListener { dialog -> disposable.dispose() }
        }
    }
}
