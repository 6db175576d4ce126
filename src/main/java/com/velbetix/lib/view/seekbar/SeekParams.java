/*
 * Immutable record of one progress change, passed to OnSeekChangeListener.onSeeking; the
 * package-private constructor means only this package creates them.
 */
package com.velbetix.lib.view.seekbar;

/**
 * One progress change of an IndicatorSeekBar.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
