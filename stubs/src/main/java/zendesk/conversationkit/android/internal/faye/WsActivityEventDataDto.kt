// Stand-in for the Zendesk messaging SDK (not served by any registry): the data of a realtime
// activity event (e.g. when the other side last read).
package zendesk.conversationkit.android.internal.faye

import kotlinx.serialization.Serializable

@Serializable
data class WsActivityEventDataDto(val lastRead: Double? = null)
