/*
 * Base for one contract order type: subclasses supply the parameters, the commit check and the
 * request. goQuery builds the parameters from the presenter and the strategy view. It stops if
 * that throws or if checkCommit refuses. It then either submits at once or shows a confirmation
 * dialog whose confirm button submits the stored mParam. mOperationVerticalView must be set
 * beforehand unless getOperationView is overridden.
 */
package com.velbetix.trade.contract_coin.model

import android.content.Context
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.model.ITypeModel
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.dialog.CoinConfirmationDialog
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_coin.widget.ContractBaseStrategy

/**
 * 交易model 基类
 */
abstract class CCoinTradeOperationModel(
	val mContext: Context,
	override var name: String,
	override var type: Int
) : ITypeModel {
	override var isShowQuery = false
	var mOperationVerticalView: ContractBaseStrategy? = null
	var mOnSucCallback: BaseCallback<BaseErrorBeanV3>? = null
	internal var mParam: HashMap<String, Any>? = null
	var mProgressDialog: ProgressDialog? = null
	var isRequestTrade: Boolean = false//是否正在请求交易
	open var order_type: Int = 2 //委托类型
	override fun clickQuery() {

	}
	/**
	 * 功能描述 检查 是否能提交
	 */
	open fun checkCommit(
		presenter: ContractRootPresenter,
		baseStrategyView: ContractBaseStrategy
	): Boolean {
		return true
	}

	open fun getOperationView(): ContractBaseStrategy {
		// Throws if mOperationVerticalView was never assigned.
		return mOperationVerticalView!!
	}

	/**
	 * The getter is renamed because the default name would clash on the JVM with the
	 * getOperationView() function above.
	 */
	@get:JvmName("operationViewValue")
	val operationView: ContractBaseStrategy get() = getOperationView()

	open fun getParam(
		presenter: ContractRootPresenter,
		baseStrategyView: ContractBaseStrategy
	): HashMap<String,Any> {
		return HashMap<String,Any>()
	}

	abstract fun getRequestValue(
		num: String,
		presenter: ContractRootPresenter,
		baseStrategyView: ContractBaseStrategy
	): String

	fun goQuery(presenter: ContractRootPresenter) {
		val baseView = getOperationView()
		try {
			// Any exception while building parameters silently drops the submission.
			mParam = getParam(presenter, baseView)
		} catch (e: Exception) {
			return
		}

		if (!checkCommit(presenter, baseView)) return
		if (SharedStatusUtils.isShowCOrderConfirmInThisLoginPeriod(mContext)) {
			var openTotalCost = ""
			mParam!!.let {
				// With order_side 1 the dialog shows the long margin and with 2 the short margin;
				// any other value leaves the cost empty.
				when (it["order_side"]) {
					1 -> openTotalCost = presenter.mContractModel.longMarginMoney
					2 -> openTotalCost = presenter.mContractModel.shortMarginMoney
					else -> {

					}
				}
				mConfirmationDialog.show(
					it,
					presenter.mContractModel.model,
					presenter.mContractModel.leverage.toString(),
					openTotalCost,
					presenter.mContractModel.markPrice
				)

			}
		} else {
			query(mParam!!)
		}
	}

	open fun query(param: HashMap<String, Any>) {}

	/**
	 * 友盟统计
	 */
	open fun umengOnEvent(
		accountType: TradeEnumType.AccountType,
		tradeType: TradeEnumType.TradeType
	): String? {
		return ""
	}

	/**
	 * Overload that passes the contract model's dealNum to the subclass's getRequestValue.
	 */
	fun getRequestValue(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): String {
		val num = presenter.mContractModel.dealNum
		return getRequestValue(num, presenter, baseStrategyView)
	}

	fun hanelErr(code: String): Boolean {
		return false
	}

	open val mConfirmationDialog: CoinConfirmationDialog by lazy {
		CoinConfirmationDialog(mContext, mContext.getString(R.string.btr_limit_order)).apply {
			// Reads mParam when confirm is pressed, so it submits whatever goQuery stored most
			// recently.
			onConfirm = {
				query(mParam!!)
			}
		}
	}
}
