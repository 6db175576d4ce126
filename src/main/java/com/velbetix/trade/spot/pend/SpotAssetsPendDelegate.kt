/*
 * Adapter delegate that renders one SpotAssetsPendDelegateBean row with two blocks, one for the
 * coin and one for the currency. Each block shows an icon, an alias name, the available and total
 * balances, a converted value and a ratio. convert stores the holder in mHolder and calls setData,
 * which writes every view through that stored holder. Taps on the coin text or icon pass the view
 * and the symbol tag to the PendingOnClickListener given through setOnClickListener.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.model.ListItemBean
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.trade.R
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class SpotAssetsPendDelegate(private var mContext: Context) : View.OnClickListener,
    ItemViewDelegate<Any> {
    private var onClickListener: PendingOnClickListener? = null
    /**
     * Holds the last holder bound in convert. Calling setData outside convert updates whichever
     * row was bound last.
     */
    private var mHolder: ViewHolder? = null

    override fun getItemViewLayoutId(): Int {
        return R.layout.btr_item_spot_assets_pend
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        // Claims only beans of this type; other items in the same adapter go to other delegates.
        return item is SpotAssetsPendDelegateBean
    }

    override fun convert(
        holder: ViewHolder,
        itemsBean: Any,
        position: Int
    ) {
        val data = itemsBean as SpotAssetsPendDelegateBean
        mHolder = holder
        setData(data)
        // Both clickable views are tagged with the symbol, which onClick passes on.
        holder.setTag(R.id.tv_symbol, data.symbol)
        holder.setTag(R.id.img_coin_icon, data.symbol)
        holder.setOnClickListener(R.id.tv_symbol, this)
        holder.setOnClickListener(R.id.img_coin_icon, this)
    }

    override fun onClick(v: View) {
        // Does nothing when no listener has been set.
        onClickListener?.onClick(v, v.tag)
    }

    fun setData(data: SpotAssetsPendDelegateBean) {
        // If symbol or currency is empty, no view is written for this row.
        if (data.isEmpty()) return
        mHolder?.let { holder ->
            val title = mContext.getString(
                R.string.btr_total_amount_s,
                CurrencyUtils.getName()
            )
            // Both blocks get the same title, built from the current currency name.
            mHolder?.setText(R.id.tv_usd_value_title, title)
            mHolder?.setText(R.id.tv_currency_usd_value_title, title)

            val iconView = holder.getView<ImageView>(R.id.img_coin_icon)
            // The placeholder drawable is shown until the coin icon finishes loading.
            Glide.with(mContext)
                .load(UrlUtils.getSymbolIconUrl(data.symbol))
                .placeholder(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.vector_token_placeholder
                    )
                )
                .into(iconView)// symbol
            // Shows the alias of the symbol rather than the raw symbol.
            mHolder?.setText(R.id.tv_symbol, AliasManager.getAliasSymbol(data.symbol))
            // 可用
            mHolder?.setText(R.id.tv_available, DataUtils.formatThousand(data.symbolBalance))
            // 总额
            mHolder?.setText(
                R.id.tv_total_balance,
                DataUtils.formatThousand(data.symbolTotalBalance)
            )
            // cny
            mHolder?.setText(
                R.id.tv_usd_value,
                DataUtils.formatThousand(
                    CurrencyUtils.getRateMoney(
                        data.symbolCnyValue, null as String?
                    ), 4, false
                )
            )
            // ratio
            mHolder?.setText(R.id.tv_ratio, data.symbolTotalBalanceRatio)
            //currency
            val currencyIconView = holder.getView<ImageView>(R.id.img_currency_icon)
            // From here the currency block repeats the coin block's steps using the currency
            // fields.
            Glide.with(mContext)
                .load(UrlUtils.getSymbolIconUrl(data.currency))
                .placeholder(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.vector_token_placeholder
                    )
                )
                .into(currencyIconView)
            mHolder?.setText(
                R.id.tv_currency, AliasManager.getAliasSymbol(
                    data.currency
                )
            )
            // 可用
            mHolder?.setText(
                R.id.tv_currency_available, DataUtils.formatThousand(
                    data.currencyBalance
                )
            )
            // 总额
            mHolder?.setText(
                R.id.tv_currency_total_balance, DataUtils.formatThousand(
                    data.currencyTotalBalance
                )
            )
            // cny
            mHolder?.setText(
                R.id.tv_currency_usd_value,
                DataUtils.formatThousand(
                    CurrencyUtils.getRateMoney(
                        data.currencyCnyValue, null as String?
                    ), 4, false
                )
            )
            // ratio
            mHolder?.setText(R.id.tv_currency_ratio, data.currencyTotalBalanceRatio)
        }

    }

    fun setOnClickListener(onClickListener: PendingOnClickListener?) {
        this.onClickListener = onClickListener
    }

    @Keep
    class SpotAssetsPendDelegateBean : ListItemBean() {
        var symbol: String = ""
        var symbolBalance: String =
            ""
        var symbolTotalBalance: String =
            ""
        var symbolTotalBalanceRatio: String =
            ""
        var symbolCnyValue: String =
            ""
        var currency: String = ""
        var currencyBalance: String =
            ""
        var currencyTotalBalance: String =
            ""
        var currencyTotalBalanceRatio: String =
            ""
        var currencyCnyValue: String = ""

        fun isEmpty(): Boolean {
            // A missing symbol or a missing currency makes the bean count as empty.
            return TextUtils.isEmpty(symbol) || TextUtils.isEmpty(currency)
        }
    }
}
