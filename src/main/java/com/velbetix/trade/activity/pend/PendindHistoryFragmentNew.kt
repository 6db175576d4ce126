/*
 * Shows a list of pending orders in a pull-to-refresh, load-more recycler and hands all data
 * fetching to a presenter chosen by the account type in the fragment arguments. getInstance stores
 * the pair, pend type and account type in arguments. initData reads them, builds the presenter and
 * gives it the adapter. initViews then wires the list and starts the first refresh, and it needs
 * initData to have run first or the lateinit adapter access throws. The presenter reports each
 * result through updateListView, which replaces the adapter rows and switches the stateful layout
 * between empty, failure and success.
 */
package com.velbetix.trade.activity.pend

import com.jcodecraeer.xrecyclerview.ProgressStyle
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.coin_cmodel.CoinContractPendPresenter
import com.velbetix.trade.activity.pend.coin_u.UContractPendPresenter
import com.velbetix.trade.activity.pend.model.MarginPendPresenter
import com.velbetix.trade.activity.pend.model.TokenPendPresenter
import com.velbetix.trade.activity.pend.v2.IFilterView
import com.velbetix.trade.bean.TradePageBean
import com.velbetix.trade.databinding.FragmentPendindHistoryFragmentNewBinding
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class PendindHistoryFragmentNew : 
    RxBaseFragment(), 
    IPendHistoryView,
    View.OnClickListener,
    IFragmentBean,
    IFilterView
{

    // Built from requireView(), so it can only be read while the fragment has a view.
    private val binding: FragmentPendindHistoryFragmentNewBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentPendindHistoryFragmentNewBinding.bind(fragment.requireView())
    }

    lateinit var mBasePendPresenter: BasePendPresenter
    // Set true once the list is wired and false in onDestroyView, so onVisible never touches the
    // binding when there is no view.
    var isRunning: Boolean = false
    private lateinit var adapter: MultiItemTypeAdapter<Any>
    lateinit var accountType: AccountType

    // Gets true whenever the refresh header's bottom edge is above zero, meaning the header is
    // pulled into sight.
    var mPullListener: BaseCallback<Boolean>? = null

    companion object {
        fun getInstance(pair: String?): PendindHistoryFragmentNew {
            // Defaults to pend type 0 and the token account.
            return getInstance(pair, 0, AccountType.TOKEN.flag)
        }

        fun getInstance(
            pair: String?,
            @PendType pendType: Int,
            accountType: Int
        ): PendindHistoryFragmentNew {
            val phfn = PendindHistoryFragmentNew()
            val b = Bundle()
            // These keys must match the ones read back in initData.
            b.putString("intent_code", pair)
            b.putInt("intent_code_1", pendType)
            b.putInt("intent_type", accountType)
            phfn.arguments = b
            return phfn
        }
    }

    override fun <T> bindLifecycle(): LifecycleTransformer<T> = bindUntilDestroy()

    override fun getLayoutId(): Int = R.layout.fragment_pendind_history_fragment_new

    override fun initToolbar() {}

    // MARGIN and MARGIN_CROSS share MarginPendPresenter and differ only by the type passed in.
    // CONTRACT gets no account type. Every other type, TOKEN included, falls to
    // TokenPendPresenter.
    private fun createPresenter(accountType: AccountType): BasePendPresenter {
        return when(accountType) {
            AccountType.MARGIN -> MarginPendPresenter(context, this, accountType)
            AccountType.CONTRACT -> UContractPendPresenter(requireContext(), this)
            AccountType.CONTRACT_COIN -> CoinContractPendPresenter(context, this, accountType)
            AccountType.MARGIN_CROSS -> MarginPendPresenter(context, this, accountType)
            else -> TokenPendPresenter(context, this, accountType)
        }
    }

    override fun initData() {
        // With no arguments, the values fall back to the token flag, pend type 0 and an empty
        // pair. A Bundle that lacks a key also yields 0 from getInt.
        val accountInt = arguments?.getInt("intent_type") ?: AccountType.TOKEN.flag
        val pType = arguments?.getInt("intent_code_1") ?: 0
        val pair = arguments?.getString("intent_code") ?: ""
        // Throws if the flag maps to no AccountType.
        accountType = AccountType.select(accountInt)!!
        mBasePendPresenter = createPresenter(accountType)
        // The same list instance goes to the presenter here and to the recycler in initViews.
        adapter = MultiItemTypeAdapter(context, ArrayList())
        mBasePendPresenter.init(adapter, pType, pair)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.pendingRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.pendingRecyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.pendingRecyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.pendingRecyclerview.setArrowImageView(com.velbetix.lib.R.drawable.ic_refresh_logo)
        binding.pendingRecyclerview.defaultRefreshHeaderView.setRefreshTimeVisible(true)
        binding.pendingRecyclerview.setLoadingMoreEnabled(true)
        binding.pendingRecyclerview.setLimitNumberToCallLoadMore(2)
        binding.pendingRecyclerview.adapter = adapter
        
        // The listener is registered before showLoading so that the first programmatic refresh
        // reaches the presenter.
        binding.pendingRecyclerview.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mBasePendPresenter.onRefres()
                // The full-page loading state shows only when there are no rows, so existing rows
                // stay visible during a pull.
                if (CollectionUtils.isEmpty(adapter.datas)) {
                    binding.statefulLayout.onLoading(0)
                }
            }
            override fun onLoadMore() {
                mBasePendPresenter.onLoadMore()
            }
        })
        isRunning = true
        showLoading()

        // Report whether the pull-to-refresh header is currently shown
        binding.pendingRecyclerview.defaultRefreshHeaderView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            mPullListener?.callback(bottom > 0)
        }
    }

    override fun getTitleName(): String = getmTitle()

    override fun getmFragment(): RxBaseFragment = this

    override fun getmTitle(): String = BaseApplication.getInstance().getString(R.string.btr_history_order_pending)

    override fun onClick(v: View) {
        if (v.id == R.id.tv_nav_menu) {
            mBasePendPresenter.clickMenu()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isRunning = false
    }

    // Refreshes every time the page becomes visible again, but only while a view exists.
    override fun onVisible() {
        if (isRunning) {
            mBasePendPresenter.onRefres()
            if (CollectionUtils.isEmpty(adapter.datas)) {
                binding.statefulLayout.onLoading(0)
            }
        }
    }

    override fun updateListView(data: TradePageBean<Any>) {
        // An empty page with a success status shows the empty view. Any other status shows a
        // failure view whose retry shows loading again and refreshes.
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
        // Both are ended because this method cannot tell whether a refresh or a load-more produced
        // the data.
        binding.pendingRecyclerview.refreshComplete()
        binding.pendingRecyclerview.loadMoreComplete()
        val rows = data.mData
        // When haveMore() is false on the last page, load-more is switched off until a later page
        // turns it back on.
        binding.pendingRecyclerview.setLoadingMoreEnabled(data.haveMore())
        // The rows are replaced, not appended. If a load-more page carried only its 10 new rows
        // after 20 earlier ones, the list would drop to 10, so each bean must hold every row to
        // show.
        adapter.datas.clear()
        adapter.datas.addAll(rows)
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results go on to the presenter, which started any screens it needs answers
        // from.
        mBasePendPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun showFilterView(view: View?) {
        // Gives the presenter both the anchor view and the fragment's mask view.
        mBasePendPresenter.showFilterView(view, binding.viewMask)
    }

    override fun showLoading() {
        // Starts the header refresh even when the list already has rows. The loading state is only
        // added for an empty list.
        binding.pendingRecyclerview.refresh()
        if (CollectionUtils.isEmpty(adapter.datas)) {
            binding.statefulLayout.onLoading(0)
        }
    }
}
