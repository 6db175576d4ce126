/*
 * Adapter base that shows an optional header view at position 0, then the data rows, then an
 * optional footer row at the last position, and hands only data rows to subclasses with positions
 * shifted back to list indices. getItemCount, getItemViewType and onBindViewHolder all read the
 * header and footer state, so they must stay consistent; changing either calls
 * notifyDataSetChanged. With grid or staggered-grid layout managers, header and footer rows span
 * the full width. Subclasses supply onMyCreateViewHolder and onMyBindViewHolder.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velbetix.lib.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHeaderRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Backing list, shared with the caller when passed to the constructor; reloadAdapter changes
     * it in place.
     */
    public List<T> mDatas;
    public LayoutInflater inflater;

    public HeaderClickListener mHeaderClickListener;
    public HeaderLongClickListener mHeaderLongClickListener;

    /**
     * When true, the last position is a footer row inflated from base_rv_foot.
     */
    private boolean isShowFootView;
    private View mHearderView;// 头部view

    private View mFootView;// 底部view
    /**
     * TYPE_HEADER is also compared with the position in getItemViewType, so the header can only
     * sit at position 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOT = 2;

    public List<T> getAdapterDatas() {
        return mDatas;
    }

    public BaseHeaderRecyclerAdapter(Context context) {
        mDatas = new ArrayList<>();
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public BaseHeaderRecyclerAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    public View getHearderView() {
        return mHearderView;
    }

    @Override
    public int getItemCount() {
        // 存在头部View
        int itemCount = mHearderView != null ? 1 : 0;
        // 存在底部View
        if (isShowFootView) itemCount += 1;
        // Example: a header, three items and a footer make five rows: 0 is the header, 1 to 3 are
        // items, 4 is the footer.
        itemCount += mDatas.size();
        return itemCount;

    }

    @Override
    public int getItemViewType(int position) {
        // 返回 0后，创建HeaderViewHolder
        if (mHearderView != null && position == TYPE_HEADER)
            return TYPE_HEADER;
        // 返回 2后，创建FootViewHolder
        if (isShowFootView && position == (getItemCount() - 1)) return TYPE_FOOT;
        // Every data row gets TYPE_NORMAL, so onMyCreateViewHolder always receives 1 and
        // subclasses get no distinct view types through this method.
        return TYPE_NORMAL;
    }

    public boolean isShowFootView() {
        return isShowFootView;
    }

    /**
     * 这里处理GridLayoutManager时，当创建的view holder为HeaderViewHolder和FootViewHolder时，
     * 设置当前view 占所有
     * */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The lookup is installed only if the grid manager is already set when the adapter
            // attaches; normal rows take one span, header and footer take all spans.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_NORMAL ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;
        if (getItemViewType(position) == TYPE_FOOT) return;
        if (mHearderView != null) {
            // Example with a header: adapter position 1 binds list index 0.
            onMyBindViewHolder(viewHolder, position - 1); // 当头部view不为空时，数据从1开始加载
        } else {
            onMyBindViewHolder(viewHolder, position);
        }
    }

    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (mHearderView != null && viewType == TYPE_HEADER) {
            // The header holder wraps the same view instance given to setHearderView.
            return new HeaderViewHolder(mHearderView);
        } else if (isShowFootView && viewType == TYPE_FOOT) {
            // Each footer holder gets a freshly inflated view; mFootView keeps only the latest
            // one.
            mFootView = inflater.inflate(R.layout.base_rv_foot, viewGroup, false);
            return new FootViewHolder(mFootView);
        } else {
            return onMyCreateViewHolder(viewGroup, viewType);
        }

    }

    /**
     * 当前ViewHolder attach到RecyclerView上时调用
     * 这里处理StaggeredGridLayoutManager时，让头部和底部view 占所有
     * */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // Full span depends on the view type: header and footer fill the whole row.
            params.setFullSpan(holder.getItemViewType() != TYPE_NORMAL);
        }
    }

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup viewGroup, int viewType);

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 刷新列表
     */
    public void reloadAdapter(List<T> datas, boolean isClear) {
        // With isClear false the new items are appended; when datas is null only the refresh
        // happens.
        if (this.mDatas != null && isClear) this.mDatas.clear();
        if (this.mDatas != null && datas != null)
            this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 设置头部View
     */
    public void setHearderView(View hearderView) {
        // Passing null removes the header row and shifts every data position back by one.
        mHearderView = hearderView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HeaderClickListener onItemClickListener) {
        this.mHeaderClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(HeaderLongClickListener headerLongClickListener) {
        this.mHeaderLongClickListener = headerLongClickListener;
    }

    public interface HeaderClickListener {
        void onHeaderClickListener(View view, int currentPosition);
    }

    public interface HeaderLongClickListener {
        void onHeaderLongClickListener(View view, int currentPosition);
    }

    /**
     * 设置尾布局
     */
    public void setShowFootView(boolean showFootView) {
        // Toggling the footer adds or removes the last row; data positions are unaffected.
        this.isShowFootView = showFootView;
        notifyDataSetChanged();
    }

}
