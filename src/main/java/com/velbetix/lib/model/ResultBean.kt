/*
 * Plain holder of nullable string fields plus a nullable status Int that starts at 0, not null.
 */
package com.velbetix.lib.model

class ResultBean {
    var target: String? = null
    var total: String? = null
    var price: String? = null
    var status: Int? = 0
    var start_time: String? = null
    var end_time: String? = null
}
