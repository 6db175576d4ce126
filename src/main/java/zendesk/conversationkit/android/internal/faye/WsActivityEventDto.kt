/*
 * Holds one serializable activity event with its role, type and nested data payload.
 */
package zendesk.conversationkit.android.internal.faye

import kotlinx.serialization.Serializable

/**
 * Since appUserId defaults to null, input may omit it; the other fields are required.
 */
@Serializable
internal data class WsActivityEventDto(
    val role: String,
    val type: String,
    val appUserId: String? = null,
    val data: WsActivityEventDataDto,
)
