/*
 * Serializable option holding a non-null name and a non-null label string.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MessageFieldOptionDto(
    val name: String,
    val label: String
)
