/*
 * Lets the user choose exactly three sub-chart indicators from a fixed grid of fourteen and stores
 * them in three numbered slots. checkedList holds the choice: holders from createIndicatorHolder
 * read it for check marks and edit it on tap, capping it at three and enabling confirm only at
 * three. Confirm saves list positions 0, 1 and 2 to slots one, two and three in the order the
 * indicators were picked. Reset restores MACD, KDJ and RSI and saves them at once, without closing
 * the screen.
 */
package com.velbetix.kline.ui.portrait;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velbetix.kline.R;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.dialog.PromptDialog;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.widget.EnableAlphaButton;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 设置柱形副图指标界面
 */
public class SetBarIndicatorActivity extends RxBaseActivity {

    /**
     * The anonymous holder keeps the activity so its click handler can change checkedList and
     * update the counter and confirm button.
     */
    public static SuperViewHolder createIndicatorHolder(SetBarIndicatorActivity activity, ViewGroup group) {
        return new CheckIndicatorHolder(group) {
            @Override
            public void updateItem(IndexFlag item) {
                super.updateItem(item);
                IndexFlag indicator = item;
                // Rebinding takes the checked state from checkedList again, so a recycled cell
                // does not keep a stale mark.
                checkItem(activity.checkedList.contains(indicator));
                itemView.setOnClickListener(v -> {
                    // With three already chosen, tapping an unchecked cell shows the limit prompt
                    // and leaves the list and count at 3.
                    if (!checkBox.isChecked()) {
                        if (activity.checkedList.size() < 3) {
                            activity.checkedList.add(indicator);
                            checkItem(true);
                        }else{
                            PromptDialog.show(mContext, "", activity.getString(R.string.bkl_indicator_select_limit));
                        }
                    } else {
                        // Removal shifts later picks down. For example, removing MACD from
                        // [MACD,KDJ,RSI] moves KDJ into slot one's position, and the next pick
                        // lands in slot three.
                        activity.checkedList.remove(indicator);
                        checkItem(false);
                    }
                    activity.countTextView.setText(activity.checkedList.size()+"");
                    // Confirm is enabled only when exactly three indicators are chosen.
                    activity.confirmButton.setEnabled(activity.checkedList.size() == 3);
                });
            }
        };
    }

    /**
     * Grid order of the selectable indicators; checkedList order, not this order, decides the
     * slots.
     */
    private List<IndexFlag> indicatorList = new ArrayList<>();
    private List<IndexFlag> checkedList = new ArrayList<>();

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
        return R.layout.bkl_activity_set_bar_indicator;
    }

    @Override
    public void initData() {
        indicatorList.add(IndexFlag.MACD);
        indicatorList.add(IndexFlag.KDJ);
        indicatorList.add(IndexFlag.RSI);
        indicatorList.add(IndexFlag.OBV);
        indicatorList.add(IndexFlag.DMA);
        indicatorList.add(IndexFlag.TRIX);
        indicatorList.add(IndexFlag.VR);
        indicatorList.add(IndexFlag.BRAR);
        indicatorList.add(IndexFlag.EMV);
        indicatorList.add(IndexFlag.WR);
        indicatorList.add(IndexFlag.ROC);
        indicatorList.add(IndexFlag.MTM);
        indicatorList.add(IndexFlag.PSY);
        indicatorList.add(IndexFlag.CCI);

        // The three saved slots are read back in slot order, each given the index of MACD, KDJ or
        // RSI, which match the reset choice.
        checkedList.add(IndexFlag.getFlagByIndex( SharedStatusUtils.getBarIndicator1(IndexFlag.MACD.getIndex())));
        checkedList.add(IndexFlag.getFlagByIndex(SharedStatusUtils.getBarIndicator2(IndexFlag.KDJ.getIndex())));
        checkedList.add(IndexFlag.getFlagByIndex(SharedStatusUtils.getBarIndicator3(IndexFlag.RSI.getIndex())));
    }

    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
        getMTvNavTitle().setText(R.string.bkl_tech_indicator);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        resetButton.setOnClickListener(v -> {
            checkedList.clear();
            checkedList.add(IndexFlag.MACD);
            checkedList.add(IndexFlag.KDJ);
            checkedList.add(IndexFlag.RSI);
            countTextView.setText("3");
            recyclerView.notifyDataSetChanged();
            confirmButton.setEnabled(true);

            // Reset persists right away, so the defaults stay saved even if the user leaves
            // without confirming.
            SharedStatusUtils.saveBarIndicator1(checkedList.get(0).getIndex());
            SharedStatusUtils.saveBarIndicator2(checkedList.get(1).getIndex());
            SharedStatusUtils.saveBarIndicator3(checkedList.get(2).getIndex());
        });

        confirmButton.setOnClickListener(v -> {
            // These reads need at least three entries in checkedList; the holders enable confirm
            // only when it holds exactly three.
            SharedStatusUtils.saveBarIndicator1(checkedList.get(0).getIndex());
            SharedStatusUtils.saveBarIndicator2(checkedList.get(1).getIndex());
            SharedStatusUtils.saveBarIndicator3(checkedList.get(2).getIndex());
            finish();
        });

        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.initView(new SetBarIndicatorFunction(this));
        recyclerView.initData(indicatorList);
    }

}
