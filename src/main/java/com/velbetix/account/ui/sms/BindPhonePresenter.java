/*
 * Sends the confirmOneForBindPhone user request with the given parameters and routes the outcome
 * to the view. A successful result calls SendEnsureSuc; an unsuccessful result, or an error raised
 * by the stream, is turned into a BaseModelBean.Error and passed to SendEnsureFailed.
 */
package com.velbetix.account.ui.sms;

import com.google.gson.JsonElement;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.mvp.presenter.BasePresenter;
import com.velbetix.lib.network.rx.RxHttpV3;

import java.util.Map;

public class BindPhonePresenter extends BasePresenter implements BindPhoneConstract.Presenter {
    private BindPhoneConstract.View view;

    public BindPhonePresenter(BindPhoneConstract.View view) {
        this.view = view;
    }

    @Override
    public void requesEnsure(Map<String, Object> code) {
        RxHttpV3.userPost("confirmOneForBindPhone",code,JsonElement.class,view).subscribe(result->{
            if (result.isSucc()){
                view.SendEnsureSuc();
            }else {
                view.SendEnsureFailed(BaseModelBean.Error.getErrorByResult(result, true));
            }
        },t->{
            view.SendEnsureFailed(BaseModelBean.Error.getDefaultError(t, true));
        });
    }
}
