/*
 * Shows the favourite pairs of one market pair type as a list that refreshes every second. On each
 * tick, marketDataList reads the favourites for marketPairType from PairsMarketManager and sorts
 * them with the inherited order and isDesc. interval() runs this on a single-thread Rx scheduler
 * and delivers each result to notifyDatesetChanged on the main thread. The edit callback puts a
 * ManageFavoriteListFragment into fl_edit_content and stops polling; its exit callback removes it,
 * hides the container and restarts interval(). A GotAllPairsEvent fills the list once, and only
 * while it is still empty.
 */
package com.velbetix.market.ui.market.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.common.utils.PairCorrectUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.eventbus.GotAllPairsEvent
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.LayoutType
import com.velbetix.market.R
import com.velbetix.market.ui.favorites.manage.favoriteschild.ManageFavoriteListFragment
import com.velbetix.market.ui.market.widget.FavPopImp
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketFavoriteListFragment constructor(
    marketPairType: MarketTreeManager.MarketPairType,
    isInHomePage: Boolean = false
) : MarketListFragment(marketPairType, isInHomePage) {

    /**
     * Undoes the edit callback. The container must be hidden before interval() runs, because
     * interval() returns without polling while fl_edit_content is VISIBLE.
     */
    private val mOnClickExitEditCallback: BaseCallback<Any?> by lazy {
        BaseCallback<Any?> {
            FragmentHelper.removeFragment(childFragmentManager, mManageFavoriteListFragment)
            binding.flEditContent.isEnabled = false
            binding.flEditContent.visibility = View.GONE
            interval()
        }
    }

    /**
     * Builds a new ManageFavoriteListFragment on every call and hands it the exit callback so it
     * can close itself. Polling is cancelled so the list underneath is not refreshed during
     * editing.
     */
    private val mOnClickEditCallback: BaseCallback<Any?> by lazy {
        BaseCallback<Any?> {
            mManageFavoriteListFragment = ManageFavoriteListFragment(
                marketPairType,
                mOnClickExitEditCallback
            )
            FragmentHelper.show(
                childFragmentManager,
                mManageFavoriteListFragment,
                R.id.fl_edit_content
            )
            with(binding.flEditContent) {
                isEnabled = true
                visibility = View.VISIBLE
            }
            cancelInterval()
        }
    }

    /**
     * Lazy, because requireActivity() needs the fragment to be attached. On the home page the
     * popup gets null instead of the edit callback.
     */
    private val mFavPopWindows: FavPopImp by lazy {
        FavPopImp(requireActivity(), marketPairType, if (isInHomePage) null else mOnClickEditCallback)
    }

    /**
     * Stays null until the edit callback first runs. After exit it still refers to the last
     * instance shown.
     */
    private var mManageFavoriteListFragment: ManageFavoriteListFragment? = null

    public override fun getAreaPairList() {
        FavoritePairsFetcher.getInstance().fetchData()
    }

    /**
     * Recomputed on every read, so each interval tick re-reads and re-sorts the current favourites
     * on the Rx scheduler thread.
     */
    override val marketDataList: List<MarketBean.ResultBean>
        get() {
            val favoritePairsByType = PairsMarketManager.getInstance().getFavoritePairsByType(marketPairType)
            return SortHelper.instance.sort(favoritePairsByType, order, isDesc)
        }

    override fun getTrackPage(): ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.MARKET_PAGE

    /**
     * On the home page this sets nullBean to null and disables pull-to-refresh. Elsewhere nullBean
     * gets the no-collections tip. The edit container always starts disabled and hidden, so
     * interval() is free to poll.
     */
    public override fun initViews(state: Bundle?) {
        super.initViews(state)
        if (isInHomePage) {
            with(binding.nHomeTabMarketLayt) { change(LayoutType.NOR) }
            with(binding.refreshLayout) { isEnabled = false }
            nullBean = null
        } else {
            nullBean?.mTip = context?.getString(R.string.bmk_no_collections)
        }
        with(mMarketDelegate) { setUser(true) }
        mAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // A row whose tag is not a ResultBean ignores the click.
                val bean: MarketBean.ResultBean = view.tag as? MarketBean.ResultBean ?: return
                val product = IProduct.getInstance(bean.pair_type)
                ShenCeUtils.trackViewSymbol(context, bean.slashPair, "optional")
                Router.getKlineService().startPortraitKline(context,
                    bean.slashPair, product.getAccountType().flag, mTrackPage, marketPairType)
                val map: MutableMap<String, Any> = LinkedHashMap()
                // The tracked pair is the corrected request pair, not slashPair.
                map["pair"] = PairCorrectUtils.correctRequestContractPair(bean.requestPair)
                ShenCeUtils.trackBtnClick(mTrackPage, ShenCeUtils.TrackBtn.PAIR_ITEM_BTN, map)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                // Returns true even when the tag is missing, so the long press is always consumed.
                val bean: MarketBean.ResultBean = view.tag as? MarketBean.ResultBean ?: return true
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // The popup's y is the row's on-screen top minus 50dp in pixels. For example, a
                // top of 800 px at density 3 gives 800 − 150 = 650. The position == 0 flag marks
                // the first row.
                mFavPopWindows.show(bean, position == 0, view, mTouchX,
                    (location[1] - ScreenUtils.dp2Px(
                        BaseApplication.getInstance(), 50f)).toInt())
                // Both delegates mark this row as the one being edited. The dismiss callback
                // resets them to -1 and redraws every row.
                mMarketNewCoinDelegate.inEditFavoriteStatusItemPosition = position
                mMarketDelegate.setInEditFavoriteStatusItemPosition(position)
                view.isSelected = true
                mFavPopWindows.setOnDismissCallback {
                    mMarketNewCoinDelegate.inEditFavoriteStatusItemPosition = -1
                    mMarketDelegate.setInEditFavoriteStatusItemPosition(-1)
                    view.isSelected = false
                    mAdapter.notifyDataSetChanged()
                }
                return true
            }
        })
        with(binding.flEditContent) { isEnabled = false }
        with(binding.flEditContent) { visibility = View.GONE }
    }

    /**
     * If the adapter is empty, this fills it synchronously once. The first tick is then delayed
     * 1000 ms when rows appeared, or fires at 0 ms when the list is still empty. For example, 3
     * favourites give delay 1000, while none give 0.
     */
    override fun interval() {
        var delay: Long = 0
        if (mAdapter.datas.isEmpty()) {
            notifyDatesetChanged(marketDataList)
            delay = if (mAdapter.datas.isEmpty()) 0 else 1000.toLong()
        }
        if (binding.flEditContent.visibility == View.VISIBLE) {
            return
        }
        // Cancels any running subscription first, so mDisposable holds only one timer.
        cancelInterval()
        mDisposable = Flowable.interval(delay, 1000, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .map { marketDataList }
            .subscribeOn(ExecutorUtils.getRxJavaSchedulerSingle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { newDataList: List<MarketBean.ResultBean> ->
                notifyDatesetChanged(
                    newDataList
                )
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotAllPairsEvent(gotAllPairsEvent: GotAllPairsEvent) {
        // Posting with a delay of 0 runs the check after the current main-thread work. Once the
        // adapter has items, refreshing is left to the timer.
        HandlerManager.getMainHandler().postDelayed({
            if (mAdapter.itemCount != 0) {
                return@postDelayed
            }
            notifyDatesetChanged(marketDataList)
        }, 0)
    }
}
