/*
 * A bottom popup that lets the user pick cross or fixed margin mode and a leverage for one
 * contract pair, shows current and adjusted margin, and submits the change. The init block builds
 * the window and calls initView, which binds every view and listener, so view-touching setters
 * only work after construction. setLeverage(m) sets the baseline leverage, and each seek-bar move
 * goes through setAdjustMultiple, which prices the new margin with getDeposit and checks it with
 * isValidLeve. The OK button runs setLeverage(), which validates, sends the request and, on
 * success, reports to changeListener and dismisses. price, count, nominal, currentMargin,
 * availableMargin and marginMoney are shared by these steps.
 */
package com.velbetix.trade.widget.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.pop.BasePopupWindow
import com.velbetix.lib.utils.ContractTokenPairUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.manager.UserContractLeverManager
import com.velbetix.trade.utils.ContractFormulaUtils
import com.velbetix.trade.widget.ContractSeekBar

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.util.HashMap

import org.apache.commons.lang.math.NumberUtils

open class CoinLeverageAdjustPop(context: Activity) : BasePopupWindow(context) {

    val TAG = "LeverageAdjustPop"
    val format = "%d%s"
    val X = "X"
    var context: Activity = context

    private lateinit var mOkBtn: TextView
    lateinit var mMultipleSeek: ContractSeekBar
    private lateinit var mMultipleTv: TextView
    private lateinit var mCurrentMultipleTv: TextView
    private lateinit var mAdjustMultipleTv: TextView
    private lateinit var mCurrentDepositTv: TextView
    private lateinit var mAdjustDepositTv: TextView
    private lateinit var mCurrentDepositUnitTv: TextView
    private lateinit var mAdjustDepositUnitTv: TextView

    /**
     * Baseline leverage set by setLeverage(m); setAdjustMultiple shows placeholders instead of a
     * new value whenever the chosen progress equals it.
     */
    var mLeverage = 0
    var pair = "4BTC_USDT"
    private var count = 0
    private var price = "0"
    private var nominal = "0.01"
    private var unit = "USDT"
    private var currentMargin: String? = null
    private var availableMargin: String? = null
    /**
     * Deposit for the last adjusted leverage, written only by setAdjustMultiple; while it is null
     * isValidLeve treats any choice as valid.
     */
    private var marginMoney: BigDecimal? = null
    private var mData: CustomRepoBean? = null
    lateinit var mTvHoldMax: TextView
    var radioLeft: RadioButton? = null
    var radioRight: RadioButton? = null
    var radioLeftP: RadioButton? = null
    var radioRightP: RadioButton? = null
    /**
     * Setter mirrors the mode onto the radio buttons: cross checks radioRight, otherwise
     * radioLeft; merged position checks radioLeftP, otherwise radioRightP. Before initView the
     * buttons are null, so only the field is stored.
     */
    var crossMode: Int = 1
        set(value) {
            field = value
            if (ContractTokenPairUtils.isCross(value)) {
                radioRight?.isChecked = true
            } else {
                radioLeft?.isChecked = true
            }
            if (ContractTokenPairUtils.isMergePosition(value)) {
                radioLeftP?.isChecked = true
            } else {
                radioRightP?.isChecked = true
            }
        }
    /**
     * Setter recomputes the adjusted label and deposit only when the value actually flips (xor is
     * true), using the seek bar's current progress; mMultipleSeek must already be bound by then.
     */
    var afterChangeIsCross = true
        set(value) {
            if (field xor value) {
                setAdjustMultiple(mMultipleSeek.progress)
            }
            field = value
        }

    /**
     * A null value is ignored and the previous text stays; otherwise it is shown with a " USD"
     * suffix, which needs initView to have bound mTvHoldMax.
     */
    open var holdMax: String? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            if (value == null) {
                return
            }
            field = value
            mTvHoldMax.text = "$value USD"
        }

    /**
     * The window is as wide as the screen and as tall as its content; initView runs last here, so
     * every lateinit view is bound once the constructor returns.
     */
    init {

        builderPopupWindow(
            R.layout.btr_contract_leverage,
            ScreenUtils.getScreenWidth(mActivity),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        setBackListener()
        setScreenAlphaDismissEvent()
        setOutSideTouch(false)
        setAnimation(R.style.BottomTransAnimStyle)
        initDatas()
        initView()
    }

    /**
     * A leverage of 0 returns zero without calling the formula; any other value is priced from the
     * stored price, count and nominal.
     */
    private fun getDeposit(m: Int): BigDecimal {
        if (m == 0) return BigDecimal.ZERO
        return ContractFormulaUtils.getDepositByLeverage(price, count, nominal, m.toDouble())
    }

    /**
     * If m equals the baseline, both adjusted fields show the placeholder in teal. Otherwise the
     * label uses the cross or fixed template for the selected mode, marginMoney is recomputed and
     * coloured teal when isValidLeve returns an empty string, else in the error colour. Example:
     * baseline 10, user drags to 20, so the label shows 20 and the deposit for 20x is checked.
     */
    private fun setAdjustMultiple(m: Int) {
        if (m == mLeverage) {
            mAdjustMultipleTv.setText(R.string.bcm_default_show_text)
            mAdjustDepositTv.setText(R.string.bcm_default_show_text)
            mAdjustDepositTv.setTextColor(ContextCompat.getColor(context, R.color.tc_color_teal))
        } else {
            val str = if (afterChangeIsCross) String.format(
                context.getString(
                    R.string.btr_cross_margin_s
                ), m.toString()
            ) else String.format(context.getString(R.string.btr_fixed_margin_s), m.toString())
            mAdjustMultipleTv.text = str

            marginMoney = getDeposit(m)
            mAdjustDepositTv.text = marginMoney?.toPlainString()
            if (TextUtils.isEmpty(isValidLeve())) {
                mAdjustDepositTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tc_color_teal
                    )
                )
            } else {
                mAdjustDepositTv.setTextColor(KResManager.getErrorColor())
            }
        }
    }

    /**
     * Stores the inputs that getDeposit and isValidLeve read and shows cDeposit as the current
     * deposit text as given.
     */
    private fun setData(
        pair: String,
        count: Int,
        price: String,
        cDeposit: String,
        max_leverage: String,
        nominal: String,
        available: String
    ) {

        this.pair = pair
        this.count = count
        this.price = price
        this.nominal = nominal
        this.availableMargin = available
        this.currentMargin = cDeposit
        mCurrentDepositTv.text = cDeposit
    }

    /**
     * Returns an empty string when the adjusted margin is acceptable, otherwise a message to show.
     * A missing marginMoney or a non-numeric currentMargin counts as acceptable. If
     * availableMargin is numeric and marginMoney exceeds available plus current, the insufficient
     * notice is returned; e.g. available 50, current 30, marginMoney 90 gives 90 > 80. Without
     * mData, or with a positive prefix, it is acceptable; otherwise the contract value is checked
     * against the seek progress. Integer.parseInt throws if contract is not an integer.
     */
    fun isValidLeve(): String {
        if (marginMoney == null || !NumberUtils.isNumber(currentMargin)) return ""
        if (NumberUtils.isNumber(availableMargin) && marginMoney!!.compareTo(
                BigDecimal(
                    availableMargin
                ).add(BigDecimal(currentMargin))
            ) == 1
        ) {
            return context.getString(R.string.btr_adjustable_margin_insufficient_notice)
        }
        if (mData == null) return ""
        if (!TextUtils.isEmpty(mData!!.prefix) && BigDecimal(mData!!.prefix).compareTo(BigDecimal.ZERO) == 1) return ""
        val contractValue = ContractFormulaUtils.getContractValue(
            mData!!.price,
            Integer.parseInt(mData!!.contract),
            nominal
        )
        val checkLeverage = ContractFormulaUtils.checkLeverage(
            contractValue,
            mMultipleSeek.progress,
            mData!!.prefix
        )
        return if (checkLeverage) "" else context.getString(R.string.btr_after_adjust_notice)
    }

    // Whether the margin section at the bottom of the popup is shown
    private var isOpenSpace = true
    /**
     * Validation comes first, so an invalid choice only shows a toast and sends nothing.
     */
    open fun setLeverage() {
        val err = isValidLeve()
        if ( !TextUtils.isEmpty(err)) {
            ToastUtils.showShort(err)
            return
        }
        val msg: MutableMap<String, Any> = HashMap()
        msg["pair"] = pair
        // Mode 1 means cross and 2 means fixed; long and short leverage are both set to the same
        // seek value.
        msg["mode"] = if (afterChangeIsCross) 1 else 2
        msg["leverage_long"] = mMultipleSeek.progress
        msg["leverage_short"] = mMultipleSeek.progress
        val requestBody = RequestParms.build_V3(msg)
        // The request runs on the background scheduler and results arrive on the main thread; the
        // progress dialog opens on subscribe and doFinally closes it after both success and error.
        NetworkUtils.getRequestService("33185")
            .baseCoinChangeModechangeMode(requestBody)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgressDialog()
            }.doFinally {
                if (mProDialog != null) {
                    mProDialog!!.dismiss()
                }
            }
            .subscribe({
                if (it.isSucc) {
                    // If the activity is gone or finishing, the listener and dismiss are skipped
                    // so no UI is touched.
                    if (mActivity == null || mActivity.isFinishing) return@subscribe
                    changeListener?.invoke(afterChangeIsCross, mMultipleSeek.progress)
                    dismmis()
                    ToastUtils.showShort(
                        BaseApplication.getInstance(),
                        BaseApplication.getInstance().getString(R.string.btr_adjust_succeed)
                    )
                } else {
                    // A non-success response is passed to the shared error handler and the popup
                    // stays open.
                    ErrPath.handle(context, it, null)
                }
            }, {
                // A failed request leaves the popup open so the user can try again.
            })

    }

    /**
     * Called only after a successful server response, with the new cross flag and the chosen
     * leverage.
     */
    var changeListener: ((Boolean, Int) -> Unit)? = null

    var mProDialog: ProgressDialog? = null

    /**
     * The dialog is created on first use and reused on later submits.
     */
    fun showProgressDialog() {
        if (mProDialog == null) {
            mProDialog = ProgressDialog(mActivity)
        }
        mProDialog?.show()
    }

    override fun initDatas() {
    }

    /**
     * Binds all views, shows the initial baseline, then attaches listeners. The seek listener is
     * attached after setLeverage(mLeverage), so setting the initial progress cannot reach
     * setAdjustMultiple.
     */
    override fun initView() {
        mOkBtn = mRootView.findViewById(R.id.tv_contract_margin_ok_btn)
        mMultipleTv = mRootView.findViewById(R.id.tv_pop_contract_margin_multiple)
        mMultipleSeek = mRootView.findViewById(R.id.seek_pop_contract_margin)
        mCurrentMultipleTv = mRootView.findViewById(R.id.tv_pop_contract_margin_current_multiple)
        mAdjustMultipleTv = mRootView.findViewById(R.id.tv_pop_contract_margin_adjust_multiple)
        mCurrentDepositTv = mRootView.findViewById(R.id.tv_pop_contract_margin_current_deposit)
        mAdjustDepositTv = mRootView.findViewById(R.id.tv_pop_contract_margin_adjust_deposit)
        mCurrentDepositUnitTv =
            mRootView.findViewById(R.id.tv_pop_contract_margin_current_deposit_unit)
        mAdjustDepositUnitTv =
            mRootView.findViewById(R.id.tv_pop_contract_margin_adjust_deposit_unit)
        mTvHoldMax = mRootView.findViewById(R.id.tv_hold_max)
        radioLeft = mRootView.findViewById(R.id.radio_btn_left)
        radioRight = mRootView.findViewById(R.id.radio_btn_right)
        radioLeftP = mRootView.findViewById(R.id.radio_position_left)
        radioRightP = mRootView.findViewById(R.id.radio_position_right)
        val radioGroup = mRootView.findViewById<RadioGroup>(R.id.radio_group)
        val tvFixCross = mRootView.findViewById<TextView>(R.id.tv_what_fixed_cross)
        val flMinus = mRootView.findViewById<FrameLayout>(R.id.fl_minus)
        val flPlus = mRootView.findViewById<FrameLayout>(R.id.fl_plus)
        tvHighLeverageNotify = mRootView.findViewById(R.id.tv_high_leverage_notify)
        tvHighLeverageNotify.setTextColor(KResManager.getErrorColor())

        // Both deposit unit labels use the alias symbol for the unit instead of the raw unit.
        val aliasUnit = AliasManager.getAliasSymbol(unit)
        mCurrentDepositUnitTv.text = mActivity.getString(R.string.btr_margin_money_s, aliasUnit)
        mAdjustDepositUnitTv.text = mActivity.getString(R.string.btr_margin_money_s, aliasUnit)
        setLeverage(mLeverage)
        mOkBtn.setOnClickListener {
            setLeverage()
        }
        tvFixCross.setOnClickListener {
            OneBtnDialog(mActivity).setTitle(mActivity.getString(R.string.btr_what_is_fixed_cross))
                .setBtn(mActivity.getString(R.string.bcm_got_it)).setContentGravity(Gravity.START)
                .setContent(
                    mActivity.getString(R.string.btr_contract_margin_des)
                            + "\n" + mActivity.getString(R.string.btr_cross_margin_risk_notice)
                ).show()
        }
        // The minus and plus buttons step the seek bar by one leverage level.
        flMinus.setOnClickListener {
            mMultipleSeek.progress = mMultipleSeek.progress - 1
        }
        flPlus.setOnClickListener {
            mMultipleSeek.progress = mMultipleSeek.progress + 1
        }
        mMultipleSeek.isShowValues = true
        val listener = mMultipleSeek.OnSeekBarChangeListener()
        // Each progress change updates the big label, recomputes the adjusted margin, and shows
        // the high-leverage warning only above 20 (21 shows it, 20 hides it).
        listener.mOnProgressChanged = { _, progress, _ ->
            mMultipleTv.text = "${progress}X"
            setAdjustMultiple(progress)
            tvHighLeverageNotify.visibility = if (progress > 20) View.VISIBLE else View.GONE
        }
        mMultipleSeek.setOnSeekBarChangeListener(listener)
        // Clearing availableMargin on dismiss makes isValidLeve skip the sufficiency check until a
        // new value is stored.
        setmDismissCallBack {
            availableMargin = null
        }
        // The mode is synced from the radios before the group listener exists, so this first sync
        // does not load a stored leverage.
        afterChangeIsCross = radioRight!!.isChecked
        // Switching mode loads the leverage stored for this pair in that mode and makes it the new
        // baseline, which resets the adjusted fields to placeholders.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (R.id.radio_btn_left == checkedId) {
                afterChangeIsCross = false
                setLeverage(UserContractLeverManager.instance.getIsolateLever(pair))

            } else if (R.id.radio_btn_right == checkedId) {
                afterChangeIsCross = true
                setLeverage(UserContractLeverManager.instance.getCrossLever(pair))

            }
        }
        // The seek bar minimum is 1, so the submitted leverage is never below one.
        mMultipleSeek.setMin(1)
    }


    fun setMax(max: Int) {
        mMultipleSeek.setMax(max)
    }
    /**
     * Shows or hides the bottom margin section and remembers the choice in isOpenSpace.
     */
    fun setOpenSpace(isOpenMargin: Boolean) {
        this.isOpenSpace = isOpenMargin
        mRootView.findViewById<ConstraintLayout>(R.id.cl_pop_contract_margin_bottom)
            .visibility = if (isOpenMargin) View.VISIBLE else View.GONE
    }
    /**
     * mLeverage is assigned before the seek bar moves, so any progress callback sees m equal to
     * the baseline and shows placeholders. The current label follows crossMode, not the pending
     * radio choice, and the adjusted fields are reset at the end.
     */
    fun setLeverage(m: Int) {
        mLeverage = m
        mMultipleTv.text = "${mLeverage}X"
        val str = if (ContractTokenPairUtils.isCross(crossMode)) {
            String.format(context.getString(R.string.btr_cross_margin_s), mLeverage.toString())
        } else String.format(context.getString(R.string.btr_fixed_margin_s), mLeverage.toString())
        mCurrentMultipleTv.text = str
        mMultipleSeek.progress = mLeverage
        mCurrentDepositTv.text = getDeposit(mLeverage).toPlainString()
        mAdjustMultipleTv.setText(R.string.bcm_default_show_text)
        mAdjustDepositTv.setText(R.string.bcm_default_show_text)
    }

    lateinit var tvHighLeverageNotify: TextView
    /**
     * After the window appears, the seek bar is refreshed, the warning colour is reapplied, and
     * slide-to-dismiss is enabled with iv_dismiss as the handle.
     */
    override fun showAtBottom(parent: View?) {
        super.showAtBottom(parent)
        mMultipleSeek.refreshRG()
        tvHighLeverageNotify.setTextColor(KResManager.getErrorColor())
        BottomDialogSlideDismissHelper.enableSlideDismiss(
            getmPopupWindow(), mRootView, mRootView.findViewById(R.id.iv_dismiss)
        )
    }
}
