/*
 * Builds a tab strip over a ViewPager with one child market fragment for each entry of mDataMap.
 * mDataMap must be set before initData runs, because the pages are created only once, in initView.
 * Visibility and hidden-state changes reach only the page that is showing. Scroll state changes
 * are posted on the EventBus as a single reused MarketV2ScrollBean.
 */
package com.velbetix.market.ui.market.v2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.MarketTreeManager.MarketAreaNode
import com.velbetix.lib.manager.MarketTreeManager.MarketAreaType
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.utils.adapter.CommPageChangeListener
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.market.R
import com.velbetix.market.databinding.BmkFragmentMarketRootTabsBinding
import org.greenrobot.eventbus.EventBus

class MarketRootTabsFragment(private val marketPairType: MarketPairType,
                             private val marketAreaType: MarketAreaType = MarketAreaType.UNKNOWN) : BaseRefreshFragment() {

    var mDataMap: Map<String, MarketAreaNode>? = null

    private val binding: BmkFragmentMarketRootTabsBinding by FragmentViewBindingProperty { fragment: Fragment ->
        BmkFragmentMarketRootTabsBinding.bind(fragment.requireView())
    }

    private val mMarketV2ScrollBean by lazy { MarketV2ScrollBean() }
    /**
     * Depth of this fragment in the market tree; each child page is created at deepIndex + 1.
     */
    var deepIndex = 1
    val fragmentList: MutableList<RxBaseFragment> = ArrayList()
    private var mCommFPageAdapter: CommFPageAdapter? = null

    private var currentPage = 0

    override fun getLayoutId(): Int {
        return R.layout.bmk_fragment_market_root_tabs
    }

    override fun initData() {
        useCacheView = true
        initView()
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initToolbar() {
    }

    private fun initView() {
        mDataMap?.let {
            // Tabs follow the map's iteration order; if mDataMap is null, the adapter gets an
            // empty list and no tabs appear.
            it.entries.forEach { (title, areaNode) ->
                var pairType = MarketTreeManager.getMarketPairType(areaNode.id)
                // For example, a node whose own pair type resolves to ALL gets this fragment's
                // marketPairType instead.
                var areaType = MarketTreeManager.getMarketAreaType(areaNode.id)

                // Child nodes without their own type inherit this fragment's types
                val fragment = MarketFragmentFactory.newInstance(
                    areaNode,
                    deepIndex + 1,
                    if (pairType == MarketPairType.ALL)
                        marketPairType
                    else pairType,
                    if (areaType == MarketAreaType.UNKNOWN)
                        marketAreaType
                    else areaType
                )
                fragment.setTitleName(title)
                fragmentList.add(fragment)
            }
        }

        mCommFPageAdapter =
            CommFPageAdapter(childFragmentManager, fragmentList)
        binding.vpItemMain.adapter = mCommFPageAdapter
        binding.tabItemMain.setupWithViewPager(binding.vpItemMain)

        binding.vpItemMain.addOnPageChangeListener(
            CommPageChangeListener().apply {
                onPageSelected = {
                    currentPage = it
                }
                // State 0 is the ViewPager idle state, so isScroll is true while the pager is
                // dragging or settling; subscribers receive the same bean instance every time.
                onPageScrollStateChanged = {
                    mMarketV2ScrollBean.isScroll = it != 0
                    EventBus.getDefault().post(mMarketV2ScrollBean)
                }
            }
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // binding calls requireView, which throws before the view exists, so an early call is
        // logged here instead of crashing.
        try {
            val fragment = mCommFPageAdapter?.getItem(
                binding.vpItemMain.currentItem)
            fragment?.setUserVisibleHint(isVisibleToUser)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onHidden(hidden: Boolean) {
        super.onHidden(hidden)

        try {
            // Only the current page is told; if it is not a BaseRefreshFragment, or the adapter is
            // still null, the cast throws and the catch logs it.
            val fragment = mCommFPageAdapter?.getItem(
                binding.vpItemMain.currentItem)
            (fragment as BaseRefreshFragment).onHidden(hidden)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


}
