// Stand-in for the Zendesk messaging SDK (not served by any registry): the wire records of the
// messaging REST calls that the app's own DTOs hold.
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class ClientDto(val id: String, val platform: String = "android")

@Serializable
data class AuthorDto(val role: String, val appUserId: String? = null)

@Serializable
data class SendMessageDto(val type: String, val text: String? = null)
