/*
 * Drives the spot-account trading screen: it turns asset updates into balances for the current
 * pair, builds the limit and market order panels, and wires the pending-order list presenters. The
 * asset observer stores the latest coin list and calls updateAssets, which works out each coin's
 * share of trade equity, copies the matching symbol and currency rows into mCoinBean, and passes
 * other held coins to the base class. Both order models share curPendLimit and one transfer click
 * handler, and registerPair pushes each new pair into curPendLimit. Each pending presenter is
 * lazy, built on first access and reporting back through pendCallback.
 */
package com.velbetix.trade.spot

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.BaseManager
import com.velbetix.lib.manager.STPairManager
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.activity.pend.weiget.BatchConfirmTipDialog
import com.velbetix.trade.model.spot_place_order
import com.velbetix.trade.model.orderpending_trade_dpl
import com.velbetix.trade.model.stategy_iceberg_tradeToken
import com.velbetix.trade.spot.model.SpotLimitModel
import com.velbetix.trade.spot.model.SpotMarketModel
import com.velbetix.trade.spot.model.SpotTradeOperationModel
import com.velbetix.trade.spot.model.TokenLimitPendModel
import com.velbetix.trade.spot.pend.CurDynamicPendPresenter
import com.velbetix.trade.spot.pend.CurPendPresenter
import com.velbetix.trade.spot.pend.SpotCurrentOrderPendingListPresenter
import com.velbetix.trade.spot.pend.SpotHistoryOrderPendingListPresenter
import com.velbetix.trade.spot.pend.SpotTradeCurrentOrderPendingListPresenter
import com.velbetix.trade.spot.pend.SpotTradingRecordListPresenter
import java.math.BigDecimal
import java.math.RoundingMode

class TokenTradePresenter(context: Context) :
    TradePresenter<MainCoinListBean.Coin>(context, TradeEnumType.AccountType.TOKEN) {

    /**
     * Built on the first showBatchCancel call and reused afterwards, so its confirm handler is
     * attached only once.
     */
    var mBatchConfirmTipDialog: BatchConfirmTipDialog? = null
    /**
     * Latest coin list from the asset observer; updateAssets reads it and sets it to null when
     * assets are cleared.
     */
    var mCoinData: List<MainCoinListBean.Coin>? = null

    /**
     * The safe cast leaves mCoinData null for any payload that is not a List, and updateAssets
     * then sets no ratios or balances.
     */
    override val mAssetsObserver: BaseCallback<Any> by lazy {
        BaseCallback<Any> { coinData ->
            mCoinData = coinData as? List<MainCoinListBean.Coin>
            updateAssets()
        }
    }

    /**
     * Limit-order current pending list; both order models use it, initPendList registers it, and
     * registerPair updates its pair.
     */
    val curPendLimit by lazy {
        val pendPresenter = SpotCurrentOrderPendingListPresenter(mContext, mAccountType)
        pendPresenter.order_type = PendType.order_type_limit
        pendPresenter.mCallBck = { pendCallback(it) }
        pendPresenter
    }

    val historyOrderPending by lazy {
        val pendPresenter = SpotHistoryOrderPendingListPresenter(mContext, mAccountType)
        pendPresenter.order_type = PendType.order_type_limit
        pendPresenter.mCallBck = { pendCallback(it) }
        pendPresenter
    }

    val tradingRecord by lazy {
        val pendPresenter = SpotTradingRecordListPresenter(mContext, mAccountType)
        pendPresenter.order_type = PendType.order_type_limit
        pendPresenter.mCallBck = { pendCallback(it) }
        pendPresenter
    }

    /**
     * Lists trailing orders under the track-order title string.
     */
    val curPendTrack: CurPendPresenter<*> by lazy {
        val pendPresenter = SpotTradeCurrentOrderPendingListPresenter(
            mContext, mAccountType,
            mContext.getString(R.string.btr_track_order)
        )
        pendPresenter.order_type = PendType.order_type_trailing
        pendPresenter.mCallBck = { pendCallback(it) }
        pendPresenter
    }

    val curPendDynamic by lazy {
        val pendPresenter = CurDynamicPendPresenter(mContext, mAccountType)
        pendPresenter.order_type = PendType.order_type_dynamic_sp
        pendPresenter.mCallBck = { pendCallback(it) }
        pendPresenter
    }

    /**
     * Batch cancel needs both a TOKEN account and a selected limit-order pending list; a null
     * selected presenter gives false.
     */
    override fun canBatchCancel(): Boolean {
        return if (mAccountType != TradeEnumType.AccountType.TOKEN) {
            false
        } else mCurPendPresenter?.order_type == PendType.order_type_limit
    }

    /**
     * The getter asks the fund service on every access instead of keeping the result in a field.
     */
    override val mAssetManager: BaseManager<Any>
        get() = Router.getFundService().getAssetsManager(3)

    override fun updateAssets(otherCoinAssetsList: List<MainCoinListBean.Coin>?, isClearAssets: Boolean) {
        val mOtherCoinAssetsList = ArrayList<MainCoinListBean.Coin>()
        // Balances are reset before the match loop, even on the clearing path, so values from an
        // earlier update are not kept when no coin matches this pass.
        mCoinBean.clearBalance()
        if (!isClearAssets) {
            val hundred = BigDecimal(100)
            val accountAssetsBean: AccountAssetsBean? =
                Router.getFundService().getAssetsManager(8)
                    .getAccountAssetsBean()
            // Each coin's USD value is divided by this total to get its percentage share.
            val totalBTC: BigDecimal = BigDecimalUtils.getBigDecimalSafe(
                accountAssetsBean?.tradeEq?.equsdt
            )
            // Each coin's share of the total trade equity
            if (mCoinData != null) {
                for (coin in mCoinData!!) {
                    var dCoinCNYValue: BigDecimal =
                        BigDecimalUtils.getBigDecimalSafe(coin.getUSDValue())
                    // A zero value or zero total gives "0.00%" and skips the division; a value at
                    // or above the total is capped at "100.00%". For example, 250 of 1000 divides
                    // to 0.2500, times 100 is 25.0000, and rounds to "25.00%"; 1 of 3 gives 0.3333
                    // and then "33.33%".
                    if (dCoinCNYValue.compareTo(BigDecimal.ZERO) == 0 || totalBTC.compareTo(BigDecimal.ZERO) == 0) {
                        coin.setRatio("0.00%")
                    } else if (dCoinCNYValue.compareTo(totalBTC) >= 0) {
                        coin.setRatio("100.00%")
                    } else {
                        dCoinCNYValue = dCoinCNYValue.divide(totalBTC, 4, RoundingMode.HALF_UP)
                        dCoinCNYValue = dCoinCNYValue.multiply(hundred)
                        coin.setRatio(dCoinCNYValue.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%")
                    }
                    // Symbol and currency are checked separately, so one coin can fill both sides
                    // if the pair uses the same code twice.
                    if (TextUtils.equals(mCoinBean.getSymbol(), coin.getSymbol())) {
                        mCoinBean.symbolBalance = coin.getWithdrawable()
                        mCoinBean.symbolTotalBalance = coin.getTotalBalance()
                        mCoinBean.symbolTotalBalanceRatio = coin.getRatio()
                        mCoinBean.symbolCnyValue = coin.getCNYValue()
                    }
                    if (TextUtils.equals(mCoinBean.getCurrency(), coin.getSymbol())) {
                        mCoinBean.currencyBalance = coin.getWithdrawable()
                        mCoinBean.currencyTotalBalance = coin.getTotalBalance()
                        mCoinBean.currencyTotalBalanceRatio = coin.getRatio()
                        mCoinBean.currencyCnyValue = coin.getCNYValue()
                    }
                    // Only with the filter off, coins that are neither side of the pair and have a
                    // positive total balance are collected, so the filtered path always passes an
                    // empty list.
                    if (!mIsFilter && !(TextUtils.equals(
                            mCoinBean.getSymbol(),
                            coin.getSymbol()
                        ) || TextUtils.equals(mCoinBean.getCurrency(), coin.getSymbol())
                                ) && BigDecimalUtils.getBigDecimalSafe(coin.getTotalBalance())
                            .compareTo(BigDecimal.ZERO) > 0
                    ) {
                        mOtherCoinAssetsList.add(coin)
                    }
                }
            }
        }else{
            // Dropping the stored list means a later updateAssets call without new observer data
            // finds no coins.
            mCoinData = null
        }
        // The base class gets the extra-coin list, which is empty when clearing or filtering.
        super.updateAssets(mOtherCoinAssetsList, isClearAssets)
    }

    override fun initOperationPresenter():
            TradeOperationPresenter {
        val mTradeOperationList = ArrayList<SpotTradeOperationModel>()
        val tradeTypeList = ArrayList<SpotTradeOperationModel>()
        // Only this request object is kept, and both the limit and the market model submit orders
        // through it.
        val spotPlaceTradeReq = spot_place_order.build(mContext, JsonElement::class.java)
        orderpending_trade_dpl.build(mContext, String::class.java)
        stategy_iceberg_tradeToken.build(mContext, JsonObject::class.java)
        // The view tag picks the side when it holds a TradeType, and otherwise the current trade
        // type decides. A buy opens the transfer for the pair's currency, and a sell opens it for
        // the symbol.
        val clickListener =
            View.OnClickListener { v ->
                val coinName: String?
                val type = v.getTag()
                if (type is TradeEnumType.TradeType) {
                    coinName = if (type == TradeEnumType.TradeType.BUY) {
                        mCoinBean.getCurrency()
                    } else {
                        mCoinBean.getSymbol()
                    }
                } else {
                    coinName = if (mTradeOperationPresenter.mTradeType == TradeEnumType.TradeType.BUY) {
                        mCoinBean.getCurrency()
                    } else {
                        mCoinBean.getSymbol()
                    }
                }
                Router.getFundService()
                    .startAssetTransferActivityNew(
                        mContext,
                        512,
                        coinName,
                        ShenCeUtils.TrackPage.SPOT_TRADE_PAGE
                    )
            }
        val limitModel = SpotLimitModel(mContext, spotPlaceTradeReq)
        limitModel.mCurPendPresenter = curPendLimit
        limitModel.transferClick = clickListener
        mTradeOperationList.add(limitModel)
        val marketModel = SpotMarketModel(mContext, spotPlaceTradeReq)
        marketModel.mCurPendPresenter = curPendLimit
        marketModel.transferClick = clickListener
        mTradeOperationList.add(marketModel)
        // Runs after both models are added, so each gets the network callback, progress dialog and
        // keyboard listener.
        for (model in mTradeOperationList) {
            model.mNetCallback = this
            model.mProgressDialog = mProgressDialog
            model.setsKeyboardShowListener(mKeyboardShowListener)
        }
        // tradeTypeList holds the same model instances as the operation list, not copies.
        tradeTypeList.addAll(mTradeOperationList)

        val presenter =
            TradeOperationPresenter(
                mContext,
                mTradeOperationList,
                mAccountType
            )
        presenter.setSpotCheckPend(
            TokenLimitPendModel())
        presenter.tradeTypeList = tradeTypeList
        return presenter
    }

    /**
     * Appends to mPendPresenterList instead of replacing it, so each call adds the three
     * presenters again.
     */
    override fun initPendList(): List<CurPendPresenter<*>> {
        mPendPresenterList.add(spotAssetsPendPresenter)
        mPendPresenterList.add(curPendLimit)
        mPendPresenterList.add(historyOrderPending)
        return mPendPresenterList
    }

    override fun registerPair(coin: String, currency: String) {
        super.registerPair(coin, currency)
        // The limit pending list gets the new pair together with the current filter flag.
        curPendLimit.setPair(coin, currency, mIsFilter)
        val currentFragment = fragmentView
        // The pair alert is shown only when the fragment exists and passes both visibility checks.
        if (currentFragment != null && currentFragment.isVisible) {
            if (currentFragment.mIsVisible()) {
                STPairManager.showAlertMsg(mContext, mCoinBean.getSymbol() + "_" + mCoinBean.getCurrency())
            }
        }
    }

    override fun showBatchCancel(v: View?) {
        // On confirm, a delayed asset refresh is requested and then the pending list is reloaded.
        if (mBatchConfirmTipDialog == null) {
            mBatchConfirmTipDialog = BatchConfirmTipDialog(mContext)
            mBatchConfirmTipDialog!!.onConfirm = {
                Router.getFundService().getAssetsManager(3)
                    ?.updateDelay()
                requestPend() }
        }
        // pair stays null if either side is empty, becomes "" with the filter off, and is
        // symbol_currency with the filter on, for example "BTC_USDT".
        var pair: String? = null
        if (!TextUtils.isEmpty(mCoinBean.getSymbol()) && !TextUtils.isEmpty(mCoinBean.getCurrency())
        ) {
            pair = if (mIsFilter) {
                mCoinBean.getSymbol() + "_" + mCoinBean.getCurrency()
            } else {
                ""
            }
        }
        mBatchConfirmTipDialog!!.checkShow(pair, 0, false)
    }
}
