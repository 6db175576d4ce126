/*
 * Fills one row per trade fill of an order with its time, price, quantity and fee, plus a taker or
 * maker label. Each number is followed by a unit symbol that AliasManager resolves. The price and
 * amount units are fixed for the whole adapter at construction, while the fee unit is read from
 * each fill.
 */
package com.velbetix.trade.transaction.pendhistory;

import android.content.Context;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.model.OrderDealHistoryItemBean;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.DateUtils;
import com.velbetix.trade.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PendHistoryDetailAdapter extends CommonAdapter<OrderDealHistoryItemBean> {

    private final String priceUnit;
    private final String amountUnit;

    /**
     * priceUnit and amountUnit are kept raw and passed through AliasManager.getAliasSymbol on
     * every bind, so one adapter serves a single pair.
     */
    public PendHistoryDetailAdapter(Context context, int layoutId, List<OrderDealHistoryItemBean> datas, String priceUnit, String amountUnit) {
        super(context, layoutId, datas);
        this.priceUnit = priceUnit;
        this.amountUnit = amountUnit;
    }

    @Override
    public void convert(ViewHolder holder, OrderDealHistoryItemBean itemBean, int position) {
        holder.setText(R.id.pending_detail_order_time, DateUtils.getStandardDate(itemBean.getTime()));
        holder.setText(R.id.pending_detail_order_price, itemBean.getPrice() + " " + AliasManager.getAliasSymbol(priceUnit));
        // Only the quantity is reformatted through formatThousand; price and fee are printed as
        // the bean returns them.
        holder.setText(R.id.pending_detail_order_ammount, DataUtils.formatThousand(itemBean.getQuantity(), 4, false) + " " + AliasManager.getAliasSymbol(amountUnit));
        holder.setText(R.id.pending_detail_order_fee, itemBean.getFee() + " " + AliasManager.getAliasSymbol(itemBean.getFeeUnit()));
        // The label has two outcomes: any fill that is not taker is shown as maker.
        if (itemBean.isTaker()) {
            holder.setText(R.id.tv_deal_type, mContext.getString(R.string.bcm_taker));
        } else {
            holder.setText(R.id.tv_deal_type, mContext.getString(R.string.bcm_maker));
        }
    }
}
