/*
 * Landscape ticker header that shows the last price, a fiat estimate, the 24h change and the 24h
 * volume. BaseTickerView calls setTickerDatas with both the cached snapshot and pushed data.
 * setTokenPair lets the base class switch pair first, then hides the fiat, change and volume views
 * in mark-price mode. Otherwise it shows them and labels the volume with the pair's aliased coin.
 * Price colour and arrow come from comparing each new last price with mLastPrice.
 */
package com.velbetix.kline.widget.tickerindex;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.apibooster.data.bean.TickerData;
import com.velbetix.kline.R;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.CurrencyUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.NumberFormatUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 全屏横向行情头
 *
 */

public class LandscapeTickerView extends BaseTickerView {
    /**
     * Previous last price for the rise/fall compare. It starts at 0, so a first positive price
     * shows as rising, and an empty price resets it to 0.
     */
    double mLastPrice = 0;

    private TextView mPriceTv, mCnyTv, mVolTv, mChangeTv, tv_label_land_24vol;
    private ImageView mArrowsImg;

    public LandscapeTickerView(Context context) {
        this(context, null);
    }

    public LandscapeTickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapeTickerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mPriceTv = findViewById(R.id.land_price_tv);
        mCnyTv = findViewById(R.id.land_price_cny_tv);
        mArrowsImg = findViewById(R.id.land_price_arrows_img);
        tv_label_land_24vol = findViewById(R.id.tv_label_land_24vol);
        mVolTv = findViewById(R.id.land_24vol);
        mChangeTv = findViewById(R.id.land_24change);
    }

    @Override
    public int setLayoutId() {
        return R.layout.widget_landscape_ticker_view;
    }

    @Override
    public void setTickerDatas(TickerData data) {
        // Change text gets the rise colour only if it contains "+". So "0.00%" and "-1.2%" both
        // get the fall colour.
        mChangeTv.setTextColor(data.getPercent().contains("+") ? KResManager.INSTANCE.getTcRiseColor() : KResManager.INSTANCE.getTcFallColor());
        mChangeTv.setText(data.getPercent());
        // In Chinese the volume uses the Chinese number format; every other language uses the
        // standard one.
        if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
            mVolTv.setText(NumberFormatUtils.formatNumberForChinese(data.getVol()));
        } else {
            mVolTv.setText(NumberFormatUtils.formatNumber(data.getVol()));
        }
        mCnyTv.setText(getCurrentPrice(data));
        updatePrice(data.getLast());
    }

    /**
     * Because the base call runs first, mIsTagPriceKLine holds the flag the base kept. If the base
     * rejected the pair, that is the earlier flag.
     */
    @Override
    public void setTokenPair(@NonNull @NotNull String tokenPair, IProduct product, boolean isTagPriceKline) {
        super.setTokenPair(tokenPair, product, isTagPriceKline);
        if (mIsTagPriceKLine) {
            mCnyTv.setVisibility(View.GONE);
            mChangeTv.setVisibility(View.GONE);
            tv_label_land_24vol.setVisibility(View.GONE);
            mVolTv.setVisibility(View.GONE);
        } else {
            mCnyTv.setVisibility(View.VISIBLE);
            mChangeTv.setVisibility(View.VISIBLE);
            tv_label_land_24vol.setVisibility(View.VISIBLE);
            mVolTv.setVisibility(View.VISIBLE);
            // The label's coin is the product's symbol for the pair as passed in, replaced by its
            // alias if one is registered.
            String coin = product.getSymbol(tokenPair);
            coin = AliasManager.getAliasSymbol(coin);
            tv_label_land_24vol.setText(getResources().getString(R.string.bkl_24h_deal_amount_s, coin));
        }
    }

    /**
     * Converts the last price into the fiat currency and formats it with formatThousand at 2
     * places. Then it prefixes "≈" and the currency symbol, e.g. "≈" + "$" + "1,234.50".
     */
    private SpannableStringBuilder getCurrentPrice(TickerData tickerData) {
        String preText = "≈";
        String currency = tickerData.getCurrency();
        String price = tickerData.getLast();
        price = DataUtils.formatThousand(CurrencyUtils.getFiatCurrencyPrice(price, currency), 2, true);
        return new SpannableStringBuilder(preText)
                .append(CurrencyUtils.getSymbol())
                .append(NumberFormatUtils.formatSmallPrice(price));
    }

    /**
     * An empty price resets the reference to 0 and leaves the views alone. Only a strictly higher
     * price gets the rise colour and up arrow, so 100 after 100 shows as falling.
     * Double.parseDouble throws on non-numeric text.
     */
    public void updatePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            mLastPrice = 0;
        } else {
            double newPrice = Double.parseDouble(price);
            mPriceTv.setTextColor(newPrice > mLastPrice ? KResManager.INSTANCE.getTcRiseColor() : KResManager.INSTANCE.getTcFallColor());
            mPriceTv.setText(NumberFormatUtils.formatSmallPrice(price));
            mArrowsImg.setImageResource(newPrice > mLastPrice ? KResManager.INSTANCE.getArrowsUp() : KResManager.INSTANCE.getArrowsDown());
            mLastPrice = newPrice;
        }
    }

}
