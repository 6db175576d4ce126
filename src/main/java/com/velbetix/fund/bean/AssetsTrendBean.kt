/*
 * Holds a period's overall change and change_rate, plus a nullable list of points, each with a
 * time, total, change and changeRate.
 */
package com.velbetix.fund.bean

//时间段资产走势
class AssetsTrendBean {
    var change: String? = null
    var change_rate: String? = null
    var data: List<Data>? = null

    class Data {
        var change: String? = null
        var changeRate: String? = null
        var time: Long = 0
        var total: String? = null
    }
}
