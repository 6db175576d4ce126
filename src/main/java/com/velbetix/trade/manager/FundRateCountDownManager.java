/*
 * Counts down to the next funding settlement and pushes the current rate, predicted rate and
 * remaining time as HH:MM:SS to a callback each second on the Android main thread. setTime derives
 * the remaining milliseconds from server time and restarts the ticking; setCurRate and
 * setPredictedRate only store values that appear on the next emission. stopRefresh ends the
 * interval subscription.
 */
package com.velbetix.trade.manager;

import android.annotation.SuppressLint;

import com.velbetix.lib.network.rx.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 永续合约 即 资金费率的 倒计时
 * <p>
 * 注意：需要注意 下一次结算时间相差太大时   需要重新 startRefresh   注意了
 *
 */
public class FundRateCountDownManager {

  public interface FundRateCountDownCallback {
    void callback(String rate, String predicted_rate, String ltftimer);
  }


  private long mCurrentServerTime;
  private long mNextFundRateTime;  // 单位毫秒
  private long mTimeLeft;
  private String mCurRate = null;
  private String mPredictedRate = null;
  private final FundRateCountDownCallback mCallback;

  public FundRateCountDownManager(FundRateCountDownCallback callback) {
    mCallback = callback;
  }

  private void callback() {
    // Whole seconds, truncated; e.g. 3725400 ms becomes 3725 s, formatted as 01:02:05.
    int timer = (int) (mTimeLeft / 1000);
    String ltftimer = getTime(timer);
    mCallback.callback(mCurRate, mPredictedRate, ltftimer);
  }


  @SuppressLint("DefaultLocale")
  private String getTime(int timer) {
    // Hours are not wrapped at 24, so 90000 s formats as 25:00:00.
    int hour = timer / 3600;
    int minute = (timer % 3600) / 60;
    int second = timer % 60;
    return String.format("%02d:%02d:%02d", hour, minute, second);
  }


  public void reset() {
    mCurRate = null;
    mPredictedRate = null;
    // Clearing mNextFundRateTime lets the next setTime with a real target pass the skip check.
    mCurrentServerTime = 0;
    mNextFundRateTime = 0;
  }

  public void setCurRate(String rate) {
    mCurRate = rate;
  }

  public void setPredictedRate(String rate) {
    mPredictedRate = rate;
  }


  public void setTime(long currentServerTime, long nextFundRateTime) {
    // 避免过度  重置
    if (mNextFundRateTime == nextFundRateTime &&
            Math.abs((mNextFundRateTime - currentServerTime) - mTimeLeft) < 5000) {
      // The check compares the server-derived remainder with the local mTimeLeft; e.g. same
      // target, 60000 ms by server, 57000 locally gives a difference of 3000 < 5000, so nothing
      // changes.
      return;
    }
    mCurrentServerTime = currentServerTime;
    mNextFundRateTime = nextFundRateTime;

    mTimeLeft = mNextFundRateTime - mCurrentServerTime;
    if (mTimeLeft < 0) {
      mTimeLeft = 0;
    }
    // Emits the new value at once, then replaces any running interval so only one ticks; because
    // the interval fires first with no delay, the remainder drops by a second right after this.
    callback();
    stopRefresh();
    startRefresh();
  }

  private Disposable mDisposable;

  public void startRefresh() {
    Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
              @Override
              public void onSubscribe(@NonNull Disposable d) {
                mDisposable = d;
              }

              @Override
              public void onNext(@NonNull Long aLong) {
                // Subtracts a fixed 1000 ms per tick instead of reading a clock, and clamps at
                // zero so the display holds at 00:00:00.
                mTimeLeft = mTimeLeft - 1000;
                if (mTimeLeft < 0) {
                  mTimeLeft = 0;
                }
                callback();
              }

              @Override
              public void onError(@NonNull Throwable e) {

              }

              @Override
              public void onComplete() {

              }
            });

  }


  public void stopRefresh() {
    RxJavaUtils.dispose(mDisposable);
    mDisposable = null;
  }


}
