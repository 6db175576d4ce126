/*
 * Binds one row of the PlanPendBean item type into its layout and routes taps on that row back to
 * the caller. convert formats four numeric fields through getContent, which pairs each number with
 * a unit and styles the two parts differently. It sets the side, cancel and trigger-status labels
 * from integer flags on the bean. The cancel and pair views carry the item as a tag, and onClick
 * passes the tapped view and its tag to the PendingOnClickListener. isShowTag, set through
 * setShowTag, decides on each bind whether tv_type_status is shown.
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
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.PlanPendBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.apache.commons.lang.time.DateFormatUtils;

public class PlanItemDelagate implements ItemViewDelegate<Object>, View.OnClickListener{
    private Context mContext;
    private boolean isShowTag = false;
    private PendingOnClickListener listener;

    public PlanItemDelagate(Context context, PendingOnClickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Formats the value with the digit count that DataUtils.getNumberDigit reports for that same
     * value, then appends the unit with styling.
     */
    private SpannableString getContent(String value, String currenctSymbo) {
        return getSpannableString(DataUtils.getDoubleString(value, DataUtils.getNumberDigit(value))
                , currenctSymbo);
    }

    /**
     * Spans cover the range from 0 up to the end of the number text, so their limits depend on the
     * order of concatenation. For "12.5" plus "ABC", characters 0 to 4 are scaled by 1.41 and
     * colored tc_primary, and characters 4 to 7 are colored tc_feature.
     */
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
        return R.layout.fragment_pending_plan_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only ItemsBean instances reach convert, which casts without a check.
        return item instanceof PlanPendBean.ResultBeanX.ResultBean.ItemsBean;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        PlanPendBean.ResultBeanX.ResultBean.ItemsBean bean = (PlanPendBean.ResultBeanX.ResultBean.ItemsBean) o;
        holder.setText(R.id.item_pending_plan_time_tv, DateFormatUtils.format(bean.getCreatedAt(), "MM-dd HH:mm:ss"));

        String alias = AliasManager.getAliasSymbol(bean.getCoin_symbol());
        holder.setText(R.id.item_pending_plan_pair_tv, alias + "/" + bean.getCurrency_symbol());
        holder.getView(R.id.item_pending_plan_pair_tv).setTag(bean);
        // The views set next show, with their units: the trigger price and the trade price with
        // the currency symbol, the trade amount with the coin alias, and DataUtils.multi of amount
        // and price with the currency symbol.
        holder.getView(R.id.item_pending_plan_pair_tv).setOnClickListener(this);
        ((TextView) holder.getView(R.id.item_pending_plan_total_sum_tv))
                .setText(getContent(bean.getTrigger_price(), bean.getCurrency_symbol()));
        ((TextView) holder.getView(R.id.item_pending_plan_unit_price_tv))
                .setText(getContent(bean.getTrade_price(), bean.getCurrency_symbol()));
        ((TextView) holder.getView(R.id.item_pending_plan_pending_depth_tv))
                .setText(getContent(bean.getTrade_amount(), alias));
        ((TextView) holder.getView(R.id.item_pending_plan_high_price_tv))
                .setText(getContent(DataUtils.multi(bean.getTrade_amount(), bean.getTrade_price())
                        , bean.getCurrency_symbol()));

        // Only order_side 1 or 2 sets the label and its background. For any other value, the text
        // and background of this view are left as they were.
        View orderView = holder.getView(R.id.item_pending_plan_type_tv);
        // 1买，2卖 order_side
        if (bean.getOrder_side() == 1) {
            holder.setText(R.id.item_pending_plan_type_tv, mContext.getResources().getString(R.string.btr_buy));
            KResManager.INSTANCE.setBackgroundRiseColor(orderView);
        } else if (bean.getOrder_side() == 2) {
            holder.setText(R.id.item_pending_plan_type_tv, mContext.getResources().getString(R.string.btr_sell));
            KResManager.INSTANCE.setBackgroundFallColor(orderView);
        }
        // 1 未成交 4 撤单中
        if (bean.getFinish_flag() == 1) {
            holder.setText(R.id.item_pending_plan_cancel_tv, mContext.getResources().getString(R.string.btr_cancel_order));
            holder.setTextColor(R.id.item_pending_plan_cancel_tv, mContext.getResources().getColor(R.color.tc_theme));
            holder.setBackgroundRes(R.id.item_pending_plan_cancel_tv, R.drawable.shape_pending_cancel);
        } else if (bean.getFinish_flag() == 4) {
            holder.setBackgroundRes(R.id.item_pending_plan_cancel_tv, R.drawable.shape_pending_cancel);
            holder.setTextColor(R.id.item_pending_plan_cancel_tv, mContext.getResources().getColor(R.color.tc_gold));
            holder.setText(R.id.item_pending_plan_cancel_tv, mContext.getResources().getString(R.string.btr_cancelling_order));
        }

        // 1 已触发，其他为未触发
        if (bean.getOrder_flag() == 1) {
            holder.setText(R.id.item_pending_plan_status_tv, mContext.getString(R.string.bcm_triggered));
        } else {
            holder.setText(R.id.item_pending_plan_status_tv, mContext.getString(R.string.bcm_not_trigger));
        }
        // onClick gets this item back through v.getTag(), so the listener receives the row's bean.
        holder.setTag(R.id.item_pending_plan_cancel_tv, o);
        holder.getView(R.id.item_pending_plan_cancel_tv).setOnClickListener(this);
        // GONE removes the view from layout entirely when isShowTag is false.
        holder.getView(R.id.tv_type_status).setVisibility(isShowTag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The cancel and pair views both forward the view and its tag, so the listener tells them
        // apart by v.getId(). With a null listener, taps are ignored.
        if (v.getId() == R.id.item_pending_plan_cancel_tv) {
            if (listener != null){
                listener.onClick(v, v.getTag());
            }
        }
        if (v.getId() == R.id.item_pending_plan_pair_tv){
            if (listener != null){
                listener.onClick(v, v.getTag());
            }

        }
    }

    /**
     * Takes effect for rows bound after the call. Rows already on screen keep their state until
     * they are rebound.
     */
    public void setShowTag(boolean aboolean){
        isShowTag = aboolean;
    }
}
