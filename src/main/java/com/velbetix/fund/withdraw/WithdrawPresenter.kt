/*
 * Presenter for withdrawal screens that fetches withdrawal info through its model and offers
 * static Rx helpers for withdrawal limits, inner transfers and the withdrawal address whitelist.
 * Instance methods send requests through a WithdrawContract.Model, whose callback ties each
 * request to the view's lifecycle. The companion helpers post commands through RxHttpV3, pass each
 * response through ErrorUtils.filterError and unwrap its result, so rejected responses emit
 * nothing downstream. Whitelist changes show a ProgressDialog during the request and dismiss it in
 * doFinally, then notify the caller with a null callback and a success toast.
 */
package com.velbetix.fund.withdraw

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.`$Gson$Types`
import com.velbetix.fund.R
import com.velbetix.fund.bean.TransferInfoBean
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.BaseResultBeanV3
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.mvp.presenter.OldBasePresenter
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.Observable
import java.util.HashMap

class WithdrawPresenter(private val view: WithdrawContract.View) : OldBasePresenter(),
    WithdrawContract.Presenter {
    /**
     * The model is created here rather than injected, so every presenter owns its own
     * WithdrawModel instance.
     */
    private val model: WithdrawContract.Model = WithdrawModel()

    override fun getWithdrawInfo(map: Map<String, Any>) {
        model.getWithdrawInfo(map, object : WithdrawContract.ViewCallBack {
            override fun getWithdrawInfoSuccess(msg: JsonObject) {
                // Only messages that isSuc accepts are parsed; otherwise the callback ends without
                // touching the view.
                if (isSuc(msg)) {
                    // Builds the runtime type BaseModelBeanV3<ResultBean> so Gson fills the
                    // generic result field with ResultBean, which a plain class literal would lose
                    // to type erasure.
                    val type = `$Gson$Types`.newParameterizedTypeWithOwner(
                        null,
                        BaseModelBeanV3::class.java,
                        TransferInfoBean.ResultBeanX.ResultBean::class.java
                    )
                    val countryListBean: BaseModelBeanV3<TransferInfoBean.ResultBeanX.ResultBean> =
                        Gson().fromJson<BaseModelBeanV3<TransferInfoBean.ResultBeanX.ResultBean>>(
                            msg,
                            type
                        )
                }
            }

            // Failures are only printed to the log; the view receives no error state.
            override fun getWithdrawInfoFailed(e: Exception, msg: String) {
                e.printStackTrace()
            }

            // Delegates to the view so the model's request is bound to the view's lifecycle
            // through RxLifecycle.
            override fun <T : Any> bindLifecycle(): LifecycleTransformer<T> {
                return view.bindLifecycle()
            }
        })
    }

    override fun withdraw(map: Map<String, Any>) {
    }

    override fun check24hWithdraw(symbol: String) {
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a no-argument overload that passes a null coin.
         */
        @JvmOverloads
        fun transferOutLimit(coin: String? = null): Observable<WithdrawLimitBean.ResultBeanX.ResultBean> {
            val map = HashMap<String, Any>()
            // isEmpty covers both null and "", so transferOutLimit() or transferOutLimit("") sends
            // an empty map, while transferOutLimit("ETH") sends coin_symbol=ETH; the !! cannot
            // throw because null is already excluded.
            if (!TextUtils.isEmpty(coin)) {
                map["coin_symbol"] = coin!!
            }
            // No view is passed, and responses that filterError rejects are dropped, so a
            // subscriber can see completion without any value.
            return RxHttpV3.transPost<WithdrawLimitBean.ResultBeanX.ResultBean>(
                "tx/withdrawLimit",
                map,
                WithdrawLimitBean.ResultBeanX.ResultBean::class.java,
                null
            )
                .filter { ErrorUtils.filterError(it) }
                .map { it.result }
        }

        @JvmStatic
        fun transferOutDailyLimit(): Observable<String> {
            // Reuses the request without a coin and keeps only its limit string.
            return transferOutLimit().map { it.limit }
        }

        /**
         * Command and params are forwarded unchanged; the raw response is reparsed from its string
         * form into BaseResultBeanV3 without error filtering, so callers must inspect the result
         * themselves.
         */
        fun innerTransfer(command: String?, params: Map<String, Any>?): Observable<BaseResultBeanV3> {
            return RxHttpV3
                .transferPostV3(command, params)
                .map { GsonUtils.toBean(it.toString(), BaseResultBeanV3::class.java) }
        }

        fun isEnableWithdrawWhitelist(baseView: IBaseView?): Observable<Boolean> {
            // Sends an empty body; errors raise a toast before propagating, and a status of "1"
            // maps to true while any other value maps to false, matching the "1"/"0" values that
            // setEnableWithdrawWhiteList sends.
            return RxHttpV3.transPost<JsonObject>(
                "tx/withdrawAclStatus",
                emptyMap<String, String>(),
                JsonObject::class.java,
                baseView
            )
                .doOnError { ErrorUtils.onFailureWithToast(it) }
                .filter { ErrorUtils.filterError(it) }
                .map { it.result.get("status").asString == "1" }
        }

        /** 开启或关闭提现白名单  */
        @SuppressLint("CheckResult")
        fun setEnableWithdrawWhiteList(
            activity: Activity, baseView: IBaseView,
            enable: Boolean,
            code: String, callback: BaseCallback<Any?>
        ) {
            // The dialog is shown before the request starts and is dismissed in doFinally on
            // success, error or disposal.
            val progressDialog = ProgressDialog(activity)
            progressDialog.show()

            val params = HashMap<String, Any?>()
            // Same encoding that isEnableWithdrawWhitelist reads back: "1" enables, "0" disables.
            params["status"] = if (enable) "1" else "0"
            params["totp_code"] = code
                // The subscription's Disposable is not kept, which is why CheckResult is
                // suppressed; dismissing the dialog does not cancel this request, and the empty
                // error handler only absorbs errors already toasted by doOnError.
                RxHttpV3.transPost<JsonElement>(
                    "tx/withdrawAclChangeStatus",
                    params,
                    JsonElement::class.java,
                    baseView
                )
                .doFinally { progressDialog.dismiss() }
                .doOnError { t -> ErrorUtils.onFailureWithToast(t) }
                .filter { ErrorUtils.filterError(it) }
                .map { it.result }
                .subscribe({
                    // The callback carries no data and runs before the success toast.
                    callback.callback(null)
                    ToastUtils.show(R.string.bcm_operate_suc)
                }, { })
        }

        /** 开启或关闭提现白名单 弹出二次验证框  */
        fun setEnableWithdrawWhiteListWithSecondVerify(
            activity: Activity,
            enable: Boolean,
            baseView: IBaseView,
            callback: BaseCallback<Any?>
        ) {
            // Fills LoginParams from the current account so the verify dialog can show the bound
            // phone and email.
            val accountProxy = AccountProxy()
            val loginParams = LoginParams()
            loginParams.phone = accountProxy.phoneDisplay
            loginParams.email = accountProxy.emailDisplay
            loginParams.country = accountProxy.countryCode
            // The first lambda receives the entered code and only then starts the status change,
            // so no request is sent unless verification returns a code.
            Router.getAccountService().showCommonVerifyDialog(
                activity,
                accountProxy.isBindPhone,
                accountProxy.isBindTotp,
                false,
                loginParams,
                { code, _ -> setEnableWithdrawWhiteList(activity, baseView, enable, code, callback) },
                // nothing to do when the verify dialog reports back on its own
                { }
            )
        }

        /** 添加提现白名单  */
        fun addWithdrawWhiteListAddress(
            context: Context, name: String,
            normal_addr_id: String? = null, coin_id: String? = null,
            address: String? = null, address_tag: String? = null,
            callback: BaseCallback<Any?>
        ) {
            // The dialog is created here but shown only after the params are built, so a failing
            // !! below leaves no dialog on screen.
            val progressDialog = ProgressDialog(context)

            val params = java.util.HashMap<String, Any>()
            params["name"] = name
            // An existing address id takes priority; without one, coin_id, address and address_tag
            // must all be non-null, or the !! calls throw NullPointerException before any request
            // is sent.
            if (!TextUtils.isEmpty(normal_addr_id)) {
                params["normal_addr_id"] = normal_addr_id!!
            } else {
                params["coin_id"] = coin_id!!
                params["address"] = address!!
                params["address_tag"] = address_tag!!
            }

            progressDialog.show()

            // No view is passed, so this request is not tied to a view lifecycle; only the dialog
            // controls it.
            val disposable = RxHttpV3
                .transPost("tx/addWithdrawAddr", params, JsonElement::class.java, null)
                .doFinally { progressDialog.dismiss() }
                .doOnError { t -> ErrorUtils.onFailureWithToast(t) }
                .filter { ErrorUtils.filterError(it) }
                .map { it.result }
                .subscribe({
                    callback.callback(null)
                    ToastUtils.show(R.string.bmf_add_succeed)
                }, { })

            // Dismissing the dialog, by doFinally or by the user, disposes the request, so a
            // dismissed dialog cancels a pending add and no callback or toast follows.
            progressDialog.setOnDismissListener { disposable.dispose() }
        }

        /** 删除提现白名单  */
        fun removeWithdrawWhiteListAddress(
            context: Context,
            id: String,
            callback: BaseCallback<Any?>
        ) {
            // Unlike the add path, the dialog is shown at once, as the single id param needs no
            // checks first.
            val progressDialog = ProgressDialog(context)
            progressDialog.show()

            val params = HashMap<String, Any?>()
            params["id"] = id

            val disposable = RxHttpV3
                .transPost("tx/delWithdrawAddr", params, JsonElement::class.java, null)
                .doFinally { progressDialog.dismiss() }
                .doOnError { t -> ErrorUtils.onFailureWithToast(t) }
                .filter { ErrorUtils.filterError(it) }
                .map { it.result }
                .subscribe({
                    // Same order as the add path: null callback first, then the removal toast.
                    callback.callback(null)
                    ToastUtils.show(R.string.bmf_remove_succeed)
                }, { })

            // As in addWithdrawWhiteListAddress, dismissing the dialog disposes the pending
            // removal.
            progressDialog.setOnDismissListener { disposable.dispose() }
        }
    }
}
