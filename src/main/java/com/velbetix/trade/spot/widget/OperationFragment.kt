/*
 * Base fragment for the spot order panel, in vertical or landscape form chosen by isVertical. A
 * TradeOperationPresenter must be assigned through bindPresenter before the view is created,
 * because onViewCreated binds to it at once. On creation the fragment takes the operation view
 * from the presenter's current model, registers the market channel, feeds the latest ticker, sets
 * depth settings and subscribes to EventBus. The order-type dialog swaps the presenter's model and
 * rebuilds the view, while subclasses fill in the ticker, depth and auto-borrow hooks.
 */
package com.velbetix.trade.spot.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.velbetix.apibooster.data.bean.TickerData
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.eventbus.GREventMsg
import com.velbetix.lib.model.DepthBean
import com.velbetix.lib.model.DepthDataBean
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.contract.widget.popwindow.PendSelectDialog
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.bean.OperationAssetsBean
import com.velbetix.trade.spot.model.SpotTradeOperationModel
import com.velbetix.trade.spot.widget.adapter.TradeTypeDialogItemAdapter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy
import com.velbetix.trade.spot.widget.tradetype.landv2.SpotLandWidgetViewV2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class OperationFragment(val isVertical: Boolean = true) : RxBaseFragment() {

    /**
     * Set from onViewCreated to onDestroyView; bindPresenter rebinds and refreshes only while it
     * is true.
     */
    var isRunning = false

    var mDeepType = 0
    var deepNum_default = 5
    /**
     * Uses !! on the presenter's current model, so it throws when none is selected.
     */
    private fun getOperationView(): SpotBaseStrategy? {
        return mTradeOperationPresenter.mCurrentOperationModel!!.getOperationView(isVertical)
    }

    var mCurrentOperationView: SpotBaseStrategy? = null
    lateinit var mTradeOperationPresenter: TradeOperationPresenter
    var mDigit = 4

    open fun getTransView(): View? {
        return null
    }

    override fun initToolbar() {
    }

    override fun initData() {
    }

    override fun initViews(state: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mTradeOperationPresenter is lateinit, so reaching here before bindPresenter throws.
        mTradeOperationPresenter.bindView(this)
        super.onViewCreated(view, savedInstanceState)
        updateOperationView(false)
        val assets = mTradeOperationPresenter.mAssetManager
        // A channel is registered only when both symbol and currency are non-empty; a null asset
        // manager counts as empty.
        if (!TextUtils.isEmpty(assets?.symbol)) {
            if (!TextUtils.isEmpty(assets?.currency)) {
                registChanel(assets!!.symbol, assets.currency)
            }
        }
        recTicker(mTradeOperationPresenter.tickerData)
        // Depth type comes from mDeepType; only the landscape form also sets the row count,
        // deepNum_default (5 unless changed).
        mTradeOperationPresenter.setOnlyDeepType(mDeepType)
        if (!isVertical){
            mTradeOperationPresenter.setDeepNum(deepNum_default)
        }
        isRunning = true
        // 自动借币开关
        if(mTradeOperationPresenter.accountType.isMargin){
            // Only margin accounts pass the saved auto-borrow setting to the subclass hook.
            autoBorrowSwitch(SharedUserUtils.isMarginAutoBorrow(context))
        }
        RGChange()
        // Registered after the first RGChange call; each later GREventMsg repeats it on the main
        // thread until onDestroyView unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        isRunning = false
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    open fun recTicker(data: TickerData?) {

    }

    open fun recDeep(data: DepthDataBean.DataBean?) {
    }

    fun priceCallBack(bean: DepthBean) {
        mCurrentOperationView?.clickDepth(bean.price)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RGChangeEvent(event: GREventMsg) {
        RGChange()
    }

    open fun RGChange(){}
    open fun getAmountView(): View? {
        return null
    }


    /**
     * Created lazily with the fragment's context. A picked SpotTradeOperationModel becomes the
     * presenter's model and the view is rebuilt keeping the entered price; any other item runs its
     * clickItem. The dialog closes in both cases.
     */
    val mPendSelectDialogAdapter: TradeTypeDialogItemAdapter by lazy {
        TradeTypeDialogItemAdapter(context) { bean ->
            if (bean is SpotTradeOperationModel) {
                mTradeOperationPresenter.setOperationView(bean)
                updateOperationView(true)
            } else {
                bean.clickItem?.invoke()
            }
            mPendSelectDialog.dismiss()
        }
    }


    val mDeepNum: Int
        get() = mTradeOperationPresenter.mCurrentOperationModel.mDeepNum


    /**
     * 委托类型选择弹层
     */
    val mPendSelectDialog: PendSelectDialog by lazy {
        PendSelectDialog(context, mPendSelectDialogAdapter)
    }

    /**
     * 显示委托类型弹层
     */
    fun showPendSelectPop(v: View) {
        mPendSelectDialogAdapter.setCurrentOperationChooseModel(
            mTradeOperationPresenter.tradeTypeList,
            mTradeOperationPresenter.mCurrentOperationModel
        )
        mPendSelectDialog.show()
    }

    /**
     * Steps run in this order: fetch the view, clear its form (keeping price when isReservePrice),
     * attach assets, set buy or sell, push the last price or an empty one without a ticker, then
     * register the channel.
     */
    open fun updateOperationView(isReservePrice: Boolean) {
        mCurrentOperationView = getOperationView()
        mCurrentOperationView?.clearForm(isReservePrice)
        mCurrentOperationView?.setAssetManager(mTradeOperationPresenter.mAssetManager)

        updateOperationViewTradeType()
        val data = mTradeOperationPresenter.tickerData
        val lastPrice = data?.last ?: ""
        mCurrentOperationView?.tickerPrice(lastPrice)
        val assets = mTradeOperationPresenter.mAssetManager
        if (!TextUtils.isEmpty(assets?.symbol)) {
            if (!TextUtils.isEmpty(assets?.currency)) {
                mCurrentOperationView?.registChannel(assets!!.symbol, assets.currency)
            }
        }
    }
    /**
     * 更新当前operationView 的交易类型
     */
    open fun updateOperationViewTradeType() {
        mCurrentOperationView?.setTradeType(mTradeOperationPresenter.mTradeType)
    }

    open fun resetDeep() {
        recDeep(null)
    }

    /**
     * On a market switch the depth is cleared through recDeep(null), every model's form is
     * cleared, and depth type is reset to 0 before the channel is registered.
     */
    open fun registChanel(symbol: String, currency: String) {
        resetDeep()
        clearForm()
        mTradeOperationPresenter.setOnlyDeepType(0)
        mCurrentOperationView?.registChannel(symbol, currency)
    }

    /**
     * The current view's type picks landscape or vertical forms; each model's form of that kind is
     * cleared without keeping price. Exceptions are printed and swallowed.
     */
    fun clearForm() {
        try {
            if (mCurrentOperationView is SpotLandWidgetViewV2) {
                mTradeOperationPresenter.mTradeModelList.forEach { model ->
                    val operationView = model.mOperationLandView as SpotLandWidgetViewV2
                    operationView.clearForm(false)
                }
            } else {
                mTradeOperationPresenter.mTradeModelList.forEach { model ->
                    model.mOperationVerticalView.clearForm(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun changeTradeType(isBuy: Boolean) {

    }

    open fun setTradeButtonEnabled(enabled: Boolean) {

    }

    /**
     * While running, the old presenter is unbound and the new one gets depth settings, is bound,
     * and rebuilds the view and buy/sell state; otherwise it is only stored.
     */
    fun bindPresenter(presenter: TradeOperationPresenter) {
        if (isRunning) {
            mTradeOperationPresenter.unBindView()
        }
        mTradeOperationPresenter = presenter
        if (isRunning) {
            mTradeOperationPresenter.setOnlyDeepType(mDeepType)
            if (!isVertical){
                mTradeOperationPresenter.setDeepNum(deepNum_default)
            }
            mTradeOperationPresenter.bindView(this)
            updateOperationView(false)
            changeTradeType(mTradeOperationPresenter.mTradeType == TradeEnumType.TradeType.BUY)
        }
    }


    /**
     * Flags first-ticker on each model's buy and sell views (landscape) or single view (vertical),
     * then pushes the presenter's depth data to mScrollObserverDeep.
     */
    fun updatePrice() {
        try {
            if (mCurrentOperationView is SpotLandWidgetViewV2) {
                mTradeOperationPresenter.mTradeModelList.forEach { model ->
                    val operationView = model.mOperationLandView as SpotLandWidgetViewV2
                    operationView.getMBuyTradeView().setFirstTicker(true)
                    operationView.getMSellTradeView().setFirstTicker(true)
                }
            } else {
                mTradeOperationPresenter.mTradeModelList.forEach { model ->
                    model.mOperationVerticalView.setFirstTicker(true)
                }
            }
            mTradeOperationPresenter.mScrollObserverDeep.updateData(mTradeOperationPresenter.deepData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun setAssetManager(assetsBean: OperationAssetsBean?) {
        mCurrentOperationView?.setAssetManager(assetsBean)
    }

    abstract fun autoBorrowSwitch(isOpen: Boolean)
}
