/*
 * Renders HoldCoinsBean.Data rows in a multi-type RecyclerView adapter. Each row shows a rounded
 * colour swatch, a name, a share and a signed change. isForViewType accepts only that bean type,
 * and convert returns early for anything else.
 */
package com.velbetix.fund.analysis.assets_report

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.velbetix.fund.R
import com.velbetix.fund.bean.HoldCoinsBean
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal

class HoldCoinAnalysisItemDelegate(var context: Context) : ItemViewDelegate<Any> {

    /**
     * Converted from 10dp to pixels once per delegate and shared by every row.
     */
    private val iconRadius: Float = ScreenUtils.dp2Px(context, 10f)

    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_hold_coin_analysis
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is HoldCoinsBean.Data
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is HoldCoinsBean.Data) {
            return
        }
        val iconView = holder.getView<View>(R.id.v_icon)
        // A new drawable for each bind, so each row's colour does not affect other rows.
        val background = GradientDrawable()
        background.mutate()
        background.cornerRadius = iconRadius
        background.setColor(bean.getColor())
        iconView.background = background
        // The "_other" symbol shows the localized "other" label instead of an alias lookup.
        if ("_other" == bean.getSymbol()) {
            holder.setText(R.id.tv_name, context.getString(R.string.bmf_other))
        } else {
            holder.setText(R.id.tv_name, AliasManager.getAliasSymbol(bean.getSymbol()))
        }
        val tvPercent = holder.getView<View>(R.id.tv_percent) as SuperTextView
        tvPercent.setSuperText(bean.getPart_rate())
        // The sign picks colour and prefix. Negative uses the fall colour and the sign from
        // formatting. Zero uses the strong colour. Positive uses the rise colour and adds "+", so
        // "12.3" shows as "+" followed by its formatted value.
        val changeBigDecimal = BigDecimalUtils.getBigDecimalSafe(bean.getChange())
        if (changeBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
            holder.setTextColorRes(R.id.tv_change, KResManager.getTcFallColorRes())
            holder.setText(
                R.id.tv_change, NumberFormatUtils.thousandHaveZeroWithScale2(bean.getChange())
            )
        } else if (changeBigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            holder.setTextColorRes(R.id.tv_change, R.color.strong)
            holder.setText(
                R.id.tv_change, NumberFormatUtils.thousandHaveZeroWithScale2(bean.getChange())
            )
        } else {
            holder.setTextColorRes(R.id.tv_change, KResManager.getTcRiseColorRes())
            holder.setText(
                R.id.tv_change,
                "+" + NumberFormatUtils.thousandHaveZeroWithScale2(bean.getChange())
            )
        }
    }
}
