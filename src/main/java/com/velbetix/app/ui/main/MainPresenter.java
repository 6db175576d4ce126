/*
 * Connects the main screen's view to its data sources. activeRequst hands the model a callback
 * that parses the raw JSON into a WebBannerBean and reports success or failure to the view.
 * InformService and saveAlertModel each create their model on first use and then start a fetch
 * with a null argument.
 */
package com.velbetix.app.ui.main;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velbetix.lib.model.WebBannerBean;
import com.velbetix.lib.mvp.child.BurstAlertModel;
import com.velbetix.lib.mvp.child.LoginInformModel;
import com.velbetix.lib.mvp.presenter.OldBasePresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

@SuppressLint("CheckResult")
public class MainPresenter extends OldBasePresenter implements MainContract.Presenter {


    private MainContract.View view;
    private MainContract.Model model;
    private LoginInformModel informModel;
    private BurstAlertModel alertModel;

    /**
     * The model is always a new MainModel, so the network path cannot be swapped through the
     * constructor.
     */
    public MainPresenter( MainContract.View view) {
        this.view=view;
        model=new MainModel();
    }

    @Override
    public void InformService(){
        // Created on the first call only. Later calls reuse the same instance.
        if (informModel == null) {
            informModel = new LoginInformModel();
        }
        informModel.informService(null);
        // Each InformService call also triggers the alert fetch.
        saveAlertModel();

    }

    @Override
    public void activeRequst(Map<String, Object> parms) {
        model.activeRequst(parms, new MainContract.activeViewCallBack() {

            @Override
            public void activeRequstSuc(JsonObject jsonObject) {
                // The JSON is parsed before the status check, so the bean is built even for failed
                // responses. It is passed on only when isSuc is true.
                WebBannerBean webBannerBean=new Gson().fromJson(jsonObject.toString(),WebBannerBean.class);
                if (isSuc(jsonObject)){
                    view.activeRequstSuc(webBannerBean);
                }else{
                    // A business failure arrives with an empty-message Exception. The readable
                    // text comes from getErrorMsg on the response.
                    view.activeRequstFaild(new Exception(""), getErrorMsg(jsonObject));
                }

            }

            @Override
            public void activeRequstFaild(Exception e, String errorMsg) {
                view.activeRequstFaild(e,errorMsg);
            }

            // Hands out the view's lifecycle transformer, so anything bound through this callback
            // follows the view's lifecycle.
            @Override
            public LifecycleTransformer bindLifecycle() {
                return view.bindLifecycle();
            }
        });



    }

    /**
     * Public, so it can run without InformService. The model is created lazily and reused.
     */
    public void saveAlertModel() {
        if (alertModel == null) {
            alertModel = new BurstAlertModel();
        }
        alertModel.getData(null);
    }



}
