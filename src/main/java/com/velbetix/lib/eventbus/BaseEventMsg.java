package com.velbetix.lib.eventbus;

/**
 * @Description: event bus基类
 */
public abstract class BaseEventMsg {
}
