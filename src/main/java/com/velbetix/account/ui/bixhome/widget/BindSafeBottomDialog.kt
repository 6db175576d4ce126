/*
 * Shows a bottom sheet that warns of a low security level and lists the protections still missing,
 * email and Google authenticator, as rows. show() registers the dialog on EventBus, sets the close
 * button and the rows from two AppInfoService callbacks, and then displays the sheet. Dismissing
 * unregisters the dialog and clears the static isShowing flag. Tapping a row opens a
 * CommonVerifyDialog, and a BindGoogleEvent rebuilds the rows from the current account.
 */
package com.velbetix.account.ui.bixhome.widget

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.velbetix.account.R
import com.velbetix.account.ui.accountdrawer.OnlineService
import com.velbetix.account.ui.bindgoogle.BindGoogleActivity
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.account.ui.safety.delegate.ItemTypeEnum
import com.velbetix.account.ui.sms.BindPhoneActivity
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.bean.BindGoogleEvent
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mActivity is passed to CommonVerifyDialog and OnlineService, while rows and strings use the
 * dialog context.
 */
class BindSafeBottomDialog(private val mActivity: FragmentActivity) : BottomDialogBase(
    mActivity
), View.OnClickListener {
    /**
     * Keeps the last flag given to updateView, so onRefresh can rebuild with the same value.
     */
    private var mIsShowSMS: Boolean = false
    /**
     * Becomes type_non only when SMS is off and neither email nor Google is bound. addView then
     * builds rows with no arrow and no click handler, and updateView shows the online-service
     * button.
     */
    private var typeStatus = type_default
    /**
     * Rebuilt on each updateView call, with the email row before the Google row.
     */
    private var mList: MutableList<BindSafeBean> = ArrayList()
    private var iv_dismiss: View ?= null
    private var ll_container: LinearLayout?= null
    private var bt_go_im: View ?= null
    private var verifyDialog: CommonVerifyDialog?= null

    /**
     * Inflates one row 44dp high and tags it with its bean so onClick can find it. parent must be
     * the container bound in onCreate, or the !! throws.
     */
    private fun addView(parent: ViewGroup?, bean: BindSafeBean, isEnd: Boolean) {
        val childView = View.inflate(context, R.layout.item_dialog_safety_tips, null)
        val tv_name = childView.findViewById<TextView>(R.id.tv_name)
        val img_more_google = childView.findViewById<ImageView>(R.id.img_more_google)
        tv_name.text = bean.name

        childView.tag = bean
        if (typeStatus == type_non) {
            img_more_google.visibility = View.GONE
        } else {
            childView.setOnClickListener(this)
        }
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(
                context, 44f
            )
        )
        childView.layoutParams = params
        parent!!.addView(childView)

    }

    ///绑定验证
    fun bindVerify(itemType: ItemTypeEnum) {
        // Creates a new CommonVerifyDialog on each call. The success listener is attached before
        // the logged-in check, so a logged-out call creates the dialog but never shows it.
        verifyDialog = CommonVerifyDialog(mActivity)
        // On success, SMS opens phone binding and GOOGLE opens Google binding with its guide. EMAL
        // and PW_GET do nothing, and the verify dialog then closes.
        verifyDialog!!.setVerifySuccessListener { msg: String? ->
            when (itemType) {
                ItemTypeEnum.SMS -> {
                    BindPhoneActivity.start(context)
                }

                ItemTypeEnum.GOOGLE -> {
                    BindGoogleActivity.startWithGuide(context)
                }

                ItemTypeEnum.EMAL -> {

                }

                ItemTypeEnum.PW_GET -> {

                }

                else -> {}
            }
            verifyDialog!!.dismiss()
        }
        val proxy = AccountProxy()
        if (!proxy.isLogin) {
            return
        }
        val loginParams = LoginParams()
        loginParams.phone = proxy.phoneDisplay
        loginParams.email = proxy.emailDisplay
        // Tells the verify dialog it was opened from safety settings and which of phone, TOTP and
        // email are already bound.
        verifyDialog!!.show(
            CommonVerifyDialog.FROM_SAFE_SET,
            proxy.isBindPhone,
            proxy.isBindTotp,
            proxy.isBindEmail,
            loginParams
        )
    }


    /**
     * In this class only rows added by addView use this listener, so the tag is a BindSafeBean.
     */
    override fun onClick(v: View) {
        val bindSafeBean = v.tag as BindSafeBean
        bindSafeBean.click()
    }

    override fun onCreate() {
        setContentView(R.layout.bma_dialog_bind_safe)
        iv_dismiss = findViewById(R.id.iv_dismiss)
        ll_container = findViewById(R.id.ll_container)
        bt_go_im = findViewById(R.id.bt_go_im)
        bt_go_im!!.setOnClickListener {
            OnlineService.startOnlineService(
                mActivity,
                ShenCeUtils.TrackPage.UNKNOWN_PAGE
            )
        }

        // The level word is inserted into the notice and then found again so it can be coloured.
        // For example, a 3-character word found at index 10 gets the error colour over indexes 10
        // to 12.
        val levelText = context.getString(R.string.bac_security_level_low)
        val info = context.getString(R.string.bac_security_level_low_notice, levelText)
        val startIndex = info.indexOf(levelText)
        val ss = SpannableStringBuilder(info)
        ss.setSpan(
            ForegroundColorSpan(KResManager.getErrorColor()),
            startIndex,
            startIndex + levelText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = ss

        // Undoes show() by clearing the flag and unregistering, so the subscriber does not stay
        // registered after the sheet closes.
        setOnDismissListener {
            BindSafeBottomDialog.isShowing = false
            EventBus.getDefault().unregister(this@BindSafeBottomDialog)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(msg: BindGoogleEvent?) {
        updateView(mIsShowSMS)

        // Every bean has type 0, so the loop returns at the first row. The sheet is dismissed only
        // when updateView left mList empty, which means email and Google are both bound.
        for (bean in mList) {
            if (bean.type == 0) {
                return
            }
            if (bean.type == 2) {
                return
            }
        }
        dismiss()
    }


    /**
     * Returns without showing when logged out or when the static isShowed flag is already set. The
     * flag is set first, so any later call returns early.
     */
    override fun show() {
        if (!AccountManager.getInstance().isLogin) {
            return
        }
        if (isShowed) {
            return
        }
        isShowed = true
        // Registration happens here so that BindGoogleEvent reaches onRefresh, and the dismiss
        // listener from onCreate reverses it.
        EventBus.getDefault().register(this)
        // When binding is forced, the close button stays hidden while Google or email is still
        // unbound.
        AppInfoService.isForceBindGoogle { disableClose: Boolean ->
            if (disableClose) {
                val account = AccountManager.getInstance().account
                if (!account.isBindGoogle || !account.isBindEmail) {
                    iv_dismiss!!.visibility = View.GONE
                } else {
                    iv_dismiss!!.visibility = View.VISIBLE
                }
            } else {
                iv_dismiss!!.visibility = View.VISIBLE
            }
        }

        // typeStatus is reset and recomputed before updateView runs, because addView and the
        // online-service button both read it.
        AppInfoService.isShowSMS { result: Boolean ->
            typeStatus = type_default
            val account = AccountManager.getInstance().account
            if (!result && !account.isBindEmail && !account.isBindGoogle) {
                typeStatus = type_non//一个都没有设置
            }
            updateView(result)
        }
        BindSafeBottomDialog.isShowing = true
        val contentView = contentView
        // Slide-to-dismiss uses the content view and the close button, so both must already be
        // bound by onCreate.
        BottomDialogSlideDismissHelper.enableSlideDismiss(
            this,
            contentView,
            iv_dismiss!!
        )
        super.show()
    }

    /**
     * Clears the container and refills it from the current account each time, so it can be called
     * again after a binding changes.
     */
    fun updateView(showSMS: Boolean) {
        mIsShowSMS = showSMS
        ll_container!!.removeAllViews()
        val account = AccountManager.getInstance().account

        mList.clear()

        if (!account.isBindEmail) {
            val item: BindSafeBean =
                object : BindSafeBean(
                    context.getString(R.string.bac_bind_email),
                    2,
                    R.drawable.vector_2fa_dialog_email
                ) {
                    override fun click() {
                        bindVerify(ItemTypeEnum.EMAL)
                    }
                }
            mList.add(item)
        }
        if (!account.isBindGoogle) {
            val item = object :BindSafeBean(
                context.getString(R.string.bac_google_auth),
                0,
                R.drawable.vector_2fa_dialog_google
            ) {
                override fun click() {
                    bindVerify(ItemTypeEnum.GOOGLE)
                }
            }
            mList.add(item)
        }

        bt_go_im!!.visibility = if (typeStatus == type_non) View.VISIBLE else View.GONE

        val lastIndex = mList.size
        for (i in 0 until lastIndex) {
            val bindSafeBean = mList[i]
            addView(ll_container, bindSafeBean, i == mList.size - 1)
        }
    }

    /**
     * An inner class, so each anonymous row can call bindVerify on this dialog from click().
     */
    abstract inner class BindSafeBean(
        internal val name: String,
        type: Int,
        private val drawableId: Int
    ) {
        // The constructor's type argument is not kept; type stays 0
        var type: Int = 0
            private set

        abstract fun click()
    }

    /**
     * Static flags shared by every instance: isShowed blocks further show() calls once set, and
     * isShowing is true from show() until dismissal.
     */
    companion object {
        const val type_default: Int = 0
        const val type_non: Int = 1

        @JvmField
        var isShowed: Boolean = false

        @JvmField
        var isShowing: Boolean = false
    }
}
