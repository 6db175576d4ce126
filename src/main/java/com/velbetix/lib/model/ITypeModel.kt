/*
 * Describes a typed item with a name, an integer type, a query-button flag, help text and image
 * getters, and a query click action.
 */
package com.velbetix.lib.model

interface ITypeModel {
    var name: String
    var type: Int
    var isShowQuery: Boolean //是否展示查询按钮


    /**
     * 是否有查看更多按钮
     */
    fun isNotShowHelpSeeMore(): Boolean

    fun clickQuery()

    fun getHelpTextRes1(): Int

    fun getHelpTextRes2(): Int

    /**
     * 是否展示示例标题
     */
    fun isShowHelpExampleTitle(): Boolean

    fun getHelpImgRes(): Int

}
