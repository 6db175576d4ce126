// Stand-in for the Zendesk messaging SDK (not served by any registry): colours the app sets for the
// messaging screen.
package zendesk.android.messaging.model

data class UserColors(
    val onMessage: Int? = null,
    val onAction: Int? = null,
    val onPrimary: Int? = null,
)
