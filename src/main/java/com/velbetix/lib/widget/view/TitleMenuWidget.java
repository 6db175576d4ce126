/*
 * A title bar with a close button that finishes the hosting Activity and a more button whose click
 * handler the caller supplies.
 */
package com.velbetix.lib.widget.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velbetix.lib.R;
import com.velbetix.lib.common.java8.Consumer;

import java.util.Objects;

/**
 * 标题-关闭，更多布局
 */
public class TitleMenuWidget extends FrameLayout {
    public TitleMenuWidget(Context context) {
        this(context, null);
    }

    public TitleMenuWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_title_menu, this);

        View closeImageView = findViewById(R.id.closeImageView);
        closeImageView.setOnClickListener(v -> {
            // Only a Context that is itself an Activity gets finished. A wrapped context, such as
            // a ContextThemeWrapper, makes the button do nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    /**
     * A null listener throws NullPointerException. Each call replaces the previous handler, which
     * receives the clicked view.
     */
    public void setOnMenuClickListener(Consumer<View> onclickListener) {
        View menuImageView = findViewById(R.id.moreImageView);
        Objects.requireNonNull(onclickListener);
        menuImageView.setOnClickListener(onclickListener::accept);
    }
}
