/*
 * Binds one list row of the BergPendBean item type into its layout and routes taps on that row
 * back to the caller. The adapter calls isForViewType to pick this delegate, then convert to fill
 * the views. convert attaches the item to the cancel view and the trading-pair view as tags and
 * registers this object as their click listener. onClick passes the tapped view and its tag to the
 * PendingOnClickListener given at construction. The isShowTag flag is read on each bind, so
 * setShowTag affects only rows bound after it is called.
 */
package com.velbetix.trade.transaction.trans;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.BergPendBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;

import org.apache.commons.lang.time.DateFormatUtils;

public class BergItemDelagate implements ItemViewDelegate<Object>, View.OnClickListener{
    private Context mContext;
    /**
     * Read only inside convert. Changing it does not refresh rows that are already on screen; they
     * change only when rebound.
     */
    private boolean isShowTag = false;
    private PendingOnClickListener listener;

    public BergItemDelagate(Context context, PendingOnClickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    private SpannableString getContent(String value, String currenctSymbo) {
        return getSpannableString(DataUtils.getDoubleString(value, DataUtils.getNumberDigit(value))
                , currenctSymbo);
    }

    private SpannableString getSpannableString(@NonNull String numberText, @NonNull String currenctSymbo) {
        SpannableString ss = new SpannableString(numberText + currenctSymbo);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.41f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.tc_primary));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.tc_feature));
        ss.setSpan(sizeSpan,
                0, numberText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan,
                0, numberText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan2, numberText.length(), ss.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.fragment_pending_berg_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The adapter routes only ItemsBean instances here, which is why convert can cast its
        // Object argument without a check.
        return item instanceof BergPendBean.ResultBeanX.ResultBean.ItemsBean;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        BergPendBean.ResultBeanX.ResultBean.ItemsBean bean = (BergPendBean.ResultBeanX.ResultBean.ItemsBean) o;

        holder.setText(R.id.item_pending_berg_time_tv, DateFormatUtils.format(bean.getCreatedAt(), "MM-dd HH:mm:ss"));

        String alias = AliasManager.getAliasSymbol(bean.getCoin_symbol());

        // An order_side of 1 labels the per-order and total fields with the currency symbol and
        // the price field as a high price. Any other value labels them with the coin alias and the
        // price as a low price. The trigger price text is the same in both branches.
        if (bean.getOrder_side() == 1){
            ((TextView)holder.getView(R.id.item_pending_berg_high_price_tv)).setText(DataUtils.getDoubleString(bean.getTrigger_price(), DataUtils.getNumberDigit(bean.getTrigger_price())));
            holder.setText(R.id.lab_pend_num, mContext.getString(R.string.btr_one_time_money) + "(" + bean.getCurrency_symbol() + ")");
            holder.setText(R.id.item_pending_berg_total_sum_name, mContext.getString(R.string.btr_total_money) + "(" + bean.getCurrency_symbol() + ")");
            holder.setText(R.id.item_pending_berg_high_price_name, mContext.getString(R.string.pending_high_price) + "(" + bean.getCurrency_symbol() + ")");
        }else {
            ((TextView)holder.getView(R.id.item_pending_berg_high_price_tv)).setText(DataUtils.getDoubleString(bean.getTrigger_price(), DataUtils.getNumberDigit(bean.getTrigger_price())));
            holder.setText(R.id.lab_pend_num, mContext.getString(R.string.btr_one_time_amount) + "(" + alias + ")");
            holder.setText(R.id.item_pending_berg_total_sum_name, mContext.getString(R.string.btr_total_amount) + "(" + alias + ")");
            holder.setText(R.id.item_pending_berg_high_price_name, mContext.getString(R.string.pending_low_price) + "(" + bean.getCurrency_symbol() + ")");
        }

        // ROUND_DOWN truncates the ratio to 6 places: 1 confirmed of 3
        // traded gives 0.333333. A trade amount of zero or less shows "0" instead of dividing.
        BigDecimal tradeAmount = BigDecimalUtils.INSTANCE.getBigDecimalSafe(bean.getTrade_amount());
        BigDecimal confirmAmount = BigDecimalUtils.INSTANCE.getBigDecimalSafe(bean.getConfirm_amount());
        // 成交量/委托量
        String dealPercent =
                tradeAmount.compareTo(BigDecimal.ZERO) == 1 ? confirmAmount.divide(tradeAmount, 6, BigDecimal.ROUND_DOWN).toPlainString() : "0";

        TextView bargainTv = holder.getView(R.id.item_pending_berg_bargain_tv);
        // The value handed to NumberFormatUtils.percent is the raw ratio, not a value already
        // multiplied by 100, with 2 as its second argument. A ratio of 0.333333 comes from one
        // confirmed unit out of three traded.
        bargainTv.setText(NumberFormatUtils.percent(dealPercent, 2));
        // 单次挂单 金额/数量
        ((TextView)holder.getView(R.id.item_pending_berg_unit_price_tv)).setText(NumberFormatUtils.clearZero(bean.getAvg_amount_once()));

        // 总 金额/数量
        ((TextView)holder.getView(R.id.item_pending_berg_total_sum_tv)).setText(NumberFormatUtils.clearZero(bean.getTrade_amount()));

        // 报价偏差
        holder.setText(R.id.item_pending_berg_pending_depth_tv, bean.getFloat_point1() + "%");
        // The pair reads "alias/currency", with the coin's symbol replaced by its alias from
        // AliasManager.
        holder.setText(R.id.item_pending_berg_pair_tv, alias + "/" + bean.getCurrency_symbol());

        // 订单交易状态 1 买，其他为卖
        holder.setText(R.id.item_pending_berg_type_tv, mContext.getResources().getString(bean.getOrder_side() == 1 ? R.string.btr_buy : R.string.btr_sell));
        // The side view gets the rise background for order_side 1 and the fall background for
        // every other value, matching the buy or sell label set just above.
        View orderView = holder.getView(R.id.item_pending_berg_type_tv);
        if (bean.getOrder_side() == 1) {
            KResManager.INSTANCE.setBackgroundRiseColor(orderView);
        } else {
            KResManager.INSTANCE.setBackgroundFallColor(orderView);
        }

        // 1 未成交 4 撤单中
        if (bean.getFinish_flag() == 1) {
            holder.setText(R.id.item_pending_berg_cancel_tv, mContext.getResources().getString(R.string.btr_cancel_order));
            holder.setTextColor(R.id.item_pending_berg_cancel_tv, mContext.getResources().getColor(R.color.tc_theme));
            holder.setBackgroundRes(R.id.item_pending_berg_cancel_tv, R.drawable.shape_pending_cancel);
        } else if (bean.getFinish_flag() == 4) {
            holder.setBackgroundRes(R.id.item_pending_berg_cancel_tv, R.drawable.shape_pending_cancel);
            holder.setTextColor(R.id.item_pending_berg_cancel_tv, mContext.getResources().getColor(R.color.tc_gold));
            holder.setText(R.id.item_pending_berg_cancel_tv, mContext.getResources().getString(R.string.btr_cancelling_order));
        }
        if (bean.getFinish_flag() == 1) {
            holder.setText(R.id.item_pending_berg_status_tv, mContext.getString(R.string.pending_status_undone));
        } else {
            holder.setText(R.id.item_pending_berg_status_tv, mContext.getString(R.string.pending_status_undone));
        }
        // The cancel view carries the raw item and the pair view carries the cast bean, which is
        // the same object. onClick reads these tags back with v.getTag(), so the listener receives
        // the row's item.
        holder.setTag(R.id.item_pending_berg_cancel_tv, o);
        holder.getView(R.id.item_pending_berg_cancel_tv).setOnClickListener(this);
        holder.getView(R.id.item_pending_berg_pair_tv).setTag(bean);
        holder.getView(R.id.item_pending_berg_pair_tv).setOnClickListener(this);
        // tv_type_status is hidden with GONE rather than INVISIBLE, so when isShowTag is false it
        // takes no space in the row.
        holder.getView(R.id.tv_type_status).setVisibility(isShowTag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The cancel and pair views both forward the view and its tag. The listener must check
        // v.getId() to tell them apart. When no listener was supplied, taps on either view are
        // ignored.
        if (v.getId() == R.id.item_pending_berg_cancel_tv) {
            if (listener != null){
                listener.onClick(v, v.getTag());
            }
        }
        if (v.getId() == R.id.item_pending_berg_pair_tv){
            if (listener != null){
                listener.onClick(v, v.getTag());
            }

        }
    }

    /**
     * Affects only rows bound by later convert calls.
     */
    public void setShowTag(boolean aboolean){
        isShowTag = aboolean;
    }
}
