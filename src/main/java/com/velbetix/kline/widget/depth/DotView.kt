/*
 * Custom view that paints a ring-edged dot: an outer circle in the page background colour, with a
 * smaller inner circle in a settable colour on top, both centred on the view's measured midpoint.
 */
package com.velbetix.kline.widget.depth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.velbetix.kline.R
import com.velbetix.lib.manager.KResManager

internal class DotView: View {

    private val mPaint = Paint()
    /**
     * These are 4dp and 3dp in pixels, which leaves a 1dp background ring; at density 2 they are
     * 8px and 6px.
     */
    private var mOuterRadius = context.resources.displayMetrics.density * 4
    private var mInnerRadius = context.resources.displayMetrics.density * 3
    private var mCenters = floatArrayOf(0f, 0f)
    private var mOuterColor = ContextCompat.getColor(context, R.color.bg_page)
    private var mInnerColor: Int = 0
    private var mIcRes: Int


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Starts on the rise colour, so a later setColor with that same colour is skipped.
        mIcRes = KResManager.tcRiseColor
        mInnerColor = mIcRes
        mPaint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        mPaint.color = mOuterColor
        canvas.drawCircle(mCenters[0], mCenters[1], mOuterRadius, mPaint)
        mPaint.color = mInnerColor
        canvas.drawCircle(mCenters[0], mCenters[1], mInnerRadius, mPaint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Centres are recomputed on each measure so the circles follow size changes.
        mCenters[0] = measuredWidth / 2f
        mCenters[1] = measuredHeight / 2f
    }


    fun setColor(resId: Int) {
        // The parameter is a colour value, not a resource id; passing the current value again
        // changes nothing.
        if (resId == mIcRes) {
            return
        }
        mInnerColor = resId
        mIcRes = resId
    }

}
