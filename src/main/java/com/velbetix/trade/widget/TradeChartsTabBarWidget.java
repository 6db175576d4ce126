/*
 * Wraps a TabLayout inflated from a layout, where position 0 is the trade tab and position 1 is
 * the charts tab. It offers selection, a selection query and listener registration. It also
 * publishes bar heights and a margin, all converted to pixels once when the class loads.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.trade.R;

public class TradeChartsTabBarWidget extends FrameLayout {

    /**
     * Uses BaseApplication.instance during class initialization, so the application instance must
     * be set before this class is first touched.
     */
    public static final int gTabBarHeight = ScreenUtils.dp2px(BaseApplication.instance, 36);
    public static final int gMessageBarHeight = ScreenUtils.dp2px(BaseApplication.instance, 28);
    public static final int gMarginTopDp8 = ScreenUtils.dp2px(BaseApplication.instance, 8);
    /**
     * The sum of the two pixel heights above: the tab bar plus the message bar.
     */
    public static final int gTabBarMaxHeight = gTabBarHeight + gMessageBarHeight;
    private final TabLayout mTabLayout;

    public TradeChartsTabBarWidget(@NonNull Context context) {
        this(context, null);
    }

    public TradeChartsTabBarWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeChartsTabBarWidget(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TradeChartsTabBarWidget(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View.inflate(context, R.layout.widget_trade_charts_tab, this);
        // Set after inflation, because the tab layout exists only once the layout has been
        // inflated into this frame.
        mTabLayout = findViewById(R.id.tab_trade_or_kline);
    }

    public boolean isSelectedChartsTab() {
        // Only position 1 counts as charts; any other value, including -1 when no tab is selected,
        // reads as false.
        return mTabLayout.getSelectedTabPosition() == 1;
    }

    public void addOnTabSelectedListener(@NonNull TabLayout.BaseOnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    public void selectChartsTab(boolean isChartsTab) {
        // Needs the inflated layout to hold at least two tabs; getTabAt returns null for an index
        // that doesn't exist.
        mTabLayout.getTabAt(isChartsTab ? 1 : 0).select();
    }
}
