/*
 * Gives presenters a Context and a callback base for model responses. getContext returns the
 * foreground activity when one exists, else the application. PModeCallBack hands the result of a
 * successful envelope to dataSuc, and turns an unsuccessful envelope or a thrown error into an
 * Error that is optionally toasted, then handed to dataFailed; error code 25523 also exits the
 * account and opens login.
 */
package com.velbetix.lib.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.mvp.model.IModel;

public class BasePresenter  implements IBasePresenter {
    private static final String TAG = "BasePresenter";


    /**
     * When getFrontActivity returns null the application instance is returned instead, so toasts
     * still get a Context with no activity in front.
     */
    public Context getContext() {
        if (BaseApplication.instance.getFrontActivity() != null){
            return BaseApplication.instance.getFrontActivity();
        }
        return BaseApplication.instance;
    }


    /**
     * Being a non-static inner class, each callback keeps its enclosing presenter and uses that
     * presenter's getContext for toasts.
     */
    public abstract class PModeCallBack<T> implements IModel.ModelCallBack<BaseModelBeanV3<T>> {
        private boolean isShowToast;

        public PModeCallBack(boolean isShowToast) {
            this.isShowToast = isShowToast;
        }

        /**
         * Leaves isShowToast false, so showToast returns at once and only dataFailed sees errors.
         */
        public PModeCallBack() {

        }

        @Override
        public void suc(BaseModelBeanV3<T> bean) {
            if (bean.isSucc()){
                dataSuc(bean.getResult());
            }else {
                BaseModelBean.Error error = BaseModelBean.Error.getErrorByResult(bean,false);
                showToast(error);
                dataFailed(error);
                // Runs after dataFailed, so the subclass handles the error before the account is
                // exited and login starts.
                if (TextUtils.equals("25523",error.getCode())){
                    AccountManager.getInstance().exit();
                    Router.getAccountService().startLogin(BaseApplication.instance);
                }

            }
        }

        @Override
        public void failed(Throwable e) {
            BaseModelBean.Error defaultError = BaseModelBean.Error.getDefaultError(e,false);
            showToast(defaultError);
            dataFailed(defaultError);
        }

        private void showToast(BaseModelBean.Error error){
            TextUtils.equals(error.getCode(), "2013");
            if (!isShowToast){
                return;
            }
            switch (error.getCode()){
                case "1001":
                    //手机已经被用
                    ToastUtils.showShort(getContext(),getContext().getString(R.string.bcm_phone_is_used));
                    break;
                case "2015":
                    ToastUtils.showShort(getContext(),getContext().getString(R.string.bcm_login_bac_verify_code_error,String.valueOf(error.getLeft())));
                    break;
                default:
                    if (!TextUtils.isEmpty(error.getMsg())){
                        ToastUtils.showShort(getContext(),error.getMsg());
                    }
                    break;
            }
        }

        public abstract void dataSuc(T bean);

        public abstract void dataFailed(BaseModelBean.Error error);
    }
}
