/*
 * Bottom dialog that edits the remark of a CommissionLinkBean. show(bean) keeps the bean and
 * pre-fills the field with its desc. On OK, empty text shows a toast; otherwise the text goes into
 * tempDesc and the same bean is passed to the callback. The dialog does not dismiss itself on OK.
 */
package com.velbetix.account.ui.sendred

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.account.R
import com.velbetix.account.model.CommissionLinkBean
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.lib.widget.LastInputEditText

class RedNickNameDialog(context: Context?, private val mCallback: BaseCallback<CommissionLinkBean>) :
    BottomDialogBase(context) {
    var et_nick_name: LastInputEditText? = null
    private var mCommissionLinkBean: CommissionLinkBean? = null

    /**
     * Sets et_nick_name, which show(bean) dereferences before super.show(), so this must have run
     * before show(bean) is called.
     */
    override fun onCreate() {
        setContentView(R.layout.bma_dialog_pick_name)
        et_nick_name = findViewById(R.id.et_nick_name)
        et_nick_name!!.setLinkView(findViewById(R.id.ll_nick_name))
        findViewById<View>(R.id.bt_ok).setOnClickListener {
            if (TextUtils.isEmpty(et_nick_name!!.text.toString())) {
                ToastUtils.show(context.getString(R.string.bac_remark_cannot_null))
                return@setOnClickListener
            }
            // Requires show(bean) to have been used rather than plain show(), since
            // mCommissionLinkBean is force-unwrapped here.
            mCommissionLinkBean!!.tempDesc = et_nick_name!!.text.toString()
            mCallback.callback(mCommissionLinkBean)
        }

        // Lets the user close the dialog by sliding the content or tapping iv_dismiss.
        BottomDialogSlideDismissHelper.enableSlideDismiss(
            this,
            contentView,
            findViewById<View>(R.id.iv_dismiss)
        )
    }

    fun show(bean: CommissionLinkBean) {
        mCommissionLinkBean = bean
        et_nick_name!!.setText(bean.desc)
        super.show()
    }


}
