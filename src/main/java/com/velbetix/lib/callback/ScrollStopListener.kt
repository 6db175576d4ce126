/*
 * Turns RecyclerView scroll calls into start and stop events. The first call sets isScroll, fires
 * onScrolling(true) and posts barRun after CHECK_TIME ms on the main looper.
 */
package com.velbetix.lib.callback

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

class ScrollStopListener:RecyclerView.OnScrollListener() {
    internal var DEFAULT_VALUE = 0L
    var isScroll = false
    var onScrolling: ((Boolean) -> Unit)? = null
    private val SPEED = 5
    var CHECK_TIME = 100L;
    internal val mHanderPost: Handler = Handler(Looper.getMainLooper())
    internal var mCurrPosition = DEFAULT_VALUE
    var mSpeed = SPEED

    private val barRun: Runnable by lazy {
        object : Runnable {
            override fun run() {
                // Movement above mSpeed pixels since the last check keeps polling. Anything less,
                // including no calls at all, clears isScroll and fires onScrolling(false).
                if (mCurrPosition > mSpeed) {
                    mCurrPosition = DEFAULT_VALUE
                    mHanderPost.postDelayed(this, CHECK_TIME)
                } else {
                    mCurrPosition = DEFAULT_VALUE
                    isScroll = false;
                    onScrolling?.run {
                        this(isScroll);
                    };
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolled(dx,dy);
    }

    fun onScrolled(dx: Int, dy: Int) {
        // Only the magnitude is summed, so scrolling in either direction keeps the state alive.
        mCurrPosition  += Math.abs(dy);
        if (!isScroll) {
            isScroll = true;
            onScrolling?.run {
                this(isScroll)
            };
            mHanderPost.postDelayed(barRun, CHECK_TIME)
        }
    }

}
