package com.velbetix.lib.base.lazy

/**
 * A page fragment that counts as visible only while it is the pager's current page and its
 * parent fragment is visible too. A change of that state is passed to the listener, which a
 * LazyFragmentPagerAdapter inside this fragment uses to update its own current page.
 */
abstract class LazyFragment : LazyBaseFragment() {

    private var isVisibleHint = false
    private var isParentVisible = true
    private var visibleListener: VisibleListener? = null

    fun isFragmentVisible(): Boolean = isVisibleHint && isParentVisible

    fun setVisibleListener(listener: VisibleListener?) {
        visibleListener = listener
    }

    /**
     * Sets whether this page is the current one and whether its parent is visible.
     */
    @Suppress("DEPRECATION")
    fun setUserVisibleHint(isVisibleToUser: Boolean, isParentVisible: Boolean) {
        val before = isFragmentVisible()
        this.isVisibleHint = isVisibleToUser
        this.isParentVisible = isParentVisible
        super.setUserVisibleHint(isVisibleToUser)
        notifyIfChanged(before)
    }

    /**
     * The parent's visibility changed.
     */
    fun update(isParentVisible: Boolean) {
        val before = isFragmentVisible()
        this.isParentVisible = isParentVisible
        notifyIfChanged(before)
    }

    private fun notifyIfChanged(before: Boolean) {
        val now = isFragmentVisible()
        if (now != before) {
            visibleListener?.onVisibleStateChanged(now)
        }
    }

    interface VisibleListener {
        fun onVisibleStateChanged(visible: Boolean)
    }
}
