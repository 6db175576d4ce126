package com.velbetix.lib.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.velbetix.lib.R;

/**
 * A plain Dialog built from a layout. Subclasses call setLayout and then initBuilder, which
 * inflates mRoot, makes mDialog and runs initData.
 */
public abstract class BaseDialogUtils {
    public Context mContext;
    public View mRoot;
    public Dialog mDialog;
    public CallBack mCallBack;
    private int mLayoutId;
    private boolean mCancel = true;

    public BaseDialogUtils(Context context) {
        mContext = context;
    }

    public abstract void initData();

    public void setLayout(int layoutId) {
        mLayoutId = layoutId;
    }

    public void initBuilder() {
        mRoot = LayoutInflater.from(mContext).inflate(mLayoutId, null, false);
        mDialog = new Dialog(mContext, R.style.BaseDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancel(mCancel);
        initData();
    }

    public void setWH(int width, int height) {
        mDialog.getWindow().setLayout(width, height);
    }

    /**
     * Whether the back key and a touch outside close the dialog.
     */
    public void setCancel(boolean cancel) {
        mCancel = cancel;
        if (mDialog != null) {
            mDialog.setCancelable(cancel);
            mDialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public boolean isCancel() {
        return mCancel;
    }

    public BaseDialogUtils setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Does nothing once the hosting activity is finishing.
     */
    public void show() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog.show();
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The answer of a dialog with confirm and cancel buttons.
     */
    public interface CallBack {
        void ok();

        void cancel();
    }
}
