// Stand-in for the Reword library (not served by any registry): the registry of view transformers
// and the pass that applies them to an inflated view (called by RewordInterceptor).
package dev.b3nedikt.reword

import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class ViewTransformerManager {
    private val transformers = ArrayList<ViewTransformer<*>>()

    fun registerTransformer(transformer: ViewTransformer<*>) {
        synchronized(transformers) { transformers.add(transformer) }
    }

    internal fun transform(view: View, attrs: AttributeSet) {
        val list = synchronized(transformers) { transformers.toList() }
        for (t in list) {
            if (!t.viewType.isInstance(view)) continue
            val found = HashMap<String, Int>()
            for (i in 0 until attrs.attributeCount) {
                val name = attrs.getAttributeName(i).substringAfterLast(':')
                if (name in t.supportedAttributes) {
                    val id = attrs.getAttributeResourceValue(i, 0)
                    if (id != 0) found[name] = id
                }
            }
            if (found.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (t as ViewTransformer<View>).transform(view, found)
            }
        }
    }
}

/** Texts and hints of TextViews (and so of EditText, Button, ...). */
internal object TextViewTransformer : ViewTransformer<TextView> {
    override val viewType = TextView::class.java
    override val supportedAttributes = setOf("text", "hint")
    override fun transform(view: TextView, attrs: Map<String, Int>) {
        attrs["text"]?.let { view.text = view.resources.getText(it) }
        attrs["hint"]?.let { view.hint = view.resources.getText(it) }
    }
}

object Reword {
    private val manager = ViewTransformerManager().apply { registerTransformer(TextViewTransformer) }

    @JvmStatic
    fun getViewTransformerManager(): ViewTransformerManager = manager

    /** Applies the registered transformers to [view] with the attributes it was inflated with. */
    @JvmStatic
    fun reword(view: View, attrs: AttributeSet) = manager.transform(view, attrs)
}
