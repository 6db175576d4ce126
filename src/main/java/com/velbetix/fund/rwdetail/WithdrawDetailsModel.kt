/*
 * Supplies the command tx/withdrawList to BaseTransferModel, with
 * ROWCoinOutBean.ResultBeanX.ResultBean as its result type.
 */
package com.velbetix.fund.rwdetail

import com.velbetix.fund.bean.ROWCoinOutBean
import com.velbetix.lib.mvp.model.BaseTransferModel

class WithdrawDetailsModel :BaseTransferModel<ROWCoinOutBean.ResultBeanX.ResultBean>(){
    override fun getCmd(): String {
        return "tx/withdrawList"
    }
}
