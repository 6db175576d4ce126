/*
 * Holds one push entry's lang, title, context and url strings, each nullable and mutable.
 */
package com.velbetix.account.model

data class PushItemContentBean(
        var lang: String?,
        var title: String?,
        var context: String?,
        var url: String?
) {

}
