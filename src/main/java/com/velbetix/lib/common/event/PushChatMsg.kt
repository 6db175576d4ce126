package com.velbetix.lib.common.event

/**
 * A chat push: the room to open and the order it belongs to; no room means the buy page.
 */
class PushChatMsg(val roomId: String?, val orderId: String?)
