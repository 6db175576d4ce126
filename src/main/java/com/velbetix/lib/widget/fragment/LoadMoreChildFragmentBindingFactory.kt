/*
 * Builds the fragment's view binding from its existing root view; requireView throws if there is
 * none yet.
 */
package com.velbetix.lib.widget.fragment

import androidx.fragment.app.Fragment
import com.velbetix.lib.databinding.FragmentChildLoadMoreBinding

class LoadMoreChildFragmentBindingFactory : (Fragment) -> FragmentChildLoadMoreBinding {

    override fun invoke(fragment: Fragment): FragmentChildLoadMoreBinding=
        FragmentChildLoadMoreBinding.bind(fragment.requireView())
}
