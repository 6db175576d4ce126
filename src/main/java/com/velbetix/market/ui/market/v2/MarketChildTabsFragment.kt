/*
 * Builds a pager of market sections: each entry in mDataMap becomes a child fragment from
 * MarketFragmentFactory plus a matching tab, and a ViewPager shows those fragments. Tabs and pager
 * are linked both ways, so a swipe moves the tab indicator and a tab tap moves the page. Pager
 * scroll state is posted over EventBus in a shared MarketV2ScrollBean. Hidden and visibility
 * changes are passed on to whichever page is showing. mDataMap and deepIndex must be set before
 * initData runs, because initView reads them while building the tabs.
 */
package com.velbetix.market.ui.market.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.MarketTreeManager.MarketAreaNode
import com.velbetix.lib.manager.MarketTreeManager.MarketAreaType
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.utils.adapter.CommPageChangeListener
import com.velbetix.lib.viewbinding.viewBinding
import com.velbetix.market.R
import com.velbetix.market.databinding.BmkFragmentMarketChildTabsBinding

import org.greenrobot.eventbus.EventBus

/**
 * 市场页面-> 板块市场页面
 */
class MarketChildTabsFragment(private val marketPairType: MarketPairType, private val marketAreaType: MarketAreaType = MarketAreaType.UNKNOWN, private val tabType: Int = 0) : BaseRefreshFragment() {

    /**
     * Keys are the tab titles and values are the nodes handed to each child fragment; when it is
     * null, no tabs or pages are created.
     */
    var mDataMap: Map<String, MarketAreaNode>? = null
    private val binding by viewBinding(BmkFragmentMarketChildTabsBinding::bind)
    /**
     * Nesting level of this screen; child fragments are created at deepIndex + 1.
     */
    var deepIndex = 1
    /**
     * Filled in the same order that tabs are added, so tab position i always matches page i.
     */
    val fragmentList: MutableList<RxBaseFragment> = mutableListOf()
    var mCommFPageAdapter: CommFPageAdapter? = null
    /**
     * A single instance is reused for every scroll event, so subscribers receive the same object
     * each time.
     */
    val mMarketV2ScrollBean: MarketV2ScrollBean by lazy { MarketV2ScrollBean() }
    var currentPage: Int = 0

    override fun initData() {
        useCacheView = true
        initView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initToolbar() {}

    private fun initView() {
        // A non-zero tabType switches to compact text tabs: the strip becomes 34dp tall, with no
        // top margin and 8dp start and end margins.
        if (tabType != 0) {
            val lp = binding.tabItemMain.layoutParams as MarginLayoutParams
            lp.height = ScreenUtils.dp2px(activity, 34f)

            lp.topMargin = ScreenUtils.dp2px(activity, 0f)
            lp.marginStart = ScreenUtils.dp2px(activity, 8f)
            lp.marginEnd = ScreenUtils.dp2px(activity, 8f)
            binding.tabItemMain.layoutParams = lp
        }

        mDataMap?.let {
            for (item in it) {
                var pairType = MarketTreeManager.getMarketPairType(item.value.id)
                var areaType = MarketTreeManager.getMarketAreaType(item.value.id)
                // ALL and UNKNOWN mean the node has no specific type of its own, so this
                // fragment's constructor values are used instead.
                if (pairType == MarketPairType.ALL) {
                    pairType = marketPairType
                }
                if (areaType == MarketAreaType.UNKNOWN) {
                    areaType = marketAreaType
                }
                val fragment = MarketFragmentFactory.newInstance(item.value, deepIndex + 1, pairType, areaType)
                fragment.setTitleName(item.key)
                fragmentList.add(fragment)

                // Type 0 tabs use a custom layout that shows the key's alias symbol; the text tabs
                // in the other branch show the raw key.
                if (tabType == 0) {
                    val tab: TabLayout.Tab =
                        binding.tabItemMain.newTab()
                    val iconView: View = LayoutInflater.from(activity).inflate(R.layout.bmk_theme_child_tab, binding.tabItemMain, false)
                    tab.customView = iconView
                    iconView.findViewById<TextView>(R.id.tv_bot_child_tab).text = AliasManager.getAliasSymbol(item.key)
                    binding.tabItemMain.addTab(tab)
                } else {
                    val hPadding = ScreenUtils.dp2px(activity, 8f)
                    val tab: TabLayout.Tab =
                        binding.tabItemMain.newTab().setText(item.key)
                    // Relative padding puts 8dp at the start and end, and it mirrors in
                    // right-to-left layouts.
                    ViewCompat.setPaddingRelative(
                        tab.view!!,
                        hPadding, 0, hPadding, 0
                    )
                    binding.tabItemMain.addTab(tab)
                }
            }
        }

        // This keeps the tab indicator in step with swipes; the listener below handles the other
        // direction, taps to pages.
        binding.vpItemMain.addOnPageChangeListener(TabLayoutOnPageChangeListener(binding.tabItemMain))

        binding.tabItemMain.setSmoothScrollingEnabled(true)
        binding.tabItemMain.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.vpItemMain.setCurrentItem(tab.position, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        // The adapter is attached only after every fragment is in fragmentList, so the page count
        // matches the tab count.
        mCommFPageAdapter = CommFPageAdapter(childFragmentManager, fragmentList)
        binding.vpItemMain.adapter = mCommFPageAdapter
        binding.vpItemMain.addOnPageChangeListener(CommPageChangeListener().apply {
            onPageSelected = {
                currentPage = it
            }
            // Dragging and settling both count as scrolling. The bean is also posted when the
            // state returns to idle, so listeners can clear their scrolling state.
            onPageScrollStateChanged = {
                mMarketV2ScrollBean.isScroll = it != SCROLL_STATE_IDLE
                EventBus.getDefault().post(mMarketV2ScrollBean)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.bmk_fragment_market_child_tabs
    }

    /**
     * Passes the hidden state only to the current page, cast to BaseRefreshFragment. If there is
     * no adapter yet or the page is another type, the thrown error is caught and printed, and
     * nothing is forwarded.
     */
    override fun onHidden(hidden: Boolean) {
        super.onHidden(hidden)
        try {
            (mCommFPageAdapter?.getItem(binding.vpItemMain.currentItem)!! as BaseRefreshFragment).onHidden(
                hidden
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The visibility hint goes only to the current page, not to the other pages the pager keeps.
     * Errors are swallowed in the same way as in onHidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            mCommFPageAdapter?.getItem(binding.vpItemMain.currentItem)
                ?.setUserVisibleHint(isVisibleToUser)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
