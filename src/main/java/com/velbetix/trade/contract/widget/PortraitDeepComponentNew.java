/*
 * Wraps a portrait order-book depth view together with two selection widgets. One widget chooses
 * between default, buy-only and sell-only display, and the other chooses the depth precision.
 * initView inflates the layout, looks up the three children and wires the selection widgets so
 * that a pick is forwarded as an integer type to mDeepTypeCallBack or mDigitCallBack. Most public
 * setters simply delegate to the inner PortraitDeepView, so initView must have run first. Scroll
 * state is reported through CustomScrollListener: stopUpdate reports scrolling at once, while
 * startUpdate reports its end only after a 100 ms delay, and a stopUpdate in between silences it.
 */
package com.velbetix.trade.contract.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.bean.TickerData;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.DepthDataBean;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.OnScrollObserver;
import com.velbetix.trade.R;
import com.velbetix.trade.widget.BaseTradeWidgetView;
import com.velbetix.trade.widget.TradeSelectPopWidgetViewNew;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @desc ：竖屏深度
 */
public class PortraitDeepComponentNew extends BaseTradeWidgetView implements OnScrollObserver {
    CustomScrollListener mCustomScrollListener;
    /**
     * Passed along with the precision into getDigitPopData whenever initDigitPop builds the
     * precision choices.
     */
    ArrayList<TradeSelectPopWidgetViewNew.SelectBean> digitDataList = new ArrayList<>();
    private TradeSelectPopWidgetViewNew digitPopView;
    private TradeSelectPopWidgetViewNew typePopView;
    private PortraitDeepView mPortraitDeepWidgetView;
    private View root;
    /**
     * True between stopUpdate and the next startUpdate. It is read by runnable when its delay
     * ends, which for a View post happens on the UI thread.
     */
    private AtomicBoolean isScoll = new AtomicBoolean(false);
    BaseCallback<Integer> mDeepTypeCallBack;
    BaseCallback<Integer> mDigitCallBack;
    /**
     * Delayed end-of-scroll notice posted by startUpdate. It sends false only if no stopUpdate has
     * set isScoll since then. For example, startUpdate at 0 ms and stopUpdate at 50 ms leave
     * isScoll true, so the run at 100 ms sends nothing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isScoll.get() && mCustomScrollListener != null) {
                mCustomScrollListener.onScrollChange(false);
            }
        }
    };

    public PortraitDeepComponentNew(Context context) {
        super(context);
    }

    public PortraitDeepComponentNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitDeepComponentNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PortraitDeepComponentNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        this.setOrientation(VERTICAL);
        root = LayoutInflater.from(getContext()).inflate(R.layout.widget_deep_portrait_commponent_new, this, true);
        mPortraitDeepWidgetView = root.findViewById(R.id.portrait_deep_view);
        setUnitShow(true);
        digitPopView = root.findViewById(R.id.widget_deep_commponent_digist_pop_wv);
        typePopView = root.findViewById(R.id.widget_deep_commponent_type_pop_wv);
        // Both pop widgets hand back a SelectBean, but only its integer type reaches the outside
        // listeners. A pick made before a listener is set is not replayed later.
        typePopView.setCallback(new BaseCallback<TradeSelectPopWidgetViewNew.SelectBean>() {
            @Override
            public void callback(TradeSelectPopWidgetViewNew.SelectBean data) {
                if (mDeepTypeCallBack != null) {
                    mDeepTypeCallBack.callback(data.getType());
                }
            }
        });
        digitPopView.setCallback(new BaseCallback<TradeSelectPopWidgetViewNew.SelectBean>() {
            @Override
            public void callback(TradeSelectPopWidgetViewNew.SelectBean data) {
                if (mDigitCallBack != null) {
                    mDigitCallBack.callback(data.getType());
                }
            }
        });
        String txt_depth_default = getContext().getString(R.string.btr_default);
        String txt_show_buy_orders = getContext().getString(R.string.btr_show_buy_orders);
        String txt_show_sell_orders = getContext().getString(R.string.btr_show_sell_orders);
        String[] typeArr = {txt_depth_default, txt_show_buy_orders, txt_show_sell_orders};
        ArrayList<TradeSelectPopWidgetViewNew.SelectBean> list = new ArrayList<>();
        // The default entry passes -1 and the secondary text colour, where the buy and sell
        // entries pass their trade flags and the rise and fall colours.
        list.add(new TradeSelectPopWidgetViewNew.SelectBean(typeArr[0], -1, R.color.tc_secondary, 1));
        list.add(new TradeSelectPopWidgetViewNew.SelectBean(typeArr[1], TradeEnumType.TradeType.BUY.getFlag(), KResManager.INSTANCE.getTcRiseColor(), 2));
        list.add(new TradeSelectPopWidgetViewNew.SelectBean(typeArr[2], TradeEnumType.TradeType.SELL.getFlag(), KResManager.INSTANCE.getTcFallColor(), 3));
        typePopView.setTitle(getContext().getString(R.string.btr_buy_sell_orders_switch));
        typePopView.setDatas(list);
        // The default entry starts as the current selection, and setting it here does not go
        // through mDeepTypeCallBack.
        typePopView.setCurrData(list.get(0));
    }

    public void initDigitPop(int digit, int currPosition) {
        // The precision list is rebuilt on each call from digitDataList and digit, and the entry
        // whose type equals currPosition then becomes current.
        List<TradeSelectPopWidgetViewNew.SelectBean> depthDigis = digitPopView.getDigitPopData(digitDataList, digit);
        digitPopView.setTitle(getContext().getString(R.string.btr_depth_digit));
        digitPopView.setDatas(depthDigis);
        for (TradeSelectPopWidgetViewNew.SelectBean b : depthDigis) {
            if (b.getType() == currPosition) {
                digitPopView.setCurrData(b);
                // Selecting here also notifies mDigitCallBack, so the caller hears about the
                // initial precision. Only the first match is used. If no entry's type matches
                // currPosition, nothing is selected and no callback fires.
                if (mDigitCallBack != null) {
                    mDigitCallBack.callback(b.getType());
                }
                break;
            }
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        boolean visible = isVisibility(visibility);
        // Becoming visible reports "not scrolling", which clears any scrolling state a listener
        // held from before the view was hidden.
        if (visible && mCustomScrollListener != null) {
            mCustomScrollListener.onScrollChange(false);
        }
    }

    public void setAccouType(boolean isContract) {
        mPortraitDeepWidgetView.setAccouType(isContract);
    }

    public void setChildHeight(int mChildHeight) {
        mPortraitDeepWidgetView.setChildHeight(mChildHeight);
    }

    public void setIsAllowScrollUpdate(boolean hasAllScroll) {
        mPortraitDeepWidgetView.setIsAllowScrollUpdate(hasAllScroll);
    }

    public void setMarkPrice(String markPrice) {
        mPortraitDeepWidgetView.setMarkPrice(markPrice);
    }

    public void setOnDeepItemClickListener(PortraitDeepView.OnItemClickListener onItemClickListener) {
        mPortraitDeepWidgetView.setmOnItemClickListener(onItemClickListener);
    }

    public void setOnDeepTypeListener(BaseCallback<Integer> callback) {
        mDeepTypeCallBack = callback;
    }

    public void setOnDigistListener(BaseCallback<Integer> callback) {
        mDigitCallBack = callback;
    }

    public void setTickerDigit(int digit) {
        mPortraitDeepWidgetView.setDigit(digit);
    }

    public int setTickerIndexOnClickListener(OnClickListener listener) {
        return mPortraitDeepWidgetView.setTickerIndexOnClickListener(listener);
    }

    public int setUnitOnClickListener(OnClickListener listener) {
        return mPortraitDeepWidgetView.setUnitOnClickListener(listener);
    }

    public void setUnitShow(boolean unitShow) {
        // updateTitle later replaces this header with the amount label plus the aliased currency.
        String volFormat = getResources().getString(R.string.btr_amount);
        mPortraitDeepWidgetView.setTwoColTxt(volFormat);
    }

    public void setVolDigit(int digit) {
        mPortraitDeepWidgetView.setVolDigit(digit);
    }

    public void clear() {
        mPortraitDeepWidgetView.clear();
    }

    public void setmCustomScrollListener(CustomScrollListener mCustomScrollListener) {
        this.mCustomScrollListener = mCustomScrollListener;
    }

    public void startUpdate() {
        isScoll.set(false);
        // Dropping any pending run first means repeated startUpdate calls within 100 ms produce a
        // single notification, timed from the last call.
        removeCallbacks(runnable);
        postDelayed(runnable, 100);
    }

    public void stopUpdate() {
        // Set before notifying, so a runnable that is already posted will see it and stay silent.
        isScoll.set(true);
        if (mCustomScrollListener != null) {
            mCustomScrollListener.onScrollChange(true);
        }
    }

    public void updateDeep(DepthDataBean.DataBean dataBean) {
        mPortraitDeepWidgetView.setmDatas(dataBean);
    }

    @Override
    public void updateStatus(boolean isScroll) {
        mPortraitDeepWidgetView.setScroll(isScroll);
    }

    public void updateTicker(TickerData data) {
        mPortraitDeepWidgetView.updateTicker(data);
    }

    public void updateTitle(String symbol, String priceUnit) {
        // The price unit goes on a second line in brackets. For a unit "USDT", the header reads
        // the price label, a newline, then "(USDT)".
        String oneTitle = getContext().getString(R.string.btr_price) + "\n(" + priceUnit + ")";
        mPortraitDeepWidgetView.setOneColTxt(oneTitle);
        // The amount header shows the symbol's alias from AliasManager rather than the raw symbol.
        String currency = AliasManager.getAliasSymbol(symbol);
        String txt_order_quantity = getContext().getString(R.string.btr_amount) + "\n(" + currency + ")";
        mPortraitDeepWidgetView.setTwoColTxt(txt_order_quantity);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Each time the window becomes visible, the held type selection is passed back into
        // setCurrData. Nothing happens if no selection is held or the window is not becoming
        // visible.
        TradeSelectPopWidgetViewNew.SelectBean data = typePopView.getCurrData();
        if (visibility == View.VISIBLE && data != null) {
            typePopView.setCurrData(data);
        }
    }

    public interface CustomScrollListener {
        /**
         * Receives true when updates stop for scrolling, and false once the delayed resume check
         * passes or the view becomes visible.
         */
        void onScrollChange(boolean isScroll);
    }
}
