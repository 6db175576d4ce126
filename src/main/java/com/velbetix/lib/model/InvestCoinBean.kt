/*
 * Holds a coin symbol and name, and exposes its alias symbol.
 */
package com.velbetix.lib.model

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.alias.IAliasSymbol

class InvestCoinBean : IAliasSymbol{
    var coin_symbol: String = ""
    var name: String = "" //	名称

    /**
     * Each call looks up the current coin_symbol in AliasManager.
     */
    override fun getAliasSymbol(): String {
      return AliasManager.getAliasSymbol(coin_symbol)
    }

}
