/*
 * Builds a fixed-mode tab bar whose tabs come from a list of items, each shown in a custom layout
 * with one text view. setList replaces the items, gives each tab an equal share of the screen
 * width, rebuilds the tabs and selects the first. Styling is applied by hand: the selected tab's
 * text gets a drawable background and one colour, and every other tab gets a transparent
 * background and a second colour. The selection listener stores the new position, restyles the
 * tabs, and passes the position and that item's flag to selectedChangeListener.
 */
package com.velbetix.lib.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.velbetix.lib.R
import com.velbetix.lib.common.utils.ui.ScreenUtils

class KingdomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val mList = mutableListOf<ItemBean>()
    /**
     * Position of the selected tab, or -1 before any selection or when the selected tab is null.
     */
    private var index = -1
    var selectedChangeListener: (position: Int, flag: Int) -> Unit = { _, _ -> }

    init {
        tabMode = MODE_FIXED
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                index = tab?.position ?: -1
                changeTabStatus(index)
                // The flag is -1 when no item exists at that position, for example when the tab is
                // null.
                selectedChangeListener.invoke(index, mList.getOrNull(index)?.flag ?: -1)
            }

            override fun onTabUnselected(tab: Tab?) {

            }

            override fun onTabReselected(tab: Tab?) {

            }

        })
    }

    /**
     * Walks every tab and looks up its text view, so tabs without the custom layout are skipped
     * through the null-safe calls.
     */
    private fun changeTabStatus(index: Int) {
        if (index == -1) return
        val tabCount = tabCount
        for (i in 0 until tabCount) {
            if (i == index) {
                getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_kingdom_tab)
                    ?.setBackgroundResource(R.drawable.shape_kingdom_tab_bg)
                getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_kingdom_tab)?.setTextColor(
                    ContextCompat.getColor(context, R.color.tc_button)
                )
            } else {
                getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_kingdom_tab)
                    ?.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_kingdom_tab)?.setTextColor(
                    ContextCompat.getColor(context, R.color.tc_second)
                )
            }
        }
    }

    fun setList(list: List<ItemBean>) {
        mList.clear()
        mList.addAll(list)
        val resouce = context?.resources
        // Share the screen width, minus the outer and per-tab margins, between the tabs
        val width = if (resouce != null) {
            // Example: a 1080px screen with 16dp = 48px and 2dp = 6px, and 3 items, gives (1080 -
            // 96 - 36) / 3 = 316px per tab.
            if (list.isNotEmpty()) {
                ((ScreenUtils.getScreenWidth(context) - resouce.getDimension(R.dimen.space_16dp) * 2 - resouce.getDimension(
                    R.dimen.space_2dp
                ) * 2 * list.size) / (list.size)).toInt()
            } else {
                (ScreenUtils.getScreenWidth(context) - resouce.getDimension(R.dimen.space_16dp) * 2 - resouce.getDimension(
                    R.dimen.space_2dp
                ) * 2).toInt()
            }
        } else {
            // With no resources, the tabs get width 0.
            0
        }
        removeAllTabs()
        mList.forEach {
            val tabView =
                newTab().setCustomView(R.layout.widget_kingdom_tab)
            tabView.customView?.findViewById<TextView>(R.id.tv_kingdom_tab)?.text = it.title
            val layoutParams: ViewGroup.MarginLayoutParams =
                LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT)
            tabView.customView?.let { item ->
                val resources: Resources = item.context.resources
                // The 2dp on each side matches the 2 × 2dp per tab that was taken out of the width
                // above.
                layoutParams.setMargins(
                    resources.getDimensionPixelSize(R.dimen.space_2dp),
                    resources.getDimensionPixelSize(R.dimen.space_2dp),
                    resources.getDimensionPixelSize(R.dimen.space_2dp),
                    resources.getDimensionPixelSize(R.dimen.space_2dp)
                )
                item.layoutParams = layoutParams
            }
            addTab(tabView)
        }
        getTabAt(0)?.select()
        // The index and styling are set directly, so the first tab is styled even if select()
        // fires no callback.
        index = 0
        changeTabStatus(index)
    }

    /**
     * The title is the tab text, and the flag is what selectedChangeListener receives for that
     * tab.
     */
    data class ItemBean(var title: String, var flag: Int, var entry: Any?)

}
