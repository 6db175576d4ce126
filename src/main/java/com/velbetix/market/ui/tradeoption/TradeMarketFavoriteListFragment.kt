/*
 * Shows the favorite pairs of one market type as a sorted list, reusing the base market list and
 * changing where its data comes from and how rows react to touch. Loading goes through
 * FavoritePairsFetcher. Rows are read from PairsMarketManager and sorted by the current order and
 * direction. The screen counts as loaded only once both the full pair list and the favorites have
 * been fetched. A tap navigates according to mTargetPage and finishes the hosting activity. A long
 * press opens a favorites popup above the row and marks that row as under edit until the popup is
 * dismissed.
 */
package com.velbetix.market.ui.tradeoption

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.manager.GetAllPairsModel
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.lib.model.MarketBean.ResultBean
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.market.R
import com.velbetix.market.ui.market.widget.FavPopImp
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class TradeMarketFavoriteListFragment(marketPairType: MarketPairType) :
    TradeMarketListFragment(marketPairType) {

    /**
     * Lazy because requireActivity() only works once the fragment is attached; the one popup
     * instance is reused for every long press.
     */
    private val mFavPopWindows by lazy {
        FavPopImp(requireActivity(), marketPairType)
    }

    override fun getAreaPairList() {
        FavoritePairsFetcher.getInstance().fetchData()
    }

    override fun getMarketDataList(): List<ResultBean> {
        val favoritePairs = PairsMarketManager.getInstance().getFavoritePairsByType(marketPairType)
        // Sorted again on every call, using the base list's current order and isDesc() direction.
        return SortHelper.instance.sort(favoritePairs, order, isDesc())
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Sets the empty-state text shown when there are no favorites of this type.
        nullBean.mTip = getString(R.string.bmk_no_collections)

        mAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Each row carries its bean in the view tag; a view without one makes the tap do
                // nothing.
                val resultBean = view.tag as? ResultBean ?: return

                // Only 111, 222 and 333 lead anywhere; any other mTargetPage leaves the tap
                // without effect and the activity open. The two goTrade branches differ only in
                // the flag they pass.
                when (mTargetPage) {
                    111 -> {
                        goKLine(resultBean)
                        activity!!.finish()
                    }
                    222 -> {
                        goTrade(resultBean, false)
                        activity?.finish()
                    }

                    333 -> {
                        goTrade(resultBean, true)
                        activity?.finish()
                    }
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                val resultBean = view.tag as? ResultBean ?: return true
                val location = IntArray(2)
                view.getLocationOnScreen(location)

                // The popup is placed 80 dp above the row's top on screen, at the last recorded
                // touch x; the second argument tells it whether this is the first row.
                mFavPopWindows.show(
                    resultBean,
                    position == 0,
                    view,
                    mTouchX,
                    (location[1] - ScreenUtils.dp2Px(BaseApplication.getInstance(), 80f)).toInt()
                )
                // The delegate holds the position of the row under edit until the dismiss callback
                // below resets it to -1 and refreshes the whole list.
                mTradeMarketDelegate.inEditFavoriteStatusItemPosition = position
                view.isSelected = true

                // Replaces any earlier callback on the shared popup, so dismissal always clears
                // the row from the latest long press.
                mFavPopWindows.setOnDismissCallback {
                    mTradeMarketDelegate.inEditFavoriteStatusItemPosition = -1
                    view.isSelected = false
                    mAdapter.notifyDataSetChanged()
                }

                // Returning true consumes the long press, and the early return above does the same
                // when the row has no bean.
                return true
            }
        })
    }

    override fun isLoaded(): Boolean {
        // Both fetches must be done; with only the full pair list or only the favorites loaded,
        // the list is not treated as ready.
        return GetAllPairsModel.isFetchedMarketAll() && FavoritePairsFetcher.getInstance().isFetchedFavoritePairs
    }
}
