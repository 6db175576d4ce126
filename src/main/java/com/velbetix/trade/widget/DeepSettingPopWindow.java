/*
 * Popup for choosing a decimal-place count and a depth number (5, 8 or 10) from two lists. The
 * constructor inflates the popup through PopupWindowUtils, builds the label and value lists, and
 * attaches two DeepSettingAdapter instances that hold the text lists themselves, so refilling a
 * list and notifying its adapter refreshes the display. Chained setters configure the maximum
 * digit, the highlighted items and the callbacks. A click dismisses the popup and reports the
 * chosen value, not its index. show dims the Activity to 0.6 alpha and the dismiss listener
 * restores 1.0, so the context must be an Activity.
 */
package com.velbetix.trade.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.pop.PopupWindowUtils;
import com.velbetix.trade.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeepSettingPopWindow {
    Context mContext;
    PopupWindowUtils popupWindowUtils;

    private RecyclerView dotsRecyclerView;
    private RecyclerView numberRecyclerView;

    private DeepSettingAdapter dotsAdapter;
    private DeepSettingAdapter numberAdapter;

    private DigitCallBack dotsCallBack;
    private NumberCallBack numberCallBack;
    private TypeCallBack typeCallBack;

    /**
     * Last coin given to setCoinCurrent. It is used only to skip rebuilding when the coin is
     * unchanged.
     */
    private String current = "";

    /**
     * Highest decimal count offered. At 0 the list holds a single option, 0.
     */
    private int mdigit = 0;

    /**
     * Parallel lists in which the same index is the same option. The adapter holds dotsText by
     * reference, so these lists are cleared and refilled in place rather than replaced.
     */
    private List<String> dotsText = new ArrayList<>();
    private List<Integer> dotsValue = new ArrayList<>();

    private List<String> numbersText = new ArrayList<>();
    private List<Integer> numberValue = new ArrayList<>();


    private int selectDots = 0;
    private int selectNumber = 0;
    /**
     * Format string that takes one integer and produces each decimal option label.
     */
    private String digistFmt;
    /**
     * Popup content width, read once during init and used to compute the horizontal offset in
     * show.
     */
    private int width;
    private int selectDigit = -1;
    private int number = -1;

    public DeepSettingPopWindow(Context context) {
        mContext = context;
        popupWindowUtils = new PopupWindowUtils(context);
        init();
    }

    /**
     * Offers up to four counts ending at mdigit. For example, mdigit 8 gives start 5 and values 5,
     * 6, 7, 8, while mdigit 2 gives start 0 and values 0, 1, 2.
     */
    private void getDotsList() {
        dotsValue.clear();
        dotsText.clear();
        int start = Math.max((mdigit - 3), 0);
        for (int i = start; i <= mdigit; i++) {
            dotsText.add(String.format(digistFmt, i));
            dotsValue.add(i);
        }
    }

    /**
     * Fixed depth options, each label matching its value.
     */
    private void getNumbersList() {
        numbersText.clear();
        numberValue.clear();
        numbersText.add("5");
        numberValue.add(5);
        numbersText.add("8");
        numberValue.add(8);
        numbersText.add("10");
        numberValue.add(10);
    }

    private void init() {
        // Must be read before getDotsList, which formats every label with it.
        digistFmt = mContext.getString(R.string.trade_setting_dots_item_text);
        popupWindowUtils.initPopupWindow(R.layout.pop_deep_setting_option, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowUtils.setOutSideTouch(true);
        View windowView = popupWindowUtils.getWindowView();
        width = windowView.getMeasuredWidth();
        dotsRecyclerView = windowView.findViewById(R.id.dots_recyclerView);
        numberRecyclerView = windowView.findViewById(R.id.number_recyclerView);
        getDotsList();
        getNumbersList();
        // Four columns fit the at most four decimal options in a single row.
        dotsRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        dotsAdapter = new DeepSettingAdapter(mContext, R.layout.view_trade_setting_tab_item, dotsText);
        numberRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        numberAdapter = new DeepSettingAdapter(mContext, R.layout.view_trade_setting_tab_item, numbersText);
        dotsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                popupWindowUtils.dismissWindow();
                if (dotsCallBack != null && dotsValue != null && dotsValue.size() != 0) {
                    // The bounds check skips any position outside dotsValue. Otherwise the
                    // callback gets the value, not the index: with mdigit 8, position 1 reports 6.
                    if (position < dotsValue.size()) {
                        dotsCallBack.selectDigit(dotsValue.get(position));
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        numberAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (numberCallBack != null && numberValue != null) {
                    if (position < numberValue.size()) {
                        // Reports 5, 8 or 10. Unlike the decimal list, this listener dismisses the
                        // popup after calling back.
                        numberCallBack.selectNumber(numberValue.get(position));
                    }
                }
                popupWindowUtils.dismissWindow();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        dotsRecyclerView.setAdapter(dotsAdapter);
        numberRecyclerView.setAdapter(numberAdapter);
        popupWindowUtils.getPopupWindow().setAnimationStyle(R.style.DeepSettingPop_Top_Right);
        // Any dismissal, including an outside touch, restores full screen alpha.
        popupWindowUtils.setDismissListener(() ->
                ScreenUtils.setScreenAlpha((Activity) mContext, 1.0f));
    }

    /**
     * Rebuilds the options but does not move the highlight. Call it before setSelectedDigit, which
     * looks the value up in the rebuilt list.
     */
    public DeepSettingPopWindow setMaxDigit(int digit) {
        mdigit = digit;
        getDotsList();
        dotsAdapter.notifyDataSetChanged();
        return this;
    }

    public DeepSettingPopWindow setSelectedDigit(int digit) {
        selectDigit = digit;
        // indexOf returns -1 when the value is not offered, which leaves no row highlighted.
        int positon = dotsValue.indexOf(selectDigit);
        dotsAdapter.selectPosition(positon);
        return this;
    }
    /**
     * Same lookup against the fixed depth values. A value other than 5, 8 or 10 highlights
     * nothing.
     */
    public DeepSettingPopWindow setSelectedNumber(int number) {
        this.number = number;
        int positon = numberValue.indexOf(this.number);
        numberAdapter.selectPosition(positon);
        return this;
    }

    /**
     * An equal coin returns early. A different coin only triggers a rebuild from the current
     * mdigit, because the coin itself does not change the options.
     */
    public DeepSettingPopWindow setCoinCurrent(String coin) {
        if (this.current.equals(coin)) {
            return this;
        }
        this.current = coin;
        getDotsList();
        dotsAdapter.notifyDataSetChanged();
        return this;
    }


    public DeepSettingPopWindow setDigitCallBack(DigitCallBack dotsCallBack) {
        this.dotsCallBack = dotsCallBack;
        return this;
    }

    public DeepSettingPopWindow setNumberCallBack(NumberCallBack numberCallBack) {
        this.numberCallBack = numberCallBack;
        return this;
    }

    public DeepSettingPopWindow setTypeCallBack(TypeCallBack typeCallBack) {
        this.typeCallBack = typeCallBack;
        return this;
    }

    /**
     * Receives the chosen value from dotsValue.
     */
    public interface DigitCallBack {
        void selectDigit(int position);
    }

    public interface NumberCallBack {
        void selectNumber(int position);
    }

    public interface TypeCallBack {
        void selectType(int position);
    }

    /**
     * Shifts the popup left by its width minus 19.5dp, so its right edge ends 19.5dp right of the
     * anchor's left edge. For example, width 300px at density 2 gives offsetX 300 - 39 = 261. It
     * also drops 10dp below the anchor and then dims the screen.
     */
    public void show(View view) {
        int offsetX = width - (int) ScreenUtils.dp2Px(mContext, 19.5f);
        int offsetY = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10dp);
        popupWindowUtils.getPopupWindow().showAsDropDown(view, -1 * offsetX, offsetY);
        ScreenUtils.setScreenAlpha((Activity) mContext, 0.6f);
    }

}
