/*
 * A header bar that inflates layout_title into itself and shows the android:title attribute, read
 * through restring's TypedArray helper, in its titleView.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.lib.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

public class TitleLayout extends FrameLayout {

    public TitleLayout(@NonNull Context context) {
        this(context, null);
    }

    public TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated before findViewById so titleView exists; the TypedArray is recycled before the
        // text is applied.
        View.inflate(context, R.layout.layout_title, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        String titleValue = TypeArrayExtKt.getStringFromResources(a, R.styleable.TitleLayout_android_title);
        a.recycle();

        TextView titleTextView = findViewById(R.id.titleView);
        titleTextView.setText(titleValue);
    }
}
