/*
 * Cross-margin variant of the margin trade presenter. It reads assets from asset manager 5 and
 * treats each update as a single MarginAccountBean, not a list. It stores that bean in mCoinData,
 * then refreshes balances through updateAss. Its title starts as the cross margin string.
 */
package com.velbetix.trade.spot

import android.content.Context
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.BaseManager
import com.velbetix.lib.model.MarginAccountBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R

class MarginCrossTradePresenter(context: Context) :
    MarginTradePresenter(context, TradeEnumType.AccountType.MARGIN_CROSS) {
    override val mAssetManager: BaseManager<Any>
        get() = Router.getFundService().getAssetsManager(5)

    override val mAssetsObserver: BaseCallback<Any> by lazy {
        object : BaseCallback<Any> {
            override fun callback(data: Any) {
                // A payload that is not a MarginAccountBean becomes null, and updateAss then sets
                // both balances to "0".
                mCoinData = data as? MarginAccountBean
                updateAss(mCoinData)
            }
        }
    }


    private var topName: String = context.getString(R.string.bcm_cross_margin)

    override fun getTopName() = topName

    override fun setTopName(topName: String) {
        this.topName = topName
    }
}
