/*
 * Shows a vertical RecyclerView list whose items, item view types, click handling, optional bottom
 * menu and visibility reactions all come from a ChildFragmentPresenter set through setPresenter.
 * The fragment owns the list and its MultiItemTypeAdapter. The presenter supplies the starting
 * items and registers the item layouts on that adapter. Later, setData swaps the adapter's
 * contents in place. setPresenter must be called before the fragment is initialised, because both
 * initData and initViews call the presenter.
 */
package com.velbetix.lib.widget.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.R;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.callback.BottomMenuScrollListener;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChildFragment extends RxBaseFragment {
    private Context mContext;
    private List<Object> mData;
    RecyclerView mXrecycler;
    private MultiItemTypeAdapter<Object> adapter;
    private ChildFragmentPresenter mPresenter;
    FrameLayout menuView;
    private List<Object> mTemp;

    public static ChildFragment newInstance() {
        return new ChildFragment();
    }

    @Override
    public void bindView() {
        super.bindView();
        mXrecycler = v(R.id.coin_recycler);
        menuView = v(R.id.fl_bottom_menu);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_child;
    }

    @Override
    public void initData() {
        this.mContext = getContext();
        // The presenter's requests are tied to this fragment, so they end when it is destroyed.
        this.mPresenter.setMBindToLifecycle(bindUntilDestroy());
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mData = new ArrayList<>();
        mData.addAll(mPresenter.initData());
        adapter = new MultiItemTypeAdapter<>(mContext, mData);
        // The presenter registers its item view delegates here, before the adapter is attached to
        // the RecyclerView.
        mPresenter.initItemView(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A click can report a position that is out of range for the current list, for
                // example -1 or a stale index after the data changed, so such clicks are dropped
                // instead of indexing mData.
                boolean validPosition = position >= 0 && position < mData.size();
                if (!validPosition) return;
                Object item = mData.get(position);
                mPresenter.onClickItem(item);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mXrecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mXrecycler.setAdapter(adapter);
        View presenterMenu = mPresenter.getMenuView();
        if (presenterMenu == null) {
            menuView.setVisibility(View.GONE);
        } else {
            // Old children are cleared so that running initViews again does not stack a second
            // copy of the menu in the container.
            menuView.removeAllViews();
            menuView.setVisibility(View.VISIBLE);
            menuView.addView(presenterMenu);
            // The scroll listener is attached only when a menu exists, so a hidden container never
            // gets one.
            mXrecycler.addOnScrollListener(new BottomMenuScrollListener(menuView));
        }
        // A null state is replaced with an empty Bundle, so the presenter never receives null.
        mPresenter.initview(savedInstanceState != null ? savedInstanceState : new Bundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show and hide transactions get this callback instead of resume,
        // so becoming visible is forwarded to onVisible here.
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void onVisible() {
        mPresenter.onVisible();
    }

    /**
     * Replaces the adapter's items and redraws the list, so the adapter must already exist. If
     * CollectionUtils.isEmpty reports the list as empty, the method returns without touching the
     * adapter and the argument stays in mTemp.
     */
    public void setData(List<Object> data) {
        this.mTemp = data;
        if (CollectionUtils.isEmpty(data)) return;
        adapter.getDatas().clear();
        adapter.getDatas().addAll(data);
        adapter.notifyDataSetChanged();
        mTemp = null;
    }

    public void setPresenter(ChildFragmentPresenter presenter) {
        this.mPresenter = presenter;
    }

}
