/*
 * Connects a CommonConstract.View to a CommonModel. Each request builds a callback that borrows
 * the view's lifecycle and forwards successful results as the string form of the result JSON.
 * Failure states are mapped to a message and, for some codes, to a logout.
 */
package com.velbetix.lib.mvp;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

public class CommonPresenter extends OldBasePresenter implements CommonConstract.Presenter {
    private CommonConstract.View view;
    private CommonConstract.Model model;

    public CommonPresenter(CommonConstract.View view) {
        this.view = view;
        model = new CommonModel();
    }

    @Override
    public void request(final Map<String, Object> p, final String cmd,final String... others) {
        model.request(p, cmd, new CommonConstract.ViewCallBack() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }

            @Override
            public void failed(Exception e, String msg) {
                view.failed(p, cmd, e, msg);
            }

            @Override
            public void suc(BaseModelBeanV3<JsonElement> re) {
                if (re.isSucc()) {
                    // The extra strings given to request are passed only on success; failures send
                    // the state code in their place.
                    view.suc(p, cmd, re.getResult().toString(), others);

                } else {
                    // The state is compared as text, so state 2013 becomes "2013". Codes 2013 and
                    // 2003 log out unless the login page is already showing.
                    String code = re.getState() + "";
                    if (TextUtils.equals(code, "2013") ||
                            TextUtils.equals(code, "2003")) {
                        if (!Router.getAccountService().isLoginPage(null))
                            AccountManager.getInstance().exit();

                    }
                    String info = "";
                    try {
                        // If getErrMsg throws, info stays empty and the 25523 check below is
                        // skipped, but view.failed is still called.
                        info = NetErrorManager.INSTANCE.getErrMsg(code, re.getMsg(), re);

                        if (TextUtils.equals("25523", code)) {
                            AccountManager.getInstance().exit();
                            Router.getAccountService().startLogin(BaseApplication.instance);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    view.failed(p, cmd, new Exception(re.left + ""), info, code);
                }
            }
        });

    }
}
