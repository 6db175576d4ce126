/*
 * Component-service contract for the shortcut coin-buying feature. It covers the buy, payment-info
 * and group-chat pages, an order check that answers through a Boolean callback, and a new-message
 * broadcast.
 */
package com.velbetix.lib.component.shortcut_buy;

import android.content.Context;

import com.velbetix.lib.common.component.router.IComponentService;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.utils.ShenCeUtils;

public interface ShortcutBuyService extends IComponentService {

    /**
     * 跳转到买币页
     */
    void startBuyPage(Context context, String mCoinType);

    /**
     * 跳转到买币页
     */
    void startLocalBuyPage(Context context, String coin, ShenCeUtils.TrackPage trackFromPage);

    /**
     * 跳转到买币页
     */
    void startBuyPage(Context context, String mCoinType, ShenCeUtils.TrackPage trackFromPage);


    /**
     * 跳转到付款信息页
     */
    void startPayInfoList(Context context);

    /**
     * The answer arrives only through the consumer, and an implementation may never call it.
     */
    void getOrderList(Consumer<Boolean> hasNewMessage);

    /**
     * 跳转到群聊界面
     */
    void startGroupChatPage(Context context, String groupName, String groupId);

    void sendNewMessageBroadcast(Context context, String code);
}
