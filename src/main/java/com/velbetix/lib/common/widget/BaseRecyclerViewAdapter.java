/*
 * Abstract adapter backed by totalList: the item count is its size, and view creation and binding
 * go to the subclass hooks onMyCreateViewHolder and onMyBindViewHolder. reloadAdapter replaces or
 * appends data and then notifies, and updateItemData edits one slot in place. Click listeners are
 * only stored in public fields for subclasses to call.
 */
package com.velbetix.lib.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter，适用于变化数目，不悬浮的情况。
 *
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public List<T> totalList = new ArrayList<>();
    public LayoutInflater inflater;

    public ItemClickListener myListener;
    public ItemLongClickListener myLongListener;

    public BaseRecyclerViewAdapter(Context mContext, List<T> totalList) {
        this.mContext = mContext;
        // Keeps the caller's list itself, not a copy, so later changes to that list show in the
        // adapter once it is notified.
        this.totalList = totalList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BaseRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
        // totalList keeps its field initializer, an empty ArrayList.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onMyBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onMyCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return totalList.size();
    }

    public List<T> getTotalList(){
        return totalList;
    }

    /**
     * 刷新adapter，在加载更多的时候，new=false，其他情况，new=true
     *
     * @param newList
     * @param isNew
     */
    public void reloadAdapter(List<T> newList, boolean isNew) {

        // Guards against a null list handed to the first constructor.
        if (totalList == null) {
            totalList = new ArrayList<>();
        }

        // Refresh mode drops the old items first, and append mode (isNew false, for loading more)
        // keeps them. Example: with 10 items, reloading 5 gives 5 when isNew is true and 15 when
        // it is false.
        if (isNew) {
            totalList.clear();
        }

        // A null newList adds nothing; after a refresh the cleared list is still notified.
        if (newList == null) {
            if (isNew) {
                notifyDataSetChanged();
            }
            return;
        }
        totalList.addAll(newList);

        notifyDataSetChanged();
    }

    /**
     * 子类创建RecycleView的具体实现
     *
     * @param parent
     * @param viewType
     * @return
     */
    public abstract RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * 子类绑定RecycleView的具体实现
     *
     * @param holder
     * @param position
     */
    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position);


    public void setOnItemClickListener(ItemClickListener mListener) {
        myListener = mListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener mLongListener) {
        myLongListener = mLongListener;
    }

    /**
     * Out-of-range or negative positions are ignored and no notify is sent, so the caller must
     * refresh the row itself.
     */
    public void updateItemData(int position, T data) {
        if (totalList != null && totalList.size() > position && position >= 0) {
            totalList.set(position, data);
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClickListener(View view, int position);
    }
}
