/*
 * Shows the trade account as one RecyclerView list: an assets header, an assets title row, the
 * account's coins, a bill title row, and then either the recent bills or an empty row.
 * getAssetsData replaces accountAssetsBean and getBillsRecently replaces billList, and each then
 * calls updateList, which rebuilds listData from both and redraws the adapter. Both loads run from
 * initViews, on pull to refresh and on every resume after the first; on an OnAssetsChangedEvent
 * the bills reload 1500 ms after the assets. The activity is also a TradeAssetsManager observer,
 * which is detached while a collateral query runs, and onDestroy releases EventBus, the delayed
 * task and the observer.
 */
package com.velbetix.fund.assets.trade

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.ProgressStyle
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.fund.R
import com.velbetix.fund.bean.AccountAssetsTitleBean
import com.velbetix.fund.bean.TradeBillTitleBean
import com.velbetix.fund.bean.eventbus.NeedQueryIsCollateralEvent
import com.velbetix.fund.bean.eventbus.OnAssetsChangedEvent
import com.velbetix.fund.databinding.ActivityTradeAssetsBinding
import com.velbetix.fund.manager.TradeAssetsManager
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bean.OnAssetsHiddenEvent
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.BillTypeV2Manager
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.model.TokenBillItem
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.widget.EmptyDelegate
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.util.LinkedHashMap

/**
 * 交易账户
 */
@SuppressLint("NotifyDataSetChanged")
class TradeAssetsActivity : RxBaseActivity(), IBaseView, BaseCallback<List<MainCoinListBean.Coin>> {

    /**
     * Uses a plain intent with no extras, so all data is fetched after the screen is created.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TradeAssetsActivity::class.java))
        }
    }

    /**
     * The list mixes beans of different classes, and each added delegate renders the element type
     * it recognises.
     */
    private lateinit var adapter: MultiItemTypeAdapter<Any>

    /**
     * Kept so that a new bill request disposes an older one still in flight, and only the latest
     * response fills billList.
     */
    private var billsRecentlyDisposable: Disposable? = null
    /**
     * Disposed before each new assets load and by onNeedQueryIsCollateral.
     */
    private var totalAssetsDisposable: Disposable? = null
    private val binding: ActivityTradeAssetsBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityTradeAssetsBinding.bind(findRootView(activity))
    }
    /**
     * The adapter holds this same list, so updateList changes it in place and the rows redraw only
     * after notifyDataSetChanged.
     */
    private val listData: MutableList<Any> = mutableListOf()
    /**
     * Starts as an empty bean so that the header row exists before any response arrives.
     * getAssetsData and callback replace it as a whole.
     */
    private var accountAssetsBean = AccountAssetsBean()
    /**
     * One instance is kept across rebuilds, and updateList only toggles its isHideTitles.
     */
    private var accountAssetsTitleBean = AccountAssetsTitleBean()
    private var billTitleBean = TradeBillTitleBean()
    private var billList: MutableList<TokenBillItem> = mutableListOf()
    /**
     * The first resume is skipped because initViews has already started both loads.
     */
    private var isFirstResume = true

    override fun getLayoutId(): Int {
        return R.layout.activity_trade_assets
    }

    override fun initData() {
        listData.add(accountAssetsBean)
        // Paired with unregister in onDestroy, so the @Subscribe methods receive events only
        // during that span.
        EventBus.getDefault().register(this)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mTvNavTitle!!.setText(R.string.bmf_trade_account)
        adapter = MultiItemTypeAdapter<Any>(this, listData)
        adapter.addItemViewDelegate(TradeAssetsHeaderDelegate())
        // The title row's callback rebuilds the list from data already stored, without a network
        // request.
        adapter.addItemViewDelegate(
            TradeAssetsTitleDelegate {
                updateList()
            }
        )
        // Coin rows share the dialog that onNeedQueryIsCollateral dismisses.
        adapter.addItemViewDelegate(TradeAssetsDelegate(progressDialogForQueryIsCollateral))
        adapter.addItemViewDelegate(TradeBillTitleDelegate())
        adapter.addItemViewDelegate(TradeBillDelegate())
        adapter.addItemViewDelegate(EmptyDelegate())

        binding.rvAssets.run {
            layoutManager = LinearLayoutManager(this@TradeAssetsActivity, RecyclerView.VERTICAL, false)
            setAdapter(this@TradeAssetsActivity.adapter)
            setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
            // Only refresh is enabled and onLoadMore is empty, because bills are fetched as a
            // single page.
            setLoadingMoreEnabled(false)
            setArrowImageView(R.drawable.ic_refresh_logo)
            defaultRefreshHeaderView.setRefreshTimeVisible(true)
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    // Only the assets path calls refreshComplete, in its doFinally.
                    getAssetsData()
                    getBillsRecently()
                }

                override fun onLoadMore() {
                }
            })
        }
        //初始时加载总资产和近期账单
        progressDialog.show()
        // The dialog is closed by getAssetsData's doFinally or by a non-empty observer callback,
        // whichever happens first.
        getAssetsData()
        getBillsRecently()

        //添加订阅者，资产更新
        TradeAssetsManager.getInstance().addObserve(this)
    }

    private val noDataBean: EmptyDelegate.NullItem by lazy {
        EmptyDelegate.NullItem().apply {
            labTxt = " "
        }
    }

    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this@TradeAssetsActivity)
    }

    /**
     * Built with setCancel(false) and passed to TradeAssetsDelegate. It is dismissed in
     * onNeedQueryIsCollateral's doFinally.
     */
    private val progressDialogForQueryIsCollateral: ProgressDialog by lazy {
        ProgressDialog(this@TradeAssetsActivity).apply {
            setCancel(false)
        }
    }

    /**
     * Order is fixed: header, then the asset title and coins only when trade has coins, then the
     * bill title and the bills or the empty row. With no trade coins and no bills the list has
     * three rows: header, bill title and empty row.
     */
    private fun updateList() {
        listData.clear()
        listData.add(accountAssetsBean)
        if (null != accountAssetsBean.trade && accountAssetsBean.trade!!.isNotEmpty()) {
            listData.add(accountAssetsTitleBean)
            val showSmallAssets = SharedStatusUtils.getSmallAssetsShowStatus(this)
            if (showSmallAssets) {
                accountAssetsTitleBean.isHideTitles = false
                listData.addAll(accountAssetsBean.trade!!)
            } else {
                val oldList = accountAssetsBean.trade!!
                val newList: MutableList<MainCoinListBean.Coin> = mutableListOf()
                for (tradeItem in oldList) {
                    // Each value must be non-null and numeric, or the assertion or the BigDecimal
                    // constructor throws. A value of 0.5 falls below ONE and is dropped, while 1
                    // or 12.3 is kept. If every coin is dropped, the title row stays but
                    // isHideTitles is set to true.
                    val bigDecimal = BigDecimal(tradeItem.getUSDValue()!!)
                    if (bigDecimal.compareTo(BigDecimal.ONE) >= 0) {
                        newList.add(tradeItem)
                    }
                }
                listData.addAll(newList)
                accountAssetsTitleBean.isHideTitles = newList.isEmpty()
            }
        }
        listData.add(billTitleBean)
        // The bill section always appears, so with no bills the title sits above the placeholder
        // row.
        if (billList.isEmpty()) {
            listData.add(noDataBean)
        } else {
            listData.addAll(billList)
        }
        adapter.notifyDataSetChanged()
    }

    private fun getBillsRecently() {
        RxJavaUtils.dispose(billsRecentlyDisposable)
        // The zip emits only after this tree and the bill page have both emitted, and the tree's
        // value is then discarded.
        val billTypes = BillTypeV2Manager.getBillsTree(LanguageUtils.getLangForJson())
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["tree_id"] = 248
        // Asks for the first page of up to 100 rows within the recent one-month window given by
        // DateUtils.
        params["size"] = 100
        params["page"] = 1
        params["account_type"] = 2
        params["from_time"] = DateUtils.formatToIsoDateStr(DateUtils.getRecent1MonthStartDay())
        params["to_time"] = DateUtils.formatToIsoDateStr(DateUtils.getRecent1MonthEndDay())
        val tokenBillObservable: Observable<CommPageBean<TokenBillItem>> = RxHttpV3
            .transPost("bills/getDetails", params, JsonElement::class.java, this)
            .filter { ErrorUtils.filterError(it) }
            .map {
                // Responses that filterError rejects emit nothing, so the zip never fires and
                // billList is left unchanged.
                GsonUtils.getGson().fromJson<CommPageBean<TokenBillItem>>(
                    it.result,
                    object :
                        TypeToken<CommPageBean<TokenBillItem>>() {}.type
                )
            }
            .doOnError { ErrorUtils.onFailureWithToast(it) }

        // The empty error handler leaves billList as it was, since the bill stream's doOnError has
        // already shown the toast.
        billsRecentlyDisposable = Observable.zip(billTypes, tokenBillObservable) { _, b -> b }
            .subscribe({ info ->
                billList.clear()
                // Null or empty rows leave billList cleared, so updateList shows the empty row.
                info.rows?.let {
                    if (it.isNotEmpty()) {
                        billList.addAll(it)
                    }
                }
                updateList()
            }, { })
    }

    override fun <T : Any> bindLifecycle(): LifecycleTransformer<T> {
        // Supplies the transformer this IBaseView hands out, bound until the activity is
        // destroyed.
        return bindUntilDestroy<T>()
    }

    //资产信息
    fun getAssetsData() {
        RxJavaUtils.dispose(totalAssetsDisposable)
        totalAssetsDisposable = MainPresenter.totalAssets(this)
            .doFinally {
                // doFinally also runs on error or dispose, so both the refresh spinner and the
                // first-load dialog stop in every case.
                binding.rvAssets.refreshComplete()
                progressDialog.dismiss()
            }
            .doOnError { ErrorUtils.onFailureWithToast(it) }
            .subscribe({ bean: AccountAssetsBean ->
                accountAssetsBean = bean
                updateList()
            }, { })
    }

    @Subscribe
    fun onAssetsChanged(event: OnAssetsChangedEvent) {
        getAssetsData()
        // The assets reload at once and the bills reload 1500 ms later on the main handler. The
        // token `this` lets onDestroy remove that pending task.
        HandlerCompat.postDelayed(
            HandlerManager.getMainHandler(),
            {
                getBillsRecently()
            }, this, 1500
        )
    }

    @Subscribe
    fun onAssetsHiddenChanged(event: OnAssetsHiddenEvent) {
        // Rebinds the existing rows without fetching data again.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops any bill reload still waiting from onAssetsChanged.
        HandlerManager.getMainHandler().removeCallbacksAndMessages(this)
        TradeAssetsManager.getInstance().removeObserve(this)
    }

    @Subscribe
    fun onNeedQueryIsCollateral(event: NeedQueryIsCollateralEvent) {
        adapter.notifyDataSetChanged()
        // Disposing also triggers that request's doFinally, which ends the refresh and dismisses
        // progressDialog.
        RxJavaUtils.dispose(totalAssetsDisposable)

        //阻止订阅者回调
        TradeAssetsManager.getInstance().removeObserve(this)
        //主动拉取回调
        MainPresenter.totalAssets(this)
            .doFinally {
                // The response is not stored here. After the observer is re-added, manager
                // callbacks update the list. The re-add is skipped after destroy because onDestroy
                // has already removed the observer.
                progressDialogForQueryIsCollateral.dismiss()
                //添加订阅者，资产更新
                if (!isDestroyed) {
                    TradeAssetsManager.getInstance().addObserve(this)
                }
            }
            .doOnError { ErrorUtils.onFailureWithToast(it) }
            .subscribe({ }, { })
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else {
            getAssetsData()
            getBillsRecently()
        }
    }

    /**
     * An empty list is ignored, so the dialog stays open and the bean is unchanged. Otherwise the
     * bean is taken from the manager, not from data.
     */
    override fun callback(data: List<MainCoinListBean.Coin>) {
        if (data.isEmpty()) {
            return
        }
        progressDialog.dismiss()
        accountAssetsBean = TradeAssetsManager.getInstance().getAccountAssetsBean()
        updateList()
    }
}
