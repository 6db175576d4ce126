/*
 * Builds a bottom-sheet menu for the contract trading screen. show() opens the dialog and then, on
 * the main handler, records whether the USDT-margined or coin-margined side is active and which
 * pair is in use, and calls resetFavoriteIcon to refresh the labels and the favorite icon.
 * onPostCreate inflates the layout, keeps the deposit and transfer labels, and wires each row to
 * dismiss the sheet and open a screen, a dialog or a callback. mIsUsdt and mPair are shared by
 * every handler, which reads them at click time to pick the USDT or coin variant. The favorite row
 * toggles the pair through FavoriteLocalUtils behind a progress dialog and refreshes the icon in
 * its callback.
 */
package com.velbetix.trade.contract.widget.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.utils.zendesk.WebUrl
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.trade.R
import com.velbetix.trade.activity.rate.RateRecordActivity
import com.velbetix.trade.contract.orders.CoinCalculatorActivity
import com.velbetix.trade.contract.orders.ContractCalculatorActivity
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.widget.dialog.OrderConfirmSettingDialog

class ContractMenuPopup(private val mContext: Context) : BottomDialogBase(mContext) {
    /**
     * Created lazily, so the progress dialog is only built the first time a favorite toggle shows
     * it.
     */
    val mProgressDial by lazy { ProgressDialog(mContext) }

    /**
     * Assigned in onPostCreate, so calling resetFavoriteIcon before the layout is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var windowView: View
    var tv_deposit: TextView? = null
    var tv_transfer: TextView? = null

    /**
     * Receives mIsUsdt, and is invoked only after the sheet is dismissed and
     * ContractUtils.checkAndOpenContract returns true; the same holds for goTransFund.
     */
    var goRechargeFund: ((Boolean) -> Unit)? = null

    var goTransFund: ((Boolean) -> Unit)? = null

    var mIsUsdt = true
    /**
     * show() stores it in slash form, and every reader splits it on '/' and reads index 1, so it
     * must contain a slash by the time any favorite check runs.
     */
    var mPair = ""

    /**
     * A menu entry. name and draId are open so that a subclass can compute them on each read
     * instead of storing them.
     */
    open inner class MenuMode(var id: Int, name: String, draId: Int, var click: () -> Boolean) {
        open var name = name
        open var draId = draId
    }

    init {
        initData()
    }

    private fun initData() {
        // Entry for the favorite action, with id 21. Its click shows the progress dialog, toggles
        // the pair and returns true, and the progress dialog is hidden in the changeFav callback.
        val onFav = object : MenuMode(21, mContext.getString(R.string.btr_add_collection), R.drawable.vector_favorite, {
            mProgressDial.show()
            FavoriteLocalUtils.getInstance()
                .changeFav(mPair) {
                    mProgressDial.dismiss()
                }
            true
        }) {
            private var localDraId: Int = 0
            // Recomputed from the current favorite state on every read, so a value assigned
            // through the setter goes to localDraId and never changes what is returned.
            override var draId: Int
                get() {
                    val pair = mPair.split("/".toRegex()).toTypedArray()
                    return if (FavoriteLocalUtils.getInstance().isFavorite(pair[0], pair[1])) R.drawable.vector_favorite else R.drawable.vector_unfavorite
                }
                set(value) {
                    localDraId = value
                }

            // Works like draId: the label follows the live favorite state, and any assignment is
            // dropped.
            override var name: String
                get() {
                    val pair = mPair.split("/".toRegex()).toTypedArray()
                    return if (FavoriteLocalUtils.getInstance().isFavorite(pair[0], pair[1])) mContext.getString(R.string.btr_remove_collection)
                    else mContext.getString(R.string.btr_add_collection)
                }
                set(value) {}
        }
    }

    @SuppressLint("SetTextI18n")
    fun resetFavoriteIcon() {
        val iv_collector = (windowView.findViewById(R.id.iv_collector) as ImageView)
        val tv_collector = (windowView.findViewById(R.id.tv_collector) as TextView)
        val pair = mPair.split("/".toRegex()).toTypedArray()
        if (mIsUsdt) {
            tv_deposit?.text = "USDT" + mContext.getString(R.string.btr_recharge)
            tv_transfer?.text = "USDT" + mContext.getString(R.string.btr_transfer)
        } else {
            // Coin-margined labels use the symbol that PairUtils derives from the pair instead of
            // the fixed USDT prefix.
            val symbol = PairUtils.getSymbol(mPair)
            tv_deposit?.text = symbol + mContext.getString(R.string.btr_recharge)
            tv_transfer?.text = symbol + mContext.getString(R.string.btr_transfer)
        }
        // Example: mPair "BTC/USDT" splits into "BTC" and "USDT", which become the two arguments
        // to isFavorite.
        if (FavoriteLocalUtils.getInstance().isFavorite(pair[0], pair[1])) {
            iv_collector.setImageResource(R.drawable.vector_favorite)
            tv_collector.setText(R.string.btr_remove_collection)
            // Clearing the tint lets the favorite drawable show its own colors; the unfavorite
            // branch tints it with R.color.strong instead.
            iv_collector.setImageTintList(null)
        } else {
            iv_collector.setImageResource(R.drawable.vector_unfavorite)
            tv_collector.setText(R.string.btr_add_collection)
            iv_collector.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.strong)))
        }
    }


    override fun onPostCreate() {
        setContentView(R.layout.pop_contract_coin_option)
        windowView = contentView
        tv_transfer = windowView.findViewById(R.id.tv_transfer)
        tv_deposit = windowView.findViewById(R.id.tv_deposit)
        // Dismiss comes first, so the sheet closes even when checkAndOpenContract blocks the
        // action.
        windowView.findViewById<View>(R.id.pop_trade_setting_deposit).setOnClickListener {
            dismiss()
            if (!ContractUtils.checkAndOpenContract(mContext)) {
                return@setOnClickListener
            }
            goRechargeFund?.invoke(mIsUsdt)
        }
        windowView.findViewById<View>(R.id.pop_trade_setting_margin_transfer).setOnClickListener {
            dismiss()
            if (!ContractUtils.checkAndOpenContract(mContext)) {
                return@setOnClickListener
            }
            goTransFund?.invoke(mIsUsdt)
        }
        windowView.findViewById<View>(R.id.pop_trade_setting_favorite).setOnClickListener {
            mProgressDial.show()
            // The sheet stays open until changeFav calls back; then the icon is refreshed and both
            // dialogs close.
            FavoriteLocalUtils.getInstance()
                .changeFav(mPair) {
                    resetFavoriteIcon()
                    mProgressDial.dismiss()
                    dismiss()
                }
        }
        windowView.findViewById<View>(R.id.pop_trade_setting_calc).setOnClickListener {
            dismiss()
            if (!ContractUtils.checkAndOpenContract(mContext)) {
                return@setOnClickListener
            }
            // Logged before the margin type is checked, so both calculators report the same event.
            UmengUtils.OnEvent("ymtj_contract_jsq")
            if (mIsUsdt) {
                ContractCalculatorActivity.start(mContext)
            } else {
                CoinCalculatorActivity.start(mContext)
            }
        }
        windowView.findViewById<View>(R.id.pop_trade_setting_trade_rate).setOnClickListener {
            dismiss()
            // Opens rate records with mIsUsdt and without the contract check that the deposit row
            // uses.
            RateRecordActivity.start(mContext, mIsUsdt)
        }
        windowView.findViewById<View>(R.id.pop_trade_setting_cvd).setOnClickListener {
            dismiss()
            Router.getAccountService().startColorSettingsActivity(mContext)
        }
        windowView.findViewById<View>(R.id.pop_trade_setting_prep).setOnClickListener {
            dismiss()
            Router.getAccountService().startWebActivity(mContext, WebUrl.getZendeskUrl("/articles/4662643994270"), mContext.getString(R.string.btr_about_perpetual), false)
        }
        windowView.findViewById<View>(R.id.pop_trade_setting_online).setOnClickListener {
            dismiss()
            // Requires mContext to be a FragmentActivity; any other Context throws
            // ClassCastException here.
            Router.getAccountService().startCustomerService(mContext as FragmentActivity, if (mIsUsdt) ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE else ShenCeUtils.TrackPage.BASE_COIN_TRADE_PAGE)
        }
        windowView.findViewById<View>(R.id.pop_trade_setting_trade_guide).setOnClickListener {
            dismiss()
        }
        windowView.findViewById<View>(R.id.pop_trade_setting_order_confirm).setOnClickListener {
            dismiss()
            if (!ContractUtils.checkAndOpenContract(mContext)) {
                return@setOnClickListener
            }
            // Opens the order confirmation setting dialog only when checkAndOpenContract passes.
            OrderConfirmSettingDialog(mContext, true).show()
        }
        // 增加滑动关闭支持
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, contentView, contentView.findViewById<View>(R.id.iv_dismiss))
    }

    /**
     * The state update and refresh are posted to the main handler, so they run after super.show()
     * has returned rather than inside it. Example: pair "ETH_USDT" is stored as "ETH/USDT".
     */
    fun show(anchorView: View, isUsdt: Boolean, pair: String) {
        super.show()
        HandlerManager.getMainHandler().post {
            mIsUsdt = isUsdt
            mPair = pair.replace("_", "/")
            resetFavoriteIcon()
        }
    }

}
