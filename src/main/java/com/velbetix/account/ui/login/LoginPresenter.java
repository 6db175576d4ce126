/*
 * Presenter for the login screen. It builds anonymous callbacks that supply the view's lifecycle
 * transformer and translate model results into View calls. For a failed login, the state code
 * decides what goes into the exception and message. gt replies are parsed into Gtbean and then
 * checked again for success. informService lazily creates two helper models from the shared
 * library and triggers them with null arguments.
 */
package com.velbetix.account.ui.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velbetix.account.model.Gtbean;
import com.velbetix.account.model.LoginBean;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.UserInformationBean;
import com.velbetix.lib.mvp.child.BurstAlertModel;
import com.velbetix.lib.mvp.child.LoginInformModel;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

public class LoginPresenter extends OldBasePresenter implements LoginConstract.Presenter {
    private LoginConstract.View view;
    private LoginConstract.Model model;

    private LoginInformModel informModel;
    private BurstAlertModel alertModel;
    /**
     * Only the view and LoginModel are set here. informModel and alertModel start null and are
     * created on first use by informService.
     */
    public LoginPresenter(LoginConstract.View view) {
        this.view = view;
        this.model = new LoginModel();
    }

    /**
     * Creates the alert model once and reuses it on later calls, requesting its data again each
     * time.
     */
    private void saveAlertModel(){
        if(alertModel==null){
            alertModel=new BurstAlertModel();
        }
        alertModel.getData(null);
    }

    @Override
    public void gtInfo(Map<String, Object> map) {
        // Only this callback wraps its results. The raw JSON is checked and parsed here instead of
        // in the model.
        model.gtInfor(map, new LoginConstract.gtInfoCallBack() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }

            @Override
            public void gtInfoSuc(JsonObject result) {
                // The JSON is parsed before the success check, so a parsing failure is thrown even
                // when the reply would have been reported as an error.
                Gtbean gtbean = new Gson().fromJson(result, Gtbean.class);
                if(isSuc(result)){
                    view.gtInfoSuc(gtbean);
                }
                else
                {
                    // On a reply that is not successful, the message comes from getErrorMsg on the
                    // same JSON, and the Exception itself is empty.
                    view.gtInfoFaild(new Exception(""), getErrorMsg(result));
                }
            }



            @Override
            public void gtInfoFaild(Exception e, String messgage) {
                view.gtInfoFaild(e, messgage);
            }
        });
    }


    @Override
    public void informService() {
        // The inform model is created once, and each call to informService sends a new inform
        // request, then triggers the alert model.
        if(informModel == null){
            informModel = new LoginInformModel();
        }
        informModel.informService(null);
        saveAlertModel();
    }

    @Override
    public void login(Map<String, Object> map) {
        model.login(map, new LoginConstract.ViewCallBack() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }

            @Override
            public void loginSuc(LoginBean.ResultBeanX.ResultBean result) {
                view.loginSuc(result);
            }

            @Override
            public void loginFailed(BaseModelBeanV3<LoginBean.ResultBeanX.ResultBean> v) {
                // The state number is compared as a string against fixed codes. Every branch below
                // passes this code as the second View argument, except the default branch, which
                // passes the mapped text.
                String state = v.getState() + "";
                if("2096".equals(state))
                {
                    // For 2096 the server's msg travels inside the Exception. For 2004, getLeft()
                    // is turned into a string and carried the same way.
                    view.loginFaild(new Exception(v.getMsg()), state);
                }
                else if("2004".equals(state))
                {
                    view.loginFaild(new Exception(v.getLeft() + ""), state);
                }
                else if("2011".equals(state))
                {
                    // For 2011 the message is looked up through NetErrorManager, with no try/catch
                    // around it, unlike the default branch.
                    String message = NetErrorManager.INSTANCE.getErrMsg(state, v.getMsg(), v);
                    view.loginFaild(new Exception(message), state);
                }
                else if("2014".equals(state))
                {
                    // For 2014 only the code is passed, and the Exception has no message.
                    view.loginFaild(new Exception(), state);
                }
                else{
                    // Default handling matches LoginModel.userInfo. The error text is looked up,
                    // state 25523 also logs out and restarts login, and any exception from the
                    // lookup leaves the message "".
                    String errmessage = "";
                    try{
                        errmessage = NetErrorManager.INSTANCE.getErrMsg(state, v.getMsg(), v);

                        if(TextUtils.equals("25523", state))
                        {
                            AccountManager.getInstance().exit();
                            Router.getAccountService().startLogin(BaseApplication.instance);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    view.loginFaild(new Exception(""), errmessage);
                }
            }

            // Thrown errors are already wrapped and turned into a message by the model, so they
            // pass straight through.
            @Override
            public void loginError(Exception e, String message) {
                view.loginFaild(e, message);
            }
        });
    }

    @Override
    public void userInfo(Map<String, Object> map) {
        model.userInfo(map, new LoginConstract.UserInfoCallBack() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }

            // User-info failures are reported through the view's login-failure method, not a
            // separate user-info failure method.
            @Override
            public void userInfoFaild(Exception e, String messgage) {
                view.loginFaild(e, messgage);
            }

            @Override
            public void userInfoSuc(UserInformationBean.ResultBean result) {
                view.userInfoSuc(result);

            }
        });
    }
}
