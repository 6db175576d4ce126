/*
 * Serializable request carrying client data plus optional metadata that defaults to null.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateConversationRequestDto(
    val client: ClientDto,
    val metadata: Map<String, @Contextual Any>? = null
)
