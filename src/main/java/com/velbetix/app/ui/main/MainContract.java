/*
 * Defines the MVP roles for the main screen. The presenter starts the notice services and the
 * activity request. The model performs that request and reports the raw JSON through
 * activeViewCallBack. The presenter turns the result into a WebBannerBean or an error for the
 * View.
 */
package com.velbetix.app.ui.main;

import com.google.gson.JsonObject;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.model.WebBannerBean;

import java.util.Map;

public interface MainContract {
    interface Presenter extends IBasePresenter {


        void InformService();
        void activeRequst(Map<String, Object> parms);

    }
    interface Model extends IBaseModel {
        /**
         * The model's callback receives the unparsed JsonObject. Parsing and checking the status
         * are left to the presenter.
         */
        void activeRequst(Map<String, Object> parms, activeViewCallBack viewCallBack);
    }
    interface View extends IBaseView {

        void activeRequstSuc(WebBannerBean webBannerBean);

        void activeRequstFaild(Exception e, String errorMsg);
    }

    /**
     * A separate callback shape for a pair-list result, which also delivers raw JSON on success
     * and an exception plus message on failure.
     */
    interface ViewCallBack extends IBaseViewCallBack {

        void pairListSuc(JsonObject jsonObject);

        void pairListFaild(Exception e, String errorMsg);
    }
    interface activeViewCallBack extends IBaseViewCallBack {

        void activeRequstSuc(JsonObject jsonObject);

        void activeRequstFaild(Exception e, String errorMsg);
    }

}
