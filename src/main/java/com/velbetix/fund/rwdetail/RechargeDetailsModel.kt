/*
 * Supplies the command tx/depositList to BaseTransferModel, with
 * ROWCoinInBen.ResultBeanX.ResultBean as its result type.
 */
package com.velbetix.fund.rwdetail

import com.velbetix.fund.bean.ROWCoinInBen
import com.velbetix.lib.mvp.model.BaseTransferModel

class RechargeDetailsModel : BaseTransferModel<ROWCoinInBen.ResultBeanX.ResultBean>(){
    override fun getCmd(): String {
        return "tx/depositList"
    }


}
