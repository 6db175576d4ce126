/*
 * Confirmation screen shown after a login password reset succeeds. start launches it with a plain
 * intent that carries no extras. The screen sets a light status bar and offers one button, which
 * opens the login screen and finishes this activity, so going back from login does not return
 * here.
 */
package com.velbetix.account.ui.restpwd.resetinput

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityResetLoginPwdSucceedBinding
import com.velbetix.account.ui.login.LoginActivity
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView

/**
 * @desc: 重置登录密码成功
 */
class ResetLoginPwdSucceedActivity : RxBaseActivity() {

    private val binding: ActivityResetLoginPwdSucceedBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityResetLoginPwdSucceedBinding.bind(findRootView(activity))
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ResetLoginPwdSucceedActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_login_pwd_succeed
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.btnLoginAgain.setOnClickListener {
            LoginActivity.start(mContext)
            finish()
        }
    }

    /**
     * Nothing to load; the screen shows only static content.
     */
    override fun initData() {
    }
}
