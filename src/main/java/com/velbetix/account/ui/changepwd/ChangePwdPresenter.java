/*
 * Presenter for changing a password. It forwards the request map to a ChangePwdModel it creates
 * itself, and it turns that model's callback into view calls. The request is tied to the view's
 * lifecycle through bindLifecycle.
 */
package com.velbetix.account.ui.changepwd;

import android.content.Context;

import com.google.gson.JsonElement;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

public class ChangePwdPresenter extends OldBasePresenter implements ChangePwdConstract.Presenter {
    private ChangePwdConstract.Model model;
    private ChangePwdConstract.View view;
    private Context mContext;

    public ChangePwdPresenter(Context c, ChangePwdConstract.View view) {
        this.mContext = c;
        this.view = view;
        this.model = new ChangePwdModel();
    }

    @Override
    public void changePwd(Map<String, Object> map) {
        model.changePwd(map, new ChangePwdConstract.ViewCallBack() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }

            @Override
            public void changePwdSuc(BaseModelBeanV3<JsonElement> result) {
                // A delivered reply may still carry an error state, and only replies for which
                // isSucc is true count as success.
                if (result.isSucc()) {
                    view.changePwdSuc();
                } else {
                    ErrorUtils.filterError(result);
                    // The message is looked up from the reply's state code as a string, with the
                    // server message and the whole reply passed along. The exception sent to the
                    // view with it has an empty message, so the view must rely on msg for the
                    // text.
                    String msg = NetErrorManager.INSTANCE.getErrMsg(String.valueOf(result.getState()), result.getMsg(), result);
                    view.changePwdFaild(new Exception(""), msg);
                }

            }

            @Override
            public void changePwdFaild(Exception e, String msg) {
                // Transport failures already carry a message built by the model and are passed to
                // the view as they are.
                e.printStackTrace();
                view.changePwdFaild(e, msg);
            }
        });
    }
}
