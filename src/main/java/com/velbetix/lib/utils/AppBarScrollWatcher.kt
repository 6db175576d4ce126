/*
 * Turns AppBarLayout offset changes into scroll-started and scroll-stopped events. onOffsetChanged
 * adds up offset movement and reports true once the total passes 10 pixels. A delayed check then
 * reports false once the movement in a 200 ms window stays at 10 or less. start and stop attach
 * and detach the listener.
 */
package com.velbetix.lib.utils

import android.os.Handler
import android.os.Looper

import com.google.android.material.appbar.AppBarLayout

class AppBarScrollWatcher(private val appBarLayout: AppBarLayout, private val mOnScrollStateChangedListener:(isScrolling: Boolean)->Unit) : AppBarLayout.OnOffsetChangedListener {

    private var mIsScrolling = false
    /**
     * -1 means no baseline yet, so the first change after a reset only records the offset.
     */
    private var mChangeOffset = -1
    private var mLastVerticalOffset = -1
    /**
     * Callbacks run on the looper of the thread that builds the watcher, which must already have
     * one.
     */
    private val mHandler = Handler(Looper.myLooper()!!)

    private val mRunnable by lazy {
        object :Runnable{
            override fun run() {
                //偏移变化超过阈值说明仍在滑动，继续等待
                if (mChangeOffset > 10) {
                    mChangeOffset = 0
                    mHandler.postDelayed(this,200)
                    return
                } else {
                    mChangeOffset = -1
                    mLastVerticalOffset = -1
                }

                if(!mIsScrolling){
                    return
                }
                mIsScrolling = false
                mOnScrollStateChangedListener.invoke(false)
            }

        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (mChangeOffset!= -1) {
            // Example: offsets 0, -4, -12 give totals 0, 4 and 12; the third call passes 10 and
            // starts the scroll.
            mChangeOffset += Math.abs(mLastVerticalOffset - verticalOffset)
        } else {
            mChangeOffset = 0
        }
        mLastVerticalOffset = verticalOffset
        if (mChangeOffset > 10) {
            // Removing the pending check first leaves only one delayed check queued, so continuous
            // movement keeps postponing the stop.
            mHandler.removeCallbacks(mRunnable)
            mHandler.postDelayed(mRunnable,200)
            if(mIsScrolling){
                return
            }
            mIsScrolling = true
            mOnScrollStateChangedListener.invoke(true)
        }
    }
    fun start(){
        appBarLayout.addOnOffsetChangedListener(this)
    }
    fun stop(){
        appBarLayout.removeOnOffsetChangedListener(this)
    }
}
