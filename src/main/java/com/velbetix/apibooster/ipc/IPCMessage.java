/*
 * Carries one message between processes: a type, an optional payload, a per-process unique key, a
 * creation time and an optional processing timeout. writeToParcel and the Parcel constructor
 * handle type, payload, key, timeout and time in the same order. The callback stays in the local
 * process and is never written. Keys come from one static counter shared by all instances in the
 * process. clone keeps the key but drops the callback.
 */
package com.velbetix.apibooster.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.callback.BaseMessageCallback;
import com.velbetix.apibooster.util.log.MyLog;

/**
 * IPC消息
 * 1.该消息可序列化后在进程之间传递。
 * 2.回调不参与序列化，克隆出的消息也不携带回调。
 */
public final class IPCMessage implements Parcelable, Cloneable {
    public static final String MESSAGE = "msg";

    /**
     * Sent as the enum ordinal. It may be null only until the message is written, since
     * writeToParcel calls ordinal() on it.
     */
    private MessageType mMessageType;
    /**
     * 消息Key，消息唯一标识
     */
    private final long mMessageKey;
    /**
     * 消息时间戳
     */
    private final long mMessageTime;
    /**
     * 消息处理超时，单位毫秒：非0时启动超时检查
     */
    private int mMessageProcessTimeout;

    @NonNull
    public String toString() {
        return "IPCMessage{"
                + "mMessageType=" + this.mMessageType
                + ", mMessageKey=" + this.mMessageKey
                + ", mMessageProcessTimeout=" + this.mMessageProcessTimeout
                + ", mMessageTime=" + this.mMessageTime
                + ", mMessageCallback=" + this.mMessageCallback
                + ", mMessagePayload=" + this.mMessagePayload
                + "}";
    }

    /**
     * 消息回调，不参与序列化
     */
    private BaseMessageCallback mMessageCallback;

    /**
     * 消息携带的参数数据（方法参数/返回值）
     */
    private MessagePayload mMessagePayload;

    public IPCMessage(MessageType messageType) {
        this(messageType, null, null, 0);
    }

    public IPCMessage() {
        this(null, null, null, 0);
    }

    /**
     * Each call takes a fresh key, so two messages built from equal arguments still differ. The
     * Parcel constructor instead keeps the sender's key and time.
     */
    public IPCMessage(MessageType messageType, MessagePayload messagePayload, BaseMessageCallback messageCallback, int messageProcessTimeout) {
        mMessageType = messageType;
        mMessagePayload = messagePayload;
        mMessageCallback = messageCallback;
        mMessageProcessTimeout = messageProcessTimeout;

        // 消息Key从long类型最小值开始自增
        mMessageKey = sMessageKey.getAndIncrement();
        // Stamped once at construction, so the timeout runs from creation rather than from
        // sending. elapsedRealtime counts from device boot, so the value can still be compared
        // after the message reaches another process.
        mMessageTime = SystemClock.elapsedRealtime();
    }

    public IPCMessage(Parcel parcel) {
        // Maps the written ordinal back to a constant, so sender and receiver must share the same
        // MessageType order.
        mMessageType = MessageType.values()[parcel.readInt()];
        mMessagePayload = parcel.readParcelable(MessagePayload.class.getClassLoader());
        mMessageKey = parcel.readLong();
        mMessageProcessTimeout = parcel.readInt();
        mMessageTime = parcel.readLong();
    }

    public static final Creator<IPCMessage> CREATOR = new Creator<IPCMessage>() {
        @Override
        public IPCMessage createFromParcel(Parcel source) {
            return new IPCMessage(source);
        }

        @Override
        public IPCMessage[] newArray(int size) {
            return new IPCMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int geMessageProcessTimeout() {
        return mMessageProcessTimeout;
    }

    public BaseMessageCallback getMessageCallback() {
        return mMessageCallback;
    }

    public long getMessageKey() {
        return mMessageKey;
    }

    public MessagePayload getMessagePayload() {
        return mMessagePayload;
    }

    public long getMessageTime() {
        return mMessageTime;
    }

    public MessageType getMessageType() {
        return mMessageType;
    }

    /**
     * Example: with a timeout of 3000 and a time of 10000, the result is false at 13000 and true
     * at 13001, because the gap must exceed the limit. A timeout of 0 never expires.
     */
    public boolean isProcessTimeout() {
        return mMessageProcessTimeout != 0
                && (SystemClock.elapsedRealtime() - mMessageTime > mMessageProcessTimeout);
    }

    @Override
    @NonNull
    public IPCMessage clone() {
        try {
            IPCMessage newMessage = (IPCMessage) super.clone();
            // super.clone copies fields shallowly, so the copy shares the payload object and the
            // key. Only the callback is cleared.
            newMessage.mMessageCallback = null;
            return newMessage;
        } catch (CloneNotSupportedException e) {
            MyLog.printStackTrace(e);
        }
        throw new RuntimeException("Clone IPCMessage failed.");
    }

    public void setMessageCallback(BaseMessageCallback messageCallback) {
        mMessageCallback = messageCallback;
    }

    public void setMessagePayload(MessagePayload messagePayload) {
        mMessagePayload = messagePayload;
    }

    public void setMessageProcessTimeout(int messageProcessTimeout) {
        mMessageProcessTimeout = messageProcessTimeout;
    }

    public void setMessageType(MessageType messageType) {
        mMessageType = messageType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMessageType.ordinal());
        dest.writeParcelable(mMessagePayload, flags);
        dest.writeLong(mMessageKey);
        dest.writeInt(mMessageProcessTimeout);
        dest.writeLong(mMessageTime);
    }

    /**
     * getAndIncrement gives each constructor call its own value, even across threads. For example,
     * the first two messages get Long.MIN_VALUE and Long.MIN_VALUE + 1.
     */
    private static final java.util.concurrent.atomic.AtomicLong sMessageKey = new java.util.concurrent.atomic.AtomicLong(Long.MIN_VALUE);
}
