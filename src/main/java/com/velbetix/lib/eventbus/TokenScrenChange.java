/*
 * Subclass of BaseEventMsg that adds no fields or methods.
 */
package com.velbetix.lib.eventbus;

public class TokenScrenChange extends BaseEventMsg {
}
