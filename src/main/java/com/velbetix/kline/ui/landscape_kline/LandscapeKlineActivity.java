/*
 * Shows a full-screen landscape candlestick chart for one token pair, passed in as "BASE/QUOTE"
 * together with a flag that switches to tag-price data. Views are bound first and then configured,
 * and the header and chart settings are applied on each start. Data is fetched on resume, on every
 * interval change and on each network start event. Results are handed to KLineDataConsumer with
 * this activity as the KLineBridge, and the data registration is dropped on pause. Interval and
 * indicator choices are written to the shared KLineGlobalSetting, so other charts that read that
 * object see the same choices.
 */
package com.velbetix.kline.ui.landscape_kline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbetix.kline.KLineView;
import com.velbetix.kline.R;
import com.velbetix.kline.consumer.KLineBridge;
import com.velbetix.kline.consumer.KLineDataConsumer;
import com.velbetix.kline.model.RawDataItem;
import com.velbetix.kline.ui.indexset.IndicatorSettingsListActivity;
import com.velbetix.kline.utils.KLineDataManager;
import com.velbetix.kline.utils.KLineGlobalSetting;
import com.velbetix.kline.utils.KLineSettings;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.kline.widget.kline.flag.KLineTimeFlag;
import com.velbetix.kline.widget.kline.flag.KlineIndexFlag;
import com.velbetix.kline.widget.kline.indexoption.BaseIndexOptionView;
import com.velbetix.kline.widget.kline.indexoption.LandscapeIndexOptionView;
import com.velbetix.kline.widget.tickerindex.LandscapeTickerView;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.utils.UmengUtils;
import com.velbetix.lib.utils.networkmonitor.MonitorListener;
import com.velbetix.lib.utils.networkmonitor.NetworkMonitor;
import com.velbetix.lib.widget.view.StatefulLayout;

import java.util.List;

public class LandscapeKlineActivity extends RxBaseActivity implements KLineBridge, View.OnClickListener, MonitorListener {


    /**
     * Indicator and interval selector; its callbacks in initListener update the global setting and
     * the chart.
     */
    private LandscapeIndexOptionView landscapeIndexOptionView;
    private IProduct product;
    private String mTokenPair;
    /**
     * When true, the quote sent to the data source gets a "TAGPRICE" suffix, ticker price updates
     * come from fetched closes, and the header's click targets are left without listeners.
     */
    private boolean mIsTagPriceKLine;
    private KLineSettings kLineSettings;
    private KLineView kLineView;
    private StatefulLayout kLineLayout;

    private ImageView reverseKLineView;
    public static final String INTENT_KEY_IS_TAG_PRICE_KLINE = "is_tag_price_kline";

    /**
     * The pair goes under the "intent_code" extra, which initData reads back.
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity Context.
     */
    public static void start(Context context, String tokenPair, boolean isTagPriceKLine) {
        UmengUtils.OnEvent("ymtj_hpkx_start_24214214");
        Intent intent = new Intent(context, LandscapeKlineActivity.class);
        intent.putExtra("intent_code", tokenPair);
        intent.putExtra(INTENT_KEY_IS_TAG_PRICE_KLINE, isTagPriceKLine);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The fullscreen window flag is set here so it is in place before the returned layout is
        // inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_drawlayout_kline_lands;
    }

    @Override
    public void initData() {
        mTokenPair = getIntent().getStringExtra("intent_code");
        mIsTagPriceKLine = getIntent().getBooleanExtra(INTENT_KEY_IS_TAG_PRICE_KLINE, false);
        // The product resolved from the pair supplies the account type, display names, currency
        // and icon used by viewBindTokenPair.
        product = IProduct.Companion.getInstance(mTokenPair);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // This relies on bindView having already assigned kLineView, reverseKLineView and the
        // header views; otherwise these calls would hit null fields.
        kLineSettings = new KLineSettings(this.kLineView);
        kLineSettings.showMainViewOnly(mIsTagPriceKLine);
        // The stored direction drives both the chart layout and the selected state of the reverse
        // icon, so the two start out matching.
        boolean isKlineDirection = kLineSettings.readKLineDirection();
        this.kLineView.refreshLayout(isKlineDirection);
        this.kLineView.setReverseYAxisIconView(reverseKLineView);
        reverseKLineView.setSelected(isKlineDirection);
        // In tag-price mode the draw icon is hidden, so the token icon gets a 12dp start margin in
        // its LinearLayout. Otherwise the header views get this activity as their click listener.
        if (mIsTagPriceKLine) {
            this.v(R.id.draw_icon_iv).setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams lp = (LinearLayout.LayoutParams) this.landTokenIconImage.getLayoutParams();
            lp.setMarginStart(ScreenUtils.dp2px(this, 12.0F));
            this.landTokenIconImage.setLayoutParams(lp);
        } else {
            v(R.id.draw_icon_iv, this);
            this.landTokenCurrencyTv.setOnClickListener(this);
            this.landTokenIconImage.setOnClickListener(this);
            this.landTokenNameTv.setOnClickListener(this);
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        landscapeIndexOptionView = (LandscapeIndexOptionView) v(R.id.landscape_index_option_view);
        landscapeTickerView = (LandscapeTickerView) v(R.id.land_ticker_view);
        landTokenIconImage = (ImageView) v(R.id.land_token_icon_img);
        landTokenNameTv = (TextView) v(R.id.land_token_name_tv);
        landTokenCurrencyTv = (TextView) v(R.id.land_token_currency_tv);
        landTokenSubtitle = (TextView) v(R.id.land_token_subtitle);
        kLineView = (KLineView) v(R.id.kLineView);
        kLineLayout = (StatefulLayout) v(R.id.kLineLayout);
        // Passing this as the second argument to v() also sets the click listener for quit,
        // reverse and settings.
        v(R.id.landscape_quit_img, this);

        reverseKLineView = (ImageView) v(R.id.reverseKLineView, this);
        v(R.id.settingsKLineView, this);
    }

    @Override
    public void onStart() {
        // The header, chart style and selector listener are set up on every start, so they pick up
        // changes made elsewhere while this screen was stopped, for example in the indicator
        // settings screen.
        super.onStart();
        viewBindTokenPair();
        initChartView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is refetched on each resume and the network listener is added here. onPause undoes
        // both, so no updates arrive while the screen is not in front.
        resetKline();
        NetworkMonitor.Companion.getINSTANCE().addListener(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        KLineDataManager.getInstance().unregisterKLine();
        NetworkMonitor.Companion.getINSTANCE().removeListener(this);
    }

    private void initChartView() {
        //K线小数位数
        kLineSettings.setPriceFraction(mTokenPair);
        kLineSettings.setLocalRiseFallColor();

        //设置全局k线的时间、主图指标、副图指标
        KLineGlobalSetting global = KLineGlobalSetting.Companion.get();
        // The selector and the chart style both take their initial state from the shared global
        // setting.
        landscapeIndexOptionView.useKLineGlobalSetting();
        int index = global.getTimeInterval();
        kLineSettings.setKLineStyle(index);
    }

    private void initListener() {
        KLineDataConsumer.initLoadMoreListener(this);

        landscapeIndexOptionView.setOnSelectorChangeListener(new BaseIndexOptionView.OnSelectorChangeListener() {
            @Override
            public void onLineChange(KlineIndexFlag indexFlag) {
                KLineGlobalSetting global = KLineGlobalSetting.Companion.get();
                global.setMainIndicatorName(indexFlag.getValue());
                int index = global.getTimeInterval();
                if (index <= 0) return;
                kLineSettings.setMainIndicator(indexFlag.getValue());
                kLineView.notifyDataSetChanged();
            }

            @Override
            public void onIndexChange(IndexFlag indexFlag) {
                KLineGlobalSetting global = KLineGlobalSetting.Companion.get();
                // The sub indicator is saved globally and applied to the chart at once, with no
                // check on the interval.
                global.setIndicatorName(indexFlag.getValue());
                kLineSettings.setOtherIndicator(indexFlag.getValue());
                kLineView.notifyDataSetChanged();
            }

            @Override
            public void onTimeChange(KLineTimeFlag timeFlag) {

                KLineGlobalSetting global = KLineGlobalSetting.Companion.get();
                // The new index is stored first, because resetKline reads the interval from the
                // global setting, not from timeFlag.
                global.setTimeInterval(timeFlag.getIndex());
                int index = global.getTimeInterval();
                kLineSettings.setKLineStyle(index);
                Shence();
                resetKline();
            }
        });
    }

    /**
     * The accessors below hand this activity's state to code that holds it as a KLineBridge, such
     * as KLineDataConsumer in resetKline.
     */
    public boolean getIsTagPriceKLine() {
        return mIsTagPriceKLine;
    }

    public IProduct getProduct() {
        return product;
    }

    public TradeEnumType.AccountType getAccountType() {
        return product.getAccountType();
    }

    public StatefulLayout getKLineLayout() {
        return kLineLayout;
    }

    public KLineView getKLineView() {
        return kLineView;
    }

    public KLineSettings getKLineSettings() {
        return kLineSettings;
    }

    public String getTokenPair() {
        return mTokenPair;
    }

    public boolean showOtherIndicator() {
        return true;
    }

    /**
     * Fetches a fresh data set for the current pair and interval; it is called on resume, on
     * interval change, on requestKLine and on a network start.
     */
    private void resetKline() {
        MyLog.debug(TAG, "resetKline", mTokenPair);

        kLineLayout.onLoadingDelayed();

        // Kept as a local because inside the anonymous callback "this" refers to the callback, not
        // the activity.
        LandscapeKlineActivity _this = this;
        // For "AAA/BBB" this gives base "AAA" and quote "BBB"; in tag-price mode the quote sent is
        // "BBBTAGPRICE".
        String[] strings = mTokenPair.split("/");
        int index = KLineGlobalSetting.Companion.get().getTimeInterval();
        String interval = KLineTimeFlag.getValueByIndex(index);
        KLineDataManager.getInstance().getKlineData(strings[0], strings[1] + (mIsTagPriceKLine ? "TAGPRICE" : ""), interval, new KLineDataManager.KLineCallBack() {
            @Override
            public void httpsCallBack(List<RawDataItem> rawDatas) {
                KLineDataConsumer.httpsCallBack(_this, rawDatas);
                // In tag-price mode the ticker shows the close of the last item in the list.
                updateTagPriceIfNeed(rawDatas.get(rawDatas.size() - 1).Close);
            }

            @Override
            public void networkCallBack(List<RawDataItem> rawDatas) {
                KLineDataConsumer.networkCallBack(_this, rawDatas);
                // In tag-price mode this path passes the close of the item at index 1 to the
                // ticker.
                updateTagPriceIfNeed(rawDatas.get(1).Close);
            }

            @Override
            public void httpsFailed() {
                KLineDataConsumer.httpsFailed(_this);
            }
        });
    }

    private void updateTagPriceIfNeed(float price) {
        if (mIsTagPriceKLine) {
            // String concatenation formats the float directly, so 1.5f becomes "1.5" with no
            // fraction setting applied.
            String priceStr = price + "";
            landscapeTickerView.updatePrice(priceStr);
        }
    }

    @Override
    public void requestKLine() {
        resetKline();
    }


    private LandscapeTickerView landscapeTickerView;
    private ImageView landTokenIconImage;
    private TextView landTokenNameTv;
    private TextView landTokenCurrencyTv;
    private TextView landTokenSubtitle;

    private void viewBindTokenPair() {
        // The header is left unchanged when the pair is empty or has no "/".
        if (TextUtils.isEmpty(mTokenPair) || !mTokenPair.contains("/")) return;
        // Contract accounts show a display name, a mark or market price subtitle, and a perpetual
        // label in the strong color. Other accounts hide the subtitle and show the alias symbol
        // followed by "/BBB" in the normal color.
        if (getAccountType() == TradeEnumType.AccountType.CONTRACT || getAccountType() == TradeEnumType.AccountType.CONTRACT_COIN) {
            landTokenNameTv.setText(product.getDisplayName(mTokenPair));
            landTokenSubtitle.setVisibility(View.VISIBLE);
            if (mIsTagPriceKLine) {
                landTokenSubtitle.setText(R.string.bkl_mark_price);
            } else {
                landTokenSubtitle.setText(R.string.bkl_market_price);
            }

            landTokenCurrencyTv.setText(getString(R.string.bkl_perpetual));
            landTokenCurrencyTv.setTextColor(getResources().getColor(R.color.strong));
        } else {
            landTokenSubtitle.setVisibility(View.GONE);
            String alias = AliasManager.getAliasSymbol(product.getSymbol(mTokenPair));
            landTokenNameTv.setText(alias);
            landTokenCurrencyTv.setText(String.format("%s%s", "/", product.getCurrency(mTokenPair)));
            landTokenCurrencyTv.setTextColor(getResources().getColor(R.color.normal));
        }

        landscapeTickerView.setTokenPair(mTokenPair, product, mIsTagPriceKLine);

        // Glide shows the placeholder drawable while the coin icon loads.
        Glide.with(this).load(product.getCoinIconUrl(mTokenPair))
                .placeholder(getResources().getDrawable(R.drawable.vector_token_placeholder))
                .into(landTokenIconImage);
    }

    @Override
    public void onClick(View v) {
        // These header views have this activity as their listener only outside tag-price mode, and
        // clicks on them do nothing.
        if (R.id.draw_icon_iv == v.getId()
                || R.id.land_token_icon_img == v.getId()
                || R.id.land_token_name_tv == v.getId()
                || R.id.land_token_currency_tv == v.getId()) {
            // these views have no action
        } else if (R.id.landscape_quit_img == v.getId()) {
            finish();
        } else if (v.getId() == R.id.reverseKLineView) {
            // Toggles the saved direction, then applies the new value to both the chart and the
            // icon. For example, stored false becomes saved true, the layout is refreshed with
            // true, and the icon is selected.
            boolean isKlineDirection = kLineSettings.readKLineDirection();
            kLineSettings.saveKLineDirection(!isKlineDirection);
            kLineView.refreshLayout(!isKlineDirection);
            reverseKLineView.setSelected(!isKlineDirection);
        } else if (v.getId() == R.id.settingsKLineView) {
            IndicatorSettingsListActivity.Companion.start(this);

        }
    }

    @Override
    public void change(boolean isStart) {
        // Only a start event triggers a refetch; stop events are ignored.
        if (!isStart) return;
        resetKline();
    }


    /**
     * Reports the pair and the interval string for the stored index to ShenCeUtils; it is called
     * after the new interval has been saved.
     */
    private void Shence() {
        KLineGlobalSetting global = KLineGlobalSetting.Companion.get();
        int index = global.getTimeInterval();
        String interval = KLineTimeFlag.getValueByIndex(index);

        ShenCeUtils.trackChangeKGraph(this, mTokenPair, interval);
    }
}
