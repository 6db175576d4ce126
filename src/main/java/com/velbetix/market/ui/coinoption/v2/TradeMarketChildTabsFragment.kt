/*
 * Builds a second row of tabs from a map of market area nodes. Each map entry gets one child page,
 * made by the trade market factory, and one tab in the TabLayout. Listeners on both sides keep the
 * ViewPager and TabLayout pointing at the same index. Everything set through the setters is read
 * only when initData runs initView, so callers must set those values before then. A tabType of 0
 * gives custom tab views labelled with alias symbols; any other value gives a smaller tab strip
 * with padded plain-text tabs.
 */
package com.velbetix.market.ui.coinoption.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.MarketTreeManager.MarketAreaNode
import com.velbetix.lib.manager.MarketTreeManager.MarketAreaType
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.market.R
import com.velbetix.market.databinding.BmkFragmentTradeMarketChildTabsBinding
import com.velbetix.market.ui.market.v2.TradeMarketFactoryBean
import com.velbetix.market.ui.tradeoption.TradeMarketFragmentFactory

/**
 * 两层tabs
 * 交易区
 */
class TradeMarketChildTabsFragment(
    private val tabType: Int,
    private val marketPairType: MarketPairType,
    private val marketAreaType: MarketAreaType = MarketAreaType.UNKNOWN,
) : BaseRefreshFragment() {

    /**
     * Binds to requireView(), so it works only while the fragment has a view; before that,
     * requireView throws IllegalStateException.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        BmkFragmentTradeMarketChildTabsBinding.bind(fragment.requireView())
    }

    private var mCommFPageAdapter: CommFPageAdapter? = null
    private var mDataMap: MutableMap<String, MarketAreaNode>? = null
    private var mTradeMarketFactory: TradeMarketFragmentFactory? = null
    private var mFactoryBean: TradeMarketFactoryBean? = null
    /**
     * Copied unchanged into every child's factory bean unless setMTargetPage changes it before
     * initView runs.
     */
    private var mTargetPage: Int = 222
    private var mPair: String? = null

    /**
     * 当前层级，子页面使用 deepIndex + 1
     */
    private var deepIndex: Int = 1

    /**
     * Filled in map order by initView and then handed to CommFPageAdapter, so page positions
     * follow the map's iteration order.
     */
    private val fragmentList: MutableList<RxBaseFragment> = mutableListOf()


    private fun initView() {
        // 设置tabItemMain的高、Margin
        if (tabType != 0) {
            // 理财
            val layoutParams: ViewGroup.MarginLayoutParams =
                binding.tabItemMain.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = ScreenUtils.dp2px(activity, 34f)
            layoutParams.topMargin = ScreenUtils.dp2px(activity, 0f)
            layoutParams.marginStart = ScreenUtils.dp2px(activity, 8f)
            layoutParams.marginEnd = ScreenUtils.dp2px(activity, 8f)
            binding.tabItemMain.layoutParams = layoutParams
        }

        // When no map was set, no tabs or pages are made, but the listeners are still attached and
        // the adapter is given an empty list.
        mDataMap?.let { dataMap ->
            dataMap.entries.forEachIndexed { _, entry ->
                val tmFactoryBean = TradeMarketFactoryBean()
                val pairType = MarketTreeManager.getMarketPairType(entry.value.id)
                val areaType = MarketTreeManager.getMarketAreaType(entry.value.id)

                // Each child sits one level deeper than this fragment. A node whose pair type is
                // ALL inherits this fragment's marketPairType, and one whose area type is UNKNOWN
                // inherits marketAreaType. For example, a node resolving to ALL under a parent
                // built with another pair type takes the parent's pair type.
                tmFactoryBean.updateInfo(
                    deepIndex + 1,
                    mTargetPage,
                    mPair,
                    entry.value,
                    if (pairType == MarketPairType.ALL) marketPairType else pairType,
                    if (areaType == MarketAreaType.UNKNOWN) marketAreaType else areaType
                )
                // Only when setKey returns false does the child copy accountType and
                // mAccountTypeFrom from this fragment's bean; both become null if no bean was set.
                if (!tmFactoryBean.setKey(entry.key)) {
                    tmFactoryBean.accountType = mFactoryBean?.mAccountType
                    tmFactoryBean.mAccountTypeFrom = mFactoryBean?.mAccountTypeFrom
                }

                val instance = mTradeMarketFactory?.newInstance(tmFactoryBean)
                instance?.let {
                    // The page title and the tabType 0 tab label both use the alias symbol of the
                    // entry key.
                    val aliasSymbol = AliasManager.getAliasSymbol(entry.key)
                    it.setTitleName(aliasSymbol)
                    fragmentList.add(it)
                }

                if (tabType == 0) {
                    // 交易
                    val tab = binding.tabItemMain.newTab()
                    // The view is inflated with attachToRoot false because the tab, not the
                    // TabLayout, becomes its parent through customView.
                    val view: View = LayoutInflater
                        .from(activity).inflate(
                            R.layout.bmk_theme_child_tab, binding.tabItemMain,
                            false
                        )
                    tab.customView = view
                    val textView: TextView = view.findViewById(R.id.tv_bot_child_tab)
                    textView.text = AliasManager.getAliasSymbol(entry.key)
                    binding.tabItemMain.addTab(tab)
                } else {
                    // 理财
                    val padding = ScreenUtils.dp2px(activity, 8f)
                    // Tabs in this branch show the raw entry key, not its alias.
                    val tab = binding.tabItemMain.newTab().setText(entry.key)
                    ViewCompat.setPaddingRelative(tab.view, padding, 0, padding, 0)
                    binding.tabItemMain.addTab(tab)
                }
            }
        }
        // 将TabLayout与ViewPager绑定，让tab的状态和viewPager的状态保持一致
        binding.vpItemMain.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabItemMain
            )
        )

        binding.tabItemMain.isSmoothScrollingEnabled = true
        // 将ViewPager与TabLayout绑定，让ViewPager的状态和Tab的状态保持一致
        binding.tabItemMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab tap moves the pager with a smooth scroll; reselecting a tab does nothing.
                binding.vpItemMain.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The adapter is built only after the loop so that it receives every page made above.
        mCommFPageAdapter = CommFPageAdapter(childFragmentManager, fragmentList)
        binding.vpItemMain.adapter = mCommFPageAdapter
    }

    public override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * initViews is empty, so all view setup runs from here, through initView.
     */
    override fun initData() {
        useCacheView = true
        initView()
    }

    override fun getLayoutId(): Int = R.layout.bmk_fragment_trade_market_child_tabs

    override fun getTitleName(): String {
        // Both margin account types map to the same string; a null bean or any other type falls
        // back to the base title.
        return when (mFactoryBean?.accountType) {
            AccountType.MARGIN -> {
                BaseApplication.getInstance().resources.getString(R.string.bcm_fixed_margin)
            }
            AccountType.MARGIN_CROSS -> {
                BaseApplication.getInstance().resources.getString(R.string.bcm_fixed_margin)
            }
            else -> {
                super.getTitleName()
            }
        }
    }

    override fun initToolbar() {

    }

    /**
     * Forwards the visibility hint to the page at the pager's current index. Anything thrown, such
     * as the binding being read before a view exists, is caught and printed rather than rethrown.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            mCommFPageAdapter?.let {
                val item = it.getItem(binding.vpItemMain.currentItem)
                item?.setUserVisibleHint(isVisibleToUser)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun getDeepIndex(): Int {
        return deepIndex
    }

    /**
     * Must be set before initData for the children to get the new depth.
     */
    fun setDeepIndex(deepIndex: Int) {
        this.deepIndex = deepIndex
    }

    fun setMTradeMarketFactory(tradeMarketFactory: TradeMarketFragmentFactory?) {
        this.mTradeMarketFactory = tradeMarketFactory
    }

    fun setMDataMap(dataMap: MutableMap<String, MarketAreaNode>?) {
        this.mDataMap = dataMap
    }

    fun setMTargetPage(mTargetPage: Int) {
        this.mTargetPage = mTargetPage
    }

    fun setMPair(pair: String?) {
        this.mPair = pair
    }

    fun setMFactoryBean(factoryBean: TradeMarketFactoryBean?) {
        this.mFactoryBean = factoryBean
    }

    fun getMTargetPage(): Int {
        return this.mTargetPage
    }

    fun getMPair(): String? {
        return this.mPair
    }

    fun getFragmentList() = fragmentList

    fun getMFactoryBean(): TradeMarketFactoryBean? {
        return this.mFactoryBean
    }

    fun getMDataMap(): MutableMap<String, MarketAreaNode>? {
        return this.mDataMap
    }

    fun getMTradeMarketFactory(): TradeMarketFragmentFactory? {
        return this.mTradeMarketFactory
    }

    fun getMCommFPageAdapter(): CommFPageAdapter? {
        return this.mCommFPageAdapter
    }

    /**
     * This only replaces the stored reference; the ViewPager keeps whatever adapter initView
     * attached.
     */
    public fun setMCommFPageAdapter(commFPageAdapter: CommFPageAdapter?) {
        this.mCommFPageAdapter = commFPageAdapter
    }
}
