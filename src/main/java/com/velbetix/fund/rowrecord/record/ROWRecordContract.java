/*
 * Groups the MVP interfaces for the deposit-and-withdraw record screen. The Presenter takes the
 * request parameters and passes them to the Model together with a ViewCallBack. That callback
 * forwards suc or faild to the View.
 */
package com.velbetix.fund.rowrecord.record;

import com.velbetix.fund.bean.ROWRecordBean;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.base.IBaseViewCallBack;

import java.util.Map;

public class ROWRecordContract {
    public interface ViewCallBack extends IBaseViewCallBack {
        void suc(ROWRecordBean bean);
        void faild(Exception e,String msg);
    }
    public interface Model extends IBaseModel {
        void transfer(Map<String,Object> param,ViewCallBack viewCallBack);
    }

    public interface Presenter extends IBasePresenter {
        void transfer(Map<String,Object> param);
    }
    public interface View extends IBaseView {
        void suc(ROWRecordBean bean);
        void faild(Exception e,String msg);
    }

}
