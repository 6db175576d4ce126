/*
 * Shows the splash screen, then after a one second delay opens MainActivity if it is not already
 * in the activity stack, and finishes. If the isAgreePrivacyPolicy flag in SPUtils is not set, a
 * PrivacyPolicyDialog comes first: agreeing stores the flag and starts the delayed step, while
 * disagreeing finishes the activity. Window and task checks run inside getLayoutId. onDestroy
 * cancels any pending step and then calls ServiceInit.init.
 */
package com.velbetix.app.ui.startpage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import com.blankj.utilcode.util.SPUtils
import com.velbetix.app.R
import com.velbetix.app.manager.ServiceInit
import com.velbetix.app.ui.main.MainActivity
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.utils.ActivityRouter

class SplashActivity : RxBaseActivity() {
    companion object {
        /**
         * The delay is in milliseconds, so 1000 gives one second.
         */
        private const val showTime = 1000
    }

    /**
     * 防止app被第三方拉起启动，两次加载同一个activity
     */
    private fun preventRecreat() {
        if (!isTaskRoot && intent != null) {
            val action = intent.action
            // A launcher start that is not the task root means another task is already in front,
            // so this copy finishes instead of loading the app a second time.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
    }

    /**
     * 全面屏或刘海屏展示内容
     */
    private fun fullP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // SHORT_EDGES lets the layout extend into the cutout area; the field exists only from
            // API 28 on, which is why the version check is needed.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    private val splashHandler = Handler()

    private fun startPage() {
        splashHandler.postDelayed({
            // Skipping the route when MainActivity already exists avoids opening a second copy of
            // it.
            if (!ActivityStackHelper.getInstance().hasActivity(MainActivity.cls)) {
                ActivityRouter.router(applicationContext, MainActivity.cls)
            }
            finish()
        }, showTime.toLong())
    }

    override fun getLayoutId(): Int {
        preventRecreat()
        fullP()
        return R.layout.activity_start_page
    }

    override fun initData() {
        BaseApplication.newInstance = 0
    }

    override fun initToolBar() {
    }

    override fun initViews(savedInstanceState: Bundle?) {

        if (SPUtils.getInstance().getBoolean("isAgreePrivacyPolicy",false)) {
            startPage()

        } else {
            val dialog = PrivacyPolicyDialog()
            dialog.setOnConfirmListener(object :PrivacyPolicyDialog.OnConfirmListener{
                override fun onConfirm(isAgree: Boolean) {
                    if (isAgree) {
                        SPUtils.getInstance().put("isAgreePrivacyPolicy", true)
                        startPage()
                    } else {
                        finish()
                    }
                    // The dialog is dismissed in both cases, including right after finish() on
                    // disagree.
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager)

        }
    }


    override fun onDestroy() {
        // This drops the delayed step, so it cannot start MainActivity or call finish once the
        // activity is gone.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        ServiceInit.init()
    }
}
