/*
 * Shows a popup of chart options in one of two modes chosen by popupType: a flex list of extra
 * time periods taken from the shared period list, or two four-column grids of main and sub
 * indicators. The constructor sizes and builds the window, then initView binds the lists, and user
 * choices go out through OnEventCallBack. A period tap reports and dismisses at once, while an
 * indicator tap toggles a single selection per grid, tracked in mSelectedIndex1 and
 * mSelectedIndex2, which setSelectIndex can preset before the rows bind. The bottom button asks
 * the callback whether to close.
 */
package com.velbetix.kline.pop;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.velbetix.kline.R;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.pop.BasePopupWindow;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 实现功能 k线设置-指标选择
 *
 */

public class KLineOptionPopup extends BasePopupWindow {
    /**
     * Mode switch: MORE_TIME picks the period layout, and in initView any type other than
     * INDICATOR gets the period list.
     */
    public static final int POPUP_TYPE_MORE_TIME = 0;
    public static final int POPUP_TYPE_INDICATOR = 1;
    /**
     * Group codes passed as optionGroup to onOptionChanged.
     */
    public static final int OPTION_TYPE_MORE_TIME = 0;
    public static final int OPTION_TYPE_MAIN_INDICATOR = 1;
    public static final int OPTION_TYPE_SUB_INDICATOR = 2;
    private final int mPopupType;
    private final boolean mIsShowInPortrait;
    private final boolean mIsAutoShowForGuide;
    private OnEventCallBack mOnEventCallBack;
    /**
     * Selected row per grid, with -1 meaning none. Each adapter's convert reads it when a row
     * binds.
     */
    private int mSelectedIndex1 = -1;
    private int mSelectedIndex2 = -1;

    /**
     * 构造方法 创建资源
     */
    public KLineOptionPopup(Activity context, int popupType, boolean isShowInPortrait, boolean isAutoShowForGuide) {
        super(context);
        mPopupType = popupType;
        mIsShowInPortrait = isShowInPortrait;
        mIsAutoShowForGuide = isAutoShowForGuide;
        //指定使用的布局
        int popWidth;
        int popHeight;
        // Portrait is the screen width minus 24 dp, with wrapped height. Landscape is 351 dp wide,
        // and its height wraps only while the screen height minus 92 dp exceeds 352 dp; otherwise
        // the height is clamped to that remainder, so a 400 dp tall screen gives 308 dp.
        if (isShowInPortrait) {
            popWidth = ScreenUtils.getScreenWidth(mActivity) - ScreenUtils.dp2px(mActivity, 24);
            popHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            popWidth = ScreenUtils.dp2px(mActivity, 351);
            int height = ScreenUtils.dp2px(mActivity, 352);
            int totalHeight = (int) (ScreenUtils.getScreenHeight(mActivity)-ScreenUtils.dp2Px(mActivity, 92));
            if (totalHeight > height) {
                popHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                popHeight = totalHeight;
            }
        }

        if (popupType == POPUP_TYPE_MORE_TIME) {
            // Period mode fills the width and wraps its height (-1 and -2 are the MATCH_PARENT and
            // WRAP_CONTENT values); the computed size is used only by the other layout.
            builderPopupWindow(R.layout.bkl_pop_option_time, -1, -2);
        } else {
            builderPopupWindow(R.layout.bkl_pop_option, popWidth, popHeight);
        }
        //设置外部可触摸
        setOutSideTouch(true);
        //设置屏幕透明度改变事件
        setScreenAlphaDismissEvent();
        //设置点击返回键使其消失
        setBackListener();
        //设置popWindow的显示和消失动画
        setAnimation(R.style.AlphaAnimStyle);
        //初始化数据
        initDatas();
        //初始化view
        initView();
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void initView() {
        TextView tvTitle1 = mRootView.findViewById(R.id.tv_title_1);
        TextView tvTitle2 = mRootView.findViewById(R.id.tv_title_2);
        RecyclerView rvContent1 = mRootView.findViewById(R.id.rv_content_1);
        RecyclerView rvContent2 = mRootView.findViewById(R.id.rv_content_2);
        RelativeLayout rlBottomButton = mRootView.findViewById(R.id.rl_bottom_button);
        TextView tvBottomButton = mRootView.findViewById(R.id.tv_bottom_button);
        int itemSpacing = ScreenUtils.dp2px(mActivity, 8);
        // Any type other than INDICATOR shows one flex-wrapped period list and hides both titles
        // and the second list.
        if (mPopupType != POPUP_TYPE_INDICATOR) {
            tvTitle1.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.GONE);
            rvContent2.setVisibility(View.GONE);
            tvBottomButton.setText(R.string.bkl_period_setting);
            rvContent1.setLayoutManager(new FlexboxLayoutManager(mActivity));
            // subList(5, size) skips the first five periods and throws if the list holds fewer
            // than five; exactly five leaves an empty list. Reported positions are relative to
            // this sublist, so position 0 is the sixth period.
            ArrayList<String> sortedTimesOfPortraitKline = SharedStatusUtils.getSortedTimesOfPortraitKline();
            CommonAdapter<String> adapter = new CommonAdapter<String>(
                    mActivity,
                    R.layout.bkl_item_pop_option,
                    sortedTimesOfPortraitKline.subList(5, sortedTimesOfPortraitKline.size())
            ) {
                @Override
                public void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.tv_option_name, s);
                    holder.itemView.setSelected(mSelectedIndex1 == position);
                }
            };
            rvContent1.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (mOnEventCallBack != null) {
                        // A period choice is reported with isIndicatorSelected true, and the popup
                        // then dismisses.
                        mOnEventCallBack.onOptionChanged(OPTION_TYPE_MORE_TIME, position, adapter.getDatas().get(position), true);
                    }
                    dismmis();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            tvTitle1.setText(R.string.bkl_main_indicator);
            tvTitle2.setText(R.string.bkl_sub_indicator);
            tvBottomButton.setText(R.string.bkl_setting);

            // Four columns with 8 dp gaps between rows and between columns.
            rvContent1.setLayoutManager(new GridLayoutManager(mActivity, 4));
            rvContent1.addItemDecoration(new GridSpaceItemDecoration(4, itemSpacing, itemSpacing));
            CommonAdapter<String> rvAdapter1 = new CommonAdapter<String>(
                    mActivity,
                    R.layout.bkl_item_pop_option,
                    Arrays.asList(
                            mActivity.getResources().getString(R.string.bkl_ma),
                            mActivity.getResources().getString(R.string.bkl_ema),
                            mActivity.getResources().getString(R.string.bkl_boll)
                    )
            ) {
                @Override
                public void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.tv_option_name, s);
                    holder.itemView.setSelected(mSelectedIndex1 == position);
                }
            };
            rvContent1.setAdapter(rvAdapter1);
            rvAdapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (mOnEventCallBack != null) {
                        // The callback runs before the index changes. view.isSelected reflects the
                        // last bind, so tapping an unselected row reports true and selects it, and
                        // tapping the selected row reports false and clears the index to -1.
                        mOnEventCallBack.onOptionChanged(OPTION_TYPE_MAIN_INDICATOR, position, rvAdapter1.getDatas().get(position), !view.isSelected());
                    }
                    mSelectedIndex1 = view.isSelected() ? -1 : position;
                    // A full rebind redraws the previously selected row as unselected, so only one
                    // row per grid stays selected.
                    rvAdapter1.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            rvContent2.setLayoutManager(new GridLayoutManager(mActivity, 4));
            rvContent2.addItemDecoration(new GridSpaceItemDecoration(4, itemSpacing, itemSpacing));
            // Sub-indicator grid of 14 entries, toggled the same way as the main grid but tracked
            // in mSelectedIndex2.
            CommonAdapter<String> rvAdapter2 = new CommonAdapter<String>(
                    mActivity,
                    R.layout.bkl_item_pop_option,
                    Arrays.asList(
                            mActivity.getString(R.string.bkl_macd),
                            mActivity.getString(R.string.bkl_kdj),
                            mActivity.getString(R.string.bkl_rsi),
                            mActivity.getString(R.string.bkl_obv),
                            mActivity.getString(R.string.bkl_dma),
                            mActivity.getString(R.string.bkl_trix),
                            mActivity.getString(R.string.bkl_vr),
                            mActivity.getString(R.string.bkl_brar),
                            mActivity.getString(R.string.bkl_emv),
                            mActivity.getString(R.string.bkl_wr),
                            mActivity.getString(R.string.bkl_roc),
                            mActivity.getString(R.string.bkl_mtm),
                            mActivity.getString(R.string.bkl_psy),
                            mActivity.getString(R.string.bkl_cci)
                    )
            ) {
                @Override
                public void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.tv_option_name, s);
                    holder.itemView.setSelected(mSelectedIndex2 == position);
                }
            };
            rvContent2.setAdapter(rvAdapter2);
            rvAdapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (mOnEventCallBack != null) {
                        mOnEventCallBack.onOptionChanged(OPTION_TYPE_SUB_INDICATOR, position, rvAdapter2.getDatas().get(position), !view.isSelected());
                    }
                    mSelectedIndex2 = view.isSelected() ? -1 : position;
                    rvAdapter2.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
        rlBottomButton.setOnClickListener(v -> {
            // Without a callback the button always dismisses; otherwise the callback's return
            // value decides.
            boolean isDismiss = true;
            if (mOnEventCallBack != null) {
                isDismiss = mOnEventCallBack.onBottomButtonPressed();
            }
            if (isDismiss) dismmis();
        });
        // Forwards the base window's dismiss notification to onDismiss.
        setmDismissCallBack(() -> {
            if (mOnEventCallBack != null) {
                mOnEventCallBack.onDismiss();
            }
        });
    }


    public void setEventCallBack(OnEventCallBack onEventCallBack) {
        mOnEventCallBack = onEventCallBack;
    }

    /**
     * Dims the screen to 0.8 alpha and opens the popup with its top at the anchor's bottom edge,
     * in window coordinates; portrait centers it horizontally with x offset 0.
     */
    public void show(View parentView) {
        setScreenAlpha(0.8F);
        // 获取当前view 在 手机屏幕 的 坐标 y1
        int[] locations = new int[2];
        parentView.getLocationInWindow(locations);
        // 使弹出窗体显示在按钮的下方
        int yPos = locations[1] + parentView.getHeight();

        int gravity;
        int xPos;
        if (mIsShowInPortrait) {
            gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            xPos = 0;
        } else {
            gravity = Gravity.TOP | Gravity.START;
            // Landscape keeps the right edge 12 dp in from the screen's right: a 2340 px screen, a
            // 1053 px popup and 12 dp at density 3 (36 px) give x = 1251.
            xPos = (int) (ScreenUtils.getScreenWidth(mActivity) - mPopupWindow.getWidth() - ScreenUtils.dp2Px(mActivity, 12));
        }
        mPopupWindow.showAtLocation(parentView, gravity, xPos, yPos);
    }

    @Override
    public void showAtBottom(View screenBottomView) {
        // After the base show, hands the window, the root view and the iv_dismiss view to the
        // slide-dismiss helper.
        super.showAtBottom(screenBottomView);
        BottomDialogSlideDismissHelper helper = BottomDialogSlideDismissHelper.INSTANCE;
        PopupWindow popupWindow = getmPopupWindow();
        helper.enableSlideDismiss(popupWindow, mRootView, mRootView.findViewById(R.id.iv_dismiss));
    }

    /**
     * Presets both selections. convert reads them when rows bind, so call this before showing, or
     * rows already on screen keep their old state.
     */
    public void setSelectIndex(int selectedIndex1, int selectedIndex2) {
        mSelectedIndex1 = selectedIndex1;
        mSelectedIndex2 = selectedIndex2;
    }

    /**
     * Sets only the first grid's selection, which is also the one the period list reads.
     */
    public void setSelectIndex(int selectedIndex1) {
        mSelectedIndex1 = selectedIndex1;
    }

    /**
     * Receiver of popup events. onOptionChanged gets the group code, the position within that
     * group's list, the row text and whether the row became selected; onBottomButtonPressed
     * returns true to close the popup.
     */
    public interface OnEventCallBack {
        void onOptionChanged(int optionGroup, int optionIndex, String content, boolean isIndicatorSelected);

        boolean onBottomButtonPressed();

        void onDismiss();
    }

    //控制间距
    public static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int mSpanCount;
        private final int mRowSpacing;
        private final int mColumnSpacing;

        public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
            mSpanCount = spanCount;
            mRowSpacing = rowSpacing;
            mColumnSpacing = columnSpacing;
        }

        /**
         * Splits columnSpacing across the columns so each gap between neighbors equals it and the
         * outer edges get none. With 4 columns and 8 px, the columns get left/right 0/6, 2/4, 4/2
         * and 6/0, so each inner gap is 6 + 2 = 8. The integer division runs after the multiply.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % mSpanCount;
            outRect.left = column * mColumnSpacing / mSpanCount;
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
            // Rows after the first get rowSpacing above them, and the first row gets no top
            // offset.
            if (position >= mSpanCount) {
                outRect.top = mRowSpacing;
            }
        }
    }
}
