/*
 * Maintains an order book per channel by applying incremental ask and bid updates to a cached
 * DepthDataWrapper, and forwards the results to DepthProvider. processWebSocketACK creates or
 * empties the channel's book, and it must run before any push for that channel or the push throws.
 * Each push sets the book's update time, applies the changes, records that time in
 * mLastUpdateTimeMap and forwards a clone. HTTP snapshots build a fresh wrapper that is forwarded
 * only if it is not older than the last push.
 */
package com.velbetix.apibooster.data.remote.socket.processer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.bean.DepthDataWrapper;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.provider.DepthProvider;

import java.util.Objects;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class DepthProcessor extends BaseProcessor {
    private static final DepthProcessor sInstance=new DepthProcessor();
    /**
     * Live books keyed by channel name; the same wrapper instance is changed by every push for
     * that channel.
     */
    private final HashMap<String, DepthDataWrapper> mDepthDataWrapperMap=new HashMap<>();

    private DepthProcessor() {}

    public static DepthProcessor getInstance(){
        return sInstance;
    }

    private void updateDepthData(LinkedHashSet<DepthDataWrapper.DepthData> targetDepthDataSet,final JsonArray updateDepthDataArray){

        for(final JsonElement updateDepthDataElement:updateDepthDataArray){
            DepthDataWrapper.DepthData updateDepthData=DepthDataWrapper.DepthData.jsonArrayToDepthData(updateDepthDataElement.getAsJsonArray());
            // Volume is compared as a BigDecimal, so "0" and "0.000" both count as zero and delete
            // the level, while any other value replaces it.
            final int compareTo=BigDecimal.ZERO.compareTo(new BigDecimal(updateDepthData.getVolume()));
            if(compareTo!=0){
                // Removing before adding replaces an equal entry with the new one and moves it to
                // the end of the LinkedHashSet's insertion order. Calling add alone would keep the
                // old entry and discard the update.
                targetDepthDataSet.remove(updateDepthData);
                targetDepthDataSet.add(updateDepthData);
            }else{
                // 数量为0表示删除该档位
                targetDepthDataSet.remove(updateDepthData);

            }
        }
    }

    @Override
    public void processHttpBackupJsonData(BaseChannel baseChannel, JsonElement BackupJsonElement) {
        JsonObject jsonObject=BackupJsonElement.getAsJsonObject();
        final JsonArray asksJsonArray=jsonObject.get("a").getAsJsonArray();
        final JsonArray bidsJsonArray=jsonObject.get("b").getAsJsonArray();
        if(asksJsonArray.isEmpty()&&bidsJsonArray.isEmpty()){
            return;
        }

        DepthDataWrapper depthDataWrapper=new DepthDataWrapper();
        depthDataWrapper.setUpdateTime(jsonObject.get("t").getAsLong());

        //比较时间戳,丢弃比推送数据旧的数据
        final Long lastUpdateTime=mLastUpdateTimeMap.get(baseChannel.getChannelName());

        // A snapshot strictly older than the last push is dropped; one with an equal timestamp is
        // still forwarded.
        if(lastUpdateTime!=null&&lastUpdateTime>depthDataWrapper.getUpdateTime()){
            return;
        }

        // An empty side is left unset on the wrapper instead of being given an empty set.
        if(!asksJsonArray.isEmpty()) {
            LinkedHashSet<DepthDataWrapper.DepthData> asksDataSet = DepthDataWrapper.DepthData.jsonArrayToSet(asksJsonArray);
            depthDataWrapper.setAsks(asksDataSet);
        }

        if(!bidsJsonArray.isEmpty()) {
            LinkedHashSet<DepthDataWrapper.DepthData> bidsDataSet=DepthDataWrapper.DepthData.jsonArrayToSet(bidsJsonArray);
            depthDataWrapper.setBids(bidsDataSet);
        }

        DepthProvider.getInstance().onReceivedData(false,baseChannel,depthDataWrapper);
    }

    @Override
    public void processWebSocketJsonData(BaseChannel channelInstance, JsonObject jsonObject) {

        final String channelName=channelInstance.getChannelName();
        JsonObject dataObject=jsonObject.getAsJsonObject("data");

        final JsonArray updateAsksDataJsonArray=dataObject.get("a").getAsJsonArray();
        final JsonArray updateBidsDataJsonArray=dataObject.get("b").getAsJsonArray();

        if(updateAsksDataJsonArray.isEmpty()&&updateBidsDataJsonArray.isEmpty()){
            return;
        }


        final DepthDataWrapper depthDataWrapper=mDepthDataWrapperMap.get(channelName);
        Objects.requireNonNull(depthDataWrapper);
        depthDataWrapper.setUpdateTime(dataObject.get("t").getAsLong());

        if(!updateAsksDataJsonArray.isEmpty()) {
            LinkedHashSet<DepthDataWrapper.DepthData> asksDepthDataSet=depthDataWrapper.getAsks();

            updateDepthData(asksDepthDataSet,updateAsksDataJsonArray);

        }

        if(!updateBidsDataJsonArray.isEmpty()) {
            LinkedHashSet<DepthDataWrapper.DepthData> bidsDepthDataSet=depthDataWrapper.getBids();

            updateDepthData(bidsDepthDataSet,updateBidsDataJsonArray);

        }


        // Recorded only after the changes are applied, so the HTTP path compares snapshots against
        // the newest applied push.
        mLastUpdateTimeMap.put(channelName,depthDataWrapper.getUpdateTime());

        // A clone is forwarded because the cached wrapper keeps changing with later pushes.
        DepthProvider.getInstance().onReceivedData(true,channelInstance,depthDataWrapper.clone());

    }

    @Override
    public void processWebSocketACK(BaseChannel channelInstance) {
        final String channelName=channelInstance.getChannelName();
        DepthDataWrapper depthDataWrapper=mDepthDataWrapperMap.get(channelName);

        if(depthDataWrapper==null){
            depthDataWrapper=new DepthDataWrapper();
            mDepthDataWrapperMap.put(channelName,depthDataWrapper);
        }else{
            LinkedHashSet<DepthDataWrapper.DepthData> asks=depthDataWrapper.getAsks();
            LinkedHashSet<DepthDataWrapper.DepthData> bids=depthDataWrapper.getBids();
            // A repeat ACK keeps the same wrapper and sets but empties them, so a resubscribed
            // channel starts from an empty book.
            asks.clear();
            bids.clear();
        }

    }
}
