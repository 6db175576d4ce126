/*
 * Reuses the coin contract order detail screen for UContractUnit-based contracts, changing only
 * how amounts, units and precisions are worked out. It converts header amounts through
 * UContractUnit, and for track orders shows the raw value with the base symbol. After the parent's
 * initViews has run, it replaces priceDigit, mAmountUnit and the trade link with values taken from
 * PairsInfoManager and the pair name. Its row adapter first runs the parent's binding and then
 * rewrites the amount cell.
 */
package com.velbetix.trade.contract.orders.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.manager.PairsInfoManager;
import com.velbetix.lib.manager.UContractUnit;
import com.velbetix.lib.model.OrderDealHistoryItemBean;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.TradeUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean;
import com.velbetix.trade.contract.util.ContractUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UContractOrderDetailsActivity extends CoinContractOrderDetailsActivity {


    @Override
    @SuppressLint("SetTextI18n")
    public void headerViews() {
        String currency = historyBean.getCurrency();
        String symbol = AliasManager.getAliasSymbol( historyBean.getCoin_symbol() );
        String coinUnit = UContractUnit.INSTANCE.getUnit(historyBean.getCoin_symbol(), currency);
        tv_deal_price.setText( ContractUtils.formPrice(historyBean.getPrice_deal(),historyBean.getPair())+" "+AliasManager.getAliasSymbol(currency) );
        // Track orders show the order and deal amounts through UContractUnit.getValue, labelled
        // with the base symbol's alias. Market-priced stop-profit/loss or plan orders convert at
        // the trigger value, and other orders at the order price.
        if (historyBean.isTrackOrder()){
            pending_amount_tv.setText(UContractUnit.INSTANCE.getValue(historyBean.getAmount_coin()) + " " + symbol);
        }else if (historyBean.isMarketPrice() && (historyBean.isStopProfitLossOrder() || historyBean.isPlanOrder())) {
            pending_amount_tv.setText(UContractUnit.INSTANCE.getContractValue(historyBean.getAmount_coin(), historyBean.getTriggerValue(),historyBean.getPair()) + " " + coinUnit);
        } else {
            pending_amount_tv.setText(UContractUnit.INSTANCE.getContractValue(historyBean.getAmount_coin(), historyBean.getPrice(),historyBean.getPair()) + " " + coinUnit);
        }
        if (historyBean.isTrackOrder()){
            pending_history_item_deal_amount_tv.setText(UContractUnit.INSTANCE.getValue(historyBean.getDeal_coin()) + " " + symbol);
        }else {
            pending_history_item_deal_amount_tv.setText(UContractUnit.INSTANCE.getContractValue(historyBean.getDeal_coin(), historyBean.getPrice_deal(),historyBean.getPair()) + " "
                    + coinUnit);
        }
    }


    /**
     * 数量单位的精度
     */
    int volDigit = 4;


    @Override
    public CommonAdapter<Object> initAdapter() {
        return new URecordDetailAdapter( this, new ArrayList<>() );
    }

    @Override
    public void initData() {
        historyBean = getIntent().getExtras().getParcelable( "intent_code" );
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The parent sets every field first, and the assignments below then replace priceDigit,
        // mAmountUnit and the trade click listener. Rows read these fields when they are bound.
        super.initViews( savedInstanceState );
        // Every "4" character is removed from the pair before it is split on "_". For example,
        // "btc_usdt" gives base "btc" and quote "usdt". A pair without "_" makes index 1 throw.
        String[] mTradeAreaUnit = historyBean.getPair().replace( "4", "" ).split( "_" );
        String mBaseCoin = mTradeAreaUnit[0];
        volDigit = PairsInfoManager.getInstance().getAmountDigit(historyBean.getPair());
        priceDigit = PairsInfoManager.getInstance().getPriceDigit(historyBean.getPair());
        mAmountUnit =UContractUnit.INSTANCE.getUnit(mBaseCoin, mTradeAreaUnit[1]);
        tv_goto_trade.setOnClickListener(v -> {
            TradeUtils.toTrade(mContext, TradeEnumType.AccountType.CONTRACT,historyBean.getPair(),true, false);
        });
    }



    /**
     * Reuses the parent's row binding and rewrites only the amount cell, converting it through
     * UContractUnit with the order's pair.
     */
    public class URecordDetailAdapter extends CoinRecordDetailAdapter {

        public URecordDetailAdapter(Context context, List<Object> datas) {
            super( context, R.layout.item_contract_pending_detail, datas );
        }

        @Override
        public void convert(ViewHolder holder, Object o, int position) {
            super.convert( holder, o, position );
            // The cast assumes every item is an OrderDealHistoryItemBean, as the fills are.
            OrderDealHistoryItemBean bean = (OrderDealHistoryItemBean) o;
            String amount = UContractUnit.INSTANCE.getContractValue(bean.getQuantity(), bean.getPrice(),historyBean.getPair());
            holder.setText( R.id.pending_detail_order_ammount, amount + " " + mAmountUnit);
        }
    }

    /**
     * Same extra key and new-task flag as the parent's start, but it launches this subclass.
     */
    public static void start(Context context, CoinContractHistoryBean bean) {
        Intent intent = new Intent(context, UContractOrderDetailsActivity.class);
        intent.putExtra("intent_code", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
