/*
 * Serializable pair of light and dark color sets, each independently nullable.
 */
package zendesk.android.internal.usercolors

import kotlinx.serialization.Serializable

@Serializable
internal data class UserColorsSchemePersistence(
    val light: UserColorsPersistence?,
    val dark: UserColorsPersistence?,
)
