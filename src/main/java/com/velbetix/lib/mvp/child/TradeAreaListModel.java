/*
 * Requests the coinType/tradeAreaList command on the public route and decodes the result into
 * TradeAreaListBean.
 */
package com.velbetix.lib.mvp.child;

import com.velbetix.lib.model.TradeAreaListBean;
import com.velbetix.lib.mvp.model.BasePublicModel;

public class TradeAreaListModel extends BasePublicModel<TradeAreaListBean> {
    @Override
    public String getCmd() {
        return "coinType/tradeAreaList";
    }
}
