/*
 * Error predicate for the one-key close request that hands each error bean to
 * ErrorUtils.filterError and returns its answer unchanged.
 */
package com.velbetix.trade.contract_coin

import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.network.rx.ErrorUtils

internal object CoinRepositoriesOnekeyCloseFilter : (BaseErrorBeanV3) -> Boolean {
	override fun invoke(errorBean: BaseErrorBeanV3): Boolean {
		return ErrorUtils.filterError(errorBean)
	}

}
