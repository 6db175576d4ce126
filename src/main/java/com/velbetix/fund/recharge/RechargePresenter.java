/*
 * Bridges the recharge View and RechargeModel. It forwards the request map to the model and turns
 * the model's raw JSON into either a parsed success or a failure for the view. The model instance
 * is created here and owned by this presenter.
 */
package com.velbetix.fund.recharge;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

public class RechargePresenter extends OldBasePresenter implements RechargeConstract.Presenter {

    private RechargeConstract.View view;
    private RechargeConstract.Model model;

    public RechargePresenter(RechargeConstract.View view) {
        this.view = view;
        this.model = new RechargeModel();
    }

    @Override
    public void getRechargeAddress(Map<String, Object> map) {
        model.getRechargeAddress(map, new RechargeConstract.ViewCallBack() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                // Hands the view's lifecycle transformer to the model so the request is bound to
                // the view.
                return view.bindLifecycle();
            }

            @Override
            public void getRechargeAddressSucceed(JsonObject baseBeanList) {
                // The whole body is parsed first, but only the inherited isSuc check decides
                // success; otherwise the text from getErrorMsg reaches the view as a failure.
                Gson gson = new Gson();
                BaseModelBeanV3<JsonObject> base = gson.fromJson(baseBeanList.toString(),//返回数据集
                        new TypeToken<BaseModelBeanV3<JsonObject>>() {}.getType());//想要转换的类型
                if(isSuc(baseBeanList)){
                    view.getRechargeAddressSucceed(base);
                }else{
                    view.getRechargeFailed(new Exception(""),getErrorMsg(baseBeanList));
                }
            }

            @Override
            public void getRechargeFailed(Exception e, String msg) {
                e.printStackTrace();
                view.getRechargeFailed(e,msg);
            }
        });
    }
}
