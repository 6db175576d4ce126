/*
 * Same 100 ms debounce as SupportToast, but run() sets the text and then shows through BaseToast's
 * own show().
 */
package com.velbetix.lib.common.toast.style;

import android.app.Application;

public final class XToast extends BaseToast {

    public XToast(Application application) {
        super(application);
    }

    @Override
    public void show() {
        getHandler().removeCallbacks(this);
        getHandler().postDelayed(this, 100);
    }

    @Override
    public void cancel() {
        // Dropping the pending run first keeps a queued show from firing after cancel.
        getHandler().removeCallbacks(this);
        super.cancel();
    }

    @Override
    public void run() {
        getMessageView().setText(getText());
        super.show();
    }
}
