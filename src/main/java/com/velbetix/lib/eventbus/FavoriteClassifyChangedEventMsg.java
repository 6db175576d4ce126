/*
 * Carries no data; posting an instance is the whole message.
 */
package com.velbetix.lib.eventbus;

public class FavoriteClassifyChangedEventMsg {
}
