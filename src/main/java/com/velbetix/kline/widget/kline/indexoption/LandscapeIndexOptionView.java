/*
 * Landscape header of the K-line chart: a row of period tabs followed by one indicator tab that
 * opens an option popup on touch. It holds the current period, main-line and sub-indicator flags,
 * seeded in initData and reloadable from the global setting. The label of a selected period tab is
 * mapped back to a time flag and reported to the listener, and popup choices update and report the
 * two indicator flags. Active labels use the theme colour and the others use the strong colour.
 */
package com.velbetix.kline.widget.kline.indexoption;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.kline.R;
import com.velbetix.kline.pop.KLineOptionPopup;
import com.velbetix.kline.ui.indexset.IndicatorSettingsListActivity;
import com.velbetix.kline.utils.KLineGlobalSetting;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.kline.widget.kline.flag.KLineTimeFlag;
import com.velbetix.kline.widget.kline.flag.KlineIndexFlag;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：K线横屏的头
 */
public class LandscapeIndexOptionView extends BaseIndexOptionView {
    private TabLayout mTab; // k线图顶部时间区间选项栏

    private int mIndicatorTabPos; // 指标tab的位置
    private int mTabCount; // 配置项个数
    private ArrayList<String> mSortedTimes;
    /**
     * Maps a label to its flag so a selected tab's text can be turned into a period; the next map
     * is the reverse and is used to find a flag's label.
     */
    private HashMap<String, KLineTimeFlag> mTimeAndFlagMap;
    private HashMap<KLineTimeFlag, String> mFlagAndTimeMap;
    private KLineTimeFlag mCurrentKlineTimeFlag;
    private KlineIndexFlag mCurrentKlineIndexFlag;
    private IndexFlag mCurrentIndexFlag;

    public LandscapeIndexOptionView(Context context) {
        this(context, null);
    }

    public LandscapeIndexOptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapeIndexOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndexFlag getIndexFlag() {
        return mCurrentIndexFlag;
    }

    public KlineIndexFlag getKlineIndexFlag() {
        return mCurrentKlineIndexFlag;
    }

    public KLineTimeFlag getKlineTimeFlag() {
        return mCurrentKlineTimeFlag;
    }

    @Override
    public void initData() {
        mSortedTimes = KLineGlobalSetting.Companion.getDefaultTimesOfKline();
        mTimeAndFlagMap = KLineTimeFlag.getDefaultTimeAndFlagMap();
        mFlagAndTimeMap = KLineTimeFlag.getDefaultFlagAndTimeMap();
        mCurrentKlineTimeFlag = KLineTimeFlag.MIN15;
        mCurrentKlineIndexFlag = KlineIndexFlag.MA;
        mCurrentIndexFlag = IndexFlag.MACD;

        mTabCount = mSortedTimes.size();
        // The last tab slot is taken by the indicator tab, so the last entry of mSortedTimes is
        // never shown; with 8 times, tabs 0 to 6 show times 0 to 6 and tab 7 is the indicator.
        mIndicatorTabPos = mTabCount - 1;
    }

    @Override
    public void initView() {
        View view = inflate(getContext(), R.layout.widget_landscape_index_option_view, this);
        mTab = view.findViewById(R.id.tab_index_option);
        updateTabs();
    }

    private void updateTabs() {
        // The listener is detached while rebuilding so that clearing and adding tabs, including
        // the automatic selection of the first added tab, does not report period changes.
        mTab.removeOnTabSelectedListener(this);
        mTab.removeAllTabs();

        for (int i = 0; i < mTabCount; i++) {
            TabLayout.Tab tab = mTab.newTab().setCustomView(R.layout.item_tab_kline_option);
            View tabView = tab.view;
            TextView textView = tabView.findViewById(R.id.tv_option_name);
            ImageView ivMore = tabView.findViewById(R.id.iv_option_more);
            // The tag holds the label so the callbacks and the touch listener can read and
            // recolour it.
            tab.setTag(textView);
            mTab.addTab(tab);
            if (i < mIndicatorTabPos) { // 当前是周期tab
                textView.setText(mSortedTimes.get(i));
                ivMore.setVisibility(GONE);
            } else { // 当前是指标tab
                textView.setText(getResources().getString(R.string.bkl_indicator));
                // The indicator tab keeps its more icon and gets a touch listener instead of a
                // period label.
                tabView.setOnTouchListener(new OnPressIndicatorTabListener(tab));
            }
        }
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getTag();
        textView.setTextColor(getResources().getColor(R.color.theme));
        String flagName = textView.getText().toString();
        // The lookup uses the visible text, so period labels must match the map's keys exactly.
        KLineTimeFlag timeFlag = mTimeAndFlagMap.get(flagName);
        mCurrentKlineTimeFlag = timeFlag;
        if (mSelectorChangeListener != null) {
            mSelectorChangeListener.onTimeChange(timeFlag);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getTag();
        textView.setTextColor(getResources().getColor(R.color.strong));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getTag();
        textView.setTextColor(getResources().getColor(R.color.theme));
    }

    public void useKLineGlobalSetting() {
        KLineGlobalSetting globalSetting = KLineGlobalSetting.Companion.get();
        // The stored interval is an index and the indicator names are values; each is converted to
        // its flag.
        mCurrentKlineTimeFlag = KLineTimeFlag.getFlagByIndex(globalSetting.getTimeInterval());
        mCurrentKlineIndexFlag = KlineIndexFlag.getFlagByValue(globalSetting.getMainIndicatorName());
        mCurrentIndexFlag = IndexFlag.getFlagByValue(globalSetting.getIndicatorName());
        String timeString = mFlagAndTimeMap.get(mCurrentKlineTimeFlag);
        int pos = mSortedTimes.indexOf(timeString);
        // The stored period must match a label on a period tab. Selecting it runs onTabSelected
        // and reports onTimeChange; if that tab is already selected, the library reports a
        // reselect and no change is sent.
        TabLayout.Tab tab = mTab.getTabAt(pos);
        tab.select();
    }

    public class OnPressIndicatorTabListener implements OnTouchListener {
        private final TextView textView;

        public OnPressIndicatorTabListener(TabLayout.Tab tab) {
            textView = (TextView) tab.getTag();
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Consuming the down event keeps the rest of the gesture coming to this listener.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                textView.setTextColor(getResources().getColor(R.color.theme));
                // The view's context must be an Activity for this cast.
                KLineOptionPopup popup = new KLineOptionPopup((Activity) getContext(), 1, false, false);
                // A CLOSE flag is passed as -1 instead of its index; for example, with the main
                // line CLOSE and MACD as the sub indicator, the popup gets -1 and the MACD index.
                popup.setSelectIndex(mCurrentKlineIndexFlag.getIndex() == KlineIndexFlag.CLOSE.getIndex() ? -1 : mCurrentKlineIndexFlag.getIndex(), mCurrentIndexFlag.getIndex() == IndexFlag.CLOSE.getIndex() ? -1 : mCurrentIndexFlag.getIndex());
                popup.setEventCallBack(new KLineOptionPopup.OnEventCallBack() {
                    @Override
                    public void onOptionChanged(int fragmentType, int optionIndex, String optionName, boolean isSelected) {
                        // type 1 is the main chart line, anything else the sub indicator
                        if (fragmentType == 1) {
                            // Deselecting an option sets the flag to CLOSE rather than null, so
                            // the next popup gets -1 for it.
                            mCurrentKlineIndexFlag = isSelected ? KlineIndexFlag.getFlagByIndex(optionIndex) : KlineIndexFlag.CLOSE;
                            if (mSelectorChangeListener != null) {
                                mSelectorChangeListener.onLineChange(mCurrentKlineIndexFlag);
                            }
                        } else {
                            mCurrentIndexFlag = isSelected ? IndexFlag.getFlagByIndex(optionIndex) : IndexFlag.CLOSE;
                            if (mSelectorChangeListener != null) {
                                mSelectorChangeListener.onIndexChange(mCurrentIndexFlag);
                            }
                        }
                    }

                    @Override
                    public boolean onBottomButtonPressed() {
                        IndicatorSettingsListActivity.Companion.start(getContext());
                        return true;
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing restores the label to the inactive colour after it was
                        // highlighted on touch up.
                        textView.setTextColor(getResources().getColor(R.color.strong));
                    }
                });
                popup.show(mTab);
            }
            // Every event other than down returns false, so the tab view still receives the up
            // event.
            return false;
        }
    }
}
