/*
 * Portrait order-book widget: ask and bid depth lists in two RecyclerViews, a last-price ticker, a
 * mark-price value and a network indicator. While isScroll is true and mIsAllowScrollUpdate is
 * false, setmDatas, updateTicker and setMarkPrice only store their input, and setScroll(false)
 * replays the stored values. The ticker's color and arrow image come from comparing each new last
 * price with the previous one kept in prePrice. The adapters are built in initData and attached in
 * initView, so initData must have run first. Row taps reach the OnItemClickListener through
 * priceCallBack.
 */
package com.velbetix.trade.contract.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.apibooster.data.bean.TickerData;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.DepthBean;
import com.velbetix.lib.model.DepthDataBean;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.util.NetworkViewUtil;
import com.velbetix.trade.utils.NumberExpression;
import com.velbetix.trade.widget.BaseTradeWidgetView;
import com.velbetix.trade.widget.portrait.CoinContractDeepAdapter;

import java.math.BigDecimal;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 竖屏深度行情
 */

public class PortraitDeepView extends BaseTradeWidgetView {

    private CoinContractDeepAdapter adapterAsk;
    private CoinContractDeepAdapter adapterBid;
    private CallBack callBack;
    private ImageView mTickerViewArrawIv;

    private TextView mTickerViewPriceCurrency;
    /**
     * Last price from the previous updateTicker; while empty, getStatus returns 0 and getColor
     * gives the primary color.
     */
    private String prePrice;
    private View rootView;
    private TextView mTickerViewPortraitValueTv;
    /**
     * Depth snapshot held back while scrolling blocks updates; reset to null once it has been
     * handed to the adapters.
     */
    private DepthDataBean.DataBean mData;
    /**
     * When true and scroll updates are not allowed, incoming depth, ticker and mark-price data is
     * stored but not shown.
     */
    private boolean isScroll;
    /**
     * Decimal places for the ticker and mark price, truncated with ROUND_DOWN.
     */
    private int mDigit= 2;
    private boolean mIsAllowScrollUpdate = false;
    private RecyclerView mWidgetDeepViewRecyRvAsk;
    private RecyclerView mWidgetDeepViewRecyRvBid;
    private TextView mWidgetDeepViewColoumTwoTv;
    private TextView mWidgetDeepViewColoumOneTv;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Mark price waiting to be shown; null after setMarkPrice has displayed it, so setScroll does
     * not replay it again.
     */
    private String exponent;
    TickerData tickerData;

    private ImageView img_network_tag;
    private NetworkViewUtil mNetworkViewUtil;
    private View ll_index_c;

    public PortraitDeepView(Context context) {
        super(context);
    }

    public PortraitDeepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitDeepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void priceCallBack(DepthBean v) {
        if (null == v) return;
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onClick(v.getPrice(), v.getVolume());
        }
    }


    /**
     * Every branch sets the arrow to GONE; only the drawable chosen for a rise or a fall differs.
     */
    private void processImageArraw(String price) {
        int status = getStatus(price);
        if (status == 1) {
            mTickerViewArrawIv.setVisibility(View.GONE);
            mTickerViewArrawIv.setImageResource(
                    KResManager.INSTANCE.getArrowsUp());
        } else if (status == -1) {
            mTickerViewArrawIv.setVisibility(View.GONE);
            mTickerViewArrawIv.setImageResource(
                    KResManager.INSTANCE.getArrowsDown());
        } else {
            mTickerViewArrawIv.setVisibility(View.GONE);
        }
    }

    /**
     * isScroll ends up false after this call, even if it was true before.
     */
    public void clear() {
        isScroll = true;
        mTickerViewArrawIv.setVisibility(View.GONE);
        mTickerViewPriceCurrency.setText(defTxt);
        isScroll = false;
        clearTicker();
    }

    public void clearTicker() {
        mTickerViewPortraitValueTv.setText(defTxt);
    }

    /**
     * Compares against prePrice, so it must run before prePrice is replaced; updateTicker calls it
     * first for this reason.
     */
    public int getColor(String price) {
        if (TextUtils.isEmpty(prePrice))
            return getResources().getColor(R.color.tc_primary);
        int status = getStatus(price);
        if (status == 1)
            return KResManager.INSTANCE.getTcRiseColor();
        else if (status == -1)
            return KResManager.INSTANCE.getTcFallColor();
        else
            return getResources().getColor(R.color.tc_primary);
    }

    /**
     * Returns 1 if price is above prePrice, -1 if below, and 0 if equal or if there is no previous
     * price; e.g. prePrice "100.5" and price "101" gives 1.
     */
    public int getStatus(String price) {
        if (TextUtils.isEmpty(prePrice)) return 0;
        NumberExpression.Const aStr = NumberExpression.Const.valuesOf(price);
        NumberExpression.Const bStr = NumberExpression.Const.valuesOf(prePrice);
        NumberExpression.Gt gt = new NumberExpression.Gt(aStr, bStr);
        NumberExpression.Lt lt = new NumberExpression.Lt(aStr, bStr);
        if (gt.execute() == 1) {
            return 1;
        } else if (lt.execute() == 1) {
            return -1;
        }
        return 0;
    }

    @Override
    public void initData() {
        adapterBid = new CoinContractDeepAdapter(
                getContext(), TradeEnumType.DeepType.BID);

        adapterAsk = new CoinContractDeepAdapter(
                getContext(), TradeEnumType.DeepType.ASK);

        // Rows whose tag is missing or is not a DepthBean are ignored.
        adapterAsk.setOnItemClickListener(view -> {
            if (null == view.getTag() || !(view.getTag() instanceof DepthBean)) return;
            DepthBean v = (DepthBean) view.getTag();
            priceCallBack(v);
        });

        adapterBid.setOnItemClickListener(view -> {
            if (null == view.getTag() || !(view.getTag() instanceof DepthBean)) return;
            DepthBean v = (DepthBean) view.getTag();
            priceCallBack(v);
        });
    }

    /**
     * Relies on adapterAsk and adapterBid from initData; if they are still null, the lists get no
     * adapter.
     */
    @Override
    public void initView() {
        setOrientation(VERTICAL);
        rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.c_widget_portrait_deep_view, this, true);

        mWidgetDeepViewColoumOneTv = rootView.findViewById(R.id.widget_deep_view_coloum_one_tv);
        mWidgetDeepViewColoumTwoTv = rootView.findViewById(R.id.widget_deep_view_coloum_two_tv);
        mWidgetDeepViewRecyRvAsk = rootView.findViewById(R.id.widget_deep_view_recy_ask);
        mWidgetDeepViewRecyRvBid = rootView.findViewById(R.id.widget_deep_view_recy_bid);
        mTickerViewPriceCurrency = rootView.findViewById(R.id.widget_ticker_view_price_currency);
        mTickerViewArrawIv = rootView.findViewById(R.id.widget_ticker_view_arraw_iv);
        img_network_tag = rootView.findViewById(R.id.img_network_tag);
        mTickerViewPortraitValueTv = rootView.findViewById(R.id.widget_ticker_view_portrait_value_tv);

        ll_index_c = rootView.findViewById(R.id.ll_index_c);

        mWidgetDeepViewRecyRvAsk.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mWidgetDeepViewRecyRvAsk.setAdapter(adapterAsk);
        mWidgetDeepViewRecyRvAsk.setNestedScrollingEnabled(false);

        mWidgetDeepViewRecyRvBid.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mWidgetDeepViewRecyRvBid.setAdapter(adapterBid);
        mWidgetDeepViewRecyRvBid.setNestedScrollingEnabled(false);

        mWidgetDeepViewRecyRvAsk.setFocusable(false);
        mWidgetDeepViewRecyRvBid.setFocusable(false);

        mNetworkViewUtil = new NetworkViewUtil(img_network_tag);
    }

    /**
     * onCreate here is paired with onDestroy on detach, so the network indicator only runs while
     * the view is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mNetworkViewUtil.onCreate();
    }

    @Override
    public void onDetachedFromWindow() {
        mNetworkViewUtil.onDestroy();
        super.onDetachedFromWindow();
    }

    /**
     * 张数币
     */
    public void setAccouType(boolean isBase) {
        adapterBid.setBaseCoin(isBase);
        adapterAsk.setBaseCoin(isBase);
    }

    public void setChildHeight(int childHeight) {
        adapterBid.setChildHeight(childHeight);
        adapterAsk.setChildHeight(childHeight);
    }

    public void setDigit(int digit) {
        this.mDigit = digit;
    }

    public void setIsAllowScrollUpdate(boolean isAllow) {
        this.mIsAllowScrollUpdate = isAllow;
    }

    /**
     * The value is stored before the scroll check so that setScroll(false) can show it later.
     */
    public void setMarkPrice(String exponent) {
        this.exponent = exponent;
        if (!mIsAllowScrollUpdate && isScroll) {
            return;
        }
        String pri = "";
        try {
             // Truncates to mDigit places, e.g. "1234.5678" with mDigit 2 becomes 1234.56; "0.001"
             // becomes 0.00, which equals zero, so pri stays empty.
             BigDecimal bigDecimal = new BigDecimal(exponent).setScale(mDigit, BigDecimal.ROUND_DOWN);
             if (BigDecimal.ZERO.compareTo(bigDecimal) != 0) {
                 pri = bigDecimal.toString();
             }
         } catch (Exception e) {
             // invalid price: show empty
         }
        mTickerViewPortraitValueTv.setText(NumberFormatUtils.formatSmallPrice(pri));
        this.exponent = null;
    }

    public PortraitDeepView setOneColTxt(String s) {
        if (isEmpty(s))
            return this;
        mWidgetDeepViewColoumOneTv.setText(s);
        return this;
    }

    /**
     * Replays the held depth, ticker and mark price in that order once scrolling stops; each is
     * skipped if nothing is stored.
     */
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
        if (!isScroll) {
            setmDatas(mData);
            if (tickerData != null) updateTicker(tickerData);
            if (!isEmpty(exponent)) setMarkPrice(exponent);
        }
    }

    /**
     * Returns the clicked view's id so the caller can tell this click source apart.
     */
    public int setTickerIndexOnClickListener(View.OnClickListener onClickListener) {
        ll_index_c.setOnClickListener(onClickListener);
        return R.id.ll_index_c;
    }

    public PortraitDeepView setTwoColTxt(String s) {
        if (isEmpty(s))
            return this;
        mWidgetDeepViewColoumTwoTv.setText(s);
        return this;
    }

    public PortraitDeepView setTwoColTxt(Spanned s) {
        if (TextUtils.isEmpty(s))
            return this;
        mWidgetDeepViewColoumTwoTv.setText(s);
        return this;
    }

    /**
     * Returns the id of the second column header so the caller can identify the click source.
     */
    public int setUnitOnClickListener(View.OnClickListener onClickListener) {
        mWidgetDeepViewColoumTwoTv.setOnClickListener(onClickListener);
        return R.id.widget_deep_view_coloum_two_tv;
    }

    public void setVolDigit(int digit) {
        adapterBid.setVolDigit(digit);
        adapterAsk.setVolDigit(digit);
    }

    /**
     * The snapshot is stored before the null and scroll checks, so a blocked update can be
     * replayed by setScroll(false).
     */
    public void setmDatas(DepthDataBean.DataBean data) {
        this.mData = data;
        if (null == data) return;
        if (!mIsAllowScrollUpdate && isScroll) {
            return;
        }
        adapterAsk.setData(data.getAsks());
        adapterBid.setData(data.getBids());
        // Clearing it stops setScroll from applying the same snapshot twice.
        mData = null;
    }

    public PortraitDeepView setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        return this;
    }

    /**
     * A null ticker resets the display; the ticker is stored before any check so setScroll can
     * replay it.
     */
    public void updateTicker(TickerData tickerData) {
        this.tickerData = tickerData;
        if (null == tickerData) {
            clear();
            return;
        }
        // A non-numeric last price is ignored and leaves prePrice unchanged.
        if (!NumberUtils.isNumber(tickerData.getLast())) {
            return;
        }
        if (!mIsAllowScrollUpdate && isScroll) {
            return;
        }

        // Truncates to mDigit places, e.g. "101.239" with mDigit 2 shows "101.23".
        mTickerViewPriceCurrency.setText(NumberFormatUtils.formatSmallPrice(new BigDecimal(tickerData.getLast()).
                setScale(mDigit, BigDecimal.ROUND_DOWN).toPlainString()));
        mTickerViewPriceCurrency.setTextColor(getColor(tickerData.getLast()));
        processImageArraw(tickerData.getLast());

        // Updated only after the color and arrow are set, because both compare against the
        // previous price.
        prePrice = tickerData.getLast();
    }

    public static interface OnItemClickListener {
        void onClick(String price, String vol);
    }

    public static interface CallBack {
        void price(String price, String quant);
    }
}
