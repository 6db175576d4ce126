/*
 * Type model that holds only a type code and display name. All help and query hooks return zero,
 * false or nothing, so no help images, texts or query entry are offered.
 */
package com.velbetix.trade.contract_coin.widget

import com.velbetix.lib.model.ITypeModel

open class StopLimitBean(type: Int, name: String) : ITypeModel {
    override var name: String = name
    override var type: Int = type

    override fun clickQuery() {
    }

    override fun getHelpImgRes(): Int {
        return 0
    }

    override fun getHelpTextRes1(): Int {
        return 0
    }

    override fun getHelpTextRes2(): Int {
        return 0
    }

    override fun isNotShowHelpSeeMore(): Boolean {
        return false
    }

    override fun isShowHelpExampleTitle(): Boolean {
        return false
    }
    /**
     * Always reads false, and the setter discards the value.
     */
    override var isShowQuery: Boolean
        get() {
            return false
        }
        set(value) {
        }

    init {
        this.type = type
        this.name = name
    }
}
