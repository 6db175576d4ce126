/*
 * A bottom-sheet dialog that lets the user pick a withdrawal whitelist address for one coin, while
 * a WhiteListAddressModel does the list work. In onViewCreated, initData builds the model and
 * initView then places the model's fragment in fl_address, so initData must run first.
 * Slide-to-dismiss is enabled next, and EventBus registration comes last. A pick reported by the
 * model reaches the caller's callback and then closes the dialog. A whitelist change event makes
 * the model refresh until onDestroyView unregisters.
 */
package com.velbetix.fund.white_list

import android.content.Context
import android.os.Bundle
import android.view.View
import com.velbetix.fund.R
import com.velbetix.fund.bean.WithdrawWhiteListBean.ResultBean.ItemsBean
import com.velbetix.fund.bean.eventbus.OnWithdrawWhiteListChangeEvent
import com.velbetix.fund.databinding.DialogChooseWithdrawWhiteListBinding
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.viewbinding.DialogFragmentViewBindingProperty
import com.velbetix.lib.widget.BottomDialogFragmentBase
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 选择提币白名单 dialog
 * 具体功能逻辑交给了 WhiteListAddressModel 去处理，dialog 里只需要显示即可
 */
class ChooseWithdrawWhiteListDialog(
    private val mContext: Context, // android context
    /// 用于标记当前选择的地址属于哪个币种
    private val mCoin: String,
    private val selectedAddressId: String, // 当前选择的地址
    /**
     * 选择地址后回调
     */
    private val onSelectAddressCB: BaseCallback<ItemsBean>,
) : BottomDialogFragmentBase(R.layout.dialog_choose_withdraw_white_list) {

    /**
     * onCreate matches other fragments' tags against TAG, so the duplicate check only works when
     * the dialog is shown under this tag.
     */
    companion object {
        const val TAG = "ChooseWithdrawWhiteListDialog"
    }

    // 白名单地址逻辑全部交给这个实现类，dialog 只负责显示 UI
    private lateinit var whiteListAddressModel: WhiteListAddressModel

    /**
     * The binding is built from requireView, which throws if it is read before the view exists or
     * after it is gone.
     */
    private val binding: DialogChooseWithdrawWhiteListBinding by DialogFragmentViewBindingProperty { fragment ->
        DialogChooseWithdrawWhiteListBinding.bind(fragment.requireView())
    }

    private fun initData() {
        // A new model is built on each view creation, so state held by an earlier model is not
        // kept.
        whiteListAddressModel =
            WhiteListAddressModel(mContext, "", mCoin, 1, false)
        whiteListAddressModel.selectedAddressId = selectedAddressId
        // This wraps the caller's callback so that one pick first notifies the caller and then
        // dismisses this dialog.
        whiteListAddressModel.onSelectAddressCB = BaseCallback {
            onSelectAddressCB.callback(it)
            dismiss()
        }
    }

    private fun initView() {
        // The model's fragment goes into the child fragment manager, so its lifecycle follows this
        // dialog.
        FragmentHelper.replaceFragment(
            childFragmentManager,
            whiteListAddressModel.mFragment!!,
            R.id.fl_address
        )
        binding.run {
            // Opening the manage screen leaves this dialog open behind it.
            tvManage.setOnClickListener {
                WhiteListAddressManageActivity.start(mContext)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 关闭已存在的同 tag dialog
        val dialog = parentFragmentManager.fragments.firstOrNull { it.tag == TAG && it !== this }
        val whiteListDialog = (dialog as? ChooseWithdrawWhiteListDialog)
        whiteListDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onViewCreated, so each view lifetime registers
        // exactly once, and EventBus rejects a second registration.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        BottomDialogSlideDismissHelper.enableSlideDismiss(
            dialog!!,
            binding.root,
            binding.ivDismiss
        )
        // Registering only after initData means no event can reach onWithdrawWhiteListChange
        // before the lateinit model is set.
        EventBus.getDefault().register(this)
    }

    /**
     * 白名单变化时刷新列表
     */
    @Subscribe
    fun onWithdrawWhiteListChange(event: OnWithdrawWhiteListChangeEvent) {
        whiteListAddressModel.onRefresh()
    }
}
