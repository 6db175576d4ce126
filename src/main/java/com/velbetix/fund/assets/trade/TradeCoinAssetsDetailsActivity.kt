/*
 * Shows one trade-account coin's asset header above a paged, filterable ledger of its bills in an
 * XRecyclerView. The rows in listData are rebuilt by updateList from coinBean, billTitleBean and
 * billList, then the adapter redraws. Refresh, load-more, a filter change and OnAssetsChangedEvent
 * all call getBills, which pages with a time cursor. While the screen is resumed, a one-second
 * timer redraws every row and PairsMarketManager stays registered; onPause stops both. The
 * EventBus registration made in initData is removed in onDestroy.
 */
package com.velbetix.fund.assets.trade

import com.jcodecraeer.xrecyclerview.ProgressStyle
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.fund.R
import com.velbetix.fund.bean.TradeBillTitleBean
import com.velbetix.fund.bean.TradeBillsBean
import com.velbetix.fund.bean.eventbus.OnAssetsChangedEvent
import com.velbetix.fund.databinding.ActivityTradeCoinAssetsDetailsBinding
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bean.OnAssetsHiddenEvent
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.EmptyDelegate
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

@SuppressLint("NotifyDataSetChanged")
class TradeCoinAssetsDetailsActivity : RxBaseActivity(), IBaseView {

    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityTradeCoinAssetsDetailsBinding.bind(findRootView(activity))
    }
    private lateinit var adapter: MultiItemTypeAdapter<Any>
    private lateinit var coinBean: MainCoinListBean.Coin
    private val listData = mutableListOf<Any>()


    /**
     * Null means no page has arrived yet, and updateList then shows only the header and title
     * rows; an empty list shows the noDataBean placeholder instead.
     */
    private var billList: MutableList<TradeBillsBean.Item>? = null
    private var disposable: Disposable? = null
    private var billTitleBean = TradeBillTitleBean()
    private val noDataBean by lazy {
        EmptyDelegate.NullItem()
    }

    private var billsDisposable: Disposable? = null
    private var totalAssetsDisposable: Disposable? = null

    /**
     * Paging cursor: the time of the last bill received. Zero requests the first page.
     */
    private var billsAfter = 0L

    @SuppressLint("CheckResult")
    private fun getBills(isRefresh: Boolean) {
        // Cancels any request still in flight, so only the latest call's result reaches billList.
        RxJavaUtils.dispose(billsDisposable)
        if (isRefresh) {
            billsAfter = 0L
        }
        val params = mutableMapOf<String, Any>()
        params["asset"] = coinBean.symbol!!
        params["after"] = billsAfter
        params["limit"] = 15
        // The type comes from the current billTitleBean, so a refresh after the filter changes
        // queries the new type.
        params["type"]=billTitleBean.billType.type
        billsDisposable = RxHttpV3.v1Get("ledger", params, TradeBillsBean::class.java, this)
            .filter { ErrorUtils.filterError(it) }
            .map { it.result }
            .doFinally {
                binding.rvAssets.refreshComplete()
                binding.rvAssets.loadMoreComplete()
                updateList()
            }.doOnError {
                // A failure with nothing loaded yet gives an empty list, so the placeholder shows
                // and load-more is disabled. Bills already loaded are kept.
                if (billList.isNullOrEmpty()) {
                    //占位view
                    billList = mutableListOf()
                    binding.rvAssets.setLoadingMoreEnabled(false)
                }
            }.subscribe {
                if (billList == null) {
                    billList = mutableListOf()
                }
                // A refresh replaces the list rather than appending to it.
                if (isRefresh) {
                    billList?.clear()
                }
                if (it.isNotEmpty()) {
                    billsAfter = it.last().time
                    billList?.addAll(it)
                    // A full page suggests more data. For example, 15 bills keep load-more on and
                    // move the cursor to the 15th bill's time, while 7 bills turn it off.
                    binding.rvAssets.setLoadingMoreEnabled(it.size >= 15)
                } else {
                    binding.rvAssets.setLoadingMoreEnabled(false)
                }
            }
    }

    private fun startMarketRefresh() {
        // Stopping first means repeated onResume calls never leave two timers or duplicate
        // registrations.
        stopMarketRefresh()
        PairsMarketManager.getInstance().refreshRegister()
        // Ticks immediately and then every second on a single background scheduler, and redraws on
        // the main thread.
        disposable = Flowable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(ExecutorUtils.getRxJavaSchedulerSingle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter.notifyDataSetChanged()
            }
    }


    private fun stopMarketRefresh() {
        PairsMarketManager.getInstance().unregisterAll()
        RxJavaUtils.dispose(disposable)
    }

    /**
     * Row order is fixed: coin header, bill title, then bills or the placeholder.
     */
    private fun updateList() {
        listData.clear()
        listData.add(coinBean)
        listData.add(billTitleBean)
        if (billList != null) {
            if (billList!!.isEmpty()) {
                listData.add(noDataBean)
            } else {
                listData.addAll(billList!!)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Requests that pass this activity as their lifecycle owner run until onDestroy.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    companion object {
        /**
         * The coin travels as the "coinBean" extra, which initData requires.
         */
        fun start(context: Context, coinBean: MainCoinListBean.Coin) {
            val intent = Intent(context, TradeCoinAssetsDetailsActivity::class.java)
            intent.putExtra("coinBean", coinBean)
            context.startActivity(intent)
        }
    }

    @SuppressLint("CheckResult")
    fun getAssetsData() {
        RxJavaUtils.dispose(totalAssetsDisposable)
        // Replaces coinBean with the matching trade entry from the fresh totals and writes it back
        // into the intent, so getIntent carries the latest value. Errors are shown as a toast.
        totalAssetsDisposable = MainPresenter.totalAssets(this)
            .doOnError {
                ErrorUtils.onFailureWithToast(it)
            }.subscribe {
                it.trade!!.forEach {
                    if (it.symbol == coinBean.symbol) {
                        coinBean = it
                        intent.putExtra("coinBean", coinBean)
                        setIntent(intent)
                        updateList()
                    }
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trade_coin_assets_details
    }

    override fun initData() {
        // Throws if the extra is missing. Only the header row is added here; initViews' first
        // getBills fills in the rest through updateList.
        coinBean = intent.getParcelableExtra("coinBean")!!
        listData.add(coinBean)
        EventBus.getDefault().register(this)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        adapter = MultiItemTypeAdapter(this, listData)
        adapter.addItemViewDelegate(TradeCoinAssetsHeaderDelegate())
        adapter.addItemViewDelegate(TradeCoinBillTitleDelegate {
            //筛选账单类型刷新
            billList?.clear()
            getBills(true)
        })
        adapter.addItemViewDelegate(TradeCoinBillDelegate())
        adapter.addItemViewDelegate(EmptyDelegate())
        binding.rvAssets.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAssets.adapter = adapter
        binding.rvAssets.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.rvAssets.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.rvAssets.setArrowImageView(R.drawable.ic_refresh_logo)
        binding.rvAssets.defaultRefreshHeaderView.setRefreshTimeVisible(true)
        binding.rvAssets.setLimitNumberToCallLoadMore(2)
        binding.rvAssets.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getBills(true)
            }

            override fun onLoadMore() {
                getBills(false)
            }
        })
        getBills(true)
    }

    /**
     * An asset change reloads both the coin header and the first ledger page.
     */
    @Subscribe
    fun onAssetsChanged(event: OnAssetsChangedEvent) {
        getAssetsData()
        getBills(true)
    }

    /**
     * Redraws the rows so they reflect the new hidden-assets setting.
     */
    @Subscribe
    fun onAssetsHiddenChanged(event: OnAssetsHiddenEvent) {
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    override fun onPause() {
        super.onPause()
        // The timer and the market registration run only while the activity is in the foreground.
        stopMarketRefresh()
    }

    override fun onResume() {
        super.onResume()
        startMarketRefresh()
    }
}
