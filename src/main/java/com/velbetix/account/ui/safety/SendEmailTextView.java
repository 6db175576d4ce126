/*
 * Text view that works as a send-code button with a resend countdown. startTimer disables the view
 * and, on each tick, shows the remaining whole seconds plus an s suffix inside the resend text.
 * When the countdown ends or stopTimer is called, it shows the send text again and re-enables
 * itself.
 */
package com.velbetix.account.ui.safety;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;

import com.velbetix.account.R;

public class SendEmailTextView extends AppCompatEffectTextView {

    /**
     * Countdown length in milliseconds, here 60 seconds.
     */
    private long futter = 60 * 1000;
    /**
     * Tick period in milliseconds, so the label updates once a second.
     */
    private long interval = 1000;
    private CountDownTimer mTimer;
    private String mUnit = "s";
    private static final long SECOND = 1000;

    public SendEmailTextView(Context context) {
        super(context);
        init();
    }

    public SendEmailTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendEmailTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void startTimer() {
        // The timer is built once and reused, so later calls restart the same 60-second countdown.
        if (mTimer == null) {
            mTimer = new CountDownTimer(futter, interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Seconds are floored by integer division; for example, 59500 ms left shows
                    // 59s.
                    setText(getContext().getString(R.string.bcm_resend_auth_code,(millisUntilFinished / SECOND) + mUnit));
                }

                @Override
                public void onFinish() {
                    setText(R.string.bac_send_auth_code);
                    setEnabled(true);
                }
            };
        }
        mTimer.start();
        // Disabled while counting so another code cannot be requested until the timer finishes.
        setEnabled(false);
    }

    public void stopTimer() {
        setEnabled(true);
        if (mTimer != null) {
            // onFinish is called directly to restore the send text at once, because cancel on its
            // own does not run it.
            mTimer.onFinish();
            mTimer.cancel();
        }
    }

}
