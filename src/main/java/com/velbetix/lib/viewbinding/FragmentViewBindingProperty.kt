package com.velbetix.lib.viewbinding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Binding of a fragment's view. It is made on the first read while the view exists and dropped
 * when that view is destroyed, so a fragment whose view is created again gets a new binding.
 */
open class FragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    private val viewBindingFactory: (F) -> T
) : ViewBindingProperty<F, T> {

    private var viewBinding: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: F, property: KProperty<*>): T {
        viewBinding?.let { return it as T }
        val binding = viewBindingFactory(thisRef)
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        // A view already destroyed gets no ON_DESTROY any more, so its binding is not kept.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            viewBinding = binding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    clear()
                }
            })
        }
        return binding
    }

    override fun clear() {
        viewBinding = null
    }
}
