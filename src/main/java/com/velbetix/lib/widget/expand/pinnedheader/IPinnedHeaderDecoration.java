package com.velbetix.lib.widget.expand.pinnedheader;

import android.graphics.Rect;

/**
 * Reports the pinned header's drawn area and its adapter position.
 */
public interface IPinnedHeaderDecoration {
    /**
     * return a pinned header area's rect.
     */
    Rect getPinnedHeaderRect();

    /**
     * pinned header position
     */
    int getPinnedHeaderPosition();
}
