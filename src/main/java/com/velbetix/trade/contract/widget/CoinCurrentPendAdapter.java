/*
 * Item delegate that binds one BaseCoinOrderBean into a pending-order row of a multi-type
 * RecyclerView list. convert rearranges constraints depending on whether the order is a common
 * order, fills in the price, amount, fill and side texts, and wires up clicks. Taps on the pair
 * label and the cancel button carry the bean as the view tag and are passed to the
 * PendingOnClickListener given through setOnClickListener. A tap on the whole row opens the
 * order-details screen. Static helpers turn side codes, cancel types and order kinds into
 * localized labels, and CoinPlanPendDelegate reuses getSideText.
 */
package com.velbetix.trade.contract.widget;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.config.ValueConstant;
import com.velbetix.lib.manager.BcContractUnit;
import com.velbetix.lib.manager.CoinContractDigitManager;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.BaseCoinOrderBean;
import com.velbetix.lib.model.BaseOrderBean;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DateUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.utils.TradeUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean;
import com.velbetix.trade.contract.orders.details.UContractOrderDetailsActivity;
import com.velbetix.trade.transaction.trans.PendingOnClickListener;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CoinCurrentPendAdapter implements View.OnClickListener, ItemViewDelegate<Object> {

    protected Context mContext;

    public CoinCurrentPendAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stays null until setOnClickListener is called; until then onClick drops taps silently.
     */
    private PendingOnClickListener onClickListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.c_fragment_pending_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Matches on type alone; position is ignored.
        if (item instanceof BaseCoinOrderBean) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        BaseCoinOrderBean pendingBean = (BaseCoinOrderBean) o;
        // Common orders hide the trigger-price pair. The average-price label and value, the profit
        // title and the deal rate go to the start edge. The filled label and filled amount go to
        // the end edge, with the filled label placed below the order amount.
        if (pendingBean.isCommonOrder()) {
            holder.setVisible(R.id.tv_trigger_price_title, false);
            holder.setVisible(R.id.tv_trigger_price, false);
            View viewAhead = holder.getView(R.id.lab_average_price);
            ConstraintLayout.LayoutParams lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            // Both sides are set on every bind because ViewHolders are recycled. A view last laid
            // out by the other branch would otherwise keep its old anchor and end up constrained
            // to both edges. setLayoutParams then applies the edited params.
            lpAhead.startToStart = ConstraintSet.PARENT_ID;
            lpAhead.endToEnd = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.tv_average_price);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.startToStart = ConstraintSet.PARENT_ID;
            lpAhead.endToEnd = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.lab_cpend_dealed);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.endToEnd = ConstraintSet.PARENT_ID;
            lpAhead.startToStart = ConstraintSet.UNSET;
            lpAhead.topToBottom = R.id.pending_amoun_tv;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.pending_deal_amount_tv);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.endToEnd = ConstraintSet.PARENT_ID;
            lpAhead.startToStart = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.tv3_profit);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.startToStart = ConstraintSet.PARENT_ID;
            lpAhead.endToEnd = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.c_tv_deal_rate);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.startToStart = ConstraintSet.PARENT_ID;
            lpAhead.endToEnd = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);
        } else {
            holder.setVisible(R.id.tv_trigger_price_title, true);
            holder.setVisible(R.id.tv_trigger_price, true);
            // Track orders show a placeholder where the trigger price would go; other conditional
            // orders show the trigger value through format4Down.
            if (pendingBean.isTrackOrder()) {
                holder.setText(R.id.tv_trigger_price_title, mContext.getString(R.string.btr_activate_price_usdt));
                holder.setText(R.id.tv_trigger_price, ValueConstant.DEFAULT_VALUE);
            } else {
                holder.setText(R.id.tv_trigger_price_title, mContext.getString(R.string.btr_trigger_price_usdt));
                holder.setText(R.id.tv_trigger_price, NumberFormatUtils.format4Down(pendingBean.getTriggerValue()));
            }
            // Mirrors the common-order layout: the average price moves to the end, and the filled
            // label and amount move to the start.
            View viewAhead = holder.getView(R.id.lab_average_price);
            ConstraintLayout.LayoutParams lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.endToEnd = ConstraintSet.PARENT_ID;
            lpAhead.startToStart = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.tv_average_price);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.endToEnd = ConstraintSet.PARENT_ID;
            lpAhead.startToStart = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.lab_cpend_dealed);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.startToStart = ConstraintSet.PARENT_ID;
            lpAhead.endToEnd = ConstraintSet.UNSET;
            // Here the filled label sits in the start column under the average-price value.
            lpAhead.topToBottom = R.id.tv_average_price;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.pending_deal_amount_tv);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.startToStart = ConstraintSet.PARENT_ID;
            lpAhead.endToEnd = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.tv3_profit);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.endToEnd = ConstraintSet.PARENT_ID;
            lpAhead.startToStart = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);

            viewAhead = holder.getView(R.id.c_tv_deal_rate);
            lpAhead = (ConstraintLayout.LayoutParams) viewAhead.getLayoutParams();
            lpAhead.endToEnd = ConstraintSet.PARENT_ID;
            lpAhead.startToStart = ConstraintSet.UNSET;
            viewAhead.setLayoutParams(lpAhead);
        }
        // Creation time is shown as month-day and time, without the year.
        String time = DateUtils.formatLong(pendingBean.getCreatedAt(), "MM-dd HH:mm:ss");
        holder.setText(R.id.pending_time_tv, time);
        holder.setText(R.id.pending_pair, pendingBean.getShowPair());
        // The bean is stored as the tag, so onClick can hand it to the listener without looking up
        // its position.
        holder.setTag(R.id.pending_pair, pendingBean);
        holder.setOnClickListener(R.id.pending_pair, this);
        String[] coins = pendingBean.getCoins();
        BcContractUnit contractUnit = BcContractUnit.INSTANCE;
        // coins[0] and coins[1] pick the amount unit, and coins[1] also labels prices, so getCoins
        // must return at least two entries.
        String unit = contractUnit.getUnit(coins[0], coins[1]);
        holder.setText(R.id.tv2_price, mContext.getResources().getString(R.string.btr_order_amount).concat("(").concat(unit).concat(")"));
        holder.setText(R.id.lab_cpend_dealed, mContext.getResources().getString(R.string.btr_filled).concat("(").concat(unit).concat(")"));
        // Track orders show a drawdown ratio in place of an order price.
        if (!pendingBean.isTrackOrder()) {
            holder.setText(R.id.tv1_num, mContext.getResources().getString(R.string.btr_order_price).concat("(").concat(coins[1]).concat(")"));
            if (pendingBean.isMarketPrice()) {
                holder.setText(R.id.pending_price_tv, mContext.getString(R.string.btr_market_price));
            } else {
                holder.setText(R.id.pending_price_tv, NumberFormatUtils.format4Down(pendingBean.getPrice()));
            }
        } else {
            holder.setText(R.id.tv1_num, mContext.getResources().getString(R.string.btr_drawdown_ratio));
            // The trigger value is divided by 100, truncated to two places, and stripped of
            // trailing zeros; e.g. "150" becomes 1.50, then "1.5", which is shown as "1.5%".
            String callbackRatio = BigDecimalUtils.INSTANCE.getBigDecimalSafe(pendingBean.getTriggerValue()).divide(new BigDecimal("100"), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
            holder.setText(R.id.pending_price_tv, callbackRatio + "%");
        }
        holder.setText(R.id.lab_average_price, mContext.getResources().getString(R.string.btr_deal_avg_price_s, coins[1]));
        double amount = pendingBean.getAmountDouble();
        double dealed = pendingBean.getDealAmountDouble();
        // The fill ratio is computed in double; e.g. 3 filled of 12 gives 0.25, which percent
        // formats with two decimals.
        String percent = NumberFormatUtils.percent(String.valueOf(dealed / amount), 2);
        holder.setText(R.id.c_tv_deal_rate, percent);

        int digits = CoinContractDigitManager.getInstance().getVolDigit(pendingBean.getPair());
        String show_order_amount;
        // Market-priced stop-profit/loss and plan orders convert the amount at the trigger value;
        // all other orders use the order price. The filled amount always uses the deal average
        // price.
        if (pendingBean.isMarketPrice() && (pendingBean.isStopProfitLossOrder() || pendingBean.isPlanOrder())) {
            show_order_amount = contractUnit.getValue(pendingBean.getAmount(), pendingBean.getTriggerValue(), digits);
        } else {
            show_order_amount = contractUnit.getValue(pendingBean.getAmount(), pendingBean.getPrice(), digits);
        }
        String show_deal_amount = contractUnit.getValue(pendingBean.getDeal_amount(), pendingBean.getPrice_deal(), digits);

        holder.setText(R.id.pending_amoun_tv, show_order_amount);
        holder.setText(R.id.pending_deal_amount_tv, show_deal_amount);
        holder.setText(R.id.tv_average_price, NumberFormatUtils.format4Down(pendingBean.getPrice_deal()));
        // Buy orders get rise colours on both the side and type tags, and all others get fall
        // colours. Both branches set the same four properties, so a recycled row never keeps the
        // colours of its last bind.
        if (pendingBean.isBuy()) {
            int color = KResManager.INSTANCE.getTcRiseColor();
            holder.setTextColor(R.id.pending_type_tv, color);
            holder.setTextColor(R.id.tv_order_pending_type, color);
            KResManager.INSTANCE.setBackgroundAlphaRiseColor(holder.getView(R.id.pending_type_tv));
            KResManager.INSTANCE.setBackgroundAlphaRiseColor(holder.getView(R.id.tv_order_pending_type));
        } else {
            int color = KResManager.INSTANCE.getTcFallColor();
            holder.setTextColor(R.id.pending_type_tv, color);
            holder.setTextColor(R.id.tv_order_pending_type, color);
            KResManager.INSTANCE.setBackgroundAlphaFallColor(holder.getView(R.id.pending_type_tv));
            KResManager.INSTANCE.setBackgroundAlphaFallColor(holder.getView(R.id.tv_order_pending_type));
        }
        holder.setText(R.id.pending_type_tv, getSideText(pendingBean.getOrder_side()));
        holder.setText(R.id.tv_order_pending_type, getOrderPendingTypeText(mContext, pendingBean));

        // The cancel button also carries the bean as its tag and shares this class's onClick.
        holder.setTag(R.id.pending_cancel_tv, pendingBean);
        holder.getView(R.id.pending_cancel_tv).setOnClickListener(this);

        // The modify action is hidden here; the USDT rows (UCurrentPendAdapter) show it and bind it.
        holder.setVisible(R.id.pending_modify_tv, false);
        // The raw status code is turned into display text by TradeUtils.getPendStatus.
        int status = pendingBean.getStatus();
        holder.setText(R.id.tv_status, TradeUtils.getPendStatus(status));
        // A row tap opens details unless the order was canceled with no fills. Each bind replaces
        // the previous row listener, so the lambda always captures the current bean.
        holder.itemView.setOnClickListener((v) -> {
            if (pendingBean.isCanceled() && pendingBean.getFills().isEmpty()) {
                return;
            }
            CoinContractHistoryBean historyBean = CoinContractHistoryBean.createFromBaseCoinOrderBean(pendingBean);
            UContractOrderDetailsActivity.start(mContext, historyBean);
        });
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v, v.getTag());
        }
    }

    public void setOnClickListener(PendingOnClickListener listener) {
        this.onClickListener = listener;
    }

    // side: 1 开多, 2 开空, 3 平多, 4 平空
    public static String getSideText(int side) {
        switch (side) {
            case 1:
                return BaseApplication.instance.getString(R.string.btr_open_long2);
            case 2:
                return BaseApplication.instance.getString(R.string.btr_open_short2);
            case 3:
                return BaseApplication.instance.getString(R.string.btr_close_long2);
            case 4:
                return BaseApplication.instance.getString(R.string.btr_close_short2);
            default:
                return "";
        }
    }

    // cancel_type: -1 强平, -2 自动减仓
    public static String getSideText(int side, int cancel_type) {
        switch (side) {
            case 1:
                return BaseApplication.instance.getString(R.string.btr_open_long2);
            case 2:
                return BaseApplication.instance.getString(R.string.btr_open_short2);
            case 3:
                if (cancel_type == -1) {
                    return BaseApplication.instance.getString(R.string.btr_position_liquidation_long);
                } else if (cancel_type == -2) {
                    return BaseApplication.instance.getString(R.string.btr_auto_reduce_long);
                }
                return BaseApplication.instance.getString(R.string.btr_close_long2);
            case 4:
                if (cancel_type == -1) {
                    return BaseApplication.instance.getString(R.string.btr_position_liquidation_short);
                } else if (cancel_type == -2) {
                    return BaseApplication.instance.getString(R.string.btr_auto_reduce_short);
                }
                return BaseApplication.instance.getString(R.string.btr_close_short2);
            default:
                return "";
        }
    }

    /**
     * The checks run in this order and the first match wins. A bean reporting several kinds gets
     * the earliest label, and a bean matching none gets an empty string.
     */
    public static String getOrderPendingTypeText(Context context, BaseOrderBean data) {
        if (data.isLimitPriceOrder()) {//限价单
            return context.getString(R.string.btr_limit_price);
        } else if (data.isMarketPriceOrder()) {//市价单
            return context.getString(R.string.btr_market_price);
        } else if (data.isStopProfitOrder()) {//止盈单
            return context.getString(R.string.btr_stop_profit);
        } else if (data.isStopLossOrder()) {//止损单
            return context.getString(R.string.btr_stop_loss);
        } else if (data.isPlanOrder()) {//计划委托
            return context.getString(R.string.btr_plan_order);
        } else if (data.isTrackOrder()) {
            return context.getString(R.string.btr_track_order);
        }
        return "";
    }

    /**
     * Here side 1 maps to close long and side 2 to close short; other sides leave an empty prefix.
     * For example, side 2 with isStopProfit false joins the close-short and stop-loss labels with
     * "/".
     */
    public static String getStopProfitText(int side, boolean isStopProfit) {
        String sideText = "";
        switch (side) {
            case 1:
                sideText = BaseApplication.instance.getString(R.string.btr_close_long2);
                break;
            case 2:
                sideText = BaseApplication.instance.getString(R.string.btr_close_short2);
                break;
        }

        String typeText = isStopProfit ? BaseApplication.instance.getString(R.string.btr_stop_profit)
                : BaseApplication.instance.getString(R.string.btr_stop_loss);
        return sideText + "/" + typeText;
    }

    /**
     * True for the BUY flag with stop type 1 or the SELL flag with stop type 2. Because && binds
     * tighter than ||, the unparenthesized second clause groups the same way as the first.
     */
    public static boolean isPositionLimit(int side, int stoptype) {
        return (side == TradeEnumType.TradeType.BUY.getFlag() && stoptype == 1)
                || side == TradeEnumType.TradeType.SELL.getFlag() && stoptype == 2;

    }

    /**
     * Only side 1 returns true; 2 and any unknown code return false.
     */
    public static boolean stopProfitIsLong(int side) {
        return side == 1;
    }
}
