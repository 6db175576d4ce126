/*
 * Shows an insurance-fund list screen for either a USDT or a coin market, picked by the
 * "intent_type" argument set in newInstance. initData picks the presenter and wires two callbacks:
 * a pair change triggers a refresh and redraws the coin header, and each loaded page is passed to
 * onSuc. initViews reads mPresenter, so it depends on initData having run first. onSuc and
 * safeMarginFaile both end the pull-to-refresh and load-more indicators. onSuc fills a multi-type
 * adapter, using one delegate for records and one for the empty placeholder.
 */
package com.velbetix.trade.activity.rate

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.dialog.CommConfirmTipDialog
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.EmptyDelegate
import com.velbetix.trade.R
import com.velbetix.trade.activity.rate.insurance.CoinInsuranceListPresenter
import com.velbetix.trade.activity.rate.insurance.UsdtInsuranceListPresenter
import com.velbetix.trade.contract.orders.bean.ContractSafeMarginBean
import com.velbetix.trade.contract.orders.bean.SafeMarginItemBean
import com.velbetix.trade.contract.orders.constract.ContractSafeMarginContract
import com.velbetix.trade.databinding.ActivityContractSafeMarginBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class InsuranceFragment: RxBaseFragment() ,ContractSafeMarginContract.View {
    /**
     * Built from requireView(), so the binding can only be read while the fragment's view exists.
     */
    private val binding: ActivityContractSafeMarginBinding by FragmentViewBindingProperty { fragment: Fragment ->
        ActivityContractSafeMarginBinding.bind(fragment.requireView())
    }
    lateinit var mData: List<SafeMarginItemBean>
    private lateinit var mPresenter: UsdtInsuranceListPresenter
    lateinit var smartRefreshLayout: SmartRefreshLayout
    /**
     * Lazy because requireContext() throws before the fragment is attached. Each item goes to the
     * delegate whose isForViewType matches it: NullItem to EmptyDelegate and SafeMarginItemBean to
     * ConentAdapter.
     */
    private val mAdapter: MultiItemTypeAdapter<Any> by lazy {
        val adapter: MultiItemTypeAdapter<Any> = MultiItemTypeAdapter(requireContext(), arrayListOf())
        adapter.addItemViewDelegate(EmptyDelegate())
        adapter.addItemViewDelegate(ConentAdapter())
        adapter
    }
    /**
     * A single reused placeholder item, added to the adapter when a result leaves the list empty.
     */
    private val nullBan: EmptyDelegate.NullItem by lazy {
        EmptyDelegate.NullItem()
    }

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    override fun bindView() {
        smartRefreshLayout = v(R.id.smartRefreshLayout)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contract_safe_margin
    }

    override fun initData() {
        // A missing argument falls back to true, so the USDT presenter is the default.
        val isUsdt = arguments?.getBoolean("intent_type")?:true
        mPresenter = if (isUsdt){
            UsdtInsuranceListPresenter(requireContext())
        }else{
            CoinInsuranceListPresenter(requireContext())
        }
        // When the user picks another pair, the list reloads and the header's icon, symbol and
        // balance label are redrawn for the new coin.
        mPresenter.mPairChange = {
            binding.smartRefreshLayout.autoRefresh()
            updateCoinView()
        }
        // The presenter's payload is cast to a list of records; if the cast fails, onSuc gets null
        // and only stops the indicators.
        mPresenter.mCallBck = {
            onSuc(it.mData as? List<SafeMarginItemBean>)
        }
        mData = ArrayList()
    }

    private fun updateCoinView(){
        Glide.with(requireContext()).load(UrlUtils.getSymbolIconUrl(mPresenter.coinSymbol)).placeholder(
            ContextCompat.getDrawable(requireContext(), R.drawable.vector_token_placeholder)
        ).into(binding.ivCoin)
        binding.tvCoinSymbol.text = mPresenter.showPair()
        val coinName = AliasManager.getAliasSymbol(mPresenter.coinSymbol)
        binding.labBalance.text = getString(R.string.btr_balance_s,coinName)
        binding.kLineWidget.initData("")
    }
    override fun initToolbar() {
    }

    override fun initViews(state: Bundle?) {
        updateCoinView()
        binding.smartRefreshLayout.setOnRefreshListener {
            mPresenter.onRefresh()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.onLoadMore()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        binding.smartRefreshLayout.autoRefresh()
        binding.labAbout.setOnClickListener {
            CommConfirmTipDialog(requireContext()).show(
                getString(R.string.btr_about_insurance_fund),
                getString(R.string.btr_about_insurance_fund_content)
            )
        }
        if (mPresenter.hasMorePair){
            // setBounds is required here because setCompoundDrawables draws a drawable at its own
            // bounds; without them the arrow would not show.
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.btr_ic_arrow_down2)!!
            drawable.setTint(ContextCompat.getColor(requireContext(), R.color.negative))
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvCoinSymbol.setCompoundDrawables(null,null,drawable,null)
            binding.tvCoinSymbol.setOnClickListener {
                mPresenter.selectPair()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onSuc(result: List<SafeMarginItemBean>?) {
        // Both indicators are closed first, so the spinner stops even when the result is null.
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
        if (result != null) {
            this.mAdapter.datas.clear()
            if (CollectionUtils.isNotEmpty(result)) {
                this.mAdapter.datas.addAll(result)
            }
            if (CollectionUtils.isEmpty(mAdapter.datas)) {
                this.mAdapter.datas.add(this.nullBan)
            } else  if (binding.kLineWidget.isEmpty()) {
                binding.kLineWidget.setmData(result)
            }
            mAdapter.notifyDataSetChanged()
            if (this.mPresenter.haveMore()) {
                this.binding.smartRefreshLayout.setEnableLoadMore(true)
            } else {
                this.binding.smartRefreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Refreshes the chart widget each time the fragment becomes visible again.
        binding.kLineWidget.notifyItemChanged()
    }

    override fun safeMarginSuc(bean: ContractSafeMarginBean?) {
    }

    /**
     * Stops both indicators so a failed request does not leave the spinner running.
     */
    override fun safeMarginFaile(error: BaseModelBean.Error) {
        toastShort(error.msg)
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
    }

    fun toastShort(msg: String) {
        ToastUtils.showShort(context, msg)
    }


    class ConentAdapter : ItemViewDelegate<Any> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.item_contract_safe_margin
        }

        override fun isForViewType(item: Any?, position: Int): Boolean {
            return item is SafeMarginItemBean
        }

        /**
         * Skips items that are not records. The "yyyy.MM.dd HH:mm:ss" pattern contains one space,
         * so the split gives the day part and the time part, which fill the two time views.
         */
        override fun convert(holder: ViewHolder, bean: Any, position: Int) {
            if (bean !is SafeMarginItemBean) {
                return
            }
            holder.setText(R.id.tv_amount, bean.amount)
            // split the formatted time into its day and time-of-day parts
            val time =
                DateUtils.formatLong(bean.createdAt, "yyyy.MM.dd HH:mm:ss")!!.split(" ".toRegex()).dropLastWhile {
                    it.isEmpty()
                }.toTypedArray()
            if (time.isEmpty()) {
                return
            }
            holder.setText(R.id.tv_time_day, time[0])
            if (time.size > 1) {
                holder.setText(R.id.tv_time, time[1])
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(isUsdt: Boolean): InsuranceFragment{
            val fragment = InsuranceFragment()
            val bundle = Bundle()
            bundle.putBoolean("intent_type",isUsdt)
            fragment.arguments = bundle
            return fragment
        }
    }
}
