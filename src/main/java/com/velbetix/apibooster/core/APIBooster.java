/*
 * Keeps a single main-process client that talks to APIBoosterService through a pair of Messengers,
 * holding back requests, subscriptions and service-info listeners until the service is bound and
 * has answered a CONNECT. start must run first: it checks and stores the config, then a handler
 * thread creates the reply Messenger, starts and binds the service and schedules a one-second
 * check. Every outgoing message goes through sendMsgToAPIBoosterService, which uses the connection
 * state to choose between parking it in the pending list, keeping it in the processing map keyed
 * by message key, or sending it. Replies arrive on the handler thread and are handed to the main
 * thread, where they are matched against the processing map by key and time before the stored
 * callback runs. The periodic check fails timed-out messages, sends heartbeats and restarts a
 * connection attempt that takes too long.
 */
package com.velbetix.apibooster.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.os.TransactionTooLargeException;

import androidx.core.util.Preconditions;

import com.velbetix.apibooster.ipc.IPCMessage;
import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.ipc.MessageType;
import com.velbetix.apibooster.ipc.callback.BaseMessageCallback;
import com.velbetix.apibooster.ipc.callback.ListenServiceInfoCallback;
import com.velbetix.apibooster.ipc.callback.RequestDataCallback;
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback;
import com.velbetix.apibooster.ipc.data.ErrorData;
import com.velbetix.apibooster.ipc.fetch.DataRequester;
import com.velbetix.apibooster.ipc.fetch.DataSubscriber;
import com.velbetix.apibooster.ipc.fetch.ServiceInfoListener;
import com.velbetix.apibooster.ipc.param.BaseFetchDataParam;
import com.velbetix.apibooster.ipc.param.request.BaseRequestDataParam;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam;
import com.velbetix.apibooster.ipc.transfer.AccountInfo;
import com.velbetix.apibooster.ipc.transfer.AppLifecycle;
import com.velbetix.apibooster.ipc.transfer.RemoteUrls;
import com.velbetix.apibooster.util.ApplicationHolder;
import com.velbetix.apibooster.util.CastUtils;
import com.velbetix.apibooster.util.exception.InvalidParamException;
import com.velbetix.apibooster.util.exception.TimeoutException;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * RestrictedApi is suppressed for the androidx Preconditions calls used for the argument and state
 * checks below.
 */
@SuppressLint("RestrictedApi")
public final class APIBooster {

    /**
     * the intent extra key telling the api booster service whether it can log.
     */
    public static final String INTENT_CAN_LOG = "intent_can_log";
    /**
     * Appended to the package name in getAPIBoosterServicePID, so that lookup only finds the
     * service if its process carries this name.
     */
    public static final String API_BOOSTER_SERVICE_PROCESS_NAME_SUFFIX = ":apibooster";

    /**
     * messages waiting until the api booster service is connected
     */
    private final ArrayList<IPCMessage> mPendingMessageList = new ArrayList<>();

    /**
     * messages sent to the service, keyed by message key,
     * the message of an error data is removed directly,
     * the message of a response data is removed when the response arrives,
     * the message of a subscribed data is not removed unless failure
     */
    private final LinkedHashMap<Long, IPCMessage> mProcessingMessageMap = new LinkedHashMap<>();

    /**
     * the messenger on the handler thread that receives messages from api booster service
     */
    private volatile Messenger mAPIBoosterMessenger;

    /**
     * the messenger in api booster service that receives messages from main process
     */
    private volatile Messenger mAPIBoosterServiceMessenger;

    /**
     * the handler in the main thread is used to deal with the messages received from api booster service,
     * and it is processed with high priority for response data
     */
    private final Handler mMainThreadHandler;

    /**
     * Created anew on each start; its looper runs mAPIBoosterHandler, the periodic check and the
     * posted cancel sends.
     */
    private volatile HandlerThread mAPIBoosterHandlerThread;

    /**
     * the handler mAPIBoosterHandler runs in apibooster handler thread
     */
    private volatile Handler mAPIBoosterHandler;

    /**
     * the config passed to start
     */
    private volatile APIBoosterConfig mAPIBoosterConfig;

    /**
     * Set in start just before the handler thread starts and cleared in stop; public methods
     * return early through assertIsStarted while it is false.
     */
    private volatile boolean mIsStarted;

    /**
     * True only after a startService call returned without throwing; the check on every third tick
     * starts the service again whenever it is false.
     */
    private volatile boolean mIsStartedAPIBoosterService;

    /**
     * True from onServiceConnected until an unbind or disconnect; getServiceConnectStatus reports
     * NOT_BIND while it is false, whatever the other flags say.
     */
    private volatile boolean mIsBoundAPIBoosterService;

    /**
     * Set only when the service answers CONNECT with a CONNECTED message.
     */
    private volatile boolean mIsConnectedAPIBoosterService;

    /**
     * True while a CONNECT has been sent but not answered; it takes precedence over
     * mIsConnectedAPIBoosterService in getServiceConnectStatus.
     */
    private volatile boolean mIsConnectingAPIBoosterService;

    /**
     * Counts ticks of the periodic check so heartbeats go out on every third tick; reset to zero
     * by stopCheckApiBoosterState.
     */
    private volatile long mCheckApiBoosterStatusCount;

    /**
     * Elapsed-realtime moment the last CONNECT was sent, or -1 when no connect attempt is in
     * flight; checkMessageTimeout compares it with CONNECT_API_BOOSTER_SERVICE_TIMEOUT.
     */
    private volatile long mConnectAPIBoosterServiceStartTime = -1;

    /**
     * Milliseconds between runs of mCheckAPIBoosterStateRunnable, so timeouts are noticed about a
     * second late at most and heartbeats leave every three seconds.
     */
    private static final int CHECK_API_BOOSTER_STATUS_INTERVAL = 1000;

    /**
     * Milliseconds a CONNECT may stay unanswered before the check drops the binding and starts
     * over.
     */
    private static final int CONNECT_API_BOOSTER_SERVICE_TIMEOUT = 5000;

    private static final String TAG = "APIBooster";

    /**
     * Created when the class initializes, which also runs the constructor and its side effect on
     * the static flag below.
     */
    private static final APIBooster sInstance = new APIBooster();

    /**
     * Public mutable flag that the private constructor sets to true, so it reads true once this
     * class has been initialized in a process.
     */
    public static boolean IS_API_BOOSTER_SERVICE_RUNNING_IN_MAIN_PROCESS = false;

    /**
     * Derived from the boolean flags in getServiceConnectStatus and used by
     * sendMsgToAPIBoosterService to decide what to do with each message.
     */
    public enum ServiceConnectStatus {
        NOT_BIND,
        NOT_CONNECT,
        CONNECTING,
        CONNECTED
    }

    /**
     * Runs on the handler thread and reschedules itself each time; the synchronized run locks the
     * runnable itself, while shared state is guarded by the synchronized APIBooster methods it
     * calls.
     */
    private final Runnable mCheckAPIBoosterStateRunnable = new Runnable() {
        @Override
        public synchronized void run() {
            mCheckApiBoosterStatusCount++;
            checkMessageTimeout();
            // Every third tick, i.e. every 3000 ms at the 1000 ms interval: ticks 3, 6, 9 and so
            // on. The heartbeat also drives reconnection, because in NOT_BIND state it makes
            // sendMsgToAPIBoosterService start and bind the service, and in NOT_CONNECT state it
            // triggers a CONNECT.
            if (mCheckApiBoosterStatusCount % 3 == 0) {
                sendMsgToAPIBoosterService(new IPCMessage(MessageType.HEARTBEAT));
                // Starts the service with startService again if the last start failed or the
                // service was stopped.
                ensureServiceOnStartCommandInvoked();
            }
            // Reposting from inside run keeps the check going until stop removes the callback or
            // the looper quits.
            mAPIBoosterHandler.postDelayed(this, CHECK_API_BOOSTER_STATUS_INTERVAL);
        }
    };

    /**
     * Bound with BIND_AUTO_CREATE, so Android calls onServiceConnected when the service comes up
     * and onServiceDisconnected if its process dies; an explicit unbind does not trigger
     * onServiceDisconnected, which is why unbindAPIBoosterService resets the flags itself.
     */
    private final ServiceConnection mAPIBoosterServiceConnection = new ServiceConnection() {

        @Override
        public synchronized void onServiceConnected(final ComponentName className,
                                                    final IBinder service) {
            MyLog.d(TAG, "onServiceBound", "className", className, "service", service);
            // A waiting user clear-cache request is honored here, before the connection state is
            // set up and before any message reaches the new service.
            clearCacheIfUserRequested();
            // Stores the service Messenger, marks the binding and sends the CONNECT that opens the
            // exchange.
            onBoundAPIBoosterService(service);
        }

        @Override
        public synchronized void onServiceDisconnected(final ComponentName className) {
            MyLog.d(TAG, "onServiceUnBind", "className", className);
            // Only the local flags are reset; both queues keep their messages, so they are sent
            // again after the next CONNECTED.
            onUnbindAPIBoosterService();
        }
    };

    /**
     * Private so that sInstance is the only instance.
     */
    private APIBooster() {
        // Callbacks and replies are delivered on the main looper through this handler.
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        IS_API_BOOSTER_SERVICE_RUNNING_IN_MAIN_PROCESS = true;
    }

    public static APIBooster getInstance() {
        return sInstance;
    }

    private synchronized void ensureServiceOnStartCommandInvoked() {
        if (!mIsStartedAPIBoosterService) {
            MyLog.d(TAG, "Try to start the service");
            startAPIBoosterService();
        }
    }

    /**
     * Binding is checked first, then an in-flight connect, then the connected flag. For example,
     * bound with connecting false and connected false gives NOT_CONNECT, which makes the next
     * non-CONNECT message trigger a CONNECT.
     */
    private synchronized ServiceConnectStatus getServiceConnectStatus() {
        ServiceConnectStatus serviceConnectStatus;
        if (!mIsBoundAPIBoosterService) {
            serviceConnectStatus = ServiceConnectStatus.NOT_BIND;
        } else if (mIsConnectingAPIBoosterService) {
            serviceConnectStatus = ServiceConnectStatus.CONNECTING;
        } else if (!mIsConnectedAPIBoosterService) {
            serviceConnectStatus = ServiceConnectStatus.NOT_CONNECT;
        } else {
            serviceConnectStatus = ServiceConnectStatus.CONNECTED;
        }
        return serviceConnectStatus;
    }

    /**
     * The first check runs one interval after start; the runnable then reposts itself.
     */
    private synchronized void startCheckApiBoosterState() {
        mAPIBoosterHandler.postDelayed(mCheckAPIBoosterStateRunnable, CHECK_API_BOOSTER_STATUS_INTERVAL);
    }

    /**
     * Tolerates a handler that was never created, as when stop runs before the looper was
     * prepared.
     */
    private synchronized void stopCheckApiBoosterState() {
        mCheckApiBoosterStatusCount = 0;
        if (mAPIBoosterHandler != null) {
            mAPIBoosterHandler.removeCallbacks(mCheckAPIBoosterStateRunnable);
        }
    }

    /**
     * Called from start before any state changes; throws IllegalArgumentException if the config,
     * its application, the account user or session ID, or any of the four remote URL fields is
     * null.
     */
    private synchronized void checkAPIBoosterConfigIsValid(APIBoosterConfig apiBoosterConfig) {
        Preconditions.checkArgument(apiBoosterConfig != null, "APIBoosterConfig must not be null!");
        Preconditions.checkArgument(apiBoosterConfig.getApplication() != null, "APIBoosterConfig-Application must not be null!");

        AccountInfo accountInfo = apiBoosterConfig.getAccountInfo();
        Preconditions.checkArgument(accountInfo != null, "APIBoosterConfig-AccountInfo must not be null!");
        Preconditions.checkArgument(accountInfo.getUserID() != null, "APIBoosterConfig-AccountInfo-UserID must not be null!");
        Preconditions.checkArgument(accountInfo.getSessionID() != null, "APIBoosterConfig-AccountInfo-SessionID must not be null!");

        RemoteUrls remoteUrls = apiBoosterConfig.getRemoteUrls();
        Preconditions.checkArgument(remoteUrls != null, "APIBoosterConfig-RemoteUrls must not be null!");
        Preconditions.checkArgument(remoteUrls.getHttpAPIUrl() != null, "APIBoosterConfig-RemoteUrls-HttpAPIUrl must not be null!");
        Preconditions.checkArgument(remoteUrls.getPrivateWebSocketUrls() != null, "APIBoosterConfig-RemoteUrls-PrivateWebSocketUrls must not be null!");
        Preconditions.checkArgument(remoteUrls.getPublicWebSocketUrls() != null, "APIBoosterConfig-RemoteUrls-PublicWebSocketUrls must not be null!");
        Preconditions.checkArgument(remoteUrls.getProxyWebSocketUrls() != null, "APIBoosterConfig-RemoteUrls-ProxyWebSocketUrls must not be null!");
    }

    /**
     * Cancels the one request bound to the requester. If the message is still in the processing
     * map it has been sent and awaits a reply, so the same message object, still carrying its key,
     * is sent back typed CANCEL_REQUEST_DATA, a type that sendMsgToAPIBoosterService drops from
     * the map after sending. Otherwise it is only taken out of the pending list and nothing is
     * sent. No callback is invoked either way.
     */
    public synchronized void cancelRequestData(DataRequester dataRequester) {
        if (assertIsStarted()) {
            return;
        }
        if (dataRequester == null) {
            return;
        }
        IPCMessage message = dataRequester.getMessage();
        if (message == null) {
            return;
        }

        IPCMessage processIPCMessage = removeMessageFromProcessingMap(message);
        if (processIPCMessage != null) {
            message.setMessageType(MessageType.CANCEL_REQUEST_DATA);
            sendMsgToAPIBoosterService(message);
        } else {
            removeMessageFromPendingList(message);
        }
    }

    /**
     * Cancels only requests carrying the tag, in both queues.
     */
    public synchronized void cancelRequestDataByTag(Object tag) {
        cancelRequestOrSubscribeDataByTag(tag, true, false);
    }

    /**
     * Cancels both requests and subscriptions carrying the tag.
     */
    public synchronized void cancelRequestOrSubscribeDataByTag(Object tag) {
        cancelRequestOrSubscribeDataByTag(tag, true, true);
    }

    /**
     * Walks the pending list first, removing matches without telling the service, then the
     * processing map. tag.equals is called for every message of a selected type, so the tag must
     * not be null whenever such a message exists; messages whose own tag is null never match.
     */
    private synchronized void cancelRequestOrSubscribeDataByTag(Object tag, boolean cancelRequest, boolean cancelSubscribe) {
        if (assertIsStarted()) {
            return;
        }
        Iterator<IPCMessage> messageIterator = mPendingMessageList.iterator();
        while (messageIterator.hasNext()) {
            IPCMessage message = messageIterator.next();
            MessageType messageType = message.getMessageType();
            boolean isRightType = (messageType == MessageType.REQUEST_DATA
                    && cancelRequest) || (messageType == MessageType.SUBSCRIBE_DATA && cancelSubscribe);
            if (isRightType) {
                BaseFetchDataParam param = CastUtils.cast(message.getMessagePayload());
                if (tag.equals(param.getTag())) {
                    messageIterator.remove();
                    MyLog.d(TAG, "A pending message canceled", message);
                }
            }
        }

        Iterator<Map.Entry<Long, IPCMessage>> processingMessageIterator = mProcessingMessageMap.entrySet().iterator();
        while (processingMessageIterator.hasNext()) {
            IPCMessage message = processingMessageIterator.next().getValue();
            MessageType messageType = message.getMessageType();
            boolean isRightType = (messageType == MessageType.REQUEST_DATA
                    && cancelRequest) || (messageType == MessageType.SUBSCRIBE_DATA && cancelSubscribe);
            if (isRightType) {
                BaseFetchDataParam param = CastUtils.cast(message.getMessagePayload());
                if (tag.equals(param.getTag())) {
                    processingMessageIterator.remove();
                    // The cancel is posted to the handler thread instead of sent here because
                    // sendMsgToAPIBoosterService puts the message back into mProcessingMessageMap,
                    // which would break this iterator with a ConcurrentModificationException.
                    mAPIBoosterHandler.post(new Runnable() {
                        @Override
                        public synchronized void run() {
                            // Requests become CANCEL_REQUEST_DATA and subscriptions
                            // UNSUBSCRIBE_DATA; both types leave the map after a successful send.
                            MessageType cancelMessageType = messageType == MessageType.REQUEST_DATA
                                    ? MessageType.CANCEL_REQUEST_DATA : MessageType.UNSUBSCRIBE_DATA;
                            message.setMessageType(cancelMessageType);
                            sendMsgToAPIBoosterService(message);
                        }
                    });
                    MyLog.d(TAG, "A processing message canceled", message);
                }
            }
        }
    }

    /**
     * Called on every tick. Timed-out messages in either queue get a TimeoutException through
     * their callback on the main thread and are dropped; a timed-out request that was already sent
     * also gets a CANCEL_REQUEST_DATA to the service.
     */
    private synchronized void checkMessageTimeout() {
        Iterator<IPCMessage> messageIterator = mPendingMessageList.iterator();
        while (messageIterator.hasNext()) {
            IPCMessage message = messageIterator.next();
            boolean isTimeout = message.isProcessTimeout();
            if (isTimeout) {
                processMessageTimeout(message);
                messageIterator.remove();
                MyLog.d(TAG, "A pending message timeout", message);
            }
        }

        Iterator<Map.Entry<Long, IPCMessage>> processingMessageIterator = mProcessingMessageMap.entrySet().iterator();
        while (processingMessageIterator.hasNext()) {
            IPCMessage message = processingMessageIterator.next().getValue();
            boolean isTimeout = message.isProcessTimeout();
            if (isTimeout) {
                processMessageTimeout(message);
                processingMessageIterator.remove();
                if (message.getMessageType() == MessageType.REQUEST_DATA) {
                    // Posted for the same reason as in cancelRequestOrSubscribeDataByTag: sending
                    // now would reinsert the message into the map being iterated.
                    mAPIBoosterHandler.post(new Runnable() {
                        @Override
                        public synchronized void run() {
                            message.setMessageType(MessageType.CANCEL_REQUEST_DATA);
                            sendMsgToAPIBoosterService(message);
                        }
                    });
                }
                MyLog.d(TAG, "A processing message timeout", message);
            }
        }

        // Connect watchdog: with a CONNECT sent at elapsed time 20000 ms, a tick at 25000 ms or
        // later finds 5000 >= 5000. Unbinding resets the flags to NOT_BIND and the start time to
        // -1, and the heartbeat then starts and binds the service again, so a hung connect is
        // retried from scratch and the watchdog stays idle until the next CONNECT.
        if (mConnectAPIBoosterServiceStartTime != -1 && SystemClock.elapsedRealtime()
                - mConnectAPIBoosterServiceStartTime >= CONNECT_API_BOOSTER_SERVICE_TIMEOUT) {
            unbindAPIBoosterService();
            stopAPIBoosterService();
            sendMsgToAPIBoosterService(new IPCMessage(MessageType.HEARTBEAT));
        }
    }

    /**
     * Reports a local send failure to the message's callback on the main thread; messages without
     * a callback are ignored.
     */
    private synchronized void processMessageInternalError(IPCMessage message, Exception e) {
        BaseMessageCallback messageCallback = message.getMessageCallback();
        if (messageCallback == null) {
            return;
        }
        mMainThreadHandler.post(new Runnable() {
            @Override
            public synchronized void run() {
                messageCallback.onFailed(e);
            }
        });
    }

    /**
     * Same delivery as processMessageInternalError, with a TimeoutException.
     */
    private synchronized void processMessageTimeout(IPCMessage message) {
        BaseMessageCallback messageCallback = message.getMessageCallback();
        if (messageCallback == null) {
            return;
        }
        mMainThreadHandler.post(new Runnable() {
            @Override
            public synchronized void run() {
                messageCallback.onFailed(new TimeoutException("Process message timeout."));
            }
        });
    }

    /**
     * Consumes the flag set by requestClearCache; it is cleared before the database is deleted, so
     * one request leads to one deletion.
     */
    private synchronized void clearCacheIfUserRequested() {
        boolean isUserRequestClearCache = APIBoosterStatus.MainProcessStatus.getIsUserRequestClearCache();
        if (!isUserRequestClearCache) {
            return;
        }
        APIBoosterStatus.MainProcessStatus.setIsUserRequestClearCache(false);
        MyLog.d(TAG, "Clear cache due to user requested.");
        clearCacheReal();
    }

    /**
     * Deletes the cache database at start when it has reached the configured limit and no service
     * process is listed. For example, with maxCacheSize 10485760 and a 12000000-byte file, the
     * cache is cleared only if getAPIBoosterServicePID returns -1; while the service process is
     * running the database is kept.
     */
    private synchronized void clearCacheIfMoreThanMaxSize() {
        long maxCacheSize = mAPIBoosterConfig.getMaxCacheSize();
        // -1 means no limit
        if (maxCacheSize == -1) {
            return;
        }
        long cacheSize = getCacheSize();
        if (cacheSize < maxCacheSize) {
            return;
        }
        int apiBoosterServicePID = getAPIBoosterServicePID();
        if (apiBoosterServicePID != -1) {
            return;
        }
        MyLog.d(TAG, "Clear cache due to cacheSize more than maxCacheSize.",
                "cacheSize", cacheSize, "maxCacheSize", maxCacheSize);
        clearCacheReal();
    }

    /**
     * Deletes the database named api_booster, the same file getCacheSize measures.
     */
    private synchronized void clearCacheReal() {
        ApplicationHolder.getApplication().deleteDatabase("api_booster");
    }

    /**
     * Returns true, after logging a warning, when start has not been called, so the public methods
     * use it as an early-return guard.
     */
    private boolean assertIsStarted() {
        if (!mIsStarted) {
            MyLog.w(TAG, "APIBooster didn't start!");
            return true;
        }
        return false;
    }

    private synchronized void addMessageToPendingList(IPCMessage ipcMessage) {
        mPendingMessageList.add(ipcMessage);
    }

    private synchronized void removeMessageFromPendingList(IPCMessage ipcMessage) {
        mPendingMessageList.remove(ipcMessage);
    }

    /**
     * A second message with the same key replaces the first entry.
     */
    private synchronized void addMessageToProcessingList(IPCMessage ipcMessage) {
        mProcessingMessageMap.put(ipcMessage.getMessageKey(), ipcMessage);
    }

    private synchronized IPCMessage removeMessageFromProcessingMap(IPCMessage ipcMessage) {
        return mProcessingMessageMap.remove(ipcMessage.getMessageKey());
    }

    /**
     * Used when a message cannot be sent yet; dropping the map entry keeps the message in one
     * queue only.
     */
    private synchronized void moveMessageToPendingList(IPCMessage ipcMessage) {
        removeMessageFromProcessingMap(ipcMessage);
        addMessageToPendingList(ipcMessage);
    }

    /**
     * Central send path. Without a handler the message is only parked, since no check or
     * connection exists yet. Otherwise the message first enters the processing map and each branch
     * decides its fate: HEARTBEAT and CONNECT are never queued, other messages wait in the pending
     * list while the service is unbound, connecting or not connected, and in CONNECTED state the
     * message is sent and stays in the map only while a reply is expected.
     */
    private synchronized void sendMsgToAPIBoosterService(IPCMessage ipcMessage) {
        if (mAPIBoosterHandler == null) {
            addMessageToPendingList(ipcMessage);
            return;
        }
        MessageType messageType = ipcMessage.getMessageType();
        boolean sendResult = false;
        ServiceConnectStatus serviceConnectStatus = getServiceConnectStatus();
        // add to the processing map first, each branch below removes or moves it as needed
        addMessageToProcessingList(ipcMessage);
        switch (serviceConnectStatus) {
            case NOT_BIND:
                // try to bind service
                if (messageType == MessageType.HEARTBEAT || messageType == MessageType.CONNECT) {
                    removeMessageFromProcessingMap(ipcMessage);
                } else {
                    moveMessageToPendingList(ipcMessage);
                }
                MyLog.d(TAG, "Try to bind the service");
                startAPIBoosterService();
                bindAPIBoosterService();
                break;
            case CONNECTING:
                // wait connect, add message to pending list
                if (messageType == MessageType.HEARTBEAT || messageType == MessageType.CONNECT) {
                    removeMessageFromProcessingMap(ipcMessage);
                } else {
                    moveMessageToPendingList(ipcMessage);
                }
                break;
            case NOT_CONNECT:
                // wait connect, try to connect; the connect message itself falls through and is sent
                if (messageType != MessageType.CONNECT) {
                    if (messageType == MessageType.HEARTBEAT) {
                        removeMessageFromProcessingMap(ipcMessage);
                    } else {
                        moveMessageToPendingList(ipcMessage);
                    }
                    MyLog.d(TAG, "Try to connect the service");
                    IPCMessage connectMessage = new IPCMessage(MessageType.CONNECT);
                    sendMsgToAPIBoosterService(connectMessage);
                    mIsConnectingAPIBoosterService = true;
                    // Starts the watchdog clock that checkMessageTimeout reads.
                    mConnectAPIBoosterServiceStartTime = SystemClock.elapsedRealtime();
                    break;
                }
            case CONNECTED:
                Message message = Message.obtain();
                // The CONNECT carries the reply Messenger and the whole stored config, so the
                // service learns where to answer and receives the current account, URLs and
                // lifecycle.
                if (messageType == MessageType.CONNECT) {
                    message.replyTo = mAPIBoosterMessenger;
                    ipcMessage.setMessagePayload(mAPIBoosterConfig);
                }
                Bundle bundle = new Bundle();
                // The message travels as a Parcelable under the key msg, the same key the reply
                // handler in start reads.
                bundle.putParcelable("msg", ipcMessage);
                message.setData(bundle);
                try {
                    mAPIBoosterServiceMessenger.send(message);
                    sendResult = true;
                    // Messages without a callback expect no reply, and cancel, unsubscribe and
                    // unregister messages close an exchange, so these leave the map; other
                    // messages with a callback stay until a reply, cancel or timeout removes them.
                    boolean needRemoveMessage = ipcMessage.getMessageCallback() == null
                            || messageType == MessageType.CANCEL_REQUEST_DATA
                            || messageType == MessageType.UNSUBSCRIBE_DATA
                            || messageType == MessageType.UNREGISTER_SERVICE_INFO;
                    if (needRemoveMessage) {
                        removeMessageFromProcessingMap(ipcMessage);
                    }
                } catch (TransactionTooLargeException e) {
                    // the message is too large
                    MyLog.printStackTrace(e);
                    // A payload over the binder transaction limit would fail again, so the caller
                    // is told through its callback and the message is discarded.
                    processMessageInternalError(ipcMessage, e);
                    removeMessageFromProcessingMap(ipcMessage);
                } catch (Exception e) {
                    // the service may be dead
                    MyLog.printStackTrace(e);
                    // Any other failure is treated as a lost service: after unbinding and stopping
                    // it the state is NOT_BIND, so the recursive call parks the message in the
                    // pending list (a heartbeat or connect is dropped instead) and starts and
                    // binds the service again.
                    unbindAPIBoosterService();
                    stopAPIBoosterService();
                    removeMessageFromProcessingMap(ipcMessage);
                    sendMsgToAPIBoosterService(ipcMessage);
                }
                break;
        }
        // Heartbeats, sent every three seconds, are not logged.
        if (messageType != MessageType.HEARTBEAT) {
            MyLog.d(TAG, "sendMsgToAPIBoosterService", ipcMessage, "serviceConnectStatus", serviceConnectStatus, "sendResult", sendResult);
        }
    }

    /**
     * Runs on the handler thread when the service answers CONNECTED. Messages still in the
     * processing map, such as live subscriptions and unanswered requests, are sent again before
     * the pending ones, so older exchanges go first.
     */
    private synchronized void onConnectedAPIBoosterService() {
        mIsConnectingAPIBoosterService = false;
        mIsConnectedAPIBoosterService = true;
        mConnectAPIBoosterServiceStartTime = -1;
        sendProcessingMsgToAPIBoosterService();
        sendPendingMsgToAPIBoosterService();
    }

    /**
     * The Messenger is set before the bound flag so no CONNECTED-state send meets a null
     * Messenger; the CONNECT then goes out in NOT_CONNECT state, and the connecting flag and
     * watchdog are set after it.
     */
    private synchronized void onBoundAPIBoosterService(final IBinder service) {
        mAPIBoosterServiceMessenger = new Messenger(service);
        mIsBoundAPIBoosterService = true;
        IPCMessage connectMessage = new IPCMessage(MessageType.CONNECT);
        sendMsgToAPIBoosterService(connectMessage);
        mIsConnectingAPIBoosterService = true;
        mConnectAPIBoosterServiceStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Resets every connection flag and the watchdog but leaves both queues untouched.
     */
    private synchronized void onUnbindAPIBoosterService() {
        mIsBoundAPIBoosterService = false;
        mIsConnectingAPIBoosterService = false;
        mIsConnectedAPIBoosterService = false;
        mConnectAPIBoosterServiceStartTime = -1;
    }

    /**
     * The map is copied and cleared before sending again because sendMsgToAPIBoosterService adds
     * each message back under its key; clearing first also lets the send path decide afresh
     * whether each one stays. Messages already timed out get a TimeoutException instead and are
     * not sent.
     */
    private synchronized void sendProcessingMsgToAPIBoosterService() {
        if (mProcessingMessageMap.isEmpty()) {
            return;
        }
        ArrayList<IPCMessage> ipcMessages = new ArrayList<>(mProcessingMessageMap.values());
        MyLog.d(TAG, "Send processing messages to api booster service", ipcMessages);
        mProcessingMessageMap.clear();
        for (IPCMessage message : ipcMessages) {
            if (message.isProcessTimeout()) {
                processMessageTimeout(message);
                continue;
            }
            sendMsgToAPIBoosterService(message);
        }
    }

    /**
     * Same copy-then-clear pattern for the pending list; a message that still cannot be sent lands
     * back in it through the send path.
     */
    private synchronized void sendPendingMsgToAPIBoosterService() {
        if (mPendingMessageList.isEmpty()) {
            return;
        }
        ArrayList<IPCMessage> ipcMessages = new ArrayList<>(mPendingMessageList);
        mPendingMessageList.clear();
        for (IPCMessage message : ipcMessages) {
            if (message.isProcessTimeout()) {
                processMessageTimeout(message);
                continue;
            }
            MyLog.d(TAG, "Send pending msg to api booster service", message);
            sendMsgToAPIBoosterService(message);
        }
    }

    /**
     * Errors are only logged; the bound flag then stays false, so the next heartbeat in NOT_BIND
     * state tries again.
     */
    private synchronized void bindAPIBoosterService() {
        try {
            Context context = ApplicationHolder.getApplication();
            Intent service = new Intent(context, APIBoosterService.class);
            service.putExtra(INTENT_CAN_LOG, mAPIBoosterConfig.getCanLog());
            context.bindService(service, mAPIBoosterServiceConnection,
                    Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
        } catch (Exception e) {
            MyLog.printStackTrace(e);
        }
    }

    /**
     * Android does not call onServiceDisconnected for an explicit unbind, so the flags are reset
     * here directly. Unbinding a connection that is not bound throws IllegalArgumentException,
     * which is logged and ignored, so repeated calls from stop and the watchdog carry on.
     */
    private synchronized void unbindAPIBoosterService() {
        Context context = ApplicationHolder.getApplication();
        try {
            context.unbindService(mAPIBoosterServiceConnection);
        } catch (IllegalArgumentException e) {
            MyLog.printStackTrace(e);
        }
        onUnbindAPIBoosterService();
    }

    /**
     * Passes the logging flag to the service in the intent; mIsStartedAPIBoosterService records
     * whether startService threw.
     */
    private synchronized void startAPIBoosterService() {
        try {
            Context context = ApplicationHolder.getApplication();
            Intent service = new Intent(context, APIBoosterService.class);
            service.putExtra(INTENT_CAN_LOG, mAPIBoosterConfig.getCanLog());
            context.startService(service);
            mIsStartedAPIBoosterService = true;
        } catch (Exception e) {
            MyLog.printStackTrace(e);
            mIsStartedAPIBoosterService = false;
        }
    }

    /**
     * Clearing the started flag makes the periodic check start the service again.
     */
    private synchronized void stopAPIBoosterService() {
        Context context = ApplicationHolder.getApplication();
        Intent service = new Intent(context, APIBoosterService.class);
        context.stopService(service);
        mIsStartedAPIBoosterService = false;
    }

    /**
     * Runs on the main thread at the front of its queue. Stale replies are dropped first; a
     * matched request leaves the map and its callback gets the payload through onSucceedSafe or
     * onSucceed, chosen by the config's useSafeCallback setting.
     */
    private synchronized void onReceivedResponseDataMessage(final IPCMessage ipcMessage) {
        long messageKey = ipcMessage.getMessageKey();
        long messageTime = ipcMessage.getMessageTime();
        if (isInvalidMessage(messageKey, messageTime)) {
            return;
        }
        IPCMessage processIPCMessage = removeMessageFromProcessingMap(ipcMessage);
        final RequestDataCallback requestDataCallback = CastUtils.cast(processIPCMessage.getMessageCallback());
        if (mAPIBoosterConfig.getUseSafeCallback()) {
            MessagePayload messagePayload = CastUtils.cast(ipcMessage.getMessagePayload());
            requestDataCallback.onSucceedSafe(messagePayload);
        } else {
            MessagePayload messagePayload = CastUtils.cast(ipcMessage.getMessagePayload());
            requestDataCallback.onSucceed(messagePayload);
        }
    }

    /**
     * A reply is valid only if its key is still in the processing map and the stored message has
     * the same time. For example, a reply for key 7 after that request was cancelled or timed out
     * finds no entry and is dropped; if key 7 now holds a message with another time, the reply
     * belongs to an older message and is dropped too.
     */
    private synchronized boolean isInvalidMessage(long messageKey, long messageTime) {
        IPCMessage IPCMessage = mProcessingMessageMap.get(messageKey);
        return IPCMessage == null || IPCMessage.getMessageTime() != messageTime;
    }

    /**
     * The error ends the exchange: the entry is removed and the callback receives a Throwable
     * whose message is the error type, a colon and the error info.
     */
    private synchronized void onReceivedErrorDataMessage(final IPCMessage ipcMessage) {
        long messageKey = ipcMessage.getMessageKey();
        long messageTime = ipcMessage.getMessageTime();
        if (isInvalidMessage(messageKey, messageTime)) {
            return;
        }
        IPCMessage processIPCMessage = removeMessageFromProcessingMap(ipcMessage);
        ErrorData errorData = (ErrorData) ipcMessage.getMessagePayload();
        final BaseMessageCallback messageCallback = processIPCMessage.getMessageCallback();
        messageCallback.onFailed(new Throwable(errorData.getErrorType() + ": " + errorData.getErrorInfo()));
    }

    /**
     * The registration stays in the map, so each later report for the same key reaches the same
     * listener callback.
     */
    private synchronized void onReceivedRegisteredServiceInfoMessage(final IPCMessage ipcMessage) {
        long messageKey = ipcMessage.getMessageKey();
        long messageTime = ipcMessage.getMessageTime();
        if (isInvalidMessage(messageKey, messageTime)) {
            return;
        }
        IPCMessage processingIPCMessage = mProcessingMessageMap.get(messageKey);
        Objects.requireNonNull(processingIPCMessage);
        ListenServiceInfoCallback listenServiceInfoCallback = CastUtils.cast(processingIPCMessage.getMessageCallback());
        MessagePayload messagePayload = CastUtils.cast(ipcMessage.getMessagePayload());
        listenServiceInfoCallback.onReportedServiceInfo(messagePayload);
    }

    /**
     * Like service-info reports, subscribed data leaves the subscription in the map so further
     * pushes keep arriving; the config picks the safe or plain callback variant.
     */
    private synchronized void onReceivedSubscribedDataMessage(final IPCMessage ipcMessage) {
        long messageKey = ipcMessage.getMessageKey();
        long messageTime = ipcMessage.getMessageTime();
        if (isInvalidMessage(messageKey, messageTime)) {
            return;
        }
        IPCMessage processingIPCMessage = mProcessingMessageMap.get(messageKey);
        Objects.requireNonNull(processingIPCMessage);
        final SubscribeDataCallback dataResponse = CastUtils.cast(processingIPCMessage.getMessageCallback());
        if (mAPIBoosterConfig.getUseSafeCallback()) {
            MessagePayload messagePayload = CastUtils.cast(ipcMessage.getMessagePayload());
            dataResponse.onSubscribedDataSafe(messagePayload);
        } else {
            MessagePayload messagePayload = CastUtils.cast(ipcMessage.getMessagePayload());
            dataResponse.onSubscribedData(messagePayload);
        }
    }

    /**
     * A listener can be registered only once, since its bound message must still be null; the
     * message carries the listener's callback and no payload, and is bound to the listener so
     * unregisterServiceInfoListener can find it.
     */
    public synchronized void registerServiceInfoListener(ServiceInfoListener serviceInfoListener) {
        if (assertIsStarted()) {
            return;
        }
        Preconditions.checkState(serviceInfoListener.getMessage() == null, serviceInfoListener + " is used!");
        ListenServiceInfoCallback callback = serviceInfoListener.getListenServiceInfoCallback();
        IPCMessage ipcMessage = new IPCMessage();
        ipcMessage.setMessageType(MessageType.REGISTER_SERVICE_INFO);
        ipcMessage.setMessageCallback(callback);
        serviceInfoListener.bindMessage(ipcMessage);
        sendMsgToAPIBoosterService(ipcMessage);
    }

    /**
     * Mirrors unsubscribeData: a registration awaiting reports is turned into
     * UNREGISTER_SERVICE_INFO and sent, while one still pending is just removed.
     */
    public synchronized void unregisterServiceInfoListener(ServiceInfoListener serviceInfoListener) {
        if (assertIsStarted()) {
            return;
        }
        if (serviceInfoListener == null) {
            return;
        }
        IPCMessage message = serviceInfoListener.getMessage();
        if (message == null) {
            return;
        }
        boolean isProcessing = removeMessageFromProcessingMap(message) != null;
        if (isProcessing) {
            message.setMessageType(MessageType.UNREGISTER_SERVICE_INFO);
            sendMsgToAPIBoosterService(message);
        } else {
            removeMessageFromPendingList(message);
        }
    }

    /**
     * Each DataRequester can issue one request, as its bound message must be null. An invalid
     * parameter fails at once through the callback on the calling thread, and nothing is queued.
     * The request's own timeout becomes the message timeout that checkMessageTimeout enforces.
     */
    public synchronized void requestData(DataRequester dataRequester) {
        if (assertIsStarted()) {
            return;
        }
        Preconditions.checkState(dataRequester.getMessage() == null, dataRequester + " is used!");

        BaseRequestDataParam baseRequestDataParam = dataRequester.getRequestDataParam();
        BaseMessageCallback callback = dataRequester.getRequestDataCallback();
        if (!baseRequestDataParam.checkIsValid()) {
            callback.onFailed(new InvalidParamException(baseRequestDataParam.toString()));
            return;
        }

        IPCMessage ipcMessage = new IPCMessage();
        ipcMessage.setMessageType(MessageType.REQUEST_DATA);
        ipcMessage.setMessagePayload(baseRequestDataParam);
        ipcMessage.setMessageCallback(callback);
        ipcMessage.setMessageProcessTimeout(baseRequestDataParam.getRequestTimeout());
        dataRequester.bindMessage(ipcMessage);
        sendMsgToAPIBoosterService(ipcMessage);
    }

    /**
     * The new value goes into the stored config so any later CONNECT carries it, and is also sent
     * now as TRANSFER_DATA with no callback set on the message.
     */
    public synchronized void onAccountInfoChanged(AccountInfo accountInfo) {
        if (assertIsStarted()) {
            return;
        }
        mAPIBoosterConfig.setAccountInfo(accountInfo);
        IPCMessage ipcMessage = new IPCMessage();
        ipcMessage.setMessageType(MessageType.TRANSFER_DATA);
        ipcMessage.setMessagePayload(accountInfo);
        sendMsgToAPIBoosterService(ipcMessage);
    }

    /**
     * Same pattern as onAccountInfoChanged, for the remote URLs.
     */
    public synchronized void onRemoteUrlsChanged(RemoteUrls remoteUrls) {
        if (assertIsStarted()) {
            return;
        }
        mAPIBoosterConfig.setRemoteUrls(remoteUrls);
        IPCMessage ipcMessage = new IPCMessage();
        ipcMessage.setMessageType(MessageType.TRANSFER_DATA);
        ipcMessage.setMessagePayload(remoteUrls);
        sendMsgToAPIBoosterService(ipcMessage);
    }

    /**
     * Same pattern as onAccountInfoChanged, for the app lifecycle.
     */
    public synchronized void onAppLifecycleChanged(AppLifecycle appLifecycle) {
        if (assertIsStarted()) {
            return;
        }
        mAPIBoosterConfig.setAppLifecycle(appLifecycle);
        IPCMessage ipcMessage = new IPCMessage();
        ipcMessage.setMessageType(MessageType.TRANSFER_DATA);
        ipcMessage.setMessagePayload(appLifecycle);
        sendMsgToAPIBoosterService(ipcMessage);
    }

    /**
     * Like requestData, but no process timeout is set on the message, and once sent the
     * subscription stays in the processing map for repeated SUBSCRIBED_DATA pushes.
     */
    public synchronized void subscribeData(DataSubscriber dataSubscriber) {
        if (assertIsStarted()) {
            return;
        }
        Preconditions.checkState(dataSubscriber.getMessage() == null, dataSubscriber + " is used!");
        SubscribeDataParam subscribeDataParam = dataSubscriber.getSubscribeDataParam();
        SubscribeDataCallback callback = dataSubscriber.getSubscribeDataCallback();
        if (!subscribeDataParam.checkIsValid()) {
            callback.onFailed(new InvalidParamException(subscribeDataParam.toString()));
            return;
        }
        IPCMessage ipcMessage = new IPCMessage();
        ipcMessage.setMessageType(MessageType.SUBSCRIBE_DATA);
        ipcMessage.setMessagePayload(subscribeDataParam);
        ipcMessage.setMessageCallback(callback);
        dataSubscriber.bindMessage(ipcMessage);
        sendMsgToAPIBoosterService(ipcMessage);
    }

    /**
     * A subscription in the processing map is turned into UNSUBSCRIBE_DATA and sent to the
     * service; one still pending is removed locally.
     */
    public synchronized void unsubscribeData(DataSubscriber dataSubscriber) {
        if (assertIsStarted()) {
            return;
        }
        if (dataSubscriber == null) {
            return;
        }
        IPCMessage message = dataSubscriber.getMessage();
        if (message == null) {
            return;
        }
        boolean isProcessing = removeMessageFromProcessingMap(message) != null;
        if (isProcessing) {
            message.setMessageType(MessageType.UNSUBSCRIBE_DATA);
            sendMsgToAPIBoosterService(message);
        } else {
            removeMessageFromPendingList(message);
        }
    }

    /**
     * Cancels only subscriptions carrying the tag.
     */
    public synchronized void unsubscribeDataByTag(Object tag) {
        cancelRequestOrSubscribeDataByTag(tag, false, true);
    }

    /**
     * the size of the cache database file.
     */
    public synchronized long getCacheSize() {
        // File.length gives 0 when the database file does not exist, so an absent cache reads as
        // empty.
        return ApplicationHolder.getApplication().getDatabasePath("api_booster").length();
    }

    /**
     * kills the api booster service process, or this process if the service process isn't running,
     * so that the cache is cleared when the service is bound again.
     */
    public synchronized void requestClearCache() {
        if (assertIsStarted()) {
            return;
        }
        // A request already waiting is not repeated, so a second call does not kill a process
        // again.
        boolean isUserRequestClearCache = APIBoosterStatus.MainProcessStatus.getIsUserRequestClearCache();
        if (isUserRequestClearCache) {
            return;
        }
        APIBoosterStatus.MainProcessStatus.setIsUserRequestClearCache(true);
        // Holds the service process PID, or -1 if no such process is listed, in which case the
        // calling process itself is killed.
        int mainProcessPID = getAPIBoosterServicePID();
        if (mainProcessPID == -1) {
            int currentPID = android.os.Process.myPid();
            MyLog.d(TAG, "The main process is being killed to clear cache", "pid", currentPID);
            android.os.Process.killProcess(currentPID);
        } else {
            MyLog.d(TAG, "The APIBooster service process is being killed to clear cache", "pid", mainProcessPID);
            android.os.Process.killProcess(mainProcessPID);
        }
    }

    /**
     * Scans the running processes for the package name plus the service suffix and returns the
     * first match's PID, or -1 when the list is null or nothing matches.
     */
    private synchronized int getAPIBoosterServicePID() {
        Context context = ApplicationHolder.getApplication();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) {
            return -1;
        }
        String mainProcessName = context.getPackageName() + API_BOOSTER_SERVICE_PROCESS_NAME_SUFFIX;
        int mainProcessPID = -1;
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfoList) {
            if (mainProcessName.equals(info.processName)) {
                mainProcessPID = info.pid;
                break;
            }
        }
        return mainProcessPID;
    }

    /**
     * Callable once until stop. The config is validated and stored before anything else so later
     * steps can read it, and the size check runs before the service is started.
     */
    public synchronized void start(APIBoosterConfig apiBoosterConfig) {
        MyLog.d(TAG, "Start api booster");
        Preconditions.checkState(!mIsStarted, "APIBooster has been started!");
        checkAPIBoosterConfigIsValid(apiBoosterConfig);
        mAPIBoosterConfig = apiBoosterConfig;
        ApplicationHolder.setApplication(mAPIBoosterConfig.getApplication());
        MyLog.setCanLog(mAPIBoosterConfig.getCanLog());
        clearCacheIfMoreThanMaxSize();

        // Everything that needs the handler thread's looper happens in onLooperPrepared on that
        // thread.
        mAPIBoosterHandlerThread = new HandlerThread("APIBoosterHandlerThread") {
            @Override
            public synchronized void onLooperPrepared() {
                // Skips setup when stop has already run before the looper was ready.
                if (!mIsStarted) {
                    return;
                }
                mAPIBoosterHandler = new Handler(mAPIBoosterHandlerThread.getLooper(), new Handler.Callback() {
                    @Override
                    public synchronized boolean handleMessage(Message message) {
                        Bundle bundle = message.getData();
                        // The class loader is set so the Bundle uses this library's loader when
                        // unparcelling the IPCMessage under msg.
                        bundle.setClassLoader(IPCMessage.class.getClassLoader());
                        final IPCMessage ipcMessage = bundle.getParcelable("msg");
                        if (ipcMessage == null) {
                            throw new IllegalStateException("API booster service received IPCMessage is null, msg = " + message);
                        }
                        MessageType messageType = ipcMessage.getMessageType();
                        // CONNECTED is handled right here on the handler thread; response data
                        // goes to the front of the main queue so request results are not delayed
                        // behind other main-thread work; other replies go to the back of the main
                        // queue, and unknown types are ignored.
                        if (messageType == MessageType.CONNECTED) {
                            onConnectedAPIBoosterService();
                        } else if (messageType == MessageType.RESPONSE_DATA) {
                            mMainThreadHandler.postAtFrontOfQueue(new Runnable() {
                                @Override
                                public synchronized void run() {
                                    onReceivedResponseDataMessage(ipcMessage);
                                }
                            });
                        } else {
                            mMainThreadHandler.post(new Runnable() {
                                @Override
                                public synchronized void run() {
                                    switch (messageType) {
                                        case ERROR_DATA:
                                            onReceivedErrorDataMessage(ipcMessage);
                                            break;
                                        case SUBSCRIBED_DATA:
                                            onReceivedSubscribedDataMessage(ipcMessage);
                                            break;
                                        case REGISTERED_SERVICE_INFO:
                                            onReceivedRegisteredServiceInfoMessage(ipcMessage);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                        return true;
                    }
                });
                // Created before the service is bound so the CONNECT message can carry it as
                // replyTo.
                mAPIBoosterMessenger = new Messenger(mAPIBoosterHandler);
                startAPIBoosterService();
                bindAPIBoosterService();
                startCheckApiBoosterState();
            }
        };
        // Set before the thread starts so onLooperPrepared sees it true.
        mIsStarted = true;
        mAPIBoosterHandlerThread.start();
    }

    /**
     * Requires a prior start. Quits the looper, removes the periodic check, drops the binding and
     * the service, and discards both queues without invoking any callbacks, then clears the
     * started flag so start can run again.
     */
    public synchronized void stop() {
        MyLog.d(TAG, "Stop api booster");
        Preconditions.checkState(mIsStarted, "APIBooster didn't start!");
        mAPIBoosterHandlerThread.quit();
        stopCheckApiBoosterState();
        unbindAPIBoosterService();
        stopAPIBoosterService();
        mPendingMessageList.clear();
        mProcessingMessageMap.clear();
        if (mAPIBoosterHandler != null) {
            mAPIBoosterHandler.removeCallbacksAndMessages(null);
        }
        mIsStarted = false;
    }
}
