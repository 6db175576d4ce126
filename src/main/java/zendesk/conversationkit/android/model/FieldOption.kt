package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

/**
 * Data class representing a field option.
 * @property name The name of the option
 * @property label The display label of the option
 */
@Serializable
data class FieldOption(val name: String, val label: String)
