/*
 * Shows the contract-trading risk notice inside a bottom sheet. Ticking the agreement checkbox
 * enables the open button. A click then saves the agreement in SharedUserUtils, closes the sheet
 * and shows a two-button exam prompt. Confirming that prompt routes to FuturesExamActivity. The
 * prompt and the routing live in the companion, so other screens can use them without this
 * fragment.
 */
package com.velbetix.trade.contract.open

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.BottomSheetDialog
import com.velbetix.trade.R
import com.velbetix.trade.databinding.FragmentOpenContractTradeBinding

/**
 * @des: 开启合约交易引导页，展示合约交易风险提示，勾选并开启考试进行后续引导
 */
class OpenContractTradeFragment : RxBaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_open_contract_trade
    }

    /**
     * Binds from requireView(), so it only works after the view from getLayoutId has been created;
     * touching it earlier throws.
     */
    private val binding: FragmentOpenContractTradeBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentOpenContractTradeBinding.bind(fragment.requireView())
    }

    /**
     * Lazy, so requireActivity() and the lookup by this class's tag run only on the first button
     * click, when the fragment is surely attached.
     */
    private val mBottomSheetDialog by lazy {
        BottomSheetDialog.getByTag(
            requireActivity(),
            OpenContractTradeFragment::class.java
        )
    }

    companion object {
        private val sOpenContractTradeEventJSBridgeRequestIdentify =
            OpenContractTradeFragment::class.java.canonicalName
        private const val sOpenContractTradeEventJSBridgeHandlerName =
            "sendFutureTestMessageToClient"

        const val TAG = "OpenContractTradeFragment"

        /**
         * Static, so callers holding only a FragmentActivity can show the exam prompt.
         */
        fun openExamDialog(activity: FragmentActivity) {
            val hint = activity.getString(R.string.btr_open_contract_trade_exam_notice)
            val dialog = TwoBtnDialog(activity)
                .setTitle(activity.getString(R.string.btr_open_contract_trade_exam))
                .setContentMovementMethod(LinkMovementMethod.getInstance())
                .setContent(hint.replace("\n\n", ""))
                .setConfirmText(activity.getString(R.string.btr_start_open_contract_trade_exam))
            dialog.setCallBack(object : BaseDialogUtils.CallBack {
                override fun cancel() {
                }

                override fun ok() {
                    // Only the confirm button leads to the exam; cancel runs no code of its own.
                    startExam(activity)
                }
            })
            dialog.show()
        }

        fun startExam(activity: FragmentActivity) {
            ActivityRouter.router(activity, FuturesExamActivity::class.java)
        }
    }


    override fun initToolbar() {
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The button's enabled state follows the checkbox, so unticking disables it again.
        binding.cbAgreeOpenContractTradeRiskContent.setOnCheckedChangeListener { _, isChecked ->
            binding.tvBtnOpenContractTrade.isEnabled = isChecked
        }
        binding.tvBtnOpenContractTrade.setOnClickListener {
            // Agreement is saved before the sheet closes, and the exam prompt then opens on the
            // same activity.
            SharedUserUtils.setIsAgreedOpenContractTradeRiskNotice(true)
            mBottomSheetDialog.dismiss()
            openExamDialog(requireActivity())
        }

    }

}
