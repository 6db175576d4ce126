/*
 * Base for the per-topic handlers that turn socket pushes and HTTP backup responses into data for
 * providers.
 */
package com.velbetix.apibooster.data.remote.socket.processer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;

import java.util.HashMap;

/**
 * 处理推送消息、拉取消息
 */
public abstract class BaseProcessor {
    protected final String TAG=getClass().getSimpleName();
    
    /**
     * Keyed by channel name; subclasses store the newest pushed timestamp here so that older HTTP
     * backup data can be dropped.
     */
    protected final HashMap<String,Long> mLastUpdateTimeMap=new HashMap<>();
    

    /**
     * 除推送外,其他都在这里处理,如拉取
     */
    public abstract void processHttpBackupJsonData(BaseChannel baseChannel,JsonElement jsonElement);

    /**
     * 只处理推送逻辑
     */
    public abstract void processWebSocketJsonData(BaseChannel baseChannel, JsonObject jsonObject);

    public void processWebSocketACK(BaseChannel channelInstance) {
    }
}
