// Stand-in for the Aliyun push SDK (not served by any registry): the push service of
// this device: registration, aliases and tags.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Target of bindTag/unbindTag: this device. */
    int DEVICE_TARGET = 1;
    /** Target of bindTag/unbindTag: this device's account. */
    int ACCOUNT_TARGET = 2;
    /** Target of bindTag/unbindTag: the alias given. */
    int ALIAS_TARGET = 3;

    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void addAlias(String alias, CommonCallback callback);

    /** Removes [alias], or every alias when it is null. */
    void removeAlias(String alias, CommonCallback callback);

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);

    void unbindTag(int target, String[] tags, String alias, CommonCallback callback);
}
