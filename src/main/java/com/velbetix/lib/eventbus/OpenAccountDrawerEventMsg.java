package com.velbetix.lib.eventbus;

/**
 * 打开账户抽屉的事件
 */
public class OpenAccountDrawerEventMsg {
}
