/*
 * Bottom-sheet dialog for creating a commission invite link: show(rate, count) stores the caller's
 * back rate and link count, then onPostCreate builds the view, derives four rebate tiers into
 * rateList and fills the labels. Picking a radio button sets checkIndex and recomputes the rate
 * left for the user. The OK button sends the remark, the chosen tier and the checkbox state to
 * InviteFriendPresenter, and on success calls mCallback with an empty string and closes.
 */
package com.velbetix.account.ui.invitefriend.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.velbetix.account.R
import com.velbetix.account.databinding.BacDialogAddLinkBinding
import com.velbetix.account.ui.invitefriend.v2.InviteFriendPresenter
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import java.math.BigDecimal

class AddInviteLinkDialog(context: Context?, val mCallback: BaseCallback<String>) : BottomDialogBase(context) {
    /**
     * Bound lazily to contentView, so it must first be read after setContentView in onPostCreate.
     */
    private val binding by lazy { BacDialogAddLinkBinding.bind(contentView) }
    /**
     * Set only by show(rate, count) before super.show(); onPostCreate reads it, so the plain
     * show() leaves it unset.
     */
    private var mBackRate: String? = null
    private var mCount = 0
    var checkIndex = 0
    /**
     * Always four entries after onPostCreate: "0" then three tiers, indexed by checkIndex 0 to 3.
     */
    val rateList = mutableListOf<String>()
    val mProgress by lazy { ProgressDialog(context) }
    override fun onCreate() {
    }

    override fun onPostCreate() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.bac_dialog_add_link)
        binding.etNickName.setLinkView(findViewById(R.id.ll_nick_name))
        findViewById<View>(R.id.bt_ok).setOnClickListener {
            var text = binding.etNickName.text.toString()
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show(context.getString(R.string.bac_remark_cannot_null))
                return@setOnClickListener
            }
            mProgress.show()
            // Progress stays up until the request ends either way; only a success result closes
            // the dialog.
            InviteFriendPresenter.addCommissionLink(text, rateList[checkIndex], binding.checkbox.isChecked)
                    .doFinally { mProgress.dismiss() }.subscribe {
                mCallback.callback("")
                dismiss()
            }
        }
        binding.rgRate.setOnCheckedChangeListener { _, checkId ->
            checkIndex = when (checkId) {
                R.id.rb_rate_0 -> 0
                R.id.rb_rate_1 -> 1
                R.id.rb_rate_2 -> 2
                R.id.rb_rate_3 -> 3
                else -> 0
            }
            updateMyRate()
        }
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
        val rate = NumberFormatUtils.percent(mBackRate, 0)
        binding.tvCurrentRate.text = context.getString(R.string.bac_cur_vip_adjust_rebates_rate, rate)
        initRateList(BigDecimalUtils.getBigDecimalSafe(mBackRate))
        // Back rates not matched in initRateList leave only "0", so the default tiers 0.05, 0.1
        // and 0.15 are added.
        if (rateList.size == 1) {
            rateList.add("0.05")
            rateList.add("0.1")
            rateList.add("0.15")
        }
        val nickNameText = context.getString(R.string.bac_invitation_links) + mCount
        binding.etNickName.setText(nickNameText)
        // Radio button 0 keeps its layout text; only the three tiers above zero are labelled here.
        binding.rbRate1.text = NumberFormatUtils.percent(rateList[1], 0)
        binding.rbRate2.text = NumberFormatUtils.percent(rateList[2], 0)
        binding.rbRate3.text = NumberFormatUtils.percent(rateList[3], 0)
        updateMyRate()
    }

    private fun initRateList(rate: BigDecimal) {
        rateList.clear()
        rateList.add("0")
        // BigDecimal equality also compares scale, so "0.20" would not match here and falls
        // through to the default tiers.
        if (rate == BigDecimal("0.2")) {
            rateList.add("0.05")
            rateList.add("0.1")
            rateList.add("0.15")
        } else if (rate == BigDecimal("0.25")) {
            rateList.add("0.1")
            rateList.add("0.15")
            rateList.add("0.2")
        } else if (rate == BigDecimal("0.3")) {
            rateList.add("0.1")
            rateList.add("0.2")
            rateList.add("0.25")
        } else if (rate == BigDecimal("0.35")) {
            rateList.add("0.1")
            rateList.add("0.2")
            rateList.add("0.3")
        } else if (rate == BigDecimal("0.4")) {
            rateList.add("0.15")
            rateList.add("0.25")
            rateList.add("0.35")
        } else if (rate == BigDecimal("0.5")) {
            rateList.add("0.15")
            rateList.add("0.30")
            rateList.add("0.45")
        }
    }

    private fun updateMyRate() {
        // The rate left for the user is the back rate minus the chosen tier, e.g. back rate 0.3
        // with index 2 ("0.2") gives 0.1.
        val rate = BigDecimalUtils.getBigDecimalSafe(mBackRate).subtract(BigDecimalUtils.getBigDecimalSafe(rateList[checkIndex]))
        val percent = NumberFormatUtils.percent(rate, 0)
        binding.tvMyBackRate.text = percent
    }

    @SuppressLint("SetTextI18n")
    fun show(rate: String, count: Int) {
        mBackRate = rate
        mCount = count
        super.show()
    }
}
