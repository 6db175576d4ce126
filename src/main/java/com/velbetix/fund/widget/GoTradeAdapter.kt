/*
 * Shows the trading pairs of one coin as rows, each with a divider line below it except the last.
 * Tapping a row saves that pair as the selected pair, opens the token trade screen for it and
 * finishes the hosting activity. Each row's tag carries the pair string that onClick reads back.
 */
package com.velbetix.fund.widget

import android.app.Activity
import android.content.Context
import android.view.View
import com.velbetix.fund.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.TradeUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class GoTradeAdapter(context: Context, list: List<CoinModel>) : CommonAdapter<CoinModel>(context, R.layout.bmf_item_go_trade, list), View.OnClickListener {


    override fun convert(holder: ViewHolder?, t: CoinModel?, position: Int) {
        if (holder == null) return

        if (t == null) return

        var coinSymbol = t.coin_symbol
        // Only the label uses the alias; the tag below keeps the raw coin_symbol, so the trade
        // screen gets the pair without the alias.
        coinSymbol= AliasManager.getAliasSymbol(coinSymbol)

        holder.setText(R.id.tv_item_go_trade_pair, coinSymbol + "/" + t.currency_symbol)

        // Hides the divider on the last row.
        holder.setVisible(R.id.v_item_go_trade_line, position != datas.size - 1)

        holder.itemView.tag = t.coin_symbol + "/" + t.currency_symbol

        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val symbolStr = v.tag
        // Ignores views whose tag is not a String.
        if (symbolStr == null || symbolStr !is String) return

        SharedStatusUtils.setPairSelect(mContext, symbolStr)

        TradeUtils.toTrade(mContext, TradeEnumType.AccountType.TOKEN, symbolStr, true)

        // Finishes the host only when the context is an Activity.
        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
    }

}
