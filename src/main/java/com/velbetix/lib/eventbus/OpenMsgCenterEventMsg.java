package com.velbetix.lib.eventbus;

/**
 * @Description: 打开消息中心
 * 需要给予通知的情况：
 * 合约开启、弹窗信息点击跳转
 * EventBus.getDefault().post(new OpenMsgCenterEventMsg());
 *         @Subscribe(threadMode = ThreadMode.MAIN)
 */
public class OpenMsgCenterEventMsg {
}
