/*
 * A FrameLayout that stays hidden until a landing pair entry is found for a pair. It then shows
 * the coin logo, name, quote currency and launch time, and wires the deposit and buy links.
 * initWidget looks the entry up in PairsMarketManager, fills the views through onLandingPair and
 * reports false to the caller. It then runs a countdown on landingTimeWidget; when that reaches
 * zero it removes the pair and reports true. cancelTimer only passes through to that countdown.
 */
package com.velbetix.lib.widget.trade

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.java8.Consumer
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.component.Router
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.dialog.PromptDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.LandingPairBean
import com.velbetix.lib.websocketnew.pushmanager.LandingPairsManager
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.coin.CoinImageView
import org.apache.commons.lang.time.DateFormatUtils
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("CheckResult")
class LandingPairWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val coinImageView: CoinImageView
    private val coinNameTextView: SuperTextView
    private val landingTimeWidget: LandingTimeWidget
    private val depositCoinTextView: SuperTextView
    private val buyCurrencyTextView: SuperTextView
    private val landingDateTextView: SuperTextView

    /**
     * Starts as GONE, so if initWidget never finds an entry the widget never appears.
     */
    init {
        inflate(context, R.layout.widget_landing_pair, this)
        coinImageView = findViewById(R.id.coinLogoImageView)
        coinNameTextView = findViewById(R.id.coinNameTextView)
        depositCoinTextView = findViewById(R.id.depositCoinTextView)
        buyCurrencyTextView = findViewById(R.id.buyCurrencyTextView)
        landingDateTextView = findViewById(R.id.landingDateTextView)
        landingTimeWidget = findViewById(R.id.landingTimeWidget)
        visibility = GONE
    }

    /**
     * Makes the widget visible, then fills every child view from the entry. The symbol and
     * currency are split out of the pair string.
     */
    private fun onLandingPair(landingPairBean: LandingPairBean.ResultBeanX.LandingPair) {
        visibility = VISIBLE
        val context = getContext()
        val symbol = PairUtils.getSymbol(landingPairBean.pair)
        val currency = PairUtils.getCurrency(landingPairBean.pair)
        // The launch moment is system_time + time_left, taken as epoch milliseconds by Date. For
        // example, 1_000_000 + 60_000 gives 1_060_000 ms. It is always formatted in GMT+08:00,
        // whatever the device zone is, and the suffix string is appended.
        val landingDate = (DateFormatUtils.format(Date(
            landingPairBean
                .system_time + landingPairBean.time_left
        ),
            "yyyy.MM.dd HH:mm",
            TimeZone.getTimeZone("GMT+08:00")
        )
                + getContext().getString(R.string.bcm_utc8))
        // The alias is only for display (name and deposit label); the raw symbol still drives the
        // logo and the deposit routing.
        val aliasSymbol = AliasManager.getAliasSymbol(symbol)

        coinImageView.initView(symbol)
        coinNameTextView.setSuperText(aliasSymbol)
        depositCoinTextView.setSuperText(aliasSymbol)
        buyCurrencyTextView.setSuperText(currency)
        landingDateTextView.setSuperText(landingDate)
        // The buy link stays only when the service says to show it and the currency, uppercased,
        // is BTC, ETH or USDT; otherwise it is hidden.
        AppInfoService.isShowBuy(BaseCallback { isShow: Boolean? ->
            if (isShow!! && mutableListOf(
                    "BTC",
                    "ETH",
                    "USDT"
                ).contains(currency!!.uppercase(Locale.getDefault()))
            ) {
                // Logged-out users go to login, child accounts get a prompt, and other accounts
                // open the buy page with the uppercased currency.
                buyCurrencyTextView.setOnClickListener(OnClickListener { v: View? ->
                    if (AccountManager.getInstance().isLogin()) {
                        val isChildAccount = AccountManager.getInstance().getAccount()
                            .isChildAccount()
                        if (isChildAccount) {
                            PromptDialog.show(context!!, R.string.bcm_child_account_not_support)
                        } else {
                            Router.getShortcutBuyService().startBuyPage(
                                context,
                                currency.uppercase(
                                    Locale.getDefault()
                                )
                            )
                        }
                    } else {
                        Router.getAccountService().startLogin(context)
                    }
                })
            } else {
                buyCurrencyTextView.setVisibility(GONE)
            }
        })
        // Deposit needs login; when logged in, the recharge screen opens with the raw symbol, not
        // the alias.
        depositCoinTextView.setOnClickListener(OnClickListener { v: View? ->
            if (AccountManager.getInstance().isLogin()) {
                Router.getFundService().startRechargeActivity(context, null, symbol)
            } else {
                Router.getAccountService().startLogin(context)
            }
        })
    }

    fun cancelTimer() {
        landingTimeWidget.cancelTimer()
    }

    /**
     * With no entry for the pair, nothing happens: the view stays GONE and countDownFinish is
     * never called.
     */
    fun initWidget(pair: String?, countDownFinish: Consumer<Boolean>) {
        MyLog.info("initWidget", pair)
        val landingPairBean = PairsMarketManager.getInstance()
            .getLandingPairBean(pair)
        if (landingPairBean != null) {
            onLandingPair(landingPairBean)
            // False is reported before the countdown starts, so the caller first learns the pair
            // is still pending.
            countDownFinish.accept(false)
            // Remaining time is time_left + 2 minus the time since LandingPairsManager's
            // upDateTime, in milliseconds. For example, time_left 60000 with 10000 elapsed gives
            // 50002.
            val time =
                landingPairBean.time_left + 2 - (System.currentTimeMillis() - LandingPairsManager.getInstance()
                    .upDateTime)
            // Each tick passes the remaining time; only a value at or below zero removes the pair.
            landingTimeWidget.init(time) { remaining: Long? ->
                if (remaining!! <= 0) {
                    PairsMarketManager.getInstance().removeLandingPair(pair)
                    // The true report is posted 500 ms after removal through this view's message
                    // queue.
                    postDelayed({
                        countDownFinish.accept(
                            true
                        )
                    }, 500)
                }
            }
        }
    }
}
