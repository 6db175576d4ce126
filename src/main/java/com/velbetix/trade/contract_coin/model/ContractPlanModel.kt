/*
 * Extends the limit-order flow to trigger (plan) orders. Once the trigger price is hit, such an
 * order either becomes a limit order at the pending price or a market-style order. The order
 * widget is created lazily as tradeView and returned by getOperationView, so the view passed to
 * the parent is null. checkCommit and getRequestValue choose their price by isLimitStyle, and
 * getParam starts from the parent's map and overwrites price and type. query sends a single
 * request with the parent's in-flight guard and ErrPath retry, without the price_type routing.
 */
package com.velbetix.trade.contract_coin.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_coin.widget.CoinContractPlanWidget
import com.velbetix.trade.contract_coin.widget.ContractBaseStrategy
import com.velbetix.trade.contract_coin.widget.ContractPlanWidgetView
import io.reactivex.android.schedulers.AndroidSchedulers

open class ContractPlanModel @JvmOverloads constructor(context: Context, name: String, type: Int = 2) : ContractLimitModel(context, name, type, null) {
    open val tradeView: ContractPlanWidgetView by lazy { CoinContractPlanWidget(mContext) }

    override fun getOperationView(): ContractBaseStrategy {
        return tradeView
    }

    /**
     * Unlike the parent, this check ends after the amount checks; the balance check,
     * checkCommitComm and the parent's own checks are not run.
     */
    override fun checkCommit(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): Boolean {
        val stopPrice = baseStrategyView.getTriggerPrice()
        // A lone "." is rejected the same as an empty trigger price.
        if (TextUtils.isEmpty(stopPrice) || "." == stopPrice) {
            showToast(R.string.btr_input_trigger_price)
            return false
        }
        // A market-style order has no pending price, so the fixed "100" lets the empty and zero
        // checks pass.
        val pendingString = if (baseStrategyView.isLimitStyle) presenter.pendPrise else "100"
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
        if ((pendingString.toFloatOrNull() ?: 0f) == 0f) {
            showToast(R.string.btr_price_0_notice)
            return false
        }
        // The amount comes from the override below, so a market-style order converts with the
        // trigger price.
        val reqeustValue = getRequestValue(presenter, baseStrategyView)
        if (TextUtils.isEmpty(reqeustValue)) {
            showToast(R.string.btr_num_price_null_notice)
            return false
        }
        if (reqeustValue.toDouble() < 1) {
            showToast(R.string.btr_min_order_size_1_usd)
            return false
        }

        return true
    }

    override fun getHelpImgRes(): Int {
        return R.drawable.btr_ic_plan_order
    }

    override fun getHelpTextRes1(): Int {
        return R.string.btr_plan_order_desc
    }

    override fun getHelpTextRes2(): Int {
        return 0
    }

    override fun isNotShowHelpSeeMore(): Boolean {
        return false
    }

    override fun isShowHelpExampleTitle(): Boolean {
        return false
    }

    override fun getParam(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): HashMap<String, Any> {
        // Starts from the parent's map; type and price are replaced below, while other entries
        // such as plan_type or price_type stay.
        val commit = super.getParam(presenter, baseStrategyView)
        commit.put("trigger_price",baseStrategyView.getTriggerPrice())
        if (baseStrategyView.isLimitStyle) {
            commit["price"] = presenter.pendPrise
            commit["type"] = "trigger-limit"
        } else {
            // A market-style trigger order sends price "0".
            commit["price"] = "0"
            commit["type"] = "trigger"
        }

        return commit
    }

    override fun getRequestValue(num: String, presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): String {
        if (baseStrategyView.isLimitStyle) {
            return  BcContractUnit.getReqeustValue(num, presenter.pendPrise)
        } else {
            return  BcContractUnit.getReqeustValue(num, baseStrategyView.getTriggerPrice())
        }
    }

    @SuppressLint("CheckResult")
    override fun query(param: HashMap<String, Any>) {
        if (isRequestTrade) return
        isRequestTrade = true
        mProgressDialog?.show()
        // Always calls baseCoinPlanContract with the map as given. Unlike the parent's query,
        // there is no price_type branch, and the empty error consumer passed to subscribe receives
        // any error after the toast.
        val observable = NetworkUtils.getRequestService("33060")
                .baseCoinPlanContract(param)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mProgressDialog?.dismiss()
                    isRequestTrade = false
                }
        observable.doOnError {
            ToastUtils.show(R.string.bcm_server_busy)
        }.subscribe({
            val body = it as BaseModelBeanV3<String>
            mOnSucCallback?.callback(body)
            if (body.isSucc) {
                ToastUtils.showShort(R.string.btr_place_order_success)
                operationView.orderOnSuc()
            } else {
                if (hanelErr("${body.state}"))
                    return@subscribe
                // A retry merges ErrPath's parameters into mParam and calls this query again.
                ErrPath.handle(mContext, body) { paramV3 ->
                    for ((k, v) in paramV3) {
                        mParam!![k] = v
                    }
                    query(mParam!!)
                }
            }
        }, { })
    }

    /**
     * Forwards the listener to tradeView, creating the widget first if it does not exist yet.
     */
    fun setsKeyboardShowListener(keyl: KeyboardShowListener){
        tradeView.setsKeyboardShowListener(keyl)
    }

}
