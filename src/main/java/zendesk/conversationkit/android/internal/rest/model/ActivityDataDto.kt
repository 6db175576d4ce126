/*
 * Serializable holder for a single required type string; decoding fails without it.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivityDataDto(
    val type: String,
)
