/*
 * Base for landscape trade views that hold one buy child and one sell child, which subclasses
 * supply through getMBuyTradeView and getMSellTradeView. Nearly every strategy call is passed on
 * to both children, buy first and then sell. The view itself keeps only the asset bean, held in
 * the inherited assetManager, and the keyboard listener that subclasses give each child when they
 * build it. The subclass getters create children lazily, so the first passed-on call is what
 * builds them.
 */
package com.velbetix.trade.spot.widget.tradetype.landv2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.trade.spot.bean.OperationAssetsBean
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy

abstract class SpotLandWidgetViewV2 : SpotBaseStrategy,ISpotBaseStrategyV2 {

    abstract fun getMBuyTradeView(): SpotBaseStrategy
    abstract fun getMSellTradeView(): SpotBaseStrategy


    /**
     * Subclasses read this when they create each child. setsKeyboardShowListener only stores it,
     * so children that already exist keep the value they were built with.
     */
    var mKeyboardShowListener: KeyboardShowListener? = null

    override fun getAssetManager() = assetManager
    /**
     * Stores the bean on this view so getAssetManager returns it, then hands the same reference,
     * including null, to both children.
     */
    override fun setAssetManager(value: OperationAssetsBean?) {
        assetManager = value
        getMBuyTradeView().setAssetManager(value)
        getMSellTradeView().setAssetManager(value)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initView() {}

    override fun initData() {}

    override fun clearForm(isReservePrice: Boolean) {
        getMBuyTradeView().clearForm(isReservePrice)
        getMSellTradeView().clearForm(isReservePrice)
    }

    override fun orderOnSuc() {
        getMBuyTradeView().orderOnSuc()
        getMSellTradeView().orderOnSuc()
    }

    override fun updateAsset() {
        getMBuyTradeView().updateAsset()
        getMSellTradeView().updateAsset()
    }

    override fun updateTradeType() {
        getMBuyTradeView().updateTradeType()
        getMSellTradeView().updateTradeType()
    }

    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        this.mKeyboardShowListener = keyl
    }

    override fun setTransferrClick(ocl: View.OnClickListener?) {
        getMBuyTradeView().setTransferrClick(ocl)
        getMSellTradeView().setTransferrClick(ocl)
    }

    /**
     * These return the same lazily built instance on every call. Callers and the passing-on
     * methods therefore share one child per side.
     */
    override fun getBuyStrategyView() = getMBuyTradeView()

    override fun getSellStrategyView() = getMSellTradeView()

    override fun registChannel(symbol: String, currency: String) {
        getMBuyTradeView().registChannel(symbol, currency)
        getMSellTradeView().registChannel(symbol, currency)
    }

    override fun clickDepth(price: String) {
        getMBuyTradeView().clickDepth(price)
        getMSellTradeView().clickDepth(price)
    }

    override fun deepPrice(buyOne: String, sellOne: String) {
        getMBuyTradeView().deepPrice(buyOne, sellOne)
        getMSellTradeView().deepPrice(buyOne, sellOne)
    }

    override fun tickerPrice(price:String){
        // The inherited implementation runs first, then the buy child, then the sell child. Unlike
        // the other passing-on methods, this one also lets the superclass see the price.
        super.tickerPrice(price)
        getMBuyTradeView().tickerPrice(price)
        getMSellTradeView().tickerPrice(price)
    }
}
