/*
 * Implements MarketService for builds without the market component. Several calls show a short
 * toast through the application context instead of doing any work. getMarketFragment also hands
 * back a blank Fragment, so callers still have one to attach.
 */
package com.velbetix.lib.component.market

import android.content.Context
import androidx.fragment.app.Fragment
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils

class EmptyMarketService : MarketService {

    override fun startContractPairListActivityForResult(
        activity: Fragment,
        pair: String,
        requestCode: Int
    ) {
        // The toast uses the application instance rather than the given fragment. No screen is
        // started, so nothing ever comes back for requestCode.
        ToastUtils.showShort(BaseApplication.instance, "没有添加行情组件")
    }

    /**
     * Shows the toast only; the callback receives no call, so no list is delivered.
     */
    override fun getContractPairList(callback: BaseCallback<List<String>>) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加行情组件")
    }

    /**
     * Unlike getContractPairList, this returns silently, with no toast and no callback call.
     */
    override fun getCoinContractPairList(callback: BaseCallback<List<String>>) {

    }

    /**
     * Returns without opening any screen or showing a toast.
     */
    override fun startMarketWatcherActivity(context: Context) {

    }

    override fun showFloatMarketWindow(context: Context) {

    }

    override fun getHomeFavoriteContainerFragment(): BaseRefreshFragment {
        TODO("Not yet implemented")
    }

    /**
     * Returns a new, empty Fragment after the toast, so the caller still has a fragment to add.
     */
    override fun getMarketFragment(): Fragment {
        ToastUtils.showShort(BaseApplication.instance, "没有添加行情组件")
        return Fragment()
    }

    override fun startTradeCoinOption(context: Context, tokenPair: String, tag: Int, account: Int) {
        TODO("Not yet implemented")
    }
}
