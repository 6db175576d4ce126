/*
 * Performs the three network calls behind the upload contract. Each call runs on the RxJava
 * executor scheduler and delivers its result on the Android main thread, so callbacks may touch UI
 * directly. A key request returns an OSSKeyBean, and the caller is expected to fill in a file path
 * or image data before passing it to upLoadPicToService. The upload builds a multipart form from
 * that bean and rewrites the static upload host. No Disposable is kept, so a request cannot be
 * cancelled from here.
 */
package com.velbetix.account.ui.kyc.upload;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.velbetix.lib.common.utils.LogUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.model.OSSKeyBean;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.domain.DynamicDomain;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadToMyServiceModel extends MVPBaseModel implements UpLoadToMyServiceContract.Model{

    private static final String TAG = "UpLoadToMyServiceModel";

    //去自家服务器上获取上传用的key
    @Override
    public void getServiceKey(UpLoadToMyServiceContract.ViewCallBack callBack) {
        // The only body field is purpose=kyc, serialized by Gson to JSON and sent as a UTF-8 JSON
        // request body.
        Map<String, Object>map=new HashMap<>();
        map.put("purpose","kyc");
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetworkUtils.testJsonService("07").getOSSKey(body)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSSKeyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OSSKeyBean ossKeyBean) {
                        callBack.getServiceKeySuccess(ossKeyBean);
                    }

                    // The callback fires before logging and processException, so the view learns
                    // of the failure even if the exception handling throws.
                    @Override
                    public void onError(Throwable e) {
                        callBack.getServiceKeyFailed();
                        e.printStackTrace();
                        processException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void postAllParamToService(Map<String, Object> map, UpLoadToMyServiceContract.CardInfoBack viewCallBack) {
        // Copies the caller's map so the two added fields never change the map the caller still
        // holds.
        Map<String, Object> resultMap = new HashMap<String, Object>(map);
        // Adds the app version name and a fixed isClient value of "4" on every submission,
        // overwriting any caller entries with those keys.
        resultMap.put("clientVersion", AppUtils.getAppVersionName());
        resultMap.put("isClient", "4");
        NetworkUtils.postKycInforToService("18")
                .post("/api/v1/ua/saveRealName",resultMap)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String string) {
                        viewCallBack.getPostAllParamSuccess(string);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewCallBack.getPostAllParamFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void upLoadPicToService(OSSKeyBean keyBean, UpLoadToMyServiceContract.UploadPicToServiceBack uploadPicToServiceBack) {
        RequestBody requestBody;
        // Appending "" turns a null path into the string "null", which is 4 characters long and
        // fails the length check. A path such as "/a/b.jpg" (8 characters) is sent as a File,
        // while null or very short values fall back to the in-memory image data.
        String filePath = keyBean.getResult().getFilePath()+"";
        if(filePath.length() > 6) {
            File file = new File(filePath);
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        else {
            // Same content type as the file branch, but the body is built from whatever
            // getImages() returns instead of reading from disk.
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), keyBean.getResult().getImages());
        }
        // Every field is copied from the key result, and success_action_status is fixed at "201".
        // The file part uses the object key as its filename. saveName has "" appended, so a null
        // value is sent as the text "null" rather than failing.
        List<MultipartBody.Part> partList = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", keyBean.getResult().getObjectKey())
                .addFormDataPart("OSSAccessKeyId", keyBean.getResult().getOSSAccessKeyId())
                .addFormDataPart("policy", keyBean.getResult().getPolicy())
                .addFormDataPart("saveName", keyBean.getResult().getSaveName()+"")
                .addFormDataPart("signature", keyBean.getResult().getSignature())
                .addFormDataPart("bucket", keyBean.getResult().getBucket())
                .addFormDataPart("success_action_status", "201")
                .addFormDataPart("file",keyBean.getResult().getObjectKey(),
                requestBody).build().parts();


        //赋值动态域名
        DynamicDomain.UPLOAD_HOST = keyBean.getResult().getHost();

        // The upload host from the key result has already been written to the static
        // DynamicDomain.UPLOAD_HOST before this call. Concurrent uploads with different keys
        // therefore share whichever host was set last.
        NetworkUtils.postFile()
                .upLoadPic(partList)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String string) {
                        uploadPicToServiceBack.uploadPicSuc(string);
                    }

                    // The message from processException is passed to the callback, and the
                    // throwable is wrapped in a new Exception so the callback always receives an
                    // Exception type.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(TAG, "onError: ", e.getMessage());
                        String err_message = processException(e);
                        uploadPicToServiceBack.uploadPicFailed(new Exception(e), err_message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



}
