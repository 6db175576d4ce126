/*
 * Shows the details of one coin contract order: its header fields, its fills list, its fee and
 * profit, and an optional share popup. start() puts a CoinContractHistoryBean in the Intent under
 * "intent_code", and initData reads it back into historyBean. Every other method reads
 * historyBean, so initData must run before initViews, headerViews or sharePop. initViews fills the
 * header through headerViews, builds the list through initAdapter and loads the fills. The
 * subclass replaces headerViews and initAdapter to change how amounts are converted. The fields
 * mPriceUnit, mAmountUnit and priceDigit are set in initViews and read by the row adapter when
 * rows are bound.
 */
package com.velbetix.trade.contract.orders.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.config.ValueConstant;
import com.velbetix.lib.manager.CoinContractDigitManager;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.OrderDealHistoryItemBean;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.DateUtils;
import com.velbetix.lib.utils.DigitUtils;
import com.velbetix.lib.utils.MyTextUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.utils.TradeUtils;
import com.velbetix.lib.utils.UrlUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.pend.PendindHistoryActivityNew;
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean;
import com.velbetix.trade.contract.util.BaseCoinContractUtils;
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter;
import com.velbetix.trade.contract.widget.ContractRepositorySharePop;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CoinContractOrderDetailsActivity extends RxBaseActivity {
    /**
     * Unit suffix for fill prices in the rows; initViews sets it to the alias of the order
     * currency.
     */
    protected String mPriceUnit = "";
    /**
     * Unit suffix for fill amounts in the rows; initViews sets it from
     * BaseCoinContractUtils.getUnit, and the subclass replaces it.
     */
    protected String mAmountUnit = "";
    TextView tv_fee, tv_profit, pendDetailPercentTv, tv_update_time, tv_order_time;
    TextView tv_deal_value, tv_deal_percent;
    TextView tv_deal_price;
    View view_empty, tv_see_more, tv_goto_trade;
    TextView btr_order_price;
    TextView pending_history_item_deal_amount_tv;
    TextView pending_amount_tv;
    TextView bt_share;
    private ContractRepositorySharePop sharePopup;
    ImageView imgIcoin;
    TextView tv_pending_type;
    TextView pendingDetailPair, pendingDetailTypeTv,tv_trigger_price_title,tv_trigger_price;
    TextView lab_pend_price, lab_pend_num,
            lab_deal_price, lab_deal_num,lab_fee,lab_profit;
    /**
     * Price precision for the pair; set in initViews before the list is filled, then used by the
     * row prices and by sharePop.
     */
    protected int priceDigit;

    ImageView navBack;
    TextView navTitle;
    RecyclerView recyclerView;

    protected CoinContractHistoryBean historyBean;
    protected CommonAdapter<Object> adapter;

    @Override
    public void bindView() {
        super.bindView();
        navBack = v(R.id.iv_nav_back);
        navTitle = v(R.id.tv_nav_title);
        imgIcoin = v(R.id.img_coin_icon);
        pendingDetailPair = v(R.id.pending_detail_pair);
        tv_order_time = v(R.id.tv_order_time);
        tv_update_time = v(R.id.tv_update_time);
        tv_pending_type = v(R.id.tv_pending_type);
        pendingDetailTypeTv = v(R.id.tv_pending_detail_type);
        pendDetailPercentTv = v(R.id.pend_detail_percent_tv);
        recyclerView = v(R.id.recyclerView);
        lab_pend_price = v(R.id.lab_pend_price);
        btr_order_price = v(R.id.btr_order_price);
        lab_deal_price = v(R.id.lab_deal_price);
        tv_deal_price = v(R.id.tv_deal_price);

        lab_pend_num = v(R.id.lab_pend_num);
        pending_amount_tv = v(R.id.pending_amount_tv);
        lab_deal_num = v(R.id.lab_deal_num);
        pending_history_item_deal_amount_tv = v(R.id.pending_history_item_deal_amount_tv);

        lab_fee = v(R.id.lab_fee);
        tv_fee = v(R.id.tv_fee);

        lab_profit= v(R.id.lab_profit);
        tv_profit = v(R.id.tv_profit);
        // The nav menu view is the share button; it is hidden in initViews when the order has no
        // profit value.
        bt_share = v(R.id.tv_nav_menu, view -> sharePop());

        tv_deal_percent = v(R.id.tv_deal_percent);
        tv_deal_value = v(R.id.tv_deal_value);
        view_empty = v(R.id.view_empty);
        tv_goto_trade=v(R.id.tv_goto_trade);
        tv_see_more=v(R.id.tv_see_more);
        tv_trigger_price_title = v(R.id.tv_trigger_price_title);
        tv_trigger_price = v(R.id.tv_trigger_price);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_order_details;
    }

    @SuppressLint("SetTextI18n")
    public void headerViews() {
        // The amounts are converted from contracts through BaseCoinContractUtils.getContractValue
        // with the pair and a price, and shown with the unit from getUnit.
        String currency = historyBean.getCurrency();
        String coinUnit = BaseCoinContractUtils.getUnit(historyBean.getCoin_symbol(), currency);
        tv_deal_price.setText(BaseCoinContractUtils.formPrice(historyBean.getPrice_deal(),historyBean.getPair())+" "+ AliasManager.getAliasSymbol(currency));
        // Market-priced stop-profit/loss or plan orders convert with the trigger value as the
        // price; all other orders use the order price. The filled amount always converts at the
        // average deal price.
        if (historyBean.isMarketPrice() && (historyBean.isStopProfitLossOrder() || historyBean.isPlanOrder())) {
            pending_amount_tv.setText(BaseCoinContractUtils.getContractValue(historyBean.getAmount_coin(), historyBean.getTriggerValue(),historyBean.getPair()) + " " + coinUnit);
        } else {
            pending_amount_tv.setText(BaseCoinContractUtils.getContractValue(historyBean.getAmount_coin(), historyBean.getPrice(),historyBean.getPair()) + " " + coinUnit);
        }
        pending_history_item_deal_amount_tv.setText(BaseCoinContractUtils.getContractValue(historyBean.getDeal_coin(), historyBean.getPrice_deal(),historyBean.getPair()) + " "
                + coinUnit);
    }


    /**
     * Factory for the fills adapter, called once from initViews; the subclass overrides it to
     * change how row amounts are converted.
     */
    public CommonAdapter<Object> initAdapter() {
        return new CoinRecordDetailAdapter(this, R.layout.item_contract_pending_detail, new ArrayList<>());
    }

    @Override
    public void initData() {
        // Reads the bean that start() stored under the same key; a missing extras bundle would
        // throw here.
        historyBean = getIntent().getExtras().getParcelable("intent_code");
    }

    @Override
    public void initToolBar() {
        getMTvNavTitle().setText(getString(R.string.btr_order_details));
        setLightStutasBarStyle();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs first, so that an overriding headerViews fills the amount fields before the rest of
        // the screen is set up.
        headerViews();
        String symbol = historyBean.getCoin_symbol();
        String currency = historyBean.getCurrency();
        String symbolAlias = AliasManager.getAliasSymbol(symbol);
        String currencyAlias = AliasManager.getAliasSymbol(currency);
        mPriceUnit = currencyAlias;
        mAmountUnit = BaseCoinContractUtils.getUnit(symbol, currency);
        // Loads the coin icon for the base symbol and shows the placeholder while it loads or if
        // it fails.
        Glide.with(mContext).load(UrlUtils.getSymbolIconUrl(symbol))
                .placeholder(mContext.getResources().getDrawable(R.drawable.vector_token_placeholder)).into(imgIcoin);
        pendingDetailPair.setText(historyBean.getShowPair());
        tv_order_time.setText(DateUtils.getStandardDate(historyBean.getCreatedAt()));
        tv_update_time.setText(DateUtils.getStandardDate(historyBean.getUpdatedAt()));
        tv_pending_type.setText(CoinCurrentPendAdapter.getOrderPendingTypeText(mContext,historyBean));
        pendingDetailTypeTv.setText(CoinCurrentPendAdapter.getSideText(historyBean.getOrder_side(),historyBean.getOrigin()));
        // Buy orders take the rise colours and all other sides take the fall colours, on both the
        // text and the tinted background of the two tags.
        if (BaseCoinContractUtils.isBuy(historyBean.getOrder_side())){
            tv_pending_type.setTextColor(KResManager.INSTANCE.getTcRiseColor());
            pendingDetailTypeTv.setTextColor(KResManager.INSTANCE.getTcRiseColor());
            KResManager.INSTANCE.setBackgroundAlphaRiseColor(tv_pending_type);
            KResManager.INSTANCE.setBackgroundAlphaRiseColor(pendingDetailTypeTv);
        }else {
            tv_pending_type.setTextColor(KResManager.INSTANCE.getTcFallColor());
            pendingDetailTypeTv.setTextColor(KResManager.INSTANCE.getTcFallColor());
            KResManager.INSTANCE.setBackgroundAlphaFallColor(tv_pending_type);
            KResManager.INSTANCE.setBackgroundAlphaFallColor(pendingDetailTypeTv);
        }
        BigDecimal amount_coinBigDecimal = new BigDecimal(historyBean.getAmount_coin());
        BigDecimal deal_coinBigDecimal = new BigDecimal(historyBean.getDeal_coin());
        // Fill percentage = deal / amount, cut to 10 decimals, times 100, rounded half-up to 2
        // places. For example, deal 1 of amount 3 gives 0.3333333333, then 33.33333333, then
        // 33.33. An amount_coin of zero makes divide throw ArithmeticException.
        BigDecimal percent_deal = deal_coinBigDecimal.divide(amount_coinBigDecimal, 10, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
        int pendingStatus = historyBean.getStatus();
        // Status 1, 7 and 8 show the waiting icon, 2 the partly filled icon and 3 the fully filled
        // icon; any other status keeps the cancelled icon.
        int statusDrawble = R.drawable.btr_ic_canceled_order;
        if (pendingStatus == 1 || pendingStatus == 7 || pendingStatus == 8) {
            statusDrawble = R.drawable.btr_ic_wait_deal_order;
        } else if (pendingStatus == 2) {
            statusDrawble = R.drawable.btr_ic_part_deal_order;
        } else if (pendingStatus == 3) {
            statusDrawble = R.drawable.btr_ic_fully_filled_order;
        }
        pendDetailPercentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(statusDrawble, 0, 0, 0);
        pendDetailPercentTv.setText(TradeUtils.getPendStatus(pendingStatus));
        // Must be set before updateListView below, because the rows format fill prices with this
        // precision.
        priceDigit = CoinContractDigitManager.getInstance().getPriceDigit(historyBean.getPair());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = initAdapter();
        recyclerView.setAdapter(adapter);
        // Without a profit value, the profit row and the share button are hidden, since sharePop
        // passes that profit to the popup.
        if (historyBean.getProfit() == null) {
            lab_profit.setVisibility(View.GONE);
            tv_profit.setVisibility(View.GONE);
            bt_share.setVisibility(View.GONE);
        } else {
            lab_profit.setVisibility(View.VISIBLE);
            tv_profit.setVisibility(View.VISIBLE);
            bt_share.setVisibility(View.VISIBLE);
            tv_profit.setText(NumberFormatUtils.clearNumberZero(historyBean.getProfit())+ " "+currencyAlias);
            tv_profit.setTextColor(MyTextUtils.getProfitColor(historyBean.getProfit()));
        }
        // The fee total is always labelled in USDT, whatever the order currency is.
        tv_fee.setText(historyBean.getFeeValue()+" " + AliasManager.getAliasSymbol("USDT"));
        // Normal orders show an order price, or the market-price text for market orders. Track
        // orders show the drawdown ratio instead.
        if (!historyBean.isTrackOrder()) {
            lab_pend_price.setText(mContext.getResources().getString(R.string.btr_order_price));
            if (historyBean.isMarketPrice()) {
                btr_order_price.setText(mContext.getString(R.string.btr_market_price));
            } else {
                btr_order_price.setText(NumberFormatUtils.clearZero(historyBean.getPrice()) + " " + currencyAlias);
            }
        } else {
            lab_pend_price.setText(mContext.getResources().getString(R.string.btr_drawdown_ratio));
            // The trigger value is divided by 100 and cut down to 2 decimals. For example, "150"
            // becomes 1.50 and is shown as "1.5%" once trailing zeros are stripped.
            BigDecimal decimal = BigDecimalUtils.INSTANCE.getBigDecimalSafe(historyBean.getTriggerValue()).divide(new BigDecimal("100"), 2, RoundingMode.DOWN);
            btr_order_price.setText(decimal.stripTrailingZeros().toPlainString()+"%");
        }
        tv_deal_percent.setText(percent_deal.toPlainString() + "%");
        tv_deal_value.setText(historyBean.getExecutedCost()+" " + AliasManager.getAliasSymbol(historyBean.getCurrency()));
        // Needs the adapter created above; it copies the fills into the adapter's list.
        updateListView();

        // The empty view shows only when the order has no fills.
        if (historyBean.getFills().isEmpty()) {
            view_empty.setVisibility(View.VISIBLE);
        } else {
            view_empty.setVisibility(View.GONE);
        }

        // The detail arrow on the fee label appears only when there are fee entries. The click
        // listener below is set in both cases and opens the dialog with the list as it is.
        if (historyBean.getFees().isEmpty()){
            lab_fee.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }else {
            lab_fee.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.btr_ic_details,0);
        }

        // Opens trading for this pair in the coin contract account; the subclass replaces this
        // listener with the CONTRACT account type.
        tv_goto_trade.setOnClickListener(v -> {
            TradeUtils.toTrade(mContext, TradeEnumType.AccountType.CONTRACT_COIN,historyBean.getPair(),true, false);
        });
        tv_see_more.setOnClickListener(v -> {
            PendindHistoryActivityNew.Companion.launch(mContext, 0, 2, TradeEnumType.AccountType.CONTRACT);
        });
        lab_fee.setOnClickListener(v -> {
            OrderFeeDetailsDialog.Companion.show(mContext, historyBean.getFees());
        });
        // Common orders hide the trigger row. Track orders show the activate-price title with
        // ValueConstant.DEFAULT_VALUE in place of a price, and other orders show their trigger
        // value.
        if (historyBean.isCommonOrder()){
            tv_trigger_price_title.setVisibility(View.GONE);
            tv_trigger_price.setVisibility(View.GONE);
        }else {
            tv_trigger_price_title.setVisibility(View.VISIBLE);
            tv_trigger_price.setVisibility(View.VISIBLE);
            if (historyBean.isTrackOrder()){
                tv_trigger_price_title.setText(mContext.getString(R.string.btr_activate_price));
                tv_trigger_price.setText(ValueConstant.DEFAULT_VALUE+" "+currencyAlias);
            }else {
                tv_trigger_price_title.setText(mContext.getString(R.string.btr_trigger_price));
                tv_trigger_price.setText(NumberFormatUtils.clearZero(historyBean.getTriggerValue())+" "+currencyAlias);
            }
        }
    }


    /**
     * The popup is created and set to history text only on the first call, then reused on later
     * calls.
     */
    public void sharePop() {
        if (sharePopup == null) {
            sharePopup = new ContractRepositorySharePop((Activity) mContext);
            sharePopup.setTextHistory();
        }
        // Passes order_side minus 2 as the side argument. Deal and open prices are formatted with
        // thousands separators at priceDigit precision. The leverage is converted to a BigDecimal
        // and cut to an int, so "20.5" becomes 20.
        sharePopup.show(historyBean.getProfit(), historyBean.getPair(), historyBean.getOrder_side() - 2,
                DataUtils.formatThousandNoZero(historyBean.getPrice_deal(), priceDigit, true),
                DataUtils.formatThousandNoZero(historyBean.getPrice_open(), priceDigit, true),
                historyBean.getProfitRate(), BigDecimalUtils.INSTANCE.getBigDecimalSafe(historyBean.getLeverage()).intValue(), true);
    }

    /**
     * Replaces the adapter's whole list with the order's fills and redraws it, so calling it again
     * does not add duplicate rows.
     */
    public void updateListView() {
        adapter.getDatas().clear();
        adapter.getDatas().addAll(historyBean.getFills());
        adapter.notifyDataSetChanged();
    }


    /**
     * Binds each fill: time, price, converted amount, fee in its own unit, fee value in USDT, and
     * whether it was a taker or maker fill.
     */
    public class CoinRecordDetailAdapter extends CommonAdapter<Object> {


        public CoinRecordDetailAdapter(Context context, int layoutId, List<Object> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Empty or null fees show as "0"; any other value goes through
         * NumberFormatUtils.clearNumberZero.
         */
        private String formatFee(String fee, int digit) {
            if (TextUtils.isEmpty(fee)) {
                return "0";
            }
            return NumberFormatUtils.clearNumberZero(fee);
        }

        @Override
        public void convert(ViewHolder holder, Object o, int position) {
            // Items that are not OrderDealHistoryItemBean leave the recycled row untouched.
            if (!(o instanceof OrderDealHistoryItemBean)) {
                return;
            }

            OrderDealHistoryItemBean bean = (OrderDealHistoryItemBean) o;
            holder.setText(R.id.pending_detail_order_time, DateUtils.getStandardDate(bean.getTime()));

            holder.setText(R.id.pending_detail_order_price, DataUtils.formatThousand(bean.getPrice(), priceDigit, false) + " " + mPriceUnit);
            // Converts the fill quantity at the fill price, using the unit precision of the parent
            // order's pair.
            String amount = BaseCoinContractUtils.getContractValue(bean.getQuantity(), bean.getPrice(), BaseCoinContractUtils.getUnitDigit(historyBean.getPair()));
            holder.setText(R.id.pending_detail_order_ammount, amount + " " + mAmountUnit);
            holder.setText(R.id.pending_detail_order_fee, formatFee(bean.getFee(), DigitUtils.digitByCoin(bean.getFeeUnit())) + " " + AliasManager.getAliasSymbol(bean.getFeeUnit()));
            holder.setText(R.id.tv_fee_value, formatFee(bean.getFeeValue(), DigitUtils.digitByCoin("USDT")) + " " + AliasManager.getAliasSymbol("USDT"));
            holder.setText(R.id.tv_deal_type, (bean.isTaker() ? mContext.getString(R.string.bcm_taker) : mContext.getString(R.string.bcm_maker)));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity context.
     */
    public static void start(Context context, CoinContractHistoryBean bean) {
        Intent intent = new Intent(context, CoinContractOrderDetailsActivity.class);
        intent.putExtra("intent_code", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
