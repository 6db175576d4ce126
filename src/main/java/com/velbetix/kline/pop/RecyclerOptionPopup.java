/*
 * Shows a popup window holding a vertical list of options, one text row per item, separated by
 * dividers. The constructor configures the window through the base class and then calls initDatas
 * and initView to build the list. A tap reports the row position to the registered SelectCallBack,
 * if any, and then dismisses the popup.
 */
package com.velbetix.kline.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.kline.R;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.pop.BasePopupWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 简单的通用recyclerview popup
 */
public class RecyclerOptionPopup extends BasePopupWindow {


    private RecyclerView rv;
    private CommonAdapter<Object> mAdapter;
    private List<Object> mDatas;
    private SelectCallBack mSelectCallBack;

    public RecyclerOptionPopup(Activity context, List<Object> mDatas) {
        super(context);
        this.mDatas = mDatas;
        // setWAH runs before initView, which looks up pop_rv in mRootView.
        setWAH();
        setOutSideTouch(true);
        setScreenAlphaDismissEvent();
        setBackListener();
        setAnimation(R.style.AlphaAnimStyle);
        initDatas();
        initView();
    }

    /**
     * initView calls this during construction, so a subclass override runs before that subclass's
     * own fields are initialised.
     */
    @NonNull
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initView() {
        rv = mRootView.findViewById(R.id.pop_rv);
        rv.setLayoutManager(getLayoutManager());
        // The divider follows the vertical orientation and draws layer_divider between rows.
        DividerItemDecoration dividerItem = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        dividerItem.setDrawable(mActivity.getResources().getDrawable(R.drawable.layer_divider));
        rv.addItemDecoration(dividerItem);
        mAdapter = new CommonAdapter<Object>(mActivity,
                R.layout.bkl_item_pop_rv_string,
                mDatas) {
            @Override
            public void convert(ViewHolder viewHolder, Object item, int position) {
                // Strings are shown as they are and other items through toString(), so items must
                // not be null.
                String posStr = null;
                if (item instanceof String){
                    posStr = (String) item;
                }else {
                    posStr = item.toString();
                }
                viewHolder.setText(R.id.item_pop_option_tv, posStr);
            }
        };
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no callback set, a tap only dismisses the popup.
                if (mSelectCallBack != null) {
                    mSelectCallBack.select(position);
                }
                dismmis();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    /**
     * Can be set at any time before a tap; null turns reporting off.
     */
    public void setSelectCallBack(SelectCallBack mSelectCallBack) {
        this.mSelectCallBack = mSelectCallBack;
    }

    public void setWAH() {
        // The width is fixed at 80 dp converted to pixels, and the height wraps the list.
        builderPopupWindow(R.layout.bkl_pop_rv, (int)ScreenUtils.dp2Px(mActivity,80), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Receives the position of the tapped row, counted from zero.
     */
    public interface SelectCallBack {
        void select(int pos);
    }

}
