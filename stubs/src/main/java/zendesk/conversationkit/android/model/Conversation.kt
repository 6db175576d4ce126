// Stand-in for the Zendesk messaging SDK (not served by any registry): a conversation.
package zendesk.conversationkit.android.model

data class Conversation(val id: String)
