/*
 * Item delegate that binds plan orders into list rows. It claims CoinPlanPendingBean items that
 * are not stop-limit, formats the time, pair, trigger, price and amount, and colours the side tag.
 * The cancel button shows only while the status is below 2. Cancel taps carry the bean as the tag
 * and go to the PendingOnClickListener if one is set; side labels come from
 * CoinCurrentPendAdapter.getSideText.
 */
package com.velbetix.trade.contract.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.manager.BcContractUnit;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.CoinPlanPendingBean;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DateUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.util.ContractUtils;
import com.velbetix.trade.transaction.trans.PendingOnClickListener;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;

public class CoinPlanPendDelegate implements View.OnClickListener, ItemViewDelegate<Object> {

    protected Context mContext;


    public CoinPlanPendDelegate(Context context) {
        mContext = context;
    }

    private PendingOnClickListener onClickListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.btr_fragment_c_plan_pending_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        if (item instanceof CoinPlanPendingBean) {
            // Stop-limit beans return false, so this delegate never renders them.
            return !((CoinPlanPendingBean) item).isStopLimit();
        }

        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        CoinPlanPendingBean data = (CoinPlanPendingBean) o;
        String time = data.getCreatedAt();
        if (!TextUtils.isEmpty(time)) {
            // A value containing ':' is parsed as a date-time string. Otherwise it must be epoch
            // digits, or Long.parseLong throws. An empty time clears the view.
            if (time.contains(":")) {
                time = DateUtils.formatDateAndTime(time, "MM-dd HH:mm:ss");
            } else {
                time = DateUtils.formatLong(Long.parseLong(time), "MM-dd HH:mm:ss");
            }

            holder.setText(R.id.pending_time_tv, time);
        } else {
            holder.setText(R.id.pending_time_tv, "");
        }
        // Every '5' is removed before splitting on '_', and coins[0] and coins[1] then feed the
        // unit and quote labels, so the pair must contain an underscore. The displayed pair comes
        // from the unmodified pair through AliasManager.
        String pair = data.getPair().replace("5", "");
        String[] coins = pair.split("_");
        holder.setText(R.id.pending_pair, AliasManager.getAliasPair(data.getPair(), ""));
        BcContractUnit contractUnit = BcContractUnit.INSTANCE;
        String unit = contractUnit.getUnit(coins[0], coins[1]);
        holder.setText(R.id.tv_flag_has_trigger, ContractUtils.getStopLimitPendStatus(data.getStatus()));
        // Cancel stays visible only for status values below 2; the visibility is set on every
        // bind, so recycled rows are correct.
        holder.setVisible(R.id.pending_cancel_tv, data.getStatus() < 2);
        holder.setText(R.id.lab_trigger, mContext.getResources().getString(R.string.btr_trigger_price).concat("(").concat(coins[1]).concat(")"));
        holder.setText(R.id.lab_contract, mContext.getResources().getString(R.string.btr_order_amount).concat("(").concat(unit).concat(")"));
        holder.setText(R.id.tv_trigger, NumberFormatUtils.format4Down(data.getPrice_trigger()));
        int digits = IProduct.Companion.getInstance(data.getPair()).getDigits(data.getPair(), 3);
        String amount;
        //是否市价单
        if (isMarket(data)) {
            // Market rows convert the amount at the trigger price, while limit rows show and use
            // the order price.
            holder.setText(R.id.tv_price, mContext.getResources().getString(R.string.btr_market_price));
            amount = contractUnit.getValue(data.getAmount(), data.getPrice_trigger(), digits);
        } else {
            holder.setText(R.id.tv_price, NumberFormatUtils.format4Down(data.getPrice()));
            amount = contractUnit.getValue(data.getAmount(), data.getPrice(), digits);
        }
        holder.setText(R.id.tv_contract, amount);
        // Only the side tag background is coloured here; its text colour is left unchanged.
        if (data.isBuy()) {
            KResManager.INSTANCE.setBackgroundRiseColor(holder.getView(R.id.pending_type_tv));
        } else {
            KResManager.INSTANCE.setBackgroundFallColor(holder.getView(R.id.pending_type_tv));
        }
        holder.setText(R.id.pending_type_tv, CoinCurrentPendAdapter.getSideText(data.getOrder_side()));
        holder.setText(R.id.pending_cancel_tv, mContext.getResources().getString(R.string.btr_cancel_order));
        // The cancel button's text, colour, background and tag are all set again on every bind.
        holder.setTextColor(R.id.pending_cancel_tv, mContext.getResources().getColor(R.color.info));
        holder.setBackgroundRes(R.id.pending_cancel_tv, R.drawable.shape_pending_cancel);
        holder.setTag(R.id.pending_cancel_tv, data);
        holder.getView(R.id.pending_cancel_tv).setOnClickListener(this);

    }

    /**
     * Drops every '5' and '_', e.g. "BTC_USDT" becomes "BTCUSDT".
     */
    public String getShowPair(String pair) {
        return pair.replace("5", "").replace("_", "");
    }

    public boolean isMarket(CoinPlanPendingBean bean) {
        // Counts as market when the bean says so or when the price parses to zero; compareTo makes
        // "0.00" count as zero too.
        return bean.isMarket() ? true : BigDecimalUtils.INSTANCE.getBigDecimalSafe(bean.getPrice()).compareTo(BigDecimal.ZERO) == 0;
    }

    @Override
    public void onClick(View v) {

        // Only the cancel view forwards to the listener, and it passes the bean stored in its tag
        // during convert.
        if (v.getId() == R.id.pending_cancel_tv) {
            if (onClickListener != null) {
                onClickListener.onClick(v, v.getTag());
            }
        }
    }

    public void setOnClickListener(PendingOnClickListener listener) {
        this.onClickListener = listener;
    }
}
