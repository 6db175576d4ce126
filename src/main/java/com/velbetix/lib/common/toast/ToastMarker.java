/*
 * Declares an empty final class with no declared members.
 */
package com.velbetix.lib.common.toast;

public final class ToastMarker {
}
