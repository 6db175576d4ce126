/*
 * Creates the contract root layout binding from a fragment's view; requireView throws if that view
 * has not been created yet.
 */
package com.velbetix.trade.contract

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.velbetix.trade.databinding.BtrFragmentCRootNewBinding

class ContractRootFragmentViewBinding: (Fragment) -> ViewBinding {
    override fun invoke(f: Fragment): ViewBinding {
        return BtrFragmentCRootNewBinding.bind(f.requireView())
    }
}
