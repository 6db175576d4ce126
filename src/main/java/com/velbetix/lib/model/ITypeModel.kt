package com.velbetix.lib.model

interface ITypeModel {
    /**
     * name, type and isShowQuery are var, so implementations must also let callers set them.
     */
    var name: String
    var type: Int
    var isShowQuery: Boolean //是否展示查询按钮


    /**
     * 是否有查看更多按钮
     */
    val isNotShowHelpSeeMore: Boolean

    fun clickQuery()

    val helpTextRes1: Int

    val helpTextRes2: Int

    /**
     * 是否展示示例标题
     */
    val isShowHelpExampleTitle: Boolean

    val helpImgRes: Int

}
