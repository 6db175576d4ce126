/*
 * Agreement dialog whose agree button sends one of three opening requests, chosen by mType: credit
 * account, contract bonds or grid strategy. Each request shows a shared ProgressDialog and hides
 * it on reply. On success it dismisses this dialog and calls openSucCallBack; on failure it leaves
 * the dialog open and calls openFailedCallBack. Before closing, a successful credit or bond
 * request marks the cached Account as opened and saves it through AccountManager. The close button
 * dismisses the dialog and calls cancelCallBack, and setTitle and setContent rely on initData
 * having found the views.
 */
package com.velbetix.trade.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.dialog.BaseDialogUtils;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.NetCallbackSimple;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;
import com.velbetix.lib.network.net.NetConfigKt;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.OpenCridetBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 杠杆交易协议弹出框
 * 也被用于其他类型的协议签订
 */
public class MarginTradingAgreementDialog extends BaseDialogUtils implements View.OnClickListener {
    private static final String TAG = "MarginTradingAgreementD";

    /**
     * Default type, so the agree button opens a credit account unless setType picks another type.
     */
    private int mType = AgreementType.MARGIN_TRADING_AGREEMENT;

    private ImageView closeIv;
    private TextView agreeBtn;
    private TextView titleTv;
    private TextView contentTv;

    /**
     * May stay null; every use checks it before calling.
     */
    private CallBack mMarginCallBack;
    /**
     * Created on first use and reused by every request.
     */
    private ProgressDialog mProgressDialog;


    public MarginTradingAgreementDialog(Context context) {
        super(context);
        setLayout(R.layout.dialog_margin_trading_agreement);
        initBuilder();
    }

    @Override
    public void initData() {
        // Width is the screen width minus the 20dp dimension; for example, a 1080 px screen at
        // density 3 gives 1080 - 60 = 1020 px.
        int width = ScreenUtils.getScreenWidth(mContext) - mContext.getResources()
                .getDimensionPixelSize(R.dimen.space_20dp);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        mRoot.setLayoutParams(params);

        closeIv = mRoot.findViewById(R.id.margin_close_iv);
        agreeBtn = mRoot.findViewById(R.id.margin_agree_btn);
        titleTv = mRoot.findViewById(R.id.margin_title_tv);
        contentTv = mRoot.findViewById(R.id.margin_content_tv);

        closeIv.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.margin_close_iv == v.getId()) {
            // Dismisses before checking the callback, so the close button works even when no
            // callback is set.
            dismiss();
            if (mMarginCallBack == null) {
                return;
            }
            mMarginCallBack.cancelCallBack();
        } else if (R.id.margin_agree_btn == v.getId()) {
            // MARGIN_TRADING_LEND and CONTINUE_LEND match no case, so for them the agree button
            // does nothing.
            switch (mType) {
                case AgreementType.MARGIN_TRADING_AGREEMENT://开通杠杆交易
                    requestOpenCredit();
                    break;
                case AgreementType.TRADE_BOND://开通合约交易
                    requestOpenBonds();
                    break;
                case AgreementType.TRADE_GRID:
                    requestGrid();
                default:
                    break;
            }

        }
    }

    /**
     * The progress dialog exists only after one has been shown, so this is checked for null first.
     */
    private void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 请求网格服务
     */
    private void requestGrid() {
        // The request is built from the grid join config and sent with a null first argument,
        // after the progress dialog is shown.
        BaseRequestModel requestModel = NetConfigKt.getStrategy_grid_join().build(mContext);
        showProgressDialog();
        requestModel.request(null, new NetCallbackSimple() {
            @Override
            public boolean onFail(ResponseError error) {
                // Only the progress dialog closes here; the agreement dialog stays open while
                // failure is reported.
                dismissProgress();
                if (mMarginCallBack != null) {
                    mMarginCallBack.openFailedCallBack();
                }
                return false;
            }

            @Override
            public void onSuc(Object d) {
                // Success closes both dialogs before notifying; unlike the credit and bond paths,
                // it changes no Account flag.
                dismissProgress();
                dismiss();
                if (mMarginCallBack == null) {
                    return;
                }
                mMarginCallBack.openSucCallBack();
            }

            @Override
            public LifecycleTransformer bindLifecycle() {
                return null;
            }

        });
    }

    private void requestOpenBonds() {
        // The bonds/openUserBonds command is sent with an empty parameter map.
        RequestParms request = new RequestParms();
        Map<String, Object> requestParms = new HashMap<>();
        request.addCmd("bonds/openUserBonds", requestParms);
        // The work runs on the ExecutorUtils scheduler and results come back on the Android main
        // thread, so the dialog and toast calls below run on the main thread.
        NetworkUtils.getRequestService("33018").user(request.build())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every callback in this observer returns early when mRoot is null, so in that
                // case no progress dialog is shown or hidden.
                if (mRoot == null) {
                    return;
                }
                showProgressDialog();
            }

            @Override
            public void onNext(JsonObject t) {
                if (mRoot == null) {
                    return;
                }
                dismissProgress();
                // The reply is turned back into a string and parsed into OpenCridetBean; a
                // non-null error field marks failure even though the call itself returned.
                String json = t.toString();
                Gson gson = new Gson();
                OpenCridetBean model = gson.fromJson(json, new TypeToken<OpenCridetBean>() {
                }.getType());

                if (model.getError() != null) {
                    // The message is looked up through the application instance from the error
                    // object and shown as a short toast before failure is reported.
                    ToastUtils.showShort(mContext, BaseApplication.instance.getErrMsg(model.getError()));
                    if (mMarginCallBack != null) {
                        mMarginCallBack.openFailedCallBack();
                    }
                    return;
                } else {
                    // The cached account gets open_bonds set to 1 and is saved under its own id
                    // before the dialog closes and openSucCallBack runs.
                    Account account = AccountManager.getInstance().getAccount();
                    account.setOpen_bonds(1);
                    AccountManager.getInstance().updateAccount(account, account.getId());
                }
                dismiss();
                if (mMarginCallBack == null) {
                    return;
                }

                mMarginCallBack.openSucCallBack();
            }

            @Override
            public void onError(Throwable e) {
                if (mRoot == null) {
                    return;
                }
                // A transport error hides the progress dialog and reports failure without a toast,
                // unlike the error-field path in onNext.
                dismissProgress();
                if (mMarginCallBack == null) {
                    return;
                }
                mMarginCallBack.openFailedCallBack();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void requestOpenCredit() {
        Map<String, Object> requestParms = new HashMap<>();
        // Posts the openCredit command with an empty map and JsonElement as the data type; unlike
        // the bond request, no schedulers are set here.
        RxHttpV3.userPost("openCredit", requestParms, JsonElement.class, null).subscribe(new Observer<BaseModelBeanV3<JsonElement>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mRoot == null) {
                    return;
                }
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mContext);
                }
                mProgressDialog.show();

            }

            @Override
            public void onNext(BaseModelBeanV3<JsonElement> t) {
                if (mRoot == null) {
                    return;
                }
                mProgressDialog.dismiss();
                // When isSucc is false, the state is converted to a string and passed with the
                // message and the whole reply to NetErrorManager to get the toast text; the dialog
                // stays open.
                if (!t.isSucc()) {
                    ToastUtils.showShort(mContext, NetErrorManager.INSTANCE.getErrMsg(String.valueOf(t.getState()), t.getMsg(), t));
                    if (mMarginCallBack != null) {
                        mMarginCallBack.openFailedCallBack();
                    }
                    return;
                } else {
                    // Sets open_credit_account to 1 on the cached account and saves it before
                    // openSucCallBack runs.
                    Account account = AccountManager.getInstance().getAccount();
                    account.setOpen_credit_account(1);
                    AccountManager.getInstance().updateAccount(account, account.getId());
                }
                dismiss();
                if (mMarginCallBack == null) {
                    return;
                }
                mMarginCallBack.openSucCallBack();
            }

            @Override
            public void onError(Throwable e) {
                if (mRoot == null) {
                    return;
                }
                // As in the bond path, the progress dialog is hidden and failure is reported
                // without a toast.
                mProgressDialog.dismiss();
                if (mMarginCallBack == null) {
                    return;
                }
                mMarginCallBack.openFailedCallBack();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public CallBack getmMarginCallBack() {
        return mMarginCallBack;
    }

    /**
     * Null is allowed; every use in this class checks for it.
     */
    public void setmMarginCallBack(CallBack mMarginCallBack) {
        this.mMarginCallBack = mMarginCallBack;
    }

    /**
     * 协议类型
     */
    public static class AgreementType {
        /**
         * 杠杆交易协议
         */
        public final static int MARGIN_TRADING_AGREEMENT = 111;
        /**
         * 借入杠杆借币弹出认可思想的协议
         */
        public final static int MARGIN_TRADING_LEND = 222;

        /**
         * 继续出借协议
         */
        public final static int CONTINUE_LEND = 333;
        /**
         *  合约交易协议
         */
        public final static int TRADE_BOND = 444;
        /**
         * 开通网格服务
         */
        public final static int TRADE_GRID = 666;

    }

    /**
     * Accepts only the five AgreementType constants: for example, 555 throws
     * IllegalArgumentException and leaves mType unchanged. The values 222 and 333 are accepted,
     * though agree sends no request for them.
     */
    public void setType(int type) {
        if (type == AgreementType.MARGIN_TRADING_AGREEMENT
                || type == AgreementType.MARGIN_TRADING_LEND
                || type == AgreementType.CONTINUE_LEND
                || type == AgreementType.TRADE_BOND
                || type == AgreementType.TRADE_GRID) {
            mType = type;
        } else {
            throw new IllegalArgumentException("没有此种类型的协议");
        }
    }

    /**
     * titleTv is assigned in initData, so this must be called after initData.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * 杠杆交易内容
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    /**
     * 开通杠杆交易成功后回调
     */
    public interface CallBack {
        /**
         * Called after the close button has already dismissed the dialog.
         */
        void cancelCallBack();

        /**
         * 开通成功
         */
        void openSucCallBack();

        /**
         * 开通失败
         */
        void openFailedCallBack();
    }

    /**
     * Creates the progress dialog once and reuses it on later requests.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
        }
        mProgressDialog.show();
    }
}
