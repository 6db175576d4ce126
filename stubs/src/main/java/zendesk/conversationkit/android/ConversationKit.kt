// Stand-in for the Zendesk messaging SDK (not served by any registry): the conversation kit as its
// listeners see it.
package zendesk.conversationkit.android

fun interface ConversationKitEventListener {
    fun onEvent(event: ConversationKitEvent)
}

interface ConversationKit {
    fun addEventListener(listener: ConversationKitEventListener)

    fun removeEventListener(listener: ConversationKitEventListener)
}
