/*
 * Shows the result of applying for level-2 rebates as a bottom dialog: on success it shows the
 * invite and level-2 rates as percentages, and on failure a customer-service link that opens
 * online service. Both outcomes share the confirm button, which dismisses the dialog.
 * Slide-to-dismiss is also enabled.
 */
package com.velbetix.account.ui.invitefriend.v2

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.velbetix.account.R
import com.velbetix.account.databinding.DialogApplyLevel2RebatesBinding
import com.velbetix.account.ui.accountdrawer.OnlineService
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.SpannableStringUtil
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase

/**
 * The rate strings default to empty and are read only on the success path, so a failure dialog can
 * be built with just the flag.
 */
class ApplyLevel2RebatesDialog(val mContext: Context, isSuccess: Boolean, level1RebatesRate: String = "", level2RebatesRate: String = "") : BottomDialogBase(mContext) {
    /**
     * Binds lazily against contentView, which exists only after setContentView in onPostCreate, so
     * the binding must not be read before then.
     */
    private val binding: DialogApplyLevel2RebatesBinding by lazy { DialogApplyLevel2RebatesBinding.bind(contentView) }
    private val isSuccess = isSuccess
    private val level1RebatesRate = level1RebatesRate
    private val level2RebatesRate = level2RebatesRate

    override fun onPostCreate() {
        setContentView(R.layout.dialog_apply_level2_rebates)
        // Both panels' visibility is set in each branch, so exactly one shows whatever the layout
        // defaults are.
        if (isSuccess) {
            binding.llContentFailed.visibility = View.GONE
            binding.llContentSucceed.visibility = View.VISIBLE
            // Label and rate are built as one spannable, with the theme colour set after the rate
            // is appended, and the rate formatted to zero decimal places.
            binding.tvInviteFriendRebates.setText(SpannableStringUtil.Builder()
                    .append(mContext.getString(R.string.bac_invite_friend_rebates) + ": ")
                    .append(NumberFormatUtils.percent(level1RebatesRate, 0))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.theme))
                    .create())
            binding.tvLevel2Rebates2.setText(SpannableStringUtil.Builder()
                    .append(mContext.getString(R.string.bac_level2_rebates2) + ": ")
                    .append(NumberFormatUtils.percent(level2RebatesRate, 0))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.theme))
                    .create())
        } else {
            binding.llContentSucceed.visibility = View.GONE
            binding.llContentFailed.visibility = View.VISIBLE
            // The failed panel replaces the rates with an underlined, theme-coloured
            // customer-service label that acts as a link.
            binding.tvContactService.setText(SpannableStringUtil.Builder()
                    .append(mContext.getString(R.string.bac_special_apply_contact) + ": ")
                    .append(mContext.getString(R.string.bcm_customer_service))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.theme))
                    .setUnderline()
                    .create())
            // Opens online service from the base dialog's mActivity and tags the visit with the
            // unknown-page tracking value.
            binding.tvContactService.setOnClickListener {
                OnlineService.startOnlineService(mActivity, ShenCeUtils.TrackPage.UNKNOWN_PAGE)
            }
        }
        // Confirm is wired outside the branch, so it dismisses the dialog in both outcomes.
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
        // Runs after setContentView because binding.root and ivDismiss only exist once the layout
        // is inflated.
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }
}
