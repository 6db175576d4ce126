/*
 * Mirrors UserColors as a serializable class of three nullable color ints and converts between the
 * two field by field, so a null source yields null on either side.
 */
package zendesk.android.internal.usercolors

import androidx.annotation.ColorInt
import kotlinx.serialization.Serializable
import zendesk.android.messaging.model.UserColors

@Serializable
internal data class UserColorsPersistence(
    @ColorInt val onMessage: Int?,
    @ColorInt val onAction: Int?,
    @ColorInt val onPrimary: Int?,
)

internal fun UserColors?.toPersistence(): UserColorsPersistence? {
    return this?.let {
        UserColorsPersistence(onMessage, onAction, onPrimary)
    }
}

internal fun UserColorsPersistence?.toUserColors(): UserColors? {
    return this?.let {
        UserColors(onMessage, onAction, onPrimary)
    }
}
