/*
 * Builds the list for the assets tab: one summary row for the current pair's base and quote
 * balances, then, if other coins are given, a title row and one row per coin. It fetches nothing
 * itself, because request and initRequestModel do nothing, so content arrives only when a caller
 * passes an OperationAssetsBean to setData. setData copies that bean into a reused summary bean,
 * rebuilds mData in order and then fires mCallBck. click opens a spot trade dialog for a coin
 * whose icon or symbol was tapped.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.model.ListItemBean
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.spot.bean.OperationAssetsBean

/**
 * ================================================
 * 现货资产数据模型
 * ================================================
 */
class SpotAssetsPendPresenter(context: Context, accountType: TradeEnumType.AccountType) :
    CurPendPresenter<PendBean.ResultBeanX.ResultBean.ItemsBean>(context, context.getString(R.string.btr_assets), accountType) {

    /**
     * The same instance is reused on every setData call, with its fields overwritten in place
     * rather than replaced by a new bean.
     */
    private val currentAssetsItemBean: SpotAssetsPendDelegate.SpotAssetsPendDelegateBean = SpotAssetsPendDelegate.SpotAssetsPendDelegateBean()
    /**
     * Empty marker bean; SpotOtherAssetsTitlePendDelegate picks it out by type to draw the header
     * row.
     */
    private val otherCoinAssetsTitleBean: SpotOtherAssetsTitlePendDelegate.SpotOtherAssetsTitleBean = SpotOtherAssetsTitlePendDelegate.SpotOtherAssetsTitleBean()


    override fun clear() {
    }

    /**
     * Reports data as present no matter what mData holds.
     */
    override fun haveData(): Boolean {
        return true
    }

    fun click(v: View, symbol: Any?) {
        if (v.id == R.id.img_coin_icon || v.id == R.id.tv_symbol) {
            // A null, non-String or empty symbol is ignored, so such taps open no dialog.
            if (symbol is String && !TextUtils.isEmpty(symbol)) {
                GotoSpotTradeDialog(context, symbol).show()
            }
        }
    }

    override fun request(page: Int) {
    }

    override fun initRequestModel(): BaseRequestModel<*, *>? {
        return null
    }

    fun setData(bean: OperationAssetsBean, otherCoinAssetsList: List<MainCoinListBean.Coin>? = null) {

        currentAssetsItemBean.apply {
            symbol = bean.symbol
            symbolBalance = bean.symbolBalance
            symbolTotalBalance = bean.symbolTotalBalance
            symbolTotalBalanceRatio = bean.symbolTotalBalanceRatio
            symbolCnyValue = bean.symbolCnyValue

            currency = bean.currency
            currencyBalance = bean.currencyBalance
            currencyTotalBalance = bean.currencyTotalBalance
            currencyTotalBalanceRatio = bean.currencyTotalBalanceRatio
            currencyCnyValue = bean.currencyCnyValue
        }
        // Clearing first makes each call replace the list, not append to it. For example, three
        // coins give 5 items (summary, title, three coins), while a null or empty list gives just
        // the summary row and no title.
        mData.clear()
        mData.add(currentAssetsItemBean)

        otherCoinAssetsList?.apply {
            if (isNotEmpty()) {
                mData.add(otherCoinAssetsTitleBean)
                mData.addAll(this as List<ListItemBean>)
            }
        }
        // Fires only after mData is fully rebuilt, so the listener sees the final list.
        mCallBck?.invoke(this)
    }

    override fun updateTextView() {
        // Shows the plain name with no item count.
        mTextView?.setText(name)
    }
}
