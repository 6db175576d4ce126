/*
 * Shows a bottom-anchored confirmation sheet that summarizes one contract position before it is
 * closed, and hands the same position object back to a caller-supplied callback when the button is
 * pressed. A caller registers the callback with setOnBtClickListener, then calls show with a
 * fragment manager and the position. The views are bound in onViewCreated, which then fills them
 * from mData through setData. Pressing the button may clear the session-wide confirmation flag,
 * runs the callback and dismisses the sheet. showProgressDialog lets the caller put up a progress
 * indicator while the close request runs.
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
import com.velbetix.lib.widget.EnableAlphaButton
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import java.math.BigDecimal

class ContractFlashClosePop : FullWidthDialog() {


    /**
     * Position being displayed; show() replaces it, and the click handler passes this same
     * instance to mListener.
     */
    var mData: CustomRepoBean = CustomRepoBean()
    var mListener: BaseCallback<CustomRepoBean>? = null
    private lateinit var mOrderTypeTv: TextView
    private lateinit var orderSideView: TextView
    private lateinit var mPairTv: TextView
    private lateinit var mAvailSheet: TextView
    private lateinit var mBtn: EnableAlphaButton
    var mProDialog: ProgressDialog? = null
    /**
     * Amount that can be closed, parsed from the bean; it is only used to build the
     * available-amount label.
     */
    private var availAmount = BigDecimal.ZERO


    private lateinit var tv_open_position_avg_price: TextView
    private lateinit var tv_last_deal_price: TextView
    private lateinit var tv_margin_money: TextView
    private lateinit var tv_unrealized_lost_profit: TextView
    private lateinit var tv_force_close_price: TextView
    private lateinit var cb_ignor: CheckBox
    private lateinit var tv_leverage: TextView



    var pair: String = ""
    private var marginMode: String = "1"
    private var order_side = 1
    /**
     * Derived from mData.isBuy() alone, not from order_side, so it can disagree with the side
     * label if the two bean fields differ.
     */
    val orderSide: Int
        get() = if (mData.isBuy()) 3 else 4

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_flash_close
    }

    override fun onViewCreated(view: View) {
        mPairTv = view.findViewById(R.id.tv_pair)
        orderSideView = view.findViewById(R.id.orderSideView)
        tv_leverage = view.findViewById(R.id.tv_leverage)
        mOrderTypeTv = view.findViewById(R.id.tv_pop_ass_order_type)

        tv_open_position_avg_price = view.findViewById(R.id.tv_open_position_avg_price)
        tv_last_deal_price = view.findViewById(R.id.tv_last_deal_price)
        tv_margin_money = view.findViewById(R.id.tv_margin_money)
        tv_unrealized_lost_profit = view.findViewById(R.id.tv_unrealized_lost_profit)
        tv_force_close_price = view.findViewById(R.id.tv_force_close_price)
        mBtn = view.findViewById(R.id.btn_pop_ass)
        cb_ignor = view.findViewById(R.id.cb_ignor)
        mAvailSheet = view.findViewById(R.id.tv_pop_ass_valid)
        // The flag is cleared before the callback runs, so code inside the callback already sees
        // the new setting; dismiss() comes last.
        mBtn.setOnClickListener {
            // Skip this confirmation for the rest of the login session when checked
            if (cb_ignor.isChecked) {
                SharedStatusUtils.setShowFlashCloseConfirmInThisLoginPeriod(context, false)
            }
            mListener?.callback(mData)
            dismiss()
        }


        // Must run after every findViewById above, because setData writes to all of the lateinit
        // views.
        setData(mData)
        // Needs the dialog to exist at this point, since dialog is force-unwrapped.
        BottomDialogSlideDismissHelper.enableSlideDismiss(
            dialog!!, view, view.findViewById(R.id.iv_dismiss)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setData(data: CustomRepoBean) {
        mData.toObtain(data)
        pair = data.getOrigin_pair()
        marginMode = data.getOrderType(requireContext())
        order_side = data.getOrder_side()


        availAmount = BigDecimalUtils.getBigDecimalSafe(data.getCanSellNum())
        // toPlainString avoids exponent notation, so a value of 1E+3 is shown as "1000".
        val s = availAmount.toPlainString()
        mAvailSheet.setText(s + " " + AliasManager.getAliasSymbol(data.getUnit()))
        mPairTv.text = AliasManager.getAliasPair(pair, "")
        orderSideView.text = CoinCurrentPendAdapter.getSideText(order_side)
        // The side label is colored rise for buy and fall otherwise; only the choice of color
        // depends on isBuy, while the label text comes from getSideText.
        if (BaseCoinContractUtils.isBuy(order_side)) {
            orderSideView.setTextColor(KResManager.getTcRiseColor())
            KResManager.setBackgroundAlphaRiseColor(orderSideView)
        } else {
            orderSideView.setTextColor(KResManager.getTcFallColor())
            KResManager.setBackgroundAlphaFallColor(orderSideView)
        }
        mOrderTypeTv.text = marginMode
        tv_leverage.setText(data.getTagLever())

        val aliasCurrency = data.getAliasCurrency()

        // Each figure is followed by a space and the alias currency, so a price of "100" with
        // currency "X" reads "100 X".
        tv_open_position_avg_price.text = "${data.getPrice()} $aliasCurrency"
        tv_last_deal_price.text = "${data.getTickerPrice()} $aliasCurrency"
        tv_margin_money.text = "${data.getMargin()} $aliasCurrency"
        tv_unrealized_lost_profit.text = "${data.getPrefix()} $aliasCurrency"
        tv_force_close_price.text = "${data.getPrice_force()} $aliasCurrency"
        // Unrealized result uses the fall color when isLose() is true, otherwise the rise color.
        if (data.isLose()){
            tv_unrealized_lost_profit.setTextColor(KResManager.getTcFallColor())
        }else{
            tv_unrealized_lost_profit.setTextColor(KResManager.getTcRiseColor())
        }

    }

    fun setOnBtClickListener(l: BaseCallback<CustomRepoBean>) {
        mListener = l
    }

    /**
     * mData is assigned after show(manager, "") returns; the views read it only later, in
     * onViewCreated, so the new position is in place once they are built.
     */
    fun show(manager: FragmentManager, data: CustomRepoBean) {
        show(manager, "")
        mData = data
    }

    /**
     * Creates the progress dialog on first use and reuses the same instance on later calls.
     */
    fun showProgressDialog() {
        if (mProDialog == null) {
            mProDialog = ProgressDialog(activity)
        }
        mProDialog?.show()
    }

}
