/*
 * Groups the view, presenter, model and callback interfaces of the password screens into one
 * contract. A presenter takes the request map and hands it to a model together with a callback.
 * The callback's outcome is then turned into one of the view's calls: changePwdSuc or setPwdSuc on
 * success, changePwdFaild on failure.
 */
package com.velbetix.account.ui.changepwd;

import com.google.gson.JsonElement;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.model.BaseModelBeanV3;

import java.util.Map;

public class ChangePwdConstract {
    public interface View extends IBaseView {
        /**
         * 修改密码成功后
         */
        void changePwdSuc();
        /**
         *  设置密码成功
         */
        void setPwdSuc(String token);

        /**
         * 账号信息修改失败
         */
        void changePwdFaild(Exception e, String msg);
    }

    public interface Presenter extends IBasePresenter {
        /**
         * 修改密码
         */
        void changePwd(Map<String, Object> map);
    }

    public interface Model extends IBaseModel {
        void changePwd(Map<String, Object> map, ViewCallBack callBack);
    }

    /**
     * Unlike the view's success call, this one receives the raw server envelope, so the receiver
     * still has to check whether the server reported success.
     */
    public interface ViewCallBack extends IBaseViewCallBack {
        /**
         * 修改密码成功后
         */
        void changePwdSuc(BaseModelBeanV3<JsonElement> result);

        /**
         * 账号信息修改失败
         */
        void changePwdFaild(Exception e, String msg);
    }

}
