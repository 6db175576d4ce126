/*
 * Confirmation dialog with cancel and OK buttons, sized to a width taken from a dimension
 * resource. Cancel only dismisses. OK passes the clicked view to the caller's DialogCallBack and,
 * when the ignore box is ticked, saves that this alert should no longer show. OK never dismisses
 * the dialog itself, so closing it after OK is up to the callback. Views are found in initData, so
 * setTxtContent needs initData to have run first.
 */
package com.velbetix.trade.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbetix.lib.dialog.BaseDialog;
import com.velbetix.lib.shared.SharedUserUtils;
import com.velbetix.trade.R;

public class MarginPlanAlertDialog extends BaseDialog implements View.OnClickListener {
    DialogCallBack dialogCallBack;
    CheckBox checkBox;
    TextView tvContent;
    TextView cancel;
    TextView ok;

    public MarginPlanAlertDialog(Context mContext) {
        super(mContext);
    }

    /**
     * Writes only when the box is ticked, so an unticked box never sets the preference back to
     * true.
     */
    private void setIsAlertStatus() {
        boolean isChecked = checkBox.isChecked();
        if (isChecked) SharedUserUtils.setIsShowMarginPlanAlert(mContext,false);
    }

    @Override
    public void dismissDialog() {
        mDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.btr_dialog_margin_plan_alert;
    }

    @Override
    public void initData() {
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.trans_dialog_width);
        params.width = width;
        mDialog.getWindow().setAttributes(params);
        checkBox = mView.findViewById(R.id.cb_ignor);
        tvContent = mView.findViewById(R.id.tv_content);
        cancel = mView.findViewById(R.id.tv_cancel);
        ok = mView.findViewById(R.id.tv_ok);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    public void setDialogCallBack(DialogCallBack listener) {
        this.dialogCallBack = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismissDialog();
        } else if (v.getId() == R.id.tv_ok) {
            // With no callback set, OK does nothing: the preference is not saved and the dialog
            // stays open.
            if (dialogCallBack == null) {
                return;
            }
            setIsAlertStatus();
            dialogCallBack.onClick(v);
        }
    }


    public void setTxtContent(String content) {
        tvContent.setText(content);
    }

    public interface DialogCallBack {
        void onClick(View v);
    }

}
