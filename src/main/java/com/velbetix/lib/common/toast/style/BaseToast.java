package com.velbetix.lib.common.toast.style;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast whose view is a single TextView. setText only keeps the text; subclasses put it into the
 * view when they show (run() on the main thread).
 */
public abstract class BaseToast extends Toast implements Runnable {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private TextView mMessageView;
    private CharSequence mText;

    public BaseToast(Application application) {
        super(application);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        mMessageView = (TextView) view;
    }

    @Override
    public void setText(CharSequence text) {
        mText = text;
    }

    public CharSequence getText() {
        return mText;
    }

    public TextView getMessageView() {
        return mMessageView;
    }

    public Handler getHandler() {
        return HANDLER;
    }
}
