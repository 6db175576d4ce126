/*
 * Holds one push message's language, title, body text and link.
 */
package com.velbetix.trade.bean

data class PushItemContentBean(var lang: String?, var title: String?, var context: String?, var url: String?)
