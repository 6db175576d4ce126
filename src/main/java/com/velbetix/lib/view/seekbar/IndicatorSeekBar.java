/*
 * One internal listener, installed in the constructor, drives the bubble. Touch start shows it,
 * progress changes relabel and move it while it shows, and touch end dismisses it. Each event is
 * then passed on to the optional OnSeekChangeListener. The popup and its binding are created at
 * the first shown drag and reused afterwards.
 */
package com.velbetix.lib.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.velbetix.lib.databinding.BaseIsbIndicatorBinding;

/**
 * A seek bar that, while the user drags it, shows the progress in a bubble above the thumb. The
 * bubble text comes from setIndicatorTextFormat, where "${PROGRESS}" stands for the progress.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    private static final String PROGRESS = "${PROGRESS}";

    private OnSeekChangeListener onSeekChangeListener;
    private String indicatorTextFormat = PROGRESS;
    private PopupWindow indicator;
    private BaseIsbIndicatorBinding indicatorBinding;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A later setOnSeekBarChangeListener call would replace this listener and stop the bubble,
        // so callers use setOnSeekChangeListener instead.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for programmatic changes; the bubble is refreshed only while it
                // shows, since updateIndicator expects the popup to exist.
                if (indicator != null && indicator.isShowing()) {
                    updateIndicator();
                }
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                showIndicator();
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (indicator != null) {
                    indicator.dismiss();
                }
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        this.onSeekChangeListener = onSeekChangeListener;
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public void setIndicatorTextFormat(String format) {
        this.indicatorTextFormat = format;
    }

    /**
     * Sets the progress, rounded to the nearest whole step.
     */
    public void setProgress(float progress) {
        // Math.round: 2.5 becomes 3 and 2.4 becomes 2.
        setProgress(Math.round(progress));
    }

    private void showIndicator() {
        // A popup needs the bar's window token, which is missing before attachment, so no bubble
        // is shown then.
        if (getWindowToken() == null) {
            return;
        }
        if (indicator == null) {
            indicatorBinding = BaseIsbIndicatorBinding.inflate(LayoutInflater.from(getContext()));
            indicator = new PopupWindow(indicatorBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        updateText();
        View root = indicatorBinding.getRoot();
        // The bubble is measured by hand because it is not laid out yet, and its width and height
        // feed the offsets.
        root.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // showAsDropDown places the popup below the bar; the y offset lifts it by the bar's height
        // plus its own, so it sits just above.
        indicator.showAsDropDown(this, thumbX(root), -getHeight() - root.getMeasuredHeight());
    }

    private void updateIndicator() {
        updateText();
        View root = indicatorBinding.getRoot();
        root.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        indicator.update(this, thumbX(root), -getHeight() - root.getMeasuredHeight(), -1, -1);
    }

    private void updateText() {
        // Plain text replace, so each "${PROGRESS}" is swapped; a format without it shows
        // unchanged.
        indicatorBinding.isbProgress.setText(indicatorTextFormat.replace(PROGRESS, String.valueOf(getProgress())));
    }

    /**
     * x offset that centres the bubble over the thumb.
     */
    private int thumbX(View bubble) {
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // Guards max 0. E.g. width 300, padding 10 each side, progress 50 of 100, bubble 40 wide:
        // 10 + 280 * 0.5 - 20 = 130.
        float fraction = getMax() == 0 ? 0f : getProgress() / (float) getMax();
        return Math.round(getPaddingLeft() + track * fraction - bubble.getMeasuredWidth() / 2f);
    }
}
