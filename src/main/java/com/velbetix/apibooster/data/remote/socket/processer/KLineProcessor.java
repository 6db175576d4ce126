/*
 * Converts candlestick arrays from pushes and HTTP history responses into KLineData lists for
 * KLineProvider. Each push records the time of its last candle per channel. A history response is
 * dropped if its last candle is not newer than that time.
 */
package com.velbetix.apibooster.data.remote.socket.processer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.provider.KLineProvider;

import java.util.ArrayList;

/**
 * 历史行情K线推送数据处理器, 在webSocket推送消息和http拉取消息获取数据后处理数据
 */
public final class KLineProcessor extends BaseProcessor {

    private static final KLineProcessor sInstance=new KLineProcessor();

    private KLineProcessor() {}

    public static KLineProcessor getInstance() {
        return sInstance;
    }


    @Override
    public void processHttpBackupJsonData(BaseChannel baseChannel, JsonElement BackupJsonElement) {

        final JsonArray kLineDataJsonArray=BackupJsonElement.getAsJsonObject().get("e").getAsJsonArray();

        if(kLineDataJsonArray.isEmpty()){
            return;
        }
        final ArrayList<KLineData> kLineDataList=KLineData.jsonArrayToList(kLineDataJsonArray);

        final String channelName=baseChannel.getChannelName();
        final Long lastUpdateTime=mLastUpdateTimeMap.get(channelName);
        // The last element's time is the one checked, here and in the push path.
        final KLineData lastKLineData=kLineDataList.get(kLineDataList.size()-1);

        //历史行情K线信息中包含了最新的K线数据,如果最新的K线数据已经从websocket获取了,则忽略http请求获取的数据
        if(lastUpdateTime!=null&&lastUpdateTime>=lastKLineData.getTime()){
            return;
        }
        KLineProvider.getInstance().onReceivedData(false,baseChannel,kLineDataList);
    }

    @Override
    public void processWebSocketJsonData(BaseChannel channelInstance, JsonObject jsonObject) {
        JsonObject dataJsonObject=jsonObject.getAsJsonObject("data");
        final JsonArray jsonArray=dataJsonObject.getAsJsonArray("e");

        if(jsonArray.isEmpty()){
            return;
        }

        final ArrayList<KLineData> kLineDataList=KLineData.jsonArrayToList(jsonArray);
        final KLineData lastKLineData=kLineDataList.get(kLineDataList.size()-1);
        // Stores the last candle's time as the cutoff for later history responses.
        mLastUpdateTimeMap.put(channelInstance.getChannelName(),lastKLineData.getTime());
        KLineProvider.getInstance().onReceivedData(true,channelInstance,kLineDataList);
    }
}
