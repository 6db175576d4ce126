/*
 * Agreement dialog that sends a request only after the user ticks the consent box. The constructor
 * takes the request model and a status callback, and initData binds the views and wires the close
 * and agree buttons. onClick either cancels or runs the request under a progress dialog, and the
 * callback receives STATUS_CANCEL, STATUS_OK or STATUS_FAILED. setTitle, setContent and
 * setmLifecycle return the dialog for chaining.
 */
package com.velbetix.trade.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.dialog.BaseDialogUtils;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.network.NetCallbackSimple;
import com.velbetix.trade.R;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * 协议确认Dialog，勾选同意后发起请求
 */
public class CommAgreementDialog extends BaseDialogUtils implements View.OnClickListener {
    private static final String TAG = "MarginTradingAgreementD";

    /**
     * Codes passed to mBaseCallback: OK after a successful request, FAILED after a failed one and
     * CANCEL when the dialog is closed with the close icon.
     */
    public static final int STATUS_OK = 0;

    public static final int STATUS_FAILED = 1;

    public static final int STATUS_CANCEL = 2;
    private TextView contentTv;

    private TextView titleTv;

    private ProgressDialog mProgressDialog;

    private TextView agreeBtn;

    private ImageView closeIv;
    private CheckBox cb_agree;

    private BaseRequestModel mBaseRequestModel;

    private LifecycleTransformer mLifecycle;

    BaseCallback<Integer>    mBaseCallback;

    public CommAgreementDialog(Context context , BaseRequestModel model , BaseCallback<Integer> callback) {
        super(context);
        setLayout(R.layout.dialog_comm_agreement);
        initBuilder();
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mDialog.setOwnerActivity((Activity) context);
        mBaseRequestModel = model;
        mBaseCallback = callback;
    }

    private void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
    /**
     * The progress dialog is created on first use and reused for later requests.
     */
    private void showProgressDialog() {
        if(mProgressDialog == null){
            mProgressDialog = new ProgressDialog(mContext);
        }
        mProgressDialog.show();
    }

    @Override
    public void initData() {
        // The root is laid out at the screen width minus a 20dp dimension.
        int screenWidth = ScreenUtils.getScreenWidth(mContext)
                - mContext.getResources().getDimensionPixelSize(R.dimen.space_20dp);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mRoot.setLayoutParams(layoutParams);

        closeIv = mRoot.findViewById(R.id.margin_close_iv);
        agreeBtn = mRoot.findViewById(R.id.margin_agree_btn);
        titleTv = mRoot.findViewById(R.id.margin_title_tv);
        contentTv = mRoot.findViewById(R.id.margin_content_tv);
        cb_agree = mRoot.findViewById(R.id.cb_agree);

        closeIv.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.margin_close_iv == v.getId()) {
            dismiss();
            if (mBaseCallback != null) {
                mBaseCallback.callback(STATUS_CANCEL);
            }
        } else if (R.id.margin_agree_btn == v.getId()) {
            // Without the consent tick only a toast is shown, and no request is sent.
            if (!cb_agree.isChecked()) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.risk_warning_dialog_toast));
                return;
            }
            // With no request model the tap does nothing further and no callback fires.
            if (mBaseRequestModel != null) {
                showProgressDialog();
                mBaseRequestModel.request(new NetCallbackSimple() {
                    @Override
                    public LifecycleTransformer bindLifecycle() {
                        // Null unless setmLifecycle was called before the request.
                        return mLifecycle;
                    }

                    @Override
                    public void onSuc(Object result) {
                        // Success closes both the progress dialog and this dialog before reporting
                        // STATUS_OK.
                        dismissProgress();
                        CommAgreementDialog.this.dismiss();

                        if (mBaseCallback != null) {
                            mBaseCallback.callback(STATUS_OK);
                        }
                    }

                    @Override
                    public boolean onFail(ResponseError error) {
                        // Failure closes only the progress dialog, so the agreement stays open for
                        // another attempt.
                        dismissProgress();
                        if (mBaseCallback != null) {
                            mBaseCallback.callback(STATUS_FAILED);
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Writes to contentTv, which initData binds, so it can only be called once the views exist.
     */
    public CommAgreementDialog setContent(String content) {
        contentTv.setText(content);
        return this;
    }

    /**
     * Like setContent, this needs titleTv to have been bound by initData.
     */
    public CommAgreementDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public CommAgreementDialog setmLifecycle(LifecycleTransformer trans) {
        this.mLifecycle = trans;
        return this;
    }

}
