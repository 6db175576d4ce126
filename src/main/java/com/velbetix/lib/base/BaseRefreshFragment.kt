/*
 * Fragment base that turns visibility changes into onStartRefresh/onStopRefresh calls. Those
 * changes come from resume/pause, setUserVisibleHint, onHidden and pull-down. Subclasses override
 * the two hooks and should call super so that isInRefreshStatus stays accurate.
 */
package com.velbetix.lib.base

abstract class BaseRefreshFragment : RxBaseFragment() {

    /**
     * 是否在刷新中
     */
    var isInRefreshStatus = false

    /**
     * 自身是否是隐藏的
     */
    var isSelfHidden = false
        get() = isViewCreated && field

    open var isOutSideScrolling = false

    /**
     * 是否可见
     */
    private val isVisibleToUser: Boolean
        /**
         * False until the view exists, whatever the user-visible hint says.
         */
        private get() = isViewCreated && userVisibleHint

    open fun onHidden(hidden: Boolean) {
        if (!isViewCreated) return
        // A hide or show that arrives while not visible or not resumed is dropped entirely, and
        // isSelfHidden is not updated either.
        if (!isVisibleToUser) return
        if (!isResumed) return
        isSelfHidden = hidden
        if (hidden) {
            onStopRefresh()
        } else {
            onStartRefresh(false)
        }

    }

    override fun onPause() {
        super.onPause()
        if (!isSelfHidden && isVisibleToUser) {
            onStopRefresh()
        }
    }

    /**
     * 下拉刷新
     */
    fun onPullDownRefresh() {
        if (isVisibleToUser) {
            //下拉刷新
            onStartRefresh(true)
        }


    }

    override fun onResume() {
        super.onResume()
        // Returning to a hidden fragment does not restart refreshing.
        if (!isSelfHidden && isVisibleToUser) {
            onStartRefresh(false)
        }
    }

    /**
     * @param isPullDownRefresh 是否来自下拉刷新
     */
    open fun onStartRefresh(isPullDownRefresh: Boolean) {
        isInRefreshStatus = true
    }

    open fun onStopRefresh() {

        isInRefreshStatus = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (!isViewCreated) return
        if (!isResumed) return
        // A hidden fragment ignores visibility-hint changes, so onHidden(false) is what restarts
        // it.
        if (isSelfHidden) return
        if (isVisibleToUser)
            onStartRefresh(false)
        else
            onStopRefresh()

    }

    companion object {
        const val FLUSH_ITEMS_TIME = 1000L
    }
}
