/*
 * Binds the hot coin rows of the search screen. convert accepts HotPresenter.ShowHotCoinBean
 * items, draws the wrapped MarketBean through updateView and shows the item's index as its rank
 * number. updateView loads the coin icon and tags the row with the bean for the shared click
 * listener. It then sets the symbol and quote currency names and a 24h volume line with a fiat
 * sign. Last, it shows either the listing time for a new coin or the last price with a colored
 * percent change. get24VolFormat shortens the volume with Chinese or K/M/B units, depending on the
 * app language.
 */
package com.velbetix.lib.search.item

import android.content.Context
import android.text.TextUtils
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
import com.velbetix.lib.search.HotPresenter
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * <pre>
 *                       _oo0oo_
 *                      o8888888o
 *                      88" . "88
 *                      (| -_- |)
 *                      0\  =  /0
 *                    ___/`---'\___
 *                  .' \\|     |// '.
 *                 / \\|||  :  |||// \
 *                / _||||| -:- |||||- \
 *               |   | \\\  -  /// |   |
 *               | \_|  ''\---/''  |_/ |
 *               \  .-\__  '-'  ___/-. /
 *             ___'. .'  /--.--\  `. .'___
 *          ."" '<  `.___\_<|>_/___.' >' "".
 *         | | :  `- \`.;`\ _ /`;.`/ - ` : | |
 *         \  \ `_.   \_ __\ /__ _/   .-` /  /
 *     =====`-.____`.___ \_____/___.-`___.-'=====
 *                       `=---='
 *   【通用】 搜索热门列表
 * </pre>
 */

class HotDelagate(var mContext: Context, val clickItem: View.OnClickListener) : ItemViewDelegate<Any> {
    /**
     * Cuts volume to two decimals, always rounding down, and adds a unit suffix. In Chinese,
     * 123456789 becomes 1.23亿 and 56789 becomes 5.67万. Otherwise, 999.999 becomes 999.99, 2345678
     * becomes 2.34M and 5000000000 becomes 5.00B. Zero or negative values give "0" in both
     * branches.
     */
    private fun get24VolFormat(vol24: BigDecimal): String {
        try {
            if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
                return if (vol24.compareTo(BigDecimal(100000000)) >= 0) {
                    vol24.divide(BigDecimal(100000000), 2, RoundingMode.DOWN).toPlainString() + "亿"
                } else if (vol24.compareTo(BigDecimal(10000)) >= 0) {
                    vol24.divide(BigDecimal(10000), 2, RoundingMode.DOWN).toPlainString() + "万"
                } else if (vol24.compareTo(BigDecimal.ZERO) <= 0) {
                    "0"
                } else {
                    vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                }
            } else {
                return if (vol24.compareTo(BigDecimal(10000)) < 0) {
                    if (vol24.compareTo(BigDecimal.ZERO) <= 0) {
                        "0"
                    } else {
                        vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                    }
                } else if (vol24.compareTo(BigDecimal(1000000)) < 0) {
                    vol24.divide(BigDecimal(1000), 2, RoundingMode.DOWN).toPlainString() + "K"
                } else if (vol24.compareTo(BigDecimal(1000000000)) < 0) {
                    vol24.divide(BigDecimal(1000000), 2, RoundingMode.DOWN).toPlainString() + "M"
                } else {
                    vol24.divide(BigDecimal(1000000000), 2, RoundingMode.DOWN).toPlainString() + "B"
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Reached only when one of the listed exceptions was caught. The volume part then shows as
        // empty text after the currency sign.
        return ""
    }

    override fun convert(holder: ViewHolder, coinModel: Any?, position: Int) {
        if (coinModel !is HotPresenter.ShowHotCoinBean){
            return
        }
        updateView(holder, coinModel.bean)
        // 设置Num
        holder.setVisible(R.id.item_tv_num, true)
        // The rank comes from the wrapper's index, not from the adapter position.
        holder.setText(R.id.item_tv_num, coinModel.index.toString())
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_hot
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is HotPresenter.ShowHotCoinBean
    }

    fun updateView(viewHolder: ViewHolder, bean: MarketBean.ResultBean) {
        val pairType = bean.pair_type
        // The IProduct chosen by pair_type supplies the icon URL and the symbol and currency
        // texts, so formatting follows the pair's product kind.
        val instance = IProduct.getInstance(pairType)
        val iconUrl = instance.getCoinIconUrl(bean.slashPair)
        Glide.with(mContext)
            .load(iconUrl)
            .placeholder(R.drawable.vector_token_placeholder)
            .into(viewHolder.getView<ImageView>(R.id.item_coin_optionchild_coin_logo_tv))

        // The row tag is the MarketBean itself, which the shared clickItem listener can read to
        // know which pair was tapped.
        viewHolder.itemView.tag = bean
        viewHolder.itemView.setOnClickListener(clickItem)
        val currency = bean.currency_symbol
        // Both symbols are asserted non-null when passed to getItemSymbol below, so a bean missing
        // either one throws during binding.
        val coin = bean.coin_symbol
        // 设置币种名称
        viewHolder.setText(
            R.id.item_coin_option_child_coin_tv,
            instance.getItemSymbol(coin!!, currency!!)
        )

        // 设置计价货币名称
        viewHolder.setText(
            R.id.item_coin_option_child_currency_tv, instance.getItemCurrency(currency)
        )

        // 货币单位
        var currencyUnit = CurrencyUtils.getName()
        // Maps the fiat code from CurrencyUtils to a display sign. CNY and JPY both become ¥, and
        // a code outside this list prefixes the volume exactly as written.
        currencyUnit = if (TextUtils.equals("CNY", currencyUnit)) {
            "¥"
        } else if (TextUtils.equals("USD", currencyUnit)) {
            "$"
        } else if (TextUtils.equals("KRW", currencyUnit)) {
            "₩"
        } else if (TextUtils.equals("IDR", currencyUnit)) {
            "Rp"
        } else if (TextUtils.equals("EUR", currencyUnit)) {
            "€"
        } else if (TextUtils.equals("AED", currencyUnit)) {
            "د.إ"
        } else if (TextUtils.equals("JPY", currencyUnit)) {
            "¥"
        } else if (TextUtils.equals("TRY", currencyUnit)) {
            "₺"
        } else {
            currencyUnit
        }
        // 设置24小时成交量
        val volume =
            currencyUnit + get24VolFormat(bean.getBig24HAmountForFiatCurrency()!!)
        // The result is the label text, a space, then the sign-prefixed amount, e.g. label plus "
        // $2.34M".
        val volumeText = mContext.getString(R.string.bcm_vol_24h) + " " + volume
        viewHolder.setText(R.id.item_home_child_amount, volumeText)

        val item_coin_option_child_percent_tv = R.id.item_coin_option_child_percent_tv
        val item_coin_optionchild_price_tv = R.id.item_coin_optionchild_price_tv
        // For a new coin, the price slot shows its online time as "MM.dd HH:mm", and the percent
        // slot shows a fixed open-trading text in the secondary color.
        if (bean.isNewCoin) {
            viewHolder.setText(
                item_coin_optionchild_price_tv, DateUtils.formatLong(
                    bean.onLineTime, "MM.dd HH:mm"
                )
            )
            viewHolder.setText(item_coin_option_child_percent_tv, mContext.getString(R.string.bcm_open_trading))
            viewHolder.setTextColor(item_coin_option_child_percent_tv, ContextCompat.getColor(mContext, R.color.tc_secondary))
        } else {
            // 显示最新价格
            viewHolder.getView<TextView>(R.id.item_coin_optionchild_price_tv).text =
                NumberFormatUtils.formatSmallPrice(bean.last)
            // 显示涨跌幅
            viewHolder.setText(item_coin_option_child_percent_tv, bean.percent)
            // 判断是否下跌
            val percent = bean.percent
            // Direction is read from the percent text: any "-" gives the fall color, and
            // everything else, including zero, gives the rise color. A color is set on every path
            // because views are recycled.
            if (percent.contains("-")) {
                viewHolder.setTextColor(item_coin_option_child_percent_tv, KResManager.getTcFallColor())
            } else {
                viewHolder.setTextColor(item_coin_option_child_percent_tv, KResManager.getTcRiseColor())
            }
        }
    }
}
