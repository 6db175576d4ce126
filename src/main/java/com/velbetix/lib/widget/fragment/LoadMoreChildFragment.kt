/*
 * Shows a pull-to-refresh, load-more list whose content and behaviour come from a
 * LoadMoreFragmentPresenter. newInstance attaches the presenter and installs a result callback.
 * initData builds the adapter and lets the presenter register item types. initViews wires the
 * XRecyclerView so pull and scroll-to-end gestures call the presenter's onRefresh and onLoadMore.
 * Each PageBean delivered back stops the spinners, switches the empty or error overlay, decides
 * whether load-more stays on and replaces the adapter's items.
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
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.databinding.FragmentChildLoadMoreBinding
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.LayoutType
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class LoadMoreChildFragment : RxBaseFragment() {

    /**
     * Bound lazily from the fragment's root view by the factory, so it is usable only while the
     * view exists.
     */
    private val binding: FragmentChildLoadMoreBinding by FragmentViewBindingProperty(
        LoadMoreChildFragmentBindingFactory())

    /**
     * Caller's paging choice: applied in initViews and combined with haveMore on every result, so
     * a page can switch load-more off but never on against this flag.
     */
    private var loadingMoreEnabled = true
    private var isRequesting = false

    override fun getLayoutId(): Int = R.layout.fragment_child_load_more

    override fun initData() {
        adapter = MultiItemTypeAdapter<Any>(activity, ArrayList())
        mPresenter.initData(adapter)
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                mPresenter.onClickItem(view, position)
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }

        })
    }

    override fun initToolbar() {
    }

    private lateinit var adapter: MultiItemTypeAdapter<Any>

    /**
     * Replaces rather than appends, so PageBean.mData has to hold every page loaded so far for
     * load-more to show them all.
     */
    private fun setData(list: List<Any>) {
        adapter.getDatas().clear()
        adapter.getDatas().addAll(list)
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(bean: LoadMoreFragmentPresenter): LoadMoreChildFragment {
            return LoadMoreChildFragment().apply {
                setPresenter(bean)
            }
        }
    }

    /**
     * Reads adapter and mPresenter, both lateinit, so initData and setPresenter must have run
     * first or the access throws.
     */
    override fun initViews(state: Bundle?) {
        binding.loadRecyclerView.layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        mPresenter.setRecycler(binding.loadRecyclerView)
        binding.loadRecyclerView.apply {
            setPullRefreshEnabled(true)
            setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
            adapter = this@LoadMoreChildFragment.adapter
            // Zero means no colour was set; otherwise the resource is resolved and applied to the
            // container, and this is skipped when there is no context.
            if (mPresenter.bgColorId != 0) {
                this@LoadMoreChildFragment.context?.let { binding.flBack.setBackgroundColor(ContextCompat.getColor(it, mPresenter.bgColorId)) }
            }
            setLoadingMoreEnabled(loadingMoreEnabled)
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {

                    mPresenter.onRefresh()
                }

                override fun onLoadMore() {
                    mPresenter.onLoadMore()
                }
            })
        }

        // Optional first load at view creation; onVisible also refreshes each time the fragment is
        // shown.
        if (mPresenter.whenInitLoad) onRefres()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    fun onRefres() {
        isRequesting = true
        mPresenter.onRefresh()
    }

    override fun onVisible() {
        super.onVisible()
        onRefres()
    }

    /**
     * Goes through binding and so requireView, which throws if called before the view exists or
     * after it is destroyed.
     */
    fun setLoadingMoreEnabled(loadingMoreEnabled: Boolean) {
        this.loadingMoreEnabled = loadingMoreEnabled
        binding.loadRecyclerView.setLoadingMoreEnabled(this.loadingMoreEnabled)
    }

    lateinit var mPresenter: LoadMoreFragmentPresenter
    fun setPresenter(model: LoadMoreFragmentPresenter) {
        mPresenter = model
        // Invoked from the presenter's callback(), which delivers only while this fragment is
        // visible.
        mPresenter.mCallback = object : BaseCallback<LoadMoreFragmentPresenter.PageBean<Any>> {
            override fun callback(bean: LoadMoreFragmentPresenter.PageBean<Any>) {

                this@LoadMoreChildFragment.isRequesting = false
                // A result can arrive after the view is gone, and binding would then throw, so
                // nothing is touched.
                if (view == null) return
                binding.loadRecyclerView.refreshComplete()
                binding.loadRecyclerView?.loadMoreComplete()
                // A hidden fragment only has its spinners stopped; data and overlay stay
                // unchanged.
                if (!isVisible) return
                binding.nHomeTabMarketLayt.setEmptyHint(bean.emptyHint)
                // With no items the overlay shows the empty layout and hint when status equals the
                // success constant, and the error layout otherwise.
                if (CollectionUtils.isEmpty(bean.mData)) {
                    binding.nHomeTabMarketLayt.visibility = View.VISIBLE
                    if (bean.status == BaseChildFragmengModel.PageBean.status_suc) {
                        binding.nHomeTabMarketLayt.change(LayoutType.EMPTY)
                        binding.nHomeTabMarketLayt.setEmptyHint(bean.emptyHint)
                    } else {
                        binding.nHomeTabMarketLayt.change(LayoutType.ERROR)
                    }
                } else {
                    binding.nHomeTabMarketLayt.visibility = View.GONE
                }
                // Example: count 45 with 20 items gives haveMore true, so paging stays on; at 45
                // of 45 it is switched off.
                if (this@LoadMoreChildFragment.loadingMoreEnabled && bean.haveMore()) {
                    binding.loadRecyclerView.setLoadingMoreEnabled(true)
                } else {
                    binding.loadRecyclerView.setLoadingMoreEnabled(false)
                }
                setData(bean.mData)
                mPresenter.mLifecycle =  bindUntilDestroy<Any>()
            }

        }
    }
}
