package zendesk.messaging.android.internal.messagingscreen

import android.content.Context
import android.content.Intent
import zendesk.android.ZendeskCredentials
import zendesk.messaging.android.internal.IntentDelegate

/**
 * Builds an intent for [MessagingActivity].
 *
 * @param context Context to use for building the intent.
 * @param credentials ZendeskCredentials for the current instance.
 * @param conversationId The optional conversation ID to pass into the intent for the Conversation Activity Screen.
 */
public class MessagingActivityIntentBuilder(
    context: Context,
    credentials: ZendeskCredentials,
    conversationId: String? = null
) {
    /**
     * One Intent is held, and build returns that same instance every time. A later withFlags call
     * therefore changes intents that were already returned.
     */
    private val intent = Intent(context, MessagingActivity::class.java)

    internal var Intent.conversationId: String by IntentDelegate.String("CONVERSATION_ID")

    /**
     * Builds and returns the new [Intent] for the Messaging Activity Screen.
     *
     * @return A new [Intent] for the Messaging Activity Screen.
     */
    public fun build(): Intent = intent

    /**
     * Sets the provided flags on the [Intent].
     *
     * @param flags The flags to set on the intent.
     * @return The updated [MessagingActivityIntentBuilder].
     */
    public fun withFlags(flags: Int): MessagingActivityIntentBuilder {
        // This replaces every existing flag rather than adding to them.
        intent.flags = flags
        return this
    }

    /**
     * This block runs after the intent property is initialised. Credentials are always set, but
     * the conversation ID extra is left absent when it is null.
     */
    init {
        intent.setCredentials(ZendeskCredentials.toQuery(credentials))
        if (conversationId != null) {
            intent.conversationId = conversationId
        }
    }
}
