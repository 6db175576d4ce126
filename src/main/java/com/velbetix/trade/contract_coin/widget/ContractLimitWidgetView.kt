/*
 * A limit-order entry form for contract trading: a price input, an amount input linked both ways
 * to a percent seek bar, a BBO toggle that swaps the price input for a ticker-driven label, and an
 * optional stop-profit/stop-loss section of market or limit type. Text watchers and the seek
 * listener update each other, and each detaches the other's listener before writing so the two do
 * not loop. A unit-change event, the unit label click and registChannel recompute coinValue, the
 * unit label and the amount's decimal places. The estimated pay line is redrawn after any price or
 * amount edit. EventBus registration follows window attach and detach.
 */
package com.velbetix.trade.contract_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.CommConfirmTipDialog
import com.velbetix.lib.dialog.CommUserConfirmTipDialog
import com.velbetix.lib.eventbus.UContractUnitChangeMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.ITypeModel
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.lib.view.seekbar.IndicatorSeekBar
import com.velbetix.lib.view.seekbar.OnSeekChangeListener
import com.velbetix.lib.view.seekbar.SeekParams
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.adapter.PendSelectPopAdapter
import com.velbetix.trade.contract.widget.popwindow.PendSelectPopup
import com.velbetix.trade.databinding.BtrCFragmentDelegateLimitBinding
import com.velbetix.trade.widget.dialog.LimitPriceNotifyDialog

import java.math.BigDecimal

import org.apache.commons.lang.math.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class ContractLimitWidgetView : ContractBaseStrategy {
    lateinit var binding: BtrCFragmentDelegateLimitBinding
    var mSymbol: String? = null
    var mCurrency: String? = null
    var firstTicker = true
    /**
     * Set once the high-percent BBO risk dialog has shown; orderOnSuc resets it, so the dialog
     * appears at most once per order.
     */
    var showed = false
    /**
     * Upper bound for the percent mapping; while it is 0.0, typed amounts never move the seek bar.
     */
    private var mMaxAmount = 0.0
    private var mPendSelectPopup: PendSelectPopup? = null
    /**
     * Returned unchanged by getTriggerPrice.
     */
    private val triggerPrice = "0"
    lateinit var numCommTextWatcher: CommTextWatcher
    lateinit var mOnSeekChangeListener: OnSeekChangeListener
    /**
     * 0 in USDT unit, otherwise the face value looked up from a key built from mSymbol and
     * mCurrency; a value above 1 makes seek-derived amounts round down to a multiple of it.
     */
    var coinValue = 0
    /**
     * Format for the pay estimate; for example, a total of "12.5" with currency "USDT" gives "≈
     * 12.5 USDT".
     */
    val pay_Flag = "≈ %1\$s %2\$s"
    /**
     * JvmName renames the property's generated setter so it does not clash on the JVM with the
     * explicit setMStopLimitCheckListener below.
     */
    @set:JvmName("mStopLimitCheckListenerValue")
    var mStopLimitCheckListener: BaseCallback<Boolean>? = null
    fun setMStopLimitCheckListener(listener: BaseCallback<Boolean>?) {
        mStopLimitCheckListener = listener
    }
    /**
     * Filled by initStopTypeList before setCurrentStopType reads index 1, so an override must keep
     * at least two entries.
     */
    lateinit var stopLimtTypeList: MutableList<ITypeModel>

    //当前选择的止盈止损类型
    lateinit var currentStopLimitBean: ITypeModel

    /**
     * Created on first use and reused for every stop-limit info tap.
     */
    val mCommConfirmTipDialog by lazy {
        CommConfirmTipDialog(context).apply {
            setBtnTxt(context.getString(R.string.bcm_got_it))
        }
    }

    val mPercentConfirmationDialog by lazy {
        CommUserConfirmTipDialog(context).apply {
            setBtnTxt(mContext.getString(R.string.bcm_got_it))
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Price digits go to the price field and all four stop fields; the amount's digits depend on
     * the unit, so updateEditNumDigit decides them.
     */
    override fun setDigit(priceDigit: Int, volDigit: Int, valueDigit: Int) {
        super.setDigit(priceDigit, volDigit, valueDigit)
        binding.editPrice.setmDigit(priceDigit)
        binding.editStopProfit.setmDigit(priceDigit)
        binding.editStopLoss.setmDigit(priceDigit)
        binding.editStopProfitPend.setmDigit(priceDigit)
        binding.editStopLossPend.setmDigit(priceDigit)
        updateEditNumDigit()
    }

    /**
     * A close position cannot carry stop-profit/stop-loss, so the checkbox is unchecked before it
     * is hidden, which also clears any stop inputs through its listener.
     */
    override fun setIsClosePosition(isClosePosition: Boolean) {
        super.setIsClosePosition(isClosePosition)
        if (getMIsClosePosition()) {
            binding.cbIgnor.isChecked = false
            binding.cbIgnor.visibility = GONE
        } else {
            binding.cbIgnor.visibility = VISIBLE
        }
        clearInputPercent()
    }

    /**
     * The seek listener is removed while the progress and texts are reset so onSeeking cannot
     * refill the amount, then put back.
     */
    private fun clearInputPercent() {
        binding.apply {
            editNum.visibility = VISIBLE
            tvPercent.visibility = GONE
            seekbarLimit.apply {
                setOnSeekChangeListener(null)
                setProgress(0f)
                tvPercent.text = ""
                editNum.setText("")
                setOnSeekChangeListener(mOnSeekChangeListener)
            }
        }
        setPercent(false)
        mNumChange?.callback(null)
    }

    /**
     * Registration must pair with the unregister in onDetachedFromWindow so a detached view
     * receives no unit events.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUContractUnitChanged(msg: UContractUnitChangeMsg?) {
        handleOnUContractUnitChanged()
    }

    /**
     * Needs registChannel to have run first, since mSymbol and mCurrency are read with !!; the
     * amount and percent are cleared because their meaning changes with the unit.
     */
    private fun handleOnUContractUnitChanged() {
        val u = UContractUnit
        coinValue =
            if (u.isUSDTUnit()) 0 else u.getContractFaceValue("4$mSymbol" + "_" + mCurrency)
        binding.tvLabUnit.text = u.getUnit(mSymbol!!, mCurrency!!)
        clearInputPercent()
        updateEditNumDigit()
        updateMoneyView()
    }

    override fun getTatalMoney(): String {
        return TradeUtils.calTotal(getPrice(), getCount(), 0, false)
    }

    fun getTatalCoin(): String {
        return TradeUtils.calCoin(getPrice(), getCount(), getVolDigit())
    }

    /**
     * 初始化支持的止盈止损类型
     */
    open fun initStopTypeList() {
        stopLimtTypeList = ArrayList()
        stopLimtTypeList.add(StopLimitBean(2, resources.getString(R.string.btr_limit_price)))
        stopLimtTypeList.add(StopLimitBean(1, resources.getString(R.string.btr_market_price)))
    }

    override fun getTriggerPrice(): String {
        return triggerPrice
    }

    override fun registChannel(symbol: String, currency: String) {
        mSymbol = symbol
        mCurrency = currency
        binding.editPrice.setText("")
        binding.editStopProfit.setText("")
        binding.editStopLoss.setText("")
        binding.editStopProfitPend.setText("")
        binding.editStopLossPend.setText("")
        firstTicker = true
        val u = UContractUnit
        coinValue =
            if (u.isUSDTUnit()) 0 else u.getContractFaceValue("4$mSymbol" + "_" + mCurrency)
        binding.tvLabUnit.text = u.getUnit(mSymbol!!, mCurrency!!)
    }

    override fun orderOnSuc() {
        showed = false
        binding.apply {
            editNum.setText("")
            editNum.clearFocus()
            editStopLoss.setText("")
            editStopProfit.setText("")
            editStopLossPend.setText("")
            editStopProfitPend.setText("")
        }
    }

    override fun clearForm() {
        orderOnSuc()
    }

    fun setsKeyboardShowListener(keyl: KeyboardShowListener) {
        binding.editNum.setmKeyboardChangeListener(keyl)
        binding.editPrice.setmKeyboardChangeListener(keyl)
        binding.editStopLoss.setmKeyboardChangeListener(keyl)
        binding.editStopProfit.setmKeyboardChangeListener(keyl)
        binding.editStopLossPend.setmKeyboardChangeListener(keyl)
        binding.editStopProfitPend.setmKeyboardChangeListener(keyl)
    }

    override fun clickDepth(price: String) {
        setText(binding.editPrice, price)
    }

    /**
     * An empty amount is reported as "0" so total calculations always get a number.
     */
    override fun getCount(): String {
        return "${binding.editNum.text}".takeIf { it.isNotEmpty() } ?: "0"
    }

    /**
     * With BBO on, the ticker price is used and the typed price is ignored; otherwise the raw text
     * is returned, possibly empty.
     */
    override fun getPrice(): String {
        return if (getMIsCompetitors()) {
            getTickerPrice()
        } else {
            "${binding.editPrice.text}"
        }
    }

    /**
     * Inflates the layout, then wires every listener; the stop type list must be built before the
     * default market type is selected.
     */
    override fun initView() {
        orientation = VERTICAL
        binding =
            BtrCFragmentDelegateLimitBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.btr_c_fragment_delegate_limit, this, true)
            )

        numCommTextWatcher = CommTextWatcher().apply {
            // Typing an amount moves the seek bar to amount / mMaxAmount, capped at 100%: with a
            // max of 200, typing 50 gives 25 and typing 300 gives 100. A non-numeric amount resets
            // it to 0. Close positions skip this, since their seek bar sets a percent instead.
            afterTextChanged = {
                updateMoneyView()
                if (!getMIsClosePosition()) {
                    // Removed so that setProgress does not call onSeeking, which would rewrite the
                    // amount field that is being edited.
                    binding.seekbarLimit.setOnSeekChangeListener(null)
                    if (!NumberUtils.isNumber(it?.toString())) {
                        binding.seekbarLimit.setProgress(0f)
                    } else {
                        if (mMaxAmount != 0.0) {
                            (it.toString().toDouble() / mMaxAmount).let { p ->
                                ((if (p >= 1.0) 1.0 else p) * 100).toFloat().let { f ->
                                    binding.seekbarLimit.setProgress(f)
                                    showPercentRisk(f.toInt())
                                }
                            }
                        }
                    }
                    binding.seekbarLimit.setOnSeekChangeListener(mOnSeekChangeListener)
                }
                mNumChange?.callback(null)
            }
        }
        binding.editNum.addTextChangedListener(numCommTextWatcher)

        binding.editPrice.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = {
                updateMoneyView()
                mPriceChange?.callback(null)
            }
        })
        binding.editNum.setCustomKeyboard(true)
        binding.editPrice.setCustomKeyboard(true)
        binding.editStopLoss.setCustomKeyboard(true)
        binding.editStopProfit.setCustomKeyboard(true)
        binding.editStopLossPend.setCustomKeyboard(true)
        binding.editStopProfitPend.setCustomKeyboard(true)
        binding.cbBbo.isChecked = false

        // Tapping the percent label switches back to typing an amount, clearing both the percent
        // and the amount.
        binding.tvPercent.setOnClickListener {
            binding.apply {
                editNum.visibility = VISIBLE
                tvPercent.visibility = GONE
                editNum.requestFocus()
                cTradeTvPay.visibility = GONE
            }
            binding.seekbarLimit.apply {
                setOnSeekChangeListener(null)
                setProgress(0f)
                binding.tvPercent.text = ""
                binding.editNum.setText("")
                setOnSeekChangeListener(mOnSeekChangeListener)
            }
            setPercent(false)
            mNumChange?.callback(null)
        }

        binding.editPrice.setLinkView(binding.tradeInputRootView)
        binding.editStopLoss.setLinkView(binding.llStopLoss)
        binding.editStopProfit.setLinkView(binding.llStopProfit)
        binding.editStopLossPend.setLinkView(binding.llStopLossPend)
        binding.editStopProfitPend.setLinkView(binding.llStopProfitPend)
        binding.editNum.setLinkView(binding.llNum)

        binding.seekbarLimit.setIndicatorTextFormat("\${PROGRESS}%")

        // While closing, dragging selects a percent of the position; otherwise it may raise the
        // risk dialog and then writes the matching amount into the field.
        mOnSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (getMIsClosePosition()) {
                    setPercent(true)
                } else {
                    showPercentRisk(seekParams.progress)
                }
                updateInputPercent()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}

        }

        binding.seekbarLimit.setOnSeekChangeListener(mOnSeekChangeListener)
        binding.cbBbo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && SharedStatusUtils.isShowConfirmDialog2(
                    context,
                    "key_show_contract_bbo"
                )
            ) {
                SharedStatusUtils.setShowConfirmDialog(context, "key_show_contract_bbo", false)
                CommConfirmTipDialog(context).apply {
                    setBtnTxt(context.getString(R.string.bcm_got_it))
                    val title = context.getString(R.string.title_about_bbo)
                    val msg = context.getString(R.string.title_about_bbo_info)
                    show(title, msg)
                }
            }
            setCompetitors(isChecked)
        }

        binding.cbIgnor.apply {
            // A check is reverted with a toast for close positions or when BBO is on, and the
            // method returns before the stop section is shown.
            this.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    if (getMIsClosePosition()) {
                        this.isChecked = false
                        ToastUtils.showShort(context.getString(R.string.toast_close_not_sport_stop_limit))
                        return@setOnCheckedChangeListener
                    } else if (binding.cbBbo.isChecked){
                        this.isChecked = false
                        ToastUtils.showShort(context.getString(R.string.lab_bbo_not_sport_stop_limit))
                        return@setOnCheckedChangeListener
                    }
                }
                updateStopLimitView(checked)
            }
        }

        initStopTypeList()
        //默认选中市价
        setCurrentStopType(stopLimtTypeList[1])

        binding.tvStopLimitType.setOnClickListener {
            if (AccountManager.getInstance().isLogin){
                showPendSelectPop(it)
            } else {
                Router.getAccountService().startLogin(context)
            }
        }

        binding.imgLimitInfor.setOnClickListener {
            clickLimitInfor()
        }

        // The unit chooser gets the current ticker price, and its callback refreshes everything
        // that depends on the unit.
        binding.tvLabUnit.setOnClickListener {
            UContractUnit.checkUnit(
                context,
                mSymbol!!,
                mCurrency!!,
                getTickerPrice()
            ) { handleOnUContractUnitChanged() }
        }
        binding.editPrice.hint = context.getString(R.string.btr_price)
    }

    /**
     * In BBO mode the price input is hidden in favour of the market label and stop-limit is
     * unchecked, because that check is rejected while BBO is on. The risk check then reruns with
     * the current progress, since turning BBO on at a high percent qualifies.
     */
    fun setCompetitors(isCompetitors: Boolean) {
        setMIsCompetitors(isCompetitors)
        if (!getMIsCompetitors()) {
            binding.tradeInputRootView.setBackgroundResource(R.drawable.shape_bg_theme_divide_border_radius_6)
            updateMoneyView()
            binding.editPrice.visibility = VISIBLE
            binding.cTvPriceMarket.visibility = GONE
        } else {
            binding.tradeInputRootView.setBackgroundResource(R.drawable.shape_bg_gray_divide_border_radius_6)
            binding.cTvPriceMarket.visibility = VISIBLE
            binding.editPrice.visibility = GONE
            updateMoneyView()
            binding.cbIgnor.isChecked = false
        }
        showPercentRisk(binding.seekbarLimit.progress)
        mPriceChange?.callback(null)
    }

    override fun setMaxAmount(maxAmount: Double) {
        mMaxAmount = maxAmount
    }

    override fun updateAsset() {
    }

    override fun updateTradeType() {
        updateAsset()
    }

    /**
     * Only the first ticker after registChannel fills the price, so later ticks never overwrite a
     * price the user typed.
     */
    override fun tickerPrice(price: String) {
        super.tickerPrice(price)
        if (firstTicker) {
            firstTicker = false
            setText(binding.editPrice, price)
        }
    }

    /**
     * USDT unit passes 0 digits to the amount field; other units use the value digit.
     */
    open fun updateEditNumDigit() {
        if (UContractUnit.isUSDTUnit()) {
            binding.editNum.setmDigit(0)
        } else {
            binding.editNum.setmDigit(getValueDigit())
        }
    }

    open fun updateMoneyView() {
        // In USDT unit the estimate is a coin amount with the alias symbol; otherwise it is a
        // money total with mCurrency.
        if (UContractUnit.isUSDTUnit()) {
            val aliasSymbol = AliasManager.getAliasSymbol(mSymbol)
            binding.cTradeTvPay.text = String.format(pay_Flag, getTatalCoin(), aliasSymbol)
        } else {
            binding.cTradeTvPay.text = String.format(pay_Flag, getTatalMoney(), mCurrency)
        }
    }

    //------------------------------------ 止盈止损相关 start --------------------------------------------------------------
    private val mStopLimitelectPopAdapter by lazy {
        PendSelectPopAdapter<ITypeModel>(
            context,
            stopLimtTypeList
        ) {
            mPendSelectPopup!!.dismiss()
            setCurrentStopType(it)
        }
    }


    /**
     * Choosing the limit type shows the pending-price inputs and may show a one-time notice;
     * choosing market type hides and clears them. The listener then gets the checkbox state.
     */
    private fun setCurrentStopType(bean: ITypeModel) {
        currentStopLimitBean = bean
        binding.tvStopLimitType.text = bean.name
        //限价类型
        if (isLimitStop()) {
            binding.llStopLimitPend?.visibility = VISIBLE
            binding.imgLimitInfor?.visibility = VISIBLE
            if (SharedUserUtils.isStopProfitLossLimitPriceNotify(context)) {
                LimitPriceNotifyDialog(context).show()
            }
        } else { // 市价类型
            binding.llStopLimitPend?.visibility = GONE
            binding.imgLimitInfor?.visibility = GONE
            binding.editStopLossPend?.setText("")
            binding.editStopProfitPend?.setText("")
        }
        mStopLimitCheckListener?.callback(binding.cbIgnor.isChecked)
    }

    open fun isLimitStop(): Boolean {
        // Type 2 is the entry labelled with the limit-price string in initStopTypeList.
        return currentStopLimitBean.type == 2
    }

    fun showPendSelectPop(v: View) {
        // The popup is built once, so its x offset comes from the anchor's width at the first
        // show.
        if (mPendSelectPopup == null) {
            mPendSelectPopup = PendSelectPopup(context, mStopLimitelectPopAdapter)
            mPendSelectPopup!!.setOffsetX(v.width)
        }
        mStopLimitelectPopAdapter.notifyDataSetChanged()
        mPendSelectPopup!!.showPopupWindow(v)
    }

    /**
     * Unchecking clears all four stop inputs, so a hidden section never submits leftover prices.
     */
    private fun updateStopLimitView(checked: Boolean) {
        mStopLimitCheckListener?.callback(checked)
        val visibility: Int = if (checked) {
            binding.tvStopLimitType.visibility = VISIBLE
            binding.imgLimitInfor.visibility = if (isLimitStop()) VISIBLE else GONE
            VISIBLE
        } else {
            binding.editStopLoss.setText("")
            binding.editStopProfit.setText("")
            binding.editStopLossPend.setText("")
            binding.editStopProfitPend.setText("")
            binding.tvStopLimitType.visibility = GONE
            binding.imgLimitInfor.visibility = GONE
            GONE
        }
        binding.llStopLimit.visibility = visibility
    }

    open fun getStopProfit(): String? {
        return binding.editStopProfit?.text?.toString()
    }

    open fun getStopLoss(): String? {
        return binding.editStopLoss?.text?.toString()
    }

    open fun getStopProfitPend(): String? {
        return binding.editStopProfitPend?.text?.toString()
    }

    open fun getStopLossPend(): String? {
        return binding.editStopLossPend?.text?.toString()
    }

    /**
     * 止盈止损委托单
     */
    private fun clickLimitInfor() {
        mCommConfirmTipDialog.show(
            context.getString(R.string.dialog_title_limit_stop_profit),
            context.getString(R.string.btr_tip_limit_stop_profit)
        )
    }

    fun hasStopLimit(): Boolean {
        return binding.cbIgnor.isChecked
    }

    fun setNoBBo() {
        binding.cbBbo.isClickable = false
    }

    fun setMarketPrice() {
        setCompetitors(true)
        binding.cbBbo.visibility = GONE
    }

    /**
     * Maps progress to an amount: 50% of a max of 250 gives 125, and with coinValue 10 this rounds
     * down to 120. The watcher is detached while writing so the seek bar is not recomputed from
     * its own output. When closing, the amount field is swapped for a percent label instead.
     */
    private fun updateInputPercent() {
        if(!getMIsClosePosition()){
            binding.editNum.removeTextChangedListener(numCommTextWatcher)
            var amount = BigDecimal(binding.seekbarLimit.progress / 100.0 * mMaxAmount)
            if (coinValue > 1) {
                val wholeAmount = amount.toLong()
                val remainder = wholeAmount % coinValue
                amount = BigDecimal((wholeAmount - remainder).toString())
            }
            binding.editNum.setText(amount.toPlainString())
            binding.editNum.addTextChangedListener(numCommTextWatcher)
            mNumChange?.callback(null)
        } else {
            if(binding.editNum.visibility == VISIBLE){
                binding.editNum.visibility = GONE
                binding.tvPercent.visibility = VISIBLE
                binding.cTradeTvPay.visibility = GONE
            }
            mNumChange?.callback(null)
            binding.tvPercent.text = "${binding.seekbarLimit.progress}%"
        }

    }

    override fun getPercent(): Double {
        // Progress 40 gives 0.4.
        return binding.seekbarLimit.progress / 100.0
    }

    /**
     * The warning needs login, an opening order, BBO on, progress of at least 85 and no earlier
     * showing for this order.
     */
    private fun showPercentRisk(progress: Int) {
        if(!AccountManager.getInstance().isLogin){
            return
        }
        if (!getMIsClosePosition() && getMIsCompetitors() && progress >= 85 && !showed){
            showed = true
            mPercentConfirmationDialog.show("contract_order_bbo_percent_confirm",resources.getString(R.string.bcm_risk_notice),resources.getString(R.string.btr_open_position_maybe_failure_notice))
        }
    }
}
