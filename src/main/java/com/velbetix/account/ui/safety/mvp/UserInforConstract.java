/*
 * Contract for the user-info flow of the safety screen. The presenter fetches user info and checks
 * whether a second verification is needed. The view receives the result or the error of each of
 * these requests. A separate model and callback pair describes a callback-based fetch that returns
 * raw JSON on success, or an exception together with a command string on failure.
 */
package com.velbetix.account.ui.safety.mvp;

import com.google.gson.JsonObject;
import com.velbetix.account.model.NeedSecondVerifyBean;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.UserInformationBean;

import java.util.Map;

public interface UserInforConstract {
    interface Presenter extends IBasePresenter{
        void requestUserInfor(Map<String, Object> params, String cmd);
        void needSecondVarifiy();
    }

    interface View extends IBaseView{
        void getUserInfor(UserInformationBean.ResultBean value);
        void getUserInforFailed(BaseModelBean.Error error);

        /**
         * Receives the whole response wrapper, not just its result.
         */
        void needSecondVarifiySuccess(BaseModelBeanV3<NeedSecondVerifyBean.ResultBean> result);
        void needSecondVarifiyError();
        void changeFundPwdSuccess();
        void changeFundPwdError();
    }


    interface Model extends IBaseModel{
        void requestUserInfor(Map<String, Object> params, String cmd, UserInforCallBack callBack);
    }

    interface  UserInforCallBack extends IBaseViewCallBack{

        void callUserInforsuc(JsonObject objData);

        void callUserInforfailed(Exception e, String cmdFrom);
    }
}
