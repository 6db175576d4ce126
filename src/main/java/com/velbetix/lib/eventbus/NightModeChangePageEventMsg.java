package com.velbetix.lib.eventbus;

/**
 * @Description: 兼容老版本灰色模式自定义事件
 */
public class NightModeChangePageEventMsg {
}
