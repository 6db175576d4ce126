// Stand-in for the Zendesk messaging SDK (not served by any registry): picks the first screen: the
// conversation asked for, else the list of conversations.
package zendesk.messaging.android.internal

import zendesk.messaging.android.internal.messagingscreen.MessagingFragmentScreen

class MessagingEntryPointHandler {
    fun firstScreen(conversationId: String?): MessagingFragmentScreen =
        if (conversationId.isNullOrEmpty()) {
            MessagingFragmentScreen.ConversationsListScreen
        } else {
            MessagingFragmentScreen.ConversationFragmentScreen(conversationId, null)
        }
}
