package com.velbetix.account.ui.accountdrawer.switching

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that slides left to show its action (delete). Its one child is a horizontal layout:
 * the row content, made as wide as this view, then the action. Released past half the action
 * width the row stays open; the list keeps at most one row open.
 */
class SwitchAccountSlidingMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    var isOpen = false
        private set

    private var menuWidth = 0

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val row = getChildAt(0) as? ViewGroup
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (row != null && row.childCount > 1 && width > 0) {
            row.getChildAt(0).layoutParams.width = width
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (row != null && row.childCount > 1) {
            menuWidth = row.getChildAt(1).measuredWidth
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val adapter = findAdapter()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                adapter?.let {
                    // Touching another row closes the row left open.
                    if (!isOpen) it.closeOpenMenu()
                    it.scrollingMenu = this
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrollX >= menuWidth / 2 && menuWidth > 0) {
                    smoothScrollTo(menuWidth, 0)
                    isOpen = true
                    adapter?.holdOpenMenu(this)
                } else {
                    closeMenu()
                }
                adapter?.scrollingMenu = null
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    fun closeMenu() {
        smoothScrollTo(0, 0)
        isOpen = false
    }

    private fun findAdapter(): AccountSwitchListAdapter? {
        var ancestor = parent
        while (ancestor != null && ancestor !is RecyclerView) {
            ancestor = ancestor.parent
        }
        return (ancestor as? RecyclerView)?.adapter as? AccountSwitchListAdapter
    }
}
