/*
 * Holds two serializable states; without SerialName, kotlinx encodes each by its constant name.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
public enum class MessageActionBuyState {
    OFFERED,
    PAID
}
