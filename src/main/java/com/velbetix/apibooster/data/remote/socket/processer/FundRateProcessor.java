/*
 * Parses funding-rate data from pushes and HTTP backup responses into FundRateData for
 * FundRateProvider. Each push records its current server time per channel, and an HTTP response is
 * forwarded only when that recorded time is not newer than the response's own.
 */
package com.velbetix.apibooster.data.remote.socket.processer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.bean.FundRateData;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.provider.FundRateProvider;

public final class FundRateProcessor extends BaseProcessor {

    private static final FundRateProcessor sInstance=new FundRateProcessor();

    private FundRateProcessor() {}

    public static FundRateProcessor getInstance() {
        return sInstance;
    }

    @Override
    public void processHttpBackupJsonData(BaseChannel baseChannel, JsonElement BackupJsonElement) {

        final JsonArray jsonArray=BackupJsonElement.getAsJsonArray();
        if(jsonArray.isEmpty()){
            return;
        }
        // Only the first element of the backup array is used; any others are ignored.
        final FundRateData fundRateData=FundRateData.jsonObjectToFundRateData(jsonArray.get(0).getAsJsonObject());
        final String channelName=baseChannel.getChannelName();
        final Long lastUpdateTime=mLastUpdateTimeMap.get(channelName);
        // Backup data is dropped only if the push time is strictly newer; equal times let it
        // through.
        if(lastUpdateTime!=null&&lastUpdateTime>fundRateData.getCurrentServerTime()){
            return;
        }
        FundRateProvider.getInstance().onReceivedData(false,baseChannel,fundRateData);
    }

    @Override
    public void processWebSocketJsonData(BaseChannel channelInstance, JsonObject jsonObject) {
        final FundRateData fundRateData=FundRateData.jsonObjectToFundRateData(jsonObject.getAsJsonObject("data"));
        // The push's server time becomes the cutoff for later backup data on this channel.
        mLastUpdateTimeMap.put(channelInstance.getChannelName(),fundRateData.getCurrentServerTime());
        FundRateProvider.getInstance().onReceivedData(true,channelInstance,fundRateData);
        
    }
}
