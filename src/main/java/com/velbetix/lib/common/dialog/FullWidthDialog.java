package com.velbetix.lib.common.dialog;

import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseDialog as wide as the screen, placed at getGravity() (e.g. a bottom sheet).
 */
public abstract class FullWidthDialog extends BaseDialog {
    public abstract int getGravity();

    public abstract int getLayoutId();

    public abstract void onViewCreated(View view);

    @Override
    public int layoutId() {
        return getLayoutId();
    }

    @Override
    public void initView(View view) {
        setGravity(getGravity());
        setWH(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        onViewCreated(view);
    }
}
