/*
 * Shows the wallet assets screen as one list: a header row with account totals, then the last
 * month's funding bills, or an empty-row placeholder when there are none. `getData` starts two
 * requests, but only while logged in. One refreshes the totals, and the header is then replaced in
 * `callback` when the trade-assets manager reports coins. The other fetches bills and rebuilds
 * every row after the header. Refresh is triggered by pull-to-refresh, resume after the first,
 * being shown again, login changes and assets events. EventBus and manager registration are paired
 * between `onViewCreated` and `onDestroyView`.
 */
package com.velbetix.fund.assets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.velbetix.fund.R
import com.velbetix.fund.assets.wallet.WalletBillDelegate
import com.velbetix.fund.bean.eventbus.OnAssetsChangedEvent
import com.velbetix.fund.databinding.FragmentAssetsBinding
import com.velbetix.fund.manager.TradeAssetsManager
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.bean.OnAssetsHiddenEvent
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.eventbus.CurrencyUnitChangedEvent
import com.velbetix.lib.manager.BillTypeV2Manager
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.model.TokenBillItem
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.EmptyDelegate
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("UNCHECKED_CAST")
@SuppressLint("NotifyDataSetChanged")
class AssetsFragment : RxBaseFragment(), IBaseView, BaseCallback<List<MainCoinListBean.Coin>> {
    /* 账户资金数据 - Bills Data */
    private val listData: MutableList<Any?> = ArrayList()
    private var billsRecentlyDisposable: Disposable? = null
    private val binding: FragmentAssetsBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentAssetsBinding.bind(fragment.requireView())
    }
    /**
     * Created in `initViews` over `listData` itself, so changes to the list only appear after a
     * notify call.
     */
    private lateinit var adapter: MultiItemTypeAdapter<Any?>
    private var totalAssetsDisposable: Disposable? = null

    /**
     * 标记是否第一次onResume，避免重复加载数据
     * (marks the first onResume, to avoid loading data twice)
     */
    private var isFirstResume = true
    /**
     * A single lazily built placeholder with a blank label, reused whenever the bill query returns
     * no rows.
     */
    private val noDataBean: EmptyDelegate.NullItem by lazy {
        val nullItem = EmptyDelegate.NullItem()
        nullItem.setLabTxt(" ")
        nullItem
    }
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_assets
    }

    /**
     * Seeds the header slot so that the `removeAt(0)` and `listData[0]` calls elsewhere have an
     * element to work on.
     */
    override fun initData() {
        listData.add(AccountAssetsBean())
    }

    /**
     * 获取钱包总资产
     * (get total assets of wallet)
     */
    private fun getAssetsData() {
        // Cancels any totals request still running, so repeated refreshes never leave two
        // subscriptions alive.
        RxJavaUtils.dispose(totalAssetsDisposable)
        // The emitted value is ignored. Success and error handlers are empty, so errors stop at
        // the toast, and the progress dialog is closed however the stream ends.
        totalAssetsDisposable = MainPresenter.totalAssets(this)
            .doFinally { progressDialog.dismiss() }
            .doOnError {
                ErrorUtils.onFailureWithToast(it)
            }
            .subscribe({}, {})
    }

    /**
     * 获取最近的fund bills账单
     * (get recent funding bills)
     */
    private fun getBillsRecently() {
        RxJavaUtils.dispose(billsRecentlyDisposable)

        // `zip` emits only once both the bill tree and the bill page have arrived. The tree is
        // loaded but discarded, so it only delays and gates the result.
        billsRecentlyDisposable = Observable.zip(
            // 初始化树结构
            // (init tree structure)
            BillTypeV2Manager.getBillsTree(LanguageUtils.getLangForJson()),
            // 账单限近期1个月
            // (bills within recent 1 month)
            RxHttpV3.transPost(
                "bills/getDetails",
                mutableMapOf<String, Any>().apply {
                    put("tree_id", 36)//账户tree_id
                    // Page 1 with size 100 means at most 100 bills from the one-month window are
                    // shown; later pages are never requested.
                    put("size", 100)//一次性请求100条数据
                    put("page", 1)
                    put("account_type", 1)
                    put(
                        "from_time",
                        DateUtils.formatToIsoDateStr(DateUtils.getRecent1MonthStartDay())
                    )
                    put(
                        "to_time",
                        DateUtils.formatToIsoDateStr(DateUtils.getRecent1MonthEndDay())
                    )
                },
                JsonElement::class.java,
                this
            )
                .filter {
                    //错误拦截
                    //(error intercept)
                    ErrorUtils.filterError(it)
                }
                .map {
                    // 账单结果需要过滤出list出来
                    // (bills result need filter out list)
                    GsonUtils.getGson().fromJson<CommPageBean<TokenBillItem>>(
                        it.result,
                        object :
                            TypeToken<CommPageBean<TokenBillItem>>() {}.type
                    )
                }
                .doOnError {
                    // 弹出toast
                    // (show toast)
                    ErrorUtils.onFailureWithToast(it)
                },
        ) { tree /*获取账单树型结构(get bills tree structure)*/, bills /*获取账单结果(get bill result)*/ ->
            //只用账单数据即可
            //(only bills data is used)
            bills
        }
            .subscribe({
                // Keeps the current header, drops all old bill rows, then puts the header back at
                // index 0.
                listData.removeAt(0).also {
                    listData.clear()
                    listData.add(it)
                }
                val rows = it.rows
                if (!rows.isNullOrEmpty()) {
                    listData.addAll(rows)
                } else {
                    listData.add(noDataBean)
                }
                adapter.notifyDataSetChanged()
            }, {})
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // adapt of status bar height
        binding.root.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)
        // The refresh indicator is closed after 200 ms without waiting for the requests `getData`
        // starts.
        binding.srlRoot.setOnRefreshListener {
            //top bar回弹
            //(top bar bounce back)
            binding.srlRoot.finishRefresh(200)
            getData()
        }
        // The delegates pick the row type for each list item: header bean, bill item or null
        // placeholder.
        adapter = MultiItemTypeAdapter<Any?>(requireContext(), listData).apply {
            addItemViewDelegate(AssetsHeaderDelegate())
            addItemViewDelegate(WalletBillDelegate())
            addItemViewDelegate(EmptyDelegate())
        }
        binding.rvAssets
            .apply {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL, false
                )
                adapter = this@AssetsFragment.adapter
            }

        // Dismissed either when the totals stream ends or in `callback` once coins arrive.
        progressDialog.show()//show progressbar

        getData()
    }

    /**
     * Does nothing when logged out, so a reset list keeps only its blank header.
     */
    private fun getData() {
        if (isLogin) {
            getAssetsData()
            getBillsRecently()
        }
    }

    // 账户资产信息刷新
    // (assets data refresh)
    @Subscribe
    fun onAssetsChanged(event: OnAssetsChangedEvent) {
        getData()
    }

    // 隐藏金额
    // (hide assets)
    @Subscribe
    fun onAssetsHiddenChanged(event: OnAssetsHiddenEvent) {
        // Rebinding makes every row redraw, so the delegates read the current hide setting.
        adapter.notifyDataSetChanged()
    }

    // 法币单位切换
    // (currency unit switch)
    @Subscribe
    fun onCurrencyUnitChanged(event: CurrencyUnitChangedEvent) {
        // Like the hide event, this only rebinds; no data is fetched for a new currency unit.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in `onViewCreated`, so events and manager callbacks stop
        // reaching a fragment without a view.
        EventBus.getDefault().unregister(this)
        TradeAssetsManager.getInstance().removeObserve(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Data is reloaded only when the fragment becomes visible again, not when it is hidden.
        if (hidden) {
            return
        }
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEventMsg: AccountEventMsg?) {
        //清空数据
        listData.clear()
        // Puts back a fresh, empty header so index 0 stays valid for later updates.
        listData.add(AccountAssetsBean())
        adapter.notifyDataSetChanged()

        // On logout, in-flight requests are dropped so late results cannot refill the list. The
        // `getData` call that follows then does nothing.
        if (!isLogin) {
            RxJavaUtils.dispose(totalAssetsDisposable)
            RxJavaUtils.dispose(billsRecentlyDisposable)
        }

        getData()
    }

    override fun onResume() {
        super.onResume()
        // `initViews` already loads data, so the first resume is skipped to avoid a second load.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            getData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //注册事件和观察者
        //(register event and observer)
        EventBus.getDefault().register(this)
        TradeAssetsManager.getInstance()
            .addObserve(this)
    }

    /**
     * Requests made with this fragment as their view run until the fragment is destroyed.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    override fun callback(data: List<MainCoinListBean.Coin>) {
        // An empty coin list leaves the header and the progress dialog unchanged.
        if (data.isEmpty()) {
            return
        }
        progressDialog.dismiss()
        // The header slot is replaced with the manager's current assets bean rather than a copy
        // built here.
        val accountAssetsBean: AccountAssetsBean = TradeAssetsManager.getInstance().accountAssetsBean
        listData[0] = accountAssetsBean
        adapter.notifyDataSetChanged()
    }
}
