package com.velbetix.lib.common.view.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.common.java8.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * SuperRecyclerView's adapter: one holder from the factory per item, or a single row of the empty
 * layout while the list is empty.
 */
class SuperListAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private List list = new ArrayList<>();
    private Function<ViewGroup, SuperViewHolder> holderFactory;
    private int emptyLayout;

    void createViewHolder(Function<ViewGroup, SuperViewHolder> factory) {
        holderFactory = factory;
    }

    void setEmptyLayout(int layoutId) {
        emptyLayout = layoutId;
    }

    void setList(List list) {
        this.list = list;
    }

    List getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        return list.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.isEmpty() ? 1 : list.size();
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_EMPTY ? new EmptyVH(parent, emptyLayout) : holderFactory.apply(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        if (!list.isEmpty()) {
            holder.updateItem(list.get(position));
        }
    }
}
