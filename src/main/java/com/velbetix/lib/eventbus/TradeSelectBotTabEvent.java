/*
 * Marker event with an empty public constructor and no state.
 */
package com.velbetix.lib.eventbus;

/**
 * 选择交易左下角栏目
 */
public class TradeSelectBotTabEvent {


    public TradeSelectBotTabEvent() {
    }
}
