/*
 * Hosts one child fragment in fl_container, showing the recommendation list while the local
 * favorite list is empty and the favorites tab fragment otherwise. isRecommendFragment records
 * which child is current, and onHidden and setUserVisibleHint forward to that child only. It
 * registers with EventBus in initViews and unregisters in onDestroyView, and both subscribers run
 * on the main thread to re-evaluate the choice through updateFragment. Each swap creates a new
 * child that copies isSelfHidden and the visible hint from the other child.
 */
package com.velbetix.market.ui.market.v2

import android.os.Bundle

import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.eventbus.FavoriteClassifyChangedEventMsg
import com.velbetix.lib.eventbus.FavoritePairsEmptyChangedEventMsg
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.velbetix.market.R
import com.velbetix.market.ui.market.rec.MarketRecommendFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketFavoriteContainerFragment : BaseRefreshFragment() {
    private var mMarketFavoriteTabFragment: MarketFavoriteTabFragment? = null
    private var mMarketRecommendFragment: MarketRecommendFragment? = null

    /**
     * Starts true, but initViews calls updateFragment(true), which sets it from the favorite list
     * before any event can arrive.
     */
    private var isRecommendFragment = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_favorite_container
    }

    override fun initViews(savedInstanceState: Bundle?) {
        updateFragment(true)
        // Registration comes after the first child is placed, so events always find a current
        // child.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initToolbar() {

    }

    /**
     * With first false, it returns early when the shown child already matches the list state,
     * avoiding a needless replace. With first true, the child is always built and given a visible
     * hint of true.
     */
    private fun updateFragment(first: Boolean = false) {
        if (FavoriteLocalUtils.getInstance().getFavoriteList().isEmpty()) {
            if (!first && isRecommendFragment) {
                return
            }
            isRecommendFragment = true
            mMarketRecommendFragment = MarketRecommendFragment(false)
            // The outgoing child's hidden state is carried over, or false when there is none yet.
            mMarketRecommendFragment!!.isSelfHidden = if (mMarketFavoriteTabFragment != null) mMarketFavoriteTabFragment!!.isSelfHidden else false
            FragmentHelper.replaceFragmentNow(childFragmentManager, mMarketRecommendFragment, R.id.fl_container)
            if (mMarketRecommendFragment != null) {
                // Outside the first call, the new child is visible only if the tab child it
                // replaces was visible to the user.
                mMarketRecommendFragment!!.setUserVisibleHint(if (first) true else if (mMarketFavoriteTabFragment != null && mMarketFavoriteTabFragment!!.userVisibleHint) true else false)
            }
        } else {
            if (!first && !isRecommendFragment) {
                return
            }
            isRecommendFragment = false
            mMarketFavoriteTabFragment = MarketFavoriteTabFragment()
            mMarketFavoriteTabFragment!!.isSelfHidden = if (mMarketRecommendFragment != null) mMarketRecommendFragment!!.isSelfHidden else false
            FragmentHelper.replaceFragmentNow(childFragmentManager, mMarketFavoriteTabFragment, R.id.fl_container)
            if (mMarketFavoriteTabFragment != null) {
                mMarketFavoriteTabFragment!!.setUserVisibleHint(if (first) true else if (mMarketRecommendFragment != null && mMarketRecommendFragment!!.userVisibleHint) true else false)
            }
        }
    }

    override fun onHidden(hidden: Boolean) {
        super.onHidden(hidden)
        if (isRecommendFragment) {
            mMarketRecommendFragment?.onHidden(hidden)
        } else {
            mMarketFavoriteTabFragment?.onHidden(hidden)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isRecommendFragment) {
            mMarketRecommendFragment?.setUserVisibleHint(isVisibleToUser)
        } else {
            mMarketFavoriteTabFragment?.setUserVisibleHint(isVisibleToUser)
        }
    }

    override fun initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteClassifyChanged(eventMsg: FavoriteClassifyChangedEventMsg) {
        // A new tab fragment is stored in every case, so the old one is kept here to copy its
        // state.
        val previous = mMarketFavoriteTabFragment
        mMarketFavoriteTabFragment = MarketFavoriteTabFragment()
        if (!isRecommendFragment && FavoriteLocalUtils.getInstance().getFavoriteList().isNotEmpty()) {
            // The tab child is already shown, so it is rebuilt in place with the previous state.
            mMarketFavoriteTabFragment!!.isSelfHidden = previous?.isSelfHidden ?: false
            FragmentHelper.replaceFragmentNow(childFragmentManager, mMarketFavoriteTabFragment, R.id.fl_container)
            mMarketFavoriteTabFragment!!.setUserVisibleHint(previous?.userVisibleHint ?: false)
            return
        }
        // Here either the recommendation child is shown or the list is now empty, so the usual
        // switching rules decide the child. updateFragment reads state from the fresh instance
        // stored above, not from the previous one.
        updateFragment()
    }

    /**
     * 收藏的内容为空则显示推荐内容，有内容则显示基本内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onIsEmptyFavoritePairsEvent(msg: FavoritePairsEmptyChangedEventMsg) {
        // 用于接收是否为“收藏的内容为空”事件
        updateFragment()
    }
}
