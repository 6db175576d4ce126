/*
 * Renders the stop-limit plan-order rows in a multi-type RecyclerView adapter. isForViewType
 * claims only CoinPlanPendingBean items whose isStopLimit is true, and convert fills one row from
 * such a bean. The cancel button carries the bean as its tag; onClick passes the button and that
 * bean to the PendingOnClickListener given through setOnClickListener. Clicks are dropped while no
 * listener is set.
 */
package com.velbetix.trade.contract.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.manager.BcContractUnit;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.CoinPlanPendingBean;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DateUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.transaction.trans.PendingOnClickListener;
import com.velbetix.trade.utils.OrderUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;

public class CoinStopLimitPendDelegate implements View.OnClickListener, ItemViewDelegate<Object> {

    private PendingOnClickListener onClickListener;
    protected Context mContext;

    public CoinStopLimitPendDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.btr_fragment_c_stop_limit_pending_item;
    }

    /**
     * Removes every '5' character and every underscore, so "AB_CD" becomes "ABCD".
     */
    public String getShowPair(String pair) {
        return pair.replace("5", "").replace("_", "");
    }


    @Override
    public boolean isForViewType(Object item, int position) {
        if (item instanceof CoinPlanPendingBean) {
            return ((CoinPlanPendingBean) item).isStopLimit();
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        CoinPlanPendingBean data = (CoinPlanPendingBean) o;
        String timeSrc = data.getCreatedAt();
        String time = "";
        // A time containing ':' is parsed as date text, anything else as a number; a non-numeric
        // value makes parseLong throw. An empty time clears the view.
        if (!TextUtils.isEmpty(timeSrc)) {
            if (timeSrc.contains(":"))
                time = DateUtils.formatDateAndTime(timeSrc, "MM-dd HH:mm:ss");
            else {
                time = DateUtils.formatLong(Long.parseLong(timeSrc), "MM-dd HH:mm:ss");
            }
        }
        holder.setText(R.id.pending_time_tv, time);


        // The pair must contain '_', because units[1] is read below. With "AB_CD", units[0] is
        // "AB" and units[1] is "CD".
        String pairUnit = data.getPair().replace("5", "");
        String[] units = pairUnit.split("_");
        holder.setVisible(R.id.pending_pair, true);
        holder.setText(R.id.pending_pair, AliasManager.getAliasPair(data.getPair(), ""));
        String unit = BcContractUnit.INSTANCE.getUnit(units[0], units[1]);
        // The XOR binds after the comparison, so this is true only when status < 2. Status 1 shows
        // the cancel button; status 2 or higher hides it.
        holder.setVisible(R.id.pending_cancel_tv, true ^ data.getStatus() >= 2);
        holder.setText(R.id.lab_trigger, mContext.getResources().getString(R.string.btr_trigger_price) +
                "(" +
                units[1] +
                ")"
        );

        holder.setText(R.id.lab_contract, mContext.getResources().getString(R.string.btr_order_amount) + "(" + unit + ")");

        holder.setText(R.id.tv_trigger, NumberFormatUtils.format4Down(data.getPrice_trigger()));
        IProduct product = IProduct.Companion.getInstance(data.getPair());
        // The digit count for this pair sets the precision of the amount that getValue converts
        // below.
        int digits = product.getDigits(data.getPair(), 3);

        String expected = data.getExpected_profit();
        boolean isShowExpected = true;

        // Only the exact string "0" hides the profit row; "0.00" is still shown. A value
        // containing '-' gets the fall colour and any other value gets the rise colour.
        if (TextUtils.equals(expected, "0")) {
            isShowExpected = false;
        }
        holder.setVisible(R.id.btr_estimated_pnl, isShowExpected);
        holder.setVisible(R.id.tv_expected_profit, isShowExpected);
        holder.setText(R.id.tv_expected_profit, expected);
        holder.setTextColor(R.id.tv_expected_profit, expected.contains("-") ? ContextCompat.getColor(mContext, KResManager.INSTANCE.getTcFallColorRes()) : ContextCompat.getColor(mContext, KResManager.INSTANCE.getTcRiseColorRes()));
        holder.setText(R.id.btr_estimated_pnl, mContext.getString(R.string.btr_estimated_pnl) + "(" + units[0] + ")");
        String bcm;
        // A market order has no limit price to convert the amount with, so the trigger price is
        // used instead.
        if (isMarket(data)) {
            //市价单按触发价计算数量
            holder.setText(R.id.tv_price, mContext.getResources().getString(R.string.btr_market_price));
            bcm = BcContractUnit.INSTANCE.getValue(data.getAmount(), data.getPrice_trigger(), digits);
        } else {
            holder.setText(R.id.tv_price, NumberFormatUtils.format4Down(data.getPrice()));
            bcm = BcContractUnit.INSTANCE.getValue(data.getAmount(), data.getPrice(), digits);
        }
        // For a percentage amount, the converted value is dropped and the amount is shown as a
        // percentage with 2 decimals.
        if (data.isPercentAmount()) {
            bcm = NumberFormatUtils.percent(data.getAmount(), 2);
        }
        holder.setText(R.id.tv_contract, bcm);

        if (data.isBuy()) {
            KResManager.INSTANCE.setBackgroundRiseColor(holder.getView(R.id.pending_type_tv));
        } else {
            KResManager.INSTANCE.setBackgroundFallColor(holder.getView(R.id.pending_type_tv));
        }
        holder.setText(R.id.pending_type_tv, OrderUtils.getSideText(data.getOrder_side(), data.getProfit_type()));
        holder.setText(R.id.pending_cancel_tv, mContext.getResources().getString(R.string.btr_cancel_order));
        holder.setTextColor(R.id.pending_cancel_tv, mContext.getResources().getColor(R.color.info));
        holder.setBackgroundRes(R.id.pending_cancel_tv, R.drawable.shape_pending_cancel);
        // The bean is stored as the tag so that onClick can hand it to the listener without
        // looking up the adapter position.
        holder.setTag(R.id.pending_cancel_tv, o);
        holder.getView(R.id.pending_cancel_tv).setOnClickListener(this);
    }


    /**
     * An order counts as a market order if its flag says so, or if its price compares equal to
     * zero. compareTo ignores scale, so a price that parses to 0 and one that parses to 0.00 both
     * count.
     */
    public boolean isMarket(CoinPlanPendingBean bean) {
        if (bean.isMarket())
            return true;
        if (BigDecimalUtils.INSTANCE.getBigDecimalSafe(bean.getPrice()).compareTo(BigDecimal.ZERO) == 0)
            return true;

        return false;
    }

    public void setOnClickListener(PendingOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Does not check the view id, because convert attaches this listener only to the cancel
        // button.
        if (onClickListener != null) {
            onClickListener.onClick(v, v.getTag());
        }
    }
}
