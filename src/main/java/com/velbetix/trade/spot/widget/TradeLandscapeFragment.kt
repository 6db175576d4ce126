/*
 * Shows a landscape spot-trading screen with an order book split into ask and bid lists, the live
 * ticker price with a fiat estimate and a direction arrow, and side-by-side buy and sell strategy
 * panels taken from the current operation view. The fragment works by overriding hooks of
 * OperationFragment. initData builds the depth adapters and initViews attaches them. recTicker and
 * recDeep push market data into the views and forward prices to mCurrentOperationView.
 * updateOperationView rebuilds the buy and sell frames whenever the strategy changes. The trade
 * side lives in mTradeOperationPresenter.mTradeType, and the radio-group listener is attached only
 * between onResume and onPause.
 */
package com.velbetix.trade.spot.widget

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.velbetix.apibooster.data.bean.TickerData
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.DepthBean
import com.velbetix.lib.model.DepthDataBean
import com.velbetix.lib.shared.SPUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.type.TradeEnumType.TradeType
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.viewbinding.viewBindingFragment
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.NetworkViewUtil
import com.velbetix.trade.databinding.FragmentTradeLandBinding
import com.velbetix.trade.spot.model.OperationChooseModel
import com.velbetix.trade.spot.model.SpotTradeOperationModel
import com.velbetix.trade.spot.widget.tradetype.landv2.ISpotBaseStrategyV2
import com.velbetix.trade.utils.DeepUtils
import com.velbetix.trade.widget.dialog.StrategyHelpDialog
import com.velbetix.trade.widget.portrait.LandDeepAdapter
import com.velbetix.trade.widget.portrait.LandDeepBidAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TradeLandscapeFragment : OperationFragment(false), View.OnClickListener {
    /**
     * True only between onResume and onPause; changeTradeType reads it to choose between checking
     * a radio button and setting the presenter directly.
     */
    var isResum = false
    /**
     * Created in initData, so initViews, resetDeep and recDeep throw
     * UninitializedPropertyAccessException if initData has not run first.
     */
    private lateinit var adapterAsk: LandDeepAdapter
    private lateinit var adapterBid: LandDeepBidAdapter

    private val binding by viewBindingFragment(FragmentTradeLandBinding::bind)

    /**
     * Created in initViews and used with !! in onStart and onStop, so initViews must run before
     * onStart.
     */
    private var mNetworkViewUtil: NetworkViewUtil? = null

    override fun getLayoutId(): Int = R.layout.fragment_trade_land

    public override fun initData() {
        super.initData()
        useCacheView = true
        adapterBid = LandDeepBidAdapter(requireContext())
        adapterAsk = LandDeepAdapter(requireContext())
        // The row count is copied once here; resetDeep copies mDeepNum again when it changes.
        adapterAsk.mDeepDefalutNum = mDeepNum
        adapterBid.mDeepDefalutNum = mDeepNum
        // Both adapters share this listener; each row carries its DepthBean in the view tag, and a
        // tap on a row with any other tag does nothing.
        val onClickListener = View.OnClickListener { v ->
            if (v.tag is DepthBean) {
                val bean = v.tag as DepthBean
                priceCallBack(bean)
            }
        }
        adapterBid.setOnItemClickListener(onClickListener)
        adapterAsk.setOnItemClickListener(onClickListener)
    }

    public override fun recTicker(data: TickerData?) {
        // Ticks arriving while hidden are dropped, not buffered, so the view keeps the last price
        // received while visible.
        if (!isVisible()) {
            return
        }
        if (data != null) {
            binding.tvPrice.text =
                NumberFormatUtils.formatdot(data.last, mTradeOperationPresenter.maxDigit)
            // The colour compares the new price with prePrice, so this call and processImageArraw
            // must run before prePrice is overwritten below.
            binding.tvPrice.setTextColor(
                DeepUtils.getColor(
                    context,
                    data.last,
                    prePrice
                )
            )
            // Produces "≈", then the currency symbol, then the last price converted from the
            // ticker's currency into the user's fiat currency.
            binding.tvLocalPrice.text =
                String.format(
                    "≈%s%s",
                    CurrencyUtils.getSymbol(),
                    CurrencyUtils.getFiatCurrencyPrice(data.last, data.currency)
                )
            DeepUtils.processImageArraw(data.last, prePrice, binding.ivPriceStatus)
            prePrice = data.last
            // A null last price is passed to the operation view as an empty string.
            mCurrentOperationView?.tickerPrice(data.last ?: "")
        }
    }

    /**
     * Runs on the main thread for EventBus account events and refreshes both trade buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChangeEvent(msg: AccountEventMsg?) {
        binding.weightTradeTransPortraitTradeTv.flush()
        binding.btnTradeSell.flush()
    }

    /**
     * recDeep(null) clears both lists so they redraw with the new row count, and it sends empty
     * bid and ask prices.
     */
    public override fun resetDeep() {
        adapterAsk.mDeepDefalutNum = mDeepNum
        adapterBid.mDeepDefalutNum = mDeepNum
        recDeep(null)
    }

    public override fun RGChange() {
        binding.selectorTransTradeBuyRbt.setBackgroundResource(KResManager.getBuyBtnBgRes())
        binding.selectorTransTradeSellRbt.setBackgroundResource(KResManager.getSellBtnBgRes())
    }

    /**
     * Looks inside frameSell, which holds the sell strategy view added in updateOperationView;
     * returns null if that view has no such child.
     */
    public override fun getTransView(): View? {
        return binding.frameSell?.findViewById<View>(R.id.weight_trade_trans_portrait_useble_tv)
    }

    public override fun getAmountView(): View? {
        return binding.viewTradeBg
    }

    public override fun initToolbar() {
    }

    public override fun initViews(savedInstanceState: Bundle?) {
        binding.widgetDeepViewRecyAsk.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.widgetDeepViewRecyAsk.adapter = adapterAsk
        binding.widgetDeepViewRecyAsk.isNestedScrollingEnabled = false
        binding.widgetDeepViewRecyBid.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.widgetDeepViewRecyBid.adapter = adapterBid
        binding.widgetDeepViewRecyBid.isNestedScrollingEnabled = false
        binding.widgetDeepViewRecyAsk.isFocusable = false
        binding.widgetDeepViewRecyBid.isFocusable = false
        binding.widgetStrategyOptionTitleTv.setOnClickListener(this)
        binding.weightTradeTransPortraitTradeTv.setOnClickListener(this)
        binding.btnTradeSell.setOnClickListener(this)
        binding.imgTradeTransPortraitAutoBorrow.setOnClickListener(this)
        // Auto-borrow is only available for margin accounts
        if (mTradeOperationPresenter.accountType.isMargin()) {
            binding.imgTradeTransPortraitAutoBorrow.setVisibility(View.VISIBLE)
            // The first-use guide is only offered alongside the auto-borrow icon, that is, for
            // margin accounts.
            initGuideView()
        }
        binding.viewProgressBar.progressDrawable =
            resources.getDrawable(KResManager.getKlineDepthProgressBarRes())
        binding.tvProgressBuy.setTextColor(KResManager.getTcRiseColor())
        binding.tvProgressSell.setTextColor(KResManager.getTcFallColor())
        // These types fix which side each button trades; the click handling in onClick matches
        // them.
        binding.weightTradeTransPortraitTradeTv.type = TradeEnumType.TradeType.BUY
        binding.btnTradeSell.type = TradeEnumType.TradeType.SELL
        mNetworkViewUtil = NetworkViewUtil(binding.imgNetworkTag)
    }

    /**
     * Lazy, so the same listener instance is attached on every resume and detached on pause;
     * unknown ids fall through and only refresh the operation view.
     */
    val rgpChageL: RadioGroup.OnCheckedChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.selector_trans_trade_buy_rbt -> {
                    mTradeOperationPresenter?.mTradeType = TradeType.BUY

                }
                R.id.selector_trans_trade_sell_rbt -> {
                    mTradeOperationPresenter?.mTradeType = TradeType.SELL
                }
            }
            updateOperationViewTradeType()
        }
    }

    /**
     * When resumed, checking a button fires rgpChageL, which sets the presenter and refreshes the
     * view. Otherwise only the presenter changes, and onResume later checks the matching button.
     */
    public override fun changeTradeType(isBuy: Boolean) {
        if (isResum) {
            if (!isBuy) {
                binding.selectorTransTradeSellRbt.isChecked=true
            } else {
                binding.selectorTransTradeBuyRbt.isChecked = true
            }
        } else {
            mTradeOperationPresenter?.mTradeType = if (isBuy) TradeType.BUY else TradeType.SELL
        }
    }

    override fun onResume() {
        super.onResume()
        // The checked state is restored before the listener is attached, so this restore does not
        // trigger rgpChageL.
        if (mTradeOperationPresenter?.mTradeType == TradeType.SELL) {
            binding.selectorTransTradeSellRbt.isChecked = true
        } else {
            binding.selectorTransTradeBuyRbt.isChecked = true
        }
        binding.selectorTransTradeRgp.setOnCheckedChangeListener(rgpChageL)
        isResum = true
    }

    override fun onPause() {
        isResum = false
        // Detached so that programmatic checks made while paused do not reach the presenter.
        binding.selectorTransTradeRgp.setOnCheckedChangeListener(null)
        super.onPause()
    }

    /**
     * The preference flag is written only after the guide is shown, so if showing throws, the flag
     * stays false and the guide is tried again on a later call.
     */
    private fun initGuideView() { //如果显示过了
        if (SPUtils.getBoolean(
                "isShowMarginGuide",
                false
            )
        ) return
        // The 2000 ms delay lets the icon be laid out before its window position is read.
        binding!!.imgTradeTransPortraitAutoBorrow.postDelayed({
            try {
                // Declared before the component so the dismiss lambda captures it; it is assigned
                // after createGuide below.
                var guide: Guide? = null
                val builder =
                    GuideBuilder()
                builder.setTargetView(binding.imgTradeTransPortraitAutoBorrow)
                    .setAlpha(150)
                    .setHighTargetCorner(10)
                    .setHighTargetPadding(20).setHighTargetGraphStyle(0)
                val pswa =
                    IntArray(2)
                // Index 1 holds the icon's y position in the window, which is passed to the
                // component.
                binding.imgTradeTransPortraitAutoBorrow.getLocationInWindow(pswa)
                builder.addComponent(
                    AutoBorrowBackComponent(
                        { view -> guide?.dismiss() },
                        pswa[1]
                    )
                )
                guide = builder.createGuide()
                guide.show(mActivity)
                SPUtils.put("isShowMarginGuide", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 2000)
    }

    public override fun autoBorrowSwitch(isOpen: Boolean) {
        binding.imgTradeTransPortraitAutoBorrow.isSelected = isOpen
    }

    public override fun recDeep(bean: DepthDataBean.DataBean?) {
        if (!isVisible()) {
            return
        }
        // A null bean empties both lists.
        adapterAsk.setData(if (bean == null) null else bean.asks)
        adapterBid.setData(if (bean == null) null else bean.bids)
        // The best bid is the first bids entry; an empty list, a null first entry or a null price
        // yields "". The ask price below follows the same rule.
        val bidPrice: String =
            if (!CollectionUtils.isEmpty(bean?.bids)) if (bean!!.bids.get(0) == null) "" else (bean.bids.get(0) as DepthBean).price ?: "" else ""
        val askPrice: String =
            if (!CollectionUtils.isEmpty(bean?.asks)) if (bean!!.asks.get(0) == null) "" else (bean.asks.get(0) as DepthBean).price ?: "" else ""
        mCurrentOperationView?.deepPrice(bidPrice, askPrice)
    }

    override fun onStart() {
        super.onStart()
        // Throws if initViews has not created the helper yet.
        mNetworkViewUtil!!.onCreate()
    }

    override fun onStop() {
        super.onStop()
        mNetworkViewUtil!!.onDestroy()
    }

    /**
     * Holds the previous ticker price for colour and arrow comparison; only recTicker updates it.
     */
    var prePrice: String = ""

    public override fun onClick(v: View) {
        if (v === binding.widgetStrategyOptionTitleTv) {
            //选择策略
            showPendSelectPop(v)
        } else if (v === binding.imgTradeTransPortraitAutoBorrow) {
            //显示 自动借币 浮动框
            mTradeOperationPresenter?.showAutoBorrowDialog()
        } else if (v === binding.weightTradeTransPortraitTradeTv) {
            // The side is set before the type check, so with a non-V2 operation view the tap
            // changes the side but sends no query.
            mTradeOperationPresenter?.mTradeType = TradeType.BUY
            if (mCurrentOperationView !is ISpotBaseStrategyV2) return
            val strategyV2 = mCurrentOperationView as ISpotBaseStrategyV2
            mTradeOperationPresenter?.tradeQuery(strategyV2.getBuyStrategyView())
        } else if (v === binding.btnTradeSell) {
            mTradeOperationPresenter?.mTradeType = TradeType.SELL
            if (mCurrentOperationView !is ISpotBaseStrategyV2) return
            val strategyV2 = mCurrentOperationView as ISpotBaseStrategyV2
            mTradeOperationPresenter?.tradeQuery(strategyV2.getSellStrategyView())
        }
    }

    /**
     * Both frames are cleared before refilling so the previous strategy's panels are detached and
     * not stacked; with a non-V2 view the frames stay empty.
     */
    override fun updateOperationView(isReservePrice: Boolean) {
        super.updateOperationView(isReservePrice)
        binding.frameBuy.removeAllViews()
        binding.frameSell.removeAllViews()
        if (mCurrentOperationView is ISpotBaseStrategyV2) {
            val strategyV2 = mCurrentOperationView as ISpotBaseStrategyV2
            binding.frameBuy.addView(strategyV2.getBuyStrategyView())
            binding.frameSell.addView(strategyV2.getSellStrategyView())
        }
        binding.widgetDeepViewColoumOneTvBid.requestFocus()
        val operationModel = mTradeOperationPresenter.mCurrentOperationModel
        binding.widgetStrategyOptionTitleTv.text = operationModel.name
        if (operationModel.isShowQuery) {
            binding.tradeTypeInfoView.setVisibility(View.VISIBLE)
            // The list and current model are read when the info view is tapped, not when this
            // listener is set.
            binding.tradeTypeInfoView.setOnClickListener(View.OnClickListener { view ->
                val list: List<OperationChooseModel> =
                    mTradeOperationPresenter.tradeTypeList!!
                val ost: SpotTradeOperationModel = mTradeOperationPresenter.mCurrentOperationModel
                StrategyHelpDialog(list, ost)
                    .show(
                        childFragmentManager, null
                    )
            })
        } else {
            binding.tradeTypeInfoView.setVisibility(View.GONE)
            // The listener is cleared along with hiding, so a hidden info view cannot open the
            // dialog.
            binding.tradeTypeInfoView.setOnClickListener(null)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): OperationFragment {
            return TradeLandscapeFragment()
        }
    }
}
