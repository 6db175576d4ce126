/*
 * Generic holder that keeps its item view and caches child views by id in a SparseArray, so
 * repeated lookups skip findViewById. Each setter fetches a child through getView, sets one
 * property and returns this, so calls can be chained.
 */
package com.velbetix.lib.common.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter通用ViewHolder，缓存通过id查找到的控件
 *
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    protected Context mContext;

    /**
     * Id-to-view cache filled lazily by getView. It lives as long as the holder, which
     * RecyclerView reuses across positions of the same item view.
     */
    private SparseArray<View> mViews;
    private View mConvertView;

    /**
     * Inflates with the parent for layout params but with attach false, because RecyclerView adds
     * the item view itself.
     */
    public static MyViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new MyViewHolder(context, itemView);
    }

    public static MyViewHolder createViewHolder(Context context, View itemView) {
        return new MyViewHolder(context, itemView);
    }

    public MyViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, which reads back as a miss, so findViewById runs again on each
        // later call for that id.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast to the caller's type: asking for a TextView when the view is another type
        // throws ClassCastException at the assignment in the caller.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 设置 text 资源
     *
     * @param viewId id
     * @param resId  内容的 id
     */
    public MyViewHolder setText(int viewId, int resId) {
        TextView view = getView(viewId);
        view.setText(resId);
        return this;
    }

    public MyViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public MyViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public MyViewHolder setBackgroundRes(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public MyViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public MyViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public MyViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE removes the view from layout; setVisibleOrInvisible below uses INVISIBLE, which
        // keeps its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public MyViewHolder setVisibleOrInvisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

}
