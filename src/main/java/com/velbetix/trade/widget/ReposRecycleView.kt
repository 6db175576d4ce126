/*
 * A RecyclerView that turns taps on a pinned header, drawn by an item decoration, into click
 * callbacks. onInterceptTouchEvent claims a DOWN that lands inside the header's rect so that
 * onTouchEvent receives the gesture. onTouchEvent records in mPinnedHeaderHandle whether the
 * gesture began in the header and reports an UP inside it as a click with the header's position.
 * When the finger leaves the header, it injects a CANCEL and then a DOWN to hand the gesture back
 * to normal scrolling. The header rect and position are read from the first
 * IPinnedHeaderDecoration on each event.
 */
package com.velbetix.trade.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.widget.expand.pinnedheader.IPinnedHeaderDecoration

/**
 * 支持吸顶头部点击的RecyclerView
 */
class ReposRecycleView : RecyclerView {

    /**
     * True only between a DOWN inside the header and the next UP or CANCEL, or until the finger
     * leaves the header.
     */
    private var mPinnedHeaderHandle = false
    private var mPinnedHeaderClickListener: OnPinnedHeaderClickListener? = null
    //当前控件是否被点击了
    @Volatile
    var isClickView = false

    var touchCallBack: BaseCallback<Boolean>? = null

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        // 标记当前控件被点击了
        when (e?.action) {
            // DOWN and MOVE set the flag. UP, CANCEL, any other action and a null event clear it.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                isClickView = true
            }
            else -> isClickView = false
        }
        return super.dispatchTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a listener, a pinned decoration, a rect and a valid position, this behaves like
        // a plain RecyclerView.
        if (mPinnedHeaderClickListener == null) return super.onInterceptTouchEvent(e)
        val decoration = getPinnedHeaderDecoration() ?: return super.onInterceptTouchEvent(e)
        val headerRect = decoration.getPinnedHeaderRect()
        val position = decoration.getPinnedHeaderPosition()
        if (headerRect == null || position == RecyclerView.NO_POSITION) return super.onInterceptTouchEvent(e)

        // Claiming the DOWN here keeps child views from handling a tap on the header and sends the
        // gesture to onTouchEvent.
        if (e.action == MotionEvent.ACTION_DOWN && headerRect.contains(e.x.toInt(), e.y.toInt())) {
            return true
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (mPinnedHeaderClickListener == null) return super.onTouchEvent(e)
        val decoration = getPinnedHeaderDecoration() ?: return super.onTouchEvent(e)
        val headerRect = decoration.getPinnedHeaderRect()
        val position = decoration.getPinnedHeaderPosition()
        if (headerRect == null || position == RecyclerView.NO_POSITION) return super.onTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reset on every DOWN so that state left over from an earlier gesture doesn't
                // carry into this one.
                mPinnedHeaderHandle = false
                if (headerRect.contains(e.x.toInt(), e.y.toInt())) {
                    mPinnedHeaderHandle = true
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (mPinnedHeaderHandle) {
                    if (!headerRect.contains(e.x.toInt(), e.y.toInt())) {
                        // Leaving the header ends the header gesture with a CANCEL copy. A DOWN
                        // copy at the current point then restarts the gesture; being outside the
                        // header, it passes through onTouchEvent to super, so scrolling continues
                        // from here.
                        var temp = MotionEvent.obtain(e)
                        temp.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(temp)
                        temp = MotionEvent.obtain(e)
                        temp.action = MotionEvent.ACTION_DOWN
                        return super.dispatchTouchEvent(temp)
                    }
                    // Moves that stay inside the header are consumed, so the list doesn't scroll
                    // under the finger.
                    return true
                } else {
                    return super.onTouchEvent(e)
                }

            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val x = e.x
                val y = e.y
                // A click is reported only when the gesture began and ends inside the header; a
                // CANCEL never reports a click.
                if (e.action == MotionEvent.ACTION_UP && mPinnedHeaderHandle && headerRect.contains(x.toInt(), y.toInt())) {
                    // Reports the position read at the start of this event.
                    mPinnedHeaderClickListener!!.onPinnedHeaderClick(position)
                    mPinnedHeaderHandle = false
                    return true
                }
                // An UP outside the header, or any CANCEL, clears the flag and then falls through
                // to normal handling.
                mPinnedHeaderHandle = false
            }
        }
        return super.onTouchEvent(e)
    }

    fun getPinnedHeaderDecoration(): IPinnedHeaderDecoration? {
        // Returns the first decoration that implements IPinnedHeaderDecoration; a null entry stops
        // the search.
        val n = itemDecorationCount
        for (i in 0 until n) {
            val decoration = getItemDecorationAt(i)
            if (decoration is IPinnedHeaderDecoration) return decoration
            if (decoration == null) break
        }
        return null
    }

    fun setOnPinnedHeaderClickListener(listener: OnPinnedHeaderClickListener?) {
        mPinnedHeaderClickListener = listener
    }

    interface OnPinnedHeaderClickListener {
        fun onPinnedHeaderClick(adapterPosition: Int)
    }

}
