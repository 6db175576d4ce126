/*
 * Binds one coin's collateral row in a multi-type recycler list. The delegate claims only Coin
 * items, and convert fills the icon, symbol alias, full name and balance fields from that coin.
 * The fiat value is converted through CurrencyUtils and labelled with the current currency name.
 */
package com.velbetix.trade.collateral

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.model.MainCoinListBean.Coin
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.trade.R
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class CoinCollateralItemDelegate : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.btr_item_coin_collateral
    }

    /**
     * Only Coin items get this layout; any other item, null included, is left for other delegates.
     */
    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is Coin
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        // Guards the smart cast, so a non-Coin bean leaves the row unchanged.
        if (bean !is Coin) return
        val context = holder.convertView.context
        val currency = CurrencyUtils.getName()
        val vIcon = holder.getView<ImageView>(R.id.iv_coin)
        // The placeholder drawable shows until the symbol's icon has loaded.
        Glide.with(context)
            .load(UrlUtils.getSymbolIconUrl(bean.symbol))
            .placeholder(AppCompatResources.getDrawable(context, R.drawable.vector_token_placeholder))
            .into(vIcon)
        holder.setText(R.id.tv_coin_name, AliasManager.getAliasSymbol(bean.symbol))
        holder.setText(R.id.tv_coin_full_name, bean.name)
        holder.setText(R.id.tv_amount, DataUtils.formatThousand(bean.totalBalance))
        // cnyValue must be non-null here. The rate-converted amount is thousand-formatted and
        // passed with the currency name as format text.
        holder.getView<SuperTextView>(R.id.tv_rmb_money).setStringFormatText(
            DataUtils.formatThousand(
                CurrencyUtils.getRateMoney(
                    bean.cnyValue!!,
                    null
                ), 4, false
            ), currency
        )
        holder.setText(R.id.tv_available, DataUtils.formatThousand(bean.withdrawable))
        holder.setText(R.id.tv_frozen, DataUtils.formatThousand(bean.freeze))
    }
}
