/*
 * Draws one collateral-rate row with the coin symbol, its last price, and what one coin converts
 * to in USDT, computed as last price times discount.
 */
package com.velbetix.fund.assets.trade.collateral

import android.annotation.SuppressLint
import android.widget.TextView
import com.velbetix.fund.R
import com.velbetix.fund.bean.CoinCollateralsBean
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DigitUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.RoundingMode

class CoinCollateralRateItemDelegate : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int = R.layout.bmf_item_coin_collateral_rate

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, item: Any?, pos: Int) {
        if (item !is CoinCollateralsBean) {
            return
        }

        holder.getView<TextView>(R.id.tv_coin).text = item.symbol
        holder.getView<TextView>(R.id.tv_current_price_usdt).text = item.last
        // Both strings are parsed, multiplied, truncated down to the USDT digit count and stripped
        // of trailing zeros. For example, last 2.5 and discount 0.8 with four digits give 2.0000,
        // shown as "1 <symbol>=2" followed by the USDT alias.
        holder.getView<TextView>(R.id.tv_convert_rate_to_usdt).text =
            "1 ${item.symbol}=" +
                    BigDecimalUtils.getBigDecimalSafe(item.last)
                        .multiply(BigDecimalUtils.getBigDecimalSafe(item.discount))
                        .setScale(DigitUtils.digitByCoin("USDT"), RoundingMode.DOWN)
                        .stripTrailingZeros()
                        .toPlainString() +
                    " ${AliasManager.getAliasSymbol("USDT")}"

    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is CoinCollateralsBean
    }
}
