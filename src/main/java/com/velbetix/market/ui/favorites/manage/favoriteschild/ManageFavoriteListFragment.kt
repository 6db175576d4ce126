/*
 * Lets the user edit the favorite pairs of one market type. A RecyclerView backed by
 * ManageFavoriteListAdapter shows the pairs. Each row can be pinned to the top, dragged to a new
 * position, or unfavorited on its own. A select-all box turns on batch deletion, which asks the
 * server first when logged in and otherwise changes only local storage. Drag state is held in two
 * fields from the move callback until the gesture ends. The list reloads on every
 * FavoriteDataChangedEvent, and an empty list ends edit mode through the exit callback.
 */
package com.velbetix.market.ui.favorites.manage.favoriteschild

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.eventbus.FavoriteDataChangedEvent
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.RecyclerDragUtils.CallbackItemTouch
import com.velbetix.lib.utils.RecyclerDragUtils.MyItemTouchHelperCallback
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.velbetix.lib.utils.favorite.FavoriteSortHelper
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.LayoutType
import com.velbetix.lib.widget.MyRelativeLayout
import com.velbetix.market.R
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mMarketPairType chooses which favorites updateList loads; the exit callback is called with null
 * both when exit is tapped and when the list is empty.
 */
class ManageFavoriteListFragment(
        private val mMarketPairType: MarketTreeManager.MarketPairType, private val mOnClickExitEditCallback: BaseCallback<Any?>
) : RxBaseFragment(), CallbackItemTouch {
    private lateinit var favoritesChildRv: RecyclerView
    private lateinit var tpRelativeLayout: MyRelativeLayout
    private lateinit var mCbSelectAll: CheckBox
    private lateinit var mTvDelete: TextView
    private lateinit var tv_exit: TextView
    private var mAdapter: ManageFavoriteListAdapter? = null
    /**
     * The same list instance is handed to the adapter in initData; the fragment reads its
     * isChecked flags and reorders it in place during drags.
     */
    private var mData: MutableList<MarketBean.ResultBean>? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Together with replacedCoinModel this carries one drag from itemTouchOnMove to
     * itemTouchMoveOver; while either is null there is nothing to sort.
     */
    private var movedCoinModel: MarketBean.ResultBean? = null
    private var replacedCoinModel: MarketBean.ResultBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_manage_favorite_list
    }

    override fun bindView() {
        super.bindView()
        favoritesChildRv = v(R.id.favorites_child_rv)
        tpRelativeLayout = v(R.id.favorites_layout)
        mCbSelectAll = v(R.id.cb_select_all)
        tv_exit = v(R.id.tv_exit)
        mTvDelete = v(R.id.tv_delete)
    }

    override fun onInvisible() {
        super.onInvisible()
        // onInvisible can run before bindView has filled the lateinit views. Unchecking select-all
        // below also fires its listener, which leaves delete state and disables the delete button.
        if (!isViewCreated) {
            return
        }
        //不显示后清除当前已经点击的
        mCbSelectAll.isChecked = false
    }

    override fun initData() {
        mData = ArrayList()
        mAdapter = ManageFavoriteListAdapter(mActivity, mData!!)
        progressDialog = ProgressDialog(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is paired with unregister in onDestroyView, so events only reach the
        // fragment while its views exist.
        EventBus.getDefault().register(this)
    }

    override fun initViews(state: Bundle?) {
        favoritesChildRv.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        favoritesChildRv.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { view, position ->
            when {
                //置顶
                R.id.item_favorites_top_iv == view.id -> {
                    setTop(position)
                }
                //删除
                R.id.item_favorites_child_favorites_img == view.id -> {
                    markFavorite(position)
                }
            }
        }
        // The helper callback reports drags back to this fragment through itemTouchOnMove and
        // itemTouchMoveOver.
        val callback: ItemTouchHelper.Callback = MyItemTouchHelperCallback(this)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(favoritesChildRv)
        //全选
        mCbSelectAll.setOnCheckedChangeListener { _, isChecked: Boolean ->
            mAdapter!!.setIsInDeleteState(isChecked)
            // The delete button is clickable and shown as enabled only while select-all is on.
            if (isChecked) {
                mTvDelete.isClickable = true
                mTvDelete.setTextColor(mActivity!!.resources.getColor(R.color.strong))
                mTvDelete.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_delete_2_enable, null),
                        null, null, null)
            } else {
                mTvDelete.isClickable = false
                mTvDelete.setTextColor(mActivity!!.resources.getColor(R.color.normal))
                mTvDelete.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_delete_2_disable, null),
                        null, null, null)
            }
        }
        //删除
        mTvDelete.setOnClickListener {
            // A logged-in user's batch delete goes through the server, which then cancels locally;
            // a guest's batch delete only cancels locally.
            if (mData != null && !mData!!.isEmpty()) {
                if (AccountManager.getInstance().isLogin()){
                    cancelServerFavoriteBatch()
                }else{
                    cancelLocalFavoriteBatch()
                }
                //更新弹窗
                Router.getMarketService().showFloatMarketWindow(it.context)
            }
        }
        // This must come after setOnClickListener, because attaching a click listener makes the
        // view clickable again.
        mTvDelete.isClickable = false

        tv_exit.setOnClickListener { mOnClickExitEditCallback.callback(null) }
        // Only an uncheck can leave the list with no checked items, so checks are ignored.
        mAdapter!!.setOnItemCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                return@setOnItemCheckedChangeListener
            }
            //没有选中的了,自己也设置为false
            checkIsNoCheckedItemIfNeed()
        }
        updateList()
    }


    /**
     * 取消本地的收藏批量
     */
    private fun cancelLocalFavoriteBatch() {
        // Only rows whose isChecked flag is set are passed on.
        val coinModels = ArrayList<MarketBean.ResultBean>()
        for (model in mData!!) {
            if (model.isChecked) {
                coinModels.add(model)
            }
        }
        FavoriteLocalUtils.getInstance().cancelFavoriteBatch(coinModels)
    }

    /**
     * 取消收藏批量
     */
    @SuppressLint("CheckResult")
    private fun cancelServerFavoriteBatch() {
        // This local dialog is separate from the progressDialog field used by markFavorite.
        val progressDialog = ProgressDialog(activity)
        progressDialog.show()
        val parseStr = StringBuilder()
        for (model in mData!!) {
            if (model.isChecked){
                parseStr.append(model.getPairWithUnderline()).append(",")
            }
        }
        // Removes the trailing comma, so two checked pairs P and Q give "P,Q".
        parseStr.deleteCharAt(parseStr.length - 1)
        val map: MutableMap<String, Any> = HashMap()
        map["del_str"] = parseStr.toString()
        // The response is parsed into BaseErrorBeanV3, and ErrorUtils.filterError decides whether
        // it reaches the success branch.
        RxHttpV3.publicPostV3("favorite/addOrDel", map).map { o: JsonObject ->
            GsonUtils.getGson().fromJson(
                    o, BaseErrorBeanV3::class.java)
        }
                .filter { v: BaseErrorBeanV3 -> ErrorUtils.filterError(v) }.subscribe({
                    // Local favorites are cancelled only after the server accepts the deletion.
                    progressDialog.dismiss()
                    // 取消本地收藏
                    cancelLocalFavoriteBatch()
                }
                , {
                    progressDialog.dismiss()
                    // 取消收藏，服务器失败
                }) {
                    // The completion handler also dismisses the dialog when the filter drops the
                    // response and the success branch never runs.
                    progressDialog.dismiss()
                }
    }

    /**
     * 如果全选开着但是选中项为空，则自动关掉全选
     */
    private fun checkIsNoCheckedItemIfNeed() {
        if (!mCbSelectAll.isChecked) {
            return
        }
        for (model in mData!!) {
            if (model.isChecked) {
                return
            }
        }
        // Setting false fires the select-all listener, which also leaves delete state and disables
        // the delete button.
        mCbSelectAll.isChecked = false
    }

    // 置顶
    private fun setTop(mPos: Int) {
        // Pinning reuses the drag path as a move to index 0 that ends at once; from [A,B,C],
        // pinning index 2 gives [C,A,B], and FavoriteSortHelper gets C as moved and A as replaced.
        itemTouchOnMove(mPos, 0)
        itemTouchMoveOver()
    }

    /**
     * 收藏本地
     */
    private fun markFavorite(position: Int) {
        // Out-of-range positions are ignored; with 3 items, position 3 gives 3 < 4 and returns.
        if (mData!!.size < position + 1) {
            return
        }
        val model = mData!![position]
        // If no CoinModel matches the pair, nothing changes and no dialog is shown.
        val coinModel = CoinModel.getCoinModel(model.coin_symbol, model.currency_symbol) ?: return
        // The dialog is only shown for logged-in users, but the callback dismisses it in both
        // cases.
        if (isLogin){
            progressDialog!!.show()
        }
        FavoriteLocalUtils.getInstance().changeFav(coinModel) {
            progressDialog!!.dismiss()
            // isFavorite is read after the toggle, so the negation is true when the pair has just
            // been removed.
            ShenCeUtils.trackFav(context, !FavoriteLocalUtils.getInstance().isFavorite(model.coin_symbol, model.currency_symbol), "", model.slashPair, "管理自选")
            //更新弹窗
            Router.getMarketService().showFloatMarketWindow(requireContext())
        }
    }

    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int) {
        // The adapter is notified before the list changes, and both models are read before the
        // move. Moving 0 to 2 in [A,B,C] records A and C and leaves [B,C,A].
        mAdapter!!.notifyItemMoved(oldPosition, newPosition)
        movedCoinModel = mData!![oldPosition]
        replacedCoinModel = mData!![newPosition]
        mData!!.add(newPosition, mData!!.removeAt(oldPosition))
    }

    override fun itemTouchMoveOver() {
        if (movedCoinModel == null || replacedCoinModel == null) {
            return
        }
        // A call with no drag since the last reset returns early; the fields are cleared so the
        // next gesture starts fresh.
        FavoriteSortHelper.sort(mData!!, movedCoinModel!!, replacedCoinModel!!)
        movedCoinModel = null;
        replacedCoinModel = null;
    }

    /**
     * 刷新数据
     */
    fun updateList() {
        // A null adapter means initData has not run yet, so an early event or call is ignored.
        if (mAdapter == null) {
            return
        }
        val dataByType = PairsMarketManager.getInstance().getFavoritePairsByType(mMarketPairType)
        if (dataByType.isNotEmpty()) {
            tpRelativeLayout.change(favoritesChildRv, LayoutType.NOR)
        } else {
            showEmpty()
        }
        // The adapter is reloaded even when the data is empty. The check afterwards turns
        // select-all off if the reload leaves no checked item.
        mAdapter!!.reloadAdapter(dataByType, true)
        checkIsNoCheckedItemIfNeed()
    }

    override fun initToolbar() {}
    private fun showEmpty() {
        tpRelativeLayout.change(favoritesChildRv, LayoutType.EMPTY)
        //没有收藏东西直接退出编辑模式
        tpRelativeLayout.setEmptyHint(requireActivity().getString(R.string.bmk_no_collections))
        // With nothing left to manage, the empty hint is shown and edit mode is ended through the
        // same callback as the exit button.
        mOnClickExitEditCallback.callback(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteDataChanged(event: FavoriteDataChangedEvent?) {
        // Any favorite change, including the ones this fragment makes, rebuilds the list from
        // PairsMarketManager.
        updateList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
