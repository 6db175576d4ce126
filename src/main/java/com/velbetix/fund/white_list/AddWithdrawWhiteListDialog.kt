/*
 * A bottom-sheet form for adding an address to the withdrawal whitelist, or for showing an
 * existing entry read-only when built with one. The user picks a coin through an activity result,
 * then a network from the chain list that CoinNetChain loads for that coin, and enters a remark,
 * an address (typed or scanned from a QR code) and possibly a memo. symbol, deposit_type and
 * mCoinNetChain.currentChain are shared between the handlers and decide whether the memo field
 * shows. Every field change re-runs updateBtn to enable or disable confirm. Confirm hands the
 * fields to WithdrawPresenter; on success it posts OnWithdrawWhiteListChangeEvent and dismisses.
 */
package com.velbetix.fund.white_list

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.velbetix.fund.R
import com.velbetix.fund.bean.WithdrawWhiteListBean
import com.velbetix.fund.bean.eventbus.OnWithdrawWhiteListChangeEvent
import com.velbetix.fund.databinding.DialogAddWithdrawWhiteListBinding
import com.velbetix.fund.recharge.ChooseRechargeChainDialog
import com.velbetix.fund.recharge.ChooseWithdrawChainDialog
import com.velbetix.fund.recharge.CoinNetChain
import com.velbetix.fund.withdraw.ScanQRActivity
import com.velbetix.fund.withdraw.WithdrawPresenter
import com.velbetix.fund.withdraw_choose.WithdrawCoinOptionActivity
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.SimpleTextWatcher
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.viewbinding.DialogFragmentViewBindingProperty
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.widget.BottomDialogFragmentBase
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus

class AddWithdrawWhiteListDialog : BottomDialogFragmentBase {
    private val binding: DialogAddWithdrawWhiteListBinding by DialogFragmentViewBindingProperty { fragment: Fragment ->
        DialogAddWithdrawWhiteListBinding.bind(fragment.requireView())
    }

    /**
     * Holds the chain list loaded for the current symbol and the chosen currentChain; it is
     * replaced with a fresh instance whenever a different coin is picked.
     */
    private var mCoinNetChain = CoinNetChain()
    private var symbol: String? = null
    /**
     * Copied from the picked coin; a value of 1 makes isEosChain true and forces the memo field
     * visible, whatever chain is chosen.
     */
    private var deposit_type = 0
    /**
     * Null for a new entry; set in initView from the arguments when editing, and its id is sent on
     * confirm.
     */
    private var commonAddressBean: WithdrawWhiteListBean.ResultBean.ItemsBean? = null

    /**
     * The item goes into the arguments rather than a field so it survives fragment recreation;
     * initView reads it back under the same key.
     */
    constructor(commonAddressBean: WithdrawWhiteListBean.ResultBean.ItemsBean) : this() {
        val bundle = Bundle().apply {
            putParcelable("commonAddressBean", commonAddressBean)
        }
        arguments = bundle
    }

    constructor() : super(R.layout.dialog_add_withdraw_white_list)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The coin picker's REQUEST_CODE answered with RESPONSE_CODE carries the chosen coin under
        // "key_coin_bean". deposit_type is kept because isEosChain reads it.
        if (requestCode == WithdrawCoinOptionActivity.REQUEST_CODE && resultCode == WithdrawCoinOptionActivity.RESPONSE_CODE) {
            val coin = data!!.getParcelableExtra<MainCoinListBean.Coin>("key_coin_bean")!!
            // The chain list belongs to the previous symbol, so a new coin drops the chosen chain;
            // clearing tvChooseChain fires its watcher, which disables confirm until a chain is
            // picked again.
            if (coin.symbol != symbol) {
                mCoinNetChain = CoinNetChain()
                binding.tvChooseChain.setText("")
            }
            symbol = coin.symbol
            deposit_type = coin.deposit_type
            // && binds tighter than ||, so the null check guards the !! inside isEosChain. After a
            // coin change currentChain is null, so only deposit_type == 1 shows the memo at that
            // point.
            binding.etWithdrawMemo.visibility =
                if (mCoinNetChain.currentChain != null && isEosChain || deposit_type == 1) View.VISIBLE else View.GONE
            binding.tvChooseCoin.setText(AliasManager.getAliasSymbol(symbol))
        } else if (requestCode == SCAN_REQUEST_CODE && data != null) {
            val extras = data.extras ?: return
            // Only result_type 1 fills the address; any other scan result is ignored.
            if (extras.getInt("result_type") == 1) {
                val addressStr = extras.getString("result_string")!!
                //设置地址
                binding.etWithdrawAddress.setText(addressStr)
                // Puts the cursor after the scanned text so the user can keep editing from the
                // end.
                binding.etWithdrawAddress.appCompatEditText
                    .setSelection(addressStr.length)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initView()
        // Runs after the view exists, because the helper needs both the dialog and the bound root
        // view.
        BottomDialogSlideDismissHelper.enableSlideDismiss(dialog!!, binding.root, binding.ivDismiss)
    }


    private fun initListener() {
        //选择币种
        binding.tvChooseCoin.setOnClickListener { WithdrawCoinOptionActivity.startForResult(this) }
        //选择主网链
        binding.tvChooseChain.setOnClickListener {
            // The chain list is fetched per symbol, so no coin means nothing to load.
            if (TextUtils.isEmpty(symbol)) {
                ToastUtils.show(R.string.bmf_please_choose_withdraw_coin)
                return@setOnClickListener
            }
            // The dialog opens only in the callback, after the chain list for symbol has been
            // loaded into mCoinNetChain.
            mCoinNetChain.getChainList(requireContext(), symbol!!) { showChooseChainDialog() }
        }
        binding.etWithdrawRemark.setOnTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateBtn()
            }
        })


        // Each of the five inputs re-runs updateBtn on change, so the confirm state always follows
        // the current contents.
        binding.tvChooseCoin.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateBtn()
            }
        })
        binding.etWithdrawAddress.setOnTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateBtn()
            }
        })
        binding.ivScanAddress.setOnClickListener { qrScan() }
        binding.etWithdrawMemo.setOnTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateBtn()
            }
        })
        binding.tvChooseChain.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateBtn()
            }
        })
        //添加白名单
        binding.tvConfirm.setOnClickListener {
            // When editing an existing entry, tvChooseChain is disabled and currentChain is never
            // set, so the chain id passed here is null in that case.
            WithdrawPresenter.addWithdrawWhiteListAddress(
                requireContext(),
                binding.etWithdrawRemark.text.toString().trim(),
                commonAddressBean?.id,
                mCoinNetChain.currentChain?.id,
                binding.etWithdrawAddress.text.toString().trim(),
                binding.etWithdrawMemo.text.toString().trim()
            ) {
                //成功后刷新白名单列表
                EventBus.getDefault().post(OnWithdrawWhiteListChangeEvent())
                dismiss()
            }
        }
    }

    /**
     * deposit_type == 1 returns true without touching the chain; otherwise currentChain must
     * already be set or the !! throws. The shown callers only reach it after setting or
     * null-checking the chain. The chainType match ignores case, so "eos" and "EOS" both count.
     */
    private val isEosChain: Boolean
        get() {
            if (deposit_type == 1) {
                return true
            }
            val coinChainBean = mCoinNetChain.currentChain!!
            return "EOS".equals(coinChainBean.chainType, ignoreCase = true)
        }

    @SuppressLint("CheckResult")
    private fun qrScan() {
        // The scanner starts only after camera permission is granted; its result comes back
        // through onActivityResult under SCAN_REQUEST_CODE.
        RxPermissions(requireActivity()).request(Manifest.permission.CAMERA)
            .subscribe { granted: Boolean ->
                if (granted) {
                    startActivityForResult(Intent(activity, ScanQRActivity::class.java), SCAN_REQUEST_CODE)
                } else {
                    ToastUtils.show(R.string.bcm_grant_camera_permission_notice)
                }
            }
    }

    /**
     * 显示选择链类型的dialog
     */
    private fun showChooseChainDialog() {
        val chooseDialog: ChooseRechargeChainDialog<MainCoinListBean.ChainInfo> = ChooseWithdrawChainDialog(
            requireContext(), AliasManager.getAliasSymbol(
                symbol
            )
        )
        val title = resources.getString(R.string.bmf_choose_network)
        val model = BottomChooseDialog.Model<MainCoinListBean.ChainInfo>(title, 2)
        // Selecting a chain stores it, toggles the memo field, and writes chainType into
        // tvChooseChain, whose watcher then re-runs updateBtn.
        model.setCallback { coin: MainCoinListBean.ChainInfo ->
            mCoinNetChain.currentChain = coin
            if (isEosChain) {
                binding.etWithdrawMemo.visibility = View.VISIBLE
            } else {
                binding.etWithdrawMemo.visibility = View.GONE
            }
            binding.tvChooseChain.setText(coin.chainType)
        }
        model.setmList(mCoinNetChain.chainList)
        // Passes the current chain's type so the list can preselect it, or -1 when no chain is
        // chosen yet.
        chooseDialog.show(model, if (mCoinNetChain.currentChain != null) mCoinNetChain.currentChain!!.type else -1)
    }


    private fun initView() {
        // A non-null bean means edit mode: the fields are filled from it and the coin, address,
        // chain and memo controls are disabled and dimmed.
        val bean: WithdrawWhiteListBean.ResultBean.ItemsBean? = arguments?.getParcelable("commonAddressBean")
        this.commonAddressBean = bean
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.name)) {
                binding.etWithdrawRemark.setText(bean.name)
            }
            binding.tvChooseCoinTitle.alpha = 0.6F
            binding.tvChooseCoin.setText(AliasManager.getAliasSymbol(bean.general_symbol))
            binding.tvChooseCoin.isEnabled = false
            binding.tvChooseCoin.alpha = 0.6F

            binding.etWithdrawAddress.isEnabled = false
            binding.etWithdrawAddress.setText(bean.address)
            binding.etWithdrawAddress.alpha = 0.6F
            binding.ivScanAddress.visibility = View.GONE
            binding.etWithdrawAddress.appCompatEditText.setSingleLine(false)
            binding.etWithdrawAddress.removePaddingEndExtra()

            // The memo is shown only when the stored tag is non-empty. Because it stays visible
            // while disabled, updateBtn still checks it, and it passes because it is prefilled.
            if(!TextUtils.isEmpty(bean.address_tag)){
                binding.etWithdrawMemo.visibility = View.VISIBLE
                binding.etWithdrawMemo.isEnabled = false
                binding.etWithdrawMemo.setText(bean.address_tag)
                binding.etWithdrawMemo.alpha = 0.6F
            }else{
                binding.etWithdrawMemo.visibility = View.GONE
            }

            // Only the text is set from bean.chain_type; mCoinNetChain.currentChain stays null in
            // this mode.
            binding.tvChooseChainTitle.alpha = 0.6F
            binding.tvChooseChain.setText(bean.chain_type)
            binding.tvChooseChain.isEnabled = false
            binding.tvChooseChain.alpha = 0.6F
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one. For example, with remark "a",
     * coin "USDT", an address filled in, the memo hidden and the chain empty, the remark, coin and
     * address checks pass, the memo is skipped, and the chain check disables confirm.
     */
    private fun updateBtn() {
        // trim { it <= ' ' } strips spaces and control characters at both ends, so whitespace-only
        // input counts as empty.
        val remark = binding.etWithdrawRemark.text.toString().trim { it <= ' ' }
        if(TextUtils.isEmpty(remark)) {
            binding.tvConfirm.isEnabled = false
            return
        }
        val chooseCoin = binding.tvChooseCoin.text.toString().trim { it <= ' ' }
        if(TextUtils.isEmpty(chooseCoin)) {
            binding.tvConfirm.isEnabled = false
            return
        }
        val address = binding.etWithdrawAddress.text.toString().trim { it <= ' ' }
        if(TextUtils.isEmpty(address)){
            binding.tvConfirm.isEnabled = false
            return
        }

        // The memo is required only while it is visible; when hidden, any leftover text in it is
        // not checked.
        if(binding.etWithdrawMemo.visibility == View.VISIBLE){
            val memo = binding.etWithdrawMemo.text.toString().trim { it <= ' ' }
            if(TextUtils.isEmpty(memo)){
                binding.tvConfirm.isEnabled = false
                return
            }
        }

        val chooseChain = binding.tvChooseChain.text.toString().trim { it <= ' ' }
        if(TextUtils.isEmpty(chooseChain)) {
            binding.tvConfirm.isEnabled = false
            return
        }

        binding.tvConfirm.isEnabled = true


    }

    companion object{
        /**
         * Request code for the QR scanner, matched in onActivityResult to tell scan results apart
         * from the coin picker's.
         */
        const val SCAN_REQUEST_CODE: Int = 1111
    }
}
