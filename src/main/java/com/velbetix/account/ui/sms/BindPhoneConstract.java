/*
 * Pairs the view callbacks for the bind-phone confirm request's success and failure with the
 * presenter method that sends it.
 */
package com.velbetix.account.ui.sms;

import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.model.BaseModelBean;

import java.util.Map;

public interface BindPhoneConstract {
    interface View extends IBaseView {
        void SendEnsureSuc();

        void SendEnsureFailed(BaseModelBean.Error e);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The map holds the request parameters; BindPhoneActivity puts only the verification code
         * under "code".
         */
        void requesEnsure(Map<String, Object> code);

    }
}
