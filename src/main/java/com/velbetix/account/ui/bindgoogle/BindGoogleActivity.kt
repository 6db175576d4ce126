/*
 * Runs the screen that binds a time-based one-time-password (TOTP) authenticator to the account:
 * it shows a QR code and a copyable secret, then sends the code the user types for confirmation.
 * initData reads the optional secret and uri extras and creates the progress dialog, the presenter
 * and the success dialog. initViews needs those objects in place, because it dereferences them
 * with !!. If no secret was passed, initViews asks the presenter for one; the presenter answers
 * through the getQRcode and bind callbacks below. Each callback dismisses the progress dialog and
 * reports timing from reqStartTime. A successful bind ends in the success dialog's dismiss
 * listener.
 */
package com.velbetix.account.ui.bindgoogle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbetix.account.R
import com.velbetix.account.model.QrCodeBean
import com.velbetix.account.ui.unbindshow.UnbindShowActivity
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bean.BindGoogleEvent
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.common.utils.QRCodeGenerate
import com.velbetix.lib.common.widget.VerificationCodeInputView
import com.velbetix.lib.dialog.OperateSucDialog
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBean
import com.trello.rxlifecycle3.LifecycleTransformer
import org.greenrobot.eventbus.EventBus

class BindGoogleActivity : RxBaseActivity(), View.OnClickListener,
    BindGoogleConstract.View {
    private var presenter: BindGooglePresenter? = null
    private var dialog: ProgressDialog? = null
    private var iv_qr: ImageView? = null
    private var tv_bind_google_secret: TextView? = null
    private var codeinputview_bind_google: VerificationCodeInputView? = null
    private var copyContent: String? = null
    private var uri: String? = null
    private var reqStartTime: Long = 0
    private var mApiName = ""

    /**
     * Renders the uri as a 152 by 152 QR bitmap into iv_qr, so bindView must have run first.
     */
    private fun showOR(uri: String?) {
        val bitmaps = QRCodeGenerate.generateQRCode(uri, 152, 152)
        iv_qr!!.setImageBitmap(bitmaps)
    }

    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    override fun bindView() {
        super.bindView()
        // The secret view also gets this activity passed in, and onClick handles only that id to
        // copy the secret.
        tv_bind_google_secret = v(R.id.tv_bind_google_secret, this) as TextView
        iv_qr = v(R.id.iv_qr) as ImageView
        codeinputview_bind_google =
            v(R.id.codeinputview_bind_google) as VerificationCodeInputView
    }

    /**
     * Replaces copyContent with the server's secret, so tapping the text copies what is actually
     * shown.
     */
    override fun getQRcodeSuc(bean: QrCodeBean.Result) {
        dialog!!.dismiss()
        showOR(bean.uri)
        copyContent = bean.secret
        tv_bind_google_secret!!.text = copyContent
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null,
            1,
            null,
            reqStartTime, "askForBindTotpAsk"
        )
    }

    /**
     * On failure the QR image and secret text stay blank; only the tracking call records the error
     * code and message.
     */
    override fun getQRcodeFailed(error: BaseModelBean.Error) {
        dialog!!.dismiss()
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null,
            0,
            error.code.toString() + "=" + error.msg,
            reqStartTime, "askForBindTotpAsk"
        )
    }

    override fun bindSuc() {
        dialog?.dismiss()
        // Finishing the flow is deferred to the dismiss listener set in initData, not done here.
        mSucDialog.timingShow()
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null,
            0,
            null,
            reqStartTime, mApiName
        )
    }

    override fun bindFailed(error: BaseModelBean.Error) {
        dialog?.dismiss()
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null,
            1,
            error.code.toString() + "=" + error.msg,
            reqStartTime, mApiName
        )
    }

    /**
     * Created in initData; bindSuc running before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSucDialog: OperateSucDialog

    override fun initData() {
        // Both extras are set only by the four-argument start; start(context) leaves them null,
        // which makes initViews fetch them from the server.
        copyContent = intent.getStringExtra(KEY_SECRET)
        uri = intent.getStringExtra(KEY_URI)
        dialog = ProgressDialog(this)
        presenter = BindGooglePresenter(this)
        mSucDialog = OperateSucDialog(
            mContext,
            getString(R.string.bcm_operate_suc)
        )
        // On dismiss, removes this screen and UnbindShowActivity from the stack helper, sets
        // is_bind_totp to 1 on the stored account and saves it, and posts BindGoogleEvent for
        // listeners. Then it finishes.
        mSucDialog.setDismissListener {
            ActivityStackHelper.getInstance().removeActivity(
                BindGoogleActivity::class.java)
            ActivityStackHelper.getInstance().removeActivity(
                UnbindShowActivity::class.java)
            val mAccount = AccountManager.getInstance().account
            mAccount.is_bind_totp = 1
            AccountManager.getInstance().updateAccount(mAccount)
            EventBus.getDefault().post(BindGoogleEvent())
            finish()
        }
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_google
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // isEmpty is true for null as well. For example, start(context) gives a null copyContent,
        // so this branch shows progress and requests the QR data.
        if (TextUtils.isEmpty(copyContent)) {
            dialog!!.show()
            val paras = HashMap<String, Any>()
            paras["type"] = 1
            reqStartTime = System.currentTimeMillis()
            presenter!!.requestQRcode(paras)
        } else {
            showOR(uri)
            tv_bind_google_secret!!.text = copyContent
        }
        // onPasswordComplete fires once the input is full. It sends the typed code and sets
        // mApiName so bindSuc or bindFailed tag their tracking with this API.
        codeinputview_bind_google!!.setOnPasswordListener(object :
            VerificationCodeInputView.PasswordListener {
            override fun onPasswordComplete() {
                val bindGoogleCode: MutableMap<String, Any> =
                    HashMap()
                bindGoogleCode["code"] =
                    codeinputview_bind_google!!.text.toString()
                dialog!!.show()
                reqStartTime = System.currentTimeMillis()
                mApiName = "confirmOneForBindTotp"
                presenter!!.bindGoogle(bindGoogleCode)
            }

            override fun onPasswordUnComplete() {}
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_bind_google_secret -> {
                // copyContent is null until an extra was passed or the QR request succeeded, so an
                // early tap does nothing.
                if (copyContent == null) {
                    return
                }
                CopyUtils.copy(mContext, copyContent)
                ToastUtils.showShort(mContext, getString(R.string.bcm_copy_success))
            }
        }
    }

    companion object {
        private const val KEY_SECRET = "SECRET"
        private const val KEY_URI = "URI"
        private const val KEY_PWD = "PWD"

        @JvmStatic
        fun start(context: Context) {
            val intent =
                Intent(context,
                    BindGoogleActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Shows a bottom sheet that sends the user either straight to binding or to the
         * app-download screen first.
         */
        @JvmStatic
        fun startWithGuide(context: Context) {
            val dialog = BindGoogleAuthGuideDialog(context)
            dialog.show()
        }

        /**
         * Passing an existing secret and uri lets the screen skip the QR request and render them
         * directly.
         */
        fun start(context: Context, secret: String, uri: String, pwd: String) {
            val intent =
                Intent(context,
                    BindGoogleActivity::class.java)
            intent.putExtra(KEY_SECRET, secret)
            intent.putExtra(KEY_URI, uri)
            intent.putExtra(KEY_PWD, pwd)
            context.startActivity(intent)
        }
    }
}
