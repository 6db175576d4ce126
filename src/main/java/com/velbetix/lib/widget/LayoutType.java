/*
 * Display states that MyRelativeLayout.change switches between; change has a branch for every
 * state except NET_ERROR.
 */
package com.velbetix.lib.widget;

public enum  LayoutType {
    LOADING,EMPTY,ERROR,NOR,/**网络错误**/NET_ERROR
}
