/*
 * Binds order-book depth rows for coin contracts. The volume column shows either the raw volume or
 * an amount converted through the row price. isBaseCoin picks which contract unit setting,
 * BcContractUnit or UContractUnit, decides the conversion. After the parent bind, each row's
 * column weights and widths are also reset.
 */
package com.velbetix.trade.widget.portrait

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.velbetix.lib.common.widget.MyViewHolder
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.DepthBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R

import java.math.BigDecimal

/**
 * 币合约盘口
 */
class CoinContractDeepAdapter : PoartraitDeepAdapter {
    var isBaseCoin = false

    // 读取时固定返回 4
    var volDigit: Int = 3
        get() = 4

    constructor(context: Context, type: TradeEnumType.DeepType) : super(context, type) {}

    /**
     * With the USDT unit the raw volume is formatted. Otherwise volume is divided by price, so
     * volume 1000 at price 50 shows 20. A zero price gives an infinite double, which BigDecimal
     * rejects, and defTxt is shown instead.
     */
    fun getBaseCoinVolume(data: DepthBean): String {
        return if (BcContractUnit.isUSDTUnit()) NumberFormatUtils.formatNumber(data.volume)!! else try {
            NumberFormatUtils.formatNumber(BigDecimal(data.volumeDouble.div(data.priceDouble).toString()))
        } catch (e: Exception) {
            defTxt
        }
    }

    /**
     * With the USDT unit price is multiplied by volume, so price 50 and volume 2 shows 100.
     * Otherwise the raw volume is formatted. A non-finite product fails the BigDecimal parse and
     * falls back to defTxt.
     */
    fun getBaseUVolume(data: DepthBean): String {
        return if (UContractUnit.isUSDTUnit()) try {
            NumberFormatUtils.formatNumber(BigDecimal((data.priceDouble.times(data.volumeDouble)).toString()))
        } catch (e: Exception) {
            defTxt
        } else NumberFormatUtils.formatNumber(data.volume)!!
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The parent bind runs first, so the column-two text set below replaces whatever it wrote
        // there.
        super.onBindViewHolder(holder, position)
        val data = getItem(position)
        // An empty row shows defTxt, and isBaseCoin decides which conversion fills the column.
        val `val` = if (data == null) defTxt else if (isBaseCoin) getBaseCoinVolume(data) else getBaseUVolume(data)
        holder.setText(R.id.widget_deep_view_item_coloum_two_tv, `val`)
        //起始列占比 6.2
        val llstart = holder.getView<LinearLayout>(R.id.ll_start)
        val slp = llstart.layoutParams as ConstraintLayout.LayoutParams
        slp.horizontalWeight = 6.2f
        // The changed params are assigned back so the row lays out again with the new weight.
        llstart.layoutParams = slp
        //结束列占比 3.8
        val llend = holder.getView<LinearLayout>(R.id.ll_end)
        val flp = llend.layoutParams as ConstraintLayout.LayoutParams
        flp.horizontalWeight = 3.8f
        llend.layoutParams = flp
        //宽度铺满
        val flstart = holder.getView<View>(R.id.ll_start_wrap)
        // The wrapper and the column-two text are both stretched to their parent's full width, so
        // the row fills the width of its weighted column.
        var flp2 = flstart.layoutParams as LinearLayout.LayoutParams
        flp2.width = ViewGroup.LayoutParams.MATCH_PARENT
        flstart.layoutParams = flp2
        val tvPrice = holder.getView<View>(R.id.widget_deep_view_item_coloum_two_tv)
        flp2 = tvPrice.layoutParams as LinearLayout.LayoutParams
        flp2.width = ViewGroup.LayoutParams.MATCH_PARENT
        tvPrice.layoutParams = flp2
    }
}
