/*
 * Turns a messaging screen destination into the fragment that shows it and a tag string for it.
 * Both functions split only on whether the destination is a conversation screen, so every other
 * destination maps to the conversation list.
 */
package zendesk.messaging.android.internal.extension

import androidx.fragment.app.Fragment
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingFragmentScreen

/**
 * Handle instance creation for each destination item
 */
internal fun MessagingFragmentScreen.getInstance(
    credentials: String
): Fragment {
    return if (this is MessagingFragmentScreen.ConversationFragmentScreen) {
        // The smart cast exposes the conversation and proactive IDs, and only this branch passes
        // them on.
        ConversationFragment.newInstance(
            credentials = credentials,
            conversationId = conversationId,
            proactiveId = proactiveId
        )
    } else {
        ConversationListFragment.newInstance(credentials = credentials)
    }
}

/**
 * Use a String name for the Fragment creation
 */
internal fun MessagingFragmentScreen.getTagName(
): String {
    return if (this is MessagingFragmentScreen.ConversationFragmentScreen) {
        "ConversationFragment"
    } else {
        "ConversationListFragment"
    }
}
