package com.velbetix.lib.eventbus;

/**
 * 巨鲸跟单订单信息
 */
public class FollowOrderMsg extends BaseEventMsg {
}
