/*
 * Tracks whether any registered scroll view is moving and tells observers when that combined state
 * flips. Each scroll event marks the view's bean as scrolling and reposts a main-looper check 100
 * ms later, and that check clears the bean once events have stopped. Any change to a bean
 * recomputes the combined flag from all beans, and observers get updateStatus only when that flag
 * actually changes. ScrollObserverBean holds data that arrives during a scroll and delivers the
 * latest value once scrolling ends.
 */
package com.velbetix.lib.utils

import android.os.Handler
import android.os.Looper
import androidx.core.widget.NestedScrollView

class ScrollObservable {
    /**
     * Beans add themselves here from their init block, so constructing a ScrollBean registers it.
     * Entries are never removed.
     */
    private val mScrollViewList = java.util.ArrayList<ScrollBean>();

    private var isScroll = false

    private val mOnScrollObservers: HashSet<OnScrollObserver> by lazy { HashSet() }

    fun addScrollView(scrollView: NestedScrollView) {
        val bean = ScrollBean(scrollView)
        // taskRun must be set before the first postDelayed, because postDelayed does nothing while
        // taskRun is null.
        bean.taskRun = scrollerTask(bean)
        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            setScroll(bean, true)
            // The timestamp is refreshed on every event. With events at 0 and 80 ms, the check at
            // 180 sees exactly 100, which is not over 100, so it reposts. The check at 280 then
            // clears the bean.
            bean.lastScrollUpdate = System.currentTimeMillis()
            bean.postDelayed()
        }
    }

    private fun updateScroll() {
        if (mOnScrollObservers.isEmpty()) {
            return
        }
        mOnScrollObservers.forEach {
            it.updateStatus(isScroll())
        }

    }

    fun addOnScrollObserver(osb: OnScrollObserver) {
        mOnScrollObservers.add(osb)
    }

    /**
     * Returns true once any bean is scrolling. An empty list gives false.
     */
    fun checkScroll(): Boolean {
        mScrollViewList.forEach {
            if (it.isScroll) {
                return true
            }
        }
        return false
    }

    fun getMScrollViewList(): List<ScrollBean> {
        return mScrollViewList
    }

    fun isScroll(): Boolean {
        return checkScroll()
    }

    fun removeOnScrollObserver(osb: OnScrollObserver) {
        mOnScrollObservers.remove(osb)
    }

    // Marks the bean as stopped once no scroll event arrived for 100 ms, otherwise checks again later
    fun scrollerTask(bean: ScrollBean): () -> Unit {
        return {
            if (System.currentTimeMillis() - bean.lastScrollUpdate > 100L) {
                bean.lastScrollUpdate = -1
                setScroll(bean, false)
            } else {
                bean.postDelayed()
            }
        }
    }

    /**
     * Observers only hear transitions, so repeated calls with the same value are silent.
     */
    fun setScroll(value: Boolean) {
        if (isScroll != value) {
            isScroll = value
            updateScroll()
        }
    }

    /**
     * Views are matched by equality. An unknown view gets a new self-registering bean with no
     * taskRun, so no timer ever clears it.
     */
    fun setScrollView(view: Any, scroll: Boolean) {
        mScrollViewList.forEach {
            if (it.view == view) {
                setScroll(it, scroll)
                return
            }
        }
        setScroll(ScrollBean(view), scroll)
    }

    private fun setScroll(bean: ScrollBean, isScroll: Boolean) {
        if (bean.isScroll != isScroll) {
            bean.isScroll = isScroll
            setScroll(checkScroll())
        }
    }

    inner class ScrollBean(var view: Any) {

        private val Delay: Long = 100
        val mHander: Handler = Handler(Looper.getMainLooper())

        var isScroll = false
        var lastScrollUpdate: Long = -1
        var taskRun: (() -> Unit)? = null

        // One shared Runnable so that a pending check can be removed before posting a new one
        private val task = Runnable { taskRun?.invoke() }

        init {
            mScrollViewList.add(this);
        }

        /**
         * Removing the pending check first keeps at most one check queued per bean.
         */
        fun postDelayed() {
            mHander.let { handler ->
                taskRun?.let {
                    handler.removeCallbacks(task)
                }
            }
            mHander.let { handler ->
                taskRun?.let {
                    handler.postDelayed(task, Delay)
                }
            }
        }
    }

    open class ScrollObserverBean<T>
        (
        //<-- 执行更新数据的 高阶函数
        var callback: ((data: T) -> Unit)?
) : OnScrollObserver {

        var data: T? = null

        /**
         * When scrolling ends, data held back during the scroll is delivered.
         */
        var mIsScroll: Boolean = false
            set(value) {
                field = value;
                if (!value) {
                    data?.let {
                        updateData(it)
                    }
                }
            }

        /**
         * During a scroll each call overwrites the held value, so only the latest one arrives
         * later. After delivery the data is cleared.
         */
        fun updateData(bean: T?) {
            this.data = bean
            if (mIsScroll) return
            this.data?.let {
                callback?.invoke(it)
            }
            this.data = null
        }

        override fun updateStatus(isScroll: Boolean) {
            mIsScroll = isScroll
        }
    }
}
