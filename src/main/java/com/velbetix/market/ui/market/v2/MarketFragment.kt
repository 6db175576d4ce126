/*
 * Builds the market home screen: a tab strip bound to a ViewPager whose pages are created once,
 * from the tree that MarketTreeManager.getMarketTree hands to its callback. The first two pages
 * are a favorites container and a spot holdings list; after them comes one page per top-level tree
 * entry, built by MarketFragmentFactory and titled with the entry's key. setupFragmentsIfNeed runs
 * from initViews, onResume and onHiddenChanged, and the isHasSetupFragments flag lets only the
 * first delivered tree build pages. Hide, show, pause and resume events switch PairsMarketManager
 * registration and page tracking, and hide or show events are also passed to every child page
 * through onHidden.
 */
package com.velbetix.market.ui.market.v2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.eventbus.OpenMsgCenterEventMsg
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.NewsUnreadManager
import com.velbetix.lib.search.SearchCoinPairActivity
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.utils.adapter.CommPageChangeListener
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.market.R
import com.velbetix.market.databinding.FragmentMarketBinding
import com.velbetix.market.ui.market.FloatingMarketActivity
import org.greenrobot.eventbus.EventBus
import rx.functions.Action1
import java.util.ArrayList

/**
 * 行情首页
 */
class MarketFragment : RxBaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): Fragment {
            return MarketFragment()
        }
    }

    /**
     * Becomes true only after the adapter is installed, so later tree callbacks skip rebuilding
     * the pages.
     */
    private var isHasSetupFragments = false

    private var mCommFPageAdapter: CommFPageAdapter? = null

    /**
     * Bound from requireView, so it can only be read while the fragment has a view.
     */
    private val binding: FragmentMarketBinding by FragmentViewBindingProperty {
        FragmentMarketBinding.bind(it.requireView())
    }

    /**
     * One instance is reused for every scroll-state post, so subscribers receive the same object
     * with isScroll changed in place.
     */
    private val mMarketV2ScrollBean by lazy { MarketV2ScrollBean() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market
    }

    override fun initToolbar() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the header below the status bar.
        binding.marketRoot.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)
        binding.tvSearch.setOnClickListener(this)
        binding.ivFloatingMarket.setOnClickListener {
            ActivityRouter.router(requireActivity(), FloatingMarketActivity::class.java)
        }
        binding.activityImageView.setOnClickListener {
            val eventMsg = OpenMsgCenterEventMsg()
            EventBus.getDefault().post(eventMsg)
        }
        binding.tabMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The saved index is read back in setupFragmentsIfNeed to reselect this tab on the
                // next build.
                SharedStatusUtils.setMarketTabLastPosition(tab.position)
            }


            override fun onTabUnselected(tab: TabLayout.Tab) {
                //no implementation
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //no implementation
            }
        })
        // Tabs are created from the pager adapter's pages, so they only appear once
        // setupFragmentsIfNeed sets the adapter.
        binding.tabMain.setupWithViewPager(binding.vpMain)

        val commPageChangeListener = CommPageChangeListener()
        // isScroll is true while dragging or settling and false only when the pager is idle.
        commPageChangeListener.onPageScrollStateChanged = {
            mMarketV2ScrollBean.isScroll = it != ViewPager.SCROLL_STATE_IDLE //当前有滑动
            EventBus.getDefault().post(mMarketV2ScrollBean)
        }
        binding.vpMain.addOnPageChangeListener(commPageChangeListener)

        setupFragmentsIfNeed()
    }

    private val fragmentList = ArrayList<BaseRefreshFragment>()

    /**
     * 子Fragment只初始化一次
     */
    private fun setupFragmentsIfNeed() {
        MarketTreeManager.getMarketTree {
            // The flag is checked inside the callback, so calls from onResume and onHiddenChanged
            // after the first build do nothing.
            if (!isHasSetupFragments) {
                fragmentList.clear()

                //收藏
                val marketFavoriteContainerFragment = MarketFavoriteContainerFragment()
                marketFavoriteContainerFragment.setTitleName(requireContext().getString(R.string.bmk_collections))
                fragmentList.add(marketFavoriteContainerFragment)

                //持币对
                val marketListFragment =
                    MarketListFragment(MarketTreeManager.MarketPairType.SPOT)
                marketListFragment.setTitleName(requireContext().getString(R.string.bmk_hold_coin))
                // This list uses area id "-1" instead of a tree node id.
                marketListFragment.areaId = "-1"
                fragmentList.add(marketListFragment)

                //从树形结构中一级一级地获取
                val entrySet: Set<Map.Entry<String, MarketTreeManager.MarketAreaNode>> =
                    it!!.entries
                for ((key, value) in entrySet) {
                    // Depth 1 makes a top-level node with children a MarketRootTabsFragment, and a
                    // node without children a MarketListFragment.
                    val baseRefreshFragment =
                        MarketFragmentFactory.newInstance(
                            value,
                            1,
                            MarketTreeManager.getMarketPairType(value.id),
                            MarketTreeManager.getMarketAreaType(value.id)
                        )
                    baseRefreshFragment.setTitleName(key)
                    fragmentList.add(baseRefreshFragment)
                }


                childFragmentManager.let { fragmentManager ->
                    mCommFPageAdapter = CommFPageAdapter(fragmentManager, fragmentList as List<RxBaseFragment>)
                }
                binding.vpMain.adapter = mCommFPageAdapter
                // The limit equals the page count, so every page stays alive; for example
                // favorites plus holdings plus 3 areas gives 5.
                binding.vpMain.offscreenPageLimit = fragmentList.size

                // If the saved index is out of range, for example because fewer areas exist now,
                // getTabAt returns null and no tab is selected.
                val tab = binding.tabMain.getTabAt(SharedStatusUtils.getMarketTabLastPosition())
                tab?.select()
                // After one second, every page's visibility hint is cleared and only the current
                // page's hint is set to true.
                binding.tabMain.postDelayed({
                    for (item : BaseRefreshFragment in fragmentList){
                        item.userVisibleHint = false
                    }
                    mCommFPageAdapter?.getItem(binding.vpMain.currentItem)?.userVisibleHint = true
                }, 1000)

                isHasSetupFragments = true
            }

        }
    }

    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.MARKET_PAGE
    }

    override fun onClick(v: View) {
        if (v == binding.tvSearch) {
            SearchCoinPairActivity.start(context)
        }
    }

    override fun initData() {
        val newsUnreadManager = NewsUnreadManager
        // The callback shows or hides viewWarn; it is removed again in onDestroy.
        newsUnreadManager.addUnreadDotStatusCallback(unreadDotStatusCallback)
        newsUnreadManager.request()
    }

    private val unreadDotStatusCallback =
        Action1<Boolean> { isShow -> binding.viewWarn.visibility = if (isShow) View.VISIBLE else View.GONE }

    override fun onDestroy() {
        super.onDestroy()
        NewsUnreadManager.removeUnreadDotStatusCallback(unreadDotStatusCallback)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops the pair pushes, closes page tracking and reports the favorites sort;
        // showing re-registers the pushes and tracks the page show.
        if (hidden) {
            PairsMarketManager.getInstance().unregisterAll()
        } else {
            PairsMarketManager.getInstance().refreshRegister()
        }
        if (!hidden) {
            ShenCeUtils.trackPageShow(mTrackPage)
        } else {
            ShenCeUtils.trackPageClose(mTrackPage)
            FavoriteLocalUtils.getInstance().reportSort()
        }
        // The pages are built here as well, so child pages only get onHidden once they exist.
        setupFragmentsIfNeed()
        for (baseRefreshFragment in fragmentList) {
            baseRefreshFragment.onHidden(hidden)
        }
    }

    override fun onPause() {
        super.onPause()
        //invisible
        PairsMarketManager.getInstance().unregisterAll()
        if (!isHidden) {
            ShenCeUtils.trackPageClose(mTrackPage)
        }
    }


    override fun onResume() {
        super.onResume()
        setupFragmentsIfNeed()
        //visible
        if (!isHidden) {
            PairsMarketManager.getInstance().refreshRegister()
            ShenCeUtils.trackPageShow(mTrackPage)
        }

    }
}
