/*
 * Turns server errors into user feedback. Each error shape is reduced to a code and a localized
 * message, which go to the string-code handler. That handler picks a fixed reaction for a known
 * code or else toasts the message. The V3 overload formats code 2085 itself.
 */
package com.velbetix.lib.mvp

import android.content.Context

import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.data.NetErrorManager
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.ErrorBeanV2
import com.velbetix.lib.utils.DialogUtils

import java.math.BigDecimal

object ErrPath {
    /**
     * Drops the toast silently when the context is null.
     */
    private fun toastShort(context: Context?, msg: String) {
        context ?: return
        ToastUtils.showShort(context, msg)
    }

    fun handle(context: Context, err: ErrorBeanV2) {
        val locale = NetErrorManager.getErrMsg(err.code, err.msg)
        handle(context, err.code, locale)
    }

    fun handle(context: Context, err: BaseModelBean.Error) {
        val locale = NetErrorManager.getErrMsg(err.code, err.msg)
        handle(context, err.code, locale)
    }

    /**
     * Each branch returns after its reaction, so only one reaction runs per call, and msg is shown
     * only by the else branch.
     */
    fun handle(context: Context, code: String, msg: String) {
        when (code) {
            "2011" -> {
                ToastUtils.showDia(context, context.getString(R.string.bcm_locked_account_notice))
                return
            }
            "2003",
            "2013" -> {
                // Exits the account only when the account service, asked with a null argument,
                // reports no login page.
                if (!Router.getAccountService().isLoginPage(null)) {
                    AccountManager.getInstance().exit()
                }
                return
            }
            "1001" -> {
                ToastUtils.showShort(R.string.bcm_phone_is_used)
                return
            }
            "2104" -> {
                DialogUtils.cDialogOne(context, context.getString(R.string.bcm_prompt), context.getString(R.string.bcm_err_2104))
                return
            }
            "2215" -> {
                // The dialog goes to the application's front activity rather than the given
                // context.
                val app = BaseApplication.instance
                DialogUtils.cDialogOne(
                    app.frontActivity, app.getString(R.string.bcm_err_2215),
                    app.getString(R.string.bcm_do_not_repeat_notice), app.getString(R.string.bcm_got_it)
                )
                return
            }
            "25523" -> {
                // Unlike 2003 and 2013, this code always exits and then opens login from the given
                // context.
                AccountManager.getInstance().exit()
                Router.getAccountService().startLogin(context)
                return
            }
            else -> {
                toastShort(context, msg)
                return
            }
        }
    }

    fun handle(context: Context, err: BaseModelBeanV3<*>, callBack: BaseCallback<MutableMap<String, Any>>?) {
        if (err.state.toString() == "2085") {
            // The localized text is a pattern with two slots, for the amount and the symbol: for
            // example, min_amount 0.500000001234 rounds half up at 8 places to 0.50000000, strips
            // to 0.5, and prints without exponent notation.
            val toastMsg: String = String.format(
                BaseApplication.instance.getErrMsg(err.state.toString(), err.msg),
                BigDecimal(err.min_amount).setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros()
                    .toPlainString(), err.symbol
            )
            ToastUtils.showShort(context, toastMsg)
        } else {
            // Other states are localized from the whole bean and then dispatched by their code.
            val locale = NetErrorManager.getErrMsg(err)
            handle(context, err.state.toString(), locale)
        }
    }
}
