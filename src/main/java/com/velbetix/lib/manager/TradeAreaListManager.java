/*
 * Lazily created singleton presenter that exposes the constant CONTRACT_TYPE, four.
 */
package com.velbetix.lib.manager;

import com.velbetix.lib.mvp.presenter.BasePresenter;

/**
 * 描述: 交易区接口类
 */
@Deprecated
public class TradeAreaListManager extends BasePresenter {
    public final static  int CONTRACT_TYPE = 4;

    /**
     * Volatile so the double-checked lock publishes a fully built instance.
     */
    private static volatile TradeAreaListManager mInstance;
    public static TradeAreaListManager getInstance() {
        if (mInstance == null) {
            synchronized (TradeAreaListManager.class) {
                if (mInstance == null) {
                    mInstance = new TradeAreaListManager();
                }
            }
        }
        return mInstance;
    }

}
