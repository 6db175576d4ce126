/*
 * Builds a shareable card for a contract position and shows it as a bottom popup. show first fills
 * the root layout with pair, prices, side, leverage, rate and a QR code for the invite link, then
 * snapshots that view into showBitmap, and only then displays it. Colours follow profit sign and
 * order side. Texts changed after show are not in the captured bitmap.
 */
package com.velbetix.trade.contract.widget

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.common.utils.QRCodeGenerate
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.zendesk.WebUrl
import com.velbetix.lib.widget.share.BitmapBuilder
import com.velbetix.lib.widget.share.SimpleSharedPop
import com.velbetix.trade.R

import java.math.BigDecimal

import org.apache.commons.lang.math.NumberUtils

/**
 * The layout comes from getShareLayoutResId, and initLayout fills the root view built from it.
 */
class ContractRepositorySharePop(activity: Activity) : SimpleSharedPop(activity) {

    private var isHistory = false
    private val context: BaseApplication get() = BaseApplication.getInstance()

    override fun getShareLayoutResId(): Int {
        return R.layout.btr_contract_repository_share
    }

    /**
     * Fills the root view in place and returns it, so the same view is both shown and captured as
     * a bitmap.
     */
    private fun initLayout(
        floatProfit: String,
        pari: String,
        orderSide: Int,
        currentPrice: String,
        openPrice: String,
        rate: String,
        lever: Int,
        isHistory: Boolean
    ): View {
        this.isHistory = isHistory
        var floatProfit = floatProfit
        // Non-numeric profit such as "--" becomes "0" so BigDecimal won't throw. "0" then takes
        // the rise colour.
        if (!NumberUtils.isNumber(floatProfit)) {
            floatProfit = "0"
        }
        // Only a strictly negative profit uses the fall colour; -0.5 is fall, and 0 or 2 is rise.
        mRootView.findViewById<TextView>(R.id.tv_contract_share_rate).setTextColor(
            if (BigDecimal(floatProfit).compareTo(
                    BigDecimal.ZERO
                ) == -1
            ) KResManager.tcFallColor else KResManager.tcRiseColor
        )
        mRootView.findViewById<TextView>(R.id.tv_contract_share_rate).text = rate
        var aliasBBase = AliasManager.getAliasPair(pari, "")
        // Adds a perpetual or coin-based suffix after the alias pair by contract type; other pairs
        // show the alias alone.
        if (PairUtils.isContractU(pari)) {
            aliasBBase = "$aliasBBase ${context.getString(R.string.btr_perpetual)}"
        } else if (PairUtils.isContractCoin(pari)) {
            aliasBBase = "$aliasBBase ${context.getString(R.string.bcm_coin_base)}"
        }
        mRootView.findViewById<TextView>(R.id.tv_contract_share_pair).text = aliasBBase
        mRootView.findViewById<TextView>(R.id.tv_contract_share_current).text = currentPrice
        mRootView.findViewById<TextView>(R.id.tv_contract_share_open_price).text = openPrice
        // orderSide 1 means long and any other value means short; lever 20 with side 1 gives "20x
        // " plus the long label.
        mRootView.findViewById<TextView>(R.id.tv_contract_share_direction).text = lever.toString() + "x " +
                context.getString(
                    if (orderSide == 1) R.string.btr_long else R.string.btr_short
                )
        mRootView.findViewById<TextView>(R.id.tv_contract_share_direction).setTextColor(
            if (orderSide == 1) KResManager.tcRiseColor else KResManager.tcFallColor
        )

        val iv = mRootView.findViewById<ImageView>(R.id.iv_constraint_share_expression)
        val tv = mRootView.findViewById<TextView>(R.id.tv_contract_share_describe)
        showIconText(iv, tv, floatProfit, orderSide)
        //显示二维码
        mRootView.findViewById<ImageView>(R.id.qrCodeImageView).setImageBitmap(
            QRCodeGenerate.generateQRCode(
                shareContent, ScreenUtils.dp2Px(context, 72f).toInt(),
                ScreenUtils.dp2Px(context, 72f).toInt()
            )
        )
        //邀请码
        mRootView.findViewById<TextView>(R.id.inviteCodeView).text =
            AccountManager.getInstance().account.invite_code
        return mRootView
    }

    private fun showIconText(iv: ImageView, textView: TextView, floatProfit: String, orderSide: Int) {
    }

    /**
     * Set only inside show; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var showBitmap: Bitmap
    var shareContent = WebUrl.getInviteLink()

    fun show(
        floatProfit: String,
        pair: String,
        orderSide: Int,
        currentPrice: String,
        openPrice: String,
        profitRate: String,
        lever: Int,
        history: Boolean
    ) {
        // The bitmap is taken before showAtBottom, so it holds the freshly filled layout.
        getShowBitmap(
            initLayout(
                floatProfit, pair, orderSide, currentPrice, openPrice, profitRate, lever, history
            )
        )
        showAtBottom(mActivity.window.decorView)
    }

    /**
     * Relabels the open and current price captions; the bitmap from an earlier show keeps the old
     * labels.
     */
    fun setTextHistory() {
        mRootView.findViewById<TextView>(R.id.tv_contract_share_open_name).text =
            context.getString(R.string.btr_opening_price2)
        mRootView.findViewById<TextView>(R.id.tv_contract_share_current_name).text =
            context.getString(R.string.btr_position_closing_price2)

    }

    private fun getShowBitmap(shV: View) {
        showBitmap = BitmapBuilder.getBitmap(shV)
    }
}
