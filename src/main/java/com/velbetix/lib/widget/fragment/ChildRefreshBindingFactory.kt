/*
 * Builds the child-refresh view binding from the fragment's existing root view, so that view must
 * already exist.
 */
package com.velbetix.lib.widget.fragment

import androidx.fragment.app.Fragment
import com.velbetix.lib.databinding.FragmentChildRefreshBinding

class ChildRefreshBindingFactory : (Fragment) -> FragmentChildRefreshBinding {
    override fun invoke(value: Fragment): FragmentChildRefreshBinding {
        return FragmentChildRefreshBinding.bind(value.requireView())
    }

}
