/*
 * Shows a toolbar label that, when tapped, opens a bottom popup list of depth options and reports
 * the chosen value to a CallBack. The rows depend on popType: decimal-depth rows built from digit,
 * three order-side rows, or three row-count rows. getData builds each row as a map with "type" and
 * "txt" keys. A click finds the row's number by position in a parallel array or list, updates the
 * toolbar text or icon, and calls CallBack.onClick unless no value was found. setStartVal must run
 * before setPopType for depth rows to use the new digit, and setTitle before show, since each show
 * rebuilds the popup and its title.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.pop.PopupWindowUtils;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper;
import com.velbetix.trade.R;
import com.velbetix.trade.utils.DeepDigitSelectConfig;
import com.velbetix.trade.utils.DeepUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class TradeSelectPopWidgetView extends BaseTradeWidgetView {


    /**
     * Created anew by each initPopupWindow call over mDatas; it stays null until the popup is
     * first shown, which is why setPopType checks it.
     */
    private CommonAdapter<Map<String, String>> adapter;
    private CallBack callBack;
    /**
     * Value reported for each DEEP_TYPE row, matched by position to typeArray: row 0 gives -1, row
     * 1 the BUY flag and row 2 the SELL flag.
     */
    private int[] typeData = new int[]{-1, TradeEnumType.TradeType.BUY.getFlag(),
            TradeEnumType.TradeType.SELL.getFlag()};
    /**
     * Value reported for each DEEP_NUMER row, matched by position to numberArray, so the first
     * row, labelled with the default string, reports 5, and the rows "8" and "10" report 8 and 10.
     */
    private int[] numberData = new int[]{5, 8, 10};
    private PopupWindowUtils popupWindow;
    private View rootViwe;
    private RecyclerView mPopupTransOptionRv;

    private TextView titleTextView;
    private String title;
    private String currency;
    /**
     * Highest depth offered; getData lists depths from
     * DeepDigitSelectConfig.deepDigitStartSelect(digit) up to and including this value.
     */
    private int digit;//起始深度
    /**
     * Rows the popup shows; setPopType refills this list in place instead of assigning a new one.
     */
    private List<Map<String, String>> mDatas;

    private TradeEnumType.PopType popType;

    private ImageView mWidgetTradePopToolbarIv;
    private TextView mWidgetTradePopToolbarTv;
    private LinearLayout mChildDepthDigitLayout;
    private String[] numberArray;
    private String[] typeArray;

    /**
     * Depth value of each DEEP_DIGIST row, index for index with mDatas, so a click at position p
     * reports digistList.get(p).
     */
    private List<Integer> digistList;

    public TradeSelectPopWidgetView(Context context) {
        super(context);
    }

    public TradeSelectPopWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeSelectPopWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * Receives the clicked row's PopType name and its numeric value.
     */
    public interface CallBack {
        void onClick(String type, int value);
    }

    public TradeSelectPopWidgetView setStartVal(int val) {
        //起始深度
        this.digit = val;
        return this;
    }

    public TradeEnumType.PopType getPopType() {
        return popType;
    }

    /**
     * Rebuilds the rows for the given type and refills mDatas in place. The adapter is refreshed
     * only if the popup was already built; otherwise show picks up the new rows.
     */
    public TradeSelectPopWidgetView setPopType(TradeEnumType.PopType popType) {
        this.popType = popType;
        List<Map<String, String>> popData = getData(popType);
        mDatas.clear();
        mDatas.addAll(popData);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public TradeSelectPopWidgetView setText(String text) {
        // Text that isEmpty treats as empty leaves the toolbar unchanged.
        if (isEmpty(text)) {
            return this;
        }
        setSelectText(text);
        // For DEEP_TYPE the icon replaces the label on screen, but the label text stays in the
        // hidden TextView, which the popup's checkmark compares against.
        if (popType == TradeEnumType.PopType.DEEP_TYPE) {
            setSelectIcon(KResManager.INSTANCE.getAskBidDepthIcon());
        }
        return this;

    }

    public TradeSelectPopWidgetView setIcon(@DrawableRes int icon) {

        return this;
    }

    public TradeSelectPopWidgetView setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public TradeSelectPopWidgetView setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void initData() {
        // Rows built here use whatever digit holds at this call; later setStartVal changes need
        // setPopType to take effect.
        digistList = new ArrayList<>();
        popType = TradeEnumType.PopType.DEEP_DIGIST;
        // The first count row is labelled with the default string rather than a number; numberData
        // maps that position to 5.
        numberArray = new String[]{getContext().getString(R.string.btr_default), "8", "10"};
        typeArray = new String[]{
                getContext().getString(R.string.btr_default),
                getContext().getString(R.string.btr_show_buy_orders),
                getContext().getString(R.string.btr_show_sell_orders),
        };
        mDatas = getData(popType);
    }

    /**
     * Builds one map per row, with "type" set to the PopType name and "txt" to the label; any
     * other popType yields an empty list.
     */
    private List<Map<String, String>> getData(TradeEnumType.PopType popType) {
        List<Map<String, String>> popData = new ArrayList<>();
        if (popType == TradeEnumType.PopType.DEEP_DIGIST) {
            // Depths run from start up to digit inclusive. For example, if start were 2 and digit
            // 4, rows for 2, 3 and 4 are added and digistList becomes [2, 3, 4]. If start exceeds
            // digit, no rows are built.
            int start = DeepDigitSelectConfig.deepDigitStartSelect(digit);
            // Cleared so digistList stays aligned with the rows just built.
            digistList.clear();
            for (int i = start; i <= digit; i++) {
                Map<String, String> map = new HashMap<>();
                map.put("type", TradeEnumType.PopType.DEEP_DIGIST.name());
                map.put("txt", DeepUtils.getDecimalText(i));
                popData.add(map);
                digistList.add(i);
            }
        } else if (popType == TradeEnumType.PopType.DEEP_TYPE) {
            for (String s : typeArray) {
                Map<String, String> map = new HashMap<>();
                map.put("type", TradeEnumType.PopType.DEEP_TYPE.name());
                map.put("txt", s);
                popData.add(map);
            }
        } else if (popType == TradeEnumType.PopType.DEEP_NUMER) {
            for (String s : numberArray) {
                Map<String, String> map = new HashMap<>();
                map.put("type", TradeEnumType.PopType.DEEP_NUMER.name());
                map.put("txt", s);
                popData.add(map);

            }
        }
        return popData;
    }

    /**
     * Builds a fresh popup on each show, so title changes take effect at the next show; dismissing
     * restores the full screen alpha that show dims to 0.7.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindowUtils(getContext());
        popupWindow.initPopupWindow(R.layout.popup_trans_option_rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackListener()
                .setOutSideTouch(true)
                .setDismissListener(() -> popupWindow.setScreenAlpha(1.0f));
        BottomDialogSlideDismissHelper.INSTANCE.enableSlideDismiss(popupWindow.getPopupWindow(), popupWindow.getPopupWindow().getContentView(),
                popupWindow.getWindowView().findViewById(R.id.iv_dismiss));
        titleTextView = popupWindow.getWindowView().findViewById(R.id.titleTextView);
        titleTextView.setText(title);
        mPopupTransOptionRv = popupWindow.getWindowView().findViewById(R.id.popup_trans_option_rv);
        mPopupTransOptionRv.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        adapter = new CommonAdapter<Map<String, String>>(getContext(), R.layout.item_trans_digit, mDatas) {

            @Override
            public void convert(ViewHolder holder, Map<String, String> map, int position) {
                String txt = map.get("txt");
                TextView tv = holder.getView(R.id.item_trans_digit_tv);
                // setSelectText runs the same formatSmallPrice, so a row matches the toolbar when
                // both came from the same txt.
                tv.setText(NumberFormatUtils.formatSmallPrice(txt));
                // Only the row whose formatted text equals the toolbar label gets the checkmark.
                holder.setVisible(R.id.single_choice_item_checked, TextUtils.equals(NumberFormatUtils.formatSmallPrice(txt), mWidgetTradePopToolbarTv.getText()));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The popup closes before the bounds check, so a stale position still closes it
                // without changing the label or reporting anything.
                popupWindow.dismissWindow();
                if (mDatas == null || mDatas.size() == 0 || mDatas.size() <= position) {
                    return;
                }
                Map<String, String> entity = mDatas.get(position);
                String type = entity.get("type");
                String txt = entity.get("txt");
                // The text is set even for DEEP_TYPE rows that then switch to an icon, so the
                // hidden label still drives the checkmark next time.
                setSelectText(txt);
                // -2 means no value was resolved, and the callback below is skipped in that case.
                int data = -2;
                if (TextUtils.equals(type, TradeEnumType.PopType.DEEP_DIGIST.name())) {
                    // digistList is index-aligned with the depth rows, so the position maps
                    // straight to the depth.
                    data = digistList.get(position);
                } else if (TextUtils.equals(type, TradeEnumType.PopType.DEEP_NUMER.name())) {
                    if (position < numberData.length) {
                        data = numberData[position];
                    }

                } else if (TextUtils.equals(type, TradeEnumType.PopType.DEEP_TYPE.name())) {
                    // For example, position 2 gives the SELL flag, shows the bid depth icon and
                    // reports ("DEEP_TYPE", SELL flag); position 0 gives -1 and the combined icon.
                    if (position < typeData.length) {
                        data = typeData[position];
                        if (data == TradeEnumType.TradeType.BUY.getFlag()) {
                            setSelectIcon(KResManager.INSTANCE.getAskDepthIcon());
                        } else if (data == TradeEnumType.TradeType.SELL.getFlag()) {
                            setSelectIcon(KResManager.INSTANCE.getBidDepthIcon());
                        } else {
                            setSelectIcon(KResManager.INSTANCE.getAskBidDepthIcon());
                        }
                    }
                }
                if (callBack != null && data != -2) {
                    callBack.onClick(type, data);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mPopupTransOptionRv.setAdapter(adapter);

    }

    /**
     * setSelectIcon and setSelectText each show just one of the toolbar icon and text, so
     * whichever runs last decides what is visible.
     */
    private void setSelectIcon(@DrawableRes int iconRes) {
        mWidgetTradePopToolbarTv.setVisibility(GONE);
        mWidgetTradePopToolbarIv.setVisibility(VISIBLE);
        mWidgetTradePopToolbarIv.setBackgroundResource(iconRes);
    }

    private void setSelectText(String txt) {
        mWidgetTradePopToolbarIv.setVisibility(GONE);
        mWidgetTradePopToolbarTv.setVisibility(VISIBLE);
        mWidgetTradePopToolbarTv.setText(NumberFormatUtils.formatSmallPrice(txt));
    }


    @Override
    public void initView() {
        // Inflates into this view itself, and tapping the depth layout opens the popup.
        rootViwe = LayoutInflater.from(getContext()).inflate(R.layout.widget_trade_pop, this, true);
        mWidgetTradePopToolbarTv = rootViwe.findViewById(R.id.widget_trade_pop_toolbar_tv);
        mWidgetTradePopToolbarIv = rootViwe.findViewById(R.id.widget_trade_pop_toolbar_iv);
        mChildDepthDigitLayout = rootViwe.findViewById(R.id.child_depth_digit_layout);
        mChildDepthDigitLayout.setOnClickListener(view -> show());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * The popup must be built before it is dimmed, animated and shown; the final notify refreshes
     * checkmarks against the current toolbar text.
     */
    public void show() {
        initPopupWindow();
        popupWindow.setScreenAlpha(0.7f);
        popupWindow.setAnimation(R.style.bmf_BottomInAndOutStyle);
        popupWindow.showAtBottom(TradeSelectPopWidgetView.this);
        adapter.notifyDataSetChanged();
    }
}
