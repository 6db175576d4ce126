/*
 * A labelled checkbox whose label text comes from the title XML attribute. Tapping the label
 * toggles the box, and the checked state is reported as 1 or 0.
 */
package com.velbetix.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbetix.lib.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

@SuppressLint("CheckResult")
public class TrustDeviceWidget extends FrameLayout {

    private CheckBox checkBox;

    public TrustDeviceWidget(Context context) {
        // Passes null attributes on, so the title is read with no XML values supplied.
        this(context, null);
    }

    public TrustDeviceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrustDeviceWidget);
        String title = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.TrustDeviceWidget_title);
        typedArray.recycle();

        View.inflate(context, R.layout.widget_trust_device, this);
        checkBox = findViewById(R.id.trustCheckBox);
        TextView titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText(title);
        // Makes the label a second tap target for the checkbox.
        titleTextView.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * 1 when checked, 0 otherwise.
     */
    public int getTrustedType() {
        return checkBox.isChecked() ? 1 : 0;
    }
}
