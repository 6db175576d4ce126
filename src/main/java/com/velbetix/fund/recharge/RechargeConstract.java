/*
 * Groups the contract interfaces for fetching a recharge address. The Presenter takes the request
 * map, the Model performs the call and reports raw JSON to a ViewCallBack, and the View receives
 * either the parsed response or a failure with a message.
 */
package com.velbetix.fund.recharge;

import com.google.gson.JsonObject;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.model.BaseModelBeanV3;

import java.util.Map;

public class RechargeConstract {

    public interface View extends IBaseView {
        void getRechargeAddressSucceed(BaseModelBeanV3<JsonObject> data);

        void getRechargeFailed(Exception e, String msg);
    }

    public interface Model extends IBaseModel {
        void getRechargeAddress(Map<String, Object> map, ViewCallBack viewCallBack);
    }

    public interface ViewCallBack extends IBaseViewCallBack {
        void getRechargeAddressSucceed(JsonObject baseBeanList);

        void getRechargeFailed(Exception e, String msg);
    }

    public interface Presenter extends IBasePresenter {
        void getRechargeAddress(Map<String, Object> map);
    }
}
