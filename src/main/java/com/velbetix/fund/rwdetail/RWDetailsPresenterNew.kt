/*
 * Loads one deposit or withdrawal detail record and turns it into a header plus label/value rows
 * for the view. It also lets the user cancel the order and copy its transaction id. getInfo first
 * stores the total confirmation count, then chooses the deposit or withdrawal request by type.
 * Each request parses the JSON reply with Gson, drops error responses, unwraps result.info, and on
 * success saves tx_id and passes the built rows and the cancel flag to the view. The txid and
 * totalCount fields are shared state, so copyTxid copies an empty string until a detail has
 * loaded.
 */
package com.velbetix.fund.rwdetail

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.fund.R
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.net.cancelWithDraw
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.DateUtils
import com.trello.rxlifecycle3.LifecycleTransformer

class RWDetailsPresenterNew(
    var view: RWDetailsConstract.View
) : BasePresenter(), RWDetailsConstract.Presenter {

    /**
     * Set only when a detail request succeeds; copyTxid reads it.
     */
    private var txid = ""
    /**
     * Shown in the header as the confirmation target; getInfo overwrites it before any request
     * starts, so both row builders see the caller's value.
     */
    private var totalCount = "0"

    /**
     * Built from context on first use, which is the first cancel call, and reused for later
     * cancels.
     */
    val cancelOrder: BaseRequestModel<*, *> by lazy {
        cancelWithDraw.build(context)
    }

    private fun formatTime(time: String): String{
        return DateUtils.formatDateAndTime(time)
    }

    /**
     * Posts the detail id to the deposit endpoint and ends in view.setInfo, or in a printed stack
     * trace on failure.
     */
    private fun getRecharge(id: String) {
        val map = mutableMapOf<String, Any>()
        map["detailId"] = id
        RxHttpV3.transferPostV3("tx/depositDetail", map)
            .map {
                GsonUtils.getGson().fromJson<BaseModelBeanV3<ReChargeDetailsInf>>(
                    it,
                    object :
                        TypeToken<BaseModelBeanV3<ReChargeDetailsInf>>() {}.type
                )
            }
            .filter {
                // When filterError returns false the item is dropped, so subscribe's success
                // branch never runs and only doFinally closes the loading state.
                return@filter ErrorUtils.filterError(it)
            }
            .map {
                return@map it.result.info
            }
            .doFinally {
                // Runs after success, error or disposal, so the loading state is closed on every
                // outcome.
                view.closeRequestStatus()
            }
            .compose(view.bindLifecycle<ReChargeDetails>())
            .subscribe({
                txid = it!!.tx_id
                view.setInfo(getRechargeData(it), it.cancel)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Rows come out in a fixed order: header, created time, optional network, receiving account,
     * optional MEMO, Txid, then processed time.
     */
    private fun getRechargeData(info: ReChargeDetails): MutableList<Any> {
        val list = mutableListOf<Any>()
        // A first argument of 0 marks the header as a deposit; a null or empty confirmCount is
        // shown as "0", so for example with totalCount "12" the header gets "0" and "12".
        val header = RWDetailsHeader(
            0,
            info.coin_symbol,
            info.status,
            if (!info.confirmCount.isNullOrEmpty()) info.confirmCount else "0",
            totalCount,
            info.amount,
            info.amount_real
        )
        list.add(header)
        var item = RWDetailsItem(
            getString(R.string.bcm_time),
            formatTime(info.createdAt)
        )
        list.add(item)
        // For deposits the network row is left out when chain_type is empty, while withdrawals
        // fall back to coin_symbol.
        if (!info.chain_type.isNullOrEmpty()) {
            item = RWDetailsItem(
                getString(R.string.bmf_network),
                info.chain_type
            )
            list.add(item)
        }
        item = RWDetailsItem(
            getString(R.string.lab_receiving_account),
            info.to
        )
        list.add(item)
        if (!info.memo.isNullOrEmpty()) {
            item = RWDetailsItem(
                "MEMO",
                info.memo
            )
            list.add(item)
        }
        item = RWDetailsItem(
            "Txid",
            info.tx_id
        )
        list.add(item)
        item = RWDetailsItem(
            getString(R.string.dispose_time),
            formatTime(info.updatedAt)
        )
        list.add(item)
        return list
    }

    private fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * Same pipeline as getRecharge, but it posts to the withdrawal endpoint and builds its rows
     * with getWithdrawData.
     */
    private fun getWithdraw(id: String) {
        val map = mutableMapOf<String, Any>()
        map["detailId"] = id
        RxHttpV3.transferPostV3("tx/withdrawDetail", map)
            .map {
                GsonUtils.getGson().fromJson<BaseModelBeanV3<WithdrawDetailsInf>>(
                    it,
                    object :
                        TypeToken<BaseModelBeanV3<WithdrawDetailsInf>>() {}.type
                )
            }
            .filter {
                return@filter ErrorUtils.filterError(it)
            }
            .map {
                return@map it.result.info
            }
            .doFinally {
                view.closeRequestStatus()
            }
            .compose(view.bindLifecycle<WithdrawDetails>())
            .subscribe({
                txid = it!!.tx_id
                view.setInfo(getWithdrawData(it), it.cancel)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Matches the deposit layout, but passes header type 1 plus the fee, uses the destination
     * address, and may append a reason row.
     */
    private fun getWithdrawData(info: WithdrawDetails): MutableList<Any> {
        val list = mutableListOf<Any>()
        val header = RWDetailsHeader(
            1,
            info.coin_symbol,
            info.status,
            if (!info.confirmCount.isNullOrEmpty()) info.confirmCount else "0",
            totalCount,
            info.amount,
            info.amount_real,
            info.fee
        )
        list.add(header)
        var item = RWDetailsItem(
            getString(R.string.bcm_time),
                formatTime(info.createdAt)
        )
        list.add(item)
        // The network row is always present; when chain_type is empty the coin symbol fills it.
        if (!TextUtils.isEmpty(info.chain_type)) {
            item = RWDetailsItem(
                getString(R.string.bmf_network),
                info.chain_type
            )
            list.add(item)
        } else {
            item = RWDetailsItem(
                getString(R.string.bmf_network),
                info.coin_symbol
            )
            list.add(item)
        }
        item = RWDetailsItem(
            getString(R.string.lab_receive_address), //接受地址
            info.to_address
        )
        list.add(item)
        if (!info.memo.isNullOrEmpty()) {
            item = RWDetailsItem(
                "MEMO",
                info.memo
            )
            list.add(item)
        }
        item = RWDetailsItem(
            "Txid",
            info.tx_id
        )
        list.add(item)
        item = RWDetailsItem(
            getString(R.string.dispose_time),
            formatTime(info.updatedAt)
        )
        list.add(item)
        // The reason row is added only when status is 3 and comment is not empty; any other status
        // never shows a comment.
        if (info.status == 3) {
            if (!info.comment.isNullOrEmpty()){
                item = RWDetailsItem(
                    getString(R.string.reasonffss),
                    info.comment
                )
                list.add(item)
            }
        }
        return list
    }

    /**
     * Sends the order id in the map; success and failure both close the loading state, and only
     * success tells the view and shows the pending-cancel toast.
     */
    override fun cancel(id: String) {

        val hashMap: MutableMap<String, Any> = LinkedHashMap()
        hashMap["id"] = id
        cancelOrder.request(hashMap, object : NetCallbackSimple<String> {
            override fun onSuc(r: BaseModelBeanV1.ResultBeanX<String>) {
                view.closeRequestStatus()
                view.canceSus()
                ToastUtils.showShort(R.string.pending_cancel_hint)
            }

            override fun onFail(err: ResponseError?): Boolean {
                view.closeRequestStatus()
                return false
            }

            override fun bindLifecycle(): LifecycleTransformer<*> {
                // Ties the request to the view's lifecycle, as the detail requests do through
                // compose.
                return view.bindLifecycle<Any>()
            }
        })

    }

    override fun copyTxid() {
        CopyUtils.copy(context, txid)
    }

    /**
     * A type of 0 loads a deposit and every other value loads a withdrawal.
     */
    override fun getInfo(coin: String, id: String, type: Int, totalCount: String) {
        this.totalCount = totalCount
        if (type == 0) {
            getRecharge(id)
        } else {
            getWithdraw(id)
        }
    }

    /**
     * Gson fills these fields by name, so the property names must match the JSON keys of the
     * deposit detail reply.
     */
    data class ReChargeDetails(
        var type: Int,
        var cancel: Int,
        var coin_symbol: String,
        var tx_id: String,
        var status: Int,
        var amount: String,
        var amount_real: String,
        var createdAt: String,
        var updatedAt: String,
        var confirmCount: String,
        var totalCount: String,
        var chain_type: String,
        var memo: String,
        var to: String
    )

    /**
     * fee is the only nullable field and goes straight into the withdrawal header.
     */
    data class WithdrawDetails(
        var type: Int,
        var cancel: Int,
        var coin_symbol: String,
        var tx_id: String,
        var status: Int,
        var amount: String,
        var createdAt: String,
        var updatedAt: String,
        var memo: String,
        var to_address: String,
        var amount_real: String,
        var confirmCount: String,
        var totalCount: String,
        var chain_type: String,
        var fee: String?,
        var comment: String,
    )


    /**
     * Matches the result.info nesting that getRecharge unwraps after parsing.
     */
    data class ReChargeDetailsInf(
        var info: ReChargeDetails
    )

    /**
     * Matches the result.info nesting that getWithdraw unwraps after parsing.
     */
    data class WithdrawDetailsInf(
        var info: WithdrawDetails
    )

}
