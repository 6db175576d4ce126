/*
 * Shows a wallet account screen as a pull-to-refresh list: an assets header, a coin title row,
 * per-coin holdings with their share of the total, a bills title, and up to 100 bills from the
 * recent month. Asset data arrives from MainPresenter.totalAssets or from the WalletAssetsManager
 * observer callback. Bills arrive by zipping the bills tree request with a bills/getDetails page.
 * Both paths write shared fields (accountAssetsBean, billList) and then call updateList, which
 * rebuilds listData and notifies the adapter. Loads start in initViews and repeat on
 * pull-to-refresh, on each resume after the first, and on EventBus asset-change events.
 */
package com.velbetix.fund.assets.wallet

import com.jcodecraeer.xrecyclerview.ProgressStyle
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.fund.R
import com.velbetix.fund.bean.AccountAssetsTitleBean
import com.velbetix.fund.bean.WalletBillTitleBean
import com.velbetix.fund.bean.eventbus.OnAssetsChangedEvent
import com.velbetix.fund.databinding.ActivityWalletAssetsBinding
import com.velbetix.fund.manager.WalletAssetsManager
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
import com.velbetix.lib.model.MainCoinListBean.Coin
import com.velbetix.lib.model.TokenBillItem
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.viewbinding.viewBinding
import com.velbetix.lib.widget.EmptyDelegate
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Full-list notifies are used because updateList replaces every row each time.
 */
@SuppressLint("NotifyDataSetChanged")
class WalletAssetsActivity : RxBaseActivity(), IBaseView, BaseCallback<List<Coin>> {

    private val binding: ActivityWalletAssetsBinding by viewBinding { rootView -> ActivityWalletAssetsBinding.bind(rootView) }
    /**
     * Backed directly by listData, so changes to listData appear only after a notify call.
     */
    private lateinit var adapter: MultiItemTypeAdapter<Any>
    /**
     * Kept so that starting a new bills request disposes the previous one first.
     */
    private var billsRecentlyDisposable: Disposable? = null
    private var totalAssetsDisposable: Disposable? = null
    /**
     * Mixed row models; each row's type is matched by one of the delegates registered in
     * initViews.
     */
    private val listData: MutableList<Any> = mutableListOf()
    /**
     * Replaced by each assets response; initData adds this first empty instance so the header row
     * exists before any data arrives.
     */
    private var accountAssetsBean = AccountAssetsBean()
    private var accountAssetsTitleBean = AccountAssetsTitleBean()
    private var billTitleBean = WalletBillTitleBean()
    private var billList: MutableList<TokenBillItem> = mutableListOf()
    /**
     * Lets onResume skip its first call, since initViews already starts both loads.
     */
    private var isFirstResume = true
    /**
     * Placeholder row shown under the bills title whenever billList is empty.
     */
    private val noDataBean by lazy { EmptyDelegate.NullItem().also { it.labTxt = " " } }
    private val progressDialog by lazy { ProgressDialog(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_assets
    }

    override fun initData() {
        // Adding the header at once means the list is never empty before the first response.
        listData.add(accountAssetsBean)
        EventBus.getDefault().register(this)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mTvNavTitle!!.setText(R.string.bmf_wallet_account)
        adapter = MultiItemTypeAdapter<Any>(this, listData)
        adapter.addItemViewDelegate(WalletAssetsHeaderDelegate())
        // Toggling the title row rebuilds the list so the small-asset filter in updateList is
        // applied again.
        adapter.addItemViewDelegate(WalletAssetsTitleDelegate { sender ->
            updateList()
        })
        adapter.addItemViewDelegate(WalletAssetsDelegate())
        adapter.addItemViewDelegate(WalletBillTitleDelegate())
        adapter.addItemViewDelegate(WalletBillDelegate())
        adapter.addItemViewDelegate(EmptyDelegate())
        binding.rvAssets.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding.rvAssets.setAdapter(adapter)

        binding.rvAssets.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
        // Only pull-to-refresh is used; all bills come in a single page of up to 100.
        binding.rvAssets.setLoadingMoreEnabled(false)
        binding.rvAssets.setArrowImageView(R.drawable.ic_refresh_logo)
        binding.rvAssets.getDefaultRefreshHeaderView().setRefreshTimeVisible(true)
        binding.rvAssets.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Only the assets request's doFinally ends the refresh animation.
                getAssetsData()
                getBillsRecently()
            }

            override fun onLoadMore() {}
        })
        // Dismissed in getAssetsData's doFinally, or in callback when the manager delivers coins.
        progressDialog.show()
        getAssetsData()
        getBillsRecently()
        WalletAssetsManager.getInstance().addObserve(this)
    }

    /**
     * 计算占比
     */
    private fun calcRatio() {
        // Sets each coin's ratio as its usdValue share of mainEq.equsdt. Both values must be
        // non-null numeric strings, otherwise the !! or the BigDecimal constructor throws.
        val hundred = BigDecimal(100)
        val totalAssets = BigDecimal(accountAssetsBean.mainEq!!.equsdt!!)
        if (accountAssetsBean.main != null) {
            for (bean in accountAssetsBean.main!!) {
                val asset = BigDecimal(bean.usdValue!!)
                // A zero coin value or a zero total gives 0.00% and also avoids dividing by zero.
                if (asset.compareTo(BigDecimal.ZERO) == 0 || totalAssets.compareTo(BigDecimal.ZERO) == 0) {
                    bean.ratio = "0.00%"
                    continue
                }
                // Values at or above the total are capped, e.g. usdValue 120 with a total of 100
                // gives 100.00%.
                if (asset >= totalAssets) {
                    bean.setRatio("100.00%")
                    continue
                }
                // Dividing to 4 places first leaves two real decimals, e.g. 25/80 = 0.3125, times
                // 100 gives "31.25%", and 1/3 gives 0.3333, shown as "33.33%".
                bean.setRatio(
                    asset.divide(totalAssets, 4, RoundingMode.HALF_UP).multiply(hundred)
                        .setScale(2, RoundingMode.HALF_UP).toPlainString() + "%"
                )
            }
        }
    }

    /**
     * 请求近1个月的账单
     */
    private fun getBillsRecently() {
        // Cancels an in-flight bills request so an older response cannot overwrite a newer one.
        RxJavaUtils.dispose(billsRecentlyDisposable)
        val billsTree = BillTypeV2Manager.getBillsTree(
            LanguageUtils.getLangForJson()
        )
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["tree_id"] = 34
        params["size"] = 100
        params["page"] = 1
        params["account_type"] = 1
        // The window is the recent one-month range from DateUtils, sent as ISO date strings.
        params["from_time"] = DateUtils.formatToIsoDateStr(DateUtils.getRecent1MonthStartDay())
        params["to_time"] = DateUtils.formatToIsoDateStr(DateUtils.getRecent1MonthEndDay())
        val billPage = RxHttpV3.transPost(
            "bills/getDetails",
            params,
            JsonElement::class.java,
            this
        )
            .filter { ErrorUtils.filterError(it) }
            .map { retMap ->
                GsonUtils.getGson()
                    .fromJson<CommPageBean<TokenBillItem>>(
                        retMap.result,
                        object : TypeToken<CommPageBean<TokenBillItem>>() {}.type
                    )
            }
            .doOnError {
                // Errors are toasted here; the empty onError in subscribe swallows them, so the
                // current bills stay on screen.
                ErrorUtils.onFailureWithToast(it)
            }
        // zip waits for both the bills tree and the page, then discards the tree result; a failure
        // in either skips the update.
        billsRecentlyDisposable = Observable.zip(
            billsTree,
            billPage
        ) { _: List<*>, bills: CommPageBean<TokenBillItem> -> bills }
            .subscribe({ bean ->
                billList.clear()
                // Null or empty rows leave billList empty, so updateList shows noDataBean.
                if (bean.rows != null && !bean.rows.isEmpty()) {
                    billList.addAll(bean.rows)
                }
                updateList()
            }, { })
    }

    /**
     * Rows follow a fixed order: header, then the title and coins only when main has entries, then
     * the bills title, then bills or the placeholder.
     */
    private fun updateList() {
        listData.clear()
        listData.add(accountAssetsBean)
        if (!accountAssetsBean.main.isNullOrEmpty()) {
            listData.add(accountAssetsTitleBean)
            // When small assets are shown, every coin is listed and the titles stay visible.
            if (SharedStatusUtils.getSmallAssetsShowStatus(this)) {
                listData.addAll(accountAssetsBean.main!!)
                accountAssetsTitleBean.isHideTitles = false
            } else {
                val data = accountAssetsBean.main!!
                val displayList: MutableList<Coin> = ArrayList()
                for (bean in data) {
                    // Otherwise only coins worth at least 1 are kept, e.g. usdValue 0.99 is hidden
                    // and 1.00 is shown.
                    if (BigDecimal(bean.usdValue!!) >= BigDecimal.ONE) {
                        displayList.add(bean)
                    }
                }
                listData.addAll(displayList)
                // Title columns are hidden when the filter leaves no coin.
                accountAssetsTitleBean.isHideTitles = displayList.isEmpty()
            }
        }
        listData.add(billTitleBean)
        if (billList.isEmpty()) {
            listData.add(noDataBean)
        } else {
            listData.addAll(billList)
        }
        adapter.notifyDataSetChanged()
    }

    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        // Requests built with this activity are tied to its lifetime and end at destroy.
        return bindUntilDestroy()
    }

    /**
     * 获取账号资产数据
     */
    fun getAssetsData() {
        RxJavaUtils.dispose(totalAssetsDisposable)
        totalAssetsDisposable = MainPresenter.totalAssets(this)
            .doFinally {
                // Runs after success or error, stopping the refresh spinner and closing the
                // initial dialog.
                binding.rvAssets.refreshComplete()
                progressDialog.dismiss()
            }
            .doOnError {
                ErrorUtils.onFailureWithToast(it)
            }
            .subscribe({ bean ->
                accountAssetsBean = bean
                // Ratios are computed before the rebuild so the coin rows can show them.
                calcRatio()
                updateList()
            }, { })
    }

    @Subscribe
    fun onAssetsChanged(event: OnAssetsChangedEvent) {
        getAssetsData()
        // Bills reload 1.5 s after the assets reload; the `this` token lets onDestroy cancel the
        // pending post.
        HandlerCompat.postDelayed(HandlerManager.getMainHandler(), {
            getBillsRecently()
        }, this, 1500L)
    }

    /**
     * 刷新列表UI
     */
    @Subscribe
    fun onAssetsHiddenChanged(event: OnAssetsHiddenEvent) {
        // Only redraws the existing rows; listData is not rebuilt.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes the delayed bills reload posted with this token so it cannot run after destroy.
        HandlerManager.getMainHandler().removeCallbacksAndMessages(this)
        WalletAssetsManager.getInstance().removeObserve(this)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        // Reloads both sets of data on every return to the screen after the first.
        getAssetsData()
        getBillsRecently()
    }

    override fun callback(data: List<Coin>) {
        // An empty list is ignored, leaving the current data and the dialog as they are.
        if (data.isEmpty()) {
            return
        }
        progressDialog.dismiss()
        // Reads the manager's full bean rather than the coin list passed in, then follows the same
        // ratio-and-rebuild path as getAssetsData.
        accountAssetsBean = WalletAssetsManager.getInstance().getAccountAssetsBean()
        calcRatio()
        updateList()
    }

    companion object {
        fun start(context: Context) {
            // Starts the screen with a plain intent that carries no extras.
            context.startActivity(Intent(context, WalletAssetsActivity::class.java))
        }
    }
}
