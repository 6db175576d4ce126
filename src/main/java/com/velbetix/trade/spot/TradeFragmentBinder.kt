/*
 * Creates the view binding by binding the fragment's already inflated root view. requireView
 * throws if that view does not exist yet.
 */
package com.velbetix.trade.spot

import androidx.fragment.app.Fragment
import com.velbetix.trade.databinding.BtrFragmentTradeNewBinding

internal class TradeFragmentBinder : (Fragment) -> BtrFragmentTradeNewBinding {
    override fun invoke(fragment: Fragment): BtrFragmentTradeNewBinding {
        return BtrFragmentTradeNewBinding.bind(fragment.requireView())
    }
}
