/*
 * Shows a popup list of options and reports the one the user picks back to a caller. A caller
 * fills it with setmDatas, which stores the list, the currently selected item and a request code,
 * then refreshes the inner OptionAdapter. The adapter reads those same outer fields directly and
 * keeps no copy of its own. Each row's text view carries its position as a tag and sends clicks to
 * onClick, which closes the popup and passes the request code, item and position to the registered
 * IFilterCallback. Showing and closing use paired scale-and-fade animations on the inflated root
 * view.
 */
package com.velbetix.trade.contract.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.popwindow.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class FilterPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Shared with OptionAdapter, which replaces it with an empty list when it is constructed.
     * setmDatas then swaps in the caller's list, and a null list makes the adapter report zero
     * rows.
     */
    List<MenuBean> mDatas;
    /**
     * Compared by id in onBindViewHolder, so a different instance with the same id still marks
     * that row as selected.
     */
    MenuBean mCunrent;
    IFilterCallback mIFilterCallback;
    /**
     * Handed back unchanged in onCallback, so one callback shared by several filters can tell
     * which one fired.
     */
    int mRequstCode;
    RecyclerView mRecyclerView;
    View windowView;
    private OptionAdapter adapter;
    private Context mContext;

    public FilterPopup(Context context) {
        super(context);
        mContext = context;
        // mRecyclerView is only assigned in onCreateContentView, so that method must already have
        // run by the time super(context) returns, or this line fails.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OptionAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // The popup closes on every row click, even when no callback is set or the position is out
        // of range.
        dismiss();
        // The tag is the adapter position written in onBindViewHolder. The size check below guards
        // against the list having been replaced with a shorter one since that bind.
        int position = (int) view.getTag();
        if (mIFilterCallback != null) {
            if (mDatas != null && mDatas.size() != 0 && position < mDatas.size()) {
                mIFilterCallback.onCallback(mRequstCode, mDatas.get(position), position);
            }
        }
    }

    @Override
    public View onCreateContentView() {
        windowView = createPopupById(R.layout.pop_filter_option);
        mRecyclerView = windowView.findViewById(R.id.recycv_coin_option);
        return windowView;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // Closing shrinks the view from full size to 0.618 while it fades to transparent, with all
        // three animations running together for 200 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(windowView, "scaleX", 1f, 0.618f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(windowView, "scaleY", 1f, 0.618f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(windowView, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(200);
        return set;
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Showing grows the view from 0.38 to full size while it fades in, again as one 200 ms
        // set, so the popup appears to expand from a smaller box.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(windowView, "scaleX", 0.38f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(windowView, "scaleY", 0.38f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(windowView, "alpha", 0.0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(200);
        return set;
    }

    public void setmDatas(List<MenuBean> mDatas, MenuBean mCunrent, int requstCode) {
        this.mRequstCode = requstCode;
        this.mDatas = mDatas;
        this.mCunrent = mCunrent;
        // The whole list is rebound, which also refreshes the selected highlight and the last-row
        // divider.
        adapter.notifyDataSetChanged();
    }

    public void setmIFilterCallback(IFilterCallback mIFilterCallback) {
        this.mIFilterCallback = mIFilterCallback;
    }

    @Keep
    public static class MenuBean {
        /**
         * Used for selection matching, while name is the displayed text.
         */
        int id;
        String name;

        public MenuBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public interface IFilterCallback {
        void onCallback(int requestCode, MenuBean data, int position);
    }

    public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.MyViewHolder> {

        private LayoutInflater mInflater;

        public OptionAdapter() {
            // Writes the outer popup's mDatas so that getItemCount and getItem work before any
            // setmDatas call.
            mDatas = new ArrayList<>();
        }

        private MenuBean getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public int getItemCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            MenuBean data = getItem(position);
            holder.tcName.setText(data.name);
            // The tag and listener are reset on each bind because a recycled holder would
            // otherwise keep its previous position.
            holder.tcName.setTag(position);
            holder.tcName.setOnClickListener(FilterPopup.this::onClick);
            holder.tcName.setSelected(mCunrent != null && mCunrent.id == data.id);
            // The divider is hidden only on the last row. With three items, position 2 gets GONE
            // and positions 0 and 1 get VISIBLE.
            if (position == getItemCount() - 1) {
                holder.vLine.setVisibility(View.GONE);
            } else {
                holder.vLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is created once from the popup's context and reused for every later
            // holder.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(mContext);
            }
            return new MyViewHolder(
                    mInflater.inflate(R.layout.item_filter_pop, parent, false));
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tcName;
            View vLine;

            public MyViewHolder(View itemView) {
                super(itemView);
                tcName = itemView.findViewById(R.id.tv_menu_name);
                vLine = itemView.findViewById(R.id.v_line);
            }
        }
    }
}
