/*
 * Receives drag events from MyItemTouchHelperCallback: each position swap, then drag end.
 */
package com.velbetix.lib.utils.RecyclerDragUtils;

/**
 * Activity or fragment实现此接口
 */
public interface CallbackItemTouch {
    void itemTouchOnMove(int oldPosition, int newPosition);
    void itemTouchMoveOver();
}
