/*
 * Holds three wait and queue flags plus two optional integers, read and written through
 * kotlinx.serialization.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class WaitConfigDto(
    val waitTimeEnabled: Boolean,
    val queuePositionEnabled: Boolean,
    val onlyDecreasingQueue: Boolean,
    val waitTimeOverride: Int?,
    val queuePollingInterval: Int?
)
