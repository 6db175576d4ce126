/*
 * RecyclerView that owns a SuperListAdapter, set up with an empty-state layout read from the
 * emptyLayout attribute, or item_empty when the attribute is absent. Callers supply a holder
 * factory through initView and data through initData, and the list methods forward to that
 * adapter.
 */
package com.velbetix.lib.common.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.R;
import com.velbetix.lib.common.java8.Function;

import java.util.List;

public class SuperRecyclerView  extends RecyclerView {
    private SuperListAdapter adapter;
    private int emptyLayout;

    public SuperRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SuperRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperRecyclerView);
        emptyLayout = typedArray.getResourceId(R.styleable.SuperRecyclerView_emptyLayout, R.layout.item_empty);
        typedArray.recycle();

        // A layout manager set by the layoutManager XML attribute is kept; a vertical
        // LinearLayoutManager is installed only when none was set.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }

        adapter = new SuperListAdapter();
        adapter.setEmptyLayout(emptyLayout);
        setAdapter(adapter);
    }

    public void initView(Function<ViewGroup, SuperViewHolder> function) {
        adapter.createViewHolder(function);
    }


    public <T> void initData(List<T> list){
        adapter.setList(list);
        // The notify is posted to the view's queue, so it runs on the UI thread after this call
        // returns.
        this.post(()->{
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Unchecked cast: T is whatever the caller asks for and is not checked against the stored
     * elements.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList(){
        return adapter.getList();
    }

    public boolean isEmpty(){
        return adapter.getList().isEmpty();
    }

    public void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }
}
