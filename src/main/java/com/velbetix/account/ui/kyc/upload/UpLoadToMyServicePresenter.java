/*
 * Connects the upload view to UpLoadToMyServiceModel. Each view request is passed to the model
 * together with one of three callbacks created once in the constructor. Each callback forwards the
 * model's success or failure to the matching view method.
 */
package com.velbetix.account.ui.kyc.upload;

import com.velbetix.lib.model.OSSKeyBean;

import java.util.Map;

public class UpLoadToMyServicePresenter implements UpLoadToMyServiceContract.Presenter{

    /**
     * Not read anywhere in this class.
     */
    private static final String TAG = "MyPresenter";
    private UpLoadToMyServiceContract.View view;
    private UpLoadToMyServiceContract.Model model;


    private UpLoadToMyServiceContract.ViewCallBack callBack;
    private UpLoadToMyServiceContract.CardInfoBack cardInfoBack;
    private UpLoadToMyServiceContract.UploadPicToServiceBack uploadPicToServiceBack;

    /**
     * The model is always the concrete UpLoadToMyServiceModel, created here, so it cannot be
     * swapped without changing this constructor.
     */
    public UpLoadToMyServicePresenter(UpLoadToMyServiceContract.View view) {
        this.view = view;
        this.model = new UpLoadToMyServiceModel();
        initCallBack();

    }

    /**
     * Must run before any request method is used, otherwise the model would receive null
     * callbacks. The constructor guarantees this order.
     */
    private void initCallBack() {
        callBack = new UpLoadToMyServiceContract.ViewCallBack() {

            @Override
            public void getServiceKeyFailed() {
                view.getServiceKeyFailed();
            }

            @Override
            public void getServiceKeySuccess(OSSKeyBean keyBean) {
                view.getServiceKeySuccess(keyBean);
            }
        };

        cardInfoBack = new UpLoadToMyServiceContract.CardInfoBack() {

            @Override
            public void getPostAllParamFailed() {
                view.callBackPostAllParamFailed();
            }

            @Override
            public void getPostAllParamSuccess(String string) {
                view.callBackPostAllParamSuccess(string);
            }
        };

        uploadPicToServiceBack = new UpLoadToMyServiceContract.UploadPicToServiceBack() {
            @Override
            public void uploadPicFailed(Exception e, String err_message) {
                view.uploadPicFailed(e, err_message);
            }

            @Override
            public void uploadPicSuc(String result) {
                view.uploadPicSuc(result);
            }
        };
    }

    /**
     * The three request methods only delegate. Results reach the view later, on the main thread,
     * through the stored callbacks.
     */
    @Override
    public void getServiceKey() {
        model.getServiceKey(callBack);
    }

    @Override
    public void postAllParamToService(Map<String, Object> map) {
        model.postAllParamToService(map,cardInfoBack);
    }

    @Override
    public void upLoadPicToService(OSSKeyBean keyBean) {
        model.upLoadPicToService(keyBean,uploadPicToServiceBack);
    }
}
