package com.velbetix.trade.contract_coin.widget

import com.velbetix.lib.model.ITypeModel

/**
 * Plain type and name holder. All help resources return 0 and the query flags read false.
 */
open class StopLimitBean(type: Int, name: String) : ITypeModel {
    override var name: String
    override var type: Int

    override fun clickQuery() {
    }

    override val helpImgRes: Int
        get() {
            return 0
        }

    override val helpTextRes1: Int
        get() {
            return 0
        }

    override val helpTextRes2: Int
        get() {
            return 0
        }

    override val isNotShowHelpSeeMore: Boolean
        get() {
            return false
        }

    override val isShowHelpExampleTitle: Boolean
        get() {
            return false
        }
    /**
     * Writes are ignored, and reads always return false.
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
