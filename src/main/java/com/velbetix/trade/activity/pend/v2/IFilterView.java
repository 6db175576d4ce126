/*
 * Declares a single call that shows a filter popup for the given view.
 */
package com.velbetix.trade.activity.pend.v2;

import android.view.View;

/**
 * 过滤器 用于过滤条件的弹出
 */
public interface IFilterView {
    void showFilterView(View v);
}
