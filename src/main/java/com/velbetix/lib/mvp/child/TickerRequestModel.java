/*
 * Requests the quick/coin/ticker command on the transfer route and decodes the result as
 * TickerBean.
 */
package com.velbetix.lib.mvp.child;

import com.velbetix.lib.model.TickerBean;
import com.velbetix.lib.mvp.model.BaseTransferModel;

public class TickerRequestModel extends BaseTransferModel<TickerBean> {
    @Override
    public String getCmd() {
        return "quick/coin/ticker";
    }
}
