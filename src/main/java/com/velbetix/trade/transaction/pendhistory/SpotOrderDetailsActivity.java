/*
 * Shows the details of one spot order that arrives as a Parcelable extra. start packs the order
 * under "intent_code", initData reads it back into data, bindView looks up the views, and
 * initViews fills them. initViews reads data throughout, so initData must run before it. The
 * order's fills are listed through PendHistoryDetailAdapter, with an empty view shown when there
 * are none.
 */
package com.velbetix.trade.transaction.pendhistory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.OrderDealHistoryItemBean;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.DateUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.utils.TradeUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.pend.PendindHistoryActivityNew;
import com.velbetix.trade.bean.PendHistoryBean;
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class SpotOrderDetailsActivity extends RxBaseActivity {

    PendHistoryBean.ResultBeanX.ResultBean.ItemsBean data;
    PendHistoryDetailAdapter adapter;

    TextView pendingDetailPair, pendingDetailTypeTv,
            pendDetailPercentTv,
            pendDetailDealAccountLabelTv, pendDetailDealAccountTv,
            pendHistoryAmountLabelTv, pendHistoryAmountTv,
            pendingHistoryDealPriceLabelTv, pendingHistoryDealPriceTv,
            pendHistoryPriceLabelTv, pendHistoryPriceTv,
            pendingHistoryDealMoneyLabelTv, pendingHistoryDealMoneyTv,
            tv_deal_percent;

    TextView tv_fee;
    TextView tv_order_time;

    TextView tv_update_time;
    TextView tv_pending_type;
    TextView tv_see_more;
    RecyclerView recyclerView;
    View tv_goto_trade;
    View view_empty;

    /**
     * The order is stored under "intent_code", the key initData reads. FLAG_ACTIVITY_NEW_TASK lets
     * a non-Activity context, such as an application context, start this screen.
     */
    public static void start(Context context, Parcelable parcelable) {
        final Intent intent = new Intent(context, SpotOrderDetailsActivity.class);
        intent.putExtra("intent_code", parcelable);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void bindView() {
        super.bindView();
        pendingDetailPair = (TextView) v(R.id.pending_detail_pair);
        pendingDetailTypeTv = (TextView) v(R.id.tv_pending_detail_type);


        pendDetailPercentTv = (TextView) v(R.id.pend_detail_percent_tv);


        pendDetailDealAccountLabelTv = (TextView) v(R.id.lab_deal_num);
        pendDetailDealAccountTv = (TextView) v(R.id.pending_history_item_deal_amount_tv);


        pendHistoryAmountLabelTv = (TextView) v(R.id.lab_pend_num);
        pendHistoryAmountTv = (TextView) v(R.id.pending_amount_tv);


        pendingHistoryDealPriceLabelTv = (TextView) v(R.id.lab_deal_price);
        pendingHistoryDealPriceTv = (TextView) v(R.id.tv_deal_price);


        pendHistoryPriceLabelTv = (TextView) v(R.id.lab_pend_price);
        pendHistoryPriceTv = (TextView) v(R.id.btr_order_price);


        pendingHistoryDealMoneyLabelTv = (TextView) v(R.id.tv_deal_value_title);
        pendingHistoryDealMoneyTv = (TextView) v(R.id.tv_deal_value);

        recyclerView = (RecyclerView) v(R.id.recyclerView);
        tv_goto_trade = v(R.id.tv_goto_trade);
        tv_deal_percent = (TextView) v(R.id.tv_deal_percent);
        tv_fee = (TextView) v(R.id.tv_fee);
        tv_order_time = (TextView) v(R.id.tv_order_time);
        tv_update_time = (TextView) v(R.id.tv_update_time);
        tv_pending_type = (TextView) v(R.id.tv_pending_type);
        tv_see_more = (TextView) v(R.id.tv_see_more);
        view_empty = v(R.id.view_empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spot_order_details;
    }

    @Override
    public void initData() {
        // The extra must be an ItemsBean stored under "intent_code", as start does. Any other
        // Parcelable type fails this cast.
        data = (PendHistoryBean.ResultBeanX.ResultBean.ItemsBean) getIntent().getExtras().getParcelable("intent_code");
    }


    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
        getMTvNavTitle().setText(R.string.btr_order_details);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Both symbols are resolved once and reused for every label below and for the fill
        // adapter.
        String coin_symbol = AliasManager.getAliasSymbol(data.getCoin_symbol());
        String currency_symbol = AliasManager.getAliasSymbol(data.getCurrency_symbol());
        pendingDetailPair.setText(coin_symbol + "/" + currency_symbol);
        // Side 1 is buy and side 2 is sell. Any other value leaves the side text and both views'
        // colours as the layout set them.
        if (data.getOrder_side() == 1) {
            pendingDetailTypeTv.setText(getString(R.string.btr_buy));

            //买入
            int tcRiseColor = KResManager.INSTANCE.getTcRiseColor();
            pendingDetailTypeTv.setTextColor(tcRiseColor);
            tv_pending_type.setTextColor(tcRiseColor);

            KResManager.INSTANCE.setBackgroundAlphaRiseColor(pendingDetailTypeTv);
            KResManager.INSTANCE.setBackgroundAlphaRiseColor(tv_pending_type);
        } else if (data.getOrder_side() == 2) {
            pendingDetailTypeTv.setText(getString(R.string.btr_sell));

            //卖出
            int tcFallColor = KResManager.INSTANCE.getTcFallColor();
            pendingDetailTypeTv.setTextColor(tcFallColor);
            tv_pending_type.setTextColor(tcFallColor);

            KResManager.INSTANCE.setBackgroundAlphaFallColor(pendingDetailTypeTv);
            KResManager.INSTANCE.setBackgroundAlphaFallColor(tv_pending_type);
        }
        // The pending-type text is set whatever the side, and it takes the side colour chosen
        // above.
        tv_pending_type.setText(CoinCurrentPendAdapter.getOrderPendingTypeText(mContext, data));

        BigDecimal amount = new BigDecimal(data.getAmount());
        BigDecimal deal_amount = new BigDecimal(data.getDeal_amount());
        // deal_amount / amount is truncated to 10 places, scaled to a percent, then rounded
        // HALF_UP to 2 places. For example, 0.3 / 0.7 gives 0.4285714285, then 42.85714285, then
        // 42.86. A zero amount makes divide throw ArithmeticException.
        BigDecimal percent = deal_amount.divide(amount, 10, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
        String percentStr = percent.toPlainString();
        int imgRes;
        int status = data.getStatus();
        // Status 0 gets the waiting icon, 2 the partly-filled icon and 3 the fully-filled icon.
        // Every other value, including 1, falls through to the cancelled icon.
        if (status == 0) {
            imgRes = R.drawable.btr_ic_wait_deal_order;
        } else if (status == 2) {
            imgRes = R.drawable.btr_ic_part_deal_order;
        } else if (status == 3) {
            imgRes = R.drawable.btr_ic_fully_filled_order;
        } else {
            imgRes = R.drawable.btr_ic_canceled_order;
        }
        // The icon is drawn at the start side of the status text, which TradeUtils derives from
        // the same status value.
        pendDetailPercentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(imgRes, 0, 0, 0);
        pendDetailPercentTv.setText(TradeUtils.getPendStatus(status));
        tv_deal_percent.setText(percentStr + "%");
        // clearZero is applied to both quantities, while deal price and deal money are shown
        // unformatted.
        pendDetailDealAccountTv.setText(NumberFormatUtils.clearZero(data.getDeal_amount()) + " " + coin_symbol);
        pendHistoryAmountTv.setText(NumberFormatUtils.clearZero(data.getAmount()) + " " + coin_symbol);
        pendingHistoryDealPriceTv.setText(data.getDeal_price() + " " + currency_symbol);

        // Market orders show the market-price label in place of a price.
        if (data.isMarketPrice()) {
            pendHistoryPriceTv.setText(mContext.getString(R.string.btr_market_price));
        } else {
            pendHistoryPriceTv.setText(data.getPrice() + " " + currency_symbol);
        }


        pendingHistoryDealMoneyTv.setText(data.getDeal_money() + " " + currency_symbol);

        // The button opens the trade screen in the TOKEN account for this order's pair.
        tv_goto_trade.setOnClickListener(v -> TradeUtils.toTrade(mContext, TradeEnumType.AccountType.TOKEN, data.getKPair(), true, false));

        tv_fee.setText(data.getFeeValue() + " " + AliasManager.getAliasSymbol(data.getFeeUnit()));
        // Creation and last-update times are both formatted with getStandardDate, so they display
        // in the same style.
        tv_order_time.setText(DateUtils.getStandardDate(data.getCreatedAt()));
        tv_update_time.setText(DateUtils.getStandardDate(data.getUpdatedAt()));

        tv_see_more.setOnClickListener(v -> {
            // "See more" opens the pending-history list for the TOKEN account, not this order
            // again.
            PendindHistoryActivityNew.Companion.launch(mContext, 0, 2, TradeEnumType.AccountType.TOKEN);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // currency_symbol becomes the adapter's priceUnit and coin_symbol its amountUnit. These
        // are already alias-resolved, and the adapter passes them through getAliasSymbol once
        // more.
        adapter = new PendHistoryDetailAdapter(this,
                R.layout.item_pending_detail, data.getFills(), currency_symbol, coin_symbol);
        recyclerView.setAdapter(adapter);


        List<OrderDealHistoryItemBean> fills = data.getFills();
        // The empty view follows the same list the adapter was given. Calling isEmpty here
        // requires getFills to return a non-null list.
        if (fills.isEmpty()) {
            view_empty.setVisibility(View.VISIBLE);
        } else {
            view_empty.setVisibility(View.GONE);
        }
    }
}
