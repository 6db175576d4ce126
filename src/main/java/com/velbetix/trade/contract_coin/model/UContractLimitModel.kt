/*
 * Handles limit orders for the U-contract trading screen. checkCommit validates the form,
 * getRequestValue converts the entered quantity, and queryLimit or queryBBO send the order. The
 * confirmation dialog resends the stored mParam through query. Both senders dismiss the progress
 * dialog and clear isRequestTrade in doFinally, give every response to mOnSucCallback, and on
 * failure try hanelErr first, then ErrPath, whose returned items are merged into mParam before the
 * order is resent.
 */
package com.velbetix.trade.contract_coin.model

import android.content.Context
import android.text.TextUtils
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.OpenContractModelBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.ContractTokenPairUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.dialog.CoinConfirmationDialog
import com.velbetix.trade.contract.widget.dialog.UConfirmationDialog
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_coin.widget.ContractBaseStrategy
import com.velbetix.trade.utils.PlaceOrderException
import io.reactivex.android.schedulers.AndroidSchedulers
import org.apache.commons.lang.math.NumberUtils
import java.math.BigDecimal

open class UContractLimitModel(
    context: Context,
    name: String,
    type: Int,
    view: ContractBaseStrategy,
) : ContractLimitModel(context, name, type, view) {

    /**
     * Built lazily on first use; onConfirm reads mParam with !!, so mParam must be set before the
     * dialog is confirmed.
     */
    override val mConfirmationDialog: CoinConfirmationDialog by lazy {
        UConfirmationDialog(
            mContext,
            context.getString(R.string.btr_limit_order)
        ).also {
            it.onConfirm = {
                query(mParam!!)
            }
        }
    }

    /**
     * Runs the checks in order; the first failure shows a toast and returns false, and only a form
     * that passes every check reaches checkCommitComm.
     */
    override fun checkCommit(
        presenter: ContractRootPresenter,
        baseStrategyView: ContractBaseStrategy
    ): Boolean {
        // Rejects a close order, that is one that is not an open, when the position mode is not
        // merged.
        if (!presenter.mContractModel
                .isMergePosition() && !presenter.mContractModel.isOpen()
        ) {
            ToastUtils.showShort(R.string.btr_close_position_in_separate_mode_notice)
            return false
        }
        val pendPrise = presenter.pendPrise
        // Competitor-price mode with no price gets its own message before the general empty-price
        // check.
        if (baseStrategyView.getMIsCompetitors() && TextUtils.isEmpty(pendPrise)) {
            ToastUtils.showShort(R.string.btr_reselect_pending_price)
            return false
        }
        if (TextUtils.isEmpty(pendPrise)) {
            showToast(R.string.btr_num_price_null_notice)
            return false
        }
        // A price that cannot be parsed counts as 0 and gets the zero-price message.
        if ((pendPrise.toFloatOrNull() ?: 0f) == 0f) {
            showToast(R.string.btr_price_0_notice)
            return false
        }
        //1.检查张数是否为空或0
        val requestValue = getRequestValue(presenter, baseStrategyView)
        if (TextUtils.isEmpty(requestValue) || !NumberUtils.isNumber(requestValue)) {
            showToast(R.string.btr_num_price_null_notice)
            return false
        }
        //        如果币种张数最低起始下单金额大于整体最低起始下单金额，则以币种最低起始下单金额为准。
        //        如果币种张数最低起始下单金额小于等于整体最低起始下单金额，则以整体最低起始下单金额为准。
        val underValue = arrayOf(false)
        val minOrderSizeAtLeastSwap = BigDecimalUtils.getBigDecimalSafe(
            PairsInfoManager.getInstance()
                .getContractMinOrderSizeWithAtLeast(
                    presenter
                        .flagPair,
                    presenter
                        .mContractModel.isOpen(),
                    pendPrise,
                    underValue
                )
        )
        // For the USDT unit the deal amount is compared in USDT. The pair minimum is turned into
        // USDT and rounded up to a whole number. Example: 0.01 × 30000 = 300, and 0.01 × 30001.5 =
        // 300.015 becomes 301.
        if (UContractUnit.isUSDTUnit()) {
            val dealAmount =
                BigDecimalUtils.getBigDecimalSafe(presenter.mContractModel.getDealNum())
            val price = BigDecimalUtils.getBigDecimalSafe(pendPrise)
            val minAmount: BigDecimal? = if (underValue.get(0)) {
                PairsInfoManager.MIN_ORDER_SIZE_IN_USDT_OF_APP
            } else {
                minOrderSizeAtLeastSwap.multiply(price).setScale(0, BigDecimal.ROUND_UP)
            }
            // compareTo == -1 means strictly less, so an amount equal to the minimum passes.
            if (dealAmount.compareTo(minAmount) == -1) {
                ToastUtils.showShort(
                    mContext
                        .getString(R.string.bcm_min_investment) + " " + minAmount!!.stripTrailingZeros()
                        .toPlainString() + "USDT"
                )
                return false
            }
        } else {
            // In coin units the raw quantity is compared with the pair minimum, and the toast
            // shows the symbol's alias.
            val requestAmount = BigDecimalUtils.getBigDecimalSafe(requestValue)
            if (requestAmount.compareTo(minOrderSizeAtLeastSwap) < 0) {
                ToastUtils.showShort(
                    BaseApplication.getInstance()
                        .getString(R.string.bcm_min_investment) + " " + minOrderSizeAtLeastSwap.stripTrailingZeros()
                        .toPlainString() + AliasManager.getAliasSymbol(
                        PairUtils.getSymbol(
                            presenter
                                .flagPair
                        )
                    )
                )
                return false
            }
        }

        // A positive result from calAmountAdvail blocks the order and is shown in the multiple
        // notice; zero or below passes.
        val minOrderSize =
            UContractUnit.calAmountAdvail(presenter.flagPair, requestValue)
        if (minOrderSize > 0) {
            ToastUtils.showShort(
                mContext
                    .getString(R.string.bcm_num_multiple_notice, minOrderSize.toString())
            )
            return false
        }

        //3.判断余额
        if (!presenter.isBalanceEnough) {
            showToast(R.string.btr_lack_of_balance)
            return false
        }
        return checkCommitComm(presenter, baseStrategyView)
    }

    /**
     * Coin-unit percent input is turned into an amount by calMaxAmountAdvail. Every other case,
     * including percent input in USDT unit, goes through UContractUnit.getRequestValue with the
     * pending price, the digit value and the pair.
     */
    override fun getRequestValue(
        num: String,
        presenter: ContractRootPresenter,
        baseStrategyView: ContractBaseStrategy
    ): String {
        val op = presenter.mCurrentTradeModel!!
            .operationView
        // Compares with true so that a null isPercent counts as false.
        val isPercent = op.isPercent == true
        var value = ""
        value = if (isPercent && !UContractUnit.mIsUsdtUnit) {
            UContractUnit.calMaxAmountAdvail(presenter.mContractModel.getFlagPair(), num)
        } else {
            UContractUnit.getRequestValue(
                num,
                presenter.pendPrise,
                presenter.mContractModel
                    .getDigitValue(),
                presenter.mContractModel.getFlagPair()
            )
        }
        return value
    }

    override fun queryBBO(param: HashMap<String, Any>) {
        NetworkUtils.getNoRetryService("33060")
            .baseUContractQuick(param)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mProgressDialog?.dismiss()

                // Runs after success and after error alike, so the next submit is never blocked.
                isRequestTrade = false
            }
            .doOnError {
                // The error subscriber is empty, so this toast is the only visible response to a
                // failed request.
                ToastUtils.show(R.string.bcm_server_busy)
            }
            .subscribe({ v ->
                mOnSucCallback?.callback(v)
                //请求处理成功
                if (v.isSucc) {
                    ToastUtils.showShort(R.string.btr_place_order_success)
                    operationView.orderOnSuc()
                } else {
                    //处理特殊状态码的错误
                    if (!hanelErr("" + v.state)) {
                        ErrPath.handle(
                            mContext,
                            v
                        ) { items ->
                            for ((key, value) in items) {
                                mParam!![key] = value
                            }
                            query(mParam!!)
                        }
                    }
                }
            }, { })
    }

    override fun queryLimit(param: HashMap<String, Any>) {
        NetworkUtils.getNoRetryService("33186")
            .UContractOrder(param)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mProgressDialog?.dismiss()
                isRequestTrade = false
            }
            .doOnError({
                ToastUtils.show(R.string.bcm_server_busy)
                // Besides the toast, the failing path, the request parameters and the cause are
                // reported to CrashReportManager.
                var ex = PlaceOrderException("/api/v1/order", param, it)
                CrashReportManager.report(ex)
            })
            .subscribe({ contractOrderBean: OpenContractModelBean<*> ->
                mOnSucCallback?.callback(contractOrderBean)
                //请求处理成功
                if (contractOrderBean.isSucc) {
                    // Part-filled orders get a fill toast built from the coin of param["symbol"];
                    // a symbol that is not a String is passed on as null.
                    if (contractOrderBean.isSomeDeal()) {
                        ToastUtils.showShort(
                            contractOrderBean.getDealToast(
                                ContractTokenPairUtils.getUContractCoin(
                                    param["symbol"] as? String
                                )
                            )
                        )
                    } else {
                        ToastUtils.showShort(R.string.btr_place_order_success)
                    }
                    operationView.orderOnSuc()
                } else {
                    //处理特殊状态码的错误
                    if (!hanelErr("" + contractOrderBean.state)) {
                        // Same recovery as in queryBBO: ErrPath items update mParam and the order
                        // is sent again through query.
                        ErrPath.handle(
                            mContext,
                            contractOrderBean
                        ) { items ->
                            for ((key, value) in items) {
                                mParam!![key] = value
                            }
                            query(mParam!!)
                        }
                    }
                }
            }, { })

    }
}
