/*
 * Binds one wallet coin row with its icon, alias, full name, balance, USD value converted into the
 * user's currency, and share ratio. The stored money-visibility flag decides whether the last
 * three are shown or masked. Tapping the row opens the operations dialog for that coin's symbol.
 */
package com.velbetix.fund.assets.wallet

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.velbetix.fund.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.model.MainCoinListBean.Coin
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.UrlUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 我的钱包列表 item
 */
class WalletAssetsDelegate : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_wallet_assets
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is Coin
    }

    override fun convert(holder: ViewHolder, `object`: Any?, position: Int) {
        if (`object` !is Coin) {
            return
        }
        val context = holder.convertView.context
        val currencyName = CurrencyUtils.getName()
        // Despite its name, a true value here means amounts are shown and false means they are
        // masked, as the branches below show.
        val isHide = SharedStatusUtils.getMoneyHideStatus(context)
        // The placeholder drawable fills the image view while the icon loads, so a recycled row
        // does not briefly keep another coin's icon.
        Glide.with(context).load(UrlUtils.getSymbolIconUrl(`object`.symbol))
            .placeholder(AppCompatResources.getDrawable(context, R.drawable.vector_token_placeholder))
            .into(holder.getView<ImageView>(R.id.iv_coin))

        holder.setText(R.id.tv_coin_name, AliasManager.getAliasSymbol(`object`.symbol))
        holder.setText(R.id.tv_coin_full_name, `object`.name)

        if (isHide) {
            holder.setText(R.id.tv_amount, DataUtils.formatThousand(`object`.totalBalance))
            // usdValue is converted to the selected currency and formatted to two decimals with
            // thousands separators. It is then placed with the currency name into the view's
            // format string.
            holder.getView<SuperTextView>(R.id.tv_rmb_money)
                .setStringFormatText(
                    DataUtils.formatThousand(
                        CurrencyUtils.getRateMoneyFromUSDT(`object`.usdValue),
                        2,
                        false
                    ),
                    currencyName
                )
            holder.setText(R.id.tv_ratio, `object`.ratio)
        } else {
            holder.setText(R.id.tv_amount, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.tv_rmb_money, "≈" + ValueConstant.HIDE_MONEY_VALUE + " " + currencyName)
            holder.setText(R.id.tv_ratio, ValueConstant.HIDE_MONEY_VALUE)
        }
        // The listener is reset on every bind so it captures this row's coin; a null symbol throws
        // when the row is tapped, not when it is bound.
        holder.convertView.setOnClickListener {
            val ctx = holder.convertView.context
            WalletAssetsOperateDialog(ctx, `object`.symbol!!).show()
        }
    }
}
