/*
 * Holds integer codes for order side, price type, open/close side and strategy flags, with helpers
 * that read them. getSideText builds a close-long or close-short plus take-profit or stop-loss
 * label from string resources through BaseApplication.instance. isMarket treats only price type 2
 * as market, and isPositionLimit pairs a TradeEnumType trade type with a close side.
 */
package com.velbetix.trade.utils;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.trade.R;

public class OrderUtils {

    //买卖方向 下单类型(0:所有（只用于获取委托）, 1:买, 2:卖)
    public static final int spot_order_side_all = 0;
    public static final int spot_side_buy = 1;
    public static final int spot_side_sell = 2;


    //价格类型(0:限价, 2:bbo最优一档))
    public static final int cp_order_type_limit = 0;
    public static final int cp_order_type_bbo = 2;

    //买卖方向(1-买，2-卖)
    //现货 期货
    public static final int order_side_up = 1;
    public static final int order_side_fall = 2;

    //side 开仓平仓

    public static final int cbu_side_open_l = 1; // 开多
    public static final int cbu_side_open_s = 2; // 开空
    public static final int cbu_side_close_l = 3; // 平多
    public static final int cbu_side_close_s = 4; // 平空

    //strategyFlag 标识
    public static final int STRATEGY_PLAN = 7;
    public static final int STRATEGY_ICE = 8;
    public static final int STRATEGY_TIME = 9;
    public static final int STRATEGY_TRACK = 10;
    public static final int MARKET_MAKING = 11;
    public static final int MARKET_MAKING_TRADESELF = 12;
    public static final int CONTRACT_COPYTRADING = 13;
    public static final int CONTRACT_GRID_TRADING = 14;
    public static final int MARGIN_ARBITRAGE = 15;
    /**
     * QUICK_CLOSE (16) and ONE_KEY_CLOSE (19) carry the same comment but are distinct codes, so
     * compare against the specific one.
     */
    public static final int QUICK_CLOSE = 16; // 一键平仓
    public static final int STRATEGY_PROFIT_LOSS = 17;//止盈止损
    public static final int OPPOSE_OPEN = 18; //反向开仓
    public static final int ONE_KEY_CLOSE = 19; //一键平仓


    public static final String SEPARATOR = ",,";


    /**
     * 获取平仓方向及止盈/止损文案
     */
    public static String getSideText( int sideFlag, int tag) {
        String stopStr;
        if (tag == 1) {
            stopStr = BaseApplication.instance.getString(R.string.btr_stop_profit);
        } else {
            stopStr = BaseApplication.instance.getString(R.string.btr_stop_loss);
        }
        switch (sideFlag) {
            case cbu_side_close_l:
                return BaseApplication.instance.getString(R.string.btr_close_long2) + "/" + stopStr;
            case cbu_side_close_s:
                return BaseApplication.instance.getString(R.string.btr_close_short2) + "/" + stopStr;
            default:
                return "";
        }
    }



    /**
     * 是否是市价价格单
     * @param sideFlag
     * @return
     */
    public static Boolean isMarket(int sideFlag) {
        switch (sideFlag) {
            case cp_order_type_bbo:
                return true;
            default:
                return false;
        }
    }

    /**
     * 委托类型是否是限价
     * @param type
     * @param orderSide
     * @return
     */
    public static boolean isPositionLimit(int type, int orderSide) {
        if ((type == TradeEnumType.TradeType.BUY.getFlag() && orderSide == cbu_side_close_l)
            || (type == TradeEnumType.TradeType.SELL.getFlag() && orderSide == cbu_side_close_s)) {
            return true;
        } else {
            return false;
        }
    }


}
