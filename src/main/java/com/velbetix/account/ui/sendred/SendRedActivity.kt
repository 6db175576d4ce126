/*
 * Runs a screen where the user picks a coin, enters a total amount, a packet count and an optional
 * note, then sends a red packet. Limits come from RedLimitManager's cached PacketLimitBean, which
 * is refetched through getPacketLimit only when needUpdate() reports it. The assets observer feeds
 * coin lists into assetsCallback, which picks a coin through selectedCoin. selectedCoin derives
 * the unit prices and the cached mMinCoin/mMaxCoin bounds that the text watchers check against,
 * setting the invalidAmount/invalidNum flags. The send button runs buildPramas, which rechecks
 * everything, fills the shared params map and opens CommonVerifyDialog; only the dialog's success
 * listener calls request(), which opens RedSharePop on success.
 */
package com.velbetix.account.ui.sendred

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivitySendRedBinding
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.account.ui.sendred.bean.GenerateRedBean
import com.velbetix.account.ui.sendred.bean.PacketLimitBean
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.UrlConstant
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.BaseManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.net.getPacketLimit
import com.velbetix.lib.network.net.getSendRed
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.UsesPermissionUtils
import com.velbetix.lib.utils.formPhone
import com.velbetix.lib.viewbinding.viewBindingActivity
import com.velbetix.lib.widget.DigitEditText
import com.trello.rxlifecycle3.LifecycleTransformer
import java.math.BigDecimal
import org.apache.commons.lang.math.NumberUtils

/**
 * Acts as its own click listener; onClick routes the back, coin, send and history views by id.
 */
class SendRedActivity : RxBaseActivity(), View.OnClickListener {
    private val binding by viewBindingActivity(ActivitySendRedBinding::bind)
    /**
     * True while the amount text is outside the cached min/max for the current coin; buildPramas
     * returns without a toast when set, because checkCoinErr already shows the error text.
     */
    private var invalidAmount = false
    /**
     * Same role as invalidAmount for the packet count, set by checkNumErr.
     */
    private var invalidNum = false

    /**
     * Currently selected coin, null until assetsCallback or the selection dialog picks one; both
     * check methods treat null as no error.
     */
    var mCoinBean: MainCoinListBean.Coin? = null

    /**
     * One-slot holder kept equal to mCoinBean by selectedCoin; the array itself is handed to
     * RedPacketSelectCoinDialog, so later writes into slot 0 are seen through the same reference.
     */
    private val selectedCoinBean = arrayOfNulls<MainCoinListBean.Coin>(1)

    //红包规则
    private lateinit var mRedLimitManager: RedLimitManager

    /**
     * Shared by the limit request in initViews and the send request; buildPramas clears it first,
     * so a failed validation leaves it empty, and LinkedHashMap keeps the insertion order of keys.
     */
    val params: MutableMap<String, Any> = LinkedHashMap()

    /**
     * An empty value is replaced by the account's email when one is bound, otherwise by the
     * formatted phone; account!! throws if there is no account.
     */
    var mUserName: String = ""
        set(value) {
            var name = value
            if (TextUtils.isEmpty(value)) {
                name = account!!.run {
                    if (isBindEmail) {
                        account!!.email
                    } else {
                        formPhone(account!!.phone)
                    }
                }
            }
            field = name
        }

    /**
     * Created on first access in initViews, where assetsCallback is registered on it;
     * removeCallback unregisters the same callback.
     */
    val mAssetsManager: BaseManager<Any> by lazy {
        Router.getFundService().getAssetsManager(2)
    }
    /**
     * Length passed to ChineseLengthFilter for the note field.
     */
    val mNoteLen = 36

    /**
     * True means equal shares (sent as equalshare 1); false shows the lucky icon and sends 0. The
     * setter keeps the icon in step with the radio group.
     */
    var mIsNor = true
        set(value) {
            if (value) {
                binding.imgIconLucky.visibility = View.GONE
            } else {
                binding.imgIconLucky.visibility = View.VISIBLE
            }
            field = value
        }

    /**
     * 单位币价格
     */
    private var unitPrice: BigDecimal = BigDecimal.ZERO

    /**
     * USD value of one coin unit, usdValue / totalBalance; zero whenever selectedCoin returns
     * early or the division fails.
     */
    private var unitUSDPrice: BigDecimal = BigDecimal.ZERO

    /**
     * Send request model whose result is parsed as GenerateRedBean; used only by request().
     */
    private val rSsetsAll: BaseRequestModel<*, *> by lazy {
        getSendRed().build(
            mContext,
            GenerateRedBean::class.java
        )
    }

    /**
     * Limit request model, fired once in initViews and only when the cached limits need updating.
     */
    private val mPacketLimit: BaseRequestModel<*, *> by lazy {
        getPacketLimit().build(mContext, PacketLimitBean::class.java)
    }

    /**
     * Created lazily on the first successful send.
     */
    val sharePop: RedSharePop by lazy {
        RedSharePop(this)
    }

    /**
     * Mirrors the amount field text; every assignment refreshes the total shown in tvSumCoin.
     */
    var coinAmount: String = ""
        set(value) {
            field = value
            updateAmount()
        }

    /**
     * First refreshes the balance of the already selected coin, then scans the list in order and
     * selects the first coin that canSendRed accepts. The scan stops entirely, not just skips, at
     * the first coin with an empty cnyValue or one below red_packet_currency_floor. Example with
     * floor 100: [A cny 50, B cny 500] stops at A, B is never checked, and data[0] is chosen only
     * if no coin was selected before. The scan runs on every delivery, and selectedCoin clears the
     * amount field each time it is called.
     */
    private val assetsCallback = BaseCallback { data: List<MainCoinListBean.Coin> ->
        if (CollectionUtils.isEmpty(data)) return@BaseCallback
        mCoinBean?.let { bean ->
            for (coin in data) {
                if (coin.symbol == bean.symbol) {
                    // balance!! throws if the matching coin has no balance.
                    val bal = coin.balance!!
                    updateBalance(bal)
                    break
                }
            }
        }
        for (coin in data) {
            val price = coin.cnyValue
            if (TextUtils.isEmpty(price)) {
                break
            }
            val balanceVv = price!!.toFloat()
            //最小入场
            if (balanceVv < mRedLimitManager.getmData().red_packet_currency_floor) {
                break
            }
            //可以发
            if (canSendRed(coin)) {
                selectedCoin(coin)
                return@BaseCallback
            }
        }
        // data is known to be non-empty here because of the early return above.
        if (mCoinBean == null)
            selectedCoin(data[0])
    }

    /**
     * Cached from minCoin/maxCoin in selectedCoin and left at zero when the coin has no price;
     * checkCoinErr reads these cached values, so a limit refresh takes effect only on the next
     * coin selection.
     */
    var mMinCoin = BigDecimal.ZERO                         //最小现金红包币数

    var mMaxCoin = BigDecimal.ZERO                         // 最大现金红包币数

    var mMinCoinSingle = BigDecimal.ZERO     //最小现金红包额币数

    /**
     * Converts the CNY ceiling into coins to 8 decimals, rounding down so the coin cap never
     * exceeds the ceiling; ceiling 1000 at unitPrice 3 gives 333.33333333. Division by a zero
     * unitPrice throws ArithmeticException, which selectedCoin avoids by returning first.
     */
    private val maxCoin: BigDecimal
        get() = BigDecimal(mRedLimitManager.getmData().red_packet_currency_ceil).divide(
            unitPrice,
            8,
            BigDecimal.ROUND_DOWN
        )

    /**
     * Rounds up so the coin floor is never worth less than the CNY floor; floor 10 at unitPrice 3
     * gives 3.33333334.
     */
    private val minCoin: BigDecimal
        get() = BigDecimal(mRedLimitManager.getmData().red_packet_currency_floor).divide(
            unitPrice,
            8,
            BigDecimal.ROUND_UP
        )

    /**
     * Per-packet CNY minimum converted into coins, rounded up; read only for the message built in
     * checkSingle.
     */
    private val minCoinSingle: BigDecimal
        get() = BigDecimal(mRedLimitManager.getmData().red_packet_per_min_cny).divide(
            unitPrice,
            8,
            BigDecimal.ROUND_UP
        )

    /**
     * Runs checks in a fixed order (coin, amount non-zero, amount within balance, count non-zero,
     * field flags, per-packet minimum), and each failure toasts and returns. Only after all of
     * them pass does it fill params and open the verification dialog; nothing is sent until the
     * dialog reports success.
     */
    private fun buildPramas() {
        params.clear()
        if (TextUtils.isEmpty(mCoinBean?.symbol)) {
            showToast(getString(R.string.bac_please_choose_coin))
            return
        }
        val coinAmount = binding.etCoinNum.text.toString()
        if (TextUtils.isEmpty(coinAmount) || coinAmount.toFloat() == 0F) {
            showToast(getString(R.string.bac_please_input_money2))
            return
        }
        // Compared as Float; a missing balance counts as 0, so any positive amount fails.
        val coinVvl = mCoinBean?.balance?.toFloat() ?: 0F
        if (coinAmount.toFloat() > coinVvl) {
            showToast(getString(R.string.bac_balance_insufficient))
            return
        }
        val redNum = binding.etRedNum.text.toString()
        if (TextUtils.isEmpty(redNum) || redNum.toFloat() == 0F) {
            showToast(getString(R.string.bac_please_put_red_packet_count))
            return
        }
        // These flags were set by the text watchers, which already show the error next to the
        // field.
        if (invalidAmount) return
        if (invalidNum) return
        // An empty result means the per-packet value passes.
        val signleTip = checkSingle(coinAmount, redNum)
        if (!TextUtils.isEmpty(signleTip)) {
            showToast(signleTip)
            return
        }
        params["coin_symbol"] = mCoinBean!!.symbol!!
        params["amount"] = coinAmount
        params["number"] = redNum
        // An empty note falls back to the field's hint text.
        var note = binding.etRedNote.text.toString()
        if (TextUtils.isEmpty(note)) {
            note = binding.etRedNote.hint.toString()
        }
        params["desc"] = note
        params["nickname"] = mUserName
        params["equalshare"] = if (mIsNor) 1 else 0
        params["noob"] = if (binding.cbIsNew.isChecked) 1 else 0
        // The success listener is attached after show; it dismisses the dialog, adds the entered
        // code as totp_code and only then calls request().
        val dialog = CommonVerifyDialog(this)

        val accountProxy = AccountProxy()
        val loginParams = LoginParams().apply {
            email = accountProxy.emailDisplay
        }
        dialog.show(
            -1,
            false,
            accountProxy.isBindTotp(),
            false,
            loginParams
        )
        dialog.setVerifySuccessListener { code ->
            dialog.dismiss()
            params["totp_code"] = code
            request()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_send_red
    }

    /**
     * mRedLimitManager is lateinit and assigned here, so every limit getter and check throws if it
     * runs before this. The nick name goes through the mUserName setter, which swaps an empty one
     * for email or phone.
     */
    override fun initData() {
        mUserName = account!!.nick_name
        mRedLimitManager = RedLimitManager(mContext)
    }

    override fun initToolBar() {
        this.setLightStutasBarStyle(R.color.bg_gray)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_btn_left) {
                mIsNor = true
            } else if (checkedId == R.id.radio_btn_right) {
                mIsNor = false
            }
        }

        // 8 matches the scale used by the BigDecimal price and limit math.
        binding.etCoinNum.setmDigit(8)
        binding.etCoinNum.setTextWatcher(object : DigitEditText.DigitTextWatcher {
            override fun digitBeforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun digitOnTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun digitAfterTextChanged(editable: Editable) {
                // A lone "." is rewritten as "0.", and return skips the pricing and checks for
                // that pass.
                if ("." == editable.toString()) {//输入小数点
                    binding.etCoinNum.setText("0.")
                    return
                }
                // Assigning coinAmount also updates the total via updateAmount.
                coinAmount = editable.toString()
                val value = calValuePrice(editable.toString())

                if (TextUtils.isEmpty(value)) {
                    binding.tvPriceValue.text = ""
                } else {
                    binding.tvPriceValue.text = String.format("≈%s%s", CurrencyUtils.getSymbol(), value)
                }

                //红包规则
                checkCoinErr(editable.toString())
                // The button depends only on both fields being non-empty; range and balance checks
                // wait for buildPramas.
                updateBtStatus()
            }
        })

        binding.etRedNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                checkNumErr(editable.toString())

                updateBtStatus()
            }
        })

        binding.etRedNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Size 14 while the note is empty and showing its hint, 17 once text is entered.
                if (TextUtils.isEmpty(s)) {
                    binding.etRedNote.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                } else {
                    binding.etRedNote.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F)
                }
            }
        })
        binding.tvBack.setOnClickListener(this)
        binding.tvCoinName.setOnClickListener(this)
        binding.ivIcCoin.setOnClickListener(this)
        binding.btSend.setOnClickListener(this)
        binding.imgHistory.setOnClickListener(this)

        // Shows the cached limits right away; a successful refresh below replaces the hint.
        val data = mRedLimitManager.getmData()
        updateLimit(data)
        binding.etRedNote.filters = arrayOf<InputFilter>(ChineseLengthFilter(mNoteLen))

        // One transformer is shared by the observer and the limit request so both are tied to
        // destroy.
        val lifecycle: LifecycleTransformer<Any> = bindUntilDestroy()
        // The same cast instance is passed in removeCallback, so removal matches this
        // registration.
        mAssetsManager.addObserve(this, lifecycle, assetsCallback as BaseCallback<Any>)
        if (mRedLimitManager.needUpdate()) {
            // params is still empty here because buildPramas has not run yet.
            mPacketLimit.request(params, object : NetCallbackSimple<Any> {
                override fun bindLifecycle(): LifecycleTransformer<Any> {
                    return lifecycle
                }

                override fun onFail(error: ResponseError?): Boolean {
                    mProgressDialog.dismiss()
                    return false
                }

                override fun onSuc(result: BaseModelBeanV1.ResultBeanX<Any>) {
                    mProgressDialog.dismiss()
                    // Stores the fresh limits and refreshes the hint; mMinCoin and mMaxCoin keep
                    // their old values until the next selectedCoin.
                    mRedLimitManager.setmData(result.result as PacketLimitBean)
                    updateLimit(mRedLimitManager.getmData())
                }
            })
        }


        // Focus starts on the coin name instead of one of the inputs.
        binding.tvCoinName.isFocusable = true
        binding.tvCoinName.isFocusableInTouchMode = true
        binding.tvCoinName.requestFocus()

        updateBtStatus()

        // Each input's parent container is marked selected while that input has focus.
        binding.etCoinNum.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> (view.parent as ViewGroup).isSelected = hasFocus }
        binding.etRedNum.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> (view.parent as ViewGroup).setSelected(hasFocus) }
        binding.etRedNote.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> (view.parent as ViewGroup).setSelected(hasFocus) }
    }

    /**
     * cnyValue / totalBalance to 8 decimals, rounded down; cny 300 over balance 100 gives
     * 3.00000000. Any failure (null, non-numeric, zero divisor) leaves zero.
     */
    private fun calUnitPrice(data: MainCoinListBean.Coin): BigDecimal {
        var value = BigDecimal.ZERO
        try {
            value = BigDecimal(data.cnyValue).divide(
                BigDecimal(data.totalBalance),
                8,
                BigDecimal.ROUND_DOWN
            )
        } catch (e: Throwable) {
        }
        return value
    }

    /**
     * Same division as calUnitPrice but using usdValue, with zero on any failure.
     */
    private fun calUnitUSDPrice(data: MainCoinListBean.Coin): BigDecimal {
        var value = BigDecimal.ZERO
        try {
            value = BigDecimal(data.usdValue).divide(
                BigDecimal(data.totalBalance),
                8,
                BigDecimal.ROUND_DOWN
            )
        } catch (e: Throwable) {
        }
        return value
    }

    /**
     * Non-numeric input gives an empty string, which the watcher shows as blank. Otherwise both
     * CNY and USD values are scaled to 8 decimals and passed to CurrencyUtils.getRateMoney with 4;
     * 2 coins at unitPrice 3 give cny "6.00000000".
     */
    private fun calValuePrice(coinNum: String): String {
        if (!NumberUtils.isNumber(coinNum)) {
            return ""
        }
        val coinNumDecimal: BigDecimal = BigDecimal(coinNum)
        val cny: String = unitPrice.multiply(coinNumDecimal).setScale(8, BigDecimal.ROUND_DOWN).toPlainString()
        val usd: String = unitUSDPrice.multiply(coinNumDecimal).setScale(8, BigDecimal.ROUND_DOWN).toPlainString()
        return CurrencyUtils.getRateMoney(cny, usd, 4)
    }

    /**
     * Uses the same floor as the cnyValue check in assetsCallback, but reads the value through
     * SendRedUtils.getBalanceValue.
     */
    private fun canSendRed(bean: MainCoinListBean.Coin): Boolean {
        val value = SendRedUtils.getBalanceValue(bean)
        return value >= mRedLimitManager.getmData().red_packet_currency_floor
    }

    /**
     * An empty errText means valid: label in the primary color and the error cleared; otherwise
     * the label takes the fall color.
     */
    private fun updateErr(lab: TextView, err: TextView, errText: String) {
        if (TextUtils.isEmpty(errText)) {
            lab.setTextColor(ContextCompat.getColor(mContext, R.color.tc_primary))
        } else {
            lab.setTextColor(KResManager.getTcFallColor())
        }
        err.text = errText
    }

    /**
     * With mMinCoin 3.33333334 and mMaxCoin 333.33333333: "400" shows the max error, "1" shows the
     * min error, "10" clears both and resets invalidAmount. A zero mMaxCoin shows no text for
     * amounts above it.
     */
    private fun checkCoinErr(num: String) {
        if (TextUtils.isEmpty(num) || mCoinBean == null) {
            invalidAmount = false
            updateErr(binding.tvLabRedcoin, binding.tvErrCoin, "")
            return
        }
        invalidAmount = true
        mRedLimitManager.getmData()

        if (num.toDouble() > mMaxCoin.toDouble()) {
            if (mMaxCoin.compareTo(BigDecimal.ZERO) <= 0) {
                updateErr(binding.tvLabRedcoin, binding.tvErrCoin, "")
            } else {
                updateErr(binding.tvLabRedcoin, binding.tvErrCoin, java.lang.String.format(getString(R.string.bac_max_red_packet_money), mMaxCoin.toPlainString()))
            }
            return
        } else if (num.toDouble() < mMinCoin.toDouble()) {
            updateErr(binding.tvLabRedcoin, binding.tvErrCoin, java.lang.String.format(getString(R.string.bac_min_red_packet_money), mMinCoin.toPlainString()))
            return
        } else {
            updateErr(binding.tvLabRedcoin, binding.tvErrCoin, "")
            invalidAmount = false
        }
    }

    /**
     * Compares the count directly with the number floor and ceiling, not converted by price, but
     * still does nothing while no coin is selected.
     */
    private fun checkNumErr(num: String) {
        if (TextUtils.isEmpty(num) || mCoinBean == null) {
            updateErr(binding.tvLabRednum, binding.tvErrNum, "")
            invalidNum = false
            return
        }
        invalidNum = true
        val data = mRedLimitManager.getmData()
        if (num.toDouble() > data.red_packet_number_ceil) {
            updateErr(
                binding.tvLabRednum,
                binding.tvErrNum,
                String.format(
                    getString(R.string.bac_max_send_red_packet_count),
                    data.red_packet_number_ceil.toString()
                )
            )
            return
        } else if (num.toDouble() < data.red_packet_number_floor) {
            updateErr(
                binding.tvLabRednum,
                binding.tvErrNum,
                String.format(
                    getString(R.string.bac_min_send_red_packet_count),
                    data.red_packet_number_floor.toString()
                )
            )
            return
        } else {
            updateErr(binding.tvLabRednum, binding.tvErrNum, "")
            invalidNum = false
        }
    }


    /**
     * Per-packet CNY value = amount × unitPrice / count, in Float. It must be strictly greater
     * than red_packet_per_min_cny: 10 coins at 3 over 5 packets gives 6, which passes a minimum of
     * 1, while a value equal to the minimum fails.
     */
    private fun checkSingle(amount: String, num: String): String {
        //计算单个红包金额
        val signleValue = amount.toFloat() * unitPrice.toFloat() / num.toFloat()

        if (signleValue.toDouble() > mRedLimitManager.getmData().red_packet_per_min_cny) {
            return ""
        } else {
            return String.format(
                getString(R.string.bac_min_red_packet_money2),
                minCoinSingle.toPlainString()
            )
        }
    }

    /**
     * The dialog's pick is routed through selectedCoin, the same path as automatic selection.
     */
    private fun goSelectCoin() {
        RedPacketSelectCoinDialog(
            this,
            selectedCoinBean
        ) { coin -> selectedCoin(coin) }.show()
    }

    /**
     * 选中币种
     * @param bean
     */
    private fun selectedCoin(bean: MainCoinListBean.Coin) {
        // The holder and mCoinBean are set to the same object, so later balance updates show
        // through both.
        selectedCoinBean[0] = bean
        mCoinBean = bean
        val symbol = AliasManager.getAliasSymbol(bean.symbol)
        binding.tvCoinName.text = symbol
        Glide.with(mContext)
            .load(String.format(UrlConstant.COIN_LOGO_FMT_Vote, bean.icon_url))
            .placeholder(mContext.resources.getDrawable(R.drawable.vector_token_placeholder))
            .into(binding.ivIcCoin)
        binding.tvCoinUnit.text = symbol
        binding.tvSumUnit.text = symbol
        binding.tvBalance.text = NumberFormatUtils.formatLeast2dot(bean.balance) + " " + symbol
        // Clears the amount so a figure priced for the previous coin is not kept.
        binding.etCoinNum.setText("")

        // Zero total balance or zero unit price returns early so the limit getters never divide by
        // zero; unitPrice and the cached limits then stay zero.
        unitPrice = BigDecimal.ZERO
        unitUSDPrice = BigDecimal.ZERO
        mMinCoin = BigDecimal.ZERO
        mMaxCoin = BigDecimal.ZERO
        // totalBalance!! throws if the coin carries no total balance.
        if (bean.totalBalance!!.toDouble() == 0.0) {
            return
        }
        unitPrice = calUnitPrice(bean)
        unitUSDPrice = calUnitUSDPrice(bean)
        if (unitPrice.compareTo(BigDecimal.ZERO) == 0) {
            return
        }

        // Reached only with a non-zero unitPrice, so both getters can divide.
        mMinCoin = minCoin
        mMaxCoin = maxCoin
    }

    private fun showToast(txt: String) {
        ToastUtils.showShort(txt)
    }

    /**
     * An empty amount shows "0.00".
     */
    private fun updateAmount() {
        val value = if (!TextUtils.isEmpty(coinAmount)) {
            NumberFormatUtils.formatLeast2dot(coinAmount)
        } else {
            "0.00"
        }
        binding.tvSumCoin.text = value
    }

    /**
     * 更新可用余额
     */
    private fun updateBalance(bal: String) {
        // Writes into the shared coin object, so buildPramas's balance check sees the refreshed
        // value.
        mCoinBean?.balance = bal
        val symbol = AliasManager.getAliasSymbol(mCoinBean?.symbol)
        binding.tvBalance.text = "${mCoinBean?.balance} $symbol"
    }

    /**
     * 更新n限制
     */
    private fun updateLimit(mLimit: PacketLimitBean) {
        // Hint reads "floor ~ ceil" for the packet count.
        binding.etRedNum.hint =
            mLimit.red_packet_number_floor.toString() + " ~ " + mLimit.red_packet_number_ceil.toString()
    }


    /**
     * A disabled button is also dimmed to 40% alpha.
     */
    private fun updateBtStatus() {
        if ((!TextUtils.isEmpty(binding.etRedNum.text) && !TextUtils.isEmpty(binding.etCoinNum.text))) {
            binding.btSend.isEnabled = true
            binding.btSend.alpha = 1F
        } else {
            binding.btSend.isEnabled = false
            binding.btSend.alpha = 0.4F
        }
    }

    internal val mProgressDialog: ProgressDialog by lazy {
        ProgressDialog(mContext)
    }

    /**
     * Shows progress, posts the params built by buildPramas, and on success casts the result to
     * GenerateRedBean for the share popup; both callbacks dismiss the progress dialog.
     */
    private fun request() {
        mProgressDialog.show()
        rSsetsAll.request(params, object : NetCallbackSimple<Any> {
            override fun onFail(error: ResponseError?): Boolean {
                mProgressDialog.dismiss()
                return false
            }

            override fun onSuc(result: BaseModelBeanV1.ResultBeanX<Any>) {
                mProgressDialog.dismiss()
                sharePop.show(result.result as GenerateRedBean)
            }

            override fun bindLifecycle(): LifecycleTransformer<Any> {
                return bindUntilDestroy()
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> finish()
            R.id.tv_coin_name -> goSelectCoin()
            R.id.iv_ic_coin -> goSelectCoin()
            R.id.bt_send -> buildPramas()
            R.id.img_history -> RedRecordActivity.start(mContext)
        }
    }

    /**
     * The observer is removed before the base class runs its own teardown.
     */
    override fun onDestroy() {
        removeCallback()
        super.onDestroy()
    }

    private fun removeCallback() {
        mAssetsManager.removeObserve(assetsCallback as BaseCallback<Any>)
    }

    companion object {
        /**
         * Returns without starting the screen when the account permission check fails.
         */
        fun start(context: Context) {
            if (!UsesPermissionUtils.checkAccountPermission(context, 22)) return
            context.startActivity(Intent(context, SendRedActivity::class.java))
        }
    }

}
