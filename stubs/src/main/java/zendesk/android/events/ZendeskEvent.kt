// Stand-in for the Zendesk messaging SDK (not served by any registry): the events reported to the app.
package zendesk.android.events

import zendesk.messaging.android.internal.validation.ValidationError

sealed class ZendeskEvent {
    data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : ZendeskEvent()
    data class SendMessageFailed(val cause: Throwable) : ZendeskEvent()
    data class ConversationAdded(val conversationId: String) : ZendeskEvent()
    data class ConversationOpened(val id: String, val conversationId: String?, val timestamp: Long) : ZendeskEvent()
    data class ConversationStarted(val id: String, val conversationId: String, val timestamp: Long) : ZendeskEvent()
    data class FieldValidationFailed(val validationErrors: List<ValidationError>) : ZendeskEvent()
    data class MessagesShown(
        val id: String,
        val conversationId: String,
        val timestamp: Long,
        val messages: List<ZendeskMessage>,
    ) : ZendeskEvent()
    data class UnreadMessageCountChanged(val currentUnreadCount: Int) : ZendeskEvent()
}
