package com.velbetix.lib.eventbus;

/**
 * @Description: 灰红交换模式自定义事件
 * 1:实现自定义event事件
 * 2:依赖此类操作code:
 *  EventBus.getDefault().post(new GREventMsg());
   @Subscribe(threadMode = ThreadMode.MAIN)
 */
public class GREventMsg {
}
