/*
 * Requests whose responses arrive wrapped in BaseModelBeanV3 with a JSON payload. apply turns a
 * successful payload into T with Gson, using the Type given at construction, and turns an
 * unsuccessful one into a thrown BoxNetErrBean. Every failure, whether that thrown bean or any
 * other Throwable, ends in onFailed(BoxNetErrBean). A progress dialog is shown when request starts
 * and dismissed on success or failure. The dialog is created lazily and reused across requests
 * from the same model.
 */
package com.velbetix.lib.network.net;

import android.content.Context;

import com.google.gson.JsonElement;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.net.IRequestInterfaceFactory;
import com.velbetix.lib.common.net.NetCallback;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.BoxNetErrBean;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Map;

public class BoxBaseRequestModel<T> extends BaseRequestModel<BaseModelBeanV3<JsonElement>, T> {
    protected ProgressDialog mProgressDialog;
    /**
     * Target type handed to Gson in apply. It is a Type rather than a Class, so generic types such
     * as a list of beans can be parsed.
     */
    private Type mCls;
    private String mCmd;

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        dismissProgressDialog();
        // A BoxNetErrBean here is the one apply threw for a server-side error, so its server code
        // and fields reach the overload unchanged.
        if(throwable instanceof BoxNetErrBean){
            onFailed((BoxNetErrBean) throwable);
        }else {
            throwable.printStackTrace();
            String msg = processException(throwable);
            BoxNetErrBean boxNetErrBean = new BoxNetErrBean(msg);
            // Any other throwable, such as a network or parsing error, gets code "-1" and the text
            // from processException. processException returns an empty string unless a subclass
            // overrides it.
            boxNetErrBean.setCode("-1");
            onFailed(boxNetErrBean);
        }
    }

    @Override
    public void onSuc(T t) {
        dismissProgressDialog();
        super.onSuc(t);
    }

    public String processException(Throwable throwable) {

        return "";
    }

    public BoxBaseRequestModel(Context mContext, IRequestInterfaceFactory mFactory, Type mCls, String cmd) {
        super(mContext, mFactory);
        this.mCls = mCls;
        mCmd = cmd;
    }

    /**
     * This implementation ignores cmd and parses only by the given type. A subclass can override
     * it to choose per command.
     */
    public T fromJson(JsonElement jsonElement, Type cls, String cmd) {
        return GsonUtils.getGson().fromJson(jsonElement, cls);
    }

    @Override
    public Disposable request(Map<String, Object> map, NetCallback netCallback) {
        showProgressDialog();
        return super.request(map, netCallback);
    }

    @Override
    public void setmProgressDialogCancelable(boolean b) {
        if (mProgressDialog == null) {
            return;
        }
        mProgressDialog.setCancel(b);
    }

    @Override
    public void showProgressDialog() {
        // Without a context no dialog can be built, so the request goes ahead without a loading
        // indicator.
        if (getmContext() == null) {
            return;
        }
        if(isShowLoadingDialog()){
            // The dialog is created once, cancelable by default, and then reused. Calling
            // setmProgressDialogCancelable before this first creation has no effect.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getmContext());
                mProgressDialog.setCancel(true);
            }
            mProgressDialog.show();
        }
    }

    @Override
    public T apply(BaseModelBeanV3<JsonElement> baseModelBean) throws Exception {
        if (baseModelBean.isSucc()) {
            return fromJson(baseModelBean.getResult(),mCls,mCmd);
        } else {
            BoxNetErrBean throwable = new BoxNetErrBean();
            // Numeric fields are copied as strings through + "". The thrown bean therefore carries
            // the server's state code, limits and amounts on to onFailed.
            throwable.setCode(baseModelBean.getState()+"");
            throwable.setMsg(baseModelBean.getMsg());
            throwable.setMin_amount(baseModelBean.getMin_amount()+"");
            throwable.setSymbol(baseModelBean.getSymbol());
            throwable.setLeft(baseModelBean.getLeft()+"");
            throwable.setLimit(baseModelBean.getLimit()+"");
            throwable.setMax(baseModelBean.getMax());
            throwable.setCurrent(baseModelBean.getCurrent());
            throw throwable;
        }
    }


}
