/*
 * Empty marker class; an instance carries nothing but its type.
 */
package com.velbetix.fund.bean.eventbus;

public class OnAssetsChangedEvent {
}
