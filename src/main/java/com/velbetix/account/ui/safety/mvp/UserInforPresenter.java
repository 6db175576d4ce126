/*
 * Sends the two safety-screen requests through RxHttpV3 posts bound to the view, then passes each
 * outcome to the view. A response whose success flag is false and an exception from the stream
 * both count as failures. The two requests report them in different ways: the verification check
 * runs shared error handling and gives the view no detail, while the user-info fetch turns either
 * case into an error object for the view.
 */
package com.velbetix.account.ui.safety.mvp;

import com.velbetix.account.model.NeedSecondVerifyBean;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.UserInformationBean;
import com.velbetix.lib.mvp.presenter.BasePresenter;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;

import java.util.HashMap;
import java.util.Map;

public class UserInforPresenter extends BasePresenter implements UserInforConstract.Presenter{


    private UserInforConstract.View view;
    public UserInforPresenter(UserInforConstract.View view) {
        this.view = view;
    }


    @Override
    public void needSecondVarifiy() {
        // The verification check sends an empty parameter map.
        Map<String, Object> param = new HashMap<>();
        RxHttpV3.userPost("userNeedSecondVerify", param, NeedSecondVerifyBean.ResultBean.class, view)
                .subscribe((v) -> {
                    if (v.isSucc()) {
                        // Passes the whole response, not just its result.
                        view.needSecondVarifiySuccess(v);
                    } else {
                        // Shared handling for a server-side failure runs before the view is told.
                        ErrorUtils.filterError(v);
                        view.needSecondVarifiyError();
                    }
                }, (e) -> {
                    // Exceptions from the request go through the shared failure handler before the
                    // view gets its error callback.
                    ErrorUtils.onFailure(e, true);
                    view.needSecondVarifiyError();
                });
    }

    @Override
    public void requestUserInfor(Map<String, Object> params, String cmd) {

        // Always posts getUserInfo; the cmd argument is not read.
        RxHttpV3.userPost("getUserInfo", params, UserInformationBean.ResultBean.class, view)
                .subscribe((v) -> {
                    if (v.isSucc()) {
                        // The result is cast to the result type that was passed to the post.
                        view.getUserInfor((UserInformationBean.ResultBean) v.getResult());
                    } else {
                        // A response with a false success flag is turned into an error object
                        // built from the response.
                        view.getUserInforFailed(BaseModelBean.Error.getErrorByResult(v, true));
                    }
                }, (e) -> {
                    // Any exception from the stream becomes a default error object for the view.
                    view.getUserInforFailed(BaseModelBean.Error.getDefaultError(e, true));
                });



    }
}
