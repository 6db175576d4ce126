/*
 * Binds the "quick/user/pay_info" command to BaseTransferModel, typing the result as
 * UserPayInfoListBean.
 */
package com.velbetix.lib.mvp.child

import com.velbetix.lib.model.UserPayInfoListBean
import com.velbetix.lib.mvp.model.BaseTransferModel

/***
 * 支付方式
 */
class UserPayInfoModel : BaseTransferModel<UserPayInfoListBean>() {
    override fun getCmd(): String {
        return "quick/user/pay_info"
    }
}
