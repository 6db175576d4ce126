/*
 * Uploads one local image as a multipart form built from an OSSKeyBean's result and reports the
 * outcome to a view callback. The file path, object key, access id, policy, signature, bucket and
 * save name all come from the bean, and its host is stored in DynamicDomain.UPLOAD_HOST before the
 * request is made. isSCB picks between two upload endpoints, and the response string or a
 * processed error message reaches the callback on the main thread.
 */
package com.velbetix.lib.mvp.upload;

import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.model.OSSKeyBean;
import com.velbetix.lib.mvp.model.MVPBaseModel;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.domain.DynamicDomain;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadModel extends MVPBaseModel implements UpLoadPicConstract.Model {

    @Override
    public void upLoadPic(OSSKeyBean ossKeyBean, boolean isSCB, final UpLoadPicConstract.ViewCallBack viewCallBack) {

        String filePath = ossKeyBean.getResult().getFilePath();
        File file = new File(filePath);

        // The whole file becomes the body of the "file" part; every other part is a plain text
        // field.
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", ossKeyBean.getResult().getObjectKey())
                .addFormDataPart("OSSAccessKeyId", ossKeyBean.getResult().getOSSAccessKeyId())
                .addFormDataPart("policy", ossKeyBean.getResult().getPolicy())
                .addFormDataPart("saveName", ossKeyBean.getResult().getSaveName() + "")
                .addFormDataPart("signature", ossKeyBean.getResult().getSignature())
                .addFormDataPart("bucket", ossKeyBean.getResult().getBucket())
                .addFormDataPart("success_action_status", "201")
                .addFormDataPart("file", file.getName(), filePart)
                .build();

        List<MultipartBody.Part> parts = multipartBody.parts();

        DynamicDomain.UPLOAD_HOST = ossKeyBean.getResult().getHost();
        Observable<String> stringObservable = isSCB?NetworkUtils.postFile().upLoadSCBPic(parts):NetworkUtils.postFile().upLoadPic(parts);


        // Work runs on the shared RxJava scheduler and is observed on the Android main thread, so
        // both callback methods may touch views directly.
        stringObservable
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                viewCallBack.uploadSuc(s);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // processException, inherited from MVPBaseModel, turns the throwable into the
                // message; the original is wrapped in a new Exception for the callback.
                String errorMsg = processException(e);
                viewCallBack.uploadFailed(new Exception(e),errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });

    }


}
