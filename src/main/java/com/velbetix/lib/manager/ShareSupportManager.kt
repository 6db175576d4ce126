/*
 * Holds a shared SupportBean, null until initSupportInfo stores one.
 */
package com.velbetix.lib.manager

import com.velbetix.lib.model.SupportBean

object ShareSupportManager {

    var support: SupportBean? = null

    public fun initSupportInfo(support:SupportBean){
        this.support = support
    }




}
