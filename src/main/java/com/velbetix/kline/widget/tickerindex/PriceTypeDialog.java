/*
 * Bottom dialog, built on FullWidthDialog, for choosing between market price and mark price. show
 * acts only when the context is a FragmentActivity. It stores the current flag and the callback on
 * a new instance and shows it through the support FragmentManager under the class name.
 * onViewCreated preselects the option that matches the flag. A tap on an option reports 0 for
 * market or 1 for mark and closes the dialog.
 */
package com.velbetix.kline.widget.tickerindex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velbetix.kline.R;
import com.velbetix.lib.common.dialog.FullWidthDialog;
import com.velbetix.lib.common.java8.Consumer;

@SuppressLint("CheckResult")
public class PriceTypeDialog extends FullWidthDialog {
    private boolean isTagPrice;
    private TextView marketPriceView;
    private TextView markPriceView;
    private Consumer<Integer> newType;

    /**
     * The fields are set directly on the new instance before showing. A context that is not a
     * FragmentActivity, e.g. an application context, makes this call do nothing.
     */
    public static void show(Context context, boolean isTagPriceKline, Consumer<Integer> type) {
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            PriceTypeDialog dialog = new PriceTypeDialog();
            dialog.isTagPrice = isTagPriceKline;
            dialog.newType = type;
            dialog.show(fragmentManager, PriceTypeDialog.class.getName());
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bkl_dialog_price_type;
    }

    @Override
    public void onViewCreated(View view) {
        TextView cancelButton = view.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(v -> dismiss());

        marketPriceView = view.findViewById(R.id.marketPriceView);
        markPriceView = view.findViewById(R.id.markPriceView);
        // Exactly one option starts selected: market when isTagPrice is false, mark when true.
        marketPriceView.setSelected(!isTagPrice);
        markPriceView.setSelected(isTagPrice);

        // With no callback set, tapping an option neither reports nor dismisses. Only cancel
        // closes the dialog then.
        marketPriceView.setOnClickListener(v -> {
            if (newType != null) {
                newType.accept(0);
                dismiss();
            }
        });
        markPriceView.setOnClickListener(v -> {
            if (newType != null) {
                newType.accept(1);
                dismiss();
            }
        });
    }
}
