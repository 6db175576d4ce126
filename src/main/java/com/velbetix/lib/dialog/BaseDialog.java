/*
 * A base for dialogs whose content comes from a subclass layout. The constructor inflates the
 * layout, binds ButterKnife views to the subclass, and builds a title-less, transparent, centred
 * Dialog. It then calls initData before any subclass constructor body runs. showDialog shows the
 * dialog with a short scale-in animation, hindDown slides the content down, and dismissDialog
 * closes it.
 */
package com.velbetix.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;

import com.velbetix.lib.R;

@Deprecated
public abstract class BaseDialog {
    public Dialog mDialog;
    public Context mContext;
    public View mView;

    public BaseDialog(Context context) {
        this.mContext = context;
        // getLayoutId and then initData are called from this constructor, before subclass field
        // initialisers run. Their implementations must therefore not depend on subclass fields
        // being set.
        mView = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false);
        // Binding happens before initData, so the bound views can be used inside it.
        ButterKnife.bind(this, mView);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mView);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch dismisses this dialog, so it closes only through
        // dismissDialog.
        mDialog.setCancelable(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        initData();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public View findViewById(int id) {
        if (mView != null) {
            return mView.findViewById(id);
        }
        return null;
    }


    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Push out the bottom screen
     */
    public void hindDown() {
        // Moves the content from its own position down by its full height over 500 ms. It neither
        // dismisses the dialog nor keeps the view at the end position.
        TranslateAnimation anim1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        anim1.setDuration(500L);
        mView.startAnimation(anim1);
    }

    public boolean isShow() {
        // mDialog is created in both constructors, so this does not need a null check the way
        // dismissDialog has one.
        return mDialog.isShowing();
    }


    public void showDialog() {
        // Returning early stops a second show from restarting the entrance animation.
        if (mDialog.isShowing()) {
            return;
        }

        mDialog.show();
        AnimationSet animationSet = new AnimationSet(true);
        // Scales the content from 80% to full size around its centre over 150 ms.
        Animation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(150L);
        animationSet.addAnimation(animation);
        mView.startAnimation(animationSet);
    }

    /**
     * Differs from the other constructor in two ways: it uses the dialog_progress style, and it
     * leaves the Dialog's default back-key cancelability in place. Only outside touches are
     * disabled.
     */
    public BaseDialog(Context context,boolean isLoading) {
        this.mContext = context;
        mView = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false);
        ButterKnife.bind(this, mView);
        mDialog = new Dialog(mContext, R.style.dialog_progress);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mView);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        initData();
    }
}
