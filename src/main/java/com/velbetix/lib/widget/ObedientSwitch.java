/*
 * A Switch that keeps its own copy of the checked-change listener, so that setChecked(checked,
 * true) can detach the listener, change the state and attach it again. This lets code set the
 * switch without firing the listener. The overridden setOnCheckedChangeListener keeps the copy in
 * step with the listener registered on the switch.
 */
package com.velbetix.lib.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class ObedientSwitch extends Switch {

    /**
     * 监听器
     */
    private OnCheckedChangeListener mCheckedChangeListener;


    public ObedientSwitch(Context context) {
        super(context);
    }

    public ObedientSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObedientSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ObedientSwitch(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 可以屏蔽本次改变是否触发监听器
     *
     * @param checked
     * @param suppress 是否屏蔽
     */
    public void setChecked(boolean checked, boolean suppress) {
        // When suppress is false, this method behaves as a plain setChecked, and the listener
        // fires if the state changes.
        if (suppress)
            super.setOnCheckedChangeListener(null);

        setChecked(checked);
        if (suppress)
            super.setOnCheckedChangeListener(mCheckedChangeListener);
    }


    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        // Stored after the super call, so every registered listener, including null, is mirrored
        // here.
        mCheckedChangeListener = listener;
    }

}
