/*
 * A bottom-sheet dialog that moves an entered amount of a coin between two account types, keeping
 * view work here and leaving account and transfer logic to AssetTransferPresenter. The companion
 * start overloads check login and show a progress dialog while MainPresenter.totalAssets() loads,
 * opening this dialog only on success. onCreate reads the arguments back and builds the presenter.
 * The presenter then drives the view through setAccount, setCoinSymbol, exchangeAccount and
 * transSucc, and the balance and symbol it passes feed the "all" button and the clearing of the
 * amount field.
 */
package com.velbetix.fund.assettransfer

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velbetix.fund.R
import com.velbetix.fund.assettransfer.child.AcountTypeBridge
import com.velbetix.fund.databinding.BmfDialogAssetTransferBinding
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UsesPermissionUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.viewbinding.DialogFragmentViewBindingProperty
import com.velbetix.lib.widget.BottomDialogFragmentBase
import com.velbetix.lib.widget.OnSingleChoiceItemClickListener
import com.velbetix.lib.widget.SingleChoiceDialogBean
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import java.util.ArrayList

class AssetTransferDialog : BottomDialogFragmentBase, View.OnClickListener, AssetTransferView {
    /**
     * Binds against fragment.requireView(), so binding may only be read once the dialog's view
     * exists.
     */
    private val binding by DialogFragmentViewBindingProperty { fragment: AssetTransferDialog -> BmfDialogAssetTransferBinding.bind(fragment.requireView()) }
    private var mTypeFrom: Int = 0
    private var mTypeTo: Int = 0
    private var mOriginCoinSymbol: String? = null
    /**
     * Last balance string from setCoinSymbol, "0" until then; the "all" button copies it into the
     * field unchanged.
     */
    private var mBalance: String = "0"
    /**
     * Starts as "" rather than null, so the first setCoinSymbol call always differs and clears the
     * amount field.
     */
    private var mCurrentCoinSymbol: String? = ""
    private var mIsLeft: Boolean = false
    private val mTrackPage = ShenCeUtils.TrackPage.TRANSFER_ASSETS_PAGE
    private var mTrackFromPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE
    internal lateinit var mPresenter: AssetTransferPresenter


    /**
     * The no-argument constructor lets the framework recreate the dialog; all settings then come
     * from arguments, not fields.
     */
    constructor() : super(R.layout.bmf_dialog_asset_transfer)

    /**
     * Packs every setting into the arguments Bundle so it survives recreation; the track page is
     * stored by enum name and parsed back with valueOf in initData.
     */
    constructor(typeFrom: Int, typeTo: Int, originCoinSymbol: String?, isLeft: Boolean, trackFromPage: ShenCeUtils.TrackPage) : this() {
        val bundle = Bundle()
        bundle.putInt("typeFrom", typeFrom)
        bundle.putInt("typeTo", typeTo)
        bundle.putString("originCoinSymbol", originCoinSymbol)
        bundle.putBoolean("isLeft", isLeft)
        bundle.putString("trackFromPage", trackFromPage.name)

        arguments = bundle
    }

    /**
     * Must run before any click or presenter callback, because mPresenter is lateinit; the keys
     * must match those written by the constructor, and a missing trackFromPage makes the !! throw.
     */
    private fun initData() {
        val arguments = requireArguments()
        mTypeFrom = arguments!!.getInt("typeFrom")
        mTypeTo = arguments!!.getInt("typeTo")
        mOriginCoinSymbol = arguments!!.getString("originCoinSymbol")
        mIsLeft = arguments!!.getBoolean("isLeft")
        mTrackFromPage = ShenCeUtils.TrackPage.valueOf(arguments!!.getString("trackFromPage")!!)
        mPresenter = AssetTransferPresenter(requireContext(), this, mTypeFrom, mTypeTo, mOriginCoinSymbol, mIsLeft, true, mTrackFromPage, mTrackPage)
    }

    private fun initViews() {
        binding.ivSwitch.setOnClickListener(this)
        binding.btConfirm.setOnClickListener(this)
        binding.btAll.setOnClickListener(this)
    }

    /**
     * Builds the list of names and preselects the entry whose accountType equals type, e.g. types
     * [1, 2, 3] with type 2 give select 1. If nothing matches, select stays -1; if several match,
     * the last one wins. The wrapper forwards the choice and then dismisses the menu.
     */
    private fun showMenu(list: List<AcountTypeBridge<Any>>, type: Int, onSingleChoiceItemClickListener: OnSingleChoiceItemClickListener) {
        val array = ArrayList<String>()
        var select = -1
        var index = 0
        for (bean in list) {
            array.add(bean.name)
            if (bean.accountType == type) {
                select = index
            }
            index++
        }

        val context = requireContext()
        val dialog = TitleSingleChoiceDialog(context)
        dialog.setSingleChoiceDialogBean(SingleChoiceDialogBean(-1, array, select))
        dialog.setOnSingleChoiceItemClickListener(object : OnSingleChoiceItemClickListener {
            override fun onSingleChoiceItemClick(tag: Int?, position: Int) {
                onSingleChoiceItemClickListener.onSingleChoiceItemClick(tag, position)
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.iv_switch -> mPresenter.exchangeAccount()
            // Validates the raw text before handing it to the presenter: an empty field gives the
            // formatted "cannot be empty" toast, and "." or any value that parses to zero, such as
            // "0.00", gives the zero-amount notice.
            v.id == R.id.bt_confirm -> {
                val num = binding.editNum.text.toString()
                if (TextUtils.isEmpty(num)) {
                    showToast(String.format(requireContext().getString(R.string.bcm_cannot_empty), requireContext().getString(R.string.bmf_transfer_amount)))
                    return;
                } else if (".".equals(num) || java.lang.Float.valueOf(num) == 0F) {
                    showToast(R.string.bmf_amount_0_notice)
                    return
                }
                mPresenter.transfer(num)
            }
            v.id == R.id.bt_all -> binding.editNum.setText(mBalance)
        }
    }

    /**
     * Ties Rx streams to the attachment of contentView, so they end when that view is detached.
     */
    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindView<T>(contentView)
    }

    override fun showChoseDialog(list: List<AcountTypeBridge<Any>>, type: Int) {
        showMenu(list, type, object : OnSingleChoiceItemClickListener {
            override fun onSingleChoiceItemClick(tag: Int?, position: Int) {
                // Choosing the type already shown does nothing; any other choice only calls
                // exchangeAccount, so the menu works as a swap of the two accounts and the
                // presenter decides the result.
                if (type == list!![position].accountType) {
                    return
                }
                mPresenter.exchangeAccount()
            }
        })
    }

    override fun showFirstChoseDialog(list: List<AcountTypeBridge<Any>>, type: Int) {
        showMenu(list, type, object : OnSingleChoiceItemClickListener {
            override fun onSingleChoiceItemClick(tag: Int?, position: Int) {
                if (type == list!![position].accountType) {
                    return
                }
                mPresenter.exchangeAccount()
            }
        })
    }

    /**
     * Sets both account labels and replaces the coin picker fragment inside ll_coin_chose_parent.
     */
    override fun setAccount(firstAccount: AcountTypeBridge<Any>, otherAccount: AcountTypeBridge<Any>, fragment: Fragment) {
        binding.tvAccountOther.text = otherAccount!!.name
        binding.tvAccountWallet.text = firstAccount!!.name
        FragmentHelper.replaceFragment(childFragmentManager, fragment, R.id.ll_coin_chose_parent)
    }

    /**
     * Swaps the from/to labels and slides the two account rows so they trade places. For example,
     * with the wallet row's left edge at 40 and the other row's at 400, the distance is 360, so
     * the wallet row moves +360 and the other row moves -360. The true branch animates both
     * translations back to 0.
     */
    override fun exchangeAccount(isFromWallet: Boolean) {
        if (!isFromWallet) {//钱包转账，将目标账户改为钱包
            binding.tvWalletAccountFromTo.text = getString(R.string.bmf_to)
            binding.tvOtherAccountFromTo.text = getString(R.string.bmf_from)
            val distance = binding.llAccountOther.left - binding.llAccountWallet.left
            ObjectAnimator.ofFloat(binding.llAccountWallet, "TranslationX", distance.toFloat()).setDuration(300).start()
            ObjectAnimator.ofFloat(binding.llAccountOther, "TranslationX", (-distance).toFloat()).setDuration(300).start()
        } else {
            binding.tvWalletAccountFromTo.text = getString(R.string.bmf_from)
            binding.tvOtherAccountFromTo.text = getString(R.string.bmf_to)
            ObjectAnimator.ofFloat(binding.llAccountOther, "TranslationX", 0f).setDuration(300).start()
            ObjectAnimator.ofFloat(binding.llAccountWallet, "TranslationX", 0f).setDuration(300).start()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setCoinSymbol(coinSymbol: String?, balance: String) {
        // The field is cleared only when the coin changes, so an entered amount survives a balance
        // refresh for the same coin.
        if (!TextUtils.equals(mCurrentCoinSymbol, coinSymbol))
            binding.editNum.setText("")
        mCurrentCoinSymbol = coinSymbol
        mBalance = balance
        var symbol = AliasManager.getAliasSymbol(coinSymbol)
        binding.tvUnit.text = symbol
    }

    override fun setExperienceView(coinSymbol: String?, experience: String?) {

    }

    override fun showToast(stringId: Int) {
        ToastUtils.showShort(stringId)
    }

    override fun showToast(msg: String?) {
        ToastUtils.showShort(context, msg)
    }

    @SuppressLint("SetTextI18n")
    override fun transSucc() {
        binding.editNum.setText("")
        showToast(R.string.bmf_transfer_success)
        dismiss()
    }

    /**
     * initData must come before initViews and the slide-dismiss setup, since the click handlers
     * use the presenter.
     */
    override fun onCreate() {
        initData()
        initViews()
        ShenCeUtils.trackPageShow(mTrackFromPage, mTrackPage)
        BottomDialogSlideDismissHelper.enableSlideDismiss(dialog!!, binding.root, binding.ivDismiss)
    }

    /**
     * Lets the presenter release its work and records the page close after the fragment's own
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        ShenCeUtils.trackPageClose(mTrackPage)
    }

    companion object {
        /**
         * The overloads without typeFrom pass 1, and every overload ends in the isLeft version
         * with isLeft true unless given.
         */
        fun start(context: Context, typeTo: Int, coinSymbol: String) {
            start(context, 1, typeTo, coinSymbol)
        }

        fun start(context: Context, typeTo: Int, fromPage: ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE) {
            start(context, typeTo, null, fromPage)
        }

        fun start(context: Context, typeTo: Int, coinSymbol: String?, fromPage: ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE) {
            start(context, 1, typeTo, coinSymbol, fromPage)
        }

        fun start(context: Context, typeFrom: Int, typeTo: Int, coinSymbol: String?, fromPage: ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE) {
            start(context, typeFrom, typeTo, coinSymbol, true, fromPage)
        }

        fun start(context: Context, typeFrom: Int, typeTo: Int, coinSymbol: String) {
            start(context, typeFrom, typeTo, coinSymbol, ShenCeUtils.TrackPage.UNKNOWN_PAGE)
        }

        /**
         * Does nothing if the login check fails. The context must be an AppCompatActivity for the
         * cast to succeed. A failed asset load goes to ErrorUtils and shows no dialog. Dismissing
         * the progress dialog, whether by the user or by doFinally, disposes the subscription.
         */
        fun start(context: Context, typeFrom: Int, typeTo: Int, coinSymbol: String?, isLeft: Boolean, fromPage: ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE) {
            if (!UsesPermissionUtils.checkLogin(context))
                return
            val dialog = ProgressDialog(context)
            dialog.show()
            val subscribe = MainPresenter.totalAssets()
                    .doFinally {
                        dialog.dismiss()
                    }
                    .subscribe({
                        AssetTransferDialog(typeFrom, typeTo, coinSymbol, isLeft, fromPage).show((context as AppCompatActivity).supportFragmentManager, null)
                    }, { ErrorUtils.onFailure(it) })
            dialog.setOnDismissListener({ subscribe.dispose() })
        }
    }
}
