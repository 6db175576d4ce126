/*
 * Status codes that RWHeaderDelegate compares with RWDetailsHeader.status to pick the status text
 * and colour.
 */
package com.velbetix.fund.rwdetail

object RWDetailsStatus {
    const val ING            = 1    //等待确认

    const val SUC            = 2    //成功
    const val FAIL           = 3    //失败
    const val CANCELLED      = 4    //撤销

}
