/*
 * Marks which adapter positions are pinned. By default it creates and binds pinned-header holders
 * through the same onCreateViewHolder and onBindViewHolder used for ordinary rows, so a subclass
 * overrides these only when the pinned view must differ.
 */
package com.velbetix.lib.widget.expand.pinnedheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * 是否为固定位置
     */
    public abstract boolean isPinnedPosition(int position);

    /**
     * 生成 固定区域holder
     */
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    /**
     * 绑定数据
     */
    public void onBindPinnedViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

}
