/*
 * Gives a serializable size choice of compact or large, which kotlinx encodes as the constant
 * names.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
public enum class MessageItemSize {
    COMPACT,
    LARGE
}
