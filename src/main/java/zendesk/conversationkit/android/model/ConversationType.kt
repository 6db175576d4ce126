package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum class representing the type of conversation:
 * - [PERSONAL]: A personal conversation.
 * - [GROUP]: A group conversation.
 */
@Serializable
enum class ConversationType {
    @SerialName("personal") PERSONAL,
    /**
     * The serialized value is "sdkGroup", not "group"; renaming the constant leaves it unchanged.
     */
    @SerialName("sdkGroup") GROUP
}
