/*
 * Singleton provider of DepthDataWrapper to channel subscribers. A 5000 ms window lets a new
 * subscriber get the latest depth data at once.
 */
package com.velbetix.apibooster.data.remote.socket.provider;

import com.velbetix.apibooster.data.bean.DepthDataWrapper;

@SuppressWarnings("unused")
public final class DepthProvider extends BaseProvider<DepthDataWrapper> {

    private DepthProvider() {
        super();
    }

    private static final DepthProvider sInstance = new DepthProvider();

    public static DepthProvider getInstance() {
        return sInstance;
    }

    //缓存有效时长, 如果为0, 则不发送缓存数据
    @Override
    public long getCachedDataValidDuration() {
        return 5000;
    }
}
