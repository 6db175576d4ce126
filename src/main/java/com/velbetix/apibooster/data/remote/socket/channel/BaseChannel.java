/*
 * Models one subscribable data stream: the socket type that carries it, its name, how long it may
 * go without data before it times out, and how it falls back to an HTTP request for the same data.
 * init and updateLastUpdateTime restart a receive clock. isTimeout compares that clock against the
 * limit for the current socket state. Together these calls move the RealChannelInfo status between
 * NORMAL and TIMEOUT, and each switch to TIMEOUT is reported to the listener.
 * httpRequestFollowSubscribe and httpRequestDueToTimeout both go through httpRequest, which
 * applies login, requester, network, in-flight and rate-limit gates before it fetches the data,
 * validates it and hands the "result" element to JsonDataReceiver. Subclasses supply the requester
 * and the response check.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.account.AccountManager;
import com.velbetix.apibooster.data.remote.http.RetryStrategy;
import com.velbetix.apibooster.data.remote.socket.processer.BaseProcessor;
import com.velbetix.apibooster.data.remote.socket.receiver.JsonDataReceiver;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.log.MyLog;
import com.velbetix.apibooster.util.net.NetworkUtils;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 基础Channel
 */
public abstract class BaseChannel {

    /**
     * The -1 sentinel means the clock has not started, so isTimeout reports false until init or
     * updateLastUpdateTime records a time.
     */
    private static final int INITIAL_LAST_UPDATE_TIME = -1;
    /**
     * How many isNeedTimeoutResubscribe calls, counted from the last reset, make it return true.
     */
    private static final int INTERVAL_TIMEOUT_RESUBSCRIBE_IN_SECONDS = 30;
    /**
     * Applied after the retry operator, so this 3000 ms limit covers the first attempt and any
     * retries together.
     */
    private static final int HTTP_REQUEST_TIMEOUT_IN_MILLISECONDS = 3000;
    /**
     * Taken from the runtime class, so log lines and toString show the subclass name, such as
     * DealChannel.
     */
    private final String TAG = getClass().getSimpleName();
    private final PushType mPushType;
    protected final String mChannelName;
    private final boolean mIsHighFrequency;
    private final int mChannelTimeoutWhenWebSocketClosed;
    private final int mHttpRequestIntervalWhenWebSocketClosed;
    private final int mChannelTimeoutWhenWebSocketOpened;
    private final int mHttpRequestIntervalWhenWebSocketOpened;
    private final boolean mIsSendHttpRequestFollowSubscribe;
    private final boolean mIsBackupHttpRequestRetry;
    private final ExecutorService mHttpRequestExecutorService;
    private final Scheduler mHttpRequestScheduler;
    private final BaseProcessor mDataProcessor;
    /**
     * Volatile because the request callbacks that clear it can run on the scheduler's thread
     * rather than the caller's.
     */
    private volatile boolean mIsHttpRequesting = false;
    /**
     * Holds the elapsedRealtime of the last request that passed every gate; its start value is 0.
     */
    private long mLastHttpRequestTime;
    private Disposable mHttpRequestDisposable;
    private long mLastUpdateTime = INITIAL_LAST_UPDATE_TIME;
    /**
     * Counts isNeedTimeoutResubscribe calls; init and updateLastUpdateTime reset it, so a channel
     * that receives data starts the count over.
     */
    private int mNeedTimeoutResubscribeTimeCounter;
    private ChannelStatusChangedListener mChannelStatusChangedListener;
    private final RealChannelInfo mRealChannelInfo = new RealChannelInfo();

    /**
     * 用于来创建{@link BaseChannel}
     *
     * @param pushType                         此Channel所属的{@link PushType}
     * @param channelName                      Channel名称
     * @param isHighFrequency                  是否为高频Channel
     * @param channelTimeoutWhenWebSocketClosed WebSocket关闭的情况下的接收超时（毫秒）
     * @param channelTimeoutWhenWebSocketOpened WebSocket开启的情况下的接收超时（毫秒）
     * @param httpRequestIntervalWhenWebSocketClosed WebSocket关闭下的 HTTP 降级轮询间隔（毫秒）
     * @param httpRequestIntervalWhenWebSocketOpened WebSocket开启下的 HTTP 降级轮询间隔（毫秒）
     * @param isSendHttpRequestFollowSubscribe 在订阅时是否调用一次{@link #getHttpRequester()}来进行初始化数据
     * @param isBackupHttpRequestRetry 超时触发的 HTTP 请求失败时是否重试
     * @param httpRequestExecutorService HTTP 请求所对应的{@link ExecutorService}
     * @param httpRequestScheduler 调用{@link #getHttpRequester()}所使用的{@link Scheduler}
     * @param dataProcessor 数据处理器
     */
    public BaseChannel(PushType pushType, String channelName, boolean isHighFrequency,
                       int channelTimeoutWhenWebSocketClosed, int channelTimeoutWhenWebSocketOpened,
                       int httpRequestIntervalWhenWebSocketClosed, int httpRequestIntervalWhenWebSocketOpened,
                       boolean isSendHttpRequestFollowSubscribe, boolean isBackupHttpRequestRetry,
                       ExecutorService httpRequestExecutorService, Scheduler httpRequestScheduler,
                       BaseProcessor dataProcessor) {
        this.mPushType = pushType;
        this.mChannelName = channelName;
        this.mIsHighFrequency = isHighFrequency;
        this.mChannelTimeoutWhenWebSocketClosed = channelTimeoutWhenWebSocketClosed;
        this.mChannelTimeoutWhenWebSocketOpened = channelTimeoutWhenWebSocketOpened;
        this.mHttpRequestIntervalWhenWebSocketClosed = httpRequestIntervalWhenWebSocketClosed;
        this.mHttpRequestIntervalWhenWebSocketOpened = httpRequestIntervalWhenWebSocketOpened;
        this.mIsSendHttpRequestFollowSubscribe = isSendHttpRequestFollowSubscribe;
        this.mIsBackupHttpRequestRetry = isBackupHttpRequestRetry;
        this.mHttpRequestExecutorService = httpRequestExecutorService;
        this.mHttpRequestScheduler = httpRequestScheduler;
        this.mDataProcessor = dataProcessor;

        // Copies the channel's identity into the info object so status reports carry the push type
        // and the channel name.
        mRealChannelInfo.setPushType(pushType);
        mRealChannelInfo.setChannelName(channelName);
    }

    /**
     * 检验{@link #getHttpRequester()}的返回{@link JsonObject}中是否正确，如果不正常，返回错误的信息是什么内容
     *
     * @param jsonObject 用于来检验的{@link JsonObject}对象
     * @return 当前返回的{@link JsonObject}中是否正确，如果不正确，返回错误的信息是什么内容，如果正确，返回null
     */
    public abstract String validateHttpResponse(JsonObject jsonObject);

    /**
     *
     * @return 以 HTTP 请求方式请求相同的数据 {@link Observable}
     */
    public abstract Observable<JsonObject> getHttpRequester();

    /**
     *
     * @param isWebSocketOpened 当前WebSocket是否是开启状态
     * @param isFollowSubscribe 当前发起的此次网络请求是否是WebSocket订阅同步发起的
     * @param isRetry 当前此次网络请求出现错误是否需要重试
     *
     * 通过 HTTP 请求获取此Channel对应的数据
     */
    private void httpRequest(boolean isWebSocketOpened, boolean isFollowSubscribe, boolean isRetry) {
        // 判断当前此{@link BaseChannel}所对应的数据是否只有在登录后的情况下才能进行网络请求
        if (this instanceof AccountChannel && !AccountManager.isLoggedIn()) {
            // 由于此{@link BaseChannel}所对应的数据只有在登录后的情况下才能进行网络请求，
            // 但是当前未登录，所以直接结束
            MyLog.d(TAG, "requestByHttp ignored due to not logged in",
                    "isFollowSubscribe", isFollowSubscribe, this);
            return;
        }

        // 获取当前进行网络请求的{@link Observable}
        final Observable<JsonObject> observable = this.getHttpRequester();

        // 判断是否有网络请求{@link Observable}，如果无，直接结束
        if (observable == null) {
            MyLog.d(TAG, "requestByHttp ignored due to not provide http requester",
                    "isFollowSubscribe", isFollowSubscribe, this);
            return;
        }

        // 如果设置了此{@link BaseChannel}不在订阅成功后就进行主动调用{@link #httpRequest(boolean, boolean, boolean)}
        // 但是当前调用此{@link #httpRequest(boolean, boolean, boolean)}是从订阅成功后进行的调用
        if (!mIsSendHttpRequestFollowSubscribe && isFollowSubscribe) {
            MyLog.d(TAG, "requestByHttp ignored due to not follow subscribe", this);
            return;
        }

        // 打印{@link #httpRequest(boolean, boolean, boolean)}的整体负载情况
        if (MyLog.isCanLog()) {
            ExecutorUtils.printExecutorServiceTaskDetails(TAG, mHttpRequestExecutorService);
        }

        // Only timeout requests check the network; a follow-subscribe request goes ahead without
        // this check.
        if (!isFollowSubscribe && !NetworkUtils.isConnected()) {
            // 此{@link #httpRequest(boolean, boolean, boolean)}不是用于订阅成功后的调用，并且当前网络下不可用，直接退出
            MyLog.d(TAG, "requestByHttp ignored due to network not connected", this);
            return;
        }

        // 根据要求进行网络请求的{@link #mHttpRequestScheduler}构造新的{@link Observable}
        final Observable<JsonElement> requestObservable = observable.subscribeOn(mHttpRequestScheduler)
                .map(jsonObject -> {
                    // A response without a "state" member makes getAsInt throw here, so it ends in
                    // the error callback just like a non-zero state.
                    final int state = jsonObject.get("state").getAsInt(); // 服务器返回状态值
                    // 服务器返回非0，直接抛错
                    if (0 != state) {
                        throw new IllegalStateException("requestByHttp returned illegal state: " + state + ", isFollowSubscribe: " + isFollowSubscribe + ", " + this);
                    }

                    // Runs only for state 0. Any non-empty message from the subclass turns the
                    // response into an error, while null or an empty message accepts it.
                    final String errorMsg = this.validateHttpResponse(jsonObject);
                    // 当前得到的数据中，出现了错误信息
                    if (!TextUtils.isEmpty(errorMsg)) {
                        throw new IllegalStateException("requestByHttp returned invalidate response: " + errorMsg + ", isFollowSubscribe: " + isFollowSubscribe + ", " + this);
                    }

                    // 成功得到全部数据
                    return jsonObject.get("result");
                })
                // 设置重试机制
                .retryWhen(isRetry ? RetryStrategy::twice : RetryStrategy::no)
                // 设置请求超时机制
                .timeout(HTTP_REQUEST_TIMEOUT_IN_MILLISECONDS, TimeUnit.MILLISECONDS);

        // 判断当前是否正在进行请求
        if (mIsHttpRequesting) {
            // 当前正在请求，直接退出
            MyLog.d(TAG, "requestByHttp ignored due to requesting",
                    "isFollowSubscribe", isFollowSubscribe, this);
            // This in-flight gate applies to both kinds of request, so a follow-subscribe call
            // made while a timeout request is running is dropped too.
            return;
        }

        // 判断此次{@link #httpRequest(boolean, boolean, boolean)}是不是从订阅成功后后调用的，
        // 但是当前{@link #httpRequest(boolean, boolean, boolean)}调用的时间已经小于一个当前时间的设定值了，则直接退出
        final long requestTime = SystemClock.elapsedRealtime();
        // With a 1000 ms interval and the last request at 10 000 ms, a timeout call at 10 600 ms
        // gives 600 < 1000 and is dropped, while one at 11 000 ms gives 1000 and goes ahead.
        // Follow-subscribe calls skip this check entirely.
        if (!isFollowSubscribe && requestTime - mLastHttpRequestTime < (isWebSocketOpened ? mHttpRequestIntervalWhenWebSocketOpened : mHttpRequestIntervalWhenWebSocketClosed)) {
            // 此次{@link #httpRequest(boolean, boolean, boolean)}不是订阅成功后调用的，
            // 但是发现这次调用的时间间隔特别短，直接退出
            MyLog.d(TAG, "requestByHttp ignored due to request interval limit", this);
            return;
        }

        // 在当前环境下的符合所有的约束
        MyLog.w(TAG, "requestByHttp processed",
                "isFollowSubscribe", isFollowSubscribe, this);
        // Only timeout requests are counted in RealChannelInfo, and only once they have passed
        // every gate. The request time below is stored for both kinds, so a follow-subscribe
        // request also delays the next timeout request. Both callbacks clear the in-flight flag,
        // so a failed request does not block later ones.
        if (!isFollowSubscribe) {
            // 表示当前{@link #httpRequest(boolean, boolean, boolean)}不是从订阅成功后进行调用的
            // 说明当前的此次{@link #httpRequest(boolean, boolean, boolean)}是因为接受超时触发的请求

            increaseTimeoutHttpRequestCount();
        }

        // 记录此次{@link #httpRequest(boolean, boolean, boolean)}发生时间
        mLastHttpRequestTime = requestTime;

        // 设置为正在请求中
        mIsHttpRequesting = true;

        // 发起网络请求
        mHttpRequestDisposable = requestObservable.subscribe(httpBackupJsonData -> {
            // 清空请求状态
            mIsHttpRequesting = false;
            // 将数据交给数据接收器
            JsonDataReceiver.onReceivedHttpBackupJsonData(this, httpBackupJsonData);
            // 请求成功的标识
            MyLog.d(TAG, "requestByHttp succeed",
                    "isFollowSubscribe", isFollowSubscribe, this);
        }, throwable -> {
            // 清空请求状态
            mIsHttpRequesting = false;
            // 请求异常的标识
            MyLog.printStackTrace(throwable);
        });
    }

    /**
     * 取消声明的网络请求的{@link #mHttpRequestDisposable}
     */
    public void cancelHttpRequest() {
        // Disposing stops the pending request, so neither callback runs; the in-flight flag is
        // cleared below instead.
        if (mHttpRequestDisposable != null && !mHttpRequestDisposable.isDisposed()) {
            mHttpRequestDisposable.dispose();
            MyLog.d(TAG, "requestByHttp cancel", this);
        }

        mIsHttpRequesting = false;
        // Resetting to 0 lets the next timeout request pass the interval check without waiting.
        mLastHttpRequestTime = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Channels of different classes compare equal only when both are KLineChannel instances.
        // Otherwise the runtime classes must match before the push type and name are compared.
        if (getClass() != o.getClass() && !(this instanceof KLineChannel && o instanceof KLineChannel))
            return false;
        final BaseChannel that = (BaseChannel) o;
        return mPushType == that.mPushType && Objects.equals(mChannelName, that.mChannelName);
    }

    public String getChannelName() {
        return mChannelName;
    }

    public BaseProcessor getDataProcessor() {
        return mDataProcessor;
    }

    public boolean getIsHighFrequency() {
        return mIsHighFrequency;
    }

    public PushType getPushType() {
        return mPushType;
    }

    public RealChannelInfo getRealChannelInfo() {
        return mRealChannelInfo;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so KLineChannel instances of different
        // classes that are equal also hash alike.
        return Objects.hash(mPushType, mChannelName);
    }

    /**
     * 此方法是在WebSocket接受数据超时后调用的。
     */
    public void httpRequestDueToTimeout(boolean isWebSocketOpened) {
        // Passes the channel's own retry setting; whether the socket is open decides which request
        // interval the throttle uses.
        this.httpRequest(isWebSocketOpened, false, mIsBackupHttpRequestRetry);
    }

    /**
     * 此方法是在WebSocket订阅成功后调用的。
     */
    public void httpRequestFollowSubscribe() {
        // Always retries. The true socket-open flag has no effect, because follow-subscribe calls
        // skip the interval check that reads it.
        this.httpRequest(true, true, true);
    }

    /**
     * 增加超时触发的 HTTP 请求次数
     */
    public void increaseTimeoutHttpRequestCount() {
        mRealChannelInfo.increaseTimeoutHttpRequestCount();
    }

    /**
     * 增加超时触发的重订阅次数
     */
    public void increaseTimeoutResubscribeCount() {
        mRealChannelInfo.increaseTimeoutResubscribeCount();
    }

    /**
     * Starts the receive clock now, so a newly tracked channel gets a full timeout period before
     * isTimeout can report it. It also stores the listener that setChannelStatusIfNeed notifies.
     */
    public void init(ChannelStatusChangedListener channelStatusChangedListener) {
        mNeedTimeoutResubscribeTimeCounter = 0;
        mLastUpdateTime = SystemClock.elapsedRealtime();
        mChannelStatusChangedListener = channelStatusChangedListener;
    }

    /**
     * 每次调用计数一次，计数达到阈值时重置计数
     *
     * @return 是否到了进行检查是否需要重订阅的消息点
     */
    public boolean isNeedTimeoutResubscribe() {
        // Because of the pre-increment, the 30th call since a reset returns true and sets the
        // counter back to 0; calls 31 to 59 then return false and the 60th returns true.
        boolean isNeedResubscribe = (++mNeedTimeoutResubscribeTimeCounter) >= INTERVAL_TIMEOUT_RESUBSCRIBE_IN_SECONDS;
        if (isNeedResubscribe) {
            mNeedTimeoutResubscribeTimeCounter = 0;
        }
        return isNeedResubscribe;
    }

    /**
     * 判断当前订阅的此Channel是否对应的数据在传输过程中响应超时
     *
     * @param isWebSocketOpened 当前WebSocket是否是对应的传输状态
     * @return 当前订阅的此Channel是否对应的数据在传输过程中是否响应超时
     */
    public boolean isTimeout(boolean isWebSocketOpened) {
        // 先检查一下是否需要检查超时
        if (mLastUpdateTime == INITIAL_LAST_UPDATE_TIME) {
            return false;
        }

        // 判断当前是WebSocket开启的情况还是关闭的情况
        final int channelTimeout;
        if (isWebSocketOpened) {
            channelTimeout = mChannelTimeoutWhenWebSocketOpened;
        } else {
            channelTimeout = mChannelTimeoutWhenWebSocketClosed;
        }

        // Take a channel with a 5000 ms open-socket timeout: with the last update at 20 000 ms, a
        // check at 25 000 ms gives 5000 >= 5000, so it times out. The status switch and listener
        // call happen only on the first such check.
        final boolean isTimeout = SystemClock.elapsedRealtime() - mLastUpdateTime >= channelTimeout;
        if (isTimeout) {
            // 设置当前超时的阈值
            mRealChannelInfo.setCurrentTimeoutThreshold(channelTimeout);
            // 设置为超时状态
            setChannelStatusIfNeed(ChannelStatus.TIMEOUT);
        }
        return isTimeout;
    }

    /**
     * 检查是否改变{@link #mRealChannelInfo}中的{@link ChannelStatus}，如果需要刷新，更新到{@link #mRealChannelInfo}中
     *，变为{@link ChannelStatus#TIMEOUT}时调用{@link #mChannelStatusChangedListener}进行通知
     *
     * @param channelStatus 这次需要刷新到的{@link ChannelStatus}
     */
    public void setChannelStatusIfNeed(ChannelStatus channelStatus) {
        // Repeating the current status does nothing, so a channel that stays timed out triggers
        // one listener call rather than one per check.
        if (channelStatus == mRealChannelInfo.getChannelStatus()) {
            return;
        }

        mRealChannelInfo.setChannelStatus(channelStatus);
        // Only the switch to TIMEOUT is reported; NORMAL and other statuses are stored without
        // notifying the listener.
        if (channelStatus == ChannelStatus.TIMEOUT) {
            mChannelStatusChangedListener.onRealChannelStatusChanged(mRealChannelInfo);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return TAG + "{" +
                "mPushType=" + mPushType +
                ", mChannelName='" + mChannelName + '\'' +
                ", mChannelTimeoutWhenWebSocketClosed=" + mChannelTimeoutWhenWebSocketClosed +
                ", mHttpRequestIntervalWhenWebSocketClosed=" + mHttpRequestIntervalWhenWebSocketClosed +
                ", mChannelTimeoutWhenWebSocketOpened=" + mChannelTimeoutWhenWebSocketOpened +
                ", mHttpRequestIntervalWhenWebSocketOpened=" + mHttpRequestIntervalWhenWebSocketOpened +
                ", mIsSendHttpRequestFollowSubscribe=" + mIsSendHttpRequestFollowSubscribe +
                ", mIsBackupHttpRequestRetry=" + mIsBackupHttpRequestRetry +
                ", mIsHttpRequesting=" + mIsHttpRequesting +
                ", mHttpRequestDisposable=" + mHttpRequestDisposable +
                ", mLastUpdateTime=" + mLastUpdateTime +
                ", mNeedTimeoutResubscribeTimeCounter=" + mNeedTimeoutResubscribeTimeCounter +
                ", mRealChannelInfo=" + mRealChannelInfo +
                '}';
    }

    /**
     * 刷新{@link #mLastUpdateTime}，记录下本次刷新的时间。
     */
    public void updateLastUpdateTime() {
        // Receiving data resets both the resubscribe counter and the timeout clock, and moves a
        // timed-out channel back to NORMAL without a listener call.
        mNeedTimeoutResubscribeTimeCounter = 0;
        mLastUpdateTime = SystemClock.elapsedRealtime();
        setChannelStatusIfNeed(ChannelStatus.NORMAL);
    }

}
