/*
 * Its fields are the union of both item types. confirmCount exists only on deposit items, while
 * amountReal, fee, comment and acl exist only on withdrawal items. All fields are mutable and
 * nullable except the ints, which start at 0.
 */
package com.velbetix.fund.bean

/**
 * One deposit (type 0) or withdrawal (type 1) row of the records list. status: 0..4.
 */
class RowRecordAdapterBean {
    var id: String? = null
    var type: Int = 0
    var coin: String? = null
    var address: String? = null
    var amount: String? = null
    var amountReal: String? = null
    var createdAt: String? = null
    var status: Int = 0
    var confirmCount: String? = null
    var chain_type: String? = null
    var fee: String? = null
    var tx_id: String? = null
    var memo: String? = null
    var comment: String? = null
    var acl: String? = null
    var scan_url: String? = null
    var url: String? = null
}
