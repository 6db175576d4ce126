/*
 * Shows a paged list of funding-rate records for one coin-margined contract pair, alongside a
 * chart widget that is filled from the first non-empty page. initData resolves the pair from
 * shared status and loads page 1. Pull-to-refresh reloads page 1 and load-more requests mPage + 1;
 * both go through fetchData, which stops both refresh animations whatever the outcome. onSuc
 * merges each page into the adapter, keeps mPage in step with the server and switches load-more on
 * or off from the total count. Choosing a pair in the pair list comes back through
 * onActivityResult, which resets the header and chart and triggers a refresh.
 */
package com.velbetix.trade.activity.rate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.EmptyDelegate
import com.velbetix.trade.R
import com.velbetix.trade.activity.rate.bean.FundRateBean
import com.velbetix.trade.activity.rate.chart.PremiumRatePresenter
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.databinding.BtrFragmentRateCoinBinding
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class CoinRateFragment : RxBaseFragment(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.btr_fragment_rate_coin
    }

    /**
     * Binds to requireView(), so it can only be read while the fragment's view exists.
     */
    private val binding: BtrFragmentRateCoinBinding by FragmentViewBindingProperty { fragment: Fragment ->
        BtrFragmentRateCoinBinding.bind(fragment.requireView())
    }

    companion object {

        @JvmStatic
        fun newInstance(): CoinRateFragment {
            return CoinRateFragment()
        }

    }

    /**
     * One adapter serves two row kinds: EmptyDelegate draws the nullBan placeholder and
     * ConentAdapter draws FundRateBean rows, each claiming rows through its own isForViewType.
     */
    private val mAdapter: MultiItemTypeAdapter<Any> by lazy {
        MultiItemTypeAdapter<Any>(requireContext(), mutableListOf<Any>()).apply {
            addItemViewDelegate(EmptyDelegate())
            addItemViewDelegate(ConentAdapter())
        }
    }

    /**
     * A single placeholder item, added when no records are held, so that the empty state appears
     * as a list row.
     */
    private val nullBan: EmptyDelegate.NullItem by lazy { EmptyDelegate.NullItem() }

    /**
     * Pair codes carry a leading "5" and use "_" between base and quote; setPair and
     * onActivityResult both rely on that shape.
     */
    var mPair = "5BTC_USD"
    /**
     * Last page number reported by the server; load-more requests the page after it.
     */
    private var mPage = 1

    override fun initData() {
        mPair = BaseCoinContractUtils.getFlagPair(
            SharedStatusUtils.getCoinContractTradeTokenPairs(requireContext())
        )
        fetchData(1)
    }

    private fun fetchData(page: Int) {
        PremiumRatePresenter.queryPremiumIndex(mPair, page)
            .compose(bindUntilDestroy())
            .doFinally {
                binding.smartRefreshLayout.finishLoadMore()
                binding.smartRefreshLayout.finishRefresh()
            }.subscribe { onSuc(it) }
    }

    override fun initViews(state: Bundle?) {
        binding.tvCoinType.setText(R.string.btr_contract_base_coin)
        // 币对
        binding.llCoinSelect.setOnClickListener(this)
        binding.smartRefreshLayout.setOnRefreshListener { fetchData(1) }
        // After page 2 has arrived, this asks for page 3.
        binding.smartRefreshLayout.setOnLoadMoreListener { fetchData(mPage + 1) }
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.recyclerView.adapter = mAdapter
        setPair(mPair)
    }

    private fun setPair(pair: String) {
        mPair = pair
        // "5BTC_USD" becomes ["BTC", "USD"], and the base coin selects the icon.
        val coinPair = pair.replace("5", "").split("_")
        Glide.with(requireContext()).load(UrlUtils.getSymbolIconUrl(coinPair[0]))
            .placeholder(requireContext().resources.getDrawable(R.drawable.vector_token_placeholder)).into(binding.ivCoin)
        binding.tvCoinSymbol.text = AliasManager.getAliasPair(pair, "")
        // The chart is reset for the new pair; onSuc only fills it while it is empty.
        binding.kLineWidget.initData(mPair)
    }

    override fun initToolbar() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns "BASE/QUOTE", so "ETH/USD" is rewritten to "5ETH_USD" before
            // setPair.
            val pair = data?.getStringExtra("intent_for_result") ?: ""
            setPair("5" + pair.replace("/","_"))
            // autoRefresh fires the refresh listener, which loads page 1 for the new pair so that
            // onSuc drops the old rows.
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_coin_select -> {
                selectCoinPair()
            }
        }
    }

    fun onSuc(result: CommPageBean<FundRateBean>) {
        val data = result.items
        this.mPage = result.page
        // Page 1 replaces the list, and later pages append to it.
        if (result.page == 1) {
            mAdapter.datas.clear()
        }
        if (CollectionUtils.isNotEmpty(data)) {
            mAdapter.datas.addAll(data!!)
        }
        // This is computed before the placeholder is added, so the placeholder is never counted.
        // For example, a count of 45 with 40 rows held keeps load-more on.
        val hasMore = result.count > mAdapter.datas.size

        if (CollectionUtils.isEmpty(mAdapter.datas)) {
            mAdapter.datas.add(nullBan)
        } else if (binding.kLineWidget.isEmpty()) {
            binding.kLineWidget.setmData(data)
        }
        mAdapter.notifyDataSetChanged()

        if (hasMore) binding.smartRefreshLayout.setEnableLoadMore(true)
        else binding.smartRefreshLayout.setEnableLoadMore(false)
    }

    fun selectCoinPair() {
        // Request code 0 is passed, and onActivityResult checks only resultCode.
        Router.getMarketService().startContractPairListActivityForResult(this,mPair,0)
    }


    class ConentAdapter : ItemViewDelegate<Any> {

        override fun getItemViewLayoutId(): Int {
            return R.layout.item_contract_fund_fee
        }

        override fun isForViewType(item: Any?, position: Int): Boolean {
            return item is FundRateBean
        }

        override fun convert(holder: ViewHolder, t: Any, position: Int) {
            if (t !is FundRateBean)
                return
            // The rate is formatted as a percentage through NumberFormatUtils.percent, and only
            // when its string form is non-empty.
            var rate = t.fundingRate.toString()
            if (!TextUtils.isEmpty(rate))
                rate = NumberFormatUtils.percent(rate, 4)
            val timeStr = DateUtils.formatDateAndTime(t.fundingTime, "yyyy.MM.dd HH:mm:ss")
            holder.setText(R.id.tv_time_day, timeStr)
            holder.setText(R.id.tv_amount, rate)

        }
    }

}
