/*
 * Gates account actions: checkAccountPermission requires login and a bound email, then, for each
 * flag bit set in checkPermission, requires the matching account state. At the first failed check
 * it prompts the user and returns false. Flags combine with bitwise or, e.g. IS_SET_LOGIN_PWD or
 * IS_REAL_NAME = 24; checkLogin performs only the login step.
 */
package com.velbetix.lib.utils

import android.content.Context
import com.velbetix.lib.R
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.AccountManager

object UsesPermissionUtils {
    /**
     * Bit flag 2^1; each constant is a distinct single bit so they can be combined without
     * overlap.
     */
    const val IS_BIND_GOOGLE = 2

    /**
     * 是否为子账户  2^2
     */
    const val IS_CHILD_ACCOUNT = 4

    /**
     * 是否已设置登录密码  2^3
     */
    const val IS_SET_LOGIN_PWD = 8

    /**
     * 是否为实名认证  2^4
     */
    const val IS_REAL_NAME = 16

    @JvmStatic
    fun checkAccountPermission(context: Context, checkPermission: Int): Boolean {
        // Login and a bound email are required whatever flags are passed; the order of the checks
        // decides which single prompt the user sees.
        if (!AccountManager.getInstance().isLogin) {
            Router.getAccountService().startLogin(context)
            return false
        }
        val account = AccountManager.getInstance().account
        if (!account.isBindEmail) {
            ToastUtils.show(R.string.bcm_bind_email_notice)
            return false
        }

        //子账户
        if (checkPermission(checkPermission, IS_CHILD_ACCOUNT) && account.isChildAccount) {
            DialogUtils.cDialogOne(
                context,
                context.getString(R.string.bcm_prompt),
                context.resources.getString(R.string.bcm_child_account_not_support)
            )
            return false
        }

        //未设置登录密码
        if (checkPermission(checkPermission, IS_SET_LOGIN_PWD) && account.noPwd()) {
            Router.getAccountService().showDialogSetLoginPwd(context)
            return false
        }

        //未绑定谷歌验证器
        if (checkPermission(checkPermission, IS_BIND_GOOGLE) && !account.isBindGoogle) {
            DialogUtils.cDialogTwo(context,
                context.getString(R.string.bcm_prompt),
                context.resources.getString(R.string.bcm_bind_google_auth_notice),
                context.getString(R.string.bcm_go_to_bind),
                context.getString(R.string.bcm_cancel)
            ) {
                Router.getAccountService().startSafeActivity(context)
            }
            return false
        }

        //未实名认证
        if (checkPermission(checkPermission, IS_REAL_NAME) && account.is_real_name != 3) {
            DialogUtils.cDialogTwo(context,
                context.getString(R.string.bcm_prompt),
                context.resources.getString(R.string.bcm_verify_real_name_notice),
                context.getString(R.string.bcm_go_to_verify),
                context.getString(R.string.bcm_cancel)
            ) {
                Router.getAccountService().realNameStepAll(context)
            }
            return false
        }
        return true
    }

    private fun checkPermission(userPermission: Int, permission: Int): Boolean {
        // Infix and binds tighter than !=, so this tests (userPermission and permission) != 0:
        // with 24, IS_SET_LOGIN_PWD gives 8 and passes, while IS_CHILD_ACCOUNT gives 0 and fails.
        return userPermission and permission != 0
    }


    fun checkLogin(context: Context?): Boolean {
        // Starts the login flow when not logged in; the nullable context is passed on unchanged.
        if (!AccountManager.getInstance().isLogin) {
            Router.getAccountService().startLogin(context)
            return false
        }
        return true
    }
}
