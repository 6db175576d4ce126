/*
 * Shows a bottom-anchored dialog that asks the user to confirm closing a contract position, and
 * hands the position back to a listener on confirmation. The caller sets a listener, then calls
 * show with the position, price, amount, market flag and estimated profit. onViewCreated binds the
 * views, picks the market or limit label and wires both buttons. It then calls setData, which
 * fills the texts and colors from mData and those stored values. Confirming can turn off this
 * confirmation for the current login period, passes mData to mListener and dismisses.
 */
package com.velbetix.trade.widget.popup

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.dialog.FullWidthDialog
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter

class ContractClosePositionConfirmPop : FullWidthDialog() {

    /**
     * The position being confirmed; show or setMData replaces it, and the confirm button passes
     * this same object to mListener.
     */
    private var mData: CustomRepoBean = CustomRepoBean()
    private var pair = ""
    /**
     * Holds the text returned by getOrderType, shown in the order type view; it keeps "1" only
     * until setData runs.
     */
    private var marginMode = "1"
    private var order_side: Int = 1

    private lateinit var mPairTv: TextView
    /**
     * Set only by show, and read when the views are filled, so show must supply them before
     * onViewCreated runs.
     */
    private var mPrice: String = ""
    private var mAmount: String = ""
    private var mEstimateProfit: String = ""
    private var mIsMarketPrice: Boolean = false

    private lateinit var mAvailSheet: TextView
    private lateinit var orderSideView: TextView
    private lateinit var mOrderTypeTv: TextView
    private lateinit var tv_leverage: TextView
    private lateinit var tv_close_price: TextView
    private lateinit var tv_expected_profit: TextView
    private lateinit var tv_operate_type: TextView

    private lateinit var btn_cancel: TextView
    private lateinit var cb_ignor: CheckBox

    private lateinit var mBtn: TextView
    private var mListener: BaseCallback<CustomRepoBean>? = null


    @SuppressLint("SetTextI18n")
    private fun setData(data: CustomRepoBean) {
        mData.toObtain(data)
        pair = data.getOrigin_pair()
        marginMode = data.getOrderType(requireContext())
        order_side = data.getOrder_side()

        // An amount of "1.50" with an aliased unit symbol of X becomes "1.50 X"; going through
        // BigDecimal keeps the text out of scientific notation.
        val amountSymbol = BigDecimalUtils.getBigDecimalSafe(mAmount).toPlainString() + " " + AliasManager.getAliasSymbol(data.getUnit())

        mAvailSheet.text = amountSymbol
        mPairTv.text = AliasManager.getAliasPair(pair, "")
        orderSideView.text = CoinCurrentPendAdapter.getSideText(order_side)
        // The side label and its tinted background use the rise colors for a buy side and the fall
        // colors for any other side.
        if (BaseCoinContractUtils.isBuy(order_side)) {
            orderSideView.setTextColor(KResManager.getTcRiseColor())
            KResManager.setBackgroundAlphaRiseColor(orderSideView)
        } else {
            orderSideView.setTextColor(KResManager.getTcFallColor())
            KResManager.setBackgroundAlphaFallColor(orderSideView)
        }
        mOrderTypeTv.text = marginMode
        tv_leverage.text = data.tagLever
        val aliasCurrency = data.getAliasCurrency()
        // A market close shows the market price label plus the ticker's current price in the
        // aliased currency; a limit close shows the stored price with that currency.
        if (mIsMarketPrice) {
            tv_close_price.text = "${requireContext().getString(R.string.btr_market_price)}(${requireContext().getString(R.string.btr_current_price)} : ${data.getTickerPrice()} ${aliasCurrency})"
        } else {
            tv_close_price.text = "${mPrice} ${aliasCurrency}"
        }
        tv_expected_profit.text = mEstimateProfit
        // The color depends only on the leading sign of the text: "-3.2" is shown in the fall
        // color, while "3.2" or an empty string is shown in the rise color.
        if (mEstimateProfit.startsWith("-")) {
            tv_expected_profit.setTextColor(KResManager.getTcFallColor())
        } else {
            tv_expected_profit.setTextColor(KResManager.getTcRiseColor())
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_contract_close_position_confirm
    }

    /**
     * Returns 3 when mData.isBuy is true and 4 otherwise; it reads mData, not the order_side field
     * that setData fills.
     */
    val orderSide: Int
        get() = if (mData.isBuy) 3 else 4

    override fun onViewCreated(view: View) {
        mPairTv = view.findViewById(R.id.tv_pair)
        orderSideView = view.findViewById(R.id.orderSideView)
        tv_leverage = view.findViewById(R.id.tv_leverage)
        mOrderTypeTv = view.findViewById(R.id.tv_pop_ass_order_type)
        tv_close_price = view.findViewById(R.id.tv_close_price)
        tv_expected_profit = view.findViewById(R.id.tv_expected_profit)

        btn_cancel = view.findViewById(R.id.btn_cancel)
        mBtn = view.findViewById(R.id.btn_pop_ass)
        cb_ignor = view.findViewById(R.id.cb_ignor)
        mAvailSheet = view.findViewById(R.id.tv_pop_ass_valid)
        tv_operate_type = view.findViewById(R.id.tv_operate_type)

        // The heading is chosen from the same market flag that setData uses for the price line.
        if (mIsMarketPrice) {
            tv_operate_type.setText(R.string.btr_market_price_close)
        } else {
            tv_operate_type.setText(R.string.btr_limit_price_close)
        }

        btn_cancel.setOnClickListener { dismiss() }
        // If the box is ticked, the skip-confirmation flag is saved before the listener runs, so
        // later closes in this login period can skip this dialog.
        mBtn.setOnClickListener { v: View? ->
            if (cb_ignor.isChecked) {
                //show_confirm_in_this_login_period=false,本次登录周期内不再弹出确认框
                SharedStatusUtils.setShowClosePositionConfirmInThisLoginPeriod(context, false)
            }
            mListener?.callback(mData)
            dismiss()
        }

        // Runs after every lateinit view above is assigned, because setData writes to all of them.
        setData(mData)
        // Lets the user dismiss the sheet by sliding it or by tapping the dismiss icon.
        BottomDialogSlideDismissHelper.enableSlideDismiss(getDialog()!!, view, view.findViewById(R.id.iv_dismiss))
    }

    fun setMData(mData: CustomRepoBean) {
        this.mData = mData
    }

    fun getMData(): CustomRepoBean {
        return mData
    }

    fun getMListener(): BaseCallback<CustomRepoBean>? {
        return mListener
    }

    fun setMListener(mListener: BaseCallback<CustomRepoBean>?) {
        this.mListener = mListener
    }

    fun getMProDialog(): ProgressDialog? {
        return mProDialog
    }

    fun setMProDialog(mProDialog: ProgressDialog?) {
        this.mProDialog = mProDialog
    }

    fun getPair(): String {
        return pair
    }

    fun setPair(pair: String) {
        this.pair = pair
    }

    /**
     * Writes the same field as setMListener; whichever call comes last sets the listener.
     */
    fun setOnBtClickListener(l: BaseCallback<CustomRepoBean>) {
        mListener = l
    }

    fun show(manager: FragmentManager, data: CustomRepoBean, price: String, amount: String, isMarketPrice: Boolean, estimateProfit: String) {
        super.show(manager, "")
        this.mData = data
        mPrice = price
        mAmount = amount
        mIsMarketPrice = isMarketPrice
        mEstimateProfit = estimateProfit
    }

    private var mProDialog: ProgressDialog? = null
    /**
     * Creates the progress dialog on the first call and reuses that instance on later calls.
     */
    fun showProgressDialog() {
        if (mProDialog == null) {
            mProDialog = ProgressDialog(activity)
        }
        mProDialog?.show()
    }

}
