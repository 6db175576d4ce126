/*
 * Shows the live ticker on the trading screen: the last price formatted to a digit count and
 * coloured by its direction against the previous price, and an approximate fiat value in a
 * portrait or landscape text view. recTicker renders each TickerData unless setScroll(true) has
 * paused updates. During a pause the latest data waits in mData and is drawn when setScroll(false)
 * resumes. prePrice carries the last shown price from one call to the next so getStatus can
 * compare against it. A network indicator helper starts when the view is attached to the window
 * and stops when it is detached.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetix.apibooster.data.bean.TickerData;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.CurrencyUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.util.NetworkViewUtil;
import com.velbetix.trade.utils.NumberExpression;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 交易界面实时行情
 */
public class TradeTickerWidgetView extends BaseTradeWidgetView {
    private static final String TAG = "TradeTickerWidgetView";
    private TextView mTickerViewPriceCurrency;
    private TextView mTickerViewPortraitValueTv;
    private TextView mTickerViewLandscapeValueTv;
    private ImageView mTickerViewArrawIv;
    private String symbol;
    private TradeEnumType.ScreenType type;
    private View rootView;
    private ImageView img_network_tag;
    private int mDigit;
    private NetworkViewUtil mNetworkViewUtil;
    private String currency;
    /**
     * True while rendering is paused; recTicker then only stores the data.
     */
    private final AtomicBoolean isScroll = new AtomicBoolean(false);
    /**
     * Last price rendered; empty before the first render, so the first price gets the primary
     * colour and no arrow.
     */
    private String prePrice;

    public TradeTickerWidgetView(Context context) {
        super(context);
    }


    public TradeTickerWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public TradeTickerWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TradeTickerWidgetView(Context context, AttributeSet attrs, int defStyle, int label) {
        super(context, attrs, defStyle, label);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs) {
        super.initAttrs(context, attrs);
        // With no attributes, type stays null until setType, so initView hides both value views.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tradeTickerWidgetView);
            boolean isPor = typedArray.getBoolean(R.styleable.tradeTickerWidgetView_is_lands, false);
            // true for is_lands selects landscape; false or absent selects portrait.
            type = isPor ? TradeEnumType.ScreenType.LANDSCAPE : TradeEnumType.ScreenType.PORTRAIT;
            typedArray.recycle();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setOrientation(VERTICAL);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_ticker_view,
                this, true);
        mTickerViewArrawIv = (ImageView) rootView.findViewById(R.id.widget_ticker_view_arraw_iv);
        img_network_tag = (ImageView) rootView.findViewById(R.id.img_network_tag);
        mTickerViewPriceCurrency = (TextView) rootView.findViewById(R.id.widget_ticker_view_price_currency);
        mTickerViewPortraitValueTv = (TextView) rootView.findViewById(R.id.widget_ticker_view_portrait_value_tv);
        mTickerViewLandscapeValueTv = (TextView) rootView.findViewById(R.id.widget_ticker_view_landscape_value_tv);
        mTickerViewLandscapeValueTv.setVisibility((type == TradeEnumType.ScreenType.LANDSCAPE) ? View.VISIBLE : View.GONE);
        mTickerViewPortraitValueTv.setVisibility((type == TradeEnumType.ScreenType.PORTRAIT) ? View.VISIBLE : View.GONE);

        mNetworkViewUtil = new NetworkViewUtil(img_network_tag);
    }

    public boolean isScroll() {
        return isScroll.get();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with onDestroy in onDetachedFromWindow.
        mNetworkViewUtil.onCreate();

    }

    @Override
    public void onDetachedFromWindow() {
        mNetworkViewUtil.onDestroy();
        super.onDetachedFromWindow();
    }

    TickerData mData;

    public void recTicker(TickerData tickerData) {
        mData = tickerData;
        // Null data resets the views to defTxt but keeps prePrice, so the next price is still
        // compared with the last one shown.
        if (null == mData) {
            clear();
            return;
        }
        if (isScroll()) {
            return;
        }
        // Decimal count comes from mDigit, which is 0 until setDigit is called.
        mTickerViewPriceCurrency.setText(NumberFormatUtils.formatSmallPrice(DataUtils.formatThousandDown(mData.getLast(), mDigit)));
        // The colour must be worked out before prePrice is updated below; otherwise the new price
        // would be compared with itself.
        mTickerViewPriceCurrency.setTextColor(getColor(mData.getLast()));
        // Prefix is the approximately-equal sign, then the currency symbol and the fiat value to 2
        // decimals.
        SpannableStringBuilder priceStr = new SpannableStringBuilder("\u2248");
        priceStr.append(CurrencyUtils.getSymbol()).append(NumberFormatUtils.formatSmallPrice(DataUtils.formatThousand(CurrencyUtils.getFiatCurrencyPrice(mData.getLast(), mData.getCurrency()), 2, true)));
        mTickerViewPortraitValueTv.setText(priceStr);
        mTickerViewLandscapeValueTv.setText(priceStr);
        processImageArraw(mData.getLast());
        prePrice = mData.getLast();
        // Clearing mData marks it as drawn, so a later setScroll(false) does not draw it again.
        mData = null;
    }

    public int getColor(String last){
        if(TextUtils.isEmpty(prePrice)){ // 没有pre 返回主色
            return getResources().getColor(R.color.tc_primary);
        }
        int compareTo = getStatus(last);
        if (compareTo == 1) {
            return KResManager.INSTANCE.getTcRiseColor();
        } else if (compareTo == -1) {
            return KResManager.INSTANCE.getTcFallColor();
        }
        return getResources().getColor(R.color.tc_primary);
    }

    // 1: 上涨, -1: 下跌, 0: 持平或没有pre
    public int getStatus(String value){
        if(TextUtils.isEmpty(prePrice)){
            return 0;
        }
        NumberExpression.Const cNew = NumberExpression.Const.valuesOf(value);
        NumberExpression.Const cOld = NumberExpression.Const.valuesOf(prePrice);
        NumberExpression.Gt gt = new NumberExpression.Gt(cNew, cOld);
        NumberExpression.Lt lt = new NumberExpression.Lt(cNew, cOld);
        if (gt.execute() == 1.0d) {
            return 1;
        } else if (lt.execute() == 1.0d) {
            return -1;
        } else {
            return 0;
        }
    }

    private void processImageArraw(String last) {
        int compareTo = getStatus(last);
        if (compareTo == 1) {
            mTickerViewArrawIv.setVisibility(View.GONE);
            mTickerViewArrawIv.setImageResource(KResManager.INSTANCE.getArrowsUp());
        } else if (compareTo == -1) {
            mTickerViewArrawIv.setVisibility(View.GONE);
            mTickerViewArrawIv.setImageResource(KResManager.INSTANCE.getArrowsDown());
        }else {
            mTickerViewArrawIv.setVisibility(View.GONE);
        }
    }


    public void clear() {
        // clear ends with isScroll false, so it also ends any pause set through setScroll.
        isScroll.set(true);
        mTickerViewArrawIv.setVisibility(View.GONE);
        mTickerViewPriceCurrency.setText(defTxt);
        mTickerViewLandscapeValueTv.setText(defTxt);
        mTickerViewPortraitValueTv.setText(defTxt);
        isScroll.set(false);
    }

    public void setDigit(int digit) {
        this.mDigit = digit;
    }

    /**
     * Resuming draws the data held during the pause, if there is any.
     */
    public void setScroll(boolean isScroll) {
        this.isScroll.set(isScroll);
        if (!isScroll) {
            if (null != mData) {
                recTicker(mData);
            }
        }
    }

    public String getCurrency() {
        return currency;
    }

    public TradeTickerWidgetView setCurrency(String currency) {
        this.currency = currency;
        return this;
    }


    public String getSymbol() {
        return symbol;
    }

    public TradeTickerWidgetView setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public TradeEnumType.ScreenType getType() {
        return type;
    }

    /**
     * Changes the visibility of the value views, so initView must have run first.
     */
    public TradeTickerWidgetView setType(TradeEnumType.ScreenType type) {
        this.type = type;
        mTickerViewLandscapeValueTv.setVisibility((type == TradeEnumType.ScreenType.LANDSCAPE) ? View.VISIBLE : View.GONE);
        mTickerViewPortraitValueTv.setVisibility((type == TradeEnumType.ScreenType.PORTRAIT) ? View.VISIBLE : View.GONE);
        return this;
    }
}
