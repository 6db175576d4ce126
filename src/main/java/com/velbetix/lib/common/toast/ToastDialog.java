/*
 * Shows a message in a dialog that closes itself three seconds after show. show starts a
 * CountDownTimer whose onFinish calls dismiss, and dismiss cancels that timer, so closing by hand
 * leaves no pending finish. setMessage writes to the text view that initData looks up in the
 * layout. A cancel listener, if set, is attached as the dialog's dismiss listener.
 */
package com.velbetix.lib.common.toast;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.velbetix.lib.R;
import com.velbetix.lib.common.dialog.BaseDialogUtils;

public class ToastDialog extends BaseDialogUtils {
    /**
     * Tick interval and total lifetime in milliseconds; onTick does nothing, so only TOTAL affects
     * behavior.
     */
    private static final int INV = 1000;
    private static final int TOTAL = 3000;
    private CountDownTimer countDownTimer;
    private CancelListener listener;
    private TextView mMsgTv;

    public static ToastDialog newInstance(Context context) {
        return new ToastDialog(context);
    }

    public ToastDialog(Context context) {
        super(context);
        setLayout(R.layout.toast_dialog);
        initBuilder();
    }

    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void initData() {
        setCancel(true);
        mMsgTv = (TextView) mRoot.findViewById(R.id.dialog_toast_mgs);
    }

    public ToastDialog setMessage(String msg) {
        mMsgTv.setText(msg);
        return this;
    }

    public ToastDialog setOnCancelListener(CancelListener cancelListener) {
        listener = cancelListener;
        // The listener runs on every dismiss, including the automatic one from the timer, not only
        // when the user cancels.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        return this;
    }

    @Override
    public void show() {
        // The timer is created once and started again on each show, so a repeated show counts its
        // three seconds from the latest call.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(TOTAL, INV) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            };
        }
        countDownTimer.start();
        super.show();
    }

    public interface CancelListener {
        void cancel();
    }
}
