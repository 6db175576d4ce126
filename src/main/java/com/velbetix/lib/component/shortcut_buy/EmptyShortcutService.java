/*
 * Fallback ShortcutBuyService that opens no screens. Most calls show a short toast saying no
 * ShortcutService was added. startBuyPage without a tracking page, startLocalBuyPage and
 * getOrderList return silently, and getOrderList never calls its consumer.
 */
package com.velbetix.lib.component.shortcut_buy;

import android.content.Context;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.utils.ShenCeUtils;

public class EmptyShortcutService implements ShortcutBuyService {
    @Override
    public void startBuyPage(Context context, String mCoinType) {

    }

    @Override
    public void startBuyPage(Context context, String mCoinType, ShenCeUtils.TrackPage trackFromPage) {
        // The toast uses the application instance rather than the passed context, so it does not
        // depend on the caller's context.
        ToastUtils.showShort(BaseApplication.instance, "没有添加ShortcutService");
    }

    @Override
    public void startLocalBuyPage(Context context, String mCoinType, ShenCeUtils.TrackPage trackFromPage) {

    }

    @Override
    public void startPayInfoList(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加ShortcutService");
    }

    @Override
    public void getOrderList(Consumer<Boolean> hasNewMessage) {

    }

    @Override
    public void startGroupChatPage(Context context, String groupName, String groupId) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加ShortcutService");
    }

    @Override
    public void sendNewMessageBroadcast(Context context, String code) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加ShortcutService");
    }
}
