/*
 * Clips an ImageView's drawing to a rounded rectangle. The constructor reads XML attributes into
 * one uniform radius and four per-corner radii. On every draw pass, draw builds a Path from those
 * values, clips the canvas to it, and then lets ImageView draw inside the clip. A positive uniform
 * radius wins when the view is larger than it in both width and height; otherwise any positive
 * corner values are used. When neither applies, drawing is not clipped.
 */
package com.velbetix.lib.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import com.velbetix.lib.R

class RadiusImageView : ImageView {
    /**
     * -1 marks a value as unset, and draw treats any value of zero or less as no rounding.
     */
    var radius = -1f
    var topLeft = -1f
    var topRight = -1f
    var bottomRight = -1f
    var bottomLeft = -1f

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(attrs)
    }

    fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        // Only attributes present in the XML are visited, so absent ones keep their -1 default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView)
        val n = typedArray.indexCount
        for (i in 0 until n) {
            val index = typedArray.getIndex(i)
            if (index == R.styleable.RadiusImageView_riv_radius) {
                radius = typedArray.getDimension(index, -1f)
            } else if (index == R.styleable.RadiusImageView_riv_top_left) {
                topLeft = typedArray.getDimension(index, -1f)
            } else if (index == R.styleable.RadiusImageView_riv_top_right) {
                topRight = typedArray.getDimension(index, -1f)
            } else if (index == R.styleable.RadiusImageView_riv_bottom_left) {
                bottomLeft = typedArray.getDimension(index, -1f)
            } else if (index == R.styleable.RadiusImageView_riv_bottom_right) {
                bottomRight = typedArray.getDimension(index, -1f)
            }
        }
        // Recycled once after the loop, because every value read has already been copied into a
        // field.
        typedArray.recycle()
    }

    override fun draw(canvas: Canvas) {
        // The check is against radius, not twice radius, so a 30px-wide view with radius 20 passes
        // and its top edge runs from x=20 back to x=10.
        if (radius > 0 && width > radius && height > radius) {
            val path = Path()
            path.moveTo(radius, 0f)
            path.lineTo(width - radius, 0f)
            // Corners are quadratic curves with the control point at the rectangle's corner, not
            // circular arcs. With width 200 and radius 20, the curve goes from (180,0) via (200,0)
            // to (200,20).
            path.quadTo(width.toFloat(), 0f, width.toFloat(), radius)
            path.lineTo(width.toFloat(), height - radius)
            path.quadTo(width.toFloat(), height.toFloat(), width - radius, height.toFloat())
            path.lineTo(radius, height.toFloat())
            path.quadTo(0f, height.toFloat(), 0f, height - radius)
            path.lineTo(0f, radius)
            path.quadTo(0f, 0f, radius, 0f)
            // The path ends where it started, and clipPath uses its filled interior as the clip
            // region.
            canvas.clipPath(path)
        } else if (topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0) {
            //各个角不同半径
            val path = Path()
            // A corner with no positive radius starts and ends exactly at the corner point, so
            // that corner stays square.
            if (topLeft > 0) {
                path.moveTo(topLeft.toFloat(), 0f)
            } else {
                path.moveTo(0f, 0f)
            }
            if (topRight > 0) {
                path.lineTo(width - topRight, 0f)
                path.quadTo(width.toFloat(), 0f, width.toFloat(), topRight.toFloat())
            } else {
                path.lineTo(width.toFloat(), 0f)
            }
            if (bottomRight > 0) {
                path.lineTo(width.toFloat(), height - bottomRight)
                path.quadTo(
                    width.toFloat(),
                    height.toFloat(),
                    width - bottomRight,
                    height.toFloat()
                )
            } else {
                path.lineTo(width.toFloat(), height.toFloat())
            }
            if (bottomLeft > 0) {
                path.lineTo(bottomLeft.toFloat(), height.toFloat())
                path.quadTo(0f, height.toFloat(), 0f, height - bottomLeft)
            } else {
                path.lineTo(0f, height.toFloat())
            }
            if (topLeft > 0) {
                path.lineTo(0f, topLeft.toFloat())
                path.quadTo(0f, 0f, topLeft.toFloat(), 0f)
            } else {
                path.lineTo(0f, 0f)
            }
            canvas.clipPath(path)
        }
        // The clip is set before super.draw, so the background and the image are both cut to the
        // path.
        super.draw(canvas)
    }
}
