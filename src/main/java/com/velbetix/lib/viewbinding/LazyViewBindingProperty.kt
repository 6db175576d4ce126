package com.velbetix.lib.viewbinding

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Binds once, on the first read, through viewBinder, and keeps the binding until clear(). Fits
 * owners whose views live as long as they do, such as custom views and activities.
 */
open class LazyViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ViewBindingProperty<R, T> {

    private var viewBinding: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        viewBinding?.let { return it as T }
        return viewBinder(thisRef).also { viewBinding = it }
    }

    override fun clear() {
        viewBinding = null
    }
}
