/*
 * Holds shared keys and the numeric codes that tell deposit records from withdrawal records.
 */
package com.velbetix.fund.constant

object FValueConstant {

    const val TX_ID ="Txid"

    const val MEMO = "MEMO"


    const val RW_TYPE_IN= 0  //提现和充值记录的类型 : 0充值 1提现

    const val RW_TYPE_OUT = 1

}
