package com.velbetix.lib.view.seekbar;

/**
 * Listener of an IndicatorSeekBar.
 */
public interface OnSeekChangeListener {

    /**
     * Called whenever the progress changes, by the user or from code.
     */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
