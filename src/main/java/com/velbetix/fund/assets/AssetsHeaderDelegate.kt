/*
 * Draws the account-assets header row of a multi-type RecyclerView list built from item-view
 * delegates, and claims only AccountAssetsBean items. convert first attaches the navigation click
 * handlers, then fills in the total, wallet and trade balances in USDT and in the display
 * currency, each account's share of the total, and today's profit coloured by its sign. A stored
 * money-hide flag decides whether real figures or placeholders are shown. Tapping the eye icon
 * flips that flag and posts OnAssetsHiddenEvent, and the row only changes when a subscriber
 * triggers a rebind.
 */
package com.velbetix.fund.assets

import android.widget.ImageView
import android.widget.TextView
import com.velbetix.fund.R
import com.velbetix.fund.analysis.assets_report.AssetsReportActivity
import com.velbetix.fund.assets.trade.TradeAssetsActivity
import com.velbetix.fund.assets.wallet.WalletAssetsActivity
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bean.OnAssetsHiddenEvent
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

class AssetsHeaderDelegate : ItemViewDelegate<Any> {

    override fun getItemViewLayoutId(): Int = R.layout.bmf_header_assets

    /**
     * The adapter sends only AccountAssetsBean items to this delegate, so any other item type
     * falls to another delegate.
     */
    override fun isForViewType(item: Any?, position: Int): Boolean = item is AccountAssetsBean

    // Toggles whether asset amounts are shown and notifies listeners
    private fun hideEvent() {
        // Writes the negation of the stored flag through the application context before posting
        // the event, so subscribers that read the flag get the new value.
        BaseApplication.getInstance().run {
            SharedStatusUtils.setMoneyHideStatus(this, !SharedStatusUtils.getMoneyHideStatus(this))
            EventBus.getDefault().post(OnAssetsHiddenEvent())
        }
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {

        // Guards the smart cast: with a bean of the wrong type or null, nothing is bound at all.
        if (bean !is AccountAssetsBean) {
            return
        }
        val switchSymbol = AliasManager.getAliasSymbol("USDT")
        val mContext = holder.convertView.context
        // When this flag is true, the real amounts are shown, the branch below fills them and the
        // eye-open icon is used. When it is false, every amount is replaced by the placeholder.
        val moneyHideStatus: Boolean = SharedStatusUtils.getMoneyHideStatus(mContext)
        val hideAssetsImageView = holder.getView<ImageView>(R.id.hideAssetsImageView)
        // Views are recycled, so all listeners are assigned again on each bind rather than once.
        hideAssetsImageView.setOnClickListener { hideEvent() }
        if (moneyHideStatus) {
            hideAssetsImageView.setImageResource(R.drawable.bmf_ic_eye_open)
        } else {
            hideAssetsImageView.setImageResource(R.drawable.bmf_ic_eye_close)
        }
        holder.setOnClickListener(R.id.cl_wallet) {
            WalletAssetsActivity.start(mContext)
        }
        holder.setOnClickListener(R.id.cl_trade) {
            TradeAssetsActivity.start(mContext)
        }
        holder.setOnClickListener(R.id.tv_account_change_record) {
            // Opens the same wallet bill screen as the asset-bill link, but passes the extra
            // string argument "36" that the other call omits.
            Router.getTradeService().startBillActivityV2(mContext, TradeEnumType.AccountType.WALLET, "36")
        }
        holder.setOnClickListener(R.id.tv_asset_bill) {
            Router.getTradeService().startBillActivityV2(mContext, TradeEnumType.AccountType.WALLET)
        }
        holder.setOnClickListener(R.id.tv_profit_loss_today_title) {
            AssetsReportActivity.start(mContext)
        }
        holder.setOnClickListener(R.id.tv_profit_loss_today) {
            AssetsReportActivity.start(mContext)
        }
        // With a null arr, only the click handlers and the icon are refreshed, so the amount,
        // ratio and profit views keep whatever text they already held.
        bean.arr ?: return
        // This currency name is the suffix for each converted amount and for its masked
        // placeholder.
        val rmbGLLStr = CurrencyUtils.getName()
        if (moneyHideStatus) {
            val totalEqUSDTWithUnProfit: BigDecimal = bean.totalEqUSDTWithUnProfit
            val walletBalanceUSDT: BigDecimal = BigDecimalUtils.getBigDecimalSafe(bean.mainEq?.equsdt)
            val tradeBalanceUSDT: BigDecimal = bean.tradeEqUSDTWithUnProfit

            val tvUsdtMoney = holder.getView<TextView>(R.id.tv_usdt_money)
            tvUsdtMoney.text = NumberFormatUtils.thousandHaveZeroWithScale2(totalEqUSDTWithUnProfit)

            val tvRmbMoney = holder.getView<SuperTextView>(R.id.tv_rmb_money)
            // The USDT total is converted at CurrencyUtils' rate and formatted with thousands
            // separators and two decimals, and the currency name is passed to the view's format
            // text.
            tvRmbMoney.setStringFormatText(DataUtils.formatThousand(CurrencyUtils.getRateMoneyFromUSDT(totalEqUSDTWithUnProfit), 2, false), rmbGLLStr)

            val tvAccountUsdtMoney = holder.getView<TextView>(R.id.tv_wallet_usdt_money)
            tvAccountUsdtMoney.text = NumberFormatUtils.thousandHaveZeroWithScale2(walletBalanceUSDT)

            val tvAccountRmbMoney = holder.getView<SuperTextView>(R.id.tv_wallet_rmb_money)
            tvAccountRmbMoney.setStringFormatText(DataUtils.formatThousand(CurrencyUtils.getRateMoneyFromUSDT(walletBalanceUSDT), 2, false), rmbGLLStr)

            val tvTradeUsdtMoney = holder.getView<TextView>(R.id.tv_trade_usdt_money)
            tvTradeUsdtMoney.text = NumberFormatUtils.thousandHaveZeroWithScale2(tradeBalanceUSDT)

            val tvTradeRmbMoney = holder.getView<SuperTextView>(R.id.tv_trade_rmb_money)
            tvTradeRmbMoney.setStringFormatText(DataUtils.formatThousand(CurrencyUtils.getRateMoneyFromUSDT(tradeBalanceUSDT), 2, false), rmbGLLStr)

            var walletPercent = "0.00%"
            var tradePercent = "0.00%"
            val hundred = BigDecimal(100)
            // A zero wallet balance or a zero total leaves "0.00%", which also avoids dividing by
            // zero. A wallet balance at or above the total is capped at "100.00%".
            if (walletBalanceUSDT.compareTo(BigDecimal.ZERO) != 0) {
                if (totalEqUSDTWithUnProfit.compareTo(BigDecimal.ZERO) != 0) {
                    if (walletBalanceUSDT >= totalEqUSDTWithUnProfit) {
                        walletPercent = "100.00%"
                    } else {
                        // The division keeps four places with HALF_UP before scaling, for example
                        // 1 / 3 gives 0.3333, then 33.3300, then 33.33, which is shown as
                        // "33.33%".
                        val walletRatio = walletBalanceUSDT.divide(totalEqUSDTWithUnProfit, 4, RoundingMode.HALF_UP).multiply(hundred).setScale(2, RoundingMode.HALF_UP)
                        walletPercent = "${walletRatio.toPlainString()}%"
                    }
                }
            }
            // Trade gets the same rules as wallet but is computed on its own, so the two
            // percentages are rounded separately and need not add up to exactly 100.
            if (tradeBalanceUSDT.compareTo(BigDecimal.ZERO) != 0) {
                if (totalEqUSDTWithUnProfit.compareTo(BigDecimal.ZERO) != 0) {
                    if (tradeBalanceUSDT >= totalEqUSDTWithUnProfit) {
                        tradePercent = "100.00%"
                    } else {
                        val tradeRatio = tradeBalanceUSDT.divide(totalEqUSDTWithUnProfit, 4, RoundingMode.HALF_UP).multiply(hundred).setScale(2, RoundingMode.HALF_UP)
                        tradePercent = "${tradeRatio.toPlainString()}%"
                    }
                }
            }

            holder.setText(R.id.tv_wallet_ratio, walletPercent)
            holder.setText(R.id.tv_trade_ratio, tradePercent)


            val profit: BigDecimal = BigDecimalUtils.getBigDecimalSafe(bean.profit?.total)
            // The sign of the profit picks both the prefix and the colour: the fall colour when
            // negative, the neutral strong colour when zero, and an explicit "+" with the rise
            // colour when positive.
            when {
                profit < BigDecimal.ZERO -> {
                    holder.setText(R.id.tv_profit_loss_today, "${NumberFormatUtils.thousandHaveZeroWithScale2(
                        profit)} $switchSymbol")
                    holder.setTextColorRes(R.id.tv_profit_loss_today, KResManager.getTcFallColorRes())
                }
                // compareTo is used rather than equals, so zeros at any scale, such as 0 and 0.00,
                // take this branch.
                profit.compareTo(BigDecimal.ZERO) == 0 -> {
                    holder.setText(R.id.tv_profit_loss_today, "${NumberFormatUtils.thousandHaveZeroWithScale2(
                        profit)} $switchSymbol")
                    holder.setTextColorRes(R.id.tv_profit_loss_today, R.color.strong)
                }
                else -> {
                    holder.setText(R.id.tv_profit_loss_today, "+${NumberFormatUtils.thousandHaveZeroWithScale2(
                        profit)} $switchSymbol")
                    holder.setTextColorRes(R.id.tv_profit_loss_today, KResManager.getTcRiseColorRes())
                }
            }

        } else {
            // While hidden, the converted fields keep their "≈" and currency layout, so only the
            // digits are masked.
            holder.setText(R.id.tv_usdt_money, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.tv_rmb_money, "≈${ValueConstant.HIDE_MONEY_VALUE} $rmbGLLStr")

            holder.setText(R.id.tv_wallet_usdt_money, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.tv_wallet_rmb_money, "≈${ValueConstant.HIDE_MONEY_VALUE} $rmbGLLStr")

            holder.setText(R.id.tv_trade_usdt_money, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.tv_trade_rmb_money, "≈${ValueConstant.HIDE_MONEY_VALUE} $rmbGLLStr")

            holder.setText(R.id.tv_wallet_ratio, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.tv_trade_ratio, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.tv_profit_loss_today, "${ValueConstant.HIDE_MONEY_VALUE} $switchSymbol")
            // The colour is reset to neutral here; without this, a recycled row would keep the
            // previous rise or fall colour on the masked text.
            holder.setTextColorRes(R.id.tv_profit_loss_today, R.color.strong)
        }

    }


}
