/*
 * Countdown button: each click starts a CountDownTimer, disables the view, then calls both
 * registered click listeners. Ticks show the whole seconds left plus a unit, and finishing or
 * detaching restores the saved label and turns clicks back on. setOnClickListener is overridden so
 * that it only stores the listener, which keeps this object as the view's real click listener.
 */
package com.velbetix.lib.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;

public class SendButton extends AppCompatEffectTextView implements View.OnClickListener {

    private OnClickListener mClickListener;
    private CountDownTimer mTimer;
    private String mContent = "";
    /**
     * Total countdown in milliseconds, 60 seconds by default; interval is the tick step.
     */
    private long futter = 60 * 1000;
    private long interval = 1000;
    private static final long SECOND = 1000;
    private String mUnit = "s";
    private View.OnClickListener listener;

    public SendButton(Context context) {
        this(context, null);
    }

    public SendButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        super.setOnClickListener(this);

        // Label captured at construction and shown again when the countdown ends, unless
        // setContent replaces it.
        mContent = getText().toString();

    }

    @Override
    public void onClick(View v) { //内部不要乱用 setOnClickListener
        startTimer();
        setClickable(false);
        if (mClickListener != null) {
            mClickListener.onClick(v);
        }

        if(listener!=null){
            listener.onClick(v);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    /**
     * @param content 达到最低重置时显示的内容
     */
    public void setContent(String content) {
        mContent = content;
    }

    /**
     *  @param futter   总时间
     * @param interval 间隔
     */
    public void setFutterAInterval(long futter, long interval) {
        this.futter = futter;
        this.interval = interval;
    }

    public void setOnClickListener2(@Nullable OnClickListener l) {
        mClickListener = l;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        listener = l;
    }

    public void startTimer() {
        if (mTimer == null) {
            // Built on the first start only, so futter and interval set after the first click have
            // no effect on later runs.
            mTimer = new CountDownTimer(futter, interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the value: 59,400 ms left shows as 59s.
                    setText((millisUntilFinished / SECOND) + mUnit);
                }

                @Override
                public void onFinish() {
                    setText(mContent);
                    setClickable(true);
                }
            };
        }
        mTimer.start();
    }

    public void stopTimer() {
        setClickable(true);
        if (mTimer != null) {
            // onFinish is called directly to restore the label and clickability before cancel
            // stops pending ticks.
            mTimer.onFinish();
            mTimer.cancel();
        }

    }

    public interface OnClickListener {

        void onClick(View v);
    }


}
