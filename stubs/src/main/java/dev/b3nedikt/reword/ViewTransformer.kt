// Stand-in for the Reword library (not served by any registry): a transformer sets the texts of a
// freshly inflated view of its type from the string resources its layout attributes name.
package dev.b3nedikt.reword

import android.view.View

interface ViewTransformer<V : View> {
    /** The view class handled; subclasses of it are handled too. */
    val viewType: Class<V>

    /** Attribute names (without namespace, e.g. "text", "hint") whose resource ids are passed on. */
    val supportedAttributes: Set<String>

    /** [attrs] maps each supported attribute found on the view to the string resource id it names. */
    fun transform(view: V, attrs: Map<String, Int>)
}
