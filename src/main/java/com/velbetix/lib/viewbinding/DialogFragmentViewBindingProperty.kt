package com.velbetix.lib.viewbinding

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Binding of a dialog fragment's view, kept for as long as that view lives.
 */
class DialogFragmentViewBindingProperty<in F : DialogFragment, out T : ViewBinding>(
    viewBindingFactory: (F) -> T
) : FragmentViewBindingProperty<F, T>(viewBindingFactory)
