/*
 * Chart marker that shows a price and an amount and resizes itself to fit whichever text is
 * longer. setData formats the price, measures both strings with a 15sp paint, and widens the
 * layout past a base width read at construction. It then measures and lays the view out again so
 * the next draw uses the new size.
 */
package com.velbetix.kline.widget.depth

import android.content.Context
import android.graphics.Paint
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.velbetix.kline.R
import com.velbetix.lib.utils.NumberFormatUtils
import kotlin.math.max

internal class DepthFloatView(context: Context) : MarkerView(context, R.layout.bkl_widget_depth_float_view) {

    private val tvPrice: TextView
    private val tvAmount: TextView


    private val mTextPain = Paint()
    private var mBaseWidth = -1
    private var offset = 0


    init {
        mTextPain.textSize=context.resources.getDimension(R.dimen.txt_15sp)
        tvPrice = findViewById(R.id.tv_dfv_price)
        tvAmount = findViewById(R.id.tv_dfv_amount)
        // Read once here; every later width is this value plus the longer text's width.
        mBaseWidth = findViewById<RelativeLayout>(R.id.rl_dfv_parent).measuredWidth
    }


    override fun refreshContent(e: Entry?, highlight: Highlight?) {
    }

    override fun getXOffset(xpos: Float): Int {
        return 0
    }

    override fun getYOffset(ypos: Float): Int {
        return 0
    }

    /**
     * 赋值
     */
    fun setData(price: String, amount: String) {
        val priceStr = NumberFormatUtils.formatSmallPrice(price)
        tvPrice.text = priceStr
        tvAmount.text = amount
        val lenPrice = mTextPain.measureText(priceStr, 0, priceStr.length)
        val leAmount = mTextPain.measureText(amount)
        if (layoutParams == null) {
            // Example: a base of 40px, a price of 60px and an amount of 80px give a width of
            // 120px; the height reuses the last measured height.
            layoutParams = RelativeLayout.LayoutParams(mBaseWidth + max(lenPrice, leAmount).toInt(), measuredHeight)
        } else {
            layoutParams.width = mBaseWidth + max(lenPrice, leAmount).toInt()
            layoutParams.height = measuredHeight
        }

        offset = -(max(lenPrice, leAmount) / 2).toInt()
        // Exact width with unspecified height lets the content choose its own height; the layout
        // call at the origin applies that size without a parent layout pass.
        measure(
                MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }
}
