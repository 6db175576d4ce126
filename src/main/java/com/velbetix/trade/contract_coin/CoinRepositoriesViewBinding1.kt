/*
 * Binds FragmentReposBaseCoinrBinding to the fragment's root view; requireView throws if the view
 * does not exist yet or was destroyed.
 */
package com.velbetix.trade.contract_coin

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.velbetix.trade.databinding.FragmentReposBaseCoinrBinding

class CoinRepositoriesViewBinding1 : (Fragment) -> ViewBinding {
	override fun invoke(fragment: Fragment): ViewBinding {
		return FragmentReposBaseCoinrBinding.bind(fragment.requireView())

	}

}
