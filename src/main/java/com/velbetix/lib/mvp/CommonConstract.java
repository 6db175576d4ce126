/*
 * Groups the interfaces for a generic command request. A Presenter takes a parameter map and a
 * cmd, a Model performs the request and reports through a ViewCallBack, and the View receives
 * results tagged with the original map, cmd and extra strings.
 */
package com.velbetix.lib.mvp;

import com.google.gson.JsonElement;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.model.BaseModelBeanV3;

import java.util.Map;

public interface CommonConstract {
    interface View extends IBaseView {
        void suc(Map<String, Object> p, String cmd, String re, String... others);

        void failed(Map<String, Object> p, String cmd, Exception e, String msg, String... others);
    }

    interface Model extends IBaseModel {

        void request(Map<String, Object> map, String cmd, ViewCallBack viewCallBack);
    }

    interface Presenter extends IBasePresenter {

        void request(Map<String, Object> map, String cmd,String... others);
    }

    interface ViewCallBack extends IBaseViewCallBack {
        void suc(BaseModelBeanV3<JsonElement> result);

        void failed(Exception e, String msg);
    }
}
