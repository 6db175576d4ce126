/*
 * Recycler item delegate that renders one market pair, a MarketBean.ResultBean, in the search
 * results. convert looks up the IProduct for the pair type, which supplies the icon URL and symbol
 * labels. It fills the favorite widget, the logo, the pair and currency labels, a 24h fiat volume
 * line and a price and percent column. Row clicks go to the mOnclick listener supplied by the
 * caller. get24VolFormat shortens the volume with Chinese or K/M/B units, depending on the app
 * language.
 */
package com.velbetix.lib.search.item

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.widget.FavoriteView
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.apache.commons.lang.time.DateFormatUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.TimeZone

/**
 * 描述       搜索的结果
 */
class SearchResultDelegate(var mContext: Context, val mOnclick: View.OnClickListener) : ItemViewDelegate<Any?> {

    /**
     * Truncates, never rounds up, to two decimals. Chinese example: 123456789 gives 1.23亿 and
     * 56789 gives 5.67万. Otherwise 56789 gives 56.78K, 2500000 gives 2.50M and 1234567890 gives
     * 1.23B. Values between 0 and 10000 only lose extra decimals, so 9999.999 gives 9999.99. Zero
     * and negative values give "0", and a caught exception gives "".
     */
    private fun get24VolFormat(vol24: BigDecimal): String {
        try {
            return if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
                when {
                    // 长度大于八位显示亿
                    vol24.compareTo(BigDecimal(100000000)) >= 0 -> {
                        vol24.divide(BigDecimal(100000000), 2, RoundingMode.DOWN).toPlainString() + "亿"
                    }
                    // 长度在四位以上显示万
                    vol24.compareTo(BigDecimal(10000)) >= 0 -> {
                        vol24.divide(BigDecimal(10000), 2, RoundingMode.DOWN).toPlainString() + "万"
                    }
                    vol24.compareTo(BigDecimal.ZERO) > 0 -> {
                        vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                    }
                    else -> {
                        "0"
                    }
                }
            } else {
                // Outside Chinese the K suffix only starts at 10000, so 5000 prints as 5000.00 and
                // not 5.00K.
                when {
                    vol24.compareTo(BigDecimal(10000)) >= 0 -> {
                        when {
                            vol24.compareTo(BigDecimal(1000000)) < 0 -> {
                                vol24.divide(BigDecimal(1000), 2, RoundingMode.DOWN).toPlainString() + "K"
                            }
                            vol24.compareTo(BigDecimal(1000000000)) < 0 -> {
                                vol24.divide(BigDecimal(1000000), 2, RoundingMode.DOWN).toPlainString() + "M"
                            }
                            else -> {
                                vol24.divide(BigDecimal(1000000000), 2, RoundingMode.DOWN).toPlainString() + "B"
                            }
                        }
                    }
                    // The Chinese branch uses compareTo and this one uses the > operator, but both
                    // test strictly greater than zero, ignoring scale.
                    vol24 > BigDecimal.ZERO -> {
                        vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                    }
                    else -> {
                        "0"
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return ""
    }

    override fun convert(viewHolder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is MarketBean.ResultBean) {
            return
        }
        // The page label and the pair are reset on every bind, so a recycled FavoriteView follows
        // the current pair.
        val favorite = viewHolder.getView<FavoriteView>(R.id.item_coin_option_child_favorites_img)
        favorite.setPage("搜索")
        favorite.setTokenPair(bean.slashPair)

        val pair_type = bean.pair_type
        val product: IProduct = IProduct.getInstance(pair_type)
        val iv: ImageView = viewHolder.getView<ImageView>(R.id.item_coin_optionchild_coin_logo_tv)
        val logoUrl: String = product.getCoinIconUrl(bean.slashPair)
        Glide.with(mContext)
                .load(logoUrl)
                .placeholder(R.drawable.vector_token_placeholder)
                .into(iv)
        // The tag is written on each bind, so a recycled row always carries its current bean when
        // the shared mOnclick listener receives the clicked view.
        viewHolder.itemView.setTag(bean)
        viewHolder.itemView.setOnClickListener(mOnclick)

        val currency_symbol = bean.currency_symbol
        val coin_symbol = bean.coin_symbol
        val item_symbol: String = product.getItemSymbol(coin_symbol, currency_symbol)
        viewHolder.setText(R.id.item_coin_option_child_coin_tv, item_symbol)
        viewHolder.setText(R.id.item_coin_option_child_currency_tv, product.getItemCurrency(currency_symbol))
        // Maps the fiat code from CurrencyUtils to a display symbol, for example USD to $. Any
        // code not listed, such as GBP, is shown as the code itself. CNY and JPY both map to ¥.
        var name = CurrencyUtils.getName()
        when {
            TextUtils.equals("CNY", name) -> {
                name = "¥"
            }
            TextUtils.equals("USD", name) -> {
                name = "$"
            }
            TextUtils.equals("KRW", name) -> {
                name = "₩"
            }
            TextUtils.equals("IDR", name) -> {
                name = "Rp"
            }
            TextUtils.equals("EUR", name) -> {
                name = "€"
            }
            TextUtils.equals("AED", name) -> {
                name = "د.إ"
            }
            TextUtils.equals("JPY", name) -> {
                name = "¥"
            }
            TextUtils.equals("TRY", name) -> {
                name = "₺"
            }
        }
        val big24HAmountForFiatCurrency = bean.big24HAmountForFiatCurrency
        // The result reads as the 24h label, a space, then the symbol and the shortened volume
        // with no gap between them, for example the label followed by " $1.23M".
        viewHolder.setText(R.id.item_home_child_amount, "${mContext.getString(R.string.bcm_vol_24h)} $name${get24VolFormat(big24HAmountForFiatCurrency)}")

        // Both branches set the text, the text size and the percent color, because a recycled view
        // would otherwise keep the other branch's 14dp or 16dp size and its color.
        if (bean.isNewCoin) {
            viewHolder.setText(R.id.item_coin_optionchild_price_tv,
                    DateFormatUtils.format(bean.onLineTime, "MM-dd HH:mm", TimeZone.getTimeZone("GMT+8")) + mContext.getString(R.string.bcm_utc8))
            viewHolder.getView<TextView>(R.id.item_coin_optionchild_price_tv).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            viewHolder.setText(R.id.item_coin_option_child_percent_tv, mContext.getString(R.string.bcm_open_trading))
            viewHolder.setTextColor(R.id.item_coin_option_child_percent_tv, ContextCompat.getColor(mContext, R.color.tc_secondary))
        } else {
            viewHolder.getView<TextView>(R.id.item_coin_optionchild_price_tv).setText(NumberFormatUtils.formatSmallPrice(bean.last))
            viewHolder.getView<TextView>(R.id.item_coin_optionchild_price_tv).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            viewHolder.setText(R.id.item_coin_option_child_percent_tv,
                    bean.percent)
            val percent = bean.percent
            // Any minus sign selects the fall color, so "-2.5%" is shown as falling, while "+1.2%"
            // and "0.00%" use the rise color.
            if (percent.contains("-")) {
                viewHolder.setTextColor(R.id.item_coin_option_child_percent_tv, KResManager.getTcFallColor())
            } else {
                viewHolder.setTextColor(R.id.item_coin_option_child_percent_tv, KResManager.getTcRiseColor())
            }
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_result
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is MarketBean.ResultBean
    }
}
