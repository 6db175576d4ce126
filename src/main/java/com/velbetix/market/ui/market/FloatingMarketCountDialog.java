/*
 * Bottom sheet offering counts from 1 to 5; tapping a row highlights it and, after 500 ms, passes
 * the count to a callback and closes. Callers configure it right after show(), before its view
 * exists. So while countLayout is null, initView and initListener only store defaultIndex and
 * indexConsumer, and onViewCreated replays them once the layout is found.
 */
package com.velbetix.market.ui.market;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.velbetix.lib.common.dialog.FullWidthDialog;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.market.R;

public class FloatingMarketCountDialog extends FullWidthDialog {
    /**
     * Child i of countLayout shows countArray[i], so the layout can have no more children than
     * this array has entries.
     */
    private int[] countArray = new int[]{1, 2, 3, 4, 5};
    private LinearLayout countLayout;
    /**
     * -1 means nothing is selected yet, and onViewCreated skips the replay in that case.
     */
    private int defaultIndex = -1;
    private Consumer<Integer> indexConsumer;

    // Named apart from the inherited instance show(FragmentManager).
    public static FloatingMarketCountDialog showDialog(FragmentManager fragmentManager) {
        FloatingMarketCountDialog dialog = new FloatingMarketCountDialog();
        dialog.show(fragmentManager, FloatingMarketCountDialog.class.getName());
        return dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * A count that is not in the array falls back to index 0; for example 3 gives 2 and 7 gives 0.
     */
    public int getItemIndex(int count) {
        int index = 0;
        for (int i = 0; i < countArray.length; i++) {
            if (countArray[i] == count) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bmk_dialog_floating_market_count;
    }

    public void initListener(Consumer<Integer> consumer) {
        if (countLayout == null) {
            indexConsumer = consumer;
            return;
        }
        for (int i = 0; i < countLayout.getChildCount(); i++) {
            int index = i;
            View view = countLayout.getChildAt(i);
            // Each child captures its own index, and a tap highlights it at once, which also
            // updates defaultIndex.
            view.setOnClickListener(v -> {
                initView(index);
                view.postDelayed(() -> {
                    // If another row is tapped within 500 ms, defaultIndex has changed and this
                    // earlier callback returns. For example, tapping index 1 and then index 3
                    // delivers only countArray[3] = 4.
                    if (defaultIndex != index) {
                        return;
                    }
                    consumer.accept(countArray[index]);
                    dismiss();
                }, 500);
            });
        }
    }

    public void initView(int index) {
        if (countLayout == null) {
            defaultIndex = index;
            return;
        }
        for (int i = 0; i < countLayout.getChildCount(); i++) {
            SuperTextView countView = (SuperTextView) countLayout.getChildAt(i);
            countView.setSuperText(Integer.toString(countArray[i]));
        }
        // The previous selection is reset to the primary color with a placeholder icon, and the
        // new one gets the theme color and a tick.
        if (index >= 0) {
            TextView oldIndexView = (TextView) countLayout.getChildAt(defaultIndex);
            oldIndexView.setTextColor(ContextCompat.getColor(getContext(), R.color.tc_primary));
            oldIndexView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.placeholder_20x20, 0);
            TextView newIndexView = (TextView) countLayout.getChildAt(index);
            newIndexView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme));
            newIndexView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_right, 0);
            defaultIndex = index;
        }
    }

    @Override
    public void onViewCreated(View view) {
        TextView cancelTextView = view.findViewById(R.id.cancelTextView);
        countLayout = view.findViewById(R.id.countLayout);
        cancelTextView.setOnClickListener(v -> dismiss());
        // Replays any selection and listener stored before the view existed, in that order.
        if (defaultIndex >= 0) {
            initView(defaultIndex);
        }
        if (indexConsumer != null) {
            initListener(indexConsumer);
        }
    }
}
