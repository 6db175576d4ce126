package com.velbetix.lib.model

/**
 * One bar of ColumnarChart: the day (epoch milliseconds) and its amount as text.
 */
data class ColumnarItem(
    var date: Long = 0,
    var amount: String = "0",
)
