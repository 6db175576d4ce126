/*
 * Debounces display: show() drops any pending run and reposts it 100 ms later, so rapid calls show
 * once; run() copies getText() into the message view and ToastHelper shows it.
 */
package com.velbetix.lib.common.toast.style;

import android.app.Application;

public final class SupportToast extends BaseToast {

    private ToastHelper mToastHelper;

    public SupportToast(Application application) {
        super(application);
        mToastHelper = new ToastHelper(this, application);
    }

    @Override
    public void show() {
        getHandler().removeCallbacks(this);
        getHandler().postDelayed(this, 100);
    }

    @Override
    public void cancel() {
        getHandler().removeCallbacks(this);
        mToastHelper.cancel();
    }

    @Override
    public void run() {
        getMessageView().setText(getText());
        mToastHelper.show();
    }
}
