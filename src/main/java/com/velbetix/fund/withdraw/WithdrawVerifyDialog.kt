/*
 * Shows a bottom-sheet dialog that collects an email verification code and a six-digit-style
 * authenticator code, then uses them for one of two server requests chosen by how the dialog was
 * opened. judgeShowWithdrawVerifyDialog either shows the dialog or submits the withdrawal at once,
 * and showEnableWithdrawFreeAuthDialog shows it to change an address's free-auth status instead.
 * Both paths read their request fields from the Bundle stored beforehand, so a Bundle must be set
 * before the confirm button or withdraw() runs. The withdrawal goes through WithdrawGoPresenter,
 * which reports back via withdrawSuc/withdrawFailed. The email-code request goes straight through
 * RxHttpV3 and ends in askSuc/askFaild, which drive a 60-second resend countdown.
 */
package com.velbetix.fund.withdraw

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.JsonElement
import com.velbetix.fund.R
import com.velbetix.fund.bean.eventbus.OnAssetsChangedEvent
import com.velbetix.fund.bean.eventbus.OnWithdrawCommitEvent
import com.velbetix.fund.bean.eventbus.OnWithdrawFreeAuthStatusChangeEvent
import com.velbetix.fund.databinding.DialogWithdrawVerifyBinding
import com.velbetix.fund.withdrawgo.WithdrawGoConstract
import com.velbetix.fund.withdrawgo.WithdrawGoPresenter
import com.velbetix.lib.apm.api.ApiTrackUtil
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.SimpleTextWatcher
import com.velbetix.lib.common.widget.VerificationCodeInputView
import com.velbetix.lib.db.Account
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.trello.rxlifecycle3.LifecycleTransformer
import org.greenrobot.eventbus.EventBus

/**
 * 提币验证弹框
 */
class WithdrawVerifyDialog(val mContext: Context): BottomDialogBase(mContext), WithdrawGoConstract.View {
    private var presenter: WithdrawGoConstract.Presenter? = null
    private var bundle: Bundle? = null
    private var pProgressDialog: ProgressDialog? = null
    private var req_startTime = 0L
    private var req_param: String? = null

    /**
     * 是否需要先输入验证码再提币
     */
    private var isNeedWithdrawVerify = true
    private var isShowEnableWithdrawFreeAuthDialog = false
    /**
     * Bound lazily to contentView; its first use is the click listener right after setContentView,
     * so the layout is already in place.
     */
    private val binding: DialogWithdrawVerifyBinding by lazy {
        DialogWithdrawVerifyBinding.bind(contentView)
    }
    /**
     * 计时器
     */
    private var mTimer : CountDownTimer? = null
    /**
     * 总计时长 millisInFuture
     */
    private val duration = 60 * 1000L
    private val interval = 1000L
    private var account: Account? = null
    /**
     * 密码输入完成
     */
    private var mPasswordComplete = false
    /**
     * Suffix for the countdown label, giving text such as "42s".
     */
    private val mUnit = "s"
    override fun onPostCreate() {
        super.onPostCreate()
        setContentView(R.layout.dialog_withdraw_verify)

        // One button serves both modes; the flag set by the two show methods decides which request
        // it sends.
        binding.withdrawAddBtn.setOnClickListener {
            if (!isShowEnableWithdrawFreeAuthDialog) {
                withdraw()
            } else {
                setWithdrawFreeAuthStatus()
            }
        }
        // Cached here but not read anywhere else in this class.
        account = AccountManager.getInstance().account
        initListener()
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

    fun judgeShowWithdrawVerifyDialog(data: Bundle, isNeedWithdrawVerify: Boolean) {
        this.bundle = data
        // Clears the free-auth mode so a dialog reused from showEnableWithdrawFreeAuthDialog sends
        // a withdrawal again.
        this.isShowEnableWithdrawFreeAuthDialog = false
        this.isNeedWithdrawVerify = isNeedWithdrawVerify

        // Without verification the dialog is never shown and the request carries no code fields.
        if (isNeedWithdrawVerify) {
            super.show()
        } else {
            withdraw()
        }
    }

    fun showEnableWithdrawFreeAuthDialog(data: Bundle) {
        this.bundle = data
        this.isShowEnableWithdrawFreeAuthDialog = true
        super.show()
    }

    /**
     * Stopping the timer here re-enables the send button, so a reopened dialog offers sending
     * right away.
     */
    override fun dismiss() {
        super.dismiss()
        stopTimer()
    }

    private fun dismissProgressDialog() {
        if (pProgressDialog != null) {
            pProgressDialog!!.dismiss()
        }
    }

    private fun fillAuthCodeParams(args: MutableMap<String, Any?>) {
        // The trim predicate drops spaces and control characters at both ends, so " 123456 "
        // becomes "123456".
        val emailCode = binding.editEmail.text.toString().trim { it <= ' ' }
        val googleAuthCode = binding.etGoogleAuthCode.text.toString().trim { it <= ' ' }

        // Both keys are always written, even as empty strings, in both request paths.
        args["totp_code"] = googleAuthCode
        args["email_code"] = emailCode
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        binding.editEmail.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The clear icon shows only while the email field has text.
                if (TextUtils.isEmpty(s)) {
                    binding.ivClear.visibility = View.GONE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
                updateBtn()
            }
        })
        binding.etGoogleAuthCode.setOnPasswordListener(object : VerificationCodeInputView.PasswordListener {
            override fun onPasswordComplete() {
                mPasswordComplete = true
                updateBtn()
            }

            override fun onPasswordUnComplete() {
                // An incomplete authenticator code resets the border colour and disables the
                // button through updateBtn.
                binding.etGoogleAuthCode.setBorderColor(ContextCompat.getColor(mContext, R.color.tc_feature))
                mPasswordComplete = false
                updateBtn()
            }
        })
        binding.tvSendCode.setOnClickListener {
            // Start time read later by askSuc/askFaild to report how long the email-code request
            // took.
            sendMsgReqStartTime = System.currentTimeMillis()
            showProgressDialog()
            val args: MutableMap<String, Any> = HashMap()
            val langForJson: String = LanguageUtils.getLangForJson()

            // The code "kr" is sent as "en"; every other language code passes through unchanged.
            args["lang"] = if ("kr" == langForJson) "en" else langForJson

            RxHttpV3.userPost("askForEmailConfirm", args, String::class.java, null)
                .subscribe({
                    if (it.isSucc) {
                        askSuc()
                    } else {
                        // A reply that is not a success becomes an Error and takes the same
                        // askFaild path as a thrown error.
                        val error: BaseModelBean.Error = BaseModelBean.Error.getErrorByResult(it, true)
                        askFaild(error, "")
                    }
                }, {
                    val error: BaseModelBean.Error = BaseModelBean.Error.getDefaultError(it, true)
                    askFaild(error, "")
                } )
        }
        binding.ivClear.setOnClickListener {
            binding.editEmail.text.clear()
        }
    }

    @SuppressLint("CheckResult")
    private fun setWithdrawFreeAuthStatus() {
        showProgressDialog()
        val args = HashMap<String, Any?>()
        val address = bundle!!.getString("addr")
        val status = bundle!!.getString("status")
        args["addr"] = address
        args["status"] = status
        fillAuthCodeParams(args)

        // doFinally closes the progress dialog on every outcome and doOnError shows the failure
        // toast. Replies rejected by filterError never reach the success block, so the
        // subscriber's error handler is left empty.
        RxHttpV3.transPost("tx/addrAclChangeStatus", args, JsonElement::class.java, null)
            .doFinally(this::dismissProgressDialog)
            .doOnError { ErrorUtils.onFailureWithToast(it) }
            .filter(ErrorUtils::filterError)
            .map { it.result }
            .subscribe({
                ToastUtils.show(R.string.bcm_set_successful)
                // Other screens learn of the status change from this event; the dialog closes
                // afterwards.
                EventBus.getDefault().post(OnWithdrawFreeAuthStatusChangeEvent())
                dismiss()
            }, { })
    }

    private fun showProgressDialog() {
        // The progress dialog is created once, made non-cancelable and reused for each request.
        if (pProgressDialog == null) {
            pProgressDialog = ProgressDialog(context)
            pProgressDialog!!.setCancel(false)
        }
        pProgressDialog!!.show()
    }

    private fun startTimer() {
        toastShort(mContext.getString(R.string.bmf_verify_code_send_success))
        // The timer is built once and restarted on each send: 60000 ms in 1000 ms ticks, so the
        // label counts down from about 59s.
        if ( null == mTimer ) {
            mTimer = object : CountDownTimer(duration, interval) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvSendCode.text = "" + millisUntilFinished / 1000 + mUnit
                }
                override fun onFinish() {
                    binding.tvSendCode.setText(R.string.bmf_resend_verify_code)
                    binding.tvSendCode.setEnabled(true)
                }
            }
        }

        mTimer!!.start()
        // The send button stays disabled until onFinish or stopTimer enables it again.
        binding.tvSendCode.setEnabled(false)
    }

    private fun stopTimer() {
        binding.tvSendCode.setEnabled(true)

        if ( null != mTimer ) {
            // onFinish is called by hand so the label returns to the resend text, since cancel
            // alone leaves the last count on screen.
            mTimer!!.onFinish()
            mTimer!!.cancel()
        }
    }

    private fun toastShort(msg: String?) {
        ToastUtils.showShort(context, msg)
    }

    private fun trackBtn(pid: String, isSuc: Boolean) {
        // A missing key gives an empty string, so the tracking map never holds null.
        val coinSymbol = bundle!!.getString("coin_symbol", "")
        val withdrawMoney = bundle!!.getString("amount", "")
        val trackParam: MutableMap<String, Any> = HashMap()
        trackParam["coin_symbol"] = coinSymbol
        trackParam["withdrawal_money"] = withdrawMoney
        trackParam["order_id"] = pid
        // Success goes to analytics as 1 or 0, not as a boolean.
        trackParam["is_success"] = if (isSuc) 1 else 0

        //深策埋点
        ShenCeUtils.trackBtnClick(ShenCeUtils.TrackPage.USER_ASSETS_PAGE, ShenCeUtils.TrackPage.WITHDRAWAL_PAGE, ShenCeUtils.TrackBtn.WITHDRAWAL_BTN_ACK, trackParam)
        ShenCeUtils.trackWithdrawal(context, coinSymbol, isSuc)
    }

    private fun updateBtn() {

        val emailCode = binding.editEmail.text.toString().trim { it <= ' ' }



        // The button turns on only when the trimmed email code is non-empty and the authenticator
        // input has reported completion.
        if (TextUtils.isEmpty(emailCode)) {
            binding.withdrawAddBtn.isEnabled = false
            return
        }

        if (!mPasswordComplete) {
            binding.withdrawAddBtn.isEnabled = false
            return
        }
        binding.withdrawAddBtn.isEnabled = true
    }

    private var sendMsgReqStartTime: Long = 0

    /**
     * The countdown starts only after the server accepts the email-code request, not when the
     * button is tapped.
     */
    override fun askSuc() {
        startTimer()
        dismissProgressDialog()

        ApiTrackUtil.apiTrack("askForEmailConfirm", null, sendMsgReqStartTime, 1, null)
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null,sendMsgReqStartTime, "askForEmailConfirm")
    }

    override fun askFaild(e: Exception?, msg: String?) {
        dismissProgressDialog()

        // The failure text joins the exception message and msg for the tracking record.
        ApiTrackUtil.apiTrack("askForEmailConfirm", null, sendMsgReqStartTime, 0, e!!.message + ",msg=" + msg)
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, e.message + "=" + msg, sendMsgReqStartTime, "askForEmailConfirm")

        toastShort(msg)
    }

    override fun withdrawSuc(pid: String) {
        dismissProgressDialog()

        trackBtn(pid, true)

        ApiTrackUtil.apiTrack("tx/withdraw", req_param, req_startTime, 1, null)

        //发送提币成功
        EventBus.getDefault().post(OnWithdrawCommitEvent())
        EventBus.getDefault().post(OnAssetsChangedEvent())

        // A dialog that was never shown (no verification) is not dismissed; the events above are
        // posted in both cases.
        if (isNeedWithdrawVerify) {
            dismiss()
        }
    }

    override fun withdrawFailed(e: Exception?, msg: String?) {
        dismissProgressDialog()
        // Failures are tracked with an empty order id.
        trackBtn("", false)
        ApiTrackUtil.apiTrack("tx/withdraw", req_param, req_startTime, 0, e!!.message + ";" + msg)
        toastShort(msg)
    }

    /**
     * Returning null means no lifecycle transformer is supplied to the presenter.
     */
    override fun <T> bindLifecycle(): LifecycleTransformer<T>? {
        return null
    }

    private fun withdraw() {
        val args: MutableMap<String, Any?> = HashMap()

        // Code fields are added only when the dialog was shown for verification.
        if (isNeedWithdrawVerify) {
            fillAuthCodeParams(args)
        }

        args["coin_symbol"] = bundle!!.getString("coin_symbol")
        args["amount"] = bundle!!.getString("amount")

        // A memo is sent only when deposit_type is 1; a missing key reads as 0, so no memo is
        // sent.
        if (bundle!!.getInt("deposit_type", 0) == 1) {
            args["memo"] = bundle!!.getString("memo")
        }

        args["addr"] = bundle!!.getString("addr")
        args["addr_remark"] = bundle!!.getString("addr_remark")
        args["address_from"] = bundle!!.getString("address_from")
        args["pay_account"] = bundle!!.getString("pay_account")

        // allow_addr is added only when non-empty, while the other address fields are sent even
        // when null.
        val allow_addr = bundle!!.getString("allow_addr")
        if (!TextUtils.isEmpty(allow_addr)) args["allow_addr"] = allow_addr!!
        UmengUtils.OnEvent("ymtj_txan_134234231")
        req_startTime = System.currentTimeMillis()
        // The map's string form is kept as the request parameter for the API tracking on success
        // or failure.
        req_param = args.toString()
        showProgressDialog()
        // A new presenter is created for each withdrawal, with this dialog as its view.
        presenter = WithdrawGoPresenter(this)
        presenter!!.withdraw(args)
    }

}
