/*
 * Adapts ItemTouchHelper to CallbackItemTouch so a RecyclerView can be reordered by a long-press
 * vertical drag, with swiping off. Each time the dragged row passes another row, onMove forwards
 * the two adapter positions. When the helper clears its selection, onSelectedChanged reports that
 * the drag has ended. This class holds no data, so the receiver must swap its list and notify the
 * adapter itself.
 */
package com.velbetix.lib.utils.RecyclerDragUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽列表的 ItemTouchHelper 回调，移动与结束通过 CallbackItemTouch 通知
 */
public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**拖拽回调接口*/
    CallbackItemTouch callbackItemTouch;

    public MyItemTouchHelperCallback(CallbackItemTouch callbackItemTouch) {
        this.callbackItemTouch = callbackItemTouch;
    }


    //如果你不想上下拖动可以直接return 0
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // makeFlag with ACTION_STATE_DRAG sets drag directions only, so no swipe direction is ever
        // set.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
                ItemTouchHelper.DOWN | ItemTouchHelper.UP);//上下拖拽
    }

    //当拖拽时，交换位置
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder start, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move was accepted. The positions are read at
        // this moment, so the receiver must apply each move before the next onMove or the later
        // positions will not match its list.
        callbackItemTouch.itemTouchOnMove(start.getAdapterPosition(),target.getAdapterPosition());
        return true;
    }

    /**不支持滑动，无需处理*/
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    //拖拽结束（viewHolder 为空）时通知
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // A null holder means the selected item was released, which marks the end of a drag; a
        // non-null holder here is the start of a drag and is ignored.
        if(viewHolder == null){
            callbackItemTouch.itemTouchMoveOver();
        }

    }

    @Override
    public boolean isLongPressDragEnabled() { //是否支持长按拖动
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {//是否支持按住滑动
        return false;
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        return super.canDropOver(recyclerView, current, target);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }
}
