/*
 * Parses ticker data from pushes and HTTP backup responses into TickerData for TickerProvider,
 * dropping entries the parser rejects with null. Each push records its timestamp per channel, and
 * a backup response older than that timestamp is discarded.
 */
package com.velbetix.apibooster.data.remote.socket.processer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.bean.TickerData;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.provider.TickerProvider;

public final class TickerProcessor extends BaseProcessor {

    private static final TickerProcessor sInstance=new TickerProcessor();

    private TickerProcessor() {
    }

    public static TickerProcessor getInstance() {
        return sInstance;
    }

    @Override
    public void processHttpBackupJsonData(BaseChannel baseChannel, JsonElement BackupJsonElement) {
        final JsonArray jsonArray=BackupJsonElement.getAsJsonArray();
        if(jsonArray.isEmpty()){
            return;
        }

        // Only the first element of the backup array is parsed.
        TickerData tickerData=TickerData.jsonObjectToTickerData(jsonArray.get(0).getAsJsonObject());
        if(tickerData==null){
            return;
        }

        final String channelName=baseChannel.getChannelName();
        final Long lastUpdateTime=mLastUpdateTimeMap.get(channelName);

        // Strictly older backup data is dropped; an equal timestamp is forwarded as well.
        if(lastUpdateTime!=null&&lastUpdateTime>tickerData.getTimestamp()){
            return;
        }

        TickerProvider.getInstance().onReceivedData(false,baseChannel,tickerData);

    }

    @Override
    public void processWebSocketJsonData(BaseChannel channelInstance, JsonObject jsonObject) {

        JsonObject dataJsonObject=jsonObject.getAsJsonObject("data");

        final TickerData tickerData=TickerData.jsonObjectToTickerData(dataJsonObject);

        if(tickerData==null){
            return;
        }
        // Recorded only after a successful parse, so a null result leaves the previous cutoff in
        // place.
        mLastUpdateTimeMap.put(channelInstance.getChannelName(),tickerData.getTimestamp());
        TickerProvider.getInstance().onReceivedData(true,channelInstance,tickerData);
        

    }



}
