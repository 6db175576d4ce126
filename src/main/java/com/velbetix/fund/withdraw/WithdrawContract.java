/*
 * Declares the withdraw screen's MVP contract. The Model exposes an info request and a withdraw
 * submission, and each reports through its own callback type. The Presenter adds check24hWithdraw,
 * which has no Model counterpart here. View adds nothing to IBaseView.
 */
package com.velbetix.fund.withdraw;

import com.google.gson.JsonObject;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;

import java.util.Map;

public interface WithdrawContract {
    interface Model extends IBaseModel {

        void getWithdrawInfo(Map<String,Object> map,ViewCallBack viewCallBack);

        void withdraw(Map<String,Object> map,WithdrawCallBack callBack);
    }

    interface Presenter extends IBasePresenter {
        void getWithdrawInfo(Map<String,Object> map);

        void withdraw(Map<String,Object> map);

        /**
         * Takes the amount as text. No model method in this contract backs it.
         */
        void check24hWithdraw(String amount);
    }

    interface View extends IBaseView {
    }

    /**
     * Reports the result of getWithdrawInfo.
     */
    interface ViewCallBack extends IBaseViewCallBack {
        void getWithdrawInfoSuccess(JsonObject object);

        void getWithdrawInfoFailed(Exception e,String msg);
    }

    /**
     * A separate callback type, so info and submit results are never confused.
     */
    interface WithdrawCallBack extends IBaseViewCallBack {
        void withdrawSuc(JsonObject object);

        void withdrawFaild(Exception e,String msg);
    }
}
