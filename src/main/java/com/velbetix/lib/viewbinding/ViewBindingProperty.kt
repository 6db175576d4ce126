package com.velbetix.lib.viewbinding

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * A delegate that hands out the ViewBinding of its owner R, binding it on first read.
 */
interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {

    /**
     * Forgets the binding, so the next read binds again.
     */
    fun clear()
}
