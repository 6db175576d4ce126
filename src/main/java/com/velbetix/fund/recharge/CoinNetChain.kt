/*
 * Loads the chains a coin can use from the server and keeps them for later reads. getChainList
 * shows a progress dialog, posts the coin's general name, parses the reply into chain entries, and
 * drops responses that ErrorUtils rejects. It then stores the list and calls back with an empty
 * string. Errors only raise a toast and never reach the callback.
 */
package com.velbetix.fund.recharge

import android.content.Context
import android.content.DialogInterface
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.MainCoinListBean.ChainInfo
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import java.util.HashMap

class CoinNetChain {
    /**
     * Exposed as a plain field to Java callers; getChainList does not change it.
     */
    @JvmField
    var currentChain: ChainInfo? = null
    var chainList: List<ChainInfo>? = null
        private set

    fun getChainList(context: Context, coin: String, callback: BaseCallback<String>) {
        val progressDialog = ProgressDialog(context)
        progressDialog.show()
        val param = HashMap<String, Any>()
        param["general_name"] = coin
        val disposable = RxHttpV3.publicPostV3("coin/listByGeneralName", param)
                .doFinally { progressDialog.dismiss() }
                .map { o: JsonObject ->
                    GsonUtils.getGson().fromJson<BaseModelBeanV3<List<ChainInfo>>>(o,
                            object : TypeToken<BaseModelBeanV3<List<ChainInfo>>>() {}.type)
                }
                .filter { ErrorUtils.filterError(it) }
                .doOnError { throwable -> ErrorUtils.onFailureWithToast(throwable) }
                .subscribe({ beanV3 ->
                    chainList = beanV3.result
                    // Runs only after chainList is stored, so callers can read chainList inside
                    // the callback.
                    callback.callback("")
                }, { })
        // Dismissing the progress dialog, whether by the user or by doFinally, disposes the
        // subscription, so cancelling the dialog also cancels the request.
        progressDialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? -> disposable.dispose() })
    }

}
