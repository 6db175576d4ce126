/*
 * Abstract header bar for the K-line chart that builds its content through two subclass hooks
 * called during construction and reports period, main-line and sub-indicator choices through one
 * listener, while also receiving tab events from a TabLayout itself.
 */
package com.velbetix.kline.widget.kline.indexoption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.kline.R;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.kline.widget.kline.flag.KLineTimeFlag;
import com.velbetix.kline.widget.kline.flag.KlineIndexFlag;

public abstract class BaseIndexOptionView extends LinearLayout implements TabLayout.OnTabSelectedListener {
    OnSelectorChangeListener mSelectorChangeListener;



    public BaseIndexOptionView(Context context) {
        this(context, null);
    }

    public BaseIndexOptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initData runs before initView so that view setup can read the data; both run before subclass
     * field initializers, which would overwrite anything they set.
     */
    public BaseIndexOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView();
    }

    public abstract void initData();

    public abstract void initView();

    public void setOnSelectorChangeListener(OnSelectorChangeListener listener) {
        mSelectorChangeListener = listener;
    }

    /**
     * Takes the TabLayout's first child as the strip holding the tab views; each tab view must
     * contain a view with id ll_option_wrapper.
     */
    public void setTabAverage(TabLayout tabLayout) {
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        int tabCount = linearLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View tabView = linearLayout.getChildAt(i);
            View labelBar = tabView.findViewById(R.id.ll_option_wrapper);
            // Measuring with 0,0 gives an unspecified spec, so the wrapper reports its natural
            // width, which then becomes the tab's fixed width.
            labelBar.measure(0, 0);
            int labelBarWidth = labelBar.getMeasuredWidth();
            LayoutParams params = (LayoutParams) tabView.getLayoutParams();
            params.width = labelBarWidth;
            tabView.setLayoutParams(params);
        }
    }

    public interface OnSelectorChangeListener {
        void onTimeChange(KLineTimeFlag flag);

        void onLineChange(KlineIndexFlag flag);

        void onIndexChange(IndexFlag flag);
    }
}
