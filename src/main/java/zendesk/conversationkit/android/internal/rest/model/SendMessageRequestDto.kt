/*
 * Serializable request body pairing a message author with the message to send.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SendMessageRequestDto(
    val author: AuthorDto,
    val message: SendMessageDto,
)
