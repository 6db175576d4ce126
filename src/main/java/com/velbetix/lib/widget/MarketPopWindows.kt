/*
 * Shows a small popup that adds a market pair to favourites or removes it. show() stores the row's
 * data, picks the icon and text from the current favourite state, and places the window
 * horizontally centred on x. A tap on the root layout runs optFav. optFav closes the window and
 * toggles the favourite. After the toggle, it reports the new state as "1" or "0" to callback and
 * records a tracking event. show() must run before any tap, because optFav reads data with !!.
 */
package com.velbetix.lib.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velbetix.lib.R
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.pop.PopupWindowUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils

class MarketPopWindows : View.OnClickListener{
    private var popupUtils: PopupWindowUtils? = null
    private val mContext: Context
    var mPopMarketRootLayt: LinearLayout? = null
    var mPopMarketIconIv: ImageView? = null
    var mPopMarketHintTv: TextView? = null
    var data: MarketBean.ResultBean? = null
    /**
     * The dialog is shown only to logged-in users while the toggle runs. It is dismissed in the
     * toggle's completion block in every case.
     */
    var dialog:ProgressDialog

    constructor(context: Context) {
        this.mContext = context
        this.dialog = ProgressDialog(context)
        initPop()
    }

    private fun initListener() {

    }

    /**
     * This creates popupUtils, which show() and setOnDismissCallback rely on through !!. That is
     * why it runs in the constructor.
     */
    private fun initPop() {
        popupUtils = PopupWindowUtils(mContext)
        popupUtils!!.initPopupWindow(R.layout.pop_market, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupUtils!!.setOutSideTouch(true)
        val mPopMarketLayout = popupUtils!!.windowView
        mPopMarketRootLayt =
            mPopMarketLayout.findViewById<LinearLayout>(R.id.pop_market_root_layt)
        mPopMarketIconIv = mPopMarketLayout.findViewById<ImageView>(R.id.pop_market_icon_iv)
        mPopMarketHintTv = mPopMarketLayout.findViewById<TextView>(R.id.pop_market_hint_tv)
        mPopMarketRootLayt!!.setOnClickListener(this)
        initListener()
    }

    private fun optFav() {
        popupUtils?.dismissWindow()
        // If no coin model exists for the pair, the window is already closed and nothing is
        // toggled.
        val currencyModel = CoinModel.getCoinModel(data!!.coin_symbol, data!!.currency_symbol)
            ?: return
        if(AccountManager.getInstance().isLogin){
            dialog.show()
        }
        FavoriteLocalUtils.getInstance().changeFav(currencyModel){
            dialog.dismiss()
            // The state is read again after the change rather than inverted, so the callback gets
            // the stored result.
            val isFav = FavoriteLocalUtils.getInstance().isFavorite(currencyModel.coin_symbol, currencyModel.currency_symbol)
            callback?.call(if(isFav) "1" else "0")
            ShenCeUtils.trackFav(mContext, isFav,currencyModel.slashPair,currencyModel.slashPair,"行情列表_长按")
        }
    }


    override fun onClick(v: View) {
        if (R.id.pop_market_root_layt == v.id) {
            optFav()
        }
    }

    fun setOnDismissCallback(baseCallback: BaseCallback<Any>) {
        // Every dismissal, whether from a tap outside or from optFav, calls the callback with
        // null.
        popupUtils!!.popupWindow.setOnDismissListener { baseCallback.callback(null) }
    }

    fun show(view: View?, data: MarketBean.ResultBean, x: Int, y: Int) {
        this.data = data
        val isFav = FavoriteLocalUtils.getInstance().isFavorite(this.data!!.coin_symbol, this.data!!.currency_symbol)
        if(isFav){
            mPopMarketIconIv!!.setImageResource(R.drawable.vector_favorite_20_20)
            mPopMarketHintTv!!.text = mContext.resources.getString(R.string.bcm_remove_collection)
        }else{
            mPopMarketIconIv!!.setImageResource(R.drawable.vector_unfavorite_20_20)
            mPopMarketHintTv!!.text = mContext.resources.getString(R.string.bcm_add_collection)
        }
        val windowView = popupUtils!!.windowView
        // Measuring with UNSPECIFIED gives the window's natural size before it is shown.
        windowView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // With TOP|LEFT, x and y are window offsets. Example: x = 500 and a measured width of 200
        // place the left edge at 400.
        popupUtils!!.popupWindow.showAtLocation(view, Gravity.TOP or Gravity.LEFT, x - windowView.measuredWidth / 2, y)
    }

    /**
     * Receives "1" when the pair is a favourite after the toggle, and "0" otherwise.
     */
    private var callback:PopupWindowCallback? = null

    interface PopupWindowCallback{
        fun call(favorite:String?)
    }
}
