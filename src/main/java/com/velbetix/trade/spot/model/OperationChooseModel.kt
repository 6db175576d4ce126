/*
 * Base for selectable ITypeModel entries: the query flag starts off, clickQuery does nothing, and
 * clickItem is an optional callback.
 */
package com.velbetix.trade.spot.model

import com.velbetix.lib.model.ITypeModel

/**
 *Description    ：切换选择
 */
abstract class OperationChooseModel(override var name: String, override var type: Int): ITypeModel {

    override var isShowQuery = false

        // 点击条目事件
    var clickItem: (() -> Unit)? = null

    override fun clickQuery() {

    }
}
