/*
 * Binds the account-assets header row of a multi-type RecyclerView list, and draws it only for
 * AccountAssetsBean items. convert first wires up the eye toggle, two explanatory dialogs and the
 * profit/loss links. It then reads the persisted money-hide flag and either fills the balance,
 * margin, unrealized and realized profit fields from the bean or masks each one with the shared
 * placeholder. The flag is read once per bind from SharedStatusUtils. hideEvent flips that same
 * flag and posts OnAssetsHiddenEvent, so the row changes only when it is bound again.
 */
package com.velbetix.fund.assets.trade

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.velbetix.fund.R
import com.velbetix.fund.analysis.profit_loss.ProfitLossAnalysisActivity
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bean.OnAssetsHiddenEvent
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

/**
 * 我的资产
 */
class TradeAssetsHeaderDelegate : ItemViewDelegate<Any?> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_header_trade_assets
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is AccountAssetsBean
    }

    /**
     * Runs on every bind of a recycled view, so each listener, icon and text is set again here for
     * the current item.
     */
    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is AccountAssetsBean) return
        val quotation: String = AliasManager.getAliasSymbol("USDT")
        val context = holder.convertView.context
        val hideAssetsImageView = holder.getView<ImageView>(R.id.hideAssetsImageView)
        hideAssetsImageView.setOnClickListener { hideEvent() }
        // When this flag is true the amounts are shown and the eye-open icon is used; when it is
        // false every amount view gets the placeholder.
        val hideMoneyStatus = SharedStatusUtils.getMoneyHideStatus(context)
        if (hideMoneyStatus) {
            hideAssetsImageView.setImageResource(R.drawable.bmf_ic_eye_open)
        } else {
            hideAssetsImageView.setImageResource(R.drawable.bmf_ic_eye_close)
        }
        // The account and margin titles each open a one-button dialog with a left-aligned
        // explanation, while both the profit/loss title and its value open
        // ProfitLossAnalysisActivity.
        holder.setOnClickListener(R.id.tv_account_title) {
            OneBtnDialog(context)
                .setTitle(context.getString(R.string.bmf_unify_trade_account_desc_title))
                .setContent(context.getString(R.string.bmf_unify_trade_account_desc))
                .setContentGravity(Gravity.START)
                .show()
        }
        holder.setOnClickListener(R.id.tv_margin_money_balance_title) {
            OneBtnDialog(context)
                .setTitle(context.getString(R.string.bmf_margin_money_balance_desc_title))
                .setContent(context.getString(R.string.bmf_margin_money_balance_desc))
                .setContentGravity(Gravity.START)
                .show()
        }
        holder.setOnClickListener(R.id.tv_profit_loss_of_trade_title) {
            ProfitLossAnalysisActivity.start(
                context
            )
        }
        holder.setOnClickListener(R.id.tv_profit_loss_of_trade) {
            ProfitLossAnalysisActivity.start(
                context
            )
        }
        val accountAssetsBean = bean
        // With a null arr the method stops here: the listeners and the icon are set, but no amount
        // view is updated for this item.
        if (accountAssetsBean.arr == null) return
        val rateCoinName = CurrencyUtils.getName()
        if (hideMoneyStatus) {
            //未隐藏状态
            val usdtBalance = accountAssetsBean.tradeEqUSDTWithUnProfit
            holder.getView<TextView>(R.id.tv_trade_usdt_money)
                .setText(NumberFormatUtils.thousandHaveZeroWithScale2(usdtBalance))
            holder.getView<SuperTextView>(R.id.tv_trade_rmb_money).setStringFormatText(
                    DataUtils.formatThousand(CurrencyUtils.getRateMoneyFromUSDT(usdtBalance), 2, false), rateCoinName)
            var unprofit: String? = null
            var balanceUnify: String? = null
            var crossMargin: String? = null
            var crossUnprofit: String? = null
            // Scans every trade coin for the symbol USDT; if several coins match, the last one's
            // four values win.
            for (coin in accountAssetsBean.trade!!) {
                if ("USDT" == coin.getSymbol()) {
                    unprofit = coin.getUnprofit()
                    balanceUnify = coin.getBalanceUnify()
                    crossMargin = coin.getCrossMargin()
                    crossUnprofit = coin.getCrossUnprofit()
                }
            }
            // Worked example: balanceUnify 100, crossMargin 30 and crossUnprofit 5.50 give 75.50,
            // which stripTrailingZeros turns into "75.5" followed by the quotation alias.
            if (balanceUnify != null) {
                //保证金余额为统一账户的现货余额-全仓挂单冻结+全仓未实现盈亏
                var marginMoneyBalance = BigDecimalUtils.getBigDecimalSafe(balanceUnify)
                    .subtract(BigDecimalUtils.getBigDecimalSafe(crossMargin))
                    .add(BigDecimalUtils.getBigDecimalSafe(crossUnprofit))
                // A result of zero or less is clamped, so 100 − 30 + (−80) = −10 is displayed as
                // 0.
                if (marginMoneyBalance.compareTo(BigDecimal.ZERO) <= 0) {
                    marginMoneyBalance = BigDecimal.ZERO
                }
                val spannableStringBuilder = SpannableStringBuilder().append(
                        marginMoneyBalance.stripTrailingZeros().toPlainString()).append(" ")
                    .append(quotation)
                holder.setText(R.id.tv_margin_money_balance, spannableStringBuilder.toString())
            } else {
                val spannableStringBuilder = SpannableStringBuilder().append("0")
                    .append(" ").append(quotation)
                holder.setText(R.id.tv_margin_money_balance, spannableStringBuilder.toString())
            }
            // The raw unprofit string is shown unchanged, with two spaces before the alias. Only
            // its sign, parsed as a BigDecimal, picks the prefix and colour: above zero adds "+"
            // and the rise colour, zero uses R.color.strong, and below zero keeps its own minus
            // sign and uses the fall colour.
            if (unprofit != null) {
                val bigDecimalUnprofit = BigDecimalUtils.getBigDecimalSafe(unprofit)
                if (bigDecimalUnprofit.compareTo(BigDecimal.ZERO) > 0) {
                    holder.setText(R.id.tv_unprofit_of_contract,
                            """+$unprofit  $quotation""")
                    holder.setTextColorRes(R.id.tv_unprofit_of_contract,
                            KResManager.getTcRiseColorRes())
                } else if (bigDecimalUnprofit.compareTo(BigDecimal.ZERO) == 0) {
                    holder.setText(R.id.tv_unprofit_of_contract, """$unprofit  $quotation""")
                    holder.setTextColorRes(R.id.tv_unprofit_of_contract, R.color.strong)
                } else {
                    holder.setText(R.id.tv_unprofit_of_contract, """$unprofit  $quotation""")
                    holder.setTextColorRes(R.id.tv_unprofit_of_contract,
                            KResManager.getTcFallColorRes())
                }
            } else {
                // When there is no USDT entry, or the entry has no unprofit, a plain 0 is shown
                // with a single space before the alias.
                holder.setText(R.id.tv_unprofit_of_contract, """0 $quotation""")
                holder.setTextColorRes(R.id.tv_unprofit_of_contract, R.color.strong)
            }
            //合约盈亏
            val profit: AccountAssetsBean.Profit? = accountAssetsBean.profit
            // profit and its trade field may be null. Unlike the unrealized line, this value is
            // reformatted through thousandHaveZeroWithScale2, and "+" is added only when it is
            // above zero.
            val bigDecimal =
                BigDecimalUtils.getBigDecimalSafe(profit?.trade)
            if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                holder.setText(R.id.tv_profit_loss_of_trade,
                        "${NumberFormatUtils.thousandHaveZeroWithScale2(bigDecimal)} $quotation")
                holder.setTextColorRes(R.id.tv_profit_loss_of_trade,
                        KResManager.getTcFallColorRes())
            } else if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                holder.setText(R.id.tv_profit_loss_of_trade,
                        "${NumberFormatUtils.thousandHaveZeroWithScale2(bigDecimal)} $quotation")
                holder.setTextColorRes(R.id.tv_profit_loss_of_trade, R.color.strong)
            } else {
                holder.setText(R.id.tv_profit_loss_of_trade,
                        "+${NumberFormatUtils.thousandHaveZeroWithScale2(bigDecimal)} $quotation")
                holder.setTextColorRes(R.id.tv_profit_loss_of_trade,
                        KResManager.getTcRiseColorRes())
            }
        } else {
            // The masked branch writes the placeholder into all five amount views and resets both
            // profit colours to R.color.strong, so a recycled view does not keep a rise or fall
            // colour from an earlier shown state.
            holder.setText(R.id.tv_trade_usdt_money, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.tv_trade_rmb_money,
                "≈${ValueConstant.HIDE_MONEY_VALUE} $rateCoinName")
            val spannableStringBuilder = SpannableStringBuilder()
                .append(ValueConstant.HIDE_MONEY_VALUE).append(" ").append(quotation)
            holder.setText(R.id.tv_margin_money_balance, spannableStringBuilder.toString())
            holder.setText(R.id.tv_unprofit_of_contract,
                """${ValueConstant.HIDE_MONEY_VALUE} $quotation""")
            holder.setTextColorRes(R.id.tv_unprofit_of_contract, R.color.strong)
            holder.setText(R.id.tv_profit_loss_of_trade,
                """${ValueConstant.HIDE_MONEY_VALUE} $quotation""")
            holder.setTextColorRes(R.id.tv_profit_loss_of_trade, R.color.strong)
        }
    }

    /**
     * Reads and toggles the persisted hide flag through the application context, then posts
     * OnAssetsHiddenEvent. Nothing here rebinds the row, so the visible amounts change only on the
     * next bind.
     */
    private fun hideEvent() {
        val context: Context = BaseApplication.instance
        val hideStatus = SharedStatusUtils.getMoneyHideStatus(context)
        SharedStatusUtils.setMoneyHideStatus(context, !hideStatus)
        EventBus.getDefault().post(OnAssetsHiddenEvent())
    }
}
