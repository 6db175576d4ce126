/*
 * Chart marker that draws a small dot at a highlighted depth point, colouring it by a side flag
 * set through setType before each draw and offsetting it by a fixed 4dp dimension on both axes.
 */
package com.velbetix.kline.widget.depth

import android.content.Context
import android.graphics.Canvas
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.velbetix.kline.R
import com.velbetix.lib.manager.KResManager

internal class DepthDotView(context: Context) : MarkerView(context, R.layout.bkl_widget_depth_dot) {

    private var ivDot: DotView

    //当表示红色还是绿色
    private var type = 0


    private val offset: Int

    init {
        ivDot = findViewById(R.id.iv_depth_dot)
        // Negative, so the marker is moved left and up from the point it marks.
        offset = -context.resources.getDimensionPixelSize(R.dimen.space_4dp)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
    }

    override fun getXOffset(xpos: Float): Int {
        return offset
    }

    override fun getYOffset(ypos: Float): Int {
        return offset
    }

    override fun draw(canvas: Canvas?, posx: Float, posy: Float) {
        // Type 0 picks the rise colour; any other value picks the fall colour, and the colour is
        // set before super.draw so this same pass paints it.
        if (type == 0) {
            ivDot.setColor(KResManager.tcRiseColor)
        } else {
            ivDot.setColor(KResManager.tcFallColor)
        }
        super.draw(canvas, posx, posy)
    }

    fun setType(type: Int) {
        this.type = type
    }
}
