/*
 * Runs a single request from start to finish. A subclass supplies call(), which turns the request
 * interface and a RequestBody into an observable, and onSuc, which handles success. request()
 * builds the body with RequestParms, composes the lifecycle transformer if one is set, subscribes
 * on the RxJava scheduler and maps each item through apply. It then delivers on the main thread:
 * responses whose isSucc is true go to onSuc, and the rest, plus stream errors, become an
 * ErrorBeanV2 for onFail. When onFail returns false and a context is set, ErrPath handles the
 * error.
 */
package com.velbetix.lib.network.v2;

import android.content.Context;

import com.google.gson.Gson;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.common.dialog.BaseDialogUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.ErrorBeanV2;
import com.velbetix.lib.mvp.ErrPath;
import com.velbetix.lib.network.RequestParms;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implementing Function<I, I> is what lets request pass this to map, so overriding apply reshapes
 * every response before it is delivered.
 */
public abstract class BaseRequestModelV2<I extends BaseModelBeanV3, T> implements Function<I, I> {
    protected Context mContext;
    protected ProgressDialog mProgressDialog;
    protected Gson gson = GsonUtils.getGson();
    protected LifecycleTransformer mLifecycleTransformer;
    protected T requestInterface;

    public abstract Observable<I> call(T iRequestInterface, RequestBody requestBody);

    public abstract void onSuc(I bean);

    public BaseRequestModelV2() {
    }

    /**
     * A null view leaves the model with no lifecycle binding.
     */
    public BaseRequestModelV2(IBaseView view, String version) {
        if (view != null) {
            this.mLifecycleTransformer = view.bindLifecycle();
        }
    }

    public BaseRequestModelV2(LifecycleTransformer lifecycleTransformer, String version) {
        this.mLifecycleTransformer = lifecycleTransformer;
    }

    /**
     * Sends a body built from an empty parameter map.
     */
    public Disposable request() {
        return request(call(this.requestInterface, RequestParms.build(new HashMap())));
    }

    /**
     * The returned text becomes the message of the error built for stream failures; it defaults to
     * an empty string.
     */
    public String processException(Throwable e) {
        return "";
    }

    /**
     * Return true to consume the error; false lets onFailed pass it to ErrPath.
     */
    public boolean onFail(ErrorBeanV2 error) {
        return false;
    }

    public LifecycleTransformer bindLifecycle() {
        return this.mLifecycleTransformer;
    }

    public Context getmContext() {
        return this.mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setmLifecycleTransformer(LifecycleTransformer mLifecycleTransformer) {
        this.mLifecycleTransformer = mLifecycleTransformer;
    }

    @Override
    public I apply(I baseModelBean) {
        return baseModelBean;
    }

    /**
     * Does nothing until a context is set. The dialog is created once with setCancel(false) and
     * reused on later calls.
     */
    public void showProgressDialog() {
        if (getmContext() != null) {
            if (this.mProgressDialog == null) {
                this.mProgressDialog = new ProgressDialog(getmContext());
                this.mProgressDialog.setCancel(false);
            }
            this.mProgressDialog.show();
        }
    }

    /**
     * Has no effect if the dialog was never created.
     */
    public void dismissProgressDialog() {
        BaseDialogUtils baseDialogUtils = this.mProgressDialog;
        if (baseDialogUtils != null) {
            baseDialogUtils.dismiss();
        }
    }

    private void onFailed(ErrorBeanV2 error) {
        if (!onFail(error) && getmContext() != null) {
            ErrPath.INSTANCE.handle(getmContext(), error);
        }
    }

    /**
     * Sends a body built from the given parameter map.
     */
    public Disposable request(Map<String, Object> parms) {
        return request(call(this.requestInterface, RequestParms.build(parms)));
    }

    public Disposable request(Observable<I> requestBaseModelBean) {
        // The transformer is composed onto the stream that call produced, before the scheduler and
        // map steps are added.
        LifecycleTransformer lifecycleTransformer = bindLifecycle();
        if (lifecycleTransformer != null) {
            requestBaseModelBean = requestBaseModelBean.compose(lifecycleTransformer);
        }
        return requestBaseModelBean.subscribeOn(ExecutorUtils.getRxJavaScheduler()).map(this).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<I>() {
            public void accept(I baseModelBeanV3) throws Exception {
                if (baseModelBeanV3.isSucc()) {
                    BaseRequestModelV2.this.onSuc(baseModelBeanV3);
                    return;
                }
                ErrorBeanV2 error = new ErrorBeanV2();
                // The numeric state is converted to a string code, so state 500 becomes "500", and
                // the server message is copied alongside it.
                error.setCode(baseModelBeanV3.getState() + "");
                error.setMsg(baseModelBeanV3.getMsg());
                BaseRequestModelV2.this.onFailed(error);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                // Stream errors never reach onSuc; they are reported with code "-1" and the text
                // from processException.
                throwable.printStackTrace();
                String error = BaseRequestModelV2.this.processException(throwable);
                ErrorBeanV2 errorBeanV2 = new ErrorBeanV2(error);
                errorBeanV2.setCode("-1");
                BaseRequestModelV2.this.onFailed(errorBeanV2);
            }
        });
    }
}
