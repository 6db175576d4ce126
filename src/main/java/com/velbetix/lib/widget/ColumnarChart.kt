/*
 * Draws a bar chart of dated amounts. Positive values rise from a divider line, and zero and
 * negative values hang below it. One touched bar is drawn in full colour and the rest use a
 * translucent variant. setBarChartData fills two parallel lists, xList for date labels and yList
 * for values. resetChartConfig, run from there and from onMeasure, splits the measured height into
 * an upper rectangle for rises and a lower one for falls, in proportion to the largest positive
 * and the most negative value. onDraw then paints the divider and each bar with its labels, and
 * onTouchEvent moves the highlight.
 */
package com.velbetix.lib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.velbetix.lib.R
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.ColumnarItem
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.limitFmtNoZero
import java.util.ArrayList

/**
 * 柱状图表
 */
class ColumnarChart @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : View(context, attrs) {
    private val yList: MutableList<Float> = ArrayList()
    private val xList: MutableList<String> = ArrayList()
    private val paint = Paint()
    private val path = Path()
    private val axisTextSize = resources.getDimension(R.dimen.txt_10sp)
    private val axisTextPadding = resources.getDimension(R.dimen.space_8dp)
    private val divLine = resources.getColor(R.color.border_input)
    private val bgRise = KResManager.getTcRiseColor()
    private val bgFall = KResManager.getTcFallColor()
    private val tcTertiary = resources.getColor(R.color.tc_tertiary)
    /**
     * ANDing a colour with this mask keeps its RGB bytes and only the alpha bits set in 0x66, so
     * an opaque colour ends up with alpha 0x66; these are the colours of bars that are not
     * highlighted.
     */
    private val Opacity = 0x66FFFFFF
    val riseDark = bgRise and Opacity
    val fallDark = bgFall and Opacity
    private val dividerWidth = resources.getDimension(R.dimen.line_space_0_5sp)
    private val barWidth = resources.getDimension(R.dimen.space_20dp)
    private val textHeight = resources.getDimension(R.dimen.space_20dp)
    private val dataHeight = resources.getDimension(R.dimen.space_20dp)
    private val barMarginTopOffset = 20f

    /**
     * gap is the width of one bar slot, set in resetChartConfig to view width divided by bar
     * count; 10 only holds before the first layout.
     */
    private var gap = 10f
    private val upRectF = RectF()
    private val fallRectF = RectF()
    private var barCount = 6
    /**
     * One-based: the highlighted bar is touchIndex - 1, so starting at barCount highlights the
     * last bar.
     */
    var touchIndex: Int = barCount

    private fun computeAttachIndex(index: Float): Int {
        return Math.min(Math.rint(index.toDouble()).toFloat().toInt(), yList.size - 1)
    }

    /**
     * Returns the centre of slot i: with a 600 px width and 6 bars, gap is 100 and bar 2 is
     * centred at 250.
     */
    private fun computeBarX(i: Int): Float {
        if (xList.isEmpty() or yList.isEmpty()) return 0f
        return gap * (i + .5f)
    }

    private fun computeBarY(i: Int): Float {
        if (xList.isEmpty() or yList.isEmpty()) return 0f

        val yAbs = yList[i]

        return 0f
    }

    /**
     * Vertical span of the data with the zero line included: max 30 and min -10 give 40,
     * all-positive data gives max, and all-negative data gives -min.
     */
    private fun computeDistance(yList: List<Float>): Float {
        val max = yList.maxOrNull() ?: 1f
        val min = yList.minOrNull() ?: 0f

        return (if (max > 0) max else 0f) - if (min < 0) min else 0f
    }

    /**
     * Share of the plot height given to the rise area: 1 when no value is below zero, 0 when none
     * is above zero, and for max 30 and min -10 it is 30 / 40 = 0.75.
     */
    private fun computePercentY(yList: List<Float>): Float {
        if (yList.isEmpty()) return 1f
        val max = yList.maxOrNull() ?: 1f
        val min = yList.minOrNull() ?: 0f

        if (min >= 0) return 1f
        if (max <= 0) return 0f
        return max / computeDistance(yList)
    }

    private fun drawDivider(canvas: Canvas) {
        paint.color = divLine
        paint.strokeWidth = dividerWidth
        // Half a stroke below the rise area puts the line inside the dividerWidth gap that
        // resetChartConfig leaves above the fall area.
        val offset = upRectF.bottom + dividerWidth / 2
        canvas.drawLine(upRectF.left, offset, upRectF.right, offset, paint)
    }

    private fun drawBar(canvas: Canvas) {
        paint.strokeWidth = barWidth
        // Each bar is scaled against the list's extremes, so the largest value fills the rise area
        // and the most negative value fills the fall area.
        val maxValue = yList.maxOrNull() ?: 0f
        val minValue = yList.minOrNull() ?: 0f
        // resetChartConfig has set barCount to yList.size, and onDraw only reaches this point with
        // non-empty lists.
        for (i in 0 until barCount) {
            val barX = computeBarX(i)
            val barEndY: Float
            // Only values above zero go up; zero falls into the else branch, where its ratio is 0
            // and the bar has no length.
            if (yList[i] > 0) {
                paint.color = if (touchIndex - 1 != i) riseDark else bgRise
                val value = yList[i]
                // With max 30, a value of 15 gives ratio 0.5, so the bar ends halfway up the rise
                // area, measured from its bottom.
                val heightRatio = value / maxValue
                val y = upRectF.bottom - (upRectF.bottom - upRectF.top) * heightRatio
                barEndY = y
                canvas.drawLine(barX, upRectF.bottom, barX, y, paint)
            } else {
                paint.color = if (touchIndex - 1 != i) fallDark else bgFall
                val value = yList[i]
                // With a negative min the ratio is positive: -5 against a min of -10 draws
                // half the lower area. With no negatives the bar has no length.
                val heightRatio = if (minValue < 0) value / minValue else 0f
                val y = fallRectF.top + (fallRectF.bottom - fallRectF.top) * heightRatio
                barEndY = y
                canvas.drawLine(barX, fallRectF.top, barX, y, paint)
            }
            //绘制上下表格文字
            val amountFmt = yList[i].toDouble().limitFmtNoZero(8)
            paint.textSize = axisTextSize
            val amountTxtFmtLen = paint.measureText(amountFmt)
            // drawText places text by its baseline, so a rising bar's label sits axisTextPadding
            // above the bar top and a falling bar's label a full textHeight below its lower end.
            val labelY = if (yList[i] > 0) barEndY - axisTextPadding else barEndY + textHeight
            canvas.drawText(amountFmt, barX - amountTxtFmtLen / 2, labelY, paint)

            //绘制下面表格文字
            paint.color = tcTertiary
            val dateTxt = xList[i]
            // The date baseline is fixed 10 px above the view's bottom, inside the dataHeight
            // strip kept free below the plot areas.
            canvas.drawText(dateTxt, barX - paint.measureText(dateTxt) / 2, measuredHeight - 10f, paint)
        }
    }

    private fun drawBarNew(canvas: Canvas) {
        paint.color = bgRise
        canvas.drawRect(upRectF, paint)
    }

    private fun drawTopIndicatorText(canvas: Canvas) {
    }

    private fun mockDataForTest(xList: List<String>, yList: List<Float>) {
    }

    private fun redrawIndicatorText(attachIndex: Int) {
    }

    /**
     * This needs both data and a measured size, which is why onMeasure and setBarChartData both
     * call it; with empty lists the rectangles keep their earlier bounds.
     */
    private fun resetChartConfig() {
        if (xList.isEmpty() or yList.isEmpty()) return

        barCount = yList.size
        val percent = computePercentY(yList)

        upRectF.left = 0f
        upRectF.right = measuredWidth.toFloat()

        fallRectF.left = 0f
        fallRectF.right = upRectF.right

        gap = upRectF.width() / barCount

        // Example with height 300, textHeight and dataHeight 20 and percent 0.75: the rise area
        // spans 20 to 20 + (300 - 20 - 20 - 20) * 0.75 = 200; with percent 0 it shrinks to zero
        // height at the top.
        upRectF.top = textHeight
        if (percent == 1F) {
            upRectF.bottom = measuredHeight - dataHeight
        } else if (percent == 0F) {
            upRectF.top = 0F
            upRectF.bottom = 0F
        } else {
            upRectF.bottom = upRectF.top + (measuredHeight - textHeight - dataHeight - upRectF.top) * percent
        }

        // In the same example, the fall area runs from 200 plus the divider width down to 300 - 20
        // - 20 = 260.
        fallRectF.top = upRectF.bottom + dividerWidth
        fallRectF.bottom = measuredHeight - dataHeight - textHeight
    }

    fun drawF(canvas: Canvas) {
        paint.color = fallDark
        canvas.drawRect(upRectF, paint)
        paint.color = riseDark
        canvas.drawRect(fallRectF, paint)
    }


    override fun onDraw(canvas: Canvas) {
        if (xList.isEmpty() or yList.isEmpty()) return
        drawDivider(canvas)
        drawBar(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val rectwidth = 300
        val rectheight = 300
        // The preferred size is 300 px each way; resolveSize keeps it unless the parent's measure
        // spec fixes or limits the size.
        setMeasuredDimension(resolveSize(rectwidth, widthMeasureSpec),
                resolveSize(rectheight, heightMeasureSpec))
        resetChartConfig()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        // This maps x to a one-based slot: with slot width 100, x = 250 gives 2 + 1 = 3, which
        // highlights bar 2; touches past the last slot are clamped to barCount.
        var index = (x / (upRectF.width() / barCount)).toInt() + 1
        index = if (index <= barCount) index else barCount
        // Only a change of selection triggers a redraw, since every move event passes through
        // here.
        if (touchIndex != index) {
            touchIndex = index
            invalidate()
        }
        // Returning true keeps the gesture, so drag moves keep updating the highlight.
        return true
    }

    /**
     * 设置柱状图数据集
     *
     * @param items
     */
    fun setBarChartData(items: List<ColumnarItem>) {
        // An empty list leaves the earlier data and drawing as they were.
        if (items.isEmpty()) return
        xList.clear()
        yList.clear()
        for (data in items) {
            // The !! throws if DateUtils.getMyDate returns null for an item's date.
            xList.add(DateUtils.getMyDate(data.date, "MM-dd")!!)
            yList.add(data.amount.toFloat())
        }
        // This selects the last bar, whose one-based index equals the list size.
        touchIndex = yList.size
        resetChartConfig()
        redrawIndicatorText(yList.size - 1)
        invalidate()
    }
}
