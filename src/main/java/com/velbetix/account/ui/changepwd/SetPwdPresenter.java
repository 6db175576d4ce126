/*
 * Presenter that sets a password through the one-key set-password request model, which is built
 * once in the constructor. It reuses the change-password contract, so the same view type can be
 * driven by this presenter or by ChangePwdPresenter.
 */
package com.velbetix.account.ui.changepwd;

import android.content.Context;

import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.velbetix.lib.network.NetCallbackSimple;
import com.velbetix.lib.network.net.NetConfigKt;
import com.velbetix.lib.utils.device.DeviceUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

public class SetPwdPresenter extends OldBasePresenter implements ChangePwdConstract.Presenter {

    private ChangePwdConstract.View view;
    private Context mContext;


    BaseRequestModel requestModel;

    public SetPwdPresenter(Context c, ChangePwdConstract.View view) {
        this.mContext = c;
        this.view = view;

        requestModel = NetConfigKt.getSetOneKeyPwd().build(c);

    }

    @Override
    public void changePwd(Map<String, Object> map) {
        // This writes into the caller's map, so the same map object holds device_id after the
        // call.
        map.put("device_id", DeviceUtils.getDeviceId());
        requestModel.request(map, new NetCallbackSimple() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }

            @Override
            public boolean onFail(ResponseError responseError) {
                // A failure reaches the view with both the exception and the message null, so the
                // view's handler has to accept nulls here.
                view.changePwdFaild(null, null);
                return false;
            }

            @Override
            public void onSuc(Object o) {
                // Success always passes an empty token to the view.
                view.setPwdSuc("");
            }
        });
    }
}
