/*
 * Pairs the registration screen's callbacks with the presenter's requests. Each request has a
 * success callback and a failure callback, and the presenter calls exactly one of them per
 * request.
 */
package com.velbetix.account.ui.register;

import android.content.Context;

import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.model.UserInformationBean;
import com.velbetix.lib.mvp.presenter.IBasePresenter;

import java.util.Map;

public class ReigsterConstract {

    public interface View extends IBaseView {

        void sendEmailSuccess();

        void sendEmailFail();

        void sendSmsSuccess();

        void sendSmsFail();

        /**
         * Receives the result bean only when the request reports success.
         */
        void getUserInfoSuc(UserInformationBean.ResultBean bean);
        /*获取用户信息失败*/
        void getUserInfoFailed();
    }

    public interface Presenter extends IBasePresenter {
        /**
         * The map is sent unchanged as the request body.
         */
        void sendEmail(Map<String,Object> map);

        void sendSms(Map<String,Object> map);

        void userInfo(Context context);
    }
}
