// Stand-in for the Zendesk messaging SDK (not served by any registry): the screens of the messaging activity.
package zendesk.messaging.android.internal.messagingscreen

sealed class MessagingFragmentScreen {
    data class ConversationFragmentScreen(val conversationId: String?, val proactiveId: Int?) : MessagingFragmentScreen()
    object ConversationsListScreen : MessagingFragmentScreen()
}
