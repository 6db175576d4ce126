/*
 * Groups the interfaces of the picture upload flow: a View asks the Presenter to upload, the
 * Presenter calls the Model, and the Model answers through ViewCallBack with a url, or with an
 * exception and message.
 */
package com.velbetix.lib.mvp.upload;

import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.model.OSSKeyBean;

import java.util.Map;

public interface UpLoadPicConstract {
    interface Model extends IBaseModel {
        void upLoadPic(OSSKeyBean ossKeyBean, boolean isSCB,final UpLoadPicConstract.ViewCallBack viewCallBack);
    }

    interface ViewCallBack extends IBaseViewCallBack{
        void uploadFailed(Exception e,String msg);
        void uploadSuc(String  url);
    }
    interface Presenter extends IBasePresenter{
        void upLoad(OSSKeyBean map,boolean isSCB);
        /**
         * One-argument form for callers that do not pick the SCB endpoint.
         */
        void upLoad(OSSKeyBean map);
    }


    interface View extends IBaseView{
        void UpLoadPivSuc(String url);
        void UpLoadPicFailed(Map<String, Object> map, String tag, Exception e, String type, String...msg);
    }
}
