/*
 * Builds the chart indicator bar: three check boxes for the main-chart indicator (MA, EMA, BOLL),
 * three slot check boxes for sub-chart indicators, and a "more" label that opens a
 * MoreIndicatorPop. The saved choices from KLineGlobalSetting and SharedStatusUtils are applied on
 * construction and again whenever window visibility changes. Inside each group, checking one box
 * unchecks the others, and each change is reported through mainListener or otherListener.
 * displayIndicator holds the current sub-chart choice. It is shared by the slot boxes, the popup
 * and selectMoreIndicator.
 */
package com.velbetix.kline.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.kline.R;
import com.velbetix.kline.pop.MoreIndicatorPop;
import com.velbetix.kline.utils.KLineGlobalSetting;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.kline.widget.kline.flag.KlineIndexFlag;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.shared.SharedStatusUtils;

import java.util.Arrays;

public class BarIndicatorWidget extends FrameLayout {

    // Widget
    private CheckBox maCheckBox;
    private CheckBox emaCheckBox;
    private CheckBox bollCheckBox;

    /**
     * Slot boxes 1 to 3 show and select barIndicator[0] to barIndicator[2] in that order.
     */
    private CheckBox otherCheckBox1;
    private CheckBox otherCheckBox2;
    private CheckBox otherCheckBox3;

    /**
     * The label shows one of three things: the bkl_more string, the literal "More" after a slot
     * box changes, or the name of an indicator picked from the popup.
     */
    private TextView moreTextView;
    private MoreIndicatorPop moreIndicatorPop;

    // Listener
    private Consumer<KlineIndexFlag> mainListener;
    private Consumer<IndexFlag> otherListener;

    // Data
    private IndexFlag[] barIndicator = new IndexFlag[]{
            IndexFlag.MACD, IndexFlag.KDJ, IndexFlag.RSI
    };
    /**
     * The sub-chart indicator now shown. It is either one of the three slot flags or a flag picked
     * from the popup.
     */
    private IndexFlag displayIndicator = null;

    public BarIndicatorWidget(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Called through MoreIndicatorFlagConsumer when a flag is picked in the popup. Unchecking a
     * slot box fires that box's listener, which sends CLOSE and sets the label to "More". The
     * label and the listener are therefore updated only afterwards, so the picked flag is the last
     * value shown and reported.
     */
    public static void selectMoreIndicator(BarIndicatorWidget widget, IndexFlag flag) {
        widget.displayIndicator = flag;

        widget.otherCheckBox1.setChecked(false);
        widget.otherCheckBox2.setChecked(false);
        widget.otherCheckBox3.setChecked(false);

        widget.setMoreText(flag);
        widget.otherListener.accept(flag);
        widget.moreIndicatorPop.dismiss();
    }

    public BarIndicatorWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated and every view found before the init methods run, because
        // those methods touch every check box.
        View.inflate(context, R.layout.bkl_widget_indicator_bar, this);
        maCheckBox = (CheckBox) findViewById(R.id.mainCheckBox1);
        emaCheckBox = (CheckBox) findViewById(R.id.mainCheckBox2);
        bollCheckBox = (CheckBox) findViewById(R.id.mainCheckBox3);

        otherCheckBox1 = (CheckBox) findViewById(R.id.otherCheckBox1);
        otherCheckBox2 = (CheckBox) findViewById(R.id.otherCheckBox2);
        otherCheckBox3 = (CheckBox) findViewById(R.id.otherCheckBox3);

        moreTextView = (TextView) findViewById(R.id.moreTextView);
        // The popup is built with the default slots. Each click passes it the current slots again
        // through updateUi.
        moreIndicatorPop = new MoreIndicatorPop(getContext(), Arrays.asList(barIndicator));

        // On this first run no listeners are attached yet when the saved state is applied, so
        // those setChecked calls report nothing.
        initMainIndicator();
        initOtherIndicator();
        initMoreIndicator();
    }

    /**
     * Checks the box that matches the saved main indicator name. Any other name leaves all three
     * unchecked.
     */
    private void initMainIndicator() {
        String flag = KLineGlobalSetting.Companion.get().getMainIndicatorName();
        if (TextUtils.equals(flag, KlineIndexFlag.MA.getValue())) {
            maCheckBox.setChecked(true);
        } else if (TextUtils.equals(flag, KlineIndexFlag.EMA.getValue())) {
            emaCheckBox.setChecked(true);
        } else if (TextUtils.equals(flag, KlineIndexFlag.BOLL.getValue())) {
            bollCheckBox.setChecked(true);
        } else {
            maCheckBox.setChecked(false);
            emaCheckBox.setChecked(false);
            bollCheckBox.setChecked(false);
        }

        // Example: EMA is checked and the user checks MA. Unchecking EMA fires its listener, which
        // sends CLOSE, and then MA is sent. The last value received is always the newly checked
        // flag.
        maCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                emaCheckBox.setChecked(false);
                bollCheckBox.setChecked(false);
                mainListener.accept(KlineIndexFlag.MA);
            } else {
                mainListener.accept(KlineIndexFlag.CLOSE);
            }
        });

        emaCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                maCheckBox.setChecked(false);
                bollCheckBox.setChecked(false);
                mainListener.accept(KlineIndexFlag.EMA);
            } else {
                mainListener.accept(KlineIndexFlag.CLOSE);
            }
        });

        bollCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                maCheckBox.setChecked(false);
                emaCheckBox.setChecked(false);
                mainListener.accept(KlineIndexFlag.BOLL);
            } else {
                mainListener.accept(KlineIndexFlag.CLOSE);
            }
        });
    }

    private void initMoreIndicator() {
        moreTextView.setOnClickListener(v -> {
            // A new consumer is passed on each click so that the popup's choice goes back to
            // selectMoreIndicator for this widget.
            moreIndicatorPop.updateUi(Arrays.asList(barIndicator), displayIndicator, new MoreIndicatorFlagConsumer(this));
            moreIndicatorPop.show();
        });
    }

    private void initOtherIndicator() {
        // Each slot reads a stored index, falling back to MACD, KDJ and RSI. The index is then
        // mapped to a flag.
        barIndicator[0] = IndexFlag.getFlagByIndex(SharedStatusUtils.getBarIndicator1(IndexFlag.MACD.getIndex()));
        barIndicator[1] = IndexFlag.getFlagByIndex(SharedStatusUtils.getBarIndicator2(IndexFlag.KDJ.getIndex()));
        barIndicator[2] = IndexFlag.getFlagByIndex(SharedStatusUtils.getBarIndicator3(IndexFlag.RSI.getIndex()));

        otherCheckBox1.setText(barIndicator[0].getValue());
        otherCheckBox2.setText(barIndicator[1].getValue());
        otherCheckBox3.setText(barIndicator[2].getValue());

        String otherFlag = KLineGlobalSetting.Companion.get().getIndicatorName();
        // The saved sub-chart name is kept in displayIndicator even when it matches none of the
        // slots, so the popup can mark it.
        displayIndicator = IndexFlag.getFlagByValue(otherFlag);

        // Stays true when the saved indicator is not one of the three bar check boxes
        boolean isNeedCall = true;
        CheckBox[] checkBoxes = new CheckBox[]{otherCheckBox1, otherCheckBox2, otherCheckBox3};
        // The saved name is compared with each slot value. Only a matching box ends up checked.
        for (int i = 0; i < barIndicator.length; i++) {
            if (TextUtils.equals(otherFlag, barIndicator[i].getValue())) {
                isNeedCall = false;
                checkBoxes[i].setChecked(true);
            } else {
                checkBoxes[i].setChecked(false);
            }
        }

        // When no slot matches, the label shows the saved flag. If that flag is CLOSE, the label
        // shows the more string. The listener is skipped while it is still null, as it is during
        // construction.
        if (isNeedCall) {
            setMoreText(displayIndicator);
            if (otherListener != null) {
                otherListener.accept(displayIndicator);
            }
        }

        // Changing any slot box resets the label to "More" before reporting. As with the main
        // boxes, turning one on first sends CLOSE from the box it unchecks, then its own flag.
        otherCheckBox1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setMoreText("More");
            if (isChecked) {
                otherCheckBox2.setChecked(false);
                otherCheckBox3.setChecked(false);
                displayIndicator = barIndicator[0];
                otherListener.accept(displayIndicator);
            } else {
                otherListener.accept(IndexFlag.CLOSE);
            }
        });

        otherCheckBox2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setMoreText("More");
            if (isChecked) {
                otherCheckBox1.setChecked(false);
                otherCheckBox3.setChecked(false);
                displayIndicator = barIndicator[1];
                otherListener.accept(displayIndicator);
            } else {
                otherListener.accept(IndexFlag.CLOSE);
            }
        });

        otherCheckBox3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setMoreText("More");
            if (isChecked) {
                otherCheckBox1.setChecked(false);
                otherCheckBox2.setChecked(false);
                displayIndicator = barIndicator[2];
                otherListener.accept(displayIndicator);
            } else {
                otherListener.accept(IndexFlag.CLOSE);
            }
        });
    }

    /**
     * CLOSE shows the more string in the strong color. Any other flag shows its value in the theme
     * color, marking a popup choice.
     */
    private void setMoreText(IndexFlag flag) {
        Resources resources = getContext().getResources();
        moreTextView.setText(flag == IndexFlag.CLOSE ?
                resources.getString(R.string.bkl_more) : flag.getValue());

        if (flag == IndexFlag.CLOSE) {
            moreTextView.setTextColor(resources.getColor(R.color.strong));
        } else {
            moreTextView.setTextColor(resources.getColor(R.color.theme));
        }
    }

    /**
     * Shows the text exactly as given and always uses the strong color.
     */
    private void setMoreText(String flag) {
        Resources resources = getContext().getResources();
        moreTextView.setText(flag);

        moreTextView.setTextColor(resources.getColor(R.color.strong));
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Main and slot state is reloaded on every visibility change. From the second run on, the
        // listeners set earlier are still attached, so any setChecked that changes a box also
        // notifies mainListener or otherListener.
        initMainIndicator();
        initOtherIndicator();
    }

    public void setMainListener(Consumer<KlineIndexFlag> mainListener) {
        this.mainListener = mainListener;
    }

    public void setOtherListener(Consumer<IndexFlag> otherListener) {
        this.otherListener = otherListener;
    }
}
