/*
 * Shows a portrait trade screen with an order book (ask and bid lists), a ticker, and the current
 * order-entry view hosted inside frameTradeView. Depth and ticker pushes go through recDeep and
 * recTicker to the two adapters, the ticker widget and the operation view. A buy/sell radio group
 * writes the chosen side into mTradeOperationPresenter and recolours the buttons. A global layout
 * listener reports the host frame's height to the presenter on every layout pass. Margin accounts
 * get an auto-borrow toggle and a guide overlay that is shown only once.
 */
package com.velbetix.trade.spot.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.velbetix.apibooster.data.bean.TickerData
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.DepthBean
import com.velbetix.lib.model.DepthDataBean
import com.velbetix.lib.shared.SPUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.FragmentTradeVerticalBinding
import com.velbetix.trade.utils.DeepUtils
import com.velbetix.trade.widget.dialog.StrategyHelpDialog
import com.velbetix.trade.widget.portrait.PoartraitDeepAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TradeVerticalFragment : OperationFragment() , View.OnClickListener{

    private val binding : FragmentTradeVerticalBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentTradeVerticalBinding.bind(fragment.requireView())
    }
    /**
     * Both adapters are lateinit: they are built in initData and attached in initViews, so reading
     * them before initData runs throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterBid: PoartraitDeepAdapter

    private lateinit var adapterAsk: PoartraitDeepAdapter

    /**
     * The listener is lazy so the instance added in onViewCreated is the same one removed in
     * onDestroyView; a new instance would not be removed. On every layout pass it sends
     * frameTradeView's measured height to the presenter.
     */
    val mRunnable by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            try {
                mTradeOperationPresenter.setDeepHeight(binding.frameTradeView.measuredHeight)
                LogUtils.d(
                    "OnGlobalLayoutListener",
                    "height:" + binding.frameTradeView.height
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the two side ids change mTradeType. Any other id, such as -1 from a cleared group,
     * keeps the previous type but still refreshes the operation view and the trade button.
     */
    val rgpChageL by lazy {
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.selector_trans_trade_buy_rbt) {
                mTradeOperationPresenter.mTradeType = TradeEnumType.TradeType.BUY
                binding!!.selectorTransTradeBuyRbt.setBackgroundResource(KResManager.getBuyBtnBgRes())
                binding!!.selectorTransTradeSellRbt.setBackgroundResource(R.drawable.shape_bg_gray_r6)
            } else if (checkedId == R.id.selector_trans_trade_sell_rbt) {
                mTradeOperationPresenter.mTradeType = TradeEnumType.TradeType.SELL
                binding!!.selectorTransTradeSellRbt.setBackgroundResource(KResManager.getSellBtnBgRes())
                binding!!.selectorTransTradeBuyRbt.setBackgroundResource(R.drawable.shape_bg_gray_r6)
            }
            updateOperationViewTradeType()
            binding.weightTradeTransPortraitTradeTv.type = mTradeOperationPresenter.mTradeType
        }
    }

    val fmtAmount by lazy {
        resources.getString(R.string.btr_amount)
    }

    val fmtby by lazy {
        resources.getString(R.string.btr_price)
    }

    /**
     * True only between onResume and onPause, while rgpChageL is attached to the radio group.
     */
    var isResum = false

    override fun RGChange() {
        binding!!.selectorTransTradeBuyRbt.setBackgroundResource(KResManager.getBuyBtnBgRes())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChangeEvent(msg: AccountEventMsg?) {
        binding!!.weightTradeTransPortraitTradeTv.flush()
        mCurrentOperationView?.onAccountChange()
    }

    override fun autoBorrowSwitch(isOpen: Boolean) {
        binding.imgTradeTransPortraitAutoBorrow.isSelected = isOpen
    }

    /**
     * When resumed, checking a radio fires rgpChageL, which sets the type and updates the views.
     * Otherwise only the presenter's type is stored, and onResume later checks the matching radio
     * from it.
     */
    override fun changeTradeType(isBuy: Boolean) {
        if (isResum) {
            if (!isBuy) {
                binding!!.selectorTransTradeSellRbt.isChecked = true
            } else {
                binding!!.selectorTransTradeBuyRbt.isChecked = true
            }
            return
        }
        mTradeOperationPresenter.mTradeType = if (isBuy) TradeEnumType.TradeType.BUY else TradeEnumType.TradeType.SELL
    }

    override fun getAmountView(): View? = binding!!.frameTradeView

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_vertical
    }

    override fun getTransView(): View? {
        return mCurrentOperationView?.findViewById(R.id.weight_trade_trans_portrait_useble_tv)
    }

    override fun initData() {
        super.initData()
        useCacheView = true
        val context = requireContext()
        adapterBid = PoartraitDeepAdapter(context, TradeEnumType.DeepType.BID)
        adapterAsk = PoartraitDeepAdapter(context, TradeEnumType.DeepType.ASK)
        adapterAsk.isReverse = true
        // One listener serves both lists. A row's tag must be a DepthBean to reach priceCallBack;
        // taps on rows with any other tag, or no tag, are ignored.
        val onClickListener = View.OnClickListener { v ->
            val t = v.tag
            if (t is DepthBean) {
                priceCallBack(t)
            }
        }
        adapterAsk.setOnItemClickListener(onClickListener)
        adapterBid.setOnItemClickListener(onClickListener)
    }

    override fun initToolbar() {}
    override fun initViews(view: Bundle?) {
        super.initViews(view)
        binding!!.widgetDeepViewRecyAsk.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.widgetDeepViewRecyAsk.adapter = adapterAsk
        binding!!.widgetDeepViewRecyAsk.isNestedScrollingEnabled = false

        binding!!.widgetDeepViewRecyBid.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.widgetDeepViewRecyBid.adapter = adapterBid
        binding!!.widgetDeepViewRecyBid.isNestedScrollingEnabled = false

        binding!!.widgetDeepViewRecyAsk.isFocusable = false
        binding!!.widgetDeepViewRecyBid.isFocusable = false

        binding!!.widgetStrategyOptionTitleTv.setOnClickListener(this)
        binding!!.weightTradeTransPortraitTradeTv.setOnClickListener(this)
        binding!!.imgTradeTransPortraitAutoBorrow.setOnClickListener(this)

        binding!!.widgetDeepViewColoumTwoTv.text = resources.getString(R.string.btr_amount)
        // Both popups report only the selected position to the presenter; isChecked is not used.
        binding!!.widgetDeepCommponentTypePopWv.setCallBack { isChecked, pos ->
            mTradeOperationPresenter.setDeepType(
                pos
            )
        }
        binding!!.widgetDeepCommponentDigistPopWv.setCallBack { isChecked, pos ->
            mTradeOperationPresenter.setDeepDigit(
                pos
            )
        }
        // The auto-borrow button stays hidden and no guide is scheduled unless the account is a
        // margin account.
        if (mTradeOperationPresenter.accountType.isMargin) {
            binding.imgTradeTransPortraitAutoBorrow.visibility = View.VISIBLE
            initGuideView()
        }
        binding.viewProgressBar.progressDrawable =
            resources!!.getDrawable(KResManager.getKlineDepthProgressBarRes())
        binding.tvProgressBuy.setTextColor(KResManager.getTcRiseColor())
        binding.tvProgressSell.setTextColor(KResManager.getTcFallColor())
    }

    private fun initGuideView() {
        // Returns while the stored flag is true. Writing true afterwards keeps it from showing again.
        if (SPUtils.getBoolean("isShowMarginGuide", false)) {
            return
        }
        // The overlay is built 2000 ms later. The view check skips it when the fragment's view has
        // been destroyed in the meantime.
        binding.imgTradeTransPortraitAutoBorrow.postDelayed({
            if (view == null) return@postDelayed
            // Declared before the builder so the dismiss callback captures the variable; it holds
            // the guide once createGuide assigns it below.
            var guide: Guide? = null
            val builder = GuideBuilder()
            builder.setTargetView(binding.imgTradeTransPortraitAutoBorrow)
                .setAlpha(0x96)
                .setHighTargetCorner(10)
                .setHighTargetPadding(20)
                .setHighTargetGraphStyle(0)

            builder.setOnSlideListener(object : GuideBuilder.OnSlideListener {
                override fun onSlideListener(percent: GuideBuilder.SlideState) {
                }
            })
            // location[1] is the button's y offset in the window, passed so the component can
            // place itself relative to the button.
            val location = IntArray(2)
            binding.imgTradeTransPortraitAutoBorrow.getLocationInWindow(location)
            builder.addComponent(AutoBorrowBackComponent(View.OnClickListener { guide?.dismiss() }, location[1]))
            guide = builder.createGuide()
            guide.show(mActivity)
            // The flag is written only after show runs, so a delayed run skipped by the view check
            // leaves the guide eligible for a later visit.
            SPUtils.put("isShowMarginGuide", true)
        }, 2000)
    }



    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.widget_strategy_option_title_tv) {
            showPendSelectPop(v)
        } else if (id == R.id.img_trade_trans_portrait_auto_borrow) {
            mTradeOperationPresenter.showAutoBorrowDialog()
        } else if (id == R.id.weight_trade_trans_portrait_trade_tv) {
            // The trade button sends the current operation view to the presenter's tradeQuery.
            mTradeOperationPresenter.tradeQuery(mCurrentOperationView!!)
        }
    }

    override fun onDestroyView() {
        binding!!.frameTradeView.viewTreeObserver.removeOnGlobalLayoutListener(mRunnable)
        super.onDestroyView()
    }

    override fun onPause() {
        isResum = false
        // Detaching the listener means side changes made while paused go through changeTradeType's
        // non-resumed branch and only update the presenter.
        binding!!.selectorTransTradeRgp.setOnCheckedChangeListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // clearCheck runs before the listener is attached, so the cleared state triggers no
        // listener call. Checking a radio afterwards does fire it, which reapplies the stored
        // side. For example, with type SELL the sell radio is checked, and the listener sets SELL
        // again and colours the sell button.
        binding!!.selectorTransTradeRgp.clearCheck()
        binding!!.selectorTransTradeRgp.setOnCheckedChangeListener(rgpChageL)
        if (mTradeOperationPresenter.mTradeType === TradeEnumType.TradeType.SELL) {
            binding!!.selectorTransTradeSellRbt.isChecked = true
        } else {
            binding!!.selectorTransTradeBuyRbt.isChecked = true
        }
        isResum = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.frameTradeView.viewTreeObserver.addOnGlobalLayoutListener(mRunnable)
    }

    @SuppressLint("SetTextI18n")
    override fun recDeep(data: DepthDataBean.DataBean?) {
        // Updates that arrive while the fragment is not visible are dropped rather than queued.
        if (!isVisible()) {
            return
        }
        // The row height comes from the presenter, which is fed by the layout listener's frame
        // height.
        adapterAsk.childHeight = mTradeOperationPresenter.childHeight
        adapterBid.childHeight = mTradeOperationPresenter.childHeight
        adapterAsk.setData(data?.asks)
        adapterBid.setData(data?.bids)
        // Best bid and best ask are taken as the first entry of each list. A null or empty side
        // leaves its price as "", for example when the payload has asks but no bids.
        var buyPrice = ""
        var sellPrice = ""
        if (!CollectionUtils.isEmpty(data?.bids)) {
            buyPrice = data?.bids?.get(0)?.price ?: ""
        }
        if (!CollectionUtils.isEmpty(data?.asks)) {
            sellPrice = data?.asks?.get(0)?.price ?: ""
        }
        mCurrentOperationView?.deepPrice(buyPrice, sellPrice)
    }

    override fun recTicker(data: TickerData?) {
        if (!isVisible()) {
            return
        }
        binding!!.widgetDeepTickerWv.recTicker(data)
        // A null ticker or null last price passes "" to the operation view.
        mCurrentOperationView?.tickerPrice(data?.last?: "")
    }


    override fun registChanel(symbol: String, currency: String) {
        // Column headers put the unit on a second line; for symbol "ABC" and currency "XYZ" they
        // read the price label then "(XYZ)", and the amount label then "(ABC)".
        binding!!.widgetDeepViewColoumOneTv?.text = "$fmtby\n($currency)"
        binding!!.widgetDeepViewColoumTwoTv?.text = "$fmtAmount\n($symbol)"
        // The pair's digit count sets the ticker's precision and the digit popup's starting value.
        // The popup's displayed text comes from the presenter's current digit instead.
        val digit = DigitUtils.digitByPair(symbol, currency)
        binding!!.widgetDeepTickerWv?.setDigit(digit)
        binding!!.widgetDeepCommponentTypePopWv?.setTitle(getString(R.string.btr_buy_sell_orders_switch))?.setPopType(TradeEnumType.PopType.DEEP_TYPE)?.setText(resources!!.getString(R.string.btr_default))
        binding!!.widgetDeepCommponentDigistPopWv?.setCurrency(currency)
            ?.setStartVal(digit)
            ?.setTitle(getString(R.string.btr_depth_digit))
            ?.setPopType(TradeEnumType.PopType.DEEP_DIGIST)?.setText(DeepUtils.getDecimalText(mTradeOperationPresenter!!.getDigit()))
        binding!!.weightTradeTransPortraitTradeTv.setCoin(symbol)
        // The base class is notified only after the headers and widgets are set up for the new
        // pair.
        super.registChanel(symbol, currency)
    }

    override fun updateOperationView(updateTabOnly: Boolean) {
        super.updateOperationView(updateTabOnly)
        // The frame holds only the current operation view. It is cleared first because addView
        // throws IllegalStateException when the view still has a parent.
        binding!!.frameTradeView.removeAllViews()
        binding!!.frameTradeView.addView(mCurrentOperationView)
        binding.widgetDeepViewColoumTwoTv.requestFocus()
        val model = mTradeOperationPresenter!!.mCurrentOperationModel
        binding.widgetStrategyOptionTitleTv.text = model.name
        if (model.isShowQuery) {
            binding.tradeTypeInfoView.visibility = View.VISIBLE
            // The click reads the type list and current model from the presenter at click time,
            // not the model captured in this call.
            binding.tradeTypeInfoView.setOnClickListener {
                val typeList = mTradeOperationPresenter.tradeTypeList!!
                val currentModel = mTradeOperationPresenter.mCurrentOperationModel
                StrategyHelpDialog(typeList, currentModel).show(childFragmentManager, null)
            }
        } else {
            binding.tradeTypeInfoView.visibility = View.GONE
            // The listener is cleared as well, so a hidden info view keeps no handler from an
            // earlier model.
            binding.tradeTypeInfoView.setOnClickListener(null)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): OperationFragment {
            return TradeVerticalFragment()
        }
    }
}
