package com.velbetix.lib.model;

import android.graphics.drawable.Drawable;

/**
 * What a popup window built from a layout offers; initDatas and initView are the subclass's own
 * set-up steps.
 */
public interface IPopupWindow {

    void builderPopupWindow(int layoutResID, int width, int height);

    void dismmis();

    void screenDark();

    void setAnimation(int animResId);

    void setBackground(Drawable background);

    void initDatas();

    void initView();
}
