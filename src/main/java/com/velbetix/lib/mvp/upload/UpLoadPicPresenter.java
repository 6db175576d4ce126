/*
 * Bridges the upload contract: the presenter owns an UpLoadModel created in its constructor, each
 * upLoad call passes the key bean to it with an anonymous ViewCallBack, and that callback relays
 * results to the view.
 */
package com.velbetix.lib.mvp.upload;

import com.velbetix.lib.model.OSSKeyBean;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Hands uploads to UpLoadModel and forwards the returned url, or the failure, to the view.
 */
public class UpLoadPicPresenter extends OldBasePresenter implements UpLoadPicConstract.Presenter {


    private UpLoadPicConstract.Model model;
    private UpLoadPicConstract.View view;


    public UpLoadPicPresenter(UpLoadPicConstract.View view) {
        this.view = view;
        model = new UpLoadModel();
    }


    @Override
    public void upLoad(OSSKeyBean json, boolean isSCB) {
        model.upLoadPic(json, isSCB,new UpLoadPicConstract.ViewCallBack() {
            @Override
            public void uploadFailed(Exception e, String msg) {
                // Only the exception and message reach the view; map, tag and type are passed as
                // null.
                view.UpLoadPicFailed(null, null, e, null, msg);
            }

            @Override
            public void uploadSuc(String url) {
                view.UpLoadPivSuc(url);
            }

            @Override
            public LifecycleTransformer bindLifecycle() {
                return null;
            }
        });

    }

    @Override
    public void upLoad(OSSKeyBean json) {
        // Defaults isSCB to false, so the regular upload endpoint is used.
        upLoad(json, false);
    }

}
