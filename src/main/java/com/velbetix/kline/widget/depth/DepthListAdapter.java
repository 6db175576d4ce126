/*
 * A RecyclerView adapter for a depth table that always shows 20 rows, each pairing the bid and the
 * ask at the same index under a shared serial number. The bid and ask lists come from a DepthModel
 * through the constructor or notifyDatas, which refreshes the whole table. Each row shows an
 * amount, a price and a background bar whose width is that level's percent. Rows past the end of a
 * list show placeholder text and a zero-width bar. The amount column shows either the volume or,
 * in the other unit mode, its converted value.
 */
package com.velbetix.kline.widget.depth;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.kline.R;
import com.velbetix.lib.common.widget.BaseRecyclerViewAdapter;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.DepthBean;
import com.velbetix.lib.model.DepthModel;
import com.velbetix.lib.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DepthListAdapter extends BaseRecyclerViewAdapter<DepthModel> {
    List<DepthBean> asksBeans;
    List<DepthBean> bidsBeans;
    public DepthListAdapter(Context context, DepthModel model) {
        super(context, new ArrayList<>());
        // The model and both of its lists must be non-null, since onMyBindViewHolder calls size()
        // on the lists.
        asksBeans = model.getAsks();
        bidsBeans = model.getBids();
    }

    public DepthListAdapter(Context context) {
        super(context);
        asksBeans = new ArrayList<>();
        bidsBeans = new ArrayList<>();
    }

    public void notifyDatas(DepthModel model) {
        asksBeans = model.getAsks();
        bidsBeans = model.getBids();
        notifyDataSetChanged();
    }


    /**
     * 0 shows the volume, and any other value shows the converted value; changeUnitType flips
     * between 0 and 1.
     */
    private int mUnitType = 0;
    private double mConversion = 0.01;

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DepthViewHolder depthHolder = (DepthViewHolder) holder;
        ConstraintLayout.LayoutParams buy =
                (ConstraintLayout.LayoutParams) depthHolder.viewBuy.getLayoutParams();
        ConstraintLayout.LayoutParams sell =
                (ConstraintLayout.LayoutParams) depthHolder.viewSell.getLayoutParams();

        //买单
        if (position < bidsBeans.size() && bidsBeans.get(position) != null) {
            depthHolder.buy_amount.setText(getValue((bidsBeans.get(position).getVolume()), bidsBeans.get(position).getPrice()));
            depthHolder.buy_price.setText(NumberFormatUtils.formatSmallPrice(bidsBeans.get(position).getPrice()));
            // ConstraintLayout reads this as a fraction of the available width, so a percent of
            // 0.5 makes the bar half as wide.
            buy.matchConstraintPercentWidth = bidsBeans.get(position).getPercent();
        } else {
            depthHolder.buy_amount.setText(R.string.bcm_default_show_text);
            depthHolder.buy_price.setText(R.string.bcm_default_show_text);
            buy.matchConstraintPercentWidth = 0f;
        }
        // Reassigning the params makes the view lay out again with the new width.
        depthHolder.viewBuy.setLayoutParams(buy);

        if (position < asksBeans.size() && asksBeans.get(position) != null) {
            depthHolder.sell_amount.setText(getValue((asksBeans.get(position).getVolume()), asksBeans.get(position).getPrice()));
            depthHolder.sell_price.setText(NumberFormatUtils.formatSmallPrice(asksBeans.get(position).getPrice()));
            sell.matchConstraintPercentWidth = asksBeans.get(position).getPercent();
        } else {
            depthHolder.sell_amount.setText(R.string.bcm_default_show_text);
            depthHolder.sell_price.setText(R.string.bcm_default_show_text);
            sell.matchConstraintPercentWidth = 0f;
        }
        depthHolder.viewSell.setLayoutParams(sell);


        // Rows count from 1: position 0 shows serial "1" on both sides.
        String serial = String.valueOf(position + 1);
        depthHolder.buy_serial.setText(serial);
        depthHolder.sell_serial.setText(serial);

    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepthViewHolder(inflater.inflate(R.layout.item_portrait_depth, parent, false));
    }

    @Override
    public int getItemCount() {
        // Always 20 rows, whatever the list sizes: with 5 bids, the bid side of rows 6 to 20 shows
        // the placeholder.
        return 20;
    }

    public void changeUnitType() {
        mUnitType = mUnitType == 0 ? 1 : 0;
        notifyDataSetChanged();
    }

    public int getUnitType() {
        return mUnitType;
    }

    /**
     * In non-zero mode: price × mConversion × volume, rounded up to 2 decimals.
     * Price 2.5 and volume 3 with 0.01 gives 0.075, shown as "0.08".
     */
    private String getValue(String value, String price) {
        if (mUnitType == 0) {
            return NumberFormatUtils.formatNumber(value);
        } else {
            // Both strings must be numeric here, since the BigDecimal constructor throws
            // NumberFormatException otherwise.
            return new BigDecimal(price)
                    .multiply(BigDecimal.valueOf(mConversion))
                    .multiply(new BigDecimal(value))
                    .setScale(2, BigDecimal.ROUND_UP)
                    .stripTrailingZeros()
                    .toPlainString();
        }
    }

    public void setUnitType(@DepthListView.UnitType int unitType) {
        mUnitType = unitType;
        notifyDataSetChanged();
    }

    public void setConversion(double conversion) {
        // Takes effect at the next bind, since no refresh is requested here.
        mConversion = conversion;
    }

    public class DepthViewHolder extends RecyclerView.ViewHolder {
        TextView buy_amount;
        TextView buy_price;
        TextView sell_price;
        TextView sell_amount;
        TextView buy_serial;
        TextView sell_serial;

        View viewBuy;
        View viewSell;

        public DepthViewHolder(View itemView) {
            super(itemView);
            buy_amount = (TextView) itemView.findViewById(R.id.item_portrait_depth_buy_amount);
            buy_price = (TextView) itemView.findViewById(R.id.item_portrait_depth_buy_price);
            sell_price = (TextView) itemView.findViewById(R.id.item_portrait_depth_sell_price);
            sell_amount = (TextView) itemView.findViewById(R.id.item_portrait_depth_sell_amount);
            buy_serial = (TextView) itemView.findViewById(R.id.item_portrait_depth_buy_serial);
            sell_serial = (TextView) itemView.findViewById(R.id.item_portrait_depth_sell_serial);

            // Colours are read once when a holder is created, so later KResManager changes reach
            // only newly created holders.
            buy_price.setTextColor(KResManager.INSTANCE.getTcRiseColor());
            sell_price.setTextColor(KResManager.INSTANCE.getTcFallColor());

            viewBuy  = itemView.findViewById(R.id.view_buy);
            viewSell = itemView.findViewById(R.id.view_sell);

            viewBuy.setBackgroundResource(KResManager.INSTANCE.getProcessRiseColorRes());
            viewSell.setBackgroundResource(KResManager.INSTANCE.getProcessFallColorRes());
        }
    }

}
