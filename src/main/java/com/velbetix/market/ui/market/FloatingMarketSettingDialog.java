/*
 * Bottom sheet settings for the floating overlay: light or dark background, number of pairs shown,
 * whether the change percentage appears, and transparency. Each control starts from the value
 * stored in FloatingCoinManager. On a change it writes the new value back there and has the
 * FloatingMarketWindow singleton redraw, through show() or, for transparency,
 * updateWindowBackground. The count row opens FloatingMarketCountDialog and routes its choice
 * through applyFloatingCount.
 */
package com.velbetix.market.ui.market;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.dialog.FullWidthDialog;
import com.velbetix.lib.db.FloatingCoinManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.view.seekbar.IndicatorSeekBar;
import com.velbetix.lib.view.seekbar.OnSeekChangeListener;
import com.velbetix.lib.view.seekbar.SeekParams;
import com.velbetix.lib.widget.switch_button.SwitchButton;
import com.velbetix.market.R;

public class FloatingMarketSettingDialog extends FullWidthDialog {
    private IndicatorSeekBar transparencySeekbar;
    private RadioButton darkColorButton, lightColorButton;
    private TextView floatingCountView;
    private RadioGroup backgroundRadioGroup;
    private SwitchButton showPercentSwitchButton;

    /**
     * Callback for the count dialog, run after its 500 ms delay; it updates the label, saves the
     * count and shows the window again so the new count takes effect.
     */
    private void applyFloatingCount(Integer integer) {
        floatingCountView.setText(getString(R.string.bmk_s_count_floating, "" + integer));
        FloatingCoinManager.setFloatingCount(integer);
        FloatingMarketWindow.getInstance(getContext()).show();
    }

    /**
     * Shown on the activity's support FragmentManager under a fixed tag.
     */
    public static void show(RxBaseActivity context) {
        FragmentManager supportFragmentManager = context.getSupportFragmentManager();
        new FloatingMarketSettingDialog().show(supportFragmentManager, "FloatingMarketSettingDialog");
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bmk_dialog_floating_market_setting;
    }

    @Override
    public void onViewCreated(View view) {
        backgroundRadioGroup = view.findViewById(R.id.backgroundRadioGroup);
        lightColorButton = view.findViewById(R.id.lightColorButton);
        darkColorButton = view.findViewById(R.id.darkColorButton);
        floatingCountView = view.findViewById(R.id.floatingCountView);
        transparencySeekbar = view.findViewById(R.id.transparencySeekbar);
        showPercentSwitchButton = view.findViewById(R.id.showPercentSwitchButton);
        if (SharedStatusUtils.isLightMode()) {
            showPercentSwitchButton.setThumbColorRes(R.color.border_input_light);
            showPercentSwitchButton.setTintColor(R.color.border_input_light);
            showPercentSwitchButton.setBackDrawableRes(R.drawable.switch_custom_track_selector_new);
            showPercentSwitchButton.setThumbDrawableRes(R.drawable.switch_custom_thumb_new);
        } else {
            showPercentSwitchButton.setThumbColorRes(R.color.border_input);
            showPercentSwitchButton.setTintColor(R.color.border_input);
            showPercentSwitchButton.setBackDrawableRes(R.drawable.switch_custom_track_selector_new_dark);
            showPercentSwitchButton.setThumbDrawableRes(R.drawable.switch_custom_thumb_new_dark);
        }
        // Both buttons are set from the stored value before the group listener is attached, so
        // initialising the dialog writes no preference.
        lightColorButton.setChecked(FloatingCoinManager.getLightBackground());
        darkColorButton.setChecked(!FloatingCoinManager.getLightBackground());
        backgroundRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the light button stores true; any other checked id stores false, which means a
            // dark background.
            FloatingCoinManager.setLightBackground(checkedId == R.id.lightColorButton);
            FloatingMarketWindow.getInstance(getContext()).show();
        });
        floatingCountView.setText(getString(R.string.bmk_s_count_floating, FloatingCoinManager.getFloatingCount() + ""));
        floatingCountView.setOnClickListener(v -> {
            // The count dialog is configured right after show() and before its view exists, so
            // these calls are stored and replayed in its onViewCreated. For example, a stored
            // count of 5 maps to index 4, which is shown ticked.
            FloatingMarketCountDialog dialog = FloatingMarketCountDialog.showDialog(getActivity().getSupportFragmentManager());
            int index = dialog.getItemIndex(FloatingCoinManager.getFloatingCount());
            dialog.initView(index);
            dialog.initListener(this::applyFloatingCount);
        });
        //显示百分比
        showPercentSwitchButton.setChecked(FloatingCoinManager.getShowChangePercent());
        // Attached after setChecked, so only user toggles save the flag and redraw the window.
        showPercentSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FloatingCoinManager.setShowChangePercent(isChecked);
            FloatingMarketWindow.getInstance(getContext()).show();
        });
        //透明度
        int alpha = FloatingCoinManager.getFloatingAlphaProgress();
        // The seek bar starts from the stored alpha progress.
        transparencySeekbar.setProgress(alpha);
        transparencySeekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Each seek step saves the value at once rather than on release, and the start and
                // stop hooks do nothing.
                int progress = seekParams.progress;
                FloatingCoinManager.setFloatingAlphaProgress(progress);
                // Progress is scaled by 100f, so a progress of 40 becomes 0.4f.
                FloatingMarketWindow.getInstance(getContext()).updateWindowBackground(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
    }
}
