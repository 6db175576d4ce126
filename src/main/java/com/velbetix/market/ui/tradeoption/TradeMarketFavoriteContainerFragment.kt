/*
 * Hosts one favorites tab fragment inside fl_container and puts it back in place whenever a
 * favorites event arrives. The child is built from the factory bean when this fragment is
 * constructed. A classify-changed event swaps in a fresh instance before re-inserting it, while an
 * emptiness-changed event re-inserts the current one. Registration on the default EventBus happens
 * in initViews and is undone in onDestroyView. Hidden state and visibility hints reaching this
 * fragment are passed to whichever child is current.
 */
package com.velbetix.market.ui.tradeoption

import android.os.Bundle
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.eventbus.FavoriteClassifyChangedEventMsg
import com.velbetix.lib.eventbus.FavoritePairsEmptyChangedEventMsg
import com.velbetix.market.R
import com.velbetix.market.ui.market.v2.TradeMarketFactoryBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TradeMarketFavoriteContainerFragment(private val factoryBean: TradeMarketFactoryBean) :
    BaseRefreshFragment() {

    /**
     * Not final: onFavoriteClassifyChanged swaps in a new instance, and the forwarding methods
     * below always act on whichever instance is current.
     */
    private var mTradeMarketFavoriteTabFragment =
        TradeMarketFavoriteTabFragment(factoryBean = factoryBean)

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_market_favorite_container
    }

    override fun initToolbar() {}

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        updateFragment()
    }


    override fun initData() {}


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteClassifyChanged(event: FavoriteClassifyChangedEventMsg) {
        // A new instance, not the existing one, is handed to replaceFragment, so the tabs are
        // built again from scratch.
        mTradeMarketFavoriteTabFragment = TradeMarketFavoriteTabFragment(factoryBean = factoryBean)
        updateFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIsEmptyFavoritePairsEvent(event: FavoritePairsEmptyChangedEventMsg) {
        updateFragment()
    }

    private  fun updateFragment(){
        FragmentHelper.replaceFragment(childFragmentManager, mTradeMarketFavoriteTabFragment, R.id.fl_container)

        // In refresh status the newly placed child is marked visible at once; otherwise its hint
        // waits for setUserVisibleHint to forward one.
        if (isInRefreshStatus) {
            mTradeMarketFavoriteTabFragment.userVisibleHint = true
        }
    }

    override fun onHidden(hidden: Boolean) {
        super.onHidden(hidden)

        mTradeMarketFavoriteTabFragment.onHidden(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        mTradeMarketFavoriteTabFragment.userVisibleHint = isVisibleToUser
    }
}
