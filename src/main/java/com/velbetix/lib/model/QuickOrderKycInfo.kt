/*
 * Response wrapper whose nullable result carries a real-name record, null until assigned.
 */
package com.velbetix.lib.model

class QuickOrderKycInfo : BaseModelBean() {
    var result: QuickOrderKycInfoResult? = null
}
