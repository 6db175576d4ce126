/*
 * Hosts one child fragment in R.id.fl_container: a recommendation page when the local favorite
 * list is empty, and the full favorite list otherwise. updateFragment picks the child, first from
 * initViews and then each time a FavoritePairsEmptyChangedEventMsg arrives on the main thread. The
 * subscription is registered in initViews and unregistered in onDestroyView. isRecommendFragment
 * records which child is current, and the hidden state, visibility hint and outside-scrolling flag
 * are forwarded to it.
 */
package com.velbetix.market.ui.market.rec

import android.os.Bundle
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.eventbus.FavoritePairsEmptyChangedEventMsg
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.velbetix.market.R
import com.velbetix.market.ui.market.v2.MarketFavoriteListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFavoriteContainerFragment : BaseRefreshFragment() {

    private var outSideScrolling = false
    private var marketFavoriteFragment: MarketFavoriteListFragment? = null
    private var marketRecommendFragment: MarketRecommendFragment? = null
    private var isRecommendFragment = true

    override fun getLayoutId(): Int = R.layout.fragment_market_favorite_container

    override fun initData() {
    }

    override fun initToolbar() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 根据收藏列表是否为空加载 ‘推荐收藏页面’ or 收藏列表
        updateFragment(true)
        EventBus.getDefault().register(this)
    }

    /**
     * When isFirst is false, it returns early if the current child already matches whether
     * favorites are empty, so a repeated event does not rebuild the page. isFirst forces a build.
     * The new child takes isSelfHidden and userVisibleHint from the last child of the other kind,
     * falling back to false if that child never existed. On the first call the hint is forced to
     * true.
     */
    private fun updateFragment(isFirst: Boolean = false) {
        val isFavEmpty = FavoriteLocalUtils.getInstance().favoriteList.isEmpty()
        if (isFavEmpty) {
            if (!isFirst && isRecommendFragment) return
            isRecommendFragment = true
            marketRecommendFragment = MarketRecommendFragment(true)
            marketRecommendFragment?.isSelfHidden = marketFavoriteFragment?.isSelfHidden ?: false
            FragmentHelper.replaceFragmentNow(childFragmentManager, marketRecommendFragment, R.id.fl_container)
            marketRecommendFragment?.userVisibleHint = isFirst || (marketFavoriteFragment?.userVisibleHint ?: false)
        } else {
            if (!isFirst && !isRecommendFragment) return
            isRecommendFragment = false
            marketFavoriteFragment = MarketFavoriteListFragment(MarketTreeManager.MarketPairType.ALL, true)
            marketFavoriteFragment?.isSelfHidden = marketRecommendFragment?.isSelfHidden ?: false
            FragmentHelper.replaceFragmentNow(childFragmentManager, marketFavoriteFragment, R.id.fl_container)
            marketFavoriteFragment?.userVisibleHint = isFirst || (marketRecommendFragment?.userVisibleHint ?: false)
        }
    }


    /**
     * Only the favorite list gets the flag; the recommendation child is not told.
     */
    override var isOutSideScrolling: Boolean
        get() = outSideScrolling
        set(outSideScrolling) {
            this.outSideScrolling = outSideScrolling
            marketFavoriteFragment?.isOutSideScrolling = outSideScrolling
        }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onVisible() {
    }

    override fun onInvisible() {
    }

    /**
     * Only the child that isRecommendFragment marks as current is notified.
     */
    override fun onHidden(hidden: Boolean) {
        super.onHidden(hidden)
        if (isRecommendFragment) {
            marketRecommendFragment?.onHidden(hidden)
        } else {
            marketFavoriteFragment?.onHidden(hidden)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isRecommendFragment) {
            marketRecommendFragment?.userVisibleHint = isVisibleToUser
        } else {
            marketFavoriteFragment?.userVisibleHint = isVisibleToUser
        }
    }

    /**
     * Each emptiness change re-runs updateFragment, which swaps the child only when the needed
     * kind differs from the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIsEmptyFavoritePairsEvent(event: FavoritePairsEmptyChangedEventMsg) {
        updateFragment()
    }

}
