/*
 * Shows a one-row asset panel on a contract trading page, with a balance of either USDT or the
 * current pair's coin, and sends the row's three buttons to the buy, deposit or transfer screens.
 * setRecycler turns off paging and subscribes to the fund asset manager. Each asset update stores
 * the bean and runs loadData, which fills itemBean.balance and makes that one item the whole page.
 * registChanal picks the coin and refreshes, and onDestroy unsubscribes. itemBean is the same
 * object in the list and in the balance setters, so changing it changes the row.
 */
package com.velbetix.trade.contract_u.model

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.component.Router
import com.velbetix.lib.component.fund.bean.CoinContractAsset
import com.velbetix.lib.component.fund.bean.CoinContractAssetBean
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.BaseManager
import com.velbetix.lib.product.ContractCoinProduct
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract.widget.CoinTransferDelegate
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * isUsdt picks which balance is read and which tracking page every button reports.
 */
internal class UCRepoTransferModel(mContext: Context, val isUsdt: Boolean) :
    CPendModel<CoinContractAsset>(mContext, mContext.getString(R.string.btr_assets), 5) {
    var beanData: CoinContractAssetBean? = null

    /**
     * Changed in place rather than replaced, so the row already in the adapter always holds the
     * latest coin and balance.
     */
    val itemBean = CoinTransferDelegate.CTransferDeleateBean()

    /**
     * Any update that is not a CoinContractAssetBean clears beanData, so the shown balance falls
     * back to an empty string.
     */
    internal var mContractAssetObserve = BaseCallback<Any> {
        beanData = if (it is CoinContractAssetBean) it else null
        loadData()
    }
    internal val mContractAssetManager: BaseManager<Any> by lazy {
        Router.getFundService().getAssetsManager(1)
    }

    init {
        pendType = 0
        mAccount = TradeEnumType.AccountType.CONTRACT
    }

    /**
     * The balance is set before the item is re-added, so callback() renders the current value.
     * Clearing first keeps repeated refreshes from stacking duplicate rows.
     */
    private fun loadData() {
        if (isUsdt) {
            getAssets(beanData)
        } else {
            getAssetsCoin(beanData)
        }
        mPageBean.mData.clear()
        mPageBean.mData.add(itemBean)
        mPageBean.status = BaseChildFragmengModel.PageBean.status_suc
        callback()
    }

    override fun callback(data: Any?) {
    }

    override fun clear() {
    }

    override fun onDestroy() {
        mContractAssetManager.removeObserve(mContractAssetObserve)
    }

    fun getAssets(data: CoinContractAssetBean?) {
        // A logged-out user sees an empty balance whatever the asset data holds.
        if (!AccountManager.getInstance().isLogin) {
            itemBean.balance = ""
            return
        }
        itemBean.balance = data?.usdtAssets?.balance ?: ""
    }

    /***********
     *
     * 币用户合约逻辑
     * 赋值
     ***********/
    fun getAssetsCoin(contractData: CoinContractAssetBean?) {
        if (!AccountManager.getInstance().isLogin) {
            itemBean.balance = ""
            return
        }
        // Takes the first coinAssets entry whose coin_symbol equals itemBean.coin. With no match
        // or no list, the balance is an empty string.
        var asset: CoinContractAsset? = null
        val coinAssets = contractData?.coinAssets
        if (coinAssets != null) {
            for (item in coinAssets) {
                if (TextUtils.equals(item.coin_symbol, itemBean.coin)) {
                    asset = item
                    break
                }
            }
        }
        itemBean.balance = asset?.balance ?: ""
    }


    /**
     * Always true, so the row is shown even when the balance is empty.
     */
    override fun hasData(): Boolean {
        return true
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {
        val delegate = CoinTransferDelegate(mContext)
        delegate.setOnClickListener { view, item ->
            if (view.id == R.id.tv_left) {
                val track = if (isUsdt) {
                    ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE
                } else {
                    ShenCeUtils.TrackPage.BASE_COIN_TRADE_PAGE
                }
                // The buy button always opens the USDT purchase page, even in coin mode.
                Router.getShortcutBuyService().startBuyPage(
                    mContext, "USDT", track
                )
            } else if (view.id == R.id.tv_mid) {
                val bean = (item as? CoinTransferDelegate.CTransferDeleateBean) ?: return@setOnClickListener
                val track = if (isUsdt) {
                    ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE
                } else {
                    ShenCeUtils.TrackPage.BASE_COIN_TRADE_PAGE
                }
                //充币
                Router.getFundService().startRechargeActivity(
                    mContext,
                    track,
                    bean.coin,
                    TradeEnumType.AccountType.CONTRACT.flag
                )
            } else if (view.id == R.id.tv_right) {
                val bean = (item as? CoinTransferDelegate.CTransferDeleateBean) ?: return@setOnClickListener
                // The transfer screen opens only when checkAndOpenContract returns true.
                if (ContractUtils.checkAndOpenContract(mContext)) {
                    val track = if (isUsdt) {
                        ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE
                    } else {
                        ShenCeUtils.TrackPage.BASE_COIN_TRADE_PAGE
                    }
                    Router.getFundService().startAssetTransferActivityNew(
                        mContext, 1,
                        512, bean.coin, track
                    )
                }
            }
        }
        adapter.addItemViewDelegate(delegate)
    }

    override fun needDelayedInit(): Boolean {
        return true
    }

    override fun onLoadMore() {
    }

    override fun onRefresh() {
        loadData()
    }

    override fun registChanal(pair: String) {
        // For example, "BTC_USDT" becomes "BTC/USDT", the form passed to
        // ContractCoinProduct.getSymbol for the coin.
        coinPair = pair.replace("_", "/")
        if (isUsdt) {
            itemBean.coin = "USDT"
        } else {
            val coin = ContractCoinProduct.getSymbol(coinPair)
            itemBean.coin = coin
        }
        // Reuses the last stored beanData, so a pair switch updates the balance without waiting
        // for a new asset push.
        onRefresh()
    }

    override fun setRecycler(coin_recycler: RecyclerView) {
        (coin_recycler as XRecyclerView).setPullRefreshEnabled(false)
        (coin_recycler as XRecyclerView).setLoadingMoreEnabled(false)
        // Asset updates arrive only after this subscription. onDestroy removes the same callback.
        mContractAssetManager.addObserve(mContractAssetObserve)
    }
}
