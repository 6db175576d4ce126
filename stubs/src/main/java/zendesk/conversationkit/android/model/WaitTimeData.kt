// Stand-in for the Zendesk messaging SDK (not served by any registry): the expected wait for an agent.
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
data class WaitTimeData(
    val waitTimeInMinutes: Int? = null,
    val queuePosition: Int? = null,
)
