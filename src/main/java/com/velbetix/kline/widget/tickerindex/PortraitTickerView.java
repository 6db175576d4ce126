/*
 * Portrait ticker header showing the last price, a fiat estimate, the 24h high, low and percent,
 * and two volume rows. setTokenPair lets the base class switch pair, then labels the volume rows
 * with the aliased coin and the quote currency. It hides the price row in mark-price mode and, for
 * contract accounts, makes a price click open PriceTypeDialog. setTickerDatas formats prices to
 * the product's digit count. For coin-margined contracts it derives the main volume by dividing
 * vol by last. It passes each drawn ticker on to an optional CallBack.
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
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.CurrencyUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.NumberFormatUtils;

import java.math.BigDecimal;

/*
 * 全屏竖向行情头
 *
 */

public class PortraitTickerView extends BaseTickerView {

    private static final String TAG = "PortraitTickerView";
    /**
     * Reference for the rise/fall compare. Unlike the landscape view, an empty price leaves it
     * unchanged.
     */
    double mLastPrice = 0;

    private ImageView mArrowsImg;
    private TextView mPriceTv, mCnyTv, mVolTv, mHighTv, mLowTv, mPercentTv, portrait_24amount_nameU;

    private TextView portrait_24amount_name, portrait_24amount_u;
    private View ll_portrait_price_cny;
    private TextView priceTypeView;
    private View priceLayout;
    private CallBack mCallBack;
    /**
     * Gets 0 for market price or 1 for mark price from PriceTypeDialog. The click lambdas read
     * this field when clicked, so it may be set before or after setTokenPair.
     */
    private Consumer<Integer> type;

    public PortraitTickerView(Context context) {
        super(context);
    }

    public PortraitTickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitTickerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mPriceTv = findViewById(R.id.portrait_price_tv);
        mCnyTv = findViewById(R.id.portrait_price_cny_tv);
        mArrowsImg = findViewById(R.id.portrait_price_arrows_img);
        mVolTv = findViewById(R.id.portrait_24amount);
        mHighTv = findViewById(R.id.portrait_24high);
        mLowTv = findViewById(R.id.portrait_24low);
        mPercentTv = findViewById(R.id.portrait_24limit_percent);
        portrait_24amount_name = findViewById(R.id.portrait_24amount_name);
        portrait_24amount_nameU = findViewById(R.id.portrait_24amount_name_u);
        portrait_24amount_u = findViewById(R.id.portrait_24amount_u);
        priceTypeView = findViewById(R.id.priceTypeView);
        ll_portrait_price_cny = findViewById(R.id.ll_portrait_price_cny);
        priceLayout = findViewById(R.id.priceLayout);
    }

    @Override
    public int setLayoutId() {
        return R.layout.widget_portrait_ticker_view;
    }

    /**
     * Changes only the label text. It does not change the subscription or mIsTagPriceKLine.
     */
    public void setPriceType(boolean isTagPriceKline) {
        priceTypeView.setText(isTagPriceKline ? R.string.bkl_mark_price : R.string.bkl_market_price);
    }

    public void setPriceTypeListener(Consumer<Integer> type) {
        this.type = type;
    }

    @Override
    public void setTickerDatas(TickerData data) {
        // Incomplete data leaves every view unchanged: null data, or an empty last, high or low.
        // Percent, vol and amount are not checked.
        if (data == null || TextUtils.isEmpty(data.getLast()) || TextUtils.isEmpty(data.getHigh()) || TextUtils.isEmpty(data.getLow())) {
            return;
        }
        mPercentTv.setTextColor(data.getPercent().contains("+") ? KResManager.INSTANCE.getTcRiseColor() : KResManager.INSTANCE.getTcFallColor());
        mPercentTv.setText(data.getPercent());
        String symbol = mTokenPair.replace("/", "_");
        // Digits come from the product for the pair, looked up with "/" replaced by "_", e.g.
        // "BTC/USDT" becomes "BTC_USDT".
        int digit = IProduct.getInstance(mTokenPair).getDigits(symbol, 1);
        // For coin-margined contracts the main volume is vol divided by last, and the second row
        // shows vol itself. For example, vol 50000 and last 25000 give 2. Other accounts show vol
        // and amount directly.
        if (product.getAccountType().getFlag() == TradeEnumType.AccountType.CONTRACT_COIN.getFlag()) {
            BigDecimal divBigDecimal = BigDecimalUtils.INSTANCE.divBigDecimalSafe(data.getVol(), data.getLast());
            if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
                mVolTv.setText(NumberFormatUtils.formatNumberForChinese(divBigDecimal.toPlainString()));
                portrait_24amount_u.setText(NumberFormatUtils.formatNumberForChinese(data.getVol()));
            } else {
                mVolTv.setText(NumberFormatUtils.formatNumber(divBigDecimal.toPlainString()));
                portrait_24amount_u.setText(NumberFormatUtils.formatNumber(data.getVol()));
            }
        } else {
            if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
                mVolTv.setText(NumberFormatUtils.formatNumberForChinese(data.getVol()));
                portrait_24amount_u.setText(NumberFormatUtils.formatNumberForChinese(data.getAmount()));
            } else {
                mVolTv.setText(NumberFormatUtils.formatNumber(data.getVol()));
                portrait_24amount_u.setText(NumberFormatUtils.formatNumber(data.getAmount()));
            }
        }
        // High and low are formatted to digit decimal places before small-price formatting, the
        // same as the last price in updatePrice.
        mHighTv.setText(NumberFormatUtils.formatSmallPrice(
                NumberFormatUtils.formatDecimalWithZero(data.getHigh(), digit)));
        mLowTv.setText(NumberFormatUtils.formatSmallPrice(
                NumberFormatUtils.formatDecimalWithZero(data.getLow(), digit)));
        updatePrice(data.getLast(), digit);
        mCnyTv.setText(getCurrentPrice(data));
        // The callback runs only after every view has been updated with this data.
        if (mCallBack != null) {
            mCallBack.onTickerDatas(data);
        }
    }

    /**
     * The labels and click handlers are set from the parameters even when the base rejected the
     * pair and kept its old fields.
     */
    @Override
    public void setTokenPair(@NonNull String tokenPair, IProduct product, boolean isTagPriceKline) {
        super.setTokenPair(tokenPair, product, isTagPriceKline);
        String coin = product.getSymbol(tokenPair);
        coin = AliasManager.getAliasSymbol(coin);
        portrait_24amount_name.setText(getResources().getString(R.string.bkl_24h_deal_amount_s, coin));
        portrait_24amount_nameU.setText(getResources().getString(R.string.bkl_24h_trade_amount_s, product.getCurrency(tokenPair)));
        if (isTagPriceKline) {
            priceLayout.setVisibility(View.GONE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
        }
        // Both branches keep priceTypeView hidden. For contract and coin-margined contract
        // accounts, mPriceTv opens the chooser with this call's flag. For other accounts the
        // listeners are cleared, so handlers from a previous pair do not remain.
        if (product.getAccountType() == TradeEnumType.AccountType.CONTRACT || product.getAccountType() == TradeEnumType.AccountType.CONTRACT_COIN) {
            priceTypeView.setVisibility(View.GONE);
            priceTypeView.setOnClickListener(v -> PriceTypeDialog.show(getContext(), isTagPriceKline, type));
            mPriceTv.setOnClickListener(v -> PriceTypeDialog.show(getContext(), isTagPriceKline, type));
        } else {
            priceTypeView.setVisibility(View.GONE);
            priceTypeView.setOnClickListener(null);
            mPriceTv.setOnClickListener(null);
        }
    }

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
     * Uses the same strict greater-than compare as the landscape view, so an equal price shows the
     * fall colour. An arrow id of 0 or less keeps the current image. An empty price changes
     * nothing.
     */
    public void updatePrice(String price, int digit) {
        if (!TextUtils.isEmpty(price)) {
            double newPrice = Double.parseDouble(price);
            mPriceTv.setTextColor(newPrice > mLastPrice ? KResManager.INSTANCE.getTcRiseColor() : KResManager.INSTANCE.getTcFallColor());
            mPriceTv.setText(NumberFormatUtils.formatSmallPrice(
                    NumberFormatUtils.formatDecimalWithZero(price, digit)));

            int arrowsId = newPrice > mLastPrice ? KResManager.INSTANCE.getArrowsUp() : KResManager.INSTANCE.getArrowsDown();
            if (arrowsId > 0) {
                mArrowsImg.setImageResource(arrowsId);
            }

            mLastPrice = newPrice;
        }
    }

    public interface CallBack {
        void onTickerDatas(TickerData data);
    }
}
