/*
 * Binds the "vip/info" command to BaseBettorModel, typing the result as
 * ActiveVipUserInfoBean.ResultBean.
 */
package com.velbetix.lib.mvp.child

import com.velbetix.lib.model.ActiveVipUserInfoBean
import com.velbetix.lib.mvp.model.BaseBettorModel

class ActiveVipUserInfoModel : BaseBettorModel<ActiveVipUserInfoBean.ResultBean>(){
    override fun getCmd(): String {
        return "vip/info"
    }
}
