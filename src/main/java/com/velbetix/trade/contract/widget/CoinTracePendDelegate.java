/*
 * Renders the trailing-stop order rows in a multi-type RecyclerView adapter, claiming every
 * CTraceBean item. convert fills one row: the activation price, the callback rate as a percentage,
 * the status text and the order amount converted at the activation price. The cancel button
 * carries the bean as its tag, and onClick passes it to the PendingOnClickListener set through
 * setOnClickListener.
 */
package com.velbetix.trade.contract.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.manager.BcContractUnit;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.CTraceBean;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.DateUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.util.ContractUtils;
import com.velbetix.trade.transaction.trans.PendingOnClickListener;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CoinTracePendDelegate implements View.OnClickListener, ItemViewDelegate<Object> {

    private PendingOnClickListener onClickListener;
    protected Context mContext;

    public CoinTracePendDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.btr_fragment_c_trace_pending_item;
    }

    /**
     * Removes every '5' character and every underscore, so "AB_CD" becomes "ABCD".
     */
    public String getShowPair(String pair) {
        return pair.replace("5", "").replace("_", "");
    }


    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof CTraceBean;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        CTraceBean data = (CTraceBean) o;
        String timeSrc = data.getCreatedAt();
        String time = "";
        // A time containing ':' is parsed as date text, anything else as a number. An empty time
        // clears the view.
        if (!TextUtils.isEmpty(timeSrc)) {
            if (timeSrc.contains(":"))
                time = DateUtils.formatDateAndTime(timeSrc, "MM-dd HH:mm:ss");
            else {
                time = DateUtils.formatLong(Long.parseLong(timeSrc), "MM-dd HH:mm:ss");
            }
        }
        holder.setText(R.id.pending_time_tv, time);

        // The pair must contain '_', because units[1] is used for the price label.
        String pairUnit = data.getPair().replace("5", "");
        String[] units = pairUnit.split("_");
        holder.setText(R.id.pending_pair, AliasManager.getAliasPair(data.getPair(), ""));
        String unit = BcContractUnit.INSTANCE.getUnit(units[0], units[1]);
        // The cancel button is hidden only for status 3 and shown for every other status.
        // ContractUtils turns the same status into the label text.
        holder.setVisible(R.id.pending_cancel_tv, data.getStatus() != 3);
        holder.setText(R.id.tv_flag_has_trigger, ContractUtils.getTracePendStatus(data.getStatus()));
        holder.setText(R.id.lab_trigger, mContext.getResources().getString(R.string.btr_activate_price) +
                "(" +
                units[1] +
                ")"
        );

        holder.setText(R.id.lab_contract, mContext.getResources().getString(R.string.btr_order_amount) + "(" + unit + ")");

        holder.setText(R.id.tv_trigger, NumberFormatUtils.format4Down(data.getD_trigger_price()));
        // trigger_value is shown as a percentage with 2 decimals.
        holder.setText(R.id.tv_back_rate, NumberFormatUtils.percent(data.getTrigger_value(), 2));
        IProduct product = IProduct.Companion.getInstance(data.getPair());
        int digits = product.getDigits(data.getPair(), 3);

        // Trailing zeros are removed from the amount before it is converted at the activation
        // price, using the pair's digit count.
        String bcm = BcContractUnit.INSTANCE.getValue(NumberFormatUtils.clearNumberZero(data.getAmount()), data.getD_trigger_price(), digits);

        holder.setText(R.id.tv_contract, bcm);
        if (data.isBuy()) {
            KResManager.INSTANCE.setBackgroundRiseColor(holder.getView(R.id.pending_type_tv));
        } else {
            KResManager.INSTANCE.setBackgroundFallColor(holder.getView(R.id.pending_type_tv));
        }
        // The side text comes from CoinCurrentPendAdapter and does not depend on a profit type,
        // unlike the stop-limit rows.
        holder.setText(R.id.pending_type_tv, CoinCurrentPendAdapter.getSideText(data.getOrder_side()));
        holder.setText(R.id.pending_cancel_tv, mContext.getResources().getString(R.string.btr_cancel_order));
        holder.setTextColor(R.id.pending_cancel_tv, mContext.getResources().getColor(R.color.info));
        holder.setBackgroundRes(R.id.pending_cancel_tv, R.drawable.shape_pending_cancel);

        holder.setTag(R.id.pending_cancel_tv, o);
        holder.getView(R.id.pending_cancel_tv).setOnClickListener(this);
    }


    public void setOnClickListener(PendingOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Checks the id as well as the listener, so only the cancel button forwards its tagged
        // bean.
        if (v.getId() == R.id.pending_cancel_tv && onClickListener != null) {
            onClickListener.onClick(v, v.getTag());
        }
    }
}
