/*
 * Android bound service that takes IPCMessage requests through a Messenger whose Handler runs on
 * the main looper, and answers through the client's Messenger, which it captures from the CONNECT
 * message. Every request, subscription or registration is kept in mProcessingMessageMap by message
 * key. Each asynchronous callback checks its key and message time against that map before it
 * replies, so results for cancelled or replaced messages are dropped. Generic data streams are
 * wrapped in Subscriber objects and registered with one provider per data type, while k-line
 * requests and subscriptions go through CoinKLinesManager. CONNECT must come first, because it
 * runs start(), which creates mCoinKLinesManager and starts the WebSocket and k-line maintenance
 * while the app is in the foreground.
 */
package com.velbetix.apibooster.core;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.velbetix.apibooster.account.AccountManager;
import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.MarketPushType;
import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.data.bean.MarkPriceData;
import com.velbetix.apibooster.data.database.APIBoosterDatabase;
import com.velbetix.apibooster.data.remote.domain.OkHttpDnsWrapper;
import com.velbetix.apibooster.data.remote.domain.UrlManager;
import com.velbetix.apibooster.data.remote.socket.WebSocketManager;
import com.velbetix.apibooster.data.remote.socket.WebSocketStatusChangedListener;
import com.velbetix.apibooster.data.remote.socket.channel.AccountChannel;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.channel.DealChannel;
import com.velbetix.apibooster.data.remote.socket.channel.DepthChannel;
import com.velbetix.apibooster.data.remote.socket.channel.FundRateChannel;
import com.velbetix.apibooster.data.remote.socket.channel.IndexPriceChannel;
import com.velbetix.apibooster.data.remote.socket.channel.MarkPriceChannel;
import com.velbetix.apibooster.data.remote.socket.channel.MarketChannel;
import com.velbetix.apibooster.data.remote.socket.channel.RealChannelInfo;
import com.velbetix.apibooster.data.remote.socket.channel.TickerChannel;
import com.velbetix.apibooster.data.remote.socket.provider.AccountProvider;
import com.velbetix.apibooster.data.remote.socket.provider.DealProvider;
import com.velbetix.apibooster.data.remote.socket.provider.DepthProvider;
import com.velbetix.apibooster.data.remote.socket.provider.FundRateProvider;
import com.velbetix.apibooster.data.remote.socket.provider.IndexPriceProvider;
import com.velbetix.apibooster.data.remote.socket.provider.KLineProvider;
import com.velbetix.apibooster.data.remote.socket.provider.MarketProvider;
import com.velbetix.apibooster.data.remote.socket.provider.TickerProvider;
import com.velbetix.apibooster.data.remote.socket.websocket.BestWebSocketInfo;
import com.velbetix.apibooster.ipc.IPCMessage;
import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.ipc.MessageType;
import com.velbetix.apibooster.ipc.data.DataListWrapper;
import com.velbetix.apibooster.ipc.data.DataSingleWrapper;
import com.velbetix.apibooster.ipc.data.ErrorData;
import com.velbetix.apibooster.ipc.data.MarketDataListWrapper;
import com.velbetix.apibooster.ipc.param.request.RequestKLineDataParam;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeKLineDataParam;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeMarketDataParam;
import com.velbetix.apibooster.ipc.transfer.AccountInfo;
import com.velbetix.apibooster.ipc.transfer.AppLifecycle;
import com.velbetix.apibooster.ipc.transfer.RemoteUrls;
import com.velbetix.apibooster.manage.Subscriber;
import com.velbetix.apibooster.manage.kline.CoinKLinesManager;
import com.velbetix.apibooster.util.ApplicationHolder;
import com.velbetix.apibooster.util.CastUtils;
import com.velbetix.apibooster.util.log.MyLog;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * API booster service, maintains the WebSocket connection and data subscriptions.
 */
@SuppressLint("RestrictedApi")
public final class APIBoosterService extends Service {

    private static final String TAG = "APIBoosterService";

    /**
     * 应用进入后台 10 分钟后，关闭 API 功能的延迟时间。
     */
    private static final int STOP_API_BOOSTER_ABILITY_DELAY_TIME = 10 * 60 * 1000;

    /**
     * Holds the latest IPCMessage for each active request, subscription or service-info
     * registration, keyed by message key. The stored message time is the validity token: a new
     * message with the same key replaces the entry, so callbacks bound to the old time become
     * stale.
     */
    private final LinkedHashMap<Long, IPCMessage> mProcessingMessageMap = new LinkedHashMap<>();
    /**
     * Holds the Subscriber for each generic SubscribeDataParam subscription, keyed by message key,
     * so that it can be removed from its provider on unsubscribe, on replacement or on disconnect.
     * K-line subscriptions are not stored here; CoinKLinesManager tracks them by message key.
     */
    private final LinkedHashMap<Long, Subscriber<?>> mDataSubscriberMap = new LinkedHashMap<>();

    /**
     * REGISTER_SERVICE_INFO messages that receive every WebSocket status change. Each entry is the
     * same instance stored in mProcessingMessageMap, which lets it be removed by the object that
     * map returns.
     */
    private final ArrayList<IPCMessage> mRegisterServiceInfoMessageList = new ArrayList<>();

    private final Handler mAPIBoosterServiceHandler;
    private final Messenger mAPIBoosterServiceMessenger;
    private final WebSocketStatusChangedListener mWebSocketStatusChangedListener;

    /**
     * Posted with a delay when the app goes to the background, and removed when the app comes back
     * to the foreground or when the service stops.
     */
    private final Runnable mStopAPIBoosterAbilityRunnable = () -> stopAPIBoosterAbility();

    /**
     * Reply channel taken from message.replyTo on CONNECT. sendMsgToAPIBooster only uses it while
     * mIsConnectedAPIBooster is true.
     */
    private Messenger mAPIBoosterMessenger;

    /**
     * Created once, in the first start() call. Any path that reaches it with
     * mIsConnectedAPIBooster or mIsStarted true runs after start(), so it is non-null there.
     */
    private CoinKLinesManager mCoinKLinesManager;

    /**
     * mIsStarted marks the one-time initialization. mIsStartAPIBoosterAbility marks that the
     * WebSocket and k-line maintenance are running. mIsConnectedAPIBooster marks that a client has
     * completed CONNECT.
     */
    private boolean mIsStarted;
    private boolean mIsStartAPIBoosterAbility;
    private boolean mIsConnectedAPIBooster;

    public APIBoosterService() {
        mAPIBoosterServiceHandler = new Handler(Looper.getMainLooper(), message -> {
            var bundle = message.getData();
            // Without the class loader, the Bundle could not unparcel IPCMessage, because the
            // framework's default loader does not know the app's classes.
            bundle.setClassLoader(IPCMessage.class.getClassLoader());
            var ipcMessage = bundle.<IPCMessage>getParcelable("msg");

            // A message without the "msg" entry throws on the main looper and brings down the
            // service process.
            if (ipcMessage == null) {
                throw new IllegalStateException("API booster service received IPCMessage is null, msg = " + message);
            }

            var messageType = ipcMessage.getMessageType();

            // Heartbeats are not logged; every other message type is.
            if (!Objects.equals(messageType, MessageType.HEARTBEAT)) {
                MyLog.d(TAG, "receiveMsgFromAPIBooster", ipcMessage, "currentThread", Thread.currentThread().getName());
            }

            // Within one process a Bundle sent through a Messenger is not parceled, so the handler
            // receives the client's own instance. These three types are stored and later changed
            // in place, so they are cloned first to keep the client's object untouched.
            if (APIBooster.IS_API_BOOSTER_SERVICE_RUNNING_IN_MAIN_PROCESS) {
                switch (messageType) {
                    case REQUEST_DATA -> ipcMessage = ipcMessage.clone();
                    case SUBSCRIBE_DATA -> ipcMessage = ipcMessage.clone();
                    case REGISTER_SERVICE_INFO -> ipcMessage = ipcMessage.clone();
                }
            }

            // HEARTBEAT and any type not listed fall through to default and are ignored.
            switch (messageType) {
                case CONNECT -> {
                    // A repeated CONNECT without an unbind first drops all state from the previous
                    // connection, then connects again.
                    if (mIsConnectedAPIBooster) {
                        MyLog.w(TAG, "Already connected api booster, reset status.");
                        onDisconnectAPIBooster();
                    }

                    onConnectedAPIBooster(message.replyTo, ipcMessage);
                }

                case REQUEST_DATA -> onReceivedRequestDataMessage(ipcMessage);

                case CANCEL_REQUEST_DATA -> onReceivedCancelRequestDataMessage(ipcMessage);

                case SUBSCRIBE_DATA -> onReceivedSubscribeDataMessage(ipcMessage);

                case UNSUBSCRIBE_DATA -> onReceivedUnsubscribeDataMessage(ipcMessage);

                case REGISTER_SERVICE_INFO -> onReceivedRegisterServiceInfoMessage(ipcMessage);

                case UNREGISTER_SERVICE_INFO -> onReceivedUnregisterServiceInfoMessage(ipcMessage);

                case TRANSFER_DATA -> onReceivedTransferDataMessage(ipcMessage);

                default -> {
                }
            }

            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // not called.
            return true;
        });

        // onBind returns this Messenger's binder, so every client call arrives in the handler
        // above.
        mAPIBoosterServiceMessenger = new Messenger(mAPIBoosterServiceHandler);

        // Forwards WebSocket status to every registered service-info message: the best-socket
        // change sends BestWebSocketInfo, and the real-channel change sends RealChannelInfo as the
        // payload.
        mWebSocketStatusChangedListener = new WebSocketStatusChangedListener() {
            @Override
            public void onBestWebSocketStatusChanged(BestWebSocketInfo bestWebSocketInfo) {
                // sendRegisteredServiceInfo does not change the list, so iterating it directly
                // here does not conflict with it.
                for (var ipcMessage : mRegisterServiceInfoMessageList) {
                    sendRegisteredServiceInfo(ipcMessage, bestWebSocketInfo);
                }
            }

            @Override
            public void onRealChannelStatusChanged(RealChannelInfo realChannelInfo) {
                for (var ipcMessage : mRegisterServiceInfoMessageList) {
                    sendRegisteredServiceInfo(ipcMessage, realChannelInfo);
                }
            }
        };
    }

    /**
     * The map is cleared first, so any callback that fires during or after teardown fails
     * isInvalidMessage and sends nothing. Then the external k-line work is cancelled and every
     * provider subscriber is removed before the subscriber map and the registration list are
     * emptied.
     */
    private void cancelAllProcessingMessage() {
        mProcessingMessageMap.clear();
        mCoinKLinesManager.cancelAllExternalRequestAndSubscribe();

        for (var dataSubscriber : mDataSubscriberMap.values()) {
            unsubscribeDataSubscriber(dataSubscriber);
        }

        mDataSubscriberMap.clear();
        mRegisterServiceInfoMessageList.clear();
    }

    /**
     * Builds a Subscriber for list payloads keyed by coin and currency, used for DEAL. The closure
     * captures messageId and messageTime, so a push after the subscription was replaced or removed
     * is dropped. minInterval is handed to Subscriber unchanged.
     */
    private Subscriber<?> createDataListSubscriber(
            long messageId, long messageTime, BaseChannel baseChannel,
            DataType dataType, String innerCoin, String innerCurrency,
            int minInterval) {
        return new Subscriber<>(baseChannel, list -> {
            if (isInvalidMessage(messageId, messageTime)) {
                return;
            }

            sendSubscribedData(
                    messageId,
                    new DataListWrapper<>(dataType, innerCoin, innerCurrency, CastUtils.cast(list))
            );
        }, minInterval);
    }

    /**
     * Overload for MARKET list payloads, which are keyed by push type and its extra value instead
     * of coin and currency, and are wrapped in MarketDataListWrapper.
     */
    private Subscriber<?> createDataListSubscriber(
            long messageId, long messageTime, BaseChannel baseChannel,
            DataType dataType, MarketPushType marketPushType, String marketPushTypeExtra,
            int minInterval) {
        return new Subscriber<>(baseChannel, list -> {
            if (isInvalidMessage(messageId, messageTime)) {
                return;
            }

            sendSubscribedData(
                    messageId,
                    new MarketDataListWrapper<>(dataType, marketPushType, marketPushTypeExtra, CastUtils.cast(list))
            );
        }, minInterval);
    }

    /**
     * Builds a Subscriber for single-object payloads: ACCOUNT, DEPTH, FUND_RATE, INDEX_PRICE and
     * TICKER. It wraps each push in DataSingleWrapper with the same stale-message check as the
     * list variants.
     */
    private Subscriber<?> createDataSingleSubscriber(
            long messageId, long messageTime, BaseChannel baseChannel,
            DataType dataType, String innerCoin, String innerCurrency,
            int minInterval) {
        return new Subscriber<>(baseChannel, dataWrapper -> {
            if (isInvalidMessage(messageId, messageTime)) {
                return;
            }

            sendSubscribedData(
                    messageId,
                    new DataSingleWrapper<>(dataType, innerCoin, innerCurrency, CastUtils.cast(dataWrapper))
            );
        }, minInterval);
    }

    /**
     * 验证 ipcMessage 的有效性
     */
    private boolean isInvalidMessage(long messageId, long messageTime) {
        // Example: a subscription is stored with key 7 and time 100; a resubscribe with key 7 and
        // time 200 replaces it. A push from the first subscriber checks time 100, finds 200 stored
        // and is dropped. A key missing from the map is also invalid.
        var ipcMessage = mProcessingMessageMap.get(messageId);
        return ipcMessage == null || ipcMessage.getMessageTime() != messageTime;
    }

    /**
     * In the background, the stop is rescheduled only if the ability is running. Removing the
     * callback first keeps one pending stop and restarts the ten-minute delay. In the foreground,
     * any pending stop is cancelled and startAPIBoosterAbility runs, which does nothing if it is
     * already running.
     */
    private void onAppLifecycleChanged(AppLifecycle appLifecycle) {
        if (appLifecycle.getIsAppInBackground()) {
            if (!mIsStartAPIBoosterAbility) {
                return;
            }

            mAPIBoosterServiceHandler.removeCallbacks(mStopAPIBoosterAbilityRunnable);
            mAPIBoosterServiceHandler.postDelayed(mStopAPIBoosterAbilityRunnable, STOP_API_BOOSTER_ABILITY_DELAY_TIME);
        } else {
            mAPIBoosterServiceHandler.removeCallbacks(mStopAPIBoosterAbilityRunnable);
            startAPIBoosterAbility();
        }
    }

    private void onConnectedAPIBooster(Messenger apiBoosterMessenger, IPCMessage ipcMessage) {
        // The CONNECT payload must be an APIBoosterConfig; any other payload throws
        // ClassCastException here.
        var apiBoosterConfig = (APIBoosterConfig) ipcMessage.getMessagePayload();

        // start runs before the messenger and flag are set. On a repeated CONNECT it only
        // refreshes account, URLs and lifecycle.
        start(apiBoosterConfig);
        mAPIBoosterMessenger = apiBoosterMessenger;

        // Must be set before sending, because sendMsgToAPIBooster sends nothing while this flag is
        // false.
        mIsConnectedAPIBooster = true;

        // The reply reuses the incoming message, so its key and time come back unchanged with type
        // CONNECTED.
        ipcMessage.setMessageType(MessageType.CONNECTED);
        sendMsgToAPIBooster(ipcMessage);
    }

    private void onDisconnectAPIBooster() {
        // Only the connection state is dropped. The WebSocket and k-line maintenance keep running
        // until the background timer or stop() ends them.
        mIsConnectedAPIBooster = false;
        cancelAllProcessingMessage();
    }

    private void onReceivedCancelRequestDataMessage(IPCMessage ipcMessage) {
        long messageId = ipcMessage.getMessageKey();
        // Checking the message time as well as the key means a cancel for an older request does
        // not cancel a newer one with the same key.
        if (isInvalidMessage(messageId, ipcMessage.getMessageTime())) {
            return;
        }

        // Removing the entry before cancelling means a k-line result that is already in flight
        // fails the validity check and is not sent.
        mProcessingMessageMap.remove(messageId);
        var messagePayload = ipcMessage.getMessagePayload();

        if (messagePayload instanceof RequestKLineDataParam) {
            var requestKLineDataParam = (RequestKLineDataParam) messagePayload;
            mCoinKLinesManager.cancelRequestKLineData(messageId, requestKLineDataParam);
        }
    }

    private void onReceivedRegisterServiceInfoMessage(IPCMessage ipcMessage) {
        long messageId = ipcMessage.getMessageKey();
        // put returns any earlier message with the same key. Removing that one from the list keeps
        // at most one list entry per key. When there was none, remove(null) changes nothing,
        // because the list holds no nulls.
        var previousIpcMessage = mProcessingMessageMap.put(messageId, ipcMessage);
        mRegisterServiceInfoMessageList.remove(previousIpcMessage);

        mRegisterServiceInfoMessageList.add(ipcMessage);

        // Callback Web Socket status immediately
        WebSocketManager.getInstance().callbackWebSocketStatus();
    }

    private void onReceivedRequestDataMessage(IPCMessage ipcMessage) {
        // Stored before the request starts, so the callback always finds the entry unless a cancel
        // or disconnect removed it first.
        long messageId = ipcMessage.getMessageKey();
        long messageTime = ipcMessage.getMessageTime();
        mProcessingMessageMap.put(messageId, ipcMessage);

        var messagePayload = ipcMessage.getMessagePayload();
        // Timeout carried by the message, handed unchanged to CoinKLinesManager.
        var messageProcessTimeout = ipcMessage.geMessageProcessTimeout();

        if (messagePayload instanceof RequestKLineDataParam) {
            var requestKLineDataParam = (RequestKLineDataParam) messagePayload;

            // Only RequestKLineDataParam payloads are handled; other request payloads stay in the
            // map and get no answer.
            mCoinKLinesManager.requestKLineData(
                    messageId, mIsStartAPIBoosterAbility, requestKLineDataParam,
                    (kLineDataWrapper, t) -> {
                        if (isInvalidMessage(messageId, messageTime)) {
                            return;
                        }

                        // A result sends RESPONSE_DATA. Otherwise the throwable's simple class
                        // name and message are sent as ErrorData. Both paths remove the map entry,
                        // so a request answers once at most.
                        if (kLineDataWrapper != null) {
                            sendResponseData(messageId, kLineDataWrapper);
                        } else {
                            sendErrorData(messageId, new ErrorData(t.getClass().getSimpleName(), t.getMessage()));
                        }
                    },
                    messageProcessTimeout
            );
        }
    }

    private void onReceivedSubscribeDataMessage(IPCMessage ipcMessage) {
        long messageId = ipcMessage.getMessageKey();
        long messageTime = ipcMessage.getMessageTime();
        // Stored before any provider subscription, so the first push already finds a valid entry.
        // A new subscription with an existing key overwrites the old time here, which makes the
        // old subscriber's pushes stale.
        mProcessingMessageMap.put(messageId, ipcMessage);
        Subscriber<?> dataSubscriber;

        var messagePayload = ipcMessage.getMessagePayload();

        if (messagePayload instanceof SubscribeKLineDataParam) {
            var subscribeKLineDataParam = (SubscribeKLineDataParam) messagePayload;

            // K-line subscriptions are tracked inside CoinKLinesManager by message key and do not
            // enter mDataSubscriberMap. Whether the ability is running is passed in as well.
            mCoinKLinesManager.subscribeKLineData(
                    messageId, mIsStartAPIBoosterAbility, subscribeKLineDataParam,
                    kLineDataWrapper -> {
                        if (isInvalidMessage(messageId, messageTime)) {
                            return;
                        }

                        sendSubscribedData(
                                messageId,
                                kLineDataWrapper
                        );
                    }
            );
        } else if (messagePayload instanceof SubscribeDataParam) {
            var subscribeDataParam = (SubscribeDataParam) messagePayload;
            DataType dataType = subscribeDataParam.getDataType();
            String innerCoin = subscribeDataParam.getInnerCoin();
            String innerCurrency = subscribeDataParam.getInnerCurrency();
            // Each channel gets this flag along with its coin, currency or market push parameters.
            boolean isSendHttpRequestFollowSubscribe = subscribeDataParam.getIsSendHttpRequestFollowSubscribe();
            int minInterval = subscribeDataParam.getMinInterval();

            switch (dataType) {
                case ACCOUNT -> {
                    dataSubscriber = createDataSingleSubscriber(
                            messageId, messageTime,
                            new AccountChannel(isSendHttpRequestFollowSubscribe), dataType, innerCoin, innerCurrency,
                            minInterval
                    );

                    AccountProvider.getInstance().subscribe(CastUtils.cast(dataSubscriber));
                }

                case MARKET -> {
                    // A MARKET subscription must carry a SubscribeMarketDataParam, or this cast
                    // throws.
                    var subscribeMarketDataParam = (SubscribeMarketDataParam) subscribeDataParam;
                    var marketPushType = subscribeMarketDataParam.getMarketPushType();
                    var marketPushTypeExtra = subscribeMarketDataParam.getMarketPushTypeExtra();

                    dataSubscriber = createDataListSubscriber(
                            messageId, messageTime,
                            new MarketChannel(marketPushType, marketPushTypeExtra, isSendHttpRequestFollowSubscribe), dataType, marketPushType, marketPushTypeExtra,
                            minInterval
                    );

                    MarketProvider.getInstance().subscribe(CastUtils.cast(dataSubscriber));
                }

                case DEAL -> {
                    dataSubscriber = createDataListSubscriber(
                            messageId, messageTime,
                            new DealChannel(innerCoin, innerCurrency, isSendHttpRequestFollowSubscribe), dataType, innerCoin, innerCurrency,
                            minInterval
                    );

                    DealProvider.getInstance().subscribe(CastUtils.cast(dataSubscriber));
                }

                case DEPTH -> {
                    dataSubscriber = createDataSingleSubscriber(
                            messageId, messageTime,
                            new DepthChannel(innerCoin, innerCurrency, isSendHttpRequestFollowSubscribe), dataType, innerCoin, innerCurrency,
                            minInterval
                    );

                    DepthProvider.getInstance().subscribe(CastUtils.cast(dataSubscriber));
                }

                case FUND_RATE -> {
                    dataSubscriber = createDataSingleSubscriber(
                            messageId, messageTime,
                            new FundRateChannel(innerCoin, innerCurrency, isSendHttpRequestFollowSubscribe), dataType, innerCoin, innerCurrency,
                            minInterval
                    );

                    FundRateProvider.getInstance().subscribe(CastUtils.cast(dataSubscriber));
                }

                case MARK_PRICE -> {
                    // Mark price is taken from the close of the latest of two k-line entries
                    dataSubscriber = new Subscriber<ArrayList<KLineData>>(
                            new MarkPriceChannel(innerCoin, innerCurrency, isSendHttpRequestFollowSubscribe),
                            kLineDataList -> {
                                if (isInvalidMessage(messageId, messageTime)) {
                                    return;
                                }

                                // Lists of any size other than two are ignored. Example: for [a,
                                // b], the time and close of b become the mark price's time and
                                // price.
                                if (kLineDataList.size() != 2) {
                                    return;
                                }

                                var kLineData = kLineDataList.get(1);

                                var markPriceData = new MarkPriceData();
                                markPriceData.setTime(kLineData.getTime());
                                markPriceData.setPrice(kLineData.getClose());

                                sendSubscribedData(
                                        messageId,
                                        new DataSingleWrapper<>(dataType, innerCoin, innerCurrency, markPriceData)
                                );
                            }, minInterval);

                    // Mark price is fed by KLineProvider, not by a provider of its own, so its
                    // MarkPriceChannel must be unsubscribed there too.
                    KLineProvider.getInstance().subscribe(CastUtils.cast(dataSubscriber));
                }

                case INDEX_PRICE -> {
                    dataSubscriber = createDataSingleSubscriber(
                            messageId, messageTime,
                            new IndexPriceChannel(innerCoin, innerCurrency, isSendHttpRequestFollowSubscribe), dataType, innerCoin, innerCurrency,
                            minInterval
                    );

                    IndexPriceProvider.getInstance().subscribe(CastUtils.cast(dataSubscriber));
                }

                case TICKER -> {
                    dataSubscriber = createDataSingleSubscriber(
                            messageId, messageTime,
                            new TickerChannel(innerCoin, innerCurrency, isSendHttpRequestFollowSubscribe), dataType, innerCoin, innerCurrency,
                            minInterval
                    );

                    TickerProvider.getInstance().subscribe(CastUtils.cast(dataSubscriber));
                }

                // An unlisted DataType throws on the main looper after the message was already put
                // in mProcessingMessageMap.
                default -> throw new IllegalStateException("Unexpected value: " + dataType);
            }

            // The new subscriber is registered before the one it replaces is removed from its
            // provider.
            var previousDataSubscriber = mDataSubscriberMap.put(messageId, dataSubscriber);
            if (previousDataSubscriber != null) {
                unsubscribeDataSubscriber(previousDataSubscriber);
            }
        }
    }

    /**
     * Chooses the provider from the channel class, mirroring the subscribe switch:
     * MarkPriceChannel maps to KLineProvider. A channel of any other class matches no branch and
     * is left subscribed.
     */
    private void unsubscribeDataSubscriber(Subscriber<?> dataSubscriber) {
        var channel = dataSubscriber.getChannel();

        if (channel instanceof AccountChannel) {
            AccountProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));
        } else if (channel instanceof MarketChannel) {
            MarketProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));
        } else if (channel instanceof DealChannel) {
            DealProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));
        } else if (channel instanceof DepthChannel) {
            DepthProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));
        } else if (channel instanceof FundRateChannel) {
            FundRateProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));
        } else if (channel instanceof MarkPriceChannel) {
            KLineProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));
        } else if (channel instanceof IndexPriceChannel) {
            IndexPriceProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));
        } else if (channel instanceof TickerChannel) {
            TickerProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));
        }
    }

    private void onReceivedTransferDataMessage(IPCMessage ipcMessage) {
        // Transfer messages carry no reply and are not stored in the map. Payloads other than the
        // three types below are ignored.
        var messagePayload = ipcMessage.getMessagePayload();

        if (messagePayload instanceof AccountInfo) {
            AccountManager.setAccountInfo((AccountInfo) messagePayload);
        } else if (messagePayload instanceof RemoteUrls) {
            UrlManager.setUrls((RemoteUrls) messagePayload);
        } else if (messagePayload instanceof AppLifecycle) {
            // The same lifecycle handling that start applies from the config, so the background
            // stop timer and foreground start follow here too.
            onAppLifecycleChanged((AppLifecycle) messagePayload);
        }
    }

    private void onReceivedUnregisterServiceInfoMessage(IPCMessage ipcMessage) {
        long messageId = ipcMessage.getMessageKey();
        // As with cancel, a stale unregister whose time no longer matches leaves the newer
        // registration in place.
        if (isInvalidMessage(messageId, ipcMessage.getMessageTime())) {
            return;
        }

        var ipcMessage0 = mProcessingMessageMap.remove(messageId);
        // The removed instance is the one in the registration list, so no further status updates
        // go to it.
        mRegisterServiceInfoMessageList.remove(ipcMessage0);
    }

    private void onReceivedUnsubscribeDataMessage(IPCMessage ipcMessage) {
        long messageId = ipcMessage.getMessageKey();
        if (isInvalidMessage(messageId, ipcMessage.getMessageTime())) {
            return;
        }

        mProcessingMessageMap.remove(messageId);
        var messagePayload = ipcMessage.getMessagePayload();

        if (messagePayload instanceof SubscribeKLineDataParam) {
            var subscribeKLineDataParam = (SubscribeKLineDataParam) messagePayload;
            // K-line unsubscribes go to the manager by message key; mDataSubscriberMap is not
            // touched.
            mCoinKLinesManager.unsubscribeKLineData(messageId, subscribeKLineDataParam);
        } else if (messagePayload instanceof SubscribeDataParam) {
            var subscribeDataParam = (SubscribeDataParam) messagePayload;
            DataType dataType = subscribeDataParam.getDataType();

            // A SubscribeDataParam unsubscribe whose key has no stored subscriber throws
            // NullPointerException here.
            var dataSubscriber = mDataSubscriberMap.remove(messageId);
            Objects.requireNonNull(dataSubscriber);

            // The provider is chosen from the DataType in the unsubscribe payload, not from the
            // stored subscriber's channel as unsubscribeDataSubscriber does, so the two must name
            // the same type.
            switch (dataType) {
                case ACCOUNT -> AccountProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));

                case MARKET -> MarketProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));

                case DEAL -> DealProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));

                case DEPTH -> DepthProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));

                case FUND_RATE -> FundRateProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));

                case MARK_PRICE -> KLineProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));

                case INDEX_PRICE ->
                        IndexPriceProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));

                case TICKER -> TickerProvider.getInstance().unsubscribe(CastUtils.cast(dataSubscriber));

                default -> {
                }
            }
        }
    }

    private void sendErrorData(long messageId, ErrorData messagePayload) {
        // Removing the entry makes the error the final answer for this request. Callers check
        // validity first, so the entry exists here.
        var ipcMessage = mProcessingMessageMap.remove(messageId);
        Objects.requireNonNull(ipcMessage);

        ipcMessage.setMessageType(MessageType.ERROR_DATA);
        ipcMessage.setMessagePayload(messagePayload);

        sendMsgToAPIBooster(ipcMessage);
    }

    /**
     * When no client is connected, the message is only logged. A failure while sending, such as a
     * dead client process, is logged and swallowed, and the result is false.
     */
    private void sendMsgToAPIBooster(IPCMessage ipcMessage) {
        boolean result = false;

        if (mIsConnectedAPIBooster) {
            var message = Message.obtain();

            var bundle = new Bundle();
            // The key "msg" matches the one the handler reads in the constructor.
            bundle.putParcelable("msg", ipcMessage);
            message.setData(bundle);

            try {
                mAPIBoosterMessenger.send(message);
                result = true;
            } catch (Exception e) {
                MyLog.printStackTrace(e);
            }
        }

        MyLog.d(TAG, "sendMsgToAPIBooster", ipcMessage, "isConnectedAPIBooster", mIsConnectedAPIBooster, "sendResult", result);
    }

    private void sendRegisteredServiceInfo(IPCMessage ipcMessage, MessagePayload messagePayload) {
        // Changes the stored registration message in place. Its key and time are kept, so it stays
        // valid, but its type and payload now hold the last status sent.
        ipcMessage.setMessageType(MessageType.REGISTERED_SERVICE_INFO);
        ipcMessage.setMessagePayload(messagePayload);

        sendMsgToAPIBooster(ipcMessage);
    }

    private void sendResponseData(long messageId, MessagePayload messagePayload) {
        // Removes the entry, so a second response for the same key would fail requireNonNull.
        var ipcMessage = mProcessingMessageMap.remove(messageId);
        Objects.requireNonNull(ipcMessage);

        ipcMessage.setMessageType(MessageType.RESPONSE_DATA);
        ipcMessage.setMessagePayload(messagePayload);

        sendMsgToAPIBooster(ipcMessage);
    }

    private void sendSubscribedData(long messageId, MessagePayload messagePayload) {
        // The entry is kept because a subscription keeps pushing.
        var ipcMessage = mProcessingMessageMap.get(messageId);
        Objects.requireNonNull(ipcMessage);
        // In one process, each push is sent as a clone, so the client gets a separate object each
        // time and the stored message is not changed. Across processes, the stored message's type
        // and payload are overwritten on every push.
        if (APIBooster.IS_API_BOOSTER_SERVICE_RUNNING_IN_MAIN_PROCESS) {
            ipcMessage = ipcMessage.clone();
        }

        ipcMessage.setMessageType(MessageType.SUBSCRIBED_DATA);
        ipcMessage.setMessagePayload(messagePayload);

        sendMsgToAPIBooster(ipcMessage);
    }

    private void setCanLog(Intent intent) {
        // onStartCommand can receive a null intent, for example when the system restarts the
        // service; logging is then left as it was.
        if (intent == null) {
            return;
        }

        // Logging is off unless the intent carries the "intent_can_log" extra set to true.
        boolean canLog = intent.getBooleanExtra("intent_can_log", false);

        MyLog.setCanLog(canLog);
        MyLog.d(TAG, "canLog", canLog);
    }

    private void start(APIBoosterConfig apiBoosterConfig) {
        MyLog.d(TAG, "start", "mIsStarted", mIsStarted, "apiBoosterConfig", apiBoosterConfig);

        // After the first call, a CONNECT only refreshes account info, URLs and lifecycle state;
        // the database and managers are not opened again.
        if (mIsStarted) {
            AccountManager.setAccountInfo(apiBoosterConfig.getAccountInfo());
            UrlManager.setUrls(apiBoosterConfig.getRemoteUrls());
            onAppLifecycleChanged(apiBoosterConfig.getAppLifecycle());
            return;
        }

        ApplicationHolder.setApplication(getApplication());
        // Errors RxJava cannot deliver go to the log instead of the default handler, which
        // rethrows them.
        RxJavaPlugins.setErrorHandler(MyLog::printStackTrace);

        // Set up remote urls
        UrlManager.setUrls(apiBoosterConfig.getRemoteUrls());
        // Init okhttp dns.
        OkHttpDnsWrapper.init(apiBoosterConfig.getOkHttpDnsClassName());

        // Set up account info
        AccountManager.setAccountInfo(apiBoosterConfig.getAccountInfo());

        // Open database
        APIBoosterDatabase.open(getApplication());

        // If the app is in the background at first start, nothing is started and no stop timer is
        // posted. The ability starts only when a later foreground lifecycle arrives.
        boolean isAppInBackground = apiBoosterConfig.getAppLifecycle().getIsAppInBackground();

        // Sized by the maximum number of coins whose k-line data is kept, and seeded with the
        // default coin list from the config.
        mCoinKLinesManager = new CoinKLinesManager(
                apiBoosterConfig.getMaintainKLineDataCoinsMaxNumber(),
                apiBoosterConfig.getDefaultMaintainKLineDataCoinList()
        );

        if (!isAppInBackground) {
            startAPIBoosterAbility();
        }

        // Set last, so that a throw anywhere above leaves the next CONNECT to try the full
        // initialization again.
        mIsStarted = true;
    }

    private void startAPIBoosterAbility() {
        // Does nothing if already running, so repeated foreground events cause no duplicate
        // WebSocket starts.
        if (mIsStartAPIBoosterAbility) {
            return;
        }

        WebSocketManager.getInstance().start(mWebSocketStatusChangedListener);
        mCoinKLinesManager.startMaintainKLineData();

        mIsStartAPIBoosterAbility = true;
    }

    /**
     * Called from onDestroy. The map is cleared first so pending callbacks go quiet. After the
     * ability stops, removeCallbacksAndMessages(null) drops the delayed stop runnable and any
     * queued client messages. The reset flag lets a later CONNECT initialize again.
     */
    private void stop() {
        MyLog.d(TAG, "stop", "mIsStarted", mIsStarted);

        if (!mIsStarted) {
            return;
        }

        cancelAllProcessingMessage();
        stopAPIBoosterAbility();
        mAPIBoosterServiceHandler.removeCallbacksAndMessages(null);

        mIsStarted = false;
    }

    private void stopAPIBoosterAbility() {
        // Does nothing if not running, so the delayed runnable and stop() can both call it without
        // harm.
        if (!mIsStartAPIBoosterAbility) {
            return;
        }

        WebSocketManager.getInstance().stop();
        mCoinKLinesManager.stopMaintainKLineData();

        mIsStartAPIBoosterAbility = false;
    }

    /* ****************************************
     * Override Service methods -- START --
     * ****************************************
     */

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind applies the logging flag from its intent before anything else is logged.
        setCanLog(intent);
        MyLog.d(TAG, "onBind", "intent", intent, this);

        // A new bind while a client is still marked connected discards that client's requests and
        // subscriptions. The client must then send CONNECT again.
        if (mIsConnectedAPIBooster) {
            MyLog.w(TAG, "Already connected api booster, reset status.");
            onDisconnectAPIBooster();
        }

        // Each bind gets the binder of the same Messenger, so every client talks to the one
        // handler and its shared state.
        return mAPIBoosterServiceMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.d(TAG, "onDestroy", this);
        // stop() runs after the framework callback and tears down subscriptions, the WebSocket and
        // k-line maintenance.
        stop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        setCanLog(intent);
        MyLog.d(TAG, "onStartCommand", "intent", intent, "flags", flags, "startId", startId, this);
        // Only logging is set here; starting the service does no other work, and the real setup
        // waits for CONNECT.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        MyLog.d(TAG, "onUnbind", "intent", intent, this);

        // The client's requests and subscriptions are dropped, but the WebSocket stays up until
        // the lifecycle timer or onDestroy ends it.
        if (mIsConnectedAPIBooster) {
            MyLog.w(TAG, "Already connected api booster, reset status.");
            onDisconnectAPIBooster();
        }

        // super returns false by default, so a later bind goes through onBind again rather than
        // onRebind.
        return super.onUnbind(intent);
    }

/* ****************************************************
     * Override Service methods -- END --
     * ****************************************************
     */
}
