/*
 * Shows a pull-to-refresh, load-more list whose data, item handling and requests all come from a
 * BaseChildFragmengModel set through setModel. initData lets the model prepare the adapter and
 * sends item clicks to it. initViews sets up the recycler, hands it and the top container to the
 * model, wires the refresh and load-more listeners and starts the first request. The model answers
 * through the callback installed in setModel, which stops the indicators, fills the adapter or
 * shows an empty or failure state, and turns load-more on or off. The isRequesting flag is set
 * when a request starts and cleared in that callback, so requests do not overlap.
 */
package com.velbetix.lib.widget.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.ProgressStyle
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.lib.R
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.callback.ScrollStopListener
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.databinding.FragmentChildRefreshBinding
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.EmptyDelegate
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

open class RefreshChildFragment : RxBaseFragment() {

    companion object {

        /**
         * Attaches the model right after construction, so the lateinit mModel is set before any
         * lifecycle method reads it.
         */
        fun newInstance(bean: BaseChildFragmengModel<*>): RefreshChildFragment {
            val fragment = RefreshChildFragment()
            fragment.setModel(bean)
            return fragment
        }
    }

    /**
     * Set by onRefres and onLoadMore and cleared only in the model callback; the refresh,
     * load-more and retry paths return early while it is true.
     */
    private var isRequesting = false
    lateinit var mModel: BaseChildFragmengModel<*>
    /**
     * The binding is built by ChildRefreshBindingFactory from requireView, so it can only be read
     * while the fragment has a view.
     */
    private val binding: FragmentChildRefreshBinding by FragmentViewBindingProperty(ChildRefreshBindingFactory())
    /**
     * One placeholder row is reused for every empty result in non-stateful mode; its label and
     * icon are overwritten each time.
     */
    val nullBean: EmptyDelegate.NullItem by lazy { EmptyDelegate.NullItem() }
    private var pullRefreshEnabled = true
    /**
     * Remembers the caller's choice, so the callback only turns load-more back on when this is
     * still true.
     */
    private var loadingMoreEnabled = true

    /**
     * This is open so subclasses can supply their own adapter. The default one registers
     * EmptyDelegate so the nullBean placeholder row can be drawn.
     */
    open val adapter: MultiItemTypeAdapter<Any> by lazy {

        var adapter: MultiItemTypeAdapter<Any> =
            RefreshChildAdapter(activity, ArrayList<Any>())
        adapter.addItemViewDelegate(EmptyDelegate())
        adapter
    }

    /**
     * When false, becoming visible does not trigger a refresh.
     */
    var isPageChangeFresh = true


    override fun getLayoutId(): Int {
        return R.layout.fragment_child_refresh
    }

    override fun initToolbar() {
    }


    override fun initData() {
        mModel.initData(adapter)
        // Item clicks pass only the view and position to the model; for long clicks, the model's
        // return value is returned as the handled result.
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                mModel.onClickItem(view, position)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return mModel.onLongClickItem(view, position)
            }

        })
    }

    override fun initViews(state: Bundle?) {

        binding.coinRecycler.setLayoutManager(
            LinearLayoutManager(
                getContext(),
                RecyclerView.VERTICAL, false
            )
        )
        binding.coinRecycler.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.coinRecycler.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.coinRecycler.setArrowImageView(R.drawable.ic_refresh_logo)
        binding.coinRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true)
        binding.coinRecycler.setLoadingMoreEnabled(loadingMoreEnabled)
        // Passes 2 as XRecyclerView's threshold for calling load-more.
        binding.coinRecycler.setLimitNumberToCallLoadMore(2)

        // The model gets the top container and the recycler before the adapter and listeners are
        // attached.
        mModel.setTopView(binding.flFreshTop)
        mModel.setRecycler(binding.coinRecycler)
        binding.coinRecycler.adapter = adapter
        binding.coinRecycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

                // A pull is ignored while a request is in flight; onRefres sets the flag itself.
                if (isRequesting) return
                onRefres()

            }

            override fun onLoadMore() {
                if (isRequesting) return
                // The flag is set here before the model's load-more starts, so a repeated
                // load-more event is dropped until the callback runs.
                isRequesting = true
                mModel.onLoadMore()

            }


        })
        // Tell the model whether the refresh header is currently pulled out
        binding.coinRecycler.getDefaultRefreshHeaderView()
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // A collapsed header laid out with bottom 0 reports false, and any positive
                    // bottom reports true; nothing is sent when the model has no pull listener.
                    mModel.mPullListener?.invoke(bottom > 0)
                }

            })

        // A bgColorId of 0 means no colour resource is set, so the recycler keeps its default
        // background.
        if (mModel.bgColorId != 0) {
            context?.run {

                binding.coinRecycler.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        mModel.bgColorId
                    )
                )
            }
        }
        addOnScrollListener()
        // If the model asks for a delayed start, the first request is posted on the recycler 100
        // ms later; otherwise it runs at once.
        if (mModel.needDelayedInit()) {
            val time = 100L
            binding.coinRecycler.postDelayed({
                request()
            }, time)
        } else {
            request()
        }
    }


    /**
     * 监听滚动状态变化
     */
    private fun addOnScrollListener() {
        // The scroll listener is added only when the model provides a stop-scroll listener; each
        // scrolling-state change is forwarded along with the recycler.
        mModel.mStopScrollListener?.also { stopScrollListener ->
            binding.coinRecycler.addOnScrollListener(ScrollStopListener().also { scrollListener ->
                scrollListener.onScrolling = { isScrolling ->
                    if (binding.coinRecycler != null) {
                        stopScrollListener.invoke(binding.coinRecycler, isScrolling)
                    }
                }
            })
        }
    }

    open fun moveToSecond(inTopIndex: Int) {}
    /**
     * Positions outside 0 until datas.size are ignored; for example, with 5 items, position 5 or
     * -1 does nothing.
     */
    open fun moveTo(position: Int) {
        if (position < 0) {
            return
        }
        //已经是最后一个的话
        if (position >= adapter.datas.size) {
            return
        }

        if (binding.coinRecycler != null) {
            binding.coinRecycler.smoothScrollToPosition(position)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun getTitleName(): String {
        return mModel.getmTitle()
    }

    override fun getType_id(): Int {
        return mModel.mType
    }

    override fun onDestroy() {
        super.onDestroy()
        mModel.onDestroy()
    }

    fun setModel(model: BaseChildFragmengModel<*>) {
        this.mModel = model
        // The callback receives a PageBean (it) with the loaded data, its status, empty-state
        // hints and whether more pages exist.
        mModel.mCallback = BaseCallback {
            // The flag is cleared first, so a later request is not blocked even when the view is
            // gone or the fragment is hidden.
            isRequesting = false
            if (view == null) return@BaseCallback
            binding.coinRecycler?.refreshComplete()
            binding.coinRecycler?.loadMoreComplete()

            // When hidden, the indicators are stopped but the list keeps its old content.
            if (!isVisible()) {
                return@BaseCallback
            }

            val data =
                if (mModel.mDataListFilterCallback != null) mModel.mDataListFilterCallback!!.filterDataList(
                    it.mData
                ) else {
                    it.mData
                }

            // An empty result in stateful mode shows the empty hint when the status is success, or
            // a failure view with a retry action otherwise. Without stateful mode, the list shows
            // the single nullBean row.
            if (CollectionUtils.isEmpty(data)) {
                if (it.isUseStatefulLayout) {
                    adapter.datas.clear()
                    if (it.status == BaseChildFragmengModel.PageBean.status_suc) {
                        binding.statefulLayout.onEmpty(it.emptyHint)
                    } else {
                        binding.statefulLayout.onFailure(0) {
                            // Retry is ignored while another request is already running.
                            if (isRequesting) return@onFailure
                            request()
                        }
                    }

                } else {
                    adapter.datas.clear()
                    nullBean.setLabTxt(it.emptyHint)
                    nullBean.setResId(it.emptyIcon)
                    adapter.datas.add(nullBean)
                }


            } else {
                // Non-empty data replaces the whole list, not appends to it; any paging
                // accumulation has to happen in the model's mData.
                adapter.datas.clear()
                if (it.isUseStatefulLayout) {
                    binding.statefulLayout.onSuccess()
                }
                adapter.datas.addAll(data)
            }
            adapter.notifyDataSetChanged()

            // When there are no more pages, load-more is switched off. When more exist, it is
            // switched back on only if setLoadingMoreEnabled has not turned it off.
            if (!it.haveMore()) {
                binding.coinRecycler.setLoadingMoreEnabled(false)
            } else {
                if (loadingMoreEnabled) {
                    binding.coinRecycler.setLoadingMoreEnabled(true)
                }
            }

            // The model gets a lifecycle binding tied to this fragment's destruction, refreshed on
            // each response.
            mModel.mLifecycle = bindUntilDestroy<Any>()
        }

    }

    /**
     * The stateful loading view is shown only when no data is loaded yet, so a refresh over
     * existing rows keeps them visible.
     */
    fun onRefres() {
        isRequesting = true
        if (mModel.mPageBean.isUseStatefulLayout && mModel.mPageBean.mData.size == 0) {
            binding.statefulLayout.onLoading(0)
        }
        mModel.onRefresh()
    }

    override fun onVisible() {
        super.onVisible()
        // Before the view exists there is no binding, so a visibility change only refreshes after
        // the view is created and when isPageChangeFresh allows it.
        if (!isViewCreated) return
        if (!isPageChangeFresh) {
            return
        }
        onRefres()
    }

    /**
     * Both setters reach the binding, so they may only be called while the view exists.
     */
    fun setPullRefreshEnabled(pullRefreshEnabled: Boolean) {
        this.pullRefreshEnabled = pullRefreshEnabled
        binding.coinRecycler.setPullRefreshEnabled(pullRefreshEnabled)
    }

    fun setLoadingMoreEnabled(loadingMoreEnabled: Boolean) {
        this.loadingMoreEnabled = loadingMoreEnabled
        binding.coinRecycler.setLoadingMoreEnabled(loadingMoreEnabled)
    }

    fun onLodingRefres() {
        onRefres()
    }

    /**
     * Initial loads and retries go through request, then onLodingRefres, then onRefres, so they
     * all set isRequesting the same way.
     */
    fun request() {
        onLodingRefres()
    }

    fun addOnScrollListener(scrollListener: RecyclerView.OnScrollListener) {
        binding.coinRecycler.addOnScrollListener(scrollListener)
    }
}
