/*
 * Creates FragmentReposBaseCoinrBinding from the fragment's current root view, so it may only be
 * invoked while requireView can return that view.
 */
package com.velbetix.trade.contract_coin

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.velbetix.trade.databinding.FragmentReposBaseCoinrBinding

class CoinRepositoriesViewBinding2 : (Fragment) -> ViewBinding {
	override fun invoke(fragment: Fragment): ViewBinding {
		return FragmentReposBaseCoinrBinding.bind(fragment.requireView())

	}
}
