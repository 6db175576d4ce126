/*
 * Binds the "app/versionInfo" command to BasePublicModel, typing the result as the nested
 * AboutBean.ResultBeanX.ResultBean.
 */
package com.velbetix.lib.mvp.child

import com.velbetix.lib.model.AboutBean
import com.velbetix.lib.mvp.model.BasePublicModel

/***
 * 版本信息
 */
class VersionInfoModel : BasePublicModel<AboutBean.ResultBeanX.ResultBean>() {
    override fun getCmd(): String {
        return "app/versionInfo"
    }
}
