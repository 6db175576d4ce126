/*
 * Serializable pair of lat and long doubles, both required when decoding.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class CoordinatesDto(
    val lat: Double,
    val long: Double,
)
