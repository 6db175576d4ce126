/*
 * Back-arrow image view: with no drawable from XML it shows the library's back vector centred, and
 * a click finishes the hosting Activity.
 */
package com.velbetix.lib.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velbetix.lib.R;

public class BackImageView extends AppCompatImageView {

    public BackImageView(Context context) {
        this(context, null);
    }

    public BackImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (getDrawable() == null) {
            setImageResource(R.drawable.vector_back);
            setScaleType(ImageView.ScaleType.CENTER);
        }

        // A context that is not itself an Activity, such as a wrapper around one, leaves the view
        // with no click listener.
        if (context instanceof Activity) {
            setOnClickListener(v -> ((Activity) context).finish());
        }
    }
}
