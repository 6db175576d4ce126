/*
 * Creates the fragment's view binding from its existing root view, so calling it before view
 * creation fails.
 */
package com.velbetix.trade.contract

import androidx.fragment.app.Fragment
import com.velbetix.trade.databinding.FragmentContractV3Binding

class ContractV3FragmentBinder: (Fragment) -> FragmentContractV3Binding {
    override fun invoke(fragment: Fragment): FragmentContractV3Binding {
        return FragmentContractV3Binding.bind(fragment.requireView())
    }
}
