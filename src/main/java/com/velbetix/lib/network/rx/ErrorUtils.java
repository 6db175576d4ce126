/*
 * Static helpers that check three shapes of server response and react to failures. Each
 * filterError overload returns true on success and false on error. On error, most overloads turn
 * the code into a message through NetErrorManager and pass it to ErrPath. For BaseModelBean,
 * errors go instead to handleError's own switch of toasts, a dialog and a forced logout. The
 * onFailure variants handle transport errors and at most show a generic server-busy toast.
 */
package com.velbetix.lib.network.rx;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseErrorBeanV3;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.model.BaseModelBean_V1;
import com.velbetix.lib.mvp.ErrPath;
import com.velbetix.lib.utils.DialogUtils;

public class ErrorUtils {

    public static boolean filterError(BaseErrorBeanV3 modelBean) {
        // State 0 is the only success value. Any other state, negative ones included, is treated
        // as an error.
        if (modelBean.getState() != 0) {
            String errStr = NetErrorManager.INSTANCE.getErrMsg(String.valueOf(modelBean.getState()), modelBean.getMsg(), modelBean);
            ErrPath.INSTANCE.handle(BaseApplication.instance, String.valueOf(modelBean.getState()), errStr);
            return false;
        }
        return true;
    }

    /**
     * Same check as filterError, but nothing is shown to the user.
     */
    public static boolean filterErrorNoToast(BaseErrorBeanV3 modelBean) {
        if (modelBean.getState() != 0) {
            return false;
        }
        return true;
    }

    /**
     * Passing false for errPath behaves like filterErrorNoToast. Passing true behaves like the
     * one-argument filterError.
     */
    public static boolean filterError(BaseErrorBeanV3 modelBean,boolean errPath) {
        if (modelBean.getState() != 0) {
            if(errPath){
                String errStr = NetErrorManager.INSTANCE.getErrMsg(String.valueOf(modelBean.getState()), modelBean.getMsg(), modelBean);
                ErrPath.INSTANCE.handle(BaseApplication.instance, String.valueOf(modelBean.getState()), errStr);
            }
            return false;
        }
        return true;
    }

    /**
     * V1 responses signal failure through isError and carry the code and message in a nested
     * ResponseError.
     */
    public static boolean filterError(BaseModelBean_V1 modelBean) {
        if (modelBean.isError()) {
            ResponseError error = modelBean.getError();
            String errStr = NetErrorManager.INSTANCE.getErrMsg(error.getCode(), error.getMsg(), error);
            ErrPath.INSTANCE.handle(BaseApplication.instance, error.getCode(), errStr);
            return false;
        }
        return true;
    }

    public static boolean filterError(BaseModelBean modelBean) {
        BaseModelBean.Error error = modelBean.getError();
        if (error != null) {
            handleError(error);
            return false;
        } else {
            return true;
        }
    }

    public static void handleError(BaseModelBean.Error error) {
        BaseApplication instance = BaseApplication.instance;
        // Codes are compared as strings. For example, "2015" shows the verify-code error with the
        // remaining count from getLeft, and "25523" logs the account out and opens login. Any
        // unlisted code falls back to the application's own message.
        switch (error.getCode()) {
            case "1001":
                ToastUtils.showShort(R.string.bcm_phone_is_used);
                break;
            case "2215":
                DialogUtils.cDialogOne(instance.getFrontActivity(), instance.getString(R.string.bcm_err_2215), instance.getString(R.string.bcm_do_not_repeat_notice), instance.getString(R.string.bcm_got_it));
                break;
            case "25523":
                AccountManager.getInstance().exit();
                Router.getAccountService().startLogin(BaseApplication.instance);
                break;
            case "2015":{
                String left = String.valueOf(error.getLeft());
                ToastUtils.showShort(instance.getString(R.string.bcm_login_bac_verify_code_error,left));
            }
                break;
            default:
                ToastUtils.showShort(instance.getErrMsg(error));
                break;
        }
    }

    /**
     * The throwable is dropped with no toast and no log.
     */
    public static void onFailure(Throwable throwable) {
    }

    public static void onFailureWithToast(Throwable throwable) {
        ToastUtils.show(R.string.bcm_server_busy);
    }

    public static void onFailure(Throwable throwable,boolean defToast) {
        if(defToast){
            ToastUtils.show(R.string.bcm_server_busy);
        }
    }
}
