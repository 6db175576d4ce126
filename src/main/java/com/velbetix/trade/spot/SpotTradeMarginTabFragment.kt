/*
 * Fragment for the margin trading tab, built on the spot trading tab. It switches between cross
 * and isolated margin: the choice is saved in shared status, one of two lazily built presenters is
 * bound, and the charts fragment is told the matching account type. It takes margin account data
 * and shows leverage, liquidation price and margin ratio in the top bar, ignoring data for the
 * other margin mode. It also reacts to a sticky tab switch event and to activity results, which
 * can change the pair, the account type or the buy/sell side.
 */
package com.velbetix.trade.spot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.component.Router
import com.velbetix.lib.eventbus.MarginTradeTabSwitchEvent
import com.velbetix.lib.model.MarginAccountBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.widget.MarginRateHintDialog
import com.velbetix.trade.R
import com.velbetix.trade.fragment.TradeChartsFragment
import com.velbetix.trade.widget.popup.MarginLeveragePopup

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpotTradeMarginTabFragment : SpotTradeTabFragment() {
    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.MARGIN_TRADE_PAGE
    }

    /**
     * Both switch icons stay hidden on the margin tab, whatever symbol and currency are passed.
     */
    override fun initPairSwitchIcon(symbol: String, currency: String) {
        binding.widgetTradeTopTickerView.ivSwitchPair.setVisibility(View.GONE)
        binding.widgetTradeTopTickerView.tvSwitchMargin.visibility = View.GONE
    }

    internal var mAssetsBean: MarginAccountBean? = null
    /**
     * Built on first access, usually from marginCross, so a presenter that is never selected is
     * never created. initPendList runs once, at creation.
     */
    val mMarginPresenter: MarginTradePresenter by lazy {
        MarginTradePresenter(requireContext()).apply {
            initPendList()
        }
    }
    val mMarginCrossPresenter: MarginCrossTradePresenter by lazy {
        MarginCrossTradePresenter(requireContext()).apply {
            initPendList()
        }
    }
    val rateHintDialog: MarginRateHintDialog by lazy {
        MarginRateHintDialog(context)
    }

    /**
     * Mirrors the saved cross flag. Only marginCross writes it, and onChange and the click handler
     * read it.
     */
    private var isCross: Boolean = true

    override fun initViews(state: Bundle?) {
        // Runs before super.initViews, so the presenter matching the saved cross choice is bound
        // before the base setup.
        marginCross(SharedStatusUtils.isShowMarginCross())
        binding.widgetMarginTopBarNewView.llMarginTop.visibility = View.VISIBLE
        // The 44dp top padding leaves room for the margin bar that was just made visible.
        binding.llTopContent.setPadding(
            0,
            resources.getDimensionPixelOffset(R.dimen.btn_height_44dp),
            0,
            0
        )
        super.initViews(state)
        binding.widgetMarginTopBarNewView.apply {
            tvLeverage.setOnClickListener(onclick)
            tvAccount.setOnClickListener(onclick)
            tvRateInfo.setOnClickListener(onclick)
            imgRateInfo.setOnClickListener(onclick)
            tvBorrowRepay.setOnClickListener(onclick)
        }
    }

    /**
     * Saves the choice, restyles the bar, binds the matching presenter and updates the charts
     * account type. For example, false gives the theme colour, the fixed margin label,
     * mMarginPresenter and AccountType.MARGIN.
     */
    private fun marginCross(marginCross: Boolean) {
        isCross = marginCross
        SharedStatusUtils.setShowMarginCross(marginCross)
        if (isCross) {
            binding.widgetMarginTopBarNewView.tvLeverage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tc_second
                )
            )
            binding.widgetMarginTopBarNewView.tvAccount.setText(R.string.bcm_cross_margin)
            // The leverage text resets to "5x" in both branches until onChange writes
            // current_leverage_radio.
            binding.widgetMarginTopBarNewView.tvLeverage.setText("5x")
            bindPresenter(mMarginCrossPresenter)
        } else {
            binding.widgetMarginTopBarNewView.tvLeverage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.theme
                )
            )
            binding.widgetMarginTopBarNewView.tvAccount.setText(R.string.bcm_fixed_margin)
            binding.widgetMarginTopBarNewView.tvLeverage.setText("5x")
            bindPresenter(mMarginPresenter)
        }
        mTradeChartsFragment.updateAccountType(if (isCross) TradeEnumType.AccountType.MARGIN_CROSS else TradeEnumType.AccountType.MARGIN)
    }

    /**
     * One lazy listener is shared by the five top bar views and dispatches on the id of the
     * clicked view.
     */
    val onclick: View.OnClickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.tv_leverage -> {
                    // The leverage popup opens only when the bound presenter reports an isolated
                    // account. Cross mode shows a toast instead.
                    if (mPresenter?.accountType?.isMarginIsolated == true) {
                        setLever()
                    } else {
                        ToastUtils.showShort(context, getString(R.string.btr_toast_cross_no_lever))
                    }
                }

                R.id.tv_account -> {
                    marginCrossChange(!isCross)
                }

                R.id.img_rate_info -> {
                    rateHintDialog.showDialog()
                }

                R.id.tv_rate_info -> {
                    rateHintDialog.showDialog()
                }

                // The safe cast makes this do nothing for any bound presenter that is not a
                // MarginTradePresenter.
                R.id.tv_borrow_repay -> {
                    (mPresenter as? MarginTradePresenter)?.clickRepay()
                }
            }
        }
    }

    val mLeverPop: MarginLeveragePopup by lazy {
        MarginLeveragePopup(requireContext())
    }

    private fun marginCrossChange(boolean: Boolean) {
        // Returns early when the mode is unchanged, so the presenter is not rebound and the state
        // is not saved again.
        if (isCross == boolean) return
        marginCross(boolean)
    }

    private fun setLever() {
        // A user who is not logged in is sent to login, and no popup opens.
        if (!isLogin) {
            Router.getAccountService().startLogin(context)
            return
        }
        // Nothing happens before the first non-null balance. The popup uses the pair and the first
        // item's coin symbol.
        val assetsBean = mAssetsBean ?: return
        mLeverPop.show(assetsBean.pair, assetsBean.items!![0].coin_symbol)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            data?.apply {
                // intent_code carries the pair code and intent_code_1 the account flag, which
                // defaults to 0. Only the MARGIN and MARGIN_CROSS flags trigger a coin switch. Any
                // other flag is ignored.
                val code = getStringExtra("intent_code")
                val accountType = getIntExtra("intent_code_1", 0)
                if (accountType == TradeEnumType.AccountType.MARGIN.flag) {
                    TradeUtils.switchCoin(
                        TradeEnumType.AccountType.MARGIN,
                        code,
                        true,
                    )
                }
                if (accountType == TradeEnumType.AccountType.MARGIN_CROSS.flag) {
                    TradeUtils.switchCoin(
                        TradeEnumType.AccountType.MARGIN_CROSS,
                        code,
                        true,
                    )
                }
            }
        }
    }

    /**
     * Data for the other margin mode is dropped. For example, isolated data that arrives while
     * cross is shown changes nothing.
     */
    fun onChange(assetsBean: MarginAccountBean) {
        // 不匹配的全仓数据不做处理
        if (this.isCross != assetsBean.isCross) {
            return
        }
        binding.widgetMarginTopBarNewView.tvLeverage.setText("${assetsBean.current_leverage_radio}x")
        setForcePrice(assetsBean.force_price)
        setMarginRadio(assetsBean.margin_radio)
    }

    private fun setMarginRadio(marginRadio: String?) {
        // The ratio views hide for empty or null text and for values that parse to 0 or less, such
        // as "0" or "-1". Text that does not parse as a number, such as the default placeholder,
        // stays visible.
        if (TextUtils.isEmpty(marginRadio) || marginRadio?.toFloatOrNull()?.let { it <= 0.0f } == true) {
            binding.widgetMarginTopBarNewView.tvRateInfo.visibility = View.GONE
            binding.widgetMarginTopBarNewView.imgRateInfo.visibility = View.GONE
            binding.widgetMarginTopBarNewView.tvMarginRate.visibility = View.GONE
        } else {
            binding.widgetMarginTopBarNewView.tvRateInfo.visibility = View.VISIBLE
            binding.widgetMarginTopBarNewView.imgRateInfo.visibility = View.VISIBLE
            binding.widgetMarginTopBarNewView.tvMarginRate.visibility = View.VISIBLE

            // For example, "150" is shown as "150%".
            binding.widgetMarginTopBarNewView.tvMarginRate.text = "${marginRadio}%"

            // The placeholder text is shown in the primary colour, and ratios that
            // TradeUtils.isForcePrice flags turn orange. Everything else uses the primary colour.
            if (TextUtils.equals(resources.getString(R.string.bcm_default_show_text), marginRadio)) {
                binding.widgetMarginTopBarNewView.tvMarginRate.setTextColor(
                    resources.getColor(
                        R.color.tc_primary
                    )
                )
            } else if (!TextUtils.equals("-1", marginRadio) && TradeUtils.isForcePrice(marginRadio)) {
                binding.widgetMarginTopBarNewView.tvMarginRate.setTextColor(
                    resources.getColor(
                        R.color.tc_orange
                    )
                )
            } else
                binding.widgetMarginTopBarNewView.tvMarginRate.setTextColor(resources.getColor(R.color.tc_primary));
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SpotTradeMarginTabFragment {
            return SpotTradeMarginTabFragment()
        }
    }

    /**
     * The initial account type comes from the saved cross flag on first access. After that,
     * marginCross keeps it in step through updateAccountType.
     */
    override val mTradeChartsFragment: TradeChartsFragment by lazy {
        TradeChartsFragment(if (SharedStatusUtils.isShowMarginCross()) TradeEnumType.AccountType.MARGIN_CROSS else TradeEnumType.AccountType.MARGIN)
    }

    /**
     * A sticky subscriber on the main thread. It removes the event at the end, so each posted
     * event is handled once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun pairChangeEvent(event: MarginTradeTabSwitchEvent) {
        MyLog.debug("pairChangeEvent", event)
        binding.tabBarTradeCharts.selectChartsTab(event.isCharts)
        // When the event's account type differs from the bound presenter's, the mode flips, which
        // also updates the charts account type. Otherwise only the chart pair is refreshed.
        val change = event.accountType != this.mPresenter?.mAccountType
        if (change) {
            marginCrossChange(!isCross)
        } else {
            mTradeChartsFragment.updatePair()
        }
        // The order tab was requested, so the pair check is registered and the side is set: true
        // for buy, false for sell.
        if (!event.isCharts) {
            // 下单
            mPresenter?.registPairCheck()
            if (event.isBuy)
                operationFragment?.changeTradeType(true)
            else
                operationFragment?.changeTradeType(false)
        }
        // Updating the title and removing the event come last, after the mode, pair and side are
        // settled.
        updatePairTitle()
        EventBus.getDefault().removeStickyEvent(event)
    }

    fun processMarginBalance(bean: MarginAccountBean?) {
        // The field is stored even when it is null, so setLever does nothing until data arrives
        // again.
        mAssetsBean = bean
        if (bean != null) {
            onChange(bean)
        } else {
            // Empty strings hide the liquidation price and the ratio views through the empty
            // checks in both setters.
            setForcePrice("")
            setMarginRadio("")
        }
    }

    fun setForcePrice(forcePrice: String) {
        // Empty text, or text that parses to 0, hides the price and its label. For example, "0.00"
        // hides them and "23150.5" shows them.
        if (TextUtils.isEmpty(forcePrice) || forcePrice.toFloat() == 0.0f) {
            binding.widgetMarginTopBarNewView.tvBurstPrice.visibility = View.GONE
            binding.widgetMarginTopBarNewView.tvLabBurst.visibility = View.GONE
        } else {
            binding.widgetMarginTopBarNewView.tvBurstPrice.setText(forcePrice)
            binding.widgetMarginTopBarNewView.tvBurstPrice.visibility = View.VISIBLE
            binding.widgetMarginTopBarNewView.tvLabBurst.visibility = View.VISIBLE
        }
    }
}
