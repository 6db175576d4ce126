/*
 * Builds order-book depth snapshots for the proxy push type. processDepthDataBean reads ask and
 * bid lists from the DeepDataManager singleton on a background executor, packs them into a
 * DepthDataBean.DataBean and hands it to the callback through the main handler. Both reads receive
 * the spotCheckPend set beforehand.
 */
package com.velbetix.trade.model;

import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.model.DepthBean;
import com.velbetix.lib.model.DepthDataBean;
import com.velbetix.lib.utils.HandlerManager;
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager;
import com.velbetix.trade.contract.model.DeepModel;

import java.util.List;

/**
 * 币币深度的相关逻辑处理
 */
public class TokenDeepModel extends DeepModel {

    /**
     * Stays null until setSpotCheckPend is called, and in that case null is passed to both list
     * reads.
     */
    DeepDataManager.PendCheck spotCheckPend;

    public TokenDeepModel() {
        super("","");
    }

    @Override
    public PushType getPushType() {
        return PushType.PROXY;
    }

    public void setSpotCheckPend(DeepDataManager.PendCheck spotCheckPend) {
        this.spotCheckPend = spotCheckPend;
    }

    // 预处理深度数据
    @Override
    public void processDepthDataBean(BaseCallback<DepthDataBean.DataBean> callback) {
        ExecutorUtils.getProcessDeepDataSingleExecutor().execute(() -> {
            DepthDataBean.DataBean dataBean = new DepthDataBean.DataBean();
            // Both lists come from getAskListNew. The bid read differs only in using the count
            // from getNumBid and passing true instead of false as the fifth argument.
            List<DepthBean> askList = DeepDataManager.getInstance().getAskListNew(channel,
                    getDigit(), getNumAsk(), false, false, spotCheckPend);
            List<DepthBean> bidList = DeepDataManager.getInstance().getAskListNew(channel,
                    getDigit(), getNumBid(), false, true, spotCheckPend);
            dataBean.setAsks(askList);
            dataBean.setBids(bidList);
            // The callback runs on the handler from getMainHandler, not on the executor thread
            // that built the lists.
            HandlerManager.getMainHandler().post(() -> callback.callback(dataBean));
        });
    }
}
