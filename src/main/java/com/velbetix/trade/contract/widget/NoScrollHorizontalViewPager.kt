/*
 * ViewPager whose paging is gated by isDISABLE: paging by touch works only while it is true.
 * setSlideRightListener adds a touch listener that, on the last page only, watches for a leftward
 * swipe and calls slidRight once per gesture. The swipe state in mPosX, mPosY, mCurPosX, mCurPosY
 * and isDeal is shared across the DOWN, MOVE and UP handling. customOnInterceptTouchEvent is a
 * separate entry point that records the touch position on page index 2 and otherwise uses the base
 * ViewPager interception.
 */
package com.velbetix.trade.contract.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * desc   : 滑动监听
 */
class NoScrollHorizontalViewPager  : ViewPager {

    private var isDISABLE: Boolean = false

    fun isDISABLE(): Boolean {
        return isDISABLE
    }

    fun setDISABLE(DISABLE: Boolean) {
        isDISABLE = DISABLE
    }

    fun setSlideRightListener(action: (() -> Unit)?) {
        slidRight = action
        //当前在最右边的fragmenet
        this.setOnTouchListener { v, event ->
            val adapter = adapter
            val count = adapter?.count?:0
            // With no adapter the count is taken as 0, so the target index is -1.
            if (currentItem != count - 1) {
                return@setOnTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDeal = false
                    mPosX = event.x
                    mPosY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // An mPosX of 0 means no start point was recorded, as after UP or when DOWN
                    // was missed, so the first MOVE becomes the start; a real start at x 0 is
                    // treated the same way.
                    if (mPosX == 0f) {
                        mPosX = event.x
                        mPosY = event.y
                    }
                    mCurPosX = event.x
                    mCurPosY = event.y
                    // A swipe counts when x moved left by more than distance and y moved by less
                    // than 50. For example, DOWN at (300,100) and MOVE to (240,120) give -60 and
                    // 20, so it fires. isDeal stops later MOVEs of the same gesture from firing
                    // again, and returning true keeps the event from the pager.
                    if (mCurPosX - mPosX < 0
                        && Math.abs(mCurPosX - mPosX) > distance
                        && (Math.abs(mCurPosY - mPosY) < 50.toFloat())
                        && !isDeal
                    ) {
                        isDeal = true
                        slidRight?.invoke()
                        return@setOnTouchListener true
                    }
                }
                MotionEvent.ACTION_UP ->
                    if (mCurPosX - mPosX < 0
                        && Math.abs(mCurPosX - mPosX) > distance
                        && (Math.abs(mCurPosY - mPosY) < 50.toFloat())
                        && !isDeal
                    ) {
                        // UP fires only if MOVE has not already done so, then clears the gesture
                        // state for the next touch.
                        isDeal = true
                        slidRight?.invoke()
                        isDeal = false
                        mPosX = 0f
                        return@setOnTouchListener true
                    }else{
                        isDeal = false
                        mPosX = 0f
                        return@setOnTouchListener false
                    }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Read each time the gesture fires, so reassigning it swaps the callback without a new touch
     * listener.
     */
    var slidRight: (() -> Unit)? = null
    private var mPosX = 0f
    private var mCurPosX = 0f
    private var mPosY = 0f
    private var mCurPosY = 0f
    private var isDeal = false
    /**
     * Minimum leftward travel in pixels; the vertical limit of 50 is written inline.
     */
    private val distance = 50;

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var mFirstX: Int = 0
    var mFirstY: Int = 0

    /**
     * 第3页时只记录触点位置且不拦截,其他页交给ViewPager处理
     */
    fun customOnInterceptTouchEvent(event: MotionEvent): Boolean {
        // Page index 2 is compared directly, not the last page. Other pages call the base
        // ViewPager interception, skipping the isDISABLE gate in the override below.
        if (currentItem != 2) {
            return super.onInterceptTouchEvent(event)
        }
        val xPosition = event.x.toInt()
        val yPosition = event.y.toInt()
        mFirstX = xPosition
        mFirstY = yPosition
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Paging works only while isDISABLE is true. The base class sees events only then, and
        // exceptions it throws count as not intercepted.
        try {
            //isDISABLE为false时不拦截
            return isDISABLE && super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // super.onTouchEvent runs first on every event, so the pager still processes it; only the
        // returned result is forced to false while isDISABLE is false.
        return super.onTouchEvent(ev) && isDISABLE
    }
}
