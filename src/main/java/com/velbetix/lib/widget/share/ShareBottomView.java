package com.velbetix.lib.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velbetix.lib.databinding.ViewShareBottomBinding;

/**
 * The bottom bar of the share popups: a cancel and a share button (tv_cancel, tv_share), whose
 * clicks the popup wires up.
 */
public class ShareBottomView extends FrameLayout {

    public ShareBottomView(Context context) {
        this(context, null);
    }

    public ShareBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewShareBottomBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
