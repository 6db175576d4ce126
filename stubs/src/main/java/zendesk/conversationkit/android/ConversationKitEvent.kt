// Stand-in for the Zendesk messaging SDK (not served by any registry): the events of the conversation kit.
package zendesk.conversationkit.android

import zendesk.conversationkit.android.model.ConnectionStatus
import zendesk.conversationkit.android.model.Conversation

sealed class ConversationKitEvent {
    data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : ConversationKitEvent()
    data class SendMessageFailed(val cause: Throwable) : ConversationKitEvent()
    data class ConversationAddedSuccess(val conversation: Conversation) : ConversationKitEvent()
}
