/*
 * Binds the "user/amVeteran" command to BaseUserModle, typing the result as VeteranBean.
 */
package com.velbetix.lib.mvp.child

import com.velbetix.lib.model.VeteranBean
import com.velbetix.lib.mvp.model.BaseUserModle

/**
 * 获取老兵信息
 */
class VeteranModel : BaseUserModle<VeteranBean>() {

    override fun getCmd(): String {
        return "user/amVeteran"
    }
}
