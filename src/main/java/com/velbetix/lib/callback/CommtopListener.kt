/*
 * Reports when scrolling starts and stops by sampling movement. The first scroll call sets
 * isScroll, fires onScrolling(true) and posts barRun on the main looper. Later calls only add the
 * absolute dy to mCurrPosition.
 */
package com.velbetix.lib.callback

import android.os.Handler
import android.os.Looper
import android.view.View

class CommtopListener {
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
                // Every CHECK_TIME ms the sum is checked and cleared. More than mSpeed pixels
                // keeps polling, and anything else reports a stop. With the defaults, 3 pixels in
                // 100 ms ends it, and so does exactly 5.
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

    private fun onScrolled(v: View, dx: Int, dy: Int) {
        mCurrPosition += Math.abs(dy);
        if (!isScroll) {
            isScroll = true;
            onScrolling?.run {
                this(isScroll)
            };
            mHanderPost.postDelayed(barRun, CHECK_TIME)
        }
    }

    fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The deltas are old minus new position. The sign does not matter, since only the absolute
        // dy is summed.
        onScrolled(v, oldScrollX - scrollX, oldScrollY - scrollY)
    }

    fun onScrolled(dx: Int, dy: Int) {
        mCurrPosition += Math.abs(dy)
        if (!isScroll) {
            isScroll = true
            onScrolling?.run {
                this(isScroll)
            };
            mHanderPost.postDelayed(barRun, CHECK_TIME)
        }
    }
}
