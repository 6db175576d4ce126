/*
 * Shows a collapsible candlestick chart for one trading pair. The checkbox, or a tap on the title,
 * toggles between a one-line title and a period list plus chart, and opening it triggers
 * resetKline. Picking a period writes the interval into the shared KLineGlobalSetting, restyles
 * the chart, re-highlights the list and reloads; resetKline reads the interval back from that
 * global setting, so the list and chart follow the same value. Data arrives through
 * KLineDataManager callbacks that pass this widget, as the KLineBridge, to KLineDataConsumer.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.kline.KLineView;
import com.velbetix.kline.consumer.KLineBridge;
import com.velbetix.kline.consumer.KLineDataConsumer;
import com.velbetix.kline.model.RawDataItem;
import com.velbetix.kline.utils.KLineDataManager;
import com.velbetix.kline.utils.KLineGlobalSetting;
import com.velbetix.kline.utils.KLineSettings;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.kline.widget.kline.flag.KLineTimeFlag;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.java8.Function;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.eventbus.GREventMsg;
import com.velbetix.lib.product.ContractProduct;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.trade.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeKLineWidget extends FrameLayout implements KLineBridge {
    
    /**
     * Pair used until refresh supplies one; resetKline joins the parts as "ETH_USDT" while
     * getTokenPair gives "ETHUSDT".
     */
    String symbol = "ETH";
    String currency = "USDT";

    TextView titleTextView;
    CheckBox checkBox;
    SuperRecyclerView recyclerView;
    StatefulLayout kLineLayout;
    KLineView kLineView;
    /**
     * Index of the active KLineTimeFlag; PeriodHolder highlights the row whose flag index equals
     * it.
     */
    int timeFlagIndex;

    IProduct product;
    KLineSettings kLineSettings;

    /**
     * Period labels in list order; a list position indexes this list, and the label then keys
     * mTimeAndFlagMap to get the flag.
     */
    private final ArrayList<String> mSortedTimes;
    private final HashMap<String, KLineTimeFlag> mTimeAndFlagMap;

    public TradeKLineWidget(@NonNull Context context) {
        this(context, null);
    }


    /**
     * Click handler for period rows; it holds the widget and forwards the clicked position through
     * selectPeriod.
     */
    private static class KLineIndexConsumer implements Consumer<Integer> {
        TradeKLineWidget theArgument;

        KLineIndexConsumer(TradeKLineWidget theConsumer) {
            theArgument = theConsumer;
        }

        @Override
        public void accept(Integer selected) {
            TradeKLineWidget.selectPeriod(theArgument, selected);
        }
    }

    public static void selectPeriod(TradeKLineWidget self, Integer selected) {
        self.periodSelected(selected);
    }

    /**
     * Row factory given to the recycler view; each holder it builds gets a KLineIndexConsumer for
     * clicks.
     */
    private class KLineViewCreator implements Function<ViewGroup, SuperViewHolder> {
        TradeKLineWidget theArgument;

        KLineViewCreator(TradeKLineWidget trade) {
            theArgument = trade;
        }

        @Override
        public SuperViewHolder apply(ViewGroup parent) {
            return TradeKLineWidget.createPeriodHolder(theArgument, parent);
        }
    }

    public static SuperViewHolder createPeriodHolder(TradeKLineWidget self, ViewGroup parent) {
        return self.newPeriodHolder(parent);
    }

    /**
     * The argument is the clicked row position. The interval is read back from the global setting
     * after being set, so the chart style uses the value as stored; notifyDataSetChanged redraws
     * the highlight, and resetKline then loads data for the same global interval.
     */
    private void periodSelected(Integer integer) {
        KLineTimeFlag kLineTimeFlag = mTimeAndFlagMap.get(mSortedTimes.get(integer));
        timeFlagIndex = kLineTimeFlag.getIndex();
        KLineGlobalSetting fetch = KLineGlobalSetting.Companion.get();
        fetch.setTimeInterval(timeFlagIndex);
        int timeInterval = fetch.getTimeInterval();
        this.kLineSettings.setKLineStyle(timeInterval);
        this.recyclerView.notifyDataSetChanged();
        this.resetKline();
    }

    private SuperViewHolder newPeriodHolder(ViewGroup parent) {
        SuperViewHolder holder = new PeriodHolder(parent);
        holder.setOnItemClickListener(new KLineIndexConsumer(this));
        return holder;
    }
    
    public class PeriodHolder extends SuperViewHolder<String> {
        private TextView textView = (TextView)this.itemView;

        public PeriodHolder(ViewGroup parent) {
            super(parent, R.layout.btr_item_period_kline);
        }

        @Override
        public void updateItem(String period) {
            this.textView.setText(period);
            // The bound position, not the label text, is used to find the flag, so the adapter
            // order has to match mSortedTimes.
            KLineTimeFlag kLineTimeFlag = TradeKLineWidget.this.mTimeAndFlagMap.get(TradeKLineWidget.this.mSortedTimes.get(this.getBindingAdapterPosition()));
            if (TradeKLineWidget.this.timeFlagIndex == kLineTimeFlag.getIndex()) {
                this.textView.setSelected(true);
            } else {
                this.textView.setSelected(false);
            }
        }
    }

    /**
     * Rise and fall colours are reapplied on each GREventMsg; delivery depends on the registration
     * made in onAttachedToWindow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RGChangeEvent(GREventMsg myObj) {
        this.kLineSettings.setLocalRiseFallColor();
    }

    public TradeKLineWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.btr_widget_kline_trade, this);
        titleTextView = findViewById(R.id.titleTextView);
        checkBox = findViewById(R.id.checkBox);
        recyclerView = findViewById(R.id.periodRecyclerView);
        kLineLayout = findViewById(R.id.kLineLayout);
        kLineView = findViewById(R.id.kLineView);
        product = ContractProduct.INSTANCE;
        kLineSettings = new KLineSettings(kLineView);
        kLineSettings.showMainViewOnly(true);
        kLineSettings.setLocalRiseFallColor();
        mSortedTimes = KLineGlobalSetting.Companion.getDefaultTimesOfKline();
        mTimeAndFlagMap = KLineTimeFlag.getDefaultTimeAndFlagMap();
        // The row factory has to be installed before initData hands the period labels to the list.
        recyclerView.initView(new KLineViewCreator(this));
        recyclerView.initData(mSortedTimes);

        // Checking shows the period list and chart and loads data; unchecking brings the title
        // back and hides both without loading.
        checkBox.setOnCheckedChangeListener((kLine, b) -> {
            if (b) {
                titleTextView.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);
                kLineLayout.setVisibility(VISIBLE);
                resetKline();
            } else {
                titleTextView.setVisibility(VISIBLE);
                recyclerView.setVisibility(GONE);
                kLineLayout.setVisibility(GONE);
            }
        });

        titleTextView.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));
    }

    /**
     * Unchecking runs the checkbox listener, which collapses the panel; an already closed panel is
     * left alone.
     */
    public void closeView() {
        if (checkBox.isChecked()) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    public void refresh(String symbol, String currency, String text, boolean checked) {
        this.symbol = symbol;
        this.currency = currency;
        titleTextView.setText(text);
        // Any loading or error state is cleared first, and a new load with a loading indicator
        // starts only when the caller says the panel is open, so a collapsed panel fetches
        // nothing.
        kLineLayout.onDismiss();
        if (checked) {
            kLineLayout.onLoading(0);
            resetKline();
        }
    }

    @Override
    public TradeEnumType.AccountType getAccountType() {
        return product.getAccountType();
    }

    @Override
    public boolean getIsTagPriceKLine() {
        return false;
    }

    @Override
    public KLineView getKLineView() {
        return kLineView;
    }

    @Override
    public StatefulLayout getKLineLayout() {
        return kLineLayout;
    }

    @Override
    public KLineSettings getKLineSettings() {
        return kLineSettings;
    }

    @Override
    public IProduct getProduct() {
        return this.product;
    }

    @Override
    public void requestKLine() {
        resetKline();
    }

    public void resetKline() {
        String pair = symbol + "_" + currency;
        // When the market manager has a landing entry for the pair, the state layout is cleared
        // and no chart data is requested.
        if (PairsMarketManager.getInstance().getLandingPairBean(pair) != null) {
            kLineLayout.onDismiss();
            return;
        }

        // The saved chart orientation is read and applied to the layout before the new data is
        // drawn.
        boolean isH = kLineSettings.readKLineDirection();
        kLineView.refreshLayout(isH);
        KLineGlobalSetting fetch = KLineGlobalSetting.Companion.get();
        this.timeFlagIndex = fetch.getTimeInterval();
        fetch.setTimeInterval(timeFlagIndex);
        this.kLineSettings.setKLineStyle(timeFlagIndex);
        this.recyclerView.notifyDataSetChanged();
        // The interval index is converted to the value string passed to KLineDataManager, and the
        // main indicator is set to CLOSE before the request.
        String valueByIndex = KLineTimeFlag.getValueByIndex(timeFlagIndex);
        kLineSettings.setOtherIndicator(IndexFlag.CLOSE.getValue());

        // Each of the three callbacks is forwarded to KLineDataConsumer with this widget as the
        // bridge, so it reaches the chart view, state layout and settings through the getters
        // above.
        KLineDataManager.getInstance().getKlineData(symbol, currency, valueByIndex, new KLineDataManager.KLineCallBack() {
            @Override
            public void httpsCallBack(List<RawDataItem> rawDataItemList) {
                KLineDataConsumer.httpsCallBack(TradeKLineWidget.this, rawDataItemList);
            }

            @Override
            public void networkCallBack(List<RawDataItem> rawDataItemList) {
                KLineDataConsumer.networkCallBack(TradeKLineWidget.this, rawDataItemList);
            }

            @Override
            public void httpsFailed() {
                KLineDataConsumer.httpsFailed(TradeKLineWidget.this);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so the subscription ends in onDetachedFromWindow
        // when the view leaves the window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Skips the sync while not visible or when the list is not bound; on becoming visible, the
        // highlight and chart style are resynced to the shared global interval without reloading
        // data.
        if (visibility != View.VISIBLE || recyclerView == null) {
            return;
        }
        KLineGlobalSetting fetch = KLineGlobalSetting.Companion.get();
        this.timeFlagIndex = fetch.getTimeInterval();
        fetch.setTimeInterval(timeFlagIndex);
        this.kLineSettings.setKLineStyle(timeFlagIndex);
        recyclerView.notifyDataSetChanged();
    }

    public void refresh() {
        resetKline();
    }

    /**
     * Has no separator, unlike the "symbol_currency" key that resetKline looks up in the market
     * manager.
     */
    @Override
    public String getTokenPair() {
        return symbol + currency;
    }

    @Override
    public boolean showOtherIndicator() {
        return false;
    }
}
