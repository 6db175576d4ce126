package com.velbetix.trade.spot.model

import com.velbetix.lib.model.ITypeModel

/**
 *Description    ：切换选择
 */
abstract class OperationChooseModel(name: String, type: Int): ITypeModel {

    private lateinit var name: String
    private var type = 0
    private var isShowQuery = false
    /**
     * Copies the constructor arguments into the fields, so lateinit name is set before any getter
     * runs.
     */
    init {
        this.name = name
        this.type = type
    }

        // 点击条目事件
    var clickItem: (() -> Unit)? = null

    override fun getName(): String {
        return name
    }

    override fun setName(name: String) {
        this.name = name
    }

    override fun getType(): Int {
        return type
    }

    override fun setType(type: Int) {
        this.type = type
    }

    override fun isShowQuery(): Boolean {
        return isShowQuery
    }

    override fun setShowQuery(flag: Boolean) {
        isShowQuery = flag
    }

    /**
     * Empty by default; subclasses override it to react to the query icon.
     */
    override fun clickQuery() {

    }
}
