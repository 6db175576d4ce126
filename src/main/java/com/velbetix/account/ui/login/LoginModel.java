/*
 * Runs the login-related requests. gtInfor uses a plain Retrofit-style service bound to the view
 * lifecycle. login and userInfo use RxHttpV3.userPost, given an operation name, a result class and
 * the callback. Each result is split into success, a server-reported failure, or a thrown error.
 * For user info, a server failure is turned into a message here, and state 25523 logs the account
 * out and opens the login screen.
 */
package com.velbetix.account.ui.login;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.velbetix.account.model.LoginBean;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.UserInformationBean;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginModel extends MVPBaseModel implements LoginConstract.Model {

    private static final String TAG = "LoginModel";

    public LoginModel() {
    }

    @Override
    public void gtInfor(Map<String, Object> map,final LoginConstract.gtInfoCallBack viewCallBack) {

        // Applies the callback's lifecycle transformer before choosing schedulers, so the request
        // stops with the view's lifecycle.
        NetworkUtils.getRequestService("33007").gt()
                .compose(viewCallBack.bindLifecycle())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject myModelBean) {
                        viewCallBack.gtInfoSuc(myModelBean);
                    }

                    // The error is converted to a message by processException and wrapped so the
                    // callback always receives an Exception.
                    @Override
                    public void onError(Throwable e) {
                        String message = processException(e);
                        viewCallBack.gtInfoFaild(new Exception(e), message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void login(Map<String, Object> map, LoginConstract.ViewCallBack viewCallBack) {
        // The model does not apply schedulers or lifecycle binding itself. It passes viewCallBack
        // into userPost, which receives the same callback.
        RxHttpV3.userPost("userLogin", map, LoginBean.ResultBeanX.ResultBean.class,viewCallBack)
                .subscribe(baseModelBeanV3 -> {
                    // Only isSucc() decides the branch. A failed reply goes to the presenter
                    // unchanged, and the presenter maps its state code.
                    if (baseModelBeanV3.isSucc()){
                        viewCallBack.loginSuc((LoginBean.ResultBeanX.ResultBean) baseModelBeanV3.getResult());
                    }  else {
                        viewCallBack.loginFailed(baseModelBeanV3);
                    }
                }, throwable -> {
                    String message = processException(throwable);
                    viewCallBack.loginError(new Exception(throwable), message);

                });
    }

    @Override
    public void userInfo(Map<String, Object> map, LoginConstract.UserInfoCallBack viewCallBack) {

        RxHttpV3.userPost("getUserInfo", map, UserInformationBean.ResultBean.class,viewCallBack)
                .subscribe(baseModelBeanV3 -> {
                    if (baseModelBeanV3.isSucc()){
                        viewCallBack.userInfoSuc((UserInformationBean.ResultBean) baseModelBeanV3.getResult());
                    }  else {
                        // The state is turned into a string so it can be compared as text, for
                        // example 25523 becomes "25523".
                        String message = baseModelBeanV3.getState() + "";
                        String errmessage = "";
                        // If getErrMsg throws, the exception is only printed, errmessage stays "",
                        // and the failure callback still runs.
                        try{
                            errmessage = NetErrorManager.INSTANCE.getErrMsg(message, baseModelBeanV3.getMsg(), baseModelBeanV3);

                            // Compared with the state string, not the message text, so the logout
                            // and redirect happen for that code even when a message was produced.
                            if(TextUtils.equals("25523", message))
                            {
                                AccountManager.getInstance().exit();
                                Router.getAccountService().startLogin(BaseApplication.instance);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The Exception carries no cause. The text to show is errmessage.
                        viewCallBack.userInfoFaild(new Exception(""), errmessage);
                    }
                }, throwable -> {
                    String message = processException(throwable);
                    viewCallBack.userInfoFaild(new Exception(throwable), message);

                });
    }

}
