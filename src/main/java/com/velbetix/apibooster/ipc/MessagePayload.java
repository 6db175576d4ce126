package com.velbetix.apibooster.ipc;

import android.os.Parcelable;

/**
 * 消息负载（方法参数/返回值），消息里需要传递的数据，不包含消息类型
 */
public interface MessagePayload extends Parcelable {
}
