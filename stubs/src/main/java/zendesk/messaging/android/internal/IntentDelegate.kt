// Stand-in for the Zendesk messaging SDK (not served by any registry): intent extras as properties.
package zendesk.messaging.android.internal

import android.content.Intent
import kotlin.reflect.KProperty

sealed class IntentDelegate {
    /** A string extra under [key] (empty when absent). */
    class String(private val key: kotlin.String) : IntentDelegate() {
        operator fun getValue(thisRef: Intent, property: KProperty<*>): kotlin.String =
            thisRef.getStringExtra(key) ?: ""

        operator fun setValue(thisRef: Intent, property: KProperty<*>, value: kotlin.String) {
            thisRef.putExtra(key, value)
        }
    }
}
