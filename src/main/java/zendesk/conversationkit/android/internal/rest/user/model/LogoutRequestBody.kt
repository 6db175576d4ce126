/*
 * Carries one ClientDto as the only field of a kotlinx-serializable request body.
 */
package zendesk.conversationkit.android.internal.rest.user.model

import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.internal.rest.model.ClientDto

@Serializable
internal data class LogoutRequestBody(
    val client: ClientDto
)
