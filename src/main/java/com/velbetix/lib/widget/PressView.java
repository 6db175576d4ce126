/*
 * An ImageView that turns a tap into one onClickListener call and a long press into repeated
 * onLongClickLisener calls, one for each 100 ms tick of a CountDownTimer. The repeats end when the
 * finger lifts, the gesture is cancelled, the view is detached, or stop is called. The view
 * registers itself as its own click and long-click listener. isStop is the flag the timer checks
 * on each tick to decide whether to keep going.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 长按view
 */
public class PressView extends AppCompatImageView implements View.OnClickListener, View.OnLongClickListener {

    public PressView(Context context) {
        this(context, null);
    }

    /**
     * 2,000,000 ms, about 33 minutes; at one tick every 100 ms, a single press can repeat up to
     * 20,000 times.
     */
    private final long TOTAL = 2000000;
    private final long PER = 100;
    private CountDownTimer mTimer;
    private OnPressListener mPressListener;
    /**
     * Starts true; it is false only while a long press is repeating.
     */
    private boolean isStop = true;

    public PressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These registrations carry all press handling, so replacing them through the setters
        // below turns it off.
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Ending the repeat on lift or cancel, before the superclass handles the event, stops
        // ticks as soon as the finger is no longer down.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stop();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer so that no ticks reach the listener once the view has left the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // A tap also ends any repeat that is still running.
        isStop = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mPressListener != null) {
            mPressListener.onClickListener();
        }
    }


    @Override
    public boolean onLongClick(View v) {
        isStop = false;
        // The timer is created once and reused; start restarts it with the full TOTAL each time.
        if (mTimer == null) {
            mTimer = new CountDownTimer(TOTAL, PER) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A tick that arrives after stop, or with no listener set, cancels the timer
                    // instead of calling out.
                    if (mPressListener != null && !isStop) {
                        mPressListener.onLongClickLisener();
                    } else {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            };
        }
        mTimer.start();
        // Returning false leaves the long press unconsumed, so the framework may still deliver a
        // click when the finger lifts.
        return false;
    }


    @Override
    @Deprecated
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
    }

    @Override
    @Deprecated
    public void setOnLongClickListener(@Nullable OnLongClickListener onLongClickListener) {
        super.setOnLongClickListener(onLongClickListener);
    }

    /**
     * 设置动作事件
     */
    public void setOnPressListener(OnPressListener pressListener) {
        this.mPressListener = pressListener;
    }

    public void stop() {
        // Setting the flag as well as cancelling the timer makes any tick that is already queued
        // end the repeat rather than fire.
        isStop = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public interface OnPressListener {
        void onClickListener();

        void onLongClickLisener();
    }
}
