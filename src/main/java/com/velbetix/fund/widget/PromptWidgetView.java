/*
 * A RelativeLayout that inflates the bmf_widget_prompt layout into itself and shows one text
 * message, which setMsg replaces. The one-, two- and three-argument constructors all chain to the
 * three-argument one, which runs initView after the super constructor.
 */
package com.velbetix.fund.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbetix.fund.R;

public class PromptWidgetView extends RelativeLayout {

    /**
     * Assigned in initView. It stays null until that has run.
     */
    TextView widgetPromtMsgTv;

    public PromptWidgetView(Context context) {
        this(context, null);
    }

    public PromptWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromptWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setMsg(String msg){
        widgetPromtMsgTv.setText(msg);
    }

    private void initView() {
        // Passing this as the root attaches the inflated views as children, so the findViewById
        // below searches them.
        LayoutInflater.from(getContext()).inflate(R.layout.bmf_widget_prompt, this);
        widgetPromtMsgTv=findViewById(R.id.widget_promt_msg_tv);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PromptWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Calls only the matching super constructor.
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
