/*
 * Polls a currency rate endpoint once an hour. initRateData starts a timer whose ticks arrive on
 * the main thread and call requestRate. requestRate runs the request on the Rx scheduler, stores
 * eight fixed currencies through RateBeanService, and passes the whole rate map to
 * DataContextApplication on the main thread. disposableRate stops the timer.
 */
package com.velbetix.lib.manager;

import com.velbetix.lib.common.utils.LogUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.datasrc.DataContextApplication;
import com.velbetix.lib.model.CurrentRateBean;
import com.velbetix.lib.network.RequestParms;
import com.velbetix.lib.network.rx.RetryStrategy;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.network.rx.RxJavaUtils;
import com.velbetix.lib.service.RateBeanService;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RateDataManager {

    private static final String TAG = "RateDataManager";
    /**
     * Created on the first getInstance call. The null check is repeated inside the lock so two
     * racing threads do not both construct it.
     */
    private static RateDataManager mRateDataManager = null;

    public static RateDataManager getInstance() {
        if (null == mRateDataManager) {
            synchronized (RateDataManager.class) {
                if (null == mRateDataManager) {
                    mRateDataManager = new RateDataManager();
                }
            }
        }
        return mRateDataManager;
    }

    private void requestRate() {
        Map<String, Object> params = new HashMap<>();
        String cmd = "currency/rate";
        RequestParms requestParms = new RequestParms();
        requestParms.addCmd(cmd, params);
        Map<String, Object> data_params = requestParms.getParams();
        RxHttpV3.publicPost(cmd, data_params, CurrentRateBean.ResultBeanX.ResultBean.class, null)
                .map(baseModel -> {
                    // An unsuccessful response stores nothing.
                    if (!baseModel.isSucc()) {
                        return null;
                    }
                    Map<String, String> rates = baseModel.getResult().getRates();
                    List<String> currencyEn = Arrays.asList(
                            "CNY",
                            "USD",
                            "KRW",
                            "IDR",
                            "EUR",
                            "AED",
                            "JPY",
                            "TRY"
                    );
                    for (String currency : currencyEn) {
                        // A currency missing from the response is passed on as a null rate.
                        RateBeanService.saveOrUpdate(currency, rates.get(currency));
                        LogUtils.d(TAG,"requestRate: %s - %s",currency,rates.get(currency));
                    }
                    // The full map is returned, so onNext receives every rate in the response, not
                    // only the eight stored above.
                    return rates;
                }).retryWhen(
                RetryStrategy::frequently)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> currentRateBean) {
                        DataContextApplication.getInstance().saveRoteMap(currentRateBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Disposable rateDisposable;

    public void disposableRate() {
        if (rateDisposable != null) {
            // The field keeps the disposed reference; initRateData disposes it again before
            // starting a new timer.
            rateDisposable.dispose();
        }
    }

    public void initRateData() {
        // Disposing first means repeated calls leave only one timer running.
        RxJavaUtils.dispose(rateDisposable);
        // The first tick comes at zero delay, then every 60*60 = 3600 seconds. If the main thread
        // falls behind, onBackpressureLatest keeps only the newest tick.
        rateDisposable = Flowable.interval(0, 60 *  60,TimeUnit.SECONDS)
                .onBackpressureLatest()
                .subscribeOn(ExecutorUtils.getRxJavaSchedulerSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    requestRate();
                });
    }


    private RateDataManager() {

    }

}
