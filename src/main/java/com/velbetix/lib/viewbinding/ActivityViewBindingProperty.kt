package com.velbetix.lib.viewbinding

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

/**
 * Binding of an activity's content view, made on the first read (after setContentView).
 */
class ActivityViewBindingProperty<in A : ComponentActivity, out T : ViewBinding>(
    viewBinder: (A) -> T
) : LazyViewBindingProperty<A, T>(viewBinder)
