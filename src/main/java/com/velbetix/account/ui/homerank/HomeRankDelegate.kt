/*
 * Renders one market pair row of the home ranking list, as an item delegate in a multi-type
 * RecyclerView adapter. convert writes the symbol texts for every MarketBean.ResultBean. When the
 * sort is DEAL_VOLUME it also shows a shortened 24-hour fiat volume and hides the percent badge.
 * Rows for new coins stop after the symbols. Other rows also get a price rounded to the product's
 * digits, an icon, and a rise or fall tint that returns to the primary color three seconds after
 * upTime. They also get a fiat price with a currency sign and a percent badge colored by its sign.
 */
package com.velbetix.account.ui.homerank

import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velbetix.account.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal
import java.math.RoundingMode
import org.apache.commons.lang.math.NumberUtils

open class HomeRankDelegate(private val mContext: Context, private val sort: PairsMarketManager.Sort):
    ItemViewDelegate<Any> {

    /**
     * Applied to each bound row's view; when it is null, the bind clears any listener a recycled
     * view still carries.
     */
    var onTouch: View.OnTouchListener? = null

    open override fun isForViewType(item: Any, position: Int): Boolean {
        // Only ResultBean items use this layout, so other item types in the same adapter go to
        // other delegates.
        return item is MarketBean.ResultBean
    }

    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        if (data !is MarketBean.ResultBean) return
        holder.convertView.setOnTouchListener(onTouch)
        // Puts the bean on the view tag, which makes the pair reachable from the view that onTouch
        // receives.
        holder.convertView.tag = data
        if (sort == PairsMarketManager.Sort.DEAL_VOLUME) {
            holder.setVisible(R.id.item_home_24h_vol,true)
            holder.setVisible(R.id.item_home_child_percent,false)
            try {
                val vol = data.big24HAmountForFiatCurrency
                // A Chinese UI shortens with 亿 (10^8) and 万 (10^4), other languages with M and B,
                // and each cuts to two decimals with RoundingMode.DOWN. For example, 123456 gives
                // "12.34万" in Chinese and stays "123456" otherwise, while 2345678 gives "2.34M".
                val volInfo: String = if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {

                    if (vol.compareTo(BigDecimal(100000000)) >= 0) {
                        vol.divide(BigDecimal(100000000),2, RoundingMode.DOWN).toPlainString() + "亿"
                    } else if (vol.compareTo(BigDecimal(10000)) >= 0) {
                        vol.divide(BigDecimal(10000),2, RoundingMode.DOWN).toPlainString() + "万"
                    } else {
                        vol.toString()
                    }
                } else {
                    if (vol.compareTo(BigDecimal.valueOf(1000000)) < 0) {
                        vol.toString()
                    } else if (vol.compareTo(BigDecimal.valueOf(1000000000)) < 0) {
                        vol.divide(BigDecimal.valueOf(1000000),2, RoundingMode.DOWN).toPlainString()+"M"
                    }else {
                        vol.divide(BigDecimal.valueOf(1000000000),2, RoundingMode.DOWN).toPlainString()+"B"
                    }
                }
                holder.setText(R.id.item_home_24h_vol, volInfo)
            }catch (e : NullPointerException){
                e.printStackTrace()
            }catch (e : NumberFormatException){
                e.printStackTrace()
            }
        }
        // When pair_type is 4, every "4" character is stripped from the symbol, and the vice text
        // then shows the currency without the "/" separator.
        val coinSymbol = if(4 == data.pair_type){
            data.coin_symbol.replace("4","")
        }else{
            data.coin_symbol
        }
        val aliasSymbol = AliasManager.getAliasSymbol(coinSymbol)

        holder.setText(R.id.item_home_child_coin_main, aliasSymbol)
        holder.setText(R.id.item_home_child_coin_vice, (if (4 == data.pair_type) "" else "/") + data.currency_symbol)

        if (data.isNewCoin) {
            // New coins keep only the symbols; the price, logo, tint, fiat price and percent are
            // not written for them.
            return
        }

        val product = IProduct.getInstance(data.pair_type)
        val priceDecimalDigits = product.getPriceDigits(data.coin_symbol, data.currency_symbol)

        val lastPrice = data.last
        // The last price is cut to the digit count the product reports for this pair before
        // formatSmallPrice is applied.
        val last = NumberFormatUtils.formatDecimalWithZero(lastPrice,priceDecimalDigits)
        holder.getView<TextView>(R.id.item_home_child_price_coin).text = NumberFormatUtils.formatSmallPrice(last)

        val imgurl = UrlUtils.getSymbolIconUrl(coinSymbol)

        Glide.with(mContext)
                .load(imgurl)
                .placeholder(mContext.getResources().getDrawable(R.drawable.vector_token_placeholder))
                .into(holder.getView<ImageView>(R.id.item_home_child_coin_logo))

        // The tint lasts 3000 ms after upTime. With upTime 10000 and a current time of 13500 the
        // gap is 3500, so colorStatus resets to 0 and the price turns tc_primary. Status 1 gives
        // the rise color, and any value other than 0 or 1 gives the fall color.
        if (SystemClock.elapsedRealtime() - data.upTime > 3000) {
            data.colorStatus = 0
        }
        if (data.colorStatus == 1) {
            holder.setTextColor(R.id.item_home_child_price_coin, KResManager.getTcRiseColor())
        }  else if (data.colorStatus == 0) {
            holder.setTextColor(R.id.item_home_child_price_coin,
                    mContext.getResources().getColor(R.color.tc_primary))
        } else {
            holder.setTextColor(R.id.item_home_child_price_coin, KResManager.getTcFallColor())
        }

        var currencyName: String?
        currencyName = CurrencyUtils.getName()
        // Known codes map to a sign, with CNY and JPY both becoming "¥". Unknown codes stay as the
        // code text placed in front of the fiat price.
        currencyName = if (TextUtils.equals("CNY", currencyName)) {
            "¥"
        } else if (TextUtils.equals("USD", currencyName)) {
            "\$"
        } else if (TextUtils.equals("KRW", currencyName)) {
            "₩"
        } else if (TextUtils.equals("IDR", currencyName)) {
            "Rp"
        } else if (TextUtils.equals("EUR", currencyName)) {
            "€"
        } else if (TextUtils.equals("AED", currencyName)) {
            "د.إ"
        } else if (TextUtils.equals("JPY", currencyName)) {
            "¥"
        } else if (TextUtils.equals("TRY", currencyName)){
            "₺"
        } else {
            currencyName
        }

        //法币
        val scalePrice = data.lastRote
        // If lastRote is not numeric, the fiat price view is left untouched.
        if (NumberUtils.isNumber(scalePrice)) {
            var bigScalePrice = BigDecimal(scalePrice)
            // compareTo != -1 means the value is at least 1, so 12.5 is shown with 2 digits and
            // 0.5 with 4.
            var ratePrice = NumberFormatUtils.thousandNoZero(bigScalePrice,if(bigScalePrice.compareTo(BigDecimal.ONE) != -1) 2 else 4)
            holder.getView<TextView>(com.velbetix.lib.R.id.item_home_child_price_currency)
                .setText(SpannableStringBuilder(currencyName).append(NumberFormatUtils.formatSmallPrice(ratePrice)));
        }

        holder.setText(R.id.item_home_child_percent, data.percent)
        val per: String = data.percent
        // Any "-" in the percent string picks the down background; everything else, including
        // "0.00%", picks the up background.
        if (per.contains("-")) {
            holder.setBackgroundRes(R.id.item_home_child_percent, KResManager.getMarkerBtnDown())
        } else {
            holder.setBackgroundRes(R.id.item_home_child_percent, KResManager.getMarkerBtnUp())
        }

    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.bac_item_home_rank
    }
}
