/*
 * Lets the user pick exactly five chart periods from a grid and stores them as the leading part of
 * the portrait K-line period order. selectedList holds the picks: holders from createPeriodHolder
 * read it to draw check marks and change it on tap, capping it at five and enabling confirm only
 * at five. Confirm ranks the picks by their position in the full period list and appends every
 * unpicked period after them. Reset stores an empty order and rereads the first five entries.
 */
package com.velbetix.kline.ui.portrait;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velbetix.kline.R;
import com.velbetix.kline.utils.KLineGlobalSetting;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.dialog.PromptDialog;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.widget.EnableAlphaButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description: 选择K线周期界面
 */
public class SelectKLinePeriodActivity extends RxBaseActivity {

    /**
     * The anonymous holder keeps the activity so its click handler can edit selectedList and
     * refresh the counter and confirm button directly.
     */
    public static SuperViewHolder createPeriodHolder(SelectKLinePeriodActivity activity, ViewGroup group) {
        return new CheckPeriodHolder(group) {
            @Override
            public void updateItem(String item) {
                super.updateItem(item);
                String time = item;
                // A recycled cell must take its checked state from selectedList again, or it would
                // keep the previous item's mark.
                checkItem(activity.selectedList.contains(time));
                itemView.setOnClickListener(v -> {
                    // The checkbox state decides between adding and removing. With five already
                    // picked, tapping an unchecked cell shows the limit prompt and the count stays
                    // at 5.
                    if (!checkBox.isChecked()) {
                        if (activity.selectedList.size() < 5) {
                            activity.selectedList.add(time);
                            checkItem(true);
                        } else {
                            PromptDialog.show(mContext, "", activity.getString(R.string.bkl_period_select_limit));
                        }
                    } else {
                        activity.selectedList.remove(time);
                        checkItem(false);
                    }
                    activity.countTextView.setText(activity.selectedList.size() + "");
                    // Confirm is enabled only at exactly five, so fewer picks cannot be saved.
                    activity.confirmButton.setEnabled(activity.selectedList.size() == 5);
                });
            }
        };
    }

    /**
     * Full period order used to rank picks on confirm; showPeriodList is what the grid displays.
     */
    private ArrayList<String> allPeriodList;
    private ArrayList<String> showPeriodList;
    private List<String> selectedList = new ArrayList<>();

    private SuperRecyclerView recyclerView;
    private TextView countTextView;
    private EnableAlphaButton confirmButton;
    private Button resetButton;

    @Override
    public void bindView() {
        super.bindView();
        recyclerView = findViewById(R.id.recyclerView);
        countTextView = findViewById(R.id.countTextView);
        confirmButton = findViewById(R.id.okButton);
        resetButton = findViewById(R.id.resetButton);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bkl_activity_select_kline_period;
    }

    @Override
    public void initData() {
        allPeriodList = SharedStatusUtils.getDefaultTimesOfPortraitKline();
        showPeriodList = KLineGlobalSetting.Companion.getDefaultTimesOfKline();
        // The first five entries of the stored order become the current selection, so the stored
        // list must hold at least five entries or subList throws.
        selectedList = SharedStatusUtils.getSortedTimesOfPortraitKline().subList(0, 5);
    }

    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
        getMTvNavTitle().setText(R.string.bkl_period_setting);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        resetButton.setOnClickListener(v -> {
            selectedList.clear();
            SharedStatusUtils.setSortedTimesOfPortraitKline(Collections.emptyList());
            // After the stored order is emptied, the first five entries it now returns become the
            // selection.
            selectedList = SharedStatusUtils.getSortedTimesOfPortraitKline().subList(0, 5);
            countTextView.setText("5");
            recyclerView.notifyDataSetChanged();
            confirmButton.setEnabled(true);
        });

        confirmButton.setOnClickListener(v -> {
            // Each pick must appear in allPeriodList, because indexOf gives -1 otherwise and
            // get(-1) throws. Example: full list [A,B,C,D,E,F,G] and picks [G,B,E,C,D] give
            // indexes [1,2,3,4,6], then [B,C,D,E,G], then F and A are appended.
            List<Integer> indexs = new ArrayList<>();
            for (String time : selectedList) {
                indexs.add(allPeriodList.indexOf(time));
            }
            Collections.sort(indexs);
            List<String> sortedList = new ArrayList<>();
            for (Integer index : indexs) {
                sortedList.add(allPeriodList.get(index));
            }
            for (String period : allPeriodList) {
                if (!sortedList.contains(period)) {
                    sortedList.add(period);
                }
            }
            SharedStatusUtils.setSortedTimesOfPortraitKline(sortedList);
            finish();
        });

        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.initView(new SelectPeriodFunction(this));
        recyclerView.initData(showPeriodList);
    }

}
