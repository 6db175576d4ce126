/*
 * Drives margin spot trading on top of TradePresenter. Asset updates arrive through
 * mAssetsObserver, and updateAss(list) picks the bean for the current pair and caches it in
 * mCoinData. updateAss(bean) then copies per-coin balances into mCoinBean, adding borrowable
 * amounts when auto-borrow is on, and calls updateAssets. initOperationPresenter builds limit,
 * plan, iceberg and super limit models that share pending-order presenters and one transfer
 * handler. curPendLimit is also placed first in the pending list and re-bound to each pair in
 * registerPair.
 */
package com.velbetix.trade.spot

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.BaseManager
import com.velbetix.lib.model.MarginAccountBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.type.TradeEnumType.TradeType
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.model.margin_trade_trade
import com.velbetix.trade.model.stategy_iceberg_trade
import com.velbetix.trade.model.strategy_plan_trade
import com.velbetix.trade.spot.model.MarginLimitPendModel
import com.velbetix.trade.spot.model.SpotIceModel
import com.velbetix.trade.spot.model.SpotLimitModel
import com.velbetix.trade.spot.model.SpotMarginCrossPlanModel
import com.velbetix.trade.spot.model.SpotMarginPlanModel
import com.velbetix.trade.spot.model.SpotSuperLimitModel
import com.velbetix.trade.spot.model.SpotTradeOperationModel
import com.velbetix.trade.spot.pend.CurPendPresenter
import com.velbetix.trade.spot.pend.MarginCurLimitPendPresenter
import com.velbetix.trade.widget.dialog.MarginTopDialog

open class MarginTradePresenter(
    context: Context,
    accountType: AccountType = AccountType.MARGIN
) : TradePresenter<MarginAccountBean>(context, accountType) {

    /**
     * Reads the stored hide-other-orders setting; setting it stores the value and reloads the
     * pending orders.
     */
    override var mIsFilter: Boolean
        get() = SharedStatusUtils.isHideOtherMarginOrder()
        set(value) {
            // Storing first means mIsFilter already returns the new value while the pending orders
            // reload.
            SharedStatusUtils.setHideOtherMarginOrder(value)
            requestPend()
        }

    /**
     * 切换池子属于的主题名称
     */
    private var topName: String = context.getString(R.string.bcm_fixed_margin)

    /**
     * Null until an asset update matches the current pair; while null, leverage falls back to its
     * default and the repay dialog receives null.
     */
    var mCoinData: MarginAccountBean? = null

    override val mAssetManager: BaseManager<Any>
        get() = Router.getFundService().getAssetsManager(4)

    override val mAssetsObserver: BaseCallback<Any> by lazy {
        object : BaseCallback<Any> {
            override fun callback(data: Any) {
                // A payload that is not a List becomes null, which updateAss treats as no account
                // and answers by setting both balances to "0".
                updateAss(data as? List<MarginAccountBean>)
            }
        }
    }

    open fun getTopName() = topName

    open fun setTopName(topName: String) {
        this.topName = topName
    }

    /**
     * Created on first use and shared by the limit and super limit models, the pending list and
     * registerPair; its callback forwards to pendCallback.
     */
    val curPendLimit: MarginCurLimitPendPresenter by lazy {
        MarginCurLimitPendPresenter(mContext, mAccountType).also {
            it.order_type = PendType.order_type_limit
            it.mCallBck = { presenter -> pendCallback(presenter) }
        }
    }

    fun updateAss(data: List<MarginAccountBean>?) {
        // Matches on requestPair against each bean's pair; with no match the cached bean becomes
        // null and both balances are set to "0".
        val coinData = data?.find { TextUtils.equals(mCoinBean.requestPair, it.pair) }
        mCoinData = coinData
        updateAss(coinData)
    }

    open fun updateAss(coinData: MarginAccountBean?) {
        (fragmentView as? SpotTradeMarginTabFragment)?.processMarginBalance(coinData)

        // With auto-borrow on, the shown balance is can_borrow plus balance, so balance 2 and
        // can_borrow 8 give "10", while mBlanceSymb or mBlanceCur keeps 2.0; with it off, the raw
        // balance string is used.
        if (coinData != null && !CollectionUtils.isEmpty(coinData.items)) {
            val autoBorrow = SharedUserUtils.isMarginAutoBorrow(mContext)
            coinData.items?.forEach {
                if (TextUtils.equals(mCoinBean.symbol, it.coin_symbol)) {
                    val borrow = NumberFormatUtils.getBigDecimalSafe(it.can_borrow)
                    val canuse = NumberFormatUtils.getBigDecimalSafe(it.balance)
                    mCoinBean.mBlanceSymb = canuse.toDouble()
                    mCoinBean.symbolBalance =
                        if (autoBorrow) borrow.add(canuse).toPlainString() else it.balance
                }
                if (TextUtils.equals(mCoinBean.currency, it.coin_symbol)) {
                    val borrow = NumberFormatUtils.getBigDecimalSafe(it.can_borrow)
                    val canuse = NumberFormatUtils.getBigDecimalSafe(it.balance)
                    mCoinBean.mBlanceCur = canuse.toDouble()
                    mCoinBean.currencyBalance =
                        if (autoBorrow) borrow.add(canuse).toPlainString() else it.balance
                }
            }
            updateAssets()
        } else {
            mCoinBean.symbolBalance = "0"
            mCoinBean.currencyBalance = "0"
            updateAssets()
        }
    }

    open fun clickRepay() {
        // No dialog opens if the margin authentication check fails.
        if (!ContractUtils.checkMarginAuthentication(mContext)) return
        mMarginTopDialog.show(mAccountType, mCoinData, mCoinBean.symbol, mCoinBean.currency)
    }

    override val leverage: String
        get() {
            // Uses the account's current_leverage_radio when known; without account data a cross
            // account shows "5" and any other "10".
            val defaultLeverage = if (mAccountType.isMarginCross()) 5 else 10
            return (mCoinData?.current_leverage_radio ?: defaultLeverage).toString()
        }

    override fun initOperationPresenter(): TradeOperationPresenter {
        val modelList = mutableListOf<SpotTradeOperationModel>()
        val limitModel = margin_trade_trade.build(mContext, JsonObject::class.java)
        val planModel = strategy_plan_trade.build(mContext, String::class.java)
        val iceModel = stategy_iceberg_trade.build(mContext, JsonObject::class.java)

        // 划转按钮
        val transferClick = View.OnClickListener { v ->
            if (!ContractUtils.checkMarginAuthentication(mContext)) return@OnClickListener
            // Only the plain margin account maps to fund type 4 and always transfers the base
            // symbol. Every other type maps to 128 and picks the coin from the side: buy transfers
            // the currency, sell the symbol. The side comes from a TradeType tag on the clicked
            // view, else from the operation presenter's current trade type.
            val fundType =
                if (AccountType.MARGIN == mAccountType) 4 else 128
            val symbol = when (fundType) {
                128 -> {
                    ((v.tag as? TradeType)?.let { if (it == TradeType.BUY) mCoinBean.currency else mCoinBean.symbol }
                        ?: if (mTradeOperationPresenter.mTradeType == TradeType.BUY) mCoinBean.currency else mCoinBean.symbol)
                }
                else -> mCoinBean.symbol
            }
            Router.getFundService().startAssetTransferActivityNew(
                mContext, fundType, symbol, ShenCeUtils.TrackPage.MARGIN_TRADE_PAGE
            )
        }

        // The limit and super limit models share limitModel and curPendLimit, so both show the
        // same pending limit orders.
        SpotLimitModel(mContext, limitModel).apply {
            mCurPendPresenter = curPendLimit
            this.transferClick = transferClick
        }.also { modelList.add(it) }

        //判断是否是逐仓
        if (mAccountType.isMarginIsolated()) {
            curPendPlan.order_type = PendType.order_type_conditions_margin
            SpotMarginPlanModel(mContext, planModel).apply {
                mCurPendPresenter = curPendPlan
                mDeepNum = 6
            }.also { modelList.add(it) }
        } else {
            curPendPlan.order_type = PendType.order_type_conditions_cross
            SpotMarginCrossPlanModel(mContext, planModel).apply {
                mCurPendPresenter = curPendPlan
                mDeepNum = 6
            }.also { modelList.add(it) }
        }

        SpotIceModel(mContext, iceModel).apply {
            mCurPendPresenter = curPendIce
            this.transferClick = transferClick
        }.also {
            modelList.add(it)
        }

        SpotSuperLimitModel(mContext, limitModel).apply {
            mCurPendPresenter = curPendLimit
            this.transferClick = transferClick
            mDeepNum = 6
        }.also { modelList.add(it) }

        // Each of the four models gets the same network callback, progress dialog and keyboard
        // listener.
        modelList.forEach { model ->
            model.mNetCallback = this
            model.mProgressDialog = mProgressDialog
            model.setsKeyboardShowListener(mKeyboardShowListener)
        }

        return TradeOperationPresenter(mContext, modelList, mAccountType).apply {
            setSpotCheckPend(MarginLimitPendModel())
            // Recomputes balances from the cached bean without a new asset fetch, reading the
            // current auto-borrow setting again.
            this.updateAssets = { updateAss(mCoinData) }
            this.tradeTypeList = modelList
        }
    }

    /**
     * The resulting order is curPendLimit first, then whatever the superclass adds, then
     * spotAssetsPendPresenter last.
     */
    override fun initPendList(): MutableList<CurPendPresenter<*>> {
        // 当前委托
        mPendPresenterList.add(curPendLimit)
        super.initPendList()

        mPendPresenterList.add(spotAssetsPendPresenter)

        return mPendPresenterList
    }

    override fun registerPair(coin: String, currency: String) {
        super.registerPair(coin, currency)
        // Passes the stored hide-other-orders setting so the limit list filters the new pair the
        // same way.
        curPendLimit.setPair(coin, currency, mIsFilter)
    }

    /**
     * Built on the first repay click, then reused.
     */
    val mMarginTopDialog by lazy { MarginTopDialog(mContext) }
}
