/*
 * Serializable location where both name and address may be null.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class LocationDto(
    val name: String?,
    val address: String?
)
