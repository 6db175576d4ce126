/*
 * Counts down a millisecond duration and shows the days, hours, minutes and seconds left, each as
 * at least two digits. Both init methods draw the starting value at once and cancel any earlier
 * timer, so only one CountDownTimer runs. They then tick every second, and the timer is cancelled
 * when the view is detached from the window.
 */
package com.velbetix.lib.widget.trade;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.lib.R;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.java8.Action;

import java.util.Locale;

/**
 * 倒计时
 */
public class LandingTimeWidget extends FrameLayout {

    public LandingTimeWidget(@NonNull Context context) {
        // The one-argument constructor delegates to the two-argument one, so initView runs for
        // both.
        this(context, null);
    }

    private CountDownTimer timer;
    protected TextView dayTextView;
    protected TextView hourTextView;
    protected TextView minuteTextView;
    protected TextView secondTextView;

    public LandingTimeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The duration is split with division and remainder. Example: 90061000 ms shows 01, 01, 01,
     * 01. More than 99 days simply prints more digits.
     */
    private void refresh(long duration) {
        long days = duration / 86400000L;
        dayTextView.setText(String.format(Locale.getDefault(),
                "%02d", days));

        long hours = duration % 86400000L / 3600000L;
        hourTextView.setText(String.format(Locale.getDefault(),
                "%02d", hours));

        long mins = duration % 3600000L / 60000L;
        minuteTextView.setText(String.format(Locale.getDefault(),
                "%02d", mins));

        long seconds = duration % 60000L / 1000L;
        secondTextView.setText(String.format(Locale.getDefault(),
                "%02d", seconds));
    }

    public void cancelTimer() {
        if (null != timer) {
            timer.cancel();
        }
    }

    /**
     * Reports the remaining milliseconds to the callback on each tick, then 0 when the countdown
     * finishes.
     */
    public void init(long landTime, BaseCallback<Long> callback) {
        refresh(landTime);
        cancelTimer();
        timer = new CountDownTimer(landTime, 1000) {

            @Override
            public void onTick(long duration) {
                callback.callback(duration);
                refresh(duration);
            }

            @Override
            public void onFinish() {
                callback.callback(0L);
                refresh(0L);
            }
        }.start();
    }


    /**
     * On finishing, the zeros are drawn before the finish action runs.
     */
    public void init(long landTime, @NonNull Action finish) {
        refresh(landTime);
        cancelTimer();
        timer = new CountDownTimer(landTime, 1000) {

            @Override
            public void onTick(long duration) {
                refresh(duration);
            }

            @Override
            public void onFinish() {
                refresh(0L);
                finish.run();
            }
        }.start();
    }

    /**
     * Inflates the layout into this FrameLayout and binds the four TextViews that refresh writes
     * to. It must run before any refresh.
     */
    public void initView(Context context) {
        View.inflate(context, R.layout.widget_landing_time, this);
        dayTextView = findViewById(R.id.dayTextView);
        hourTextView = findViewById(R.id.hourTextView);
        minuteTextView = findViewById(R.id.minuteTextView);
        secondTextView = findViewById(R.id.secondTextView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops ticks and callbacks from reaching a view that has left the window.
        cancelTimer();
    }
}
