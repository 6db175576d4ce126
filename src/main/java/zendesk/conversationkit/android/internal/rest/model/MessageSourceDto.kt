/*
 * Serializable message source: type is required, while id and sessionId may be null.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MessageSourceDto(
    val id: String?,
    val type: String,
    val sessionId: String?
)
