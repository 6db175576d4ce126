/*
 * Callbacks the pending-order presenter uses to deliver a loaded page and to show loading.
 */
package com.velbetix.trade.activity.pend;

import com.velbetix.lib.base.IBaseView;
import com.velbetix.trade.bean.TradePageBean;

public interface IPendHistoryView extends IBaseView {
    void updateListView(TradePageBean result);

    void showLoading();
}
