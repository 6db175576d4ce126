/*
 * Runs a three-step withdrawal form. Step one takes the coin from the host WithdrawActivityV2.
 * Step two picks an address and network, either by free entry with a chain dialog or from a saved
 * whitelist entry. Step three takes an amount and shows what can be received after the fee.
 * mCoinNetChain.currentChain, selectedWhiteListAddressBean, isEnableWithdrawWhiteList,
 * receiveAmount and isWithdrawAmountLessThanFee are shared between the click handlers, the amount
 * TextWatcher and withdraw(). A chain must be set before the amount step runs, because most of
 * that step reads currentChain. Submitting queries "tx/addrAclStatus", shows
 * WithdrawConfirmDialog, then passes a Bundle to WithdrawVerifyDialog; an OnWithdrawCommitEvent
 * then closes the host.
 */
package com.velbetix.fund.withdraw

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.velbetix.fund.R
import com.velbetix.fund.bean.WithdrawWhiteListBean
import com.velbetix.fund.bean.eventbus.OnWithdrawCommitEvent
import com.velbetix.fund.recharge.ChooseRechargeChainDialog
import com.velbetix.fund.recharge.ChooseWithdrawChainDialog
import com.velbetix.fund.recharge.CoinNetChain
import com.velbetix.fund.white_list.ChooseWithdrawWhiteListDialog
import com.velbetix.fund.white_list.WhiteListAddressManageActivity
import com.velbetix.fund.withdraw_choose.WithdrawCoinOptionActivity
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.SpannableStringUtil
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.widget.BottomChooseDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle3.LifecycleTransformer
import java.math.BigDecimal
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the WithdrawContract.View and as the click listener for the submit button, the scan icon
 * and the "withdraw all" text, which onClick dispatches on by id.
 */
class WithdrawFragment : RxBaseFragment(), WithdrawContract.View, View.OnClickListener {

    private var rl_choose_coin: View? = null
    private var withdrawCoinLogo: ImageView? = null
    private var tvCoinName: TextView? = null
    private var symbolNameTextView: TextView? = null
    private var tv_available_balance: TextView? = null
    private var tv_left_withdraw_amount_of_today: TextView? = null
    private var tv_can_receive_amount: TextView? = null
    private var tv_service_charge: TextView? = null
    private var et_withdraw_address: EditText? = null
    private var et_withdraw_amount: EditText? = null
    private var et_withdraw_memo: EditText? = null
    private var et_withdraw_remark: EditText? = null
    private var tv_withdraw_coin: TextView? = null
    private var tv_choose_coin_empty: View? = null
    private var scroll_view: NestedScrollView? = null
    private var tv_address_and_network_title: View? = null
    private var v_step1_line2: View? = null
    private var iv_ic_step2: View? = null
    private var v_step2_line1: View? = null
    private var v_step2_line2: View? = null
    private var iv_ic_step3: View? = null
    private var tv_withdraw_amount_title: View? = null
    private var ll_withdraw_amount: View? = null
    private var cl_address_and_network_white_list_disable: View? = null
    private var cl_address_and_network_white_list_enable: View? = null
    private var tv_chain_white_list_enable: TextView? = null
    private var ll_chain_white_list_enable: View? = null
    private var tv_choose_address_white_list_enable: EditText? = null
    private var ll_memo_white_list_enable: View? = null
    private var tv_memo_white_list_enable: TextView? = null
    private var ll_remark_white_list_enable: View? = null
    private var tv_remark_white_list_enable: TextView? = null
    private var tv_enable_white_list: TextView? = null
    private var tv_manage_white_list: TextView? = null
    private var tv_chain: EditText? = null

    /**
     * Holds the chain list and the selected chain. currentChain stays null until the user picks a
     * chain or a whitelist entry, and updateCoinView sets it back to null.
     */
    private var mCoinNetChain: CoinNetChain = CoinNetChain()

    private var presenter: WithdrawContract.Presenter? = null

    private var symbol: String? = null  //原始symbol
    private var aliasSymbol: String? = null  //别名symbol，优先使用别名进行展示
    private var symbolName: String? = null
    /**
     * Parsed from the host activity's balance with trailing zeros stripped, so "12.5000" becomes
     * 12.5, and availableBalanceStr becomes "12.5".
     */
    private var availableBalance: BigDecimal? = null
    private var availableBalanceStr: String? = null
    /**
     * Written only by updateCanReceiveAmount. withdraw() treats the exact string "0" as nothing
     * receivable and blocks submission.
     */
    private var receiveAmount: String = "0"

    /**
     * Recomputed on every amount edit and set when the typed amount is at or below the chain's
     * withdraw_fee.
     */
    private var isWithdrawAmountLessThanFee = false
    /**
     * A value of 1 makes isShowMemo true whatever the chain is.
     */
    private var deposit_type = 0
    private var mReachTime: String? = null

    /**
     * Read from SharedStatusUtils when the fragment is built. It is read again in onResume and set
     * to true after the enable flow succeeds, and it decides which address container is shown and
     * which branch withdraw() checks.
     */
    private var isEnableWithdrawWhiteList: Boolean = SharedStatusUtils.getIsEnableWithdrawWhiteList()

    /**
     * This getter and the two below dereference currentChain with !!, so they throw
     * NullPointerException when no chain is selected. Call them only after the chain step.
     */
    private val currentChainSymbol: String
        get() = mCoinNetChain.currentChain!!.symbol!!

    private val currentChainType: String
        get() = mCoinNetChain.currentChain!!.chainType!!

    /**
     * Scale used to round the receivable amount down and to format the balance and the minimum
     * hint.
     */
    private val coinAmountDecimals: Int
        get() = mCoinNetChain.currentChain!!.original_decimals

    /**
     * The whitelist entry picked in ChooseWithdrawWhiteListDialog. It is cleared whenever
     * updateCoinView resets the form.
     */
    private var selectedWhiteListAddressBean: WithdrawWhiteListBean.ResultBean.ItemsBean? = null


    /**
     * Rx streams composed with this transformer are tied to the fragment's destroy event.
     */
    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    /**
     * The three ids passed together with this here (iv_scan_address, withdraw_btn,
     * withdraw_all_tv) are the ones onClick handles. The other views are wired in initListener.
     */
    override fun bindView() {
        super.bindView()
        tv_chain = v(R.id.tv_chain)
        tvCoinName = v(R.id.withdraw_title)
        symbolNameTextView = v(R.id.symbolNameTextView)
        tv_address_and_network_title = v(R.id.tv_address_and_network_title)
        et_withdraw_amount = v(R.id.et_withdraw_amount)
        et_withdraw_address = v(R.id.et_withdraw_address)
        v<View>(R.id.iv_scan_address, this)
        tv_service_charge = v(R.id.tv_service_charge)
        tv_can_receive_amount = v(R.id.tv_can_receive_amount)
        v<View>(R.id.withdraw_btn, this)
        tv_withdraw_coin = v(R.id.tv_withdraw_coin)
        tv_available_balance = v(R.id.tv_available_balance)
        tv_left_withdraw_amount_of_today = v(R.id.tv_left_withdraw_amount_of_today)
        v<View>(R.id.withdraw_all_tv, this)
        withdrawCoinLogo = v(R.id.withdraw_coin_logo)
        et_withdraw_memo = v(R.id.et_withdraw_memo)
        et_withdraw_remark = v(R.id.et_withdraw_remark)
        rl_choose_coin = v(R.id.rl_choose_coin)
        tv_choose_coin_empty = v(R.id.tv_choose_coin_empty)
        scroll_view = v(R.id.scroll_view)
        v_step1_line2 = v(R.id.v_step1_line2)
        iv_ic_step2 = v(R.id.iv_ic_step2)
        v_step2_line1 = v(R.id.v_step2_line1)
        v_step2_line2 = v(R.id.v_step2_line2)
        iv_ic_step3 = v(R.id.iv_ic_step3)
        cl_address_and_network_white_list_disable = v(R.id.cl_address_and_network_white_list_disable)
        cl_address_and_network_white_list_enable = v(R.id.cl_address_and_network_white_list_enable)
        tv_withdraw_amount_title = v(R.id.tv_withdraw_amount_title)
        ll_withdraw_amount = v(R.id.ll_withdraw_amount)
        tv_choose_address_white_list_enable = v(R.id.tv_choose_address_white_list_enable)
        ll_memo_white_list_enable = v(R.id.ll_memo_white_list_enable)
        tv_memo_white_list_enable = v(R.id.tv_memo_white_list_enable)
        ll_chain_white_list_enable = v(R.id.ll_chain_white_list_enable)
        tv_chain_white_list_enable = v(R.id.tv_chain_white_list_enable)
        ll_remark_white_list_enable = v(R.id.ll_remark_white_list_enable)
        tv_remark_white_list_enable = v(R.id.tv_remark_white_list_enable)
        tv_enable_white_list = v(R.id.tv_enable_white_list)
        tv_manage_white_list = v(R.id.tv_manage_white_list)

    }

    override fun getLayoutId(): Int {
        return R.layout.bmf_fragment_withdraw
    }

    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.WITHDRAWAL_PAGE
    }

    override fun initData() {
        presenter = WithdrawPresenter(this)
    }

    /**
     * Listeners are attached first, then coin data is read from the host, then the form is
     * rendered from that data.
     */
    override fun initViews(state: Bundle?) {
        initListener()
        setCoinInfo(
        )
        updateCoinView()
    }

    private fun initListener() {
        rl_choose_coin!!.setOnClickListener {
            WithdrawCoinOptionActivity.start(requireActivity())
        }
        tv_choose_coin_empty!!.setOnClickListener {
            WithdrawCoinOptionActivity.start(requireActivity())
        }
        tv_chain!!.setOnClickListener {
            // Loads the chain list for the current symbol and opens the chain dialog only once the
            // list is available.
            mCoinNetChain.getChainList(requireContext(), symbol!!) { showChooseChainDialog() }
        }
        tv_choose_address_white_list_enable!!.setOnClickListener {
            ChooseWithdrawWhiteListDialog(
                    requireContext(),
                    symbol!!,
                    if (selectedWhiteListAddressBean == null) "" else selectedWhiteListAddressBean!!.id!!,
                    BaseCallback { bean: WithdrawWhiteListBean.ResultBean.ItemsBean ->
                        selectedWhiteListAddressBean = bean
                        // A whitelist entry carries its own chain, so picking an address also
                        // fixes currentChain, which isShowMemo and the amount step need.
                        mCoinNetChain.currentChain = bean.chain
                        updateAddressAndChainWhiteListEnableView()
                    }).show(childFragmentManager, "ChooseWithdrawWhiteListDialog")
        }
        tv_enable_white_list!!.setOnClickListener {
            // Enabling goes through the presenter's second-verification flow. Only on success is
            // the flag saved, mirrored locally, and the address container switched to the
            // whitelist layout.
            WithdrawPresenter.setEnableWithdrawWhiteListWithSecondVerify(
                    requireActivity(), true, this) {
                SharedStatusUtils.setIsEnableWithdrawWhiteList(true)
                isEnableWithdrawWhiteList = true
                updateAddressAndChainView()
            }
        }
        tv_manage_white_list!!.setOnClickListener { WhiteListAddressManageActivity.start(requireContext()) }

        // Every edit of the amount, including programmatic setText and clear calls, recomputes the
        // receivable amount through afterTextChanged.
        et_withdraw_amount!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateCanReceiveAmount(s)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here is paired with unregistration in onDestroyView, so onWithdrawCommit is
        // delivered only while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads the saved whitelist flag again, so a change made while the fragment was paused shows
     * up. updateAddressAndChainView does nothing until a coin is chosen.
     */
    override fun onResume() {
        super.onResume()
        isEnableWithdrawWhiteList = SharedStatusUtils.getIsEnableWithdrawWhiteList()
        updateAddressAndChainView()
    }

    /**
     * After a successful withdrawal commit, shows the success toast and closes the host activity,
     * if it is still attached.
     */
    @Subscribe
    fun onWithdrawCommit(onWithdrawCommitEvent: OnWithdrawCommitEvent) {
        ToastUtils.show(R.string.bmf_withdraw_succeed_notice)
        val activity = activity
        activity?.finish()
    }


    /**
     * Casts the host to WithdrawActivityV2, so it fails if the fragment is attached to any other
     * activity. For example, a balance of "100.00" is stored as 100 and shown as "100".
     */
    fun setCoinInfo() {
        symbol = (activity as WithdrawActivityV2?)!!.coin_name
        aliasSymbol = AliasManager.getAliasSymbol(symbol)
        symbolName = (activity as WithdrawActivityV2?)!!.symbolName
        deposit_type = (activity as WithdrawActivityV2?)!!.deposit_type
        availableBalance = BigDecimalUtils.getBigDecimalSafe((activity as WithdrawActivityV2?)!!.balance).stripTrailingZeros()
        availableBalanceStr = availableBalance!!.toPlainString()
    }

    /**
     * Resets the form to the start of the address step. With a coin, it shows the logo and names,
     * enables the step-one-to-two indicators, shows the matching address container and fetches
     * today's limit. Without a coin, it shows the picker prompt and hides both address containers.
     * In both cases it disables step three, hides the amount section, and clears the chain, the
     * whitelist selection and every input.
     */
    @SuppressLint("SetTextI18n")
    fun updateCoinView() {
        if (!TextUtils.isEmpty(symbol)) {
            Glide
                    .with(requireContext())
                    .load(UrlUtils.getSymbolIconUrl(symbol))
                    .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.vector_token_placeholder))
                    .into(withdrawCoinLogo!!)
            tv_choose_coin_empty!!.visibility = View.INVISIBLE
            rl_choose_coin!!.visibility = View.VISIBLE

            tvCoinName!!.text = aliasSymbol
            symbolNameTextView!!.text = symbolName
            tv_address_and_network_title!!.isEnabled = true
            v_step1_line2!!.isEnabled = true
            iv_ic_step2!!.isEnabled = true
            v_step2_line1!!.isEnabled = true
            // Must run after v_step2_line1 is enabled just above, because
            // updateAddressAndChainView uses that state as its gate.
            updateAddressAndChainView()
            updateLeftWithdrawAmountOfToday()
        } else {
            tv_choose_coin_empty!!.visibility = View.VISIBLE
            rl_choose_coin!!.visibility = View.INVISIBLE

            tv_address_and_network_title!!.isEnabled = false
            cl_address_and_network_white_list_disable!!.visibility = View.GONE
            cl_address_and_network_white_list_enable!!.visibility = View.GONE
            v_step1_line2!!.isEnabled = false
            iv_ic_step2!!.isEnabled = false
            v_step2_line1!!.isEnabled = false
        }
        v_step2_line2!!.isEnabled = false
        iv_ic_step3!!.isEnabled = false
        tv_withdraw_amount_title!!.isEnabled = false
        ll_withdraw_amount!!.visibility = View.GONE
        // Clearing the chain here means the chain getters must not be used again until a chain or
        // whitelist entry is picked.
        mCoinNetChain.currentChain = null
        selectedWhiteListAddressBean = null
        et_withdraw_address!!.text!!.clear()
        tv_chain!!.text!!.clear()
        et_withdraw_memo!!.text!!.clear()
        et_withdraw_memo!!.visibility = View.GONE
        et_withdraw_remark!!.text!!.clear()
        tv_choose_address_white_list_enable!!.text!!.clear()
        ll_memo_white_list_enable!!.visibility = View.GONE
        ll_chain_white_list_enable!!.visibility = View.GONE
        ll_remark_white_list_enable!!.visibility = View.GONE

    }

    private fun updateAddressAndChainView() {
        // v_step2_line1 is enabled only while a coin is selected. This early return keeps onResume
        // from revealing an address container before then.
        if (!v_step2_line1!!.isEnabled) return
        if (isEnableWithdrawWhiteList) {
            cl_address_and_network_white_list_enable!!.visibility = View.VISIBLE
            cl_address_and_network_white_list_disable!!.visibility = View.GONE
        } else {
            cl_address_and_network_white_list_disable!!.visibility = View.VISIBLE
            cl_address_and_network_white_list_enable!!.visibility = View.GONE
        }

    }

    /**
     * Fills the read-only whitelist rows from the selected entry. The memo row appears only when
     * isShowMemo is true, and the remark row only when the entry has a name. It then opens the
     * amount step.
     */
    private fun updateAddressAndChainWhiteListEnableView() {
        tv_choose_address_white_list_enable!!.setText(selectedWhiteListAddressBean!!.address)
        if (isShowMemo) {
            ll_memo_white_list_enable!!.visibility = View.VISIBLE
            tv_memo_white_list_enable!!.setText(selectedWhiteListAddressBean!!.address_tag)
        } else {
            ll_memo_white_list_enable!!.visibility = View.GONE
        }
        ll_chain_white_list_enable!!.visibility = View.VISIBLE
        tv_chain_white_list_enable!!.setText(selectedWhiteListAddressBean!!.chain_type)
        if (!TextUtils.isEmpty(selectedWhiteListAddressBean!!.name)) {
            ll_remark_white_list_enable!!.visibility = View.VISIBLE
            tv_remark_white_list_enable!!.setText(selectedWhiteListAddressBean!!.name)
        } else {
            ll_remark_white_list_enable!!.visibility = View.GONE
        }
        updateWithdrawAmountView()
    }

    /**
     * Free-entry path: writes the chosen chain type into tv_chain and shows the memo input per
     * isShowMemo. The typed address is left unchanged, and the amount step then opens.
     */
    private fun updateAddressAndChainWhiteListDisableView() {
        tv_chain!!.setText(currentChainType)
        if (isShowMemo) {
            et_withdraw_memo!!.visibility = View.VISIBLE
        } else {
            et_withdraw_memo!!.visibility = View.GONE
        }
        updateWithdrawAmountView()
    }

    /**
     * True when the selected whitelist entry has a non-empty address_tag, or deposit_type is 1, or
     * the current chainType equals "EOS" ignoring case. For example, with no entry, deposit_type 0
     * and chainType "eos", it returns true. Reaching the last check requires a non-null
     * currentChain.
     */
    private val isShowMemo: Boolean
        get() {
            if (selectedWhiteListAddressBean != null) {
                if (!TextUtils.isEmpty(selectedWhiteListAddressBean!!.address_tag)) {
                    return true
                }
            }
            if (deposit_type == 1) {
                return true
            }
            return "EOS".equals(mCoinNetChain.currentChain!!.chainType, ignoreCase = true)
        }

    @SuppressLint("SetTextI18n")
    private fun updateWithdrawAmountView() {
        v_step2_line2!!.isEnabled = true
        iv_ic_step3!!.isEnabled = true
        tv_withdraw_amount_title!!.isEnabled = true
        ll_withdraw_amount!!.visibility = View.VISIBLE
        if (isNeo) {
            et_withdraw_amount!!.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            et_withdraw_amount!!.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        // Clearing fires the TextWatcher with empty text, which resets receiveAmount to "0" for
        // the newly chosen chain.
        et_withdraw_amount!!.text.clear()
        val minDisplay = DataUtils.getDoubleString(mCoinNetChain.currentChain!!.withdraw_min.toString() + "", coinAmountDecimals)
        et_withdraw_amount!!.hint = getString(R.string.bmf_min_withdraw_amount_s, minDisplay)
        tv_withdraw_coin!!.text = aliasSymbol
        tv_available_balance!!.text = DataUtils.formatThousandDown(availableBalanceStr, coinAmountDecimals) + " " + aliasSymbol
        updateLeftWithdrawAmountOfToday()
        tv_service_charge!!.text = (DataUtils.getDoubleString(mCoinNetChain.currentChain!!.withdraw_fee.toString() + "", 8) + " "
                + aliasSymbol)
    }

    private val isNeo: Boolean
        get() = TextUtils.equals(symbol, "NEO")

    /**
     * If the amount is at or below the fee, it sets the flag and yields "0". Otherwise, when the
     * balance exceeds the fee, it yields the smaller of the input and balance minus fee, rounded
     * down to coinAmountDecimals. For example, with fee 0.5, balance 10 and 4 decimals, input
     * 3.123456 gives "3.1234" and input 20 gives "9.5". A balance at or below the fee yields "0".
     */
    private fun updateCanReceiveAmount(s: Editable) {
        if (TextUtils.isEmpty(s.toString())) {
            receiveAmount = "0"
            tv_can_receive_amount!!.text = receiveAmount + " " + aliasSymbol
            return
        }
        val fee = BigDecimalUtils.getBigDecimalSafe(mCoinNetChain.currentChain!!.withdraw_fee)
        var receive = "0"
        val inputAmount = BigDecimalUtils.getBigDecimalSafe(s.toString())
        isWithdrawAmountLessThanFee = false
        // compareTo is used instead of equals so that values like 0.5 and 0.50 compare as equal.
        if (inputAmount.compareTo(fee) <= 0) {
            isWithdrawAmountLessThanFee = true
        } else {
            if (availableBalance!!.compareTo(fee) > 0) {
                receive = if (inputAmount.compareTo(availableBalance!!.subtract(fee)) <= 0) {
                    inputAmount.setScale(coinAmountDecimals, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
                } else {
                    availableBalance!!.subtract(fee).setScale(coinAmountDecimals, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
                }
            }
        }
        receiveAmount = receive
        tv_can_receive_amount!!.text = (receiveAmount
                + " " + aliasSymbol)
    }

    /**
     * Fetches the coin's transfer-out limit and shows the remaining amount in one color, followed
     * by "/total symbol" in another. For example, limit 1000 and used 250.5 display as
     * "749.5/1000" plus the symbol. The subscription ends when the fragment is destroyed.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    private fun updateLeftWithdrawAmountOfToday() {
        WithdrawPresenter.transferOutLimit(symbol)
                .compose(bindUntilDestroy())
                .subscribe { limit ->
                    val total = BigDecimalUtils.getBigDecimalSafe(limit.limit).stripTrailingZeros()
                    val used = BigDecimalUtils.getBigDecimalSafe(limit.used).stripTrailingZeros()
                    tv_left_withdraw_amount_of_today!!.text = total.subtract(used).toPlainString()
                    // Replaces the plain text set on the previous line with the two-colored span.
                    tv_left_withdraw_amount_of_today!!.text =
                            (SpannableStringUtil.Builder()
                                    .append(total.subtract(used).toPlainString())
                                    .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.normal))
                                    .append("/" + total.toPlainString() + " " + aliasSymbol)
                                    .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.strong))
                                    .create())
                }
    }

    /**
     * Opens the network picker over mCoinNetChain.chainList. It preselects by the current chain's
     * type, or passes -1 when none is set. Picking a chain stores it and moves on through the
     * free-entry path.
     */
    private fun showChooseChainDialog() {
        val dialog: ChooseRechargeChainDialog<MainCoinListBean.ChainInfo> = ChooseWithdrawChainDialog(requireContext(), aliasSymbol)
        val model = BottomChooseDialog.Model<MainCoinListBean.ChainInfo>(resources.getString(R.string.bmf_choose_network), 2)
        model.setCallback(BaseCallback<MainCoinListBean.ChainInfo> { data ->
            mCoinNetChain.currentChain = data
            updateAddressAndChainWhiteListDisableView()
        })
        model.setmList(mCoinNetChain.chainList)
        dialog.show(model, if (mCoinNetChain.currentChain != null) mCoinNetChain.currentChain!!.type else -1)
    }

    /**
     * "Withdraw all" writes the full balance into the amount field, which also triggers the
     * receivable recalculation. For NEO, toInt drops the fraction, so 12.7 becomes "12".
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.withdraw_btn -> withdraw()
            R.id.iv_scan_address -> qrScan()
            R.id.withdraw_all_tv -> {
                if (isNeo) {
                    et_withdraw_amount!!.setText(availableBalance!!.toInt().toString())
                } else {
                    et_withdraw_amount!!.setText(availableBalanceStr)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Builds the verification request Bundle from the values the confirm dialog hands back.
     * deposit_type 1 and the trimmed memo are added only when isShowMemo holds. The boolean
     * argument is true whenever the current acl value is anything other than "1".
     */
    private fun judgeShowWithdrawVerifyDialog(amount: String, addr: String, remark: String, memo: String, pay_account: String,
                                              enable_withdraw_free_auth_current: String, enable_withdraw_free_auth_next: String?) {
        val params = Bundle()
        params.putString("coin_symbol", currentChainSymbol)
        params.putString("amount", amount)
        params.putString("addr", addr)
        params.putString("addr_remark", remark)
        if (isShowMemo) {
            params.putInt("deposit_type", 1)
            params.putString("memo", memo.trim { it <= ' ' })
        }
        params.putString("pay_account", pay_account)
        params.putString("allow_addr", enable_withdraw_free_auth_next)
        WithdrawVerifyDialog(requireContext()).judgeShowWithdrawVerifyDialog(params, "1" != enable_withdraw_free_auth_current)
    }

    @SuppressLint("CheckResult")
    private fun qrScan() {
        val rxPermissions = RxPermissions(requireActivity())
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        startActivityForResult(Intent(activity, ScanQRActivity::class.java), SCAN_REQUEST_CODE)
                    } else {
                        ToastUtils.show(R.string.bcm_grant_camera_permission_notice)
                    }
                }
    }

    /**
     * Checks run in this order: coin, then address and chain (or a whitelist entry), then a
     * non-empty amount, the fee flag, a non-"0" receivable amount, and the chain minimum. The
     * first failure shows a toast and stops. Passing all checks opens the confirm flow and records
     * the button click.
     */
    private fun withdraw() {
        if (TextUtils.isEmpty(symbol)) {
            ToastUtils.show(R.string.bmf_please_choose_withdraw_coin)
            return
        }
        val addr: String
        val memo: String
        val remark: String
        // The free-entry branch needs a typed address and a chosen chain. The whitelist branch
        // takes the address, tag and name from the picked entry, whose chain was already stored as
        // currentChain.
        if (!isEnableWithdrawWhiteList) {
            addr = et_withdraw_address!!.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(addr)) {
                ToastUtils.show(R.string.bmf_please_input_withdraw_address)
                return
            }
            if (mCoinNetChain.currentChain == null) {
                ToastUtils.show(R.string.bmf_please_choose_withdraw_chain)
                return
            }
            memo = et_withdraw_memo!!.text.toString()
            remark = et_withdraw_remark!!.text.toString()
        } else {
            if (selectedWhiteListAddressBean == null) {
                ToastUtils.show(R.string.bmf_please_choose_withdraw_white_list_address)
                return
            }
            addr = selectedWhiteListAddressBean!!.address!!
            memo = selectedWhiteListAddressBean!!.address_tag!!
            remark = selectedWhiteListAddressBean!!.name!!
        }
        val amount = et_withdraw_amount!!.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(R.string.bmf_please_input_withdraw_amount)
            return
        }
        if (isWithdrawAmountLessThanFee) {
            ToastUtils.show(getString(R.string.bmf_withdraw_amount_can_not_less_than_s, getString(R.string.bmf_fee)))
            return
        }
        // "0" here covers both a balance at or below the fee and any case where
        // updateCanReceiveAmount found nothing receivable.
        if ("0" == receiveAmount) {
            ToastUtils.show(R.string.bmf_balance_shortage)
            return
        }
        // For example, with withdraw_min 0.01, an amount of "0.005" is rejected here even when it
        // exceeds the fee.
        if (BigDecimal(amount).compareTo(BigDecimal(mCoinNetChain.currentChain!!.withdraw_min)) < 0) {
            ToastUtils.show(getString(R.string.bmf_withdraw_amount_can_not_less_than_s, mCoinNetChain.currentChain!!.withdraw_min))
            return
        }
        showWithdrawConfirmDialog(amount, receiveAmount, addr, mCoinNetChain.currentChain!!.id, remark, memo)

        // The click event is recorded as soon as validation passes, before the asynchronous
        // confirm request returns.
        val itemData = HashMap<String, Any>()
        itemData["coin_symbol"] = symbol!!
        itemData["withdrawal_money"] = amount
        ShenCeUtils.trackBtnClick(ShenCeUtils.TrackPage.USER_ASSETS_PAGE, ShenCeUtils.TrackPage.WITHDRAWAL_PAGE,
                ShenCeUtils.TrackBtn.WITHDRAWAL_BTN, itemData)
    }

    /**
     * Shows a progress dialog while it posts the address and chain id to "tx/addrAclStatus".
     * Errors are shown as a toast, and filterError drops failed responses. On success, the
     * result's "acl" string becomes enable_withdraw_free_auth_current in the confirm bean.
     * Dismissing the progress dialog, which doFinally always does, disposes the request.
     */
    private fun showWithdrawConfirmDialog(amount: String, realAmount: String, addr: String, chainId: String, remark: String, memo: String) {
        val dialog = ProgressDialog(context)
        dialog.show()
        val params = HashMap<String, Any>()
        params["addr"] = addr
        params["coin_id"] = chainId
        val disposable = RxHttpV3.transPost("tx/addrAclStatus", params, JsonObject::class.java, null)
                .doFinally { dialog.dismiss() }
                .doOnError { e: Throwable -> ErrorUtils.onFailureWithToast(e) }
                .filter { data -> ErrorUtils.filterError(data) }
                .map { response -> response.result as JsonObject }
                .subscribe({ data: JsonObject ->
                    val dialog = WithdrawConfirmDialog(requireContext())
                    // On confirm, the dialog returns the bean, whose fields feed the verification
                    // dialog.
                    dialog.onConfirm = { bean: WithdrawConfirmBean -> judgeShowWithdrawVerifyDialog(bean.input, bean.address, bean.remark, bean.memo, bean.pay_account, bean.enable_withdraw_free_auth_current, bean.enable_withdraw_free_auth_next) }
                    val bean = WithdrawConfirmBean()
                    bean.token = currentChainSymbol
                    bean.amount = realAmount
                    bean.input = amount
                    bean.fee = mCoinNetChain.currentChain!!.withdraw_fee.toDouble()
                    bean.address = addr
                    bean.remark = remark
                    bean.memo = memo
                    bean.net = currentChainType
                    bean.reachTime = mReachTime
                    // Withdrawals here always name the "main" account as the paying account.
                    bean.pay_account = "main"
                    bean.isWhiteListAddress = isEnableWithdrawWhiteList
                    bean.balance = availableBalanceStr
                    bean.enable_withdraw_free_auth_current = data["acl"].asString
                    dialog.show(bean)
                }, { _: Throwable -> })
        dialog.setOnDismissListener { disposable.dispose() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCAN_REQUEST_CODE && data != null) {
            val bundle = data.extras ?: return
            if (bundle.getInt("result_type") == 1) {
                val result = bundle.getString("result_string")!!
                et_withdraw_address!!.setText(result)
                et_withdraw_address!!.setSelection(result.length)
            }
        }
    }

    companion object {
        /**
         * Links the request started in qrScan to the check in onActivityResult.
         */
        const val SCAN_REQUEST_CODE = 1111
    }
}
