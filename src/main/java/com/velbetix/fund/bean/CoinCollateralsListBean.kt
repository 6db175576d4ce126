/*
 * Pairs a nullable time with a nullable list of CoinCollateralsBean entries.
 */
package com.velbetix.fund.bean

class CoinCollateralsListBean {
    var time: Long? = null
    var data: List<CoinCollateralsBean>? = null
}
