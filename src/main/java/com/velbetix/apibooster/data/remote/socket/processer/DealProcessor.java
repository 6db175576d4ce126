/*
 * Keeps a bounded list of recent trades per channel and forwards copies of it to DealProvider.
 * processWebSocketACK must run for a channel first, creating or emptying its list. Later pushes
 * parse trades into that list, record the first entry's time in mLastUpdateTimeMap and trim the
 * list. HTTP backup data is parsed into a fresh list and forwarded only if it is not older than
 * that recorded time.
 */
package com.velbetix.apibooster.data.remote.socket.processer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.bean.DealData;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.channel.DealChannel;
import com.velbetix.apibooster.data.remote.socket.provider.DealProvider;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 成交信息
 */
public final class DealProcessor extends BaseProcessor{
    private static final DealProcessor sInstance=new DealProcessor();

    /**
     * Per-channel trade lists that persist across pushes until the next ACK clears them.
     */
    private final HashMap<String,LinkedList<DealData>> mDealDataListMap=new HashMap<>();


    private DealProcessor() {}

    public static DealProcessor getInstance(){
        return sInstance;
    }

    @Override
    public void processHttpBackupJsonData(BaseChannel baseChannel, JsonElement BackupJsonElement) {
        JsonArray jsonArray=BackupJsonElement.getAsJsonArray();
        if(jsonArray.isEmpty()){
            return;
        }
        final LinkedList<DealData> dealDataList=new LinkedList<>();
        DealData.jsonArrayToList(jsonArray,dealDataList);
        final String channelName=baseChannel.getChannelName();
        final Long lastUpdateTime=mLastUpdateTimeMap.get(channelName);
        // The first parsed trade's time is compared with the last push time. An HTTP list whose
        // first entry is older is dropped, while an equal time passes.
        if(lastUpdateTime!=null&&lastUpdateTime>dealDataList.getFirst().getTime()){
            return;
        }
        DealProvider.getInstance().onReceivedData(false,baseChannel,new ArrayList<>(dealDataList));

    }

    @Override
    public void processWebSocketJsonData(BaseChannel channelInstance, JsonObject jsonObject) {
        JsonArray dealDataArray=jsonObject.getAsJsonObject("data").getAsJsonArray("e");
        if(dealDataArray.isEmpty()){
            return;
        }

        final String channelName=channelInstance.getChannelName();

        LinkedList<DealData> dealDataList=mDealDataListMap.get(channelName);
        // Throws if no ACK has been handled for this channel yet.
        Objects.requireNonNull(dealDataList);
        DealData.jsonArrayToList(dealDataArray,dealDataList);
        mLastUpdateTimeMap.put(channelName,dealDataList.getFirst().getTime());

        // Trims from the tail down to DealChannel.MAX_DEAL_DATA_SIZE. For example, 55 entries with
        // a limit of 50 give 5 pollLast calls, and a count of zero or below skips the loop.
        final int exceeded_amount=dealDataList.size()-DealChannel.MAX_DEAL_DATA_SIZE;

        for(int i=0;i<exceeded_amount;i++){
            dealDataList.pollLast();
        }

        DealProvider.getInstance().onReceivedData(true,channelInstance,new ArrayList<>(dealDataList));


    }

    @Override
    public void processWebSocketACK(BaseChannel channelInstance) {
        final String channelName=channelInstance.getChannelName();
        LinkedList<DealData> dealDataLinkedList=mDealDataListMap.get(channelName);
        if(dealDataLinkedList==null){
            dealDataLinkedList=new LinkedList<>();
            mDealDataListMap.put(channelName,dealDataLinkedList);
        }else{
            dealDataLinkedList.clear();
        }
    }
}
