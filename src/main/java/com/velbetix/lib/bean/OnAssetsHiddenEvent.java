package com.velbetix.lib.bean;

/**
 * 隐藏资产通知事件
 */
public class OnAssetsHiddenEvent {
}
