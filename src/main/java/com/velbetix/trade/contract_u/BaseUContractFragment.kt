/*
 * Specializes the coin-contract trading fragment for the U-margined view. It swaps in
 * UPositionsManager, labels the account unit with the asset symbol's alias, and renders the
 * balance and unrealized profit from a CoinContractAsset. One label pair switches between two
 * modes: a tappable margin-rate readout that opens a risk dialog, and a mark-price readout.
 * isShowRiskView records the current mode, so pushed mark prices are written only while the
 * mark-price mode is active.
 */
package com.velbetix.trade.contract_u

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.component.fund.bean.CoinContractAsset
import com.velbetix.lib.dialog.URiskTipDialog
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.rxutils.getTextUpColor
import com.velbetix.lib.utils.rxutils.getProfitSign
import com.velbetix.trade.R
import com.velbetix.trade.contract.ContractV3Fragment
import com.velbetix.trade.contract.mvp.BaseCoinContractModel
import com.velbetix.trade.contract_coin.model.PositionsManager
import com.velbetix.trade.contract_coin.model.UPositionsManager

import java.math.BigDecimal

class BaseUContractFragment(contractV3Fragment: ContractV3Fragment) : BaseCoinContractFragment(contractV3Fragment) {

    val mURiskTipDialog: URiskTipDialog by lazy {
        // Created on first access; mActivity must be non-null by then or the !! throws.
        URiskTipDialog(mActivity!!)
    }

    val drawableInfor: Drawable by lazy {
        val drawable = resources.getDrawable(R.drawable.vector_infor_circle)
        // 必须设置图片大小， 否则不显示
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable
    }

    /**
     * Rounds both figures half-up to the price precision before showing them, e.g. with digitPrice
     * 2 a value of 12.345 becomes 12.35; a null initial margin is shown as "--".
     */
    val clickCanUsable: View.OnClickListener = View.OnClickListener {
        val digitPrice = mContractPresenter.mContractModel.digitPrice
        val marPrice = mContractPresenter.mBalance.mainInitMargin?.setScale(digitPrice, BigDecimal.ROUND_HALF_UP)
        val totalBalance = mContractPresenter.mBalance.allCrossMargin.setScale(digitPrice, BigDecimal.ROUND_HALF_UP)
        mURiskTipDialog.show(
            marPrice?.toPlainString() ?: "--",
            totalBalance.toPlainString()
        )
    }

    /**
     * True while the label shows the margin rate; false while it shows the mark price, which is
     * what lets updateMarkPrice write into it.
     */
    var isShowRiskView = true

    override val mPositionsManager: PositionsManager
        get() = UPositionsManager

    override fun initViews(savedInstanceState: Bundle?) {
        binding.llTradeContent.visibility = View.VISIBLE
        isInit = true
        super.initViews(savedInstanceState)
        // Runs after super, so any click listener the base setup attached to tvCanUsable is
        // removed; taps are handled on labCanUsable through setRiskView instead.
        binding.tvCanUsable.setOnClickListener(null)
    }

    /**
     * Does not call super: it only sets the account unit text and the depth view's digit options
     * from the model's price precision.
     */
    override fun registChanal(model: BaseCoinContractModel) {
        val symbol = mContractPresenter.assetsSymbol()
        val coin = AliasManager.getAliasSymbol(symbol)
        binding.mPortraitTradeView.tvAccountUnit.text = coin
        binding.mPortraitDeepComponentNew.initDigitPop(model.digitPrice,mContractPresenter.getmShowDefaultDigit())
    }


    /**
     * In risk mode, value is the already formatted risk rate; otherwise it is a raw price that
     * setExponentPrice formats.
     */
    fun setRiskView(isRiskView: Boolean, value: String) {
        this.isShowRiskView = isRiskView
        if (isRiskView) {
            binding.labCanUsable.text = getString(R.string.widget_trans_landscape_margin_rate_hint)
            binding.labCanUsable.setCompoundDrawables(null, null, drawableInfor, null)
            binding.labCanUsable.setOnClickListener(clickCanUsable)
            binding.tvCanUsable?.text = value
        } else {
            binding.labCanUsable.text = getString(R.string.btr_mark_price)
            binding.labCanUsable.setCompoundDrawables(null, null, null, null)
            binding.labCanUsable.setOnClickListener(null)
            setExponentPrice(value)
        }
    }

    /**
     * The guards run in order: null data zeroes the texts, a non-positive assetsAll clears the
     * balance, and no visible position hides the profit row. compareTo returns -1, 0 or 1, so != 1
     * means zero or below.
     */
    override fun setmBalance(data: CoinContractAsset?, model: IContractRepositories) {
        if (data == null) {
            showUnprofitView(false)
            binding.tvUnprofit.setTextColor(ContextCompat.getColor(requireContext(), R.color.tc_primary))
            binding.tvUnprofit.text = "0"
            binding.mPortraitTradeView.tvAccountAll?.text = "0"
            return
        }
        if (data.assetsAll.compareTo(BigDecimal.ZERO) != 1) {
            setBalanceAll(null)
            showUnprofitView(false)
            return
        }
        val unProfit: BigDecimal = data.conUnprofit
        setBalanceAll(if (this.mContractPresenter.isCross()) data.crossMarginBalance else data.isolateMarginBalance)
        if (!model.hasShowPosition()) {
            showUnprofitView(false)
            return
        }
        // 0 means no cross position is shown, so the label falls back to the mark price, using "0"
        // when no exponent is known.
        if (data.crossShowPosition == 0) {
            setRiskView(false, mContractPresenter.getExponent() ?: "0")
        } else {
            setRiskView(true, data.riskRatePercent)
        }
        showUnprofitView(true)
        val coinName: String = AliasManager.getAliasSymbol(data.coin_symbol)
        // Profit keeps at most 4 decimals and is prefixed with its sign, then followed by a space
        // and the coin alias; its color is applied only when one can be derived.
        val value = DataUtils.formatNoZero(unProfit, 4)
        val text = if (value != null) value.getProfitSign() else null
        binding.tvUnprofit.text = StringBuilder().append(text).append(' ').append(coinName).toString()
        value?.getTextUpColor(requireContext())?.let {
            binding.tvUnprofit.setTextColor(it)
        }
    }

    override fun updateMarkPrice(value: String) {
        super.updateMarkPrice(value)
        // Only in mark-price mode, so a price push never overwrites a displayed margin rate.
        if (!isShowRiskView) {
            setExponentPrice(value)
        }
    }

    private fun setExponentPrice(value: String) {
        binding.tvCanUsable?.text = DataUtils.formatThousandDown(value, mContractPresenter.mContractModel.digitPrice)
    }

}
