/*
 * Singleton that downloads one APK to a fixed file and reports progress and the result on the main
 * thread. start resets the shared DownloadInfo, builds an OkHttp client whose DownloadInterceptor
 * reports back to this object's progress method, and then download2 streams the body to disk on a
 * background scheduler. progress runs on the reading thread, updates the shared info and posts the
 * counts to the ProgressListener. cancelDownload needs a prior start, because the disposable is
 * only assigned there.
 */
package com.velbetix.lib.download;

import android.os.Handler;
import android.os.Looper;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.FileUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.network.HttpSafeUtil;
import com.velbetix.lib.network.domain.OkHttpDns;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.reactivestreams.Subscription;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadManager implements DownloadProgressListener {
    private static final String TAG = "DownloadManager";
    private DownLoadService service;
    private Subscription subscribe;
    private DownloadInfo info;
    private ProgressListener progressObserver;
    private long currentRead;

    /**
     * Assigned in download2 and disposed by cancelDownload.
     */
    Disposable disposable;

    /**
     * Bound to the main looper so progress updates posted from the reading thread reach listeners
     * on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    private File outFile;

    /**
     * The nested holder creates the instance the first time getInstance touches it, with class
     * loading making the creation thread-safe.
     */
    public static class Holder {
        private static DownloadManager manager = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return Holder.manager;
    }

    private DownloadManager() {
        info = new DownloadInfo();
        // Every download writes to the same KTX.apk in the app files directory, so a new download
        // replaces the previous file.
        outFile = new File(FileUtils.getFilesDir(), "KTX.apk");
        info.setSavePath(outFile.getAbsolutePath());
    }


    public void cancelDownload() {
        disposable.dispose();
    }


    public void pause() {
        if (subscribe != null) {
            subscribe.cancel();
        }
    }

    @Override
    public void progress(long transmit, long total, boolean done) {
        //注意，因为实际读的过程是在子线程，所以通过这种方式返回到主线程
        if (info.getContentLength() > total) {
            // When the stored total is larger than the reported one, the response covers only the
            // remainder, so the missing head is added back: stored 1000, reported 400 and read 100
            // gives 700.
            transmit += info.getContentLength() - total;
        } else {
            info.setContentLength(total);
        }
        info.setReadLength(transmit);
        info.setSuccess(done);
        // done is captured by the lambda, while the lengths are read from the shared info when the
        // post runs on the main thread.
        mHandler.post(() -> {
            if (progressObserver != null)
                progressObserver.progressChanged(info.getReadLength(),
                        info.getContentLength(),
                        done);
        });

    }


    public void setProgressListener(ProgressListener progressObserver) {
        this.progressObserver = progressObserver;
    }

    public void start(String url, LifecycleTransformer lifecycleTransformer, Consumer<DownloadInfo> listener) {
        info.setUrl(url);
        // Resetting to 0 makes the first progress call store the response's total instead of
        // offsetting against an old one.
        info.setContentLength(0);
        DownloadInterceptor interceptor = new DownloadInterceptor(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new ChuckerInterceptor(BaseApplication.instance));
        builder.dns(OkHttpDns.getInstance());
        builder.connectionSpecs(HttpSafeUtil.getConnectionSpec());
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.addInterceptor(interceptor);
        HttpSafeUtil.setSSLSocketFactory(builder);
        builder.retryOnConnectionFailure(true);
        // Every URI resolves to a direct connection, so any system proxy is ignored.
        builder.proxySelector(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {

            }
        });
        String baseUrl = StringUtil.getHostName(url);
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        // Only the first start creates the service; later calls reuse it, so the client and
        // Retrofit built in those later calls go unused.
        if (service == null) {
            service = retrofit.create(DownLoadService.class);
            info.setService(service);
        } else {
            service = info.getService();
        }

        download2(lifecycleTransformer, listener);
    }

    private void download2(LifecycleTransformer lifecycleTransformer, Consumer<DownloadInfo> listener) {
        // The whole body is written inside map on the background scheduler, and the shared info is
        // passed to the listener only after the file is complete.
        disposable = service.download(info.getUrl())
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .unsubscribeOn(ExecutorUtils.getRxJavaScheduler())
                .map(item -> {
                    try {
                        FileUtil.writeFile(item.byteStream(), new File(info.getSavePath()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Rethrowing sends the failure to the error consumer instead of emitting
                        // info for a partial file.
                        throw e;
                    }
                    return info;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadInfo -> {
                    listener.accept(downloadInfo);
                }, throwable -> {
                    // On any error the listener gets a fresh DownloadInfo with success false, not
                    // the shared one.
                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.setSuccess(false);
                    listener.accept(downloadInfo);
                }, () -> {
                });
    }

    /**
     * Receives read bytes, total bytes and the done flag on the main thread.
     */
    public interface ProgressListener {
        void progressChanged(long currentLength,
                             long entireLength,
                             boolean isDone);
    }
}
