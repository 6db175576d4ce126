/*
 * Carries one display setting, an image aspect ratio as text, for kotlinx serialization.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer reads and writes the imageAspectRatio field by that name.
 */
@Serializable
internal data class DisplaySettingsDto(val imageAspectRatio: String)
