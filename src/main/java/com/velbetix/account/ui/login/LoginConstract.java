/*
 * Declares the MVP roles for login. The Presenter asks the Model to log in, fetch the gt
 * configuration, or fetch user info, and passes a callback of the matching type. The Model reports
 * through those callbacks, and the presenter turns them into View calls. Every callback extends
 * IBaseViewCallBack, whose bindLifecycle the model uses to tie each request to the view's
 * lifecycle.
 */
package com.velbetix.account.ui.login;

import com.google.gson.JsonObject;
import com.velbetix.account.model.Gtbean;
import com.velbetix.account.model.LoginBean;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.UserInformationBean;

import java.util.Map;

public class LoginConstract {
    /**
     * Failure methods take an Exception plus a string. For login, the string is sometimes a server
     * state code rather than readable text.
     */
    public interface View extends IBaseView {
        void loginSuc(LoginBean.ResultBeanX.ResultBean result);
        void loginFaild(Exception e, String messgage);

        void gtInfoSuc(Gtbean result);
        void gtInfoFaild(Exception e, String messgage);

        void userInfoSuc(UserInformationBean.ResultBean result);
        void userInfoFaild(Exception e, String messgage);
    }

    public interface Presenter extends IBasePresenter {
        void login(Map<String, Object> map);
        /**
         * Has no matching Model method; the presenter handles it with separate helper models.
         */
        void informService();

        void gtInfo(Map<String, Object> map);

        void userInfo(Map<String, Object> map);
    }

    public interface Model extends IBaseModel {
        void login(Map<String, Object> map, ViewCallBack viewCallBack);

        void gtInfor(Map<String, Object> map, gtInfoCallBack viewCallBack);

        void userInfo(Map<String, Object> map, UserInfoCallBack viewCallBack);
    }

    /**
     * Server replies that are not successful arrive whole through loginFailed so the state code
     * can be inspected. Network or parsing errors arrive through loginError.
     */
    public interface ViewCallBack extends IBaseViewCallBack {
        void loginSuc(LoginBean.ResultBeanX.ResultBean result);
        void loginFailed(BaseModelBeanV3<LoginBean.ResultBeanX.ResultBean> baseModelBeanV3);
        void loginError(Exception e, String message);
    }

    /**
     * The model hands back a raw JsonObject. The presenter converts it to the Gtbean that
     * View.gtInfoSuc expects.
     */
    public interface gtInfoCallBack extends IBaseViewCallBack  {
        void gtInfoSuc(JsonObject result);
        void gtInfoFaild(Exception e, String messgage);
    }

    public interface UserInfoCallBack extends IBaseViewCallBack  {
        void userInfoSuc(UserInformationBean.ResultBean result);
        void userInfoFaild(Exception e, String messgage);
    }

}
