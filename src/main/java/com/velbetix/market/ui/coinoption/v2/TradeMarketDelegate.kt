/*
 * Binds one market-list row for a `ResultBean`, and `isForViewType` makes this delegate claim only
 * those items. `convert` runs on every bind. It sets the row's selection, then its symbol,
 * currency, 24h volume and icon. It then shows either the launch time of a new coin or the last
 * price and percent change, each coloured, and finally the margin flag. Selection depends on
 * `mTokenPair` and `inEditFavoriteStatusItemPosition`, so the owner must change these fields and
 * rebind to update the highlight. The private `get24VolFormat` shortens the volume with units that
 * depend on the app language.
 */
package com.velbetix.market.ui.coinoption.v2

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MarketBean.ResultBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.widget.FavoriteView
import com.velbetix.market.R
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class TradeMarketDelegate(val mContext: Context) : ItemViewDelegate<Any> {

    /**
     * Listener attached to every bound row; null leaves rows without a touch listener.
     */
    var onTouch: View.OnTouchListener? = null
    /**
     * Pair in "coin/currency" form whose row is drawn selected.
     */
    var mTokenPair: String? = null
    /**
     * Row position that is also drawn selected; the default -1 matches no adapter position, so no
     * row is selected this way.
     */
    var inEditFavoriteStatusItemPosition = -1
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_trade_market
    }

    /**
     * A `pair_type` of 4 is the only value treated as contract here; it changes only how the last
     * price is formatted.
     */
    private fun isContract(pair_type: Int): Boolean {
        return 4 == pair_type
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return (item is ResultBean) ?: false
    }

    @SuppressLint("SimpleDateFormat")
    override fun convert(holder: ViewHolder, t: Any, position: Int) {
        // Items of any other type are left untouched, which matches `isForViewType`.
        if (t !is ResultBean) return

        holder.convertView.setOnTouchListener(onTouch)
        // Both views carry the bean so that code holding only the view can get the row's data back
        // from its tag.
        holder.convertView.tag = t
        holder.itemView.tag = t

        val bean: ResultBean = t
        val coin_symbol = bean.coin_symbol
        val currency_symbol = bean.currency_symbol
        val instance = IProduct.getInstance(bean.pair_type)

        // A row is highlighted if it is the current pair or the row being edited, and either
        // condition is enough.
        holder.convertView.isSelected = TextUtils.equals(mTokenPair, coin_symbol + "/" + currency_symbol)
                ||  (position ==  inEditFavoriteStatusItemPosition)

        val tokenPair = bean.slashPair
        val favoritesView = holder.getView<FavoriteView>(R.id.item_coin_option_child_favorites_img)
        favoritesView.setTokenPair(tokenPair)
        val coinView = holder.getView<TextView>(R.id.item_coin_option_child_coin_tv)

        coinView.text = instance.getItemSymbol(coin_symbol, currency_symbol)
        // This check uses the product's account type, not `pair_type`, and for contracts it blanks
        // the currency label.
        if (instance.getAccountType().isContract()) {
            holder.setText(R.id.item_coin_option_child_currency_tv, "")
        } else {
            holder.setText(
                R.id.item_coin_option_child_currency_tv,
                instance.getItemCurrency(currency_symbol)
            )
        }
        // Maps the user's fiat code to the symbol shown before the volume; codes not listed here
        // are shown as the code itself.
        val mCurrency = CurrencyUtils.getName()
        // Unknown currencies keep their code as the symbol
        var symbol = mCurrency
        if (TextUtils.equals("CNY", mCurrency)) {
            symbol = "¥"
        } else if (TextUtils.equals("USD", mCurrency)) {
            symbol = "$"
        } else if (TextUtils.equals("KRW", mCurrency)) {  //韩元
            symbol = "₩"
        } else if (TextUtils.equals("IDR", mCurrency)) {  //印尼盾
            symbol = "Rp"
        } else if (TextUtils.equals("EUR", mCurrency)) {
            symbol = "€"
        } else if (TextUtils.equals("AED", mCurrency)) {
            symbol = "د.إ"
        } else if (TextUtils.equals("JPY", mCurrency)) {
            symbol = "¥"
        } else if (TextUtils.equals("TRY", mCurrency)) {
            symbol = "₺"
        }
        val vol24 = bean.big24HAmountForFiatCurrency
        holder.setText(
            com.velbetix.lib.R.id.item_home_child_amount,
            mContext.getString(com.velbetix.lib.R.string.bcm_vol_24h) + " " + symbol + get24VolFormat(
                vol24
            )
        )

        val iconUrl = instance.getCoinIconUrl(tokenPair)
        // The placeholder shows while the icon loads and stays in place if no image arrives.
        Glide.with(mContext).load(iconUrl).placeholder(R.drawable.vector_token_placeholder)
            .into(holder.getView<ImageView>(R.id.item_coin_optionchild_coin_logo_tv))




        // New coins have no live price, so the price field shows the launch time and the percent
        // field shows the "open trading" text.
        if (bean.isNewCoin) {//是新币上线
            val date = Date(bean.onLineTime)
            // `Date` takes `onLineTime` as epoch milliseconds, and the pattern formats it in the
            // device's default time zone.
            val sdf: DateFormat = SimpleDateFormat("MM.dd HH:mm")
            val openTime = sdf.format(date)
            holder.setText(R.id.item_coin_optionchild_price_tv, openTime)
            holder.setTextColor(
                R.id.item_coin_optionchild_price_tv,
                ContextCompat.getColor(mContext, R.color.tc_primary)
            )
            holder.setText(
                R.id.item_coin_option_child_percent_tv,
                mContext.getString(R.string.bcm_open_trading)
            )
            holder.setTextColor(
                R.id.item_coin_option_child_percent_tv,
                ContextCompat.getColor(mContext, R.color.tc_secondary)
            )
        } else {
            val nonZeroLastPrice: String
            // Contract prices only have trailing zeros stripped; other pairs are padded or cut to
            // the product's price digits.
            if (isContract(bean.pair_type)) {
                nonZeroLastPrice = NumberFormatUtils.clearZero(bean.getLast())
            } else {
                nonZeroLastPrice = NumberFormatUtils.formatDecimalWithZero(
                    bean.getLast(),
                    instance.getPriceDigits(bean.coin_symbol, bean.currency_symbol)
                )
            }

            val priceTv = holder.getView<TextView>(R.id.item_coin_optionchild_price_tv)

            priceTv.text = NumberFormatUtils.formatSmallPrice(nonZeroLastPrice)


            // The rise or fall flash lasts 3000 ms after `upTime`, after which the status is reset
            // to flat. This only happens when the row is bound again, so a row that is not rebound
            // keeps its colour.
            if (SystemClock.elapsedRealtime() - bean.upTime > 3000) {
                bean.colorStatus = 0
            }
            // Status 1 is drawn as a rise and 0 as flat; any other value is drawn as a fall.
            if (bean.colorStatus == 1) {//上涨的时候
                priceTv.setTextColor(KResManager.getTcRiseColor())
            } else if (bean.colorStatus == 0) {//平的时候
                priceTv.setTextColor(mContext.getResources().getColor(R.color.tc_primary))
            } else {//跌的时候
                priceTv.setTextColor(KResManager.getTcFallColor())
            }

            holder.setText(
                R.id.item_coin_option_child_percent_tv,
                bean.percent
            )
            // Only a minus sign counts as falling, so a zero change such as "0.00%" gets the rise
            // colour.
            if (bean.percent.contains("-")) {
                holder.setTextColor(
                    R.id.item_coin_option_child_percent_tv,
                    KResManager.getTcFallColor()
                )
            } else {
                holder.setTextColor(
                    R.id.item_coin_option_child_percent_tv,
                    KResManager.getTcRiseColor()
                )
            }
        }

        if (bean.isMargin()) {
            holder.setVisible(R.id.img_flag_margin, true)
        } else {
            holder.setVisible(R.id.img_flag_margin, false)
        }
    }

    /**
     * Rounds down to two decimals in every branch, and zero or negative volume gives "0". Chinese
     * uses 10^4 and 10^8 units, for example 56789 becomes "5.67万" and 123456789 becomes "1.23亿".
     * Other languages use K, M and B, for example 1234567 / 10^6 gives "1.23M". In those languages
     * the K range starts at 10000, so 10000 is shown as "10.00K".
     */
    private fun get24VolFormat(vol24: BigDecimal): String {
        try {
            if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
                if (vol24.compareTo(BigDecimal(100000000)) >= 0) {
                    val money = vol24.divide(
                        BigDecimal(10000 * 10000),
                        2,
                        RoundingMode.DOWN
                    ).toPlainString()
                    return money + "亿"
                } else if (vol24.compareTo(BigDecimal(10000)) >= 0) {
                    val money = vol24.divide(
                        BigDecimal(10000),
                        2,
                        RoundingMode.DOWN
                    ).toPlainString()
                    return money + "万"
                } else {
                    return if (vol24.compareTo(BigDecimal.ZERO) <= 0) {
                        "0"
                    } else vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                }
            } else {
                return if (vol24.compareTo(BigDecimal(10000)) < 0) {
                    if (vol24.compareTo(BigDecimal.ZERO) <= 0) {
                        "0"
                    } else vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                } else if (vol24.compareTo(BigDecimal(1000000)) < 0) {
                    val money = vol24.divide(
                        BigDecimal(1000),
                        2,
                        RoundingMode.DOWN
                    ).toPlainString()
                    money + "K"
                } else if (vol24.compareTo(BigDecimal(1000000000)) < 0) {
                    val money = vol24.divide(
                        BigDecimal(1000 * 1000),
                        2,
                        RoundingMode.DOWN
                    ).toPlainString()
                    money + "M"
                } else {
                    val money = vol24.divide(
                        BigDecimal(1000 * 1000 * 1000),
                        2,
                        RoundingMode.DOWN
                    ).toPlainString()
                    money + "B"
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Reached only after a caught exception, which leaves the volume text with just the label
        // and symbol.
        return ""
    }
}
