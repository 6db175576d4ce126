/*
 * Sends the verification dialog's confirmation requests through RxHttpV3.userPost and turns each
 * reply into a callback on the held view, which is also handed to userPost. Each method builds or
 * takes a parameter map and subscribes once. A successful result goes to the matching success
 * callback. An unsuccessful result or a stream error goes to the matching failure callback. Phone
 * binding has no callbacks of its own and reuses the SMS ones.
 */
package com.velbetix.account.ui.commontwoverfy

import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.LanguageUtils

import java.util.HashMap
import java.util.LinkedHashMap

class CommonVerifyDialogPresenter(private var view: CommonVerifyDialogConstract.View) : BasePresenter(),
    CommonVerifyDialogConstract.Presenter {
    
    /**
     * A null geetestParams still sends the request, only with an empty parameter map.
     */
    override fun smsConfirmAsk(geetestParams: Map<String, Any>?) {
        RxHttpV3.userPost(
            "askForPhoneConfirm",
            geetestParams ?: LinkedHashMap<String, Any>(),
            String::class.java,
            view
        ).subscribe({ result: BaseModelBeanV3<*> ->
            if (result.isSucc()) {
                view.smsConfirmAskSuc()
            } else {
                view.smsConfirmAskFiled(BaseModelBean.Error.getErrorByResult(result, true))
            }
        }, { t ->
            view.smsConfirmAskFiled(BaseModelBean.Error.getDefaultError(t, true))
        })
    }

    override fun emailConfirmAsk() {
        val params: MutableMap<String, Any?> = HashMap()

        // "kr" is not supported for e-mails, fall back to English
        val lang = LanguageUtils.getLangForJson()
        // Any other value, such as "en", passes through unchanged.
        params.put("lang", if ("kr" == lang) "en" else lang)

        RxHttpV3.userPost("askForEmailConfirm", params, String::class.java, view).subscribe({ result: BaseModelBeanV3<*> ->
            if (result.isSucc()) {
                view.emailConfirmAskSuc()
            } else {
                view.emailConfirmAskFiled(BaseModelBean.Error.getErrorByResult(result, true))
            }
        }, { t ->
            view.emailConfirmAskFiled(BaseModelBean.Error.getDefaultError(t, true))
        })
    }

    /**
     * Failures here reach the view only as an empty string, while the error itself goes to
     * ErrorUtils: filterError for an unsuccessful result, onFailure for a stream error.
     */
    override fun loginConfirm(map: HashMap<String, Any>) {
        RxHttpV3.userPost("userLoginConfirm", map, String::class.java, view).subscribe({ result: BaseModelBeanV3<*> ->
            if (result.isSucc()) {
                view.loginConfirmSuc()
            } else {
                ErrorUtils.filterError(result)
                view.loginConfirmFiled("")
            }
        }, { e ->
            ErrorUtils.onFailure(e, true)
            view.loginConfirmFiled("")
        })
    }

    /**
     * This method is not part of the Presenter interface, so it needs the concrete type. It asks
     * for a phone-binding code with type "1" and reports through the SMS callbacks, so the view
     * cannot tell it from smsConfirmAsk by callback alone.
     */
    fun requestBindPhoneSmsCode(params: LoginParams, geetestParams: Map<String, Any>?) {
        val map: MutableMap<String, Any?> = HashMap()
        map.put("type", "1")
        map.put("phone", params.phone)
        map.put("country", params.country)
        // Entries from geetestParams are merged after the fixed keys, so one named type, phone or
        // country would overwrite them.
        if (geetestParams != null) map.putAll(geetestParams)
        RxHttpV3.userPost("askForBindPhone", map, String::class.java, view).subscribe({ result: BaseModelBeanV3<*> ->
            if (result.isSucc()) {
                view.smsConfirmAskSuc()
            } else {
                view.smsConfirmAskFiled(BaseModelBean.Error.getErrorByResult(result, true))
            }
        }, {
            view.smsConfirmAskFiled(BaseModelBean.Error.getDefaultError(it, true))
        })
    }

    /**
     * The caller's map is posted as is; unlike emailConfirmAsk and requestBindPhoneSmsCode, no
     * fields are added here.
     */
    override fun singleConfirm(map: HashMap<String, Any>) {
        RxHttpV3.userPost("userSingleConfirm", map, String::class.java, view).subscribe({ result: BaseModelBeanV3<*> ->
            if (result.isSucc()) {
                view.singleConfirmSuc()
            } else {
                view.singleConfirmFiled(BaseModelBean.Error.getErrorByResult(result, true))
            }
        }, {
            view.singleConfirmFiled(BaseModelBean.Error.getDefaultError(it, true))
        })
    }
}
