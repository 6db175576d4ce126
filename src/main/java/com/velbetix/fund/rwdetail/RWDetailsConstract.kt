/*
 * Defines both sides of the record detail screen. The presenter loads the details, copies the Txid
 * and cancels by id. The view receives the data, the copy-button visibility and the loading and
 * cancel callbacks.
 */
package com.velbetix.fund.rwdetail

import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.mvp.presenter.IBasePresenter

interface RWDetailsConstract {

    interface Presenter : IBasePresenter {
        fun getInfo(coin: String, id: String, type: Int, totalCount: String)
        fun copyTxid()
        fun cancel(id: String)
    }

    interface View : IBaseView {
        fun setInfo(data: List<Any>, status: Int)
        fun showCopyTxid(isShow: Boolean)
        fun closeRequestStatus()
        fun canceSus()
    }
}
