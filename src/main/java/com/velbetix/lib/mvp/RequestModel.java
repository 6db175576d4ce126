/*
 * Base for one-off network requests. A subclass supplies call(), which builds an
 * Observable<JsonObject> from the request interface and parameters; process(), which turns the
 * JSON into R; and onSuc. request() applies any lifecycle binding, runs this object as the map
 * step, and delivers onSuc or onFailed on the Android main thread. apply() rejects a response
 * whose state is not 0 by throwing a BaseModelBean.Error, and otherwise passes only its result
 * element on. Errors go first to onFail and, if that returns false and a context was set, to
 * ErrPath.
 */
package com.velbetix.lib.mvp;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.IRequestInterface;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;

public abstract class RequestModel<I, R> extends MVPBaseModel implements Function<JsonObject, R> {

    protected Gson gson = GsonUtils.getGson();
    protected ProgressDialog mProgressDialog;

    protected Context mContext;

    IRequestInterface requestInterface;
    RequestParms parms;

    private LifecycleTransformer<Object> mLifecycleTransformer;

    private boolean isNeedFillter = true;

    private String cmd;

    public RequestModel() {
        this(null);
    }

    public RequestModel(String ne) {
        requestInterface = NetworkUtils.getRequestService(ne);
    }

    /**
     * A null view leaves mLifecycleTransformer null, and request then runs without lifecycle
     * binding.
     */
    public RequestModel(IBaseView view, String netName) {
        if (view != null)
            mLifecycleTransformer = view.bindLifecycle();
        requestInterface = NetworkUtils.getRequestService(netName);
    }

    public RequestModel(LifecycleTransformer lifecycleTransformer, String netName) {
        mLifecycleTransformer = lifecycleTransformer;
        requestInterface = NetworkUtils.getRequestService(netName);
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Does nothing until setmContext has been called. The dialog is created on the first show and
     * reused afterwards.
     */
    public void showProgressDialog() {
        if (getmContext() == null) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getmContext());
            mProgressDialog.setCancel(true);
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void setmProgressDialogCancelable(boolean isCancel) {
        if (mProgressDialog == null) return;
        mProgressDialog.setCancel(isCancel);
    }

    public LifecycleTransformer bindLifecycle() {
        return mLifecycleTransformer;
    }

    private Disposable request(Observable<JsonObject> observable) {
        LifecycleTransformer lifecycleTransformer = bindLifecycle();
        if (lifecycleTransformer != null)
            observable = observable.compose(lifecycleTransformer);
        // map(this) comes before observeOn, so apply and process run off the main thread while
        // onSuc and onFailed run on it.
        return observable.subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .map(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuc, throwable -> {
                    if (throwable instanceof BaseModelBean.Error) {
                        onFailed((BaseModelBean.Error) throwable);

                    } else {
                        throwable.printStackTrace();
                        String msg = processException(throwable);

                        // Failures that are not API errors get code "-1", so onFail can tell them
                        // apart from server state codes.
                        BaseModelBean.Error error = new BaseModelBean.Error(msg);
                        error.setCode("-1");
                        onFailed(error);
                    }
                });
    }

    /**
     * Builds fresh parameters on each call, so getParams reflects the latest request.
     */
    public Disposable request(String cmd, Map<String, Object> p) {
        parms = new RequestParms();
        parms.addCmd(cmd, p);
        return request(call(requestInterface, parms));
    }

    public Disposable request() {
        // Resends the last parms; before any request(cmd, p) call, parms is still null.
        return request(call(requestInterface, parms));
    }

    public Map<String, Object> getParams() {
        if (parms != null)
            return parms.getParams();
        return null;
    }

    private static void checkErr(JsonObject jsonObject) throws Exception {
        if (isError(jsonObject)) {
            BaseModelBean.Error err = GsonUtils.getGson().fromJson(jsonObject, BaseModelBean.Error.class);
            // For example, state 1001 makes isError true, and the Error gets code "1001" with its
            // message from BaseApplication.getErrMsg.
            err.setCode(jsonObject.get("state").getAsString());
            throwErr(err);
        }
    }

    public static JsonElement getDataObject(JsonObject jsonObject) throws Exception {
        checkErr(jsonObject);
        return jsonObject.get("result");
    }

    private static boolean isError(JsonObject jsonObject) {
        // A response without a "state" member makes get return null, and this line then throws
        // NullPointerException.
        return jsonObject.get("state").getAsInt() != 0;
    }

    private static void throwErr(BaseModelBean.Error err) throws Exception {
        err.setMsg(BaseApplication.instance.getErrMsg(err));
        throw err;
    }

    private void onFailed(BaseModelBean.Error t) {
        if (!onFail(t)) {//ui 层无需实现错误码

            if (getmContext() != null) {
                ErrPath.INSTANCE.handle(getmContext(), t);
            }

        }
    }

    /**
     * Override and return true to handle the error yourself and skip ErrPath.
     */
    public boolean onFail(BaseModelBean.Error t) {
        return false;
    }

    public abstract void onSuc(R result);

    @Override
    public R apply(JsonObject jsonObject) throws Exception {
        // With filtering off, the whole object reaches process and the state is not checked.
        return process(isNeedFillter ? getDataObject(jsonObject) : jsonObject);
    }

    public abstract R process(JsonElement jsonElement);

    public void setNeedFillter(boolean needFillter) {
        isNeedFillter = needFillter;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Disposable request(Map<String, Object> p) {
        // Uses the cmd from setCmd, which is null if it was never set.
        return request(cmd, p);
    }

    public abstract Observable<JsonObject> call(IRequestInterface requestInterface, RequestParms parms);
}
