/*
 * MVP contract for the upload flow: fetch an upload key, send a picture with that key, and post
 * the collected form fields. The Presenter methods are driven by the View, and each one forwards
 * to the matching Model method. The Model reports back only through the three callback interfaces,
 * which the presenter relays to View methods of the same meaning.
 */
package com.velbetix.account.ui.kyc.upload;

import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.model.OSSKeyBean;

import java.util.Map;

/**
 * 接管上传到自家后台的逻辑
 */
public class UpLoadToMyServiceContract {

    public interface Presenter extends IBasePresenter{
        void getServiceKey();
        void postAllParamToService(Map<String,Object> map);
        void upLoadPicToService(OSSKeyBean keyBean);

    }

    public interface View {
        void getServiceKeySuccess(OSSKeyBean keyBean);
        void getServiceKeyFailed();
        void callBackPostAllParamSuccess(String string);
        void callBackPostAllParamFailed();
        void uploadPicSuc(String result);
        void uploadPicFailed(Exception e, String err_message);
    }

    /**
     * Each method takes its own callback type, so the key, picture and form results never share a
     * listener.
     */
    public interface Model extends IBaseModel {
        void getServiceKey(UpLoadToMyServiceContract.ViewCallBack viewCallBack);
        void postAllParamToService(Map<String, Object> map, CardInfoBack viewCallBack);
        void upLoadPicToService(OSSKeyBean keyBean, UploadPicToServiceBack uploadPicToServiceBack);
    }


    public interface ViewCallBack {
        void getServiceKeySuccess(OSSKeyBean keyBean);
        void getServiceKeyFailed();
    }

    /**
     * Success carries the raw server response string without parsing it.
     */
    public interface CardInfoBack {
        void getPostAllParamSuccess(String string);
        void getPostAllParamFailed();
    }




    /**
     * The failure callback carries both the wrapped cause and a message already produced by the
     * model's exception handling.
     */
    public interface UploadPicToServiceBack {
        void uploadPicSuc(String result);
        void uploadPicFailed(Exception e, String err_message);

    }

}
