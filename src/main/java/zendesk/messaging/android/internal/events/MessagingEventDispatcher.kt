package zendesk.messaging.android.internal.events

import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import zendesk.android.events.ConnectionStatus
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskMessage
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.core.android.internal.toUnixTimeStamp
import zendesk.messaging.android.internal.di.MessagingScope
import zendesk.messaging.android.internal.validation.ValidationError

/**
 * Dispatches Messaging events
 *
 * @param dispatchEvent Dispatcher to pass the event on
 */
@MessagingScope
internal class MessagingEventDispatcher @Inject constructor(
    private val dispatchEvent: (ZendeskEvent) -> Unit,
    conversationKit: ConversationKit
) {

    init {
        // The listener is registered once per scoped instance. Only these three event kinds are
        // forwarded and all others are dropped. The connection status is mapped by enum name, so
        // valueOf throws if a ConversationKit status has no ConnectionStatus constant with the
        // same name.
        conversationKit.addEventListener { event ->
            when (event) {
                is ConversationKitEvent.ConnectionStatusChanged ->
                    dispatchEvent.invoke(
                        ZendeskEvent.ConnectionStatusChanged(
                            connectionStatus = ConnectionStatus.valueOf(
                                event.connectionStatus.name
                            )
                        )
                    )

                is ConversationKitEvent.SendMessageFailed ->
                    dispatchEvent.invoke(
                        ZendeskEvent.SendMessageFailed(cause = event.cause)
                    )

                is ConversationKitEvent.ConversationAddedSuccess ->
                    dispatchEvent.invoke(
                        ZendeskEvent.ConversationAdded(
                            conversationId = event.conversation.id
                        )
                    )

                else -> {
                    /* do nothing */
                }
            }
        }
    }

    /**
     * Triggers [ZendeskEvent.ConversationOpened]
     *
     * @param conversationId The conversation Id recognised as opened
     * @param timestamp Unix timestamp of the event
     * @param id The Id of this event
     */
    internal fun handleConversationOpenedEvent(
        conversationId: String?,
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        id: String = UUID.randomUUID().toString()
    ) {
        // Omitted timestamp and id defaults are evaluated on each call, giving the current local
        // time and a fresh random UUID. Unlike the started event, conversationId may be null here.
        dispatchEvent.invoke(
            ZendeskEvent.ConversationOpened(
                id = id,
                conversationId = conversationId,
                timestamp = timestamp
            )
        )
    }

    /**
     * Handle [ZendeskEvent.ConversationStarted]
     *
     * @param conversationId The conversation Id recognised as started
     * @param timestamp Unix timestamp of the event
     * @param id The Id of this event
     */
    internal fun handleConversationStartedEvent(
        conversationId: String,
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        id: String = UUID.randomUUID().toString()
    ) {
        dispatchEvent.invoke(
            ZendeskEvent.ConversationStarted(
                id = id,
                conversationId = conversationId,
                timestamp = timestamp
            )
        )
    }

    /**
     * Handle [ZendeskEvent.FieldValidationFailed]
     *
     * @param result List of [ValidationError] responsible for this failure
     */
    fun handleFieldValidationFailedEvent(result: List<ValidationError>) {
        // The list is forwarded as given, including when it is empty.
        dispatchEvent.invoke(ZendeskEvent.FieldValidationFailed(validationErrors = result))
    }

    /**
     * Builds the event shared when messages are shown
     *
     * @param messages The list of shown messages
     * @param id The unique identifier associated to this event
     * @param timestamp Unix timestamp of the event
     *
     */
    internal fun handleMessagesShownEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        conversationId: String,
        messages: List<ZendeskMessage>
    ) {
        // The id and timestamp come first and have defaults, so callers must pass conversationId
        // and messages by name to keep those defaults.
        dispatchEvent.invoke(
            ZendeskEvent.MessagesShown(
                id = id,
                conversationId = conversationId,
                timestamp = timestamp,
                messages = messages
            )
        )
    }

    /**
     * Builds the event shared when unread messages have changed
     *
     * @param currentUnreadCount The total amount of unread messages
     *
     */
    internal fun handleUnreadMessageCountChanged(currentUnreadCount: Int) {
        // The count is forwarded as given, with no check for a negative or unchanged value.
        dispatchEvent.invoke(
            ZendeskEvent.UnreadMessageCountChanged(currentUnreadCount = currentUnreadCount)
        )
    }
}
