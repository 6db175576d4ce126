/*
 * Bottom popup that adds margin to, or removes margin from, one coin-margined contract position,
 * then sends the change to the server. The caller fills it through setData, which stores the
 * position, works out the add and remove limits at the volume precision, and writes the position
 * details into the views. While the user types, a text watcher previews the margin after the
 * change and the liquidation price from calForcePrice. The confirm button runs changeSpace, which
 * checks the amount with isAvailAmount and posts a signed margin value. The radio buttons set the
 * direction everywhere through isAdd, and the popup registers with EventBus at construction and in
 * showAtBottom, and unregisters in onDismiss.
 */
package com.velbetix.trade.widget.popup

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.component.fund.bean.CoinContractAssetBean
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.eventbus.GREventMsg
import com.velbetix.lib.manager.CoinContractDigitManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.pop.BasePopupWindow
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.EnableAlphaButton
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.velbetix.trade.widget.CommonInputView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.util.HashMap
import org.apache.commons.lang.math.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import okhttp3.RequestBody

/**
 * setData must be called before the user types or submits, because the text watcher, calForcePrice
 * and changeSpace all read the lateinit mData; the open methods can be overridden by subclasses.
 */
open class CoinDepositAdjustPop(
    activity: Activity
) : BasePopupWindow(activity) {
    /**
     * Created on first use by showProgressDialog and reused after that; changeSpace dismisses it
     * when the request ends either way.
     */
    var mProDialog: ProgressDialog? = null
    /**
     * Upper limits as plain strings, rewritten by setData; they are shown in mAvailTv, copied into
     * the input by its button, and checked by isAvailAmount.
     */
    var availAddAmount = "0"
    var availSubAmount = "0"

    /**
     * 数据
     */
    lateinit var mData: CustomRepoBean
    private lateinit var mTabRG: RadioGroup
    private lateinit var mAddRb: RadioButton
    private lateinit var mSubRb: RadioButton
    private lateinit var mPairTv: TextView
    private lateinit var tv_margin_mode: TextView
    private lateinit var tv_lever: TextView
    private lateinit var tv_trade_side: TextView
    private lateinit var mCurrentMarginTv: TextView

    /**
     * 强平价格
     */
    private lateinit var mCurrentLeverage: TextView

    /**
     * 调整后保证金
     */
    private lateinit var mAfterMarginTv: TextView

    /**
     * 调整后强平价
     */
    private lateinit var mAfterLeverageTv: TextView

    /**
     * 调整后保证金标题
     *
     */
    private lateinit var mAfterTitleTv: TextView

    /**
     * 调整的标题
     *
     */
    private lateinit var tv_add_or_sub_max_title: TextView

    /**
     * 保留小数
     */
    var mDigit: Int = 4
    /**
     * Amount input; its text is the value checked and sent, and setData gives it the symbol unit
     * and mDigit precision.
     */
    lateinit var mAmountCIV: CommonInputView
    private lateinit var mAvailTv: TextView
    private lateinit var mBtn: EnableAlphaButton

    /**
     * 调整成功回调
     */
    var onSucces: (() -> Unit)? = null

    init {
        // builderPopupWindow is given the layout whose views initView later finds in mRootView,
        // which is why initView runs last.
        builderPopupWindow(
            R.layout.pop_deposit_adjust_coin,
            ScreenUtils.getScreenWidth(mActivity),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Pairs with the unregister in onDismiss; showAtBottom registers again after a dismissal.
        EventBus.getDefault().register(this)
        setBackListener()
        setScreenAlphaDismissEvent()
        setSoftInput()
        setAnimation(R.style.BottomTransAnimStyle)
        initDatas()
        initView()
    }

    /**
     * Shows the limit for the current direction; called on tab change and at the end of initView.
     */
    private fun setmAvailTv() {
        mAvailTv.text = if (isAdd) availAddAmount else availSubAmount
    }

    private fun showToast(msg: Int) {
        ToastUtils.showShort(mActivity, mActivity.getString(msg))
    }

    /**
     * Ignores the event contents and recolours the after-change texts from the current tab, rise
     * colour for add and fall colour for remove, matching the tab listener; showAtBottom also
     * calls it with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun RGChangeEvent(event: GREventMsg?) {
        if (mAddRb.isChecked) {
            mAfterLeverageTv.setTextColor(KResManager.tcRiseColor)
            mAfterMarginTv.setTextColor(KResManager.tcRiseColor)
        } else {
            mAfterLeverageTv.setTextColor(KResManager.tcFallColor)
            mAfterMarginTv.setTextColor(KResManager.tcFallColor)
        }
    }

    /**
     * Liquidation price for margin c, from pair, contract value and entry price in the position's
     * tag plus the position side; the cast needs mData.tag to be a BaseCoinReposBean.
     */
    open fun calForcePrice(c: BigDecimal): String {

        val tag = mData.tag as BaseCoinReposBean


        return BaseCoinContractUtils.calForcePrice(
            tag.pair,
            tag.contractValue,
            c.toPlainString(),
            tag.price, mData.isBuy
        ).toPlainString()
    }

    open fun changeSpace() {
        // Stops before any network work when the amount is empty, not a number or over the limit;
        // isAvailAmount has already shown the toast.
        if (!isAvailAmount(mAmountCIV.text)) {
            return
        }
        UmengUtils.OnEvent("ymtj_contract_deposit")

        val map: MutableMap<String, Any?> = HashMap<String, Any?>()
        map["pair"] = mData.origin_pair
        // Direction is sent as the sign of the text as typed: removing 2 sends "-2", adding 2
        // sends "2".
        map["margin"] = if (isAdd) mAmountCIV.text else ("-" + mAmountCIV.text)
        map["side"] = mData.order_side
        showProgressDialog()
        val body: RequestBody = RequestParms.build_V3(map)
        // The request runs on the Rx scheduler and results are handled on the main thread;
        // doFinally closes the progress dialog after success or error.
        NetworkUtils.getRequestService("33185").baseCoinChangeMargin(body)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mProDialog?.dismiss() }
            .subscribe({ v ->
                if (v.isSucc) {
                    // The activity check keeps the callback, dismissal and toast from running once
                    // the activity is finishing; the toast uses the application context.
                    if (mActivity != null && !mActivity.isFinishing) {
                        onSucces?.invoke()
                        dismmis()
                        ToastUtils.showShort(
                            BaseApplication.getInstance(),
                            BaseApplication.getInstance().getString(R.string.btr_adjust_succeed)
                        )
                    }
                } else {
                    // A refused response goes to ErrPath.handle; errors in the stream reach the
                    // second lambda and show the busy toast.
                    ErrPath.handle(mActivity, v, null)
                }
            }, {
                ToastUtils.show(R.string.bcm_server_busy)
            })
    }

    /**
     * True when the add radio button is checked; read every time, so it always follows the current
     * tab.
     */
    val isAdd: Boolean
        get() = mAddRb.isChecked

    /**
     * Checks run in order: empty, not a number, then the limit for the current direction. A limit
     * that is not numeric accepts any number. compareTo returning 1 means strictly greater, so an
     * amount equal to the limit passes: with availSubAmount "7.0000", 7 passes and 7.0001 is
     * refused.
     */
    fun isAvailAmount(amount: String): Boolean {
        if (TextUtils.isEmpty(amount)) {
            showToast(R.string.btr_amount_0_notice)
            return false
        }
        if (!NumberUtils.isNumber(amount)) {
            showToast(R.string.btr_please_input_right_number)
            return false
        }
        val availAmount = if (isAdd) availAddAmount else availSubAmount
        if (!NumberUtils.isNumber(availAmount)) {
            return true
        }
        val bigDecimal = BigDecimal(amount)
        if (mAddRb.isChecked) {
            if (bigDecimal.compareTo(BigDecimal(availAddAmount)) == 1) {
                showToast(R.string.btr_adjustable_margin_insufficient_notice)
                return false
            }
        } else {
            if (bigDecimal.compareTo(BigDecimal(availSubAmount)) == 1) {
                showToast(R.string.btr_adjustable_margin_insufficient_notice)
                return false
            }
        }

        return true
    }

    override fun initDatas() {
    }

    override fun initView() {
        mTabRG = mRootView.findViewById(R.id.rg_pop_deposit_adjust)
        mAddRb = mRootView.findViewById(R.id.rb_pop_deposit_adjust_add)
        mSubRb = mRootView.findViewById(R.id.rb_pop_deposit_adjust_sub)
        // Switching direction changes the hint, titles and colours, then refreshes the limit and
        // clears the input so an amount typed for one direction is not carried into the other.
        mTabRG.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_pop_deposit_adjust_add) {
                mAmountCIV.setHint(mActivity.getString(R.string.btr_add_amount))
                mAfterTitleTv.setText(R.string.btr_margin_after_add)
                tv_add_or_sub_max_title.setText(R.string.btr_add_max)
                mAfterLeverageTv.setTextColor(KResManager.tcRiseColor)
                mAfterMarginTv.setTextColor(KResManager.tcRiseColor)
            } else if (checkedId == R.id.rb_pop_deposit_adjust_sub) {
                mAmountCIV.setHint(mActivity.getString(R.string.btr_sub_amount))
                mAfterTitleTv.setText(R.string.btr_margin_after_sub)
                tv_add_or_sub_max_title.setText(R.string.btr_sub_max)
                mAfterLeverageTv.setTextColor(KResManager.tcFallColor)
                mAfterMarginTv.setTextColor(KResManager.tcFallColor)
            }
            setmAvailTv()
            mAmountCIV.text = ""
        })
        mPairTv = mRootView.findViewById(R.id.tv_pair)
        tv_margin_mode = mRootView.findViewById(R.id.tv_margin_mode)
        tv_lever = mRootView.findViewById(R.id.tv_lever)
        tv_trade_side = mRootView.findViewById(R.id.tv_trade_side)
        mCurrentMarginTv = mRootView.findViewById(R.id.tv_pop_deposit_adjust_current_margin)
        mCurrentLeverage = mRootView.findViewById(R.id.tv_pop_deposit_adjust_current_leverage)
        mAfterMarginTv = mRootView.findViewById(R.id.tv_pop_deposit_adjust_after_margin)
        mAfterLeverageTv = mRootView.findViewById(R.id.tv_pop_deposit_adjust_after_leverage)
        mAmountCIV = mRootView.findViewById(R.id.civ_pop_deposit_adjust_amount)
        mAvailTv = mRootView.findViewById(R.id.tv_pop_deposit_adjust_avail)
        mBtn = mRootView.findViewById(R.id.btn_pop_deposit_adjust)
        mAfterTitleTv = mRootView.findViewById(R.id.tv_pop_deposit_adjust_after_title)
        tv_add_or_sub_max_title = mRootView.findViewById(R.id.tv_add_or_sub_max_title)
        // The max button copies the current direction's limit into the input.
        mAmountCIV.setBtnListener { view -> mAmountCIV.text = if (isAdd) availAddAmount else availSubAmount }
        mAmountCIV.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables the button; the limit check happens later in
                // changeSpace.
                mBtn.isEnabled = TextUtils.isEmpty(s).not()
                // Zero, including "0.00", and non-numbers show the default placeholder instead of
                // a preview.
                if (NumberUtils.isNumber(s.toString())
                    && 0f != s.toString().toFloat()
                ) {
                    val amount =
                        BigDecimal(s.toString())
                    // Example with mDigit 4 and margin 10: adding 1.23456 gives 11.23456, rounded
                    // up to 11.2346; adding 2 gives 12.0000, which stripTrailingZeros shows as 12;
                    // removing 2 gives 8.
                    val afterMargin: BigDecimal =
                        (if (isAdd) amount.add(BigDecimal(mData.margin)) else BigDecimal(
                            mData.margin
                        ).subtract(amount))
                            .setScale(mDigit, BigDecimal.ROUND_UP)
                            .stripTrailingZeros()
                    mAfterMarginTv.text = afterMargin.toPlainString()
                    mAfterLeverageTv.text = calForcePrice(afterMargin)
                } else {
                    mAfterMarginTv.setText(R.string.bcm_default_show_text)
                    mAfterLeverageTv.setText(R.string.bcm_default_show_text)
                }
            }
        })
        setmAvailTv()
        mBtn.setOnClickListener(View.OnClickListener { changeSpace() })
    }

    /**
     * Unregisters so events are not delivered while hidden, and clears the input for the next
     * show.
     */
    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
        mAmountCIV.text = ""
    }

    open fun setData(data: CustomRepoBean, balance: String?){
        // mDigit is set first because the three-argument setData scales both limits with it.
        this.mDigit = CoinContractDigitManager.getInstance().getVolDigit(data.origin_pair)
        val tag = data.tag as BaseCoinReposBean
        val pair = tag.pair
        val contractValue = tag.contractValue
        val markPrice = data.markPrice
        val price = tag.price


        // Minimum margin the position must keep; the three-argument setData subtracts it from the
        // current margin to get the removable amount.
        val availSub: BigDecimal? = BaseCoinContractUtils.calMinMargin(
            pair, contractValue, price, markPrice, data.isBuy
        )
        // The add limit comes from the isolated margin balance of the asset whose coin_symbol
        // matches the position symbol; if the asset data is not a CoinContractAssetBean or no coin
        // matches, null is passed.
        val assetBean = Router.getFundService().getAssetsManager(1).getmData() as? CoinContractAssetBean
        val marginBalance = assetBean?.coinAssets?.firstOrNull { TextUtils.equals(data.symbol, it.coin_symbol) }

        setData(data, marginBalance?.isolateMarginBalance, availSub!!)
    }

    override fun showAtBottom(parent: View?) {
        super.showAtBottom(parent)
        // Registers only when not already registered, so the first show after construction does
        // not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            // A colour change posted while the popup was dismissed was missed; apply it now.
            RGChangeEvent(null)
        }
        // Slide-to-dismiss is set up on each show, using the dismiss icon as well.
        BottomDialogSlideDismissHelper.enableSlideDismiss(getmPopupWindow(),mRootView,mRootView.findViewById(R.id.iv_dismiss))
    }

    fun showProgressDialog() {
        if (mProDialog == null) {
            mProDialog = ProgressDialog(mActivity)
        }
        mProDialog?.show()
    }

    fun setData(data: CustomRepoBean, balance: String?, availSub: BigDecimal) {
        mData = data
        // ROUND_DOWN keeps the limit from exceeding the balance: balance 5.123456 with mDigit 4
        // gives "5.1234".
        availAddAmount = BigDecimalUtils.getBigDecimalSafe(balance).setScale(mDigit, BigDecimal.ROUND_DOWN).toPlainString()
        // Removable margin is the current margin minus the minimum margin, floored at zero: margin
        // 10 and minimum 3 give "7.0000"; a minimum of 12 gives -2, which is clamped to "0.0000".
        val remain = BigDecimalUtils.getBigDecimalSafe(data.margin).subtract(availSub)

        availSubAmount =
            (if (remain.compareTo(BigDecimal.ZERO) == -1) BigDecimal.ZERO else remain).setScale(
                mDigit,
                BigDecimal.ROUND_DOWN
            ).toPlainString()
        mPairTv.text = AliasManager.getAliasPair(data.pair, "")
        mCurrentLeverage.text = data.price_force
        mCurrentMarginTv.text = data.margin
        // Same choice as setmAvailTv, since the tab may already be on remove.
        mAvailTv.text = if (isAdd) availAddAmount else availSubAmount
        val symbol = data.symbol
        mAmountCIV.setUnitInvalidate(symbol)
        mAmountCIV.setDigit(mDigit)

        tv_margin_mode.text = data.getOrderType(mActivity)
        // Real leverage with an X suffix, so 20 shows as "20X".
        tv_lever.text = "${data.leverage_real}X"
        val order_side = data.order_side
        tv_trade_side.text = CoinCurrentPendAdapter.getSideText(order_side)
        // A buy side gets the rise colour and rise alpha background; any other side gets the fall
        // colour and background.
        if (BaseCoinContractUtils.isBuy(order_side)) {
            tv_trade_side.setTextColor(KResManager.tcRiseColor)
            KResManager.setBackgroundAlphaRiseColor(tv_trade_side)
        } else {
            tv_trade_side.setTextColor(KResManager.tcFallColor)
            KResManager.setBackgroundAlphaFallColor(tv_trade_side)
        }
    }
}
