/*
 * Base for dialogs that sit at the bottom of the screen, fill its width and wrap their content
 * height, with no title and a transparent background. The constructor sets up the window and then
 * calls the no-argument onCreate() hook, where subclasses set their content; onPostCreate() runs
 * later, from the dialog's own onCreate(Bundle). contentView tracks the view passed to any form of
 * setContentView.
 */
package com.velbetix.lib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.lib.R;

public abstract class BottomDialogBase extends Dialog {
    protected final Context mContext;
    protected Activity mActivity;
    protected View contentView;

    public BottomDialogBase(Context context) {
        super(context);
        mContext = context;
        // mActivity stays null when the context is not an Activity.
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
        init();
    }

    private void init() {
        Window window = getWindow();
        // requestFeature must be called before content is added, so it precedes the onCreate()
        // hook.
        window.requestFeature(Window.FEATURE_NO_TITLE);//去掉标题
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.bmf_BottomInAndOutStyle;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Runs during construction, before any subclass field initializers, so subclass fields set
        // here must have no initializers.
        onCreate();
    }

    public void onCreate() {
    }

    public void onPostCreate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPostCreate();
    }

    public void setCancel(boolean isCancel) {
        setCanceledOnTouchOutside(isCancel);
        setCancelable(isCancel);
    }

    @Override
    public void setContentView(int layoutResID) {
        contentView=View.inflate(getContext(), layoutResID, null);
        super.setContentView(contentView);
    }

    @Override
    public void setContentView(@NonNull View view) {
        this.contentView=view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams layoutParams) {
        this.contentView=view;
        super.setContentView(view, layoutParams);
    }


}
