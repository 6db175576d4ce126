/*
 * Validates and submits limit orders for coin-margined contracts, and supplies the help content
 * for the limit order types. checkCommit tests the presenter's pending price and the converted
 * order amount before anything is sent. getParam then turns the presenter's contract state and the
 * widget's inputs into the request map, and query sends it. The isRequestTrade flag and the
 * progress dialog bracket each request: the flag is set before sending and cleared in doFinally,
 * so a second query made while one is in flight is dropped. A failed response can be resent
 * through ErrPath, which merges the parameters it returns into mParam and calls query again.
 */
package com.velbetix.trade.contract_coin.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.CommConfirmTipDialog
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.OpenContractModelBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.utils.zendesk.WebUrl
import com.velbetix.trade.R
import com.velbetix.trade.contract.model.TradeOperationModel
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_coin.widget.ContractBaseStrategy
import com.velbetix.trade.contract_coin.widget.ContractLimitWidgetView
import com.velbetix.trade.contract_coin.widget.ContractPlanWidgetView
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 限价单
 */
open class ContractLimitModel(context: Context, name: String, type: Int, view: ContractBaseStrategy?) : CCoinTradeOperationModel(context, name, type) {

    /**
     * Stores the strategy view passed in; ContractPlanModel passes null here and supplies its own
     * view through getOperationView.
     */
    init {
        isShowQuery = true
        mOperationVerticalView = view
    }

    val mCommConfirmTipDialog: CommConfirmTipDialog by lazy { CommConfirmTipDialog(mContext) }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing one toast. First the
     * pending price must be present, with a different message in competitor-price mode, and must
     * be non-zero. Then the converted amount must be present and at least 1, the balance must be
     * enough, and finally checkCommitComm and the parent's checks run.
     */
    override fun checkCommit(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): Boolean {
        val pendingString = presenter.pendPrise
        if (baseStrategyView.mIsCompetitors) {
            if (TextUtils.isEmpty(pendingString)) {
                showToast(R.string.btr_reselect_pending_price)
                return false
            }
        } else {
            if (TextUtils.isEmpty(pendingString)) {
                showToast(R.string.btr_num_price_null_notice)
                return false
            }
        }
        // A price that does not parse, such as "abc", counts as 0 and is rejected the same as "0".
        if ((pendingString.toFloatOrNull() ?: 0f) == 0f) {
            showToast(R.string.btr_price_0_notice)
            return false
        }
        // The amount is converted through the getRequestValue override below, using the pending
        // price; a result of "0.5" fails the minimum of 1.
        val reqeustValue = getRequestValue(presenter, baseStrategyView)
        if (TextUtils.isEmpty(reqeustValue)) {
            showToast(R.string.btr_num_price_null_notice)
            return false
        }
        if (reqeustValue.toDouble() < 1) {
            showToast(R.string.btr_min_order_size_1_usd)
            return false
        }

        if (!presenter.isBalanceEnough) {
            showToast(R.string.btr_lack_of_balance)
            return false
        }

        if (!checkCommitComm(presenter, baseStrategyView)) {
            return false
        }

        return super.checkCommit(presenter, baseStrategyView)
    }

    fun showToast(@StringRes message: Int) {
        ToastUtils.showShort(message)
    }

    fun checkCommitComm(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): Boolean {
        return true
    }

    /**
     * Only the limit and plan widgets produce fields; any other view type gets an empty map back.
     */
    override fun getParam(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): HashMap<String, Any> {
        val commit = hashMapOf<String, Any>()
        if (baseStrategyView is ContractLimitWidgetView || baseStrategyView is ContractPlanWidgetView) {
            val orderSide = presenter.mContractModel.orderSide
            commit["order_side"] = orderSide
            commit["symbol"] = presenter.mContractModel.getFlagPair()
            val click_amount = getRequestValue(presenter, baseStrategyView)
            // Sides 1 and 4 send the amount as is, and every other side gets a leading minus:
            // amount "50" with orderSide 2 gives quantity "-50".
            commit["quantity"] = if (orderSide == 1 || orderSide == 4) click_amount else "-" + click_amount
            commit["amount"] = click_amount
            val price = presenter.pendPrise
            commit["price"] = price
            commit["type"] = "limit"
            commit["market"] = "lpc"
            // Sides 1 and 3 map to long and every other side to short, so side 3 sends a negative
            // quantity on the long position.
            val positionMerge = if (orderSide == 1 || orderSide == 3) "long" else "short"
            commit["positionMerge"] = positionMerge
            commit["marginMethod"] = if (presenter.mContractModel.isCross()) "cross" else "isolate"
            commit["leverage"] = presenter.mContractModel.getLeverage().toString()
            commit["close"] = !presenter.mContractModel.isOpen()
            // Take-profit and stop-loss prices are added only when filled in; plan_type is 2 when
            // isLimitStop is true, otherwise 1.
            if (baseStrategyView is ContractLimitWidgetView && baseStrategyView.hasStopLimit()) {
                commit["plan_type"] = if (baseStrategyView.isLimitStop()) 2 else 1
                listOf("profit_price" to baseStrategyView.getStopProfit(), "loss_price" to baseStrategyView.getStopLoss(),
                    "exec_profit_price" to baseStrategyView.getStopProfitPend(), "exec_loss_price" to baseStrategyView.getStopLossPend())
                    .forEach { (k, v) -> if (!TextUtils.isEmpty(v)) commit[k] = v!! }
            }
            // In competitor-price mode, accounts whose isContractU is true switch type to market.
            // Other accounts keep type limit and add price_type "1", which query uses to pick
            // queryBBO.
            if (baseStrategyView.mIsCompetitors) {
                if (presenter.mAccountType.isContractU) {
                    commit["type"] = "market"
                } else {
                    commit["price_type"] = "1"
                }
            }
            // Only this branch passes the map through RequestParms.dealMapV3 before returning it.
            return RequestParms.dealMapV3(commit) as HashMap<String, Any>
        }
        return commit
    }

    /**
     * Converts the entered number into the request amount with BcContractUnit, using the pending
     * price.
     */
    override fun getRequestValue(num: String, presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): String {
        return BcContractUnit.getReqeustValue(num, presenter.pendPrise)
    }

    @SuppressLint("CheckResult")
    override fun query(param: HashMap<String, Any>) {
        // Guards against re-entry: a call made while a request is in flight returns without doing
        // anything.
        if (isRequestTrade) return
        isRequestTrade = true
        mProgressDialog?.show()
        // A map without a non-empty String under price_type goes to queryLimit; price_type "1"
        // from getParam sends it to queryBBO.
        if (TextUtils.isEmpty(param["price_type"] as? String))
            queryLimit(param)
        else queryBBO(param)
    }

    /**
     * Sends the map as is, while queryLimit first wraps it with RequestParms.build_V3; both share
     * the same success, error and retry handling.
     */
    open fun queryBBO(param: HashMap<String, Any>) {
        val observable = NetworkUtils.getNoRetryService("33060")
                .baseCoinContractQuick(param)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mProgressDialog?.dismiss()
                    isRequestTrade = false
                }
        observable.doOnError {
            ToastUtils.show(R.string.bcm_server_busy)
        }.subscribe {
            val body = it as BaseModelBeanV3<String>
            // The success callback receives every response, successful or not, before any toast is
            // shown.
            mOnSucCallback?.callback(body)
            if (body.isSucc) {
                ToastUtils.showShort(R.string.btr_place_order_success)
                operationView.orderOnSuc()
            } else {
                // When hanelErr returns true for the state, it has dealt with the error and
                // ErrPath is skipped.
                if (hanelErr("${body.state}"))
                    return@subscribe
                // ErrPath may hand back extra parameters; they are merged into mParam and the
                // order is resent through query, which routes again by price_type.
                ErrPath.handle(mContext, body) { paramV3 ->
                    for ((k, v) in paramV3) {
                        mParam!![k] = v
                    }
                    query(mParam!!)
                }
            }
        }
    }

    open fun queryLimit(param: HashMap<String, Any>) {
        val body = RequestParms.build_V3(param)
        val observable = NetworkUtils.getNoRetryService("33185")
                .baseCoinContract(body)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mProgressDialog?.dismiss()
                    isRequestTrade = false
                }
        observable.doOnError {
            ToastUtils.show(R.string.bcm_server_busy)
        }.subscribe {
            val body = it as OpenContractModelBean
            mOnSucCallback?.callback(body)
            if (body.isSucc) {
                // A partly filled order shows a fill message built with USD as the unit instead of
                // the plain success toast.
                if (body.isSomeDeal) {
                    ToastUtils.showShort(body.getDealToast("USD"))
                } else {
                    ToastUtils.showShort(R.string.btr_place_order_success)
                }
                operationView.orderOnSuc()
            } else {
                if (hanelErr("${body.state}"))
                    return@subscribe
                ErrPath.handle(mContext, body) { paramV3 ->
                    for ((k, v) in paramV3) {
                        mParam!![k] = v
                    }
                    query(mParam!!)
                }
            }
        }
    }

    override fun getHelpImgRes(): Int {
        return R.drawable.btr_ic_limit_order
    }

    override fun getHelpTextRes1(): Int {
        return R.string.btr_limit_order_desc
    }

    override fun isNotShowHelpSeeMore(): Boolean {
        return false
    }

    override fun getHelpTextRes2(): Int {
        return 0
    }

    override fun isShowHelpExampleTitle(): Boolean {
        // The example title shows only when type equals type_c_ioc or type_c_fok.
        return type == TradeOperationModel.type_c_ioc || type == TradeOperationModel.type_c_fok
    }

    /**
     * Only types 3, 4 and 5 have a help article; for any other type a tap does nothing.
     */
    override fun clickQuery() {
        // Opens the help article that belongs to the order type
        when (type) {
            3 -> {
                val url = WebUrl.getZendeskUrl("/articles/7904044145423")
                Router.getAccountService().startWebActivity(mContext, url)
            }
            4 -> {
                val url = WebUrl.getZendeskUrl("/articles/7957929682447")
                Router.getAccountService().startWebActivity(mContext, url)
            }
            5 -> {
                val url = WebUrl.getZendeskUrl("/articles/7957918718991")
                Router.getAccountService().startWebActivity(mContext, url)
            }
        }
    }
}
