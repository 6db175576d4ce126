/*
 * Pairs a presenter that requests a QR code and submits a bind request, each from a parameter map,
 * with a view whose callbacks report each request's result or error.
 */
package com.velbetix.account.ui.bindgoogle;

import com.velbetix.account.model.QrCodeBean;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.model.BaseModelBean;

import java.util.Map;

public interface BindGoogleConstract {

    interface Presenter extends IBasePresenter {
        /**
         *  get qrcode
         */
        void requestQRcode(Map<String,Object> map);

        /**
         * bind google
         * @param map
         */
        void bindGoogle(Map<String,Object> map);
    }

    interface View extends IBaseView {
        /**
         * @param result
         */
        void getQRcodeSuc(QrCodeBean.Result result);

        void getQRcodeFailed(BaseModelBean.Error error);

        /**
         * Unlike getQRcodeSuc, the bind success callback carries no result data.
         */
        void bindSuc();

        /**
         * @param error
         */
        void bindFailed(BaseModelBean.Error error);
    }
}
