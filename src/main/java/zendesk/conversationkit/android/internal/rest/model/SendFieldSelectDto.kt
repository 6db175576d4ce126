/*
 * Serializable pair of a required name and label, encoded with kotlinx serialization.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SendFieldSelectDto(val name: String, val label: String)
