/*
 * Connects ROWRecordContract's View to a ROWRecordModel that it creates itself. transfer passes
 * the parameters to the model with an anonymous callback. That callback relays suc and faild to
 * the view and answers bindLifecycle with the view's transformer.
 */
package com.velbetix.fund.rowrecord.record;

import com.velbetix.fund.bean.ROWRecordBean;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

public class ROWRecordPresenter extends OldBasePresenter implements ROWRecordContract.Presenter{
    private ROWRecordContract.View view;
    private ROWRecordContract.Model model;

    public ROWRecordPresenter(ROWRecordContract.View view){
        this.view=view;
        // Each presenter owns a fresh model. Nothing else supplies or shares it.
        this.model=new ROWRecordModel();
    }
    @Override
    public void transfer(Map<String, Object> param) {
        model.transfer(param, new ROWRecordContract.ViewCallBack() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return ROWRecordPresenter.this.view.bindLifecycle();
            }

            @Override
            public void suc(ROWRecordBean bean) {
                ROWRecordPresenter.this.view.suc(bean);
            }

            @Override
            public void faild(Exception e, String msg) {
                // Prints the stack before forwarding, so failures reported by the model are logged
                // here as well.
                e.printStackTrace();
                ROWRecordPresenter.this.view.faild(e,msg);
            }
        });
    }
}
