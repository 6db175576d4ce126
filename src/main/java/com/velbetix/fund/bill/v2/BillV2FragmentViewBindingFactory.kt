/*
 * Creates the page's view binding by binding to the fragment's root view, which requireView
 * insists already exists.
 */
package com.velbetix.fund.bill.v2

import androidx.fragment.app.Fragment

import com.velbetix.fund.databinding.BmfFragmentBillV2Binding

class BillV2FragmentViewBindingFactory : (Fragment) -> BmfFragmentBillV2Binding {
    override fun invoke(fragment: Fragment): BmfFragmentBillV2Binding {
        return BmfFragmentBillV2Binding.bind(fragment.requireView())
    }
}
