/*
 * Builds a tabbed pager with one child market fragment for each entry in `mDataMap`. Each child
 * comes from `mTradeMarketFactory` and is configured by a `TradeMarketFactoryBean` one level
 * deeper than `deepIndex`. The owner must set `mDataMap`, `mTradeMarketFactory`, `mFactoryBean`,
 * `mPair` and `mTargetPage` before `initData` runs. Otherwise no tabs are built, since null map
 * entries and null factory results are skipped. Visibility hints sent to this fragment are passed
 * on to the page that is showing.
 */
package com.velbetix.market.ui.coinoption.v2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.MarketTreeManager.MarketAreaType
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.market.R
import com.velbetix.market.databinding.BmkFragmentTradeMarketRootTabsBinding
import com.velbetix.market.ui.market.v2.TradeMarketFactoryBean
import com.velbetix.market.ui.tradeoption.TradeMarketFragmentFactory

open class TradeMarketRootTabsFragment(
    private val marketPairType: MarketPairType,
    private val marketAreaType: MarketAreaType = MarketAreaType.UNKNOWN
) : BaseRefreshFragment() {
    private val binding: BmkFragmentTradeMarketRootTabsBinding by FragmentViewBindingProperty { fragment: Fragment ->
        BmkFragmentTradeMarketRootTabsBinding.bind(fragment.requireView())
    }

    private var mCommFPageAdapter: CommFPageAdapter? = null

    var mFactoryBean: TradeMarketFactoryBean? = null
    /**
     * Passed unchanged to every child bean.
     */
    var mTargetPage = 222
    var mDataMap: Map<String, MarketTreeManager.MarketAreaNode>? = null
    var mPair: String? = null

    var mTradeMarketFactory: TradeMarketFragmentFactory? = null


    /**
     * Depth of this fragment; each child is given `deepIndex + 1`.
     */
    var deepIndex = 1

    val fragmentList: MutableList<RxBaseFragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.bmk_fragment_trade_market_root_tabs
    }

    override fun initToolbar() {

    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // Turned on before the pager is built.
        useCacheView = true
        initView()
    }

    private fun initView() {
        // Tabs follow the map's iteration order, and each key becomes the tab title.
        mDataMap?.forEach {
            val itemFragmentFactoryBean = TradeMarketFactoryBean()
            val pairType = MarketTreeManager.getMarketPairType(it.value.id)
            val areaType = MarketTreeManager.getMarketAreaType(it.value.id)
            // A child whose id gives the generic `ALL` pair type or an `UNKNOWN` area takes the
            // values passed to this fragment's constructor.
            itemFragmentFactoryBean.updateInfo(
                deepIndex + 1, mTargetPage,
                mPair, it.value,
                if (pairType == MarketPairType.ALL) marketPairType else pairType,
                if (areaType == MarketAreaType.UNKNOWN) marketAreaType else areaType
            )
            // When `setKey` returns false, the child inherits the account type and its source from
            // `mFactoryBean`. Both stay null if `mFactoryBean` is unset.
            if (!itemFragmentFactoryBean.setKey(it.key)) {
                itemFragmentFactoryBean.setAccountType(mFactoryBean?.mAccountType)
                itemFragmentFactoryBean.mAccountTypeFrom = mFactoryBean?.mAccountTypeFrom
            }
            mTradeMarketFactory?.newInstance(
                itemFragmentFactoryBean
            )?.apply {
                setTitleName(it.key)
                fragmentList.add(this)
            }
        }

        mCommFPageAdapter = CommFPageAdapter(childFragmentManager, fragmentList)
        binding.vpItemMain.adapter = mCommFPageAdapter
        binding.tabItemMain.setupWithViewPager(binding.vpItemMain)
        // A hook that subclasses override to act once the pager and tabs exist; it does nothing
        // here.
        checkPage()
    }

    open fun checkPage(){

    }

    companion object {
        /**
         * Uses the default `UNKNOWN` area, so children whose ids give no area stay `UNKNOWN`.
         */
        fun newInstance(marketPairType: MarketPairType): Fragment {
            return TradeMarketRootTabsFragment(marketPairType)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            // `binding` relies on `requireView()`, which throws if this is called before the view
            // exists. The catch absorbs that, along with any failure from the adapter.
            val item = mCommFPageAdapter?.getItem(binding.vpItemMain.currentItem)
            item?.setUserVisibleHint(isVisibleToUser)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
