/*
 * Groups the MVP contracts for the withdraw submit step. The view receives success or failure
 * results, the presenter takes request parameter maps, and the model runs the network calls. The
 * model reports raw JSON back through two callback interfaces: one for the email-confirmation
 * request and one for the withdrawal.
 */
package com.velbetix.fund.withdrawgo;

import com.google.gson.JsonObject;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;

import java.util.Map;

public class WithdrawGoConstract {
    public interface View extends IBaseView {
        void askSuc();

        void askFaild(Exception e, String er);

        /**
         * Receives the result field of a successful response, converted to a string.
         */
        void withdrawSuc(String id);

        void withdrawFailed(Exception e, String error);
    }

    public interface Presenter extends IBasePresenter {
        void emailConfirmAsk(Map<String, Object> params);

        void withdraw(Map<String, Object> params);
    }

    public interface Model extends IBaseModel {
        void emailConfirmAsk(Map<String, Object> params, AskViewCallBack viewCallBack);

        void withdraw(Map<String, Object> params, ViewCallBack viewCallBack);
    }

    public interface AskViewCallBack extends IBaseViewCallBack {
        void askSuc(JsonObject result);
        void askFaild(Exception e, String error);
    }

    public interface ViewCallBack extends IBaseViewCallBack {
        void withdrawSuc(JsonObject result);
        void withdrawFaild(Exception e, String error);
    }
}
