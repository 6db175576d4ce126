/*
 * Binds one coin row in the go-to-spot-trade list and handles only CoinModel items, so the adapter
 * can send other item kinds elsewhere. Each bind loads the pair icon and name. It then sets a
 * click that dismisses the owning dialog, saves the chosen pair and opens spot trading. If
 * PairsMarketManager has market detail for the pair, the bind also fills in 24h volume, last price
 * and percent change. The price colour comes from a status stored on that shared detail object,
 * which is reset after three seconds without an update; the dialog rebinds every second, so the
 * reset shows on the next tick.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.product.NormalProductInstent
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.trade.R
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 跳转到币币交易的代理
 */
class GotoSpotTradeDelegate(
    var mContext: Context,
    val gotoSpotTradeDialog: GotoSpotTradeDialog
): ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.btr_item_goto_spot_trade
    }

    /**
     * Matching only CoinModel lets the EmptyDelegate registered next to this one take the
     * placeholder item.
     */
    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is CoinModel
    }

    override fun convert(viewHolder: ViewHolder, coinModel: Any?, position: Int) {
        if (coinModel !is CoinModel) return
        val normalProduct = NormalProductInstent
        val slashPair = coinModel.slashPair
        val iconUrl = normalProduct.getCoinIconUrl(slashPair)
        Glide.with(mContext).load(iconUrl).placeholder(R.drawable.vector_token_placeholder)
            .into(viewHolder.getView<ImageView>(R.id.item_coin_optionchild_coin_logo_tv))
        val symbolBase = coinModel.currency_symbol
        val symbolQuot = coinModel.coin_symbol
        // Both symbols are asserted non-null here, so a CoinModel missing either one throws during
        // binding.
        val itemSymbol = normalProduct.getItemSymbol(symbolQuot!!, symbolBase!!)
        viewHolder.setText(R.id.item_coin_option_child_coin_tv,itemSymbol)
        val itemCurrency = normalProduct.getItemCurrency(symbolBase)
        viewHolder.setText(R.id.item_coin_option_child_currency_tv,itemCurrency)
        // The listener captures this row's coinModel. Dismissing first closes the dialog, whose
        // dismiss listener stops market refresh, before the trade screen opens.
        viewHolder.itemView.setOnClickListener {
            gotoSpotTradeDialog.dismiss()
            // The pair key is coin first, then currency, e.g. coin BTC and currency USDT give
            // "BTC/USDT"; the same string is stored as the selected pair and passed to the trade
            // screen.
            val singleSymbol = "${coinModel.coin_symbol}/${coinModel.currency_symbol}"
            SharedStatusUtils.setPairSelect(mContext, singleSymbol)
            TradeUtils.toTrade(mContext, TradeEnumType.AccountType.TOKEN, singleSymbol, true )
        }

        val manager = PairsMarketManager.getInstance()
        val detail: MarketBean.ResultBean? = manager.getMarketDetail(slashPair)
        // Without market detail the row keeps only its icon, name and click handler; volume, price
        // and percent are not set on this bind.
        if (detail == null) return

        // Maps several currency codes to a display symbol; any other code is shown exactly as
        // CurrencyUtils returns it.
        var symbol = CurrencyUtils.getName()
        if (symbol == "CNY") {
            symbol = "\u00a5"
        }else if(TextUtils.equals(symbol, "USD")){
            symbol = "\$"
        }else if(TextUtils.equals(symbol, "KRW")){
            symbol = "\u20a9"
        }else if(TextUtils.equals(symbol, "IDR")){
            symbol = "Rp"
        }else if(TextUtils.equals(symbol, "EUR")){
            symbol = "\u20ac"
        }else if(TextUtils.equals(symbol, "AED")){
            symbol = "\u062f.\u0625"
        }else if (TextUtils.equals(symbol, "JPY")) {
            symbol = "\u00a5"
        }else if(TextUtils.equals(symbol, "TRY")){
            symbol = "\u20ba"
        }

        val bigValRMB = detail.big24HAmountForFiatCurrency
        // The volume text is the localized 24h label, a space, the currency symbol, then the
        // compact number; the amount is asserted non-null.
        viewHolder.setText(R.id.item_home_child_amount,"${mContext.getString(R.string.bcm_vol_24h)} $symbol${get24VolFormat(bigValRMB!!)}")

        val itemCoinOptionPriceTv = R.id.item_coin_optionchild_price_tv
        val textView = viewHolder.getView<TextView>(itemCoinOptionPriceTv)
        textView.text = NumberFormatUtils.formatSmallPrice(detail.last)

        // 超过 3 秒未更新则恢复默认颜色
        if(SystemClock.elapsedRealtime() - detail.upTime > 3000L){
            // This writes to the detail object returned by PairsMarketManager, so any later bind
            // of the same pair sees the reset.
            detail.colorStatus = 0
        }
        // 显示状态颜色
        if(detail.colorStatus == 1){
            // Status 1 uses the rise colour, 0 the neutral strong colour, and any other value the
            // fall colour.
            viewHolder.setTextColor(itemCoinOptionPriceTv, KResManager.getTcRiseColor())
        }else if(detail.colorStatus == 0){
            viewHolder.setTextColor(itemCoinOptionPriceTv, mContext.resources.getColor(R.color.strong))
        }else{
            viewHolder.setTextColor(itemCoinOptionPriceTv, KResManager.getTcFallColor())
        }

        val itemCoinOptionPercentTv = R.id.item_coin_option_child_percent_tv
        viewHolder.setText(itemCoinOptionPercentTv, detail.percent)
        val percent = detail.percent
        // The sign is read from the text: any "-" in the percent string, e.g. "-2.31", picks the
        // fall colour, and everything else, zero included, picks the rise colour.
        if(percent.contains("-")){
            viewHolder.setTextColor(itemCoinOptionPercentTv,KResManager.getTcFallColor())
        }else{
            viewHolder.setTextColor(itemCoinOptionPercentTv,KResManager.getTcRiseColor())
        }
    }

    /**
     * 24h 成交量显示
     */
    private fun get24VolFormat(vol24: BigDecimal): String {
        // Every branch uses RoundingMode.DOWN with two decimals, so values are truncated and never
        // rounded up.
        try {
            when (BaseApplication.language_type) {
                // 0 使用中文单位（万/亿）
                BaseApplication.LANGUAGE_CHINESE -> {
                    // Chinese units: 123,456,789 divides by 10^8 to 1.23 and prints "1.23亿";
                    // 56,789 divides by 10^4 to 5.67 and prints "5.67万".
                    if (vol24.compareTo(BigDecimal(100000000)) >= 0) {
                        return vol24.divide(
                            BigDecimal(100000000), 2,
                            RoundingMode.DOWN
                        ).toPlainString() + "亿"
                    }
                    if (vol24.compareTo(BigDecimal(10000)) >= 0) {
                        return vol24.divide(
                            BigDecimal(10000), 2,
                            RoundingMode.DOWN
                        ).toPlainString() + "万"
                    }
                    // Below ten thousand the raw value is truncated to two decimals; zero or a
                    // negative value prints "0".
                    return if (vol24.compareTo(BigDecimal.ZERO) > 0) vol24.setScale(
                        2,
                        RoundingMode.DOWN
                    ).toPlainString() else "0"
                }
                else -> {
                    // Other languages: 15,000 gives "15.00K", 1,234,567 gives "1.23M" and
                    // 2,500,000,000 gives "2.50B". Values from 1,000 to 9,999 get no K suffix,
                    // because the threshold is 10,000.
                    if (vol24.compareTo(BigDecimal(10000)) >= 0) {
                        if (vol24.compareTo(BigDecimal(1000000)) < 0) {
                            return vol24.divide(
                                BigDecimal(1000), 2,
                                RoundingMode.DOWN
                            ).toPlainString() + "K"
                        } else if (vol24.compareTo(BigDecimal(1000000000)) < 0) {
                            return vol24.divide(
                                BigDecimal(1000000), 2,
                                RoundingMode.DOWN
                            ).toPlainString() + "M"
                        }
                        return vol24.divide(
                            BigDecimal(1000000000), 2,
                            RoundingMode.DOWN
                        ).toPlainString() + "B"
                    }
                    return if (vol24.compareTo(BigDecimal(0)) > 0) {
                        vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                    } else "0"
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Reached only when a caught exception interrupts formatting, which leaves the volume
        // number empty.
        return ""
    }
}
