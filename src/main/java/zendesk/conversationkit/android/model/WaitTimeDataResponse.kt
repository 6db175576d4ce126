/*
 * Wraps wait time data decoded from a JSON response.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless the payload is under the "data" key.
 */
@Serializable
internal data class WaitTimeDataResponse(
    @SerialName("data")
    val waitTimeData: WaitTimeData,
)
