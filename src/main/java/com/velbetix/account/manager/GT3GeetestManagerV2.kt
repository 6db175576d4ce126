package com.velbetix.account.manager

import android.content.Context
import android.content.res.Configuration
import com.google.gson.JsonObject
import com.velbetix.account.model.Gtbean
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.network.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * GeeTest captcha flow: startFlow fetches a challenge from /v1/captcha/gt, then hands its result
 * to the listener, which sends the guarded request with addGtParam / getGtParam / getToServiceMap.
 *
 * The interactive captcha view of the GeeTest SDK is not part of this build, so only a challenge
 * the server issues in failback mode (Gtbean.success 0, nothing to solve) can pass; one that needs
 * the interactive view is reported through setLoadFail and the flow stops there.
 */
class GT3GeetestManagerV2(context: Context) {
    private var loadSuccess: ((String?) -> Unit)? = null
    private var loadFail: ((String?) -> Unit)? = null
    private var listener: (() -> Unit)? = null
    private var disposable: Disposable? = null
    private var challenge: String? = null
    private var validate: String = ""
    private var seccode: String = ""

    constructor(context: Context, listener: () -> Unit) : this(context) {
        this.listener = listener
    }

    fun setLoadSuccess(callback: (String?) -> Unit) {
        loadSuccess = callback
    }

    fun setLoadFail(callback: (String?) -> Unit) {
        loadFail = callback
    }

    /**
     * Called once the captcha has passed.
     */
    fun setListener(callback: () -> Unit) {
        listener = callback
    }

    fun startFlow() {
        disposable?.dispose()
        challenge = null
        disposable = NetworkUtils.getRequestService("").gt()
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ json: JsonObject ->
                val gt = GsonUtils.getGson().fromJson(json, Gtbean::class.java)
                // success 1 asks for the interactive captcha, which this build cannot show.
                if (gt == null || gt.success != 0 || gt.challenge.isNullOrEmpty()) {
                    loadFail?.invoke(json.toString())
                    return@subscribe
                }
                challenge = gt.challenge
                loadSuccess?.invoke(json.toString())
                listener?.invoke()
            }, { e: Throwable ->
                loadFail?.invoke(e.message)
            })
    }

    /**
     * The captcha result under the names the server checks.
     */
    fun getToServiceMap(): Map<String, String> {
        if (challenge == null) return emptyMap()
        return mapOf(
            "geetest_challenge" to challenge!!,
            "geetest_validate" to validate,
            "geetest_seccode" to seccode
        )
    }

    fun getGtParam(): Map<String, Any> {
        return getToServiceMap()
    }

    fun addGtParam(map: MutableMap<String, in String>) {
        for ((k, v) in getToServiceMap()) map[k] = v
    }

    /**
     * The captcha has no dialog of its own in this build, so there is nothing to lay out again.
     */
    fun changeDialogLayout(newConfig: Configuration) {
    }

    fun onDestroy() {
        disposable?.dispose()
        disposable = null
    }
}
