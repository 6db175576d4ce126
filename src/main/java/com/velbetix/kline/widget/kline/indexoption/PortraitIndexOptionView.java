/*
 * Renders the time-period bar above a portrait K-line chart: a TabLayout of six tabs plus buttons
 * for reversing the chart, opening landscape mode and opening indicator settings. The first five
 * tabs show the first five entries of the user's sorted period list, and the last tab opens a
 * popup with the remaining periods. Tab labels are turned into KLineTimeFlag values through maps
 * built from the default period list, and changes are reported through the inherited
 * mSelectorChangeListener. When the window becomes visible again, the tabs are rebuilt if the
 * stored order changed, and the selection is restored from KLineGlobalSetting.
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
import com.velbetix.kline.ui.landscape_kline.LandscapeKlineActivity;
import com.velbetix.kline.ui.portrait.SelectKLinePeriodActivity;
import com.velbetix.kline.utils.KLineGlobalSetting;
import com.velbetix.kline.utils.KLineSettings;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.kline.widget.kline.flag.KLineTimeFlag;
import com.velbetix.kline.widget.kline.flag.KlineIndexFlag;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.ActivityRouter;
import com.velbetix.lib.utils.UmengUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PortraitIndexOptionView extends BaseIndexOptionView implements View.OnClickListener {
    /**
     * Five period tabs plus one "More" tab; the period tabs need mSortedTimes to hold at least
     * five entries.
     */
    public static final int TAB_COUNT = 6;
    public static final int MORE_TAB_POS = TAB_COUNT - 1;

    private TabLayout mTab;
    private ImageView reverseKLineView;
    private KLineTimeFlag mCurrentKlineTimeFlag;
    private KlineIndexFlag mCurrentKlineIndexFlag;
    private IndexFlag mCurrentIndexFlag;
    /**
     * Label-to-flag map and its inverse; a label's flag comes from its position in the default
     * period list, not the sorted one.
     */
    private HashMap<String, KLineTimeFlag> mTimeAndFlagMap;
    private HashMap<KLineTimeFlag, String> mFlagMapAndTime;
    private List<String> mSortedTimes;
    private String mTokenPair = "BTC/USDT";//交易对
    private boolean mIsTagPriceKLine;//是否标记价格
    private OnPressMoreTimeTabListener mOnPressMoreTimeTabListener;

    private KLineSettings kLineSettings;

    public PortraitIndexOptionView(Context context) {
        this(context, null);
    }

    public PortraitIndexOptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitIndexOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initData() {
        // The sorted list sets the display order, and the default list below fixes each label's
        // flag, so reordering periods never changes which flag a label stands for.
        mSortedTimes = SharedStatusUtils.getSortedTimesOfPortraitKline();
        final ArrayList<String> defaultTimes = SharedStatusUtils.getDefaultTimesOfPortraitKline();
        mTimeAndFlagMap = new HashMap<>();
        mFlagMapAndTime = new HashMap<>();
        // Label at default index i maps to KLineTimeFlag.getFlagByIndex(i), for example the third
        // default label maps to the flag with index 2.
        for (int i = 0; i < defaultTimes.size(); i++) {
            mTimeAndFlagMap.put(defaultTimes.get(i), KLineTimeFlag.getFlagByIndex(i));
            mFlagMapAndTime.put(KLineTimeFlag.getFlagByIndex(i), defaultTimes.get(i));
        }
        //默认选择15分钟
        mCurrentKlineTimeFlag = KLineTimeFlag.MIN15;

        mCurrentKlineIndexFlag = KlineIndexFlag.MA;
        mCurrentIndexFlag = IndexFlag.MACD;
    }

    @Override
    public void initView() {
        View view = View.inflate(getContext(), R.layout.widget_portrait_index_option_view, this);
        mTab = view.findViewById(R.id.tab_index_option);
        ImageView landscape = view.findViewById(R.id.portrait_landscape_img);
        reverseKLineView = view.findViewById(R.id.reverseKLineView);
        ImageView indexSetting = view.findViewById(R.id.indicatorSettingView);
        landscape.setOnClickListener(this);
        reverseKLineView.setOnClickListener(this);
        indexSetting.setOnClickListener(this);
        updateTabs();
    }

    private void updateTabs() {
        //多周期时间选择
        mTab.removeOnTabSelectedListener(this);
        mTab.removeAllTabs();
        for (int i = 0; i < TAB_COUNT; i++) {
            final TabLayout.Tab tab = mTab.newTab().setCustomView(R.layout.item_tab_kline_option);
            TextView optionName = tab.view.findViewById(R.id.tv_option_name);
            ImageView iconMore = tab.view.findViewById(R.id.iv_option_more);
            // The tag holds the label TextView so the selection callbacks and touch listeners can
            // recolour or relabel it without searching the view again.
            tab.setTag(optionName);
            mTab.addTab(tab);
            if (i < TAB_COUNT - 1) {
                optionName.setText(mSortedTimes.get(i));
                iconMore.setVisibility(View.GONE);
            } else {
                optionName.setText("More");
                // The More tab gets a touch listener that consumes the touch, so tapping it opens
                // the period popup instead of selecting it; it becomes selected only through
                // tab.select().
                mOnPressMoreTimeTabListener = new OnPressMoreTimeTabListener(tab);
                tab.view.setOnTouchListener(mOnPressMoreTimeTabListener);
            }
        }
        mTab.addOnTabSelectedListener(this);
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

    public ImageView getReverseKLineView() {
        return reverseKLineView;
    }

    @Override
    public void onClick(View v) {
        // Reads the saved direction, applies the opposite to the chart, saves it and mirrors it on
        // the button; kLineSettings must be set through setkLineSettings before this button is
        // tapped.
        if (R.id.reverseKLineView == v.getId()) {
            boolean isSelected = kLineSettings.readKLineDirection();
            kLineSettings.getkLineView().refreshLayout(!isSelected);
            kLineSettings.saveKLineDirection(!isSelected);
            reverseKLineView.setSelected(!isSelected);
        }
        if (R.id.portrait_landscape_img == v.getId()) {
            //横屏k线 全屏
            UmengUtils.OnEvent("ymtj_hpkx_start_24214214");
            LandscapeKlineActivity.start(getContext(), mTokenPair, mIsTagPriceKLine);
        }
        if (R.id.indicatorSettingView == v.getId()) {
            //指标设置
            IndicatorSettingsListActivity.Companion.start(getContext());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView optionName = (TextView) tab.getTag();
        optionName.setTextColor(getResources().getColor(R.color.theme));
        // For the More tab this works because its label has already been replaced with the chosen
        // period before it is selected.
        KLineTimeFlag timeFlag = mTimeAndFlagMap.get(optionName.getText().toString());
        // No callback fires when the flag is unchanged, which is what lets useKLineGlobalSetting
        // select a tab without sending a duplicate onTimeChange.
        if (mCurrentKlineTimeFlag != timeFlag) {
            mCurrentKlineTimeFlag = timeFlag;
            if (mSelectorChangeListener != null) {
                mSelectorChangeListener.onTimeChange(timeFlag);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView optionName = (TextView) tab.getTag();
        optionName.setTextColor(getResources().getColor(R.color.strong));
        // Puts the More tab's label back once another tab takes the selection, so the last picked
        // period is shown only while that tab is selected.
        if (tab.getPosition() == MORE_TAB_POS) {
            optionName.setText(R.string.bkl_more);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        TextView optionName = (TextView) tab.getTag();
        optionName.setTextColor(getResources().getColor(R.color.theme));
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // mTab is null until initView runs; only a visible window triggers the check, so returning
        // from the period-order screen refreshes the bar.
        if (mTab != null && visibility == View.VISIBLE) {
            //各个周期顺序有变化，则重新创建
            ArrayList<String> newTimes = SharedStatusUtils.getSortedTimesOfPortraitKline();
            if (!mSortedTimes.equals(newTimes)) {
                mSortedTimes = newTimes;
                updateTabs();
                // Rebuilding drops the old selection, so the stored period and indicators are
                // applied again.
                useKLineGlobalSetting();//还原之前选择的周期
            }
        }
    }

    /**
     * 指标
     */
    public class OnPressIndicatorTabListener implements OnTouchListener {

        private final TextView textView;

        public OnPressIndicatorTabListener(TabLayout.Tab tab) {
            textView = (TextView) tab.getTag();
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Returning true for ACTION_DOWN is needed to receive the matching ACTION_UP.
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                textView.setTextColor(getResources().getColor(R.color.theme));
                final KLineOptionPopup pop = new KLineOptionPopup((Activity) getContext(), 1, true, false);
                // A flag equal to its CLOSE value is passed as -1, meaning nothing is preselected
                // in that group.
                pop.setSelectIndex(
                        mCurrentKlineIndexFlag.getIndex() == KlineIndexFlag.CLOSE.getIndex() ? -1 : mCurrentKlineIndexFlag.getIndex(),
                        mCurrentIndexFlag.getIndex() != IndexFlag.CLOSE.getIndex() ? mCurrentIndexFlag.getIndex() : -1);

                pop.setEventCallBack(new KLineOptionPopup.OnEventCallBack() {
                    @Override
                    public void onOptionChanged(int type, int which, String optionName, boolean check) {
                        // Type 1 picks the main-chart indicator and any other type picks the lower
                        // indicator; unchecking an entry sets that group to CLOSE.
                        if (type == 1) {
                            mCurrentKlineIndexFlag = (check) ? KlineIndexFlag.getFlagByIndex(which) : KlineIndexFlag.CLOSE;
                            if (mSelectorChangeListener != null) {
                                mSelectorChangeListener.onLineChange(mCurrentKlineIndexFlag);
                            }
                        } else {
                            mCurrentIndexFlag = (check) ? IndexFlag.getFlagByIndex(which) : IndexFlag.CLOSE;
                            if (mSelectorChangeListener != null) {
                                mSelectorChangeListener.onIndexChange(mCurrentIndexFlag);
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                        textView.setTextColor(getResources().getColor(R.color.strong));
                    }

                    @Override
                    public boolean onBottomButtonPressed() {
                        IndicatorSettingsListActivity.Companion.start(getContext());
                        return true;
                    }
                });
                pop.show(mTab);

            }
            return false;
        }
    }

    /**
     * Relies on updateTabs having run, since that is where the More tab's listener is created.
     */
    public void showKLineTimePopForGuide() {
        mOnPressMoreTimeTabListener.showKLineTimePop(true);
    }

    /**
     * Touch listener on the More tab; also used for the guide popup through
     * showKLineTimePopForGuide.
     */
    public class OnPressMoreTimeTabListener implements OnTouchListener {

        private final TabLayout.Tab tab;
        private final TextView textView;

        public OnPressMoreTimeTabListener(TabLayout.Tab tab) {
            this.tab = tab;
            textView = (TextView) tab.getTag();
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                showKLineTimePop(false);
                return true;
            }
            return false;
        }

        public void showKLineTimePop(boolean forGuide) {
            // Posted to mTab so the popup is built and shown from the view's message queue rather
            // than inside the touch dispatch.
            mTab.post(() -> {
                textView.setTextColor(getResources().getColor(R.color.theme));
                final KLineOptionPopup pop = new KLineOptionPopup((Activity) getContext(), 0, true, forGuide);
                if (tab.isSelected()) {
                    // The popup lists the periods after the first five, so a sorted index is
                    // shifted by MORE_TAB_POS: a label at sorted index 7 preselects popup row 2.
                    pop.setSelectIndex(mSortedTimes.indexOf(textView.getText().toString()) - MORE_TAB_POS);
                }
                pop.setEventCallBack(new KLineOptionPopup.OnEventCallBack() {
                    @Override
                    public void onOptionChanged(int type, int which, String optionName, boolean check) {
                        KLineTimeFlag timeFlag = mTimeAndFlagMap.get(optionName);
                        if (mCurrentKlineTimeFlag != timeFlag) {
                            textView.setTextColor(getResources().getColor(R.color.theme));
                            // The label is set before tab.select() so onTabSelected reads the new
                            // period and reports it.
                            textView.setText(optionName);//更新普通文案
                            // An unselected tab reports through onTabSelected; an already selected
                            // one gets no new selection event, so the flag is stored and reported
                            // directly.
                            if (!tab.isSelected()) {
                                //选中
                                tab.select();
                            } else {
                                mCurrentKlineTimeFlag = timeFlag;
                                if (mSelectorChangeListener != null) {
                                    mSelectorChangeListener.onTimeChange(mCurrentKlineTimeFlag);
                                }
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // After dismissal the label colour follows the tab's real selection state,
                        // undoing the highlight applied when the popup opened.
                        if (tab.isSelected()) {
                            textView.setTextColor(getResources().getColor(R.color.theme));
                        } else {
                            textView.setTextColor(getResources().getColor(R.color.strong));
                        }
                    }

                    @Override
                    public boolean onBottomButtonPressed() {
                        // The popup's bottom button opens the screen for choosing and ordering
                        // periods.
                        ActivityRouter.router(getContext(), SelectKLinePeriodActivity.class);
                        return true;
                    }
                });

                pop.showAtBottom(mTab.getRootView());
            });
        }

    }

    /**
     * Both values are forwarded when the landscape chart is opened from this bar.
     */
    public void setTokenPair(String mTokenPair, boolean mIsTagPriceKLine) {
        this.mTokenPair = mTokenPair;
        this.mIsTagPriceKLine = mIsTagPriceKLine;
    }

    public void setkLineSettings(KLineSettings kLineSettings) {
        this.kLineSettings = kLineSettings;
    }

    /**
     * Applies the saved period and indicators, then selects the matching tab: a period at sorted
     * index 3 selects tab 3, and one at index 7 is written onto the More tab, which is then
     * selected.
     */
    public void useKLineGlobalSetting() {
        KLineGlobalSetting kLineGlobalSetting = KLineGlobalSetting.Companion.get();
        // Flags are set before tab.select(), so onTabSelected finds the period unchanged and sends
        // no onTimeChange.
        mCurrentKlineTimeFlag = KLineTimeFlag.getFlagByIndex(kLineGlobalSetting.getTimeInterval());
        mCurrentKlineIndexFlag = KlineIndexFlag.getFlagByValue(kLineGlobalSetting.getMainIndicatorName());
        mCurrentIndexFlag = IndexFlag.getFlagByValue(kLineGlobalSetting.getIndicatorName());
        // The inverse map turns the flag back into its label, which is then found in the current
        // display order.
        String text = mFlagMapAndTime.get(mCurrentKlineTimeFlag);
        int index = mSortedTimes.indexOf(text);
        TabLayout.Tab tab;
        if (index >= MORE_TAB_POS) {
            tab = mTab.getTabAt(MORE_TAB_POS);
            TextView tv = (TextView) tab.getTag();
            tv.setText(text);
        } else {
            tab = mTab.getTabAt(index);
        }
        tab.select();
    }
}
