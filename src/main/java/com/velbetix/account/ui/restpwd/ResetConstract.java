/*
 * Contract pairing the reset presenter with a view that gets one success and one error callback
 * for each reset request, by email or by phone.
 */
package com.velbetix.account.ui.restpwd;

import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.mvp.presenter.IBasePresenter;

public interface ResetConstract {
    /**
     * Adds no methods beyond the base presenter.
     */
    interface IResetPresenter extends IBasePresenter{

    }
    interface ResetView extends IBaseView{
        void resetEmailAskSuccess();
        void resetEmailAskError();
        void resetLoginByPhoneAskSuccess();
        void resetLoginByPhoneAskError();
    }
}
