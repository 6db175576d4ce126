/*
 * Shows the current pending orders for one account type as a pull-to-refresh list and offers a
 * batch-cancel button. initData reads the arguments written by getInstance and builds a presenter
 * for the account type; that presenter gets the shared adapter and does the loading. The presenter
 * reports back through showLoading and updateListView, which set the page state, the rows and the
 * cancel-all button. initViews and onResume both use mBasePendPresenter, so initData has to run
 * before them.
 */
package com.velbetix.trade.activity.pend

import com.jcodecraeer.xrecyclerview.ProgressStyle
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.EmptyDelegate
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.model.CoinContractCurrentPendPresenter
import com.velbetix.trade.activity.pend.model.MarginCurrentPendPresenter
import com.velbetix.trade.activity.pend.model.TokenCurrentPendPresenter
import com.velbetix.trade.activity.pend.model.UContractCurrentPendPresenter
import com.velbetix.trade.activity.pend.v2.IFilterView
import com.velbetix.trade.bean.TradePageBean
import com.velbetix.trade.databinding.FragmentPendindBatchFragmentBinding
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

//批量撤单页面
class PendindBatchFragment : RxBaseFragment(), IPendHistoryView, View.OnClickListener,
    IFragmentBean, IFilterView {

    /**
     * Bound from requireView on access, so it can only be used while the fragment's view exists.
     */
    private val binding: FragmentPendindBatchFragmentBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentPendindBatchFragmentBinding.bind(fragment.requireView())
    }
    val nullBean by lazy {
        EmptyDelegate.NullItem()
    }
    /**
     * Created empty, with only the empty-item delegate registered; initData hands it to the
     * presenter, and updateListView replaces its rows.
     */
    private val adapter by lazy {
        val datas = mutableListOf<Any>()
        val adapter = MultiItemTypeAdapter<Any>(context, datas)
        adapter.addItemViewDelegate(EmptyDelegate())
        return@lazy adapter
    }

    //账户类型
    lateinit var accountType: AccountType
    /**
     * Set only in initData; every other method uses it, so a call made before initData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBasePendPresenter: BasePendPresenter

    //下拉响应容器
    var mPullListener: BaseCallback<Boolean>? = null

    /**
     * 根据账户类型创建
     */
    private fun createPresenter(accountType: AccountType): BasePendPresenter {
        // CONTRACT and the two margin types pass the account type on; CONTRACT_COIN does not. Any
        // type not listed, TOKEN included, falls through to the token presenter.
        return when (accountType) {
            AccountType.CONTRACT -> {
                UContractCurrentPendPresenter(requireContext(), this, accountType)
            }
            AccountType.CONTRACT_COIN -> {
                CoinContractCurrentPendPresenter(requireContext(), this)
            }
            AccountType.MARGIN, AccountType.MARGIN_CROSS -> {
                MarginCurrentPendPresenter(requireContext(), this, accountType)
            }
            else -> {
                TokenCurrentPendPresenter(requireContext(), this, accountType)
            }
        }
    }

    /**
     * 更新全部撤单显示
     */
    private fun updateCacelAll() {
        // Asks the presenter after each list update, so the button follows whatever rows were just
        // loaded.
        if (mBasePendPresenter.canBatchCancel()) {
            binding.tvBatchCancel.visibility = View.VISIBLE
        } else {
            binding.tvBatchCancel.visibility = View.GONE
        }
    }

    //打开某个币的挂单页面
    companion object {
        /**
         * Defaults to pending type 0 on the TOKEN account.
         */
        fun getInstance(pair: String?): PendindBatchFragment {
            return getInstance(pair, 0, AccountType.TOKEN.getFlag())
        }

        fun getInstance(pair: String?,
                        @PendType pendType: Int,
                        accountType: Int): PendindBatchFragment {
            val pager = PendindBatchFragment()
            val args = Bundle()
            // These keys must match the ones initData reads back.
            args.putString("intent_code", pair)
            args.putInt("intent_code_1", pendType)
            args.putInt("intent_type", accountType)
            pager.arguments = args
            return pager
        }
    }

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return this.bindUntilDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pendind_batch_fragment
    }

    override fun getTitleName(): String {
        return getmTitle()
    }

    override fun getmFragment(): RxBaseFragment {
        return this
    }

    override fun getmTitle(): String {
        return BaseApplication.getInstance()
            .getString(R.string.btr_current_order_pending)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the TOKEN fallback applies only when there are
     * no arguments at all. A missing pair becomes an empty string before it reaches the presenter.
     */
    override fun initData() {
        //默认打开币币类型
        val accountType = arguments?.getInt("intent_type")
            ?: AccountType.TOKEN.getFlag()
        //挂单类型
        val pendType = arguments?.getInt("intent_code_1") ?: 0
        //传入币种对，在各个子类中使用
        val coinPair = arguments?.getString("intent_code") ?: ""
        this.accountType = AccountType.select(accountType)
        mBasePendPresenter = createPresenter(this.accountType)
        mBasePendPresenter.init(adapter, pendType, coinPair)
    }

    override fun initToolbar() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Only the batch-cancel view is registered here, so onClick receives clicks from that
        // view.
        binding.tvBatchCancel.setOnClickListener(this)
        binding.pendingRecyclerview.setLayoutManager(
            LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false))
        binding.pendingRecyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.pendingRecyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.pendingRecyclerview.setArrowImageView(com.velbetix.lib.R.drawable.ic_refresh_logo)
        binding.pendingRecyclerview.defaultRefreshHeaderView.setRefreshTimeVisible(true)
        binding.pendingRecyclerview.setLoadingMoreEnabled(true)
        binding.pendingRecyclerview.setLimitNumberToCallLoadMore(2)
        binding.pendingRecyclerview.setAdapter(adapter)
        binding.pendingRecyclerview.setLoadingListener(object :
            XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                mBasePendPresenter.onLoadMore()
            }

            // The full-page spinner appears only when there are no rows yet, so a pull on a filled
            // list keeps the existing rows visible.
            override fun onRefresh() {
                mBasePendPresenter.onRefres()
                if (CollectionUtils.isEmpty(adapter.datas)) {
                    binding.statefulLayout.onLoading(0)
                }
            }
        })
        // First load: the page spinner shows until updateListView picks the final state.
        binding.statefulLayout.onLoading(0)
        mBasePendPresenter.onRefres()
        // bottom is the header's new bottom edge, so a pull reports true while the header is
        // visible and false when it collapses to zero height.
        binding.pendingRecyclerview.defaultRefreshHeaderView
            .addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                if (mPullListener != null) {
                    mPullListener!!.callback(bottom > 0)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the presenter can react to screens it started.
        mBasePendPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_nav_menu) {
            mBasePendPresenter.clickMenu()
        }
        if (v.id == R.id.tv_batch_cancel) {
            mBasePendPresenter.showBatchCancel(v)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes; any exception is printed and then ignored.
        try {
            mBasePendPresenter.onRefres()
            if (CollectionUtils.isEmpty(adapter.datas)) {
                binding.statefulLayout.onLoading(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showFilterView(v: View?) {
        mBasePendPresenter.showFilterView(v, binding.viewMask)
    }

    override fun showLoading() {
        // Drives the pull header's refresh animation, and also the page spinner when the list is
        // empty.
        binding.pendingRecyclerview.refresh()
        if (CollectionUtils.isEmpty(adapter.datas)) {
            binding.statefulLayout.onLoading(0)
        }
    }

    /**
     * An empty list chooses between two states by status. With status_suc it shows the empty view;
     * with any other status it shows a failure view whose retry reloads. A non-empty list shows
     * the content.
     */
    override fun updateListView(data: TradePageBean<Any>) {
        if (data.mData.isEmpty()) {
            if (data.status == BaseChildFragmengModel.PageBean.status_suc) {
                binding.statefulLayout.onEmpty()
            } else {
                binding.statefulLayout.onFailure(0) {
                    binding.statefulLayout.onLoading(0)
                    mBasePendPresenter.onRefres()
                }
            }
        } else {
            binding.statefulLayout.onSuccess()
        }
        // Both indicators are stopped on every result, whether it came from a refresh or from a
        // load-more.
        binding.pendingRecyclerview.refreshComplete()
        binding.pendingRecyclerview.loadMoreComplete()
        val mData = data.mData
        // Load-more stays enabled only while haveMore() reports further pages.
        binding.pendingRecyclerview.setLoadingMoreEnabled(data.haveMore())
        // The old rows are dropped, so each call must carry the whole list to show and not just
        // one appended page.
        adapter.datas.clear()
        adapter.datas.addAll(mData)
        // Runs before notifyDataSetChanged, so the button and the redrawn list reflect the same
        // data.
        updateCacelAll()
        adapter.notifyDataSetChanged()
    }
}
