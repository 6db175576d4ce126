/*
 * Binds the "contractMining/info" command to BaseBettorModel, typing the result as
 * CMiningInfoBean.
 */
package com.velbetix.lib.mvp.child

import com.velbetix.lib.model.CMiningInfoBean
import com.velbetix.lib.mvp.model.BaseBettorModel

class ContractMiningInfoModel : BaseBettorModel<CMiningInfoBean>() {
    override fun getCmd(): String = "contractMining/info"

}
