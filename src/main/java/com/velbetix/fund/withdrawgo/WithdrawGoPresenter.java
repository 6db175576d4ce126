/*
 * Drives the withdraw submit step. The parameter map is handed to WithdrawGoModel, and the raw
 * JSON reply is parsed into a BaseResultBeanV3 that chooses between the view's success and failure
 * callbacks. Transport errors from the model are forwarded to the view unchanged.
 */
package com.velbetix.fund.withdrawgo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velbetix.lib.eventbus.MainTabChangeEvent;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseResultBeanV3;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawGoPresenter extends OldBasePresenter implements WithdrawGoConstract.Presenter {

    private WithdrawGoConstract.View view;
    private WithdrawGoConstract.Model model;

    public WithdrawGoPresenter(WithdrawGoConstract.View view) {
        super();
        this.view = view;
        model = new WithdrawGoModel();
    }

    @Override
    public void emailConfirmAsk(Map<String, Object> params) {

    }

    @Override
    public void withdraw(Map<String, Object> params) {
        model.withdraw(params, new WithdrawGoConstract.ViewCallBack() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }

            @Override
            public void withdrawSuc(JsonObject result) {
                // The JSON is serialised back to text and parsed by a new Gson into the shared V3
                // result bean. On success, only its result field, as a string, reaches the view.
                BaseResultBeanV3 baseBean = new Gson().fromJson(result.toString(),BaseResultBeanV3.class);
                if(baseBean.isSucc()){
                    view.withdrawSuc(baseBean.result.toString());
                }else {
                    // The failure message comes from getErrorMsg applied to the raw JSON, and the
                    // exception itself carries an empty message. The view is told about the
                    // failure before any logout below.
                    view.withdrawFailed(new Exception(""),getErrorMsg(result));
                    // state 2011: log out and switch to the first main tab
                    if(TextUtils.equals("2011",""+baseBean.state)){
                        AccountManager.getInstance().exit();
                        MainTabChangeEvent tabChange = new MainTabChangeEvent();
                        tabChange.setTab(0);
                        EventBus.getDefault().post(tabChange);
                    }
                }

            }

            @Override
            public void withdrawFaild(Exception e, String er) {
                // Failures here already carry the message the model derived from the exception, so
                // both values are passed to the view as they are.
                e.printStackTrace();
                view.withdrawFailed(e,er);
            }
        });
    }
}
