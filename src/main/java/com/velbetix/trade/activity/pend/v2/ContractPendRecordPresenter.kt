/*
 * Contract-account variant of the record presenter, whose third page is a contract order-history
 * list built from the pair and the account flag.
 */
package com.velbetix.trade.activity.pend.v2

import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.trade.contract.orders.ContractOrderHistoryListFragment

class ContractPendRecordPresenter(
    pair: String?,
    pendType: Int,
    flag: Int, name: String,
    pullListener: BaseCallback<Boolean>
) : PendRecordPresenter(pair, pendType, flag, name, pullListener) {

    /**
     * A plain getter, so each read builds a new fragment.
     */
    override val success: RxBaseFragment
        get() {
            return ContractOrderHistoryListFragment.newInstance(mPair, flag)
        }
}
