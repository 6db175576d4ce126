/*
 * Shows the funding-rate history of a USDT-margined contract pair as a list and a chart, and lets
 * the user switch pairs. initData reads the stored trading pair, then fetchData queries the
 * history through PremiumRatePresenter and hands the result to onSuc, which fills the adapter and
 * feeds the chart. Picking a coin opens a pair list for result. onActivityResult rebuilds mPair,
 * redraws the header and chart through setPair, and starts a refresh that runs fetchData again.
 */
package com.velbetix.trade.activity.rate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.EmptyDelegate
import com.velbetix.trade.R
import com.velbetix.trade.activity.rate.bean.FundRateBean
import com.velbetix.trade.activity.rate.bean.UBaseFundRateHistoryBean
import com.velbetix.trade.activity.rate.chart.PremiumRatePresenter
import com.velbetix.trade.databinding.BtrFragmentRateCoinBinding
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

@SuppressLint("CheckResult")
class USDTBaseRateFragment : RxBaseFragment(), View.OnClickListener, IBaseView {
    private val binding: BtrFragmentRateCoinBinding by FragmentViewBindingProperty { fragment: Fragment -> BtrFragmentRateCoinBinding.bind(fragment.requireView()) }
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(requireActivity()) }
    /**
     * Two delegates share one list. EmptyDelegate draws the placeholder item, and ConentAdapter
     * draws each FundRateBean row.
     */
    private val mAdapter by lazy {
        MultiItemTypeAdapter(requireContext(), ArrayList<Any>()).apply {
            addItemViewDelegate(EmptyDelegate())
            addItemViewDelegate(ConentAdapter())
        }
    }

    class ConentAdapter : ItemViewDelegate<Any> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.item_contract_fund_fee
        }

        override fun isForViewType(item: Any?, position: Int): Boolean {
            return item is FundRateBean
        }

        override fun convert(holder: ViewHolder, bean: Any, position: Int) {
            if (bean !is FundRateBean) {
                return
            }
            // A null fundingRate leaves the rate text blank; otherwise it is shown as a percent
            // with 4 decimals.
            val rate = bean.fundingRate?.toString() ?: ""
            val showRate = if (TextUtils.isEmpty(rate)) {
                rate
            } else {
                NumberFormatUtils.percent(rate, 4)
            }

            val fundingTime = bean.fundingTime.let { DateUtils.formatLong(it.toLong(), "yyyy.MM.dd HH:mm:ss") }
            holder.setText(R.id.tv_time_day, fundingTime)
            holder.setText(R.id.tv_amount, showRate)
        }
    }

    private val nullBan: EmptyDelegate.NullItem by lazy { EmptyDelegate.NullItem() }
    /**
     * The pair is kept as "4" plus BASE_QUOTE. setPair strips the "4" and splits on "_", so
     * "4BTC_USDT" gives "BTC" for the icon.
     */
    public var mPair = "4BTC_USDT"


    override fun getLayoutId(): Int {
        return R.layout.btr_fragment_rate_coin
    }

    override fun initToolbar() {

    }

    private fun fetchData() {
        // doFinally closes the progress dialog and both refresh spinners whether the query
        // completes or fails.
        PremiumRatePresenter.queryUSDTBaseRateHistory(mPair, this).doFinally {
            progressDialog.dismiss()
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
        }.subscribe { onSuc(it!!) }

    }

    private fun setPair(pair: String) {
        this.mPair = pair
        val split = mPair.replace("4","").split("_")
        Glide.with(requireContext()).load(UrlUtils.getSymbolIconUrl(split[0]))
            .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.vector_token_placeholder))
            .into(binding.ivCoin)
        binding.tvCoinSymbol.text = AliasManager.getAliasPair(pair, "")
        // The chart widget is re-initialised with the new pair.
        binding.kLineWidget.initData(mPair)
    }

    override fun initViews(state: Bundle?) {
        binding.tvCoinType.setText(R.string.bcm_usdt_base)
        binding.llCoinSelect.setOnClickListener(this)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh, and the autoRefresh call in onActivityResult, both reload through
        // fetchData.
        binding.smartRefreshLayout.setOnRefreshListener { fetchData() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context);
        binding.recyclerView.adapter = mAdapter;
        setPair(mPair)

    }

    override fun initData() {
        // This replaces the default mPair with the stored contract pair in API form before the
        // first query.
        mPair = PairUtils.getContractApiPair(SharedStatusUtils.getContractTradeTokenPairs(requireContext()))
        fetchData()
        // The dialog is shown after the query starts; fetchData's doFinally dismisses it.
        progressDialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A missing extra gives an empty string, so the pair becomes just "4".
            val pair = data?.getStringExtra("intent_for_result") ?: ""
            // A result such as "BTC/USDT" becomes "4BTC_USDT", matching mPair's form.
            setPair("4" + pair.replace("/", "_"))
            binding.smartRefreshLayout.autoRefresh()

        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_coin_select -> selectCoinPair()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onSuc(list: UBaseFundRateHistoryBean) {
        mAdapter.datas.clear()
        if (CollectionUtils.isNotEmpty(list)) {
            mAdapter.datas.addAll(list)
        }

        if(CollectionUtils.isEmpty(mAdapter.datas)){
            mAdapter.datas.add(nullBan)
        }else if(binding.kLineWidget.isEmpty()){
            binding.kLineWidget.setmData(list)
        }
        mAdapter.notifyDataSetChanged()
    }

    fun selectCoinPair() {
        // The request code is 0, and onActivityResult reacts to any RESULT_OK without checking it.
        Router.getMarketService().startContractPairListActivityForResult(this, mPair, 0)
    }

    companion object {
        @JvmStatic
        fun newInstance(): USDTBaseRateFragment {
            return USDTBaseRateFragment()
        }
    }

    /**
     * Streams bound through this transformer end when the fragment is destroyed.
     */
    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }
}
