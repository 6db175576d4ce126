/*
 * Turns market ticker lists from pushes and HTTP backup responses into MarketData lists for
 * MarketProvider. The channel name selects one of three modes: the ALL ticker channel, the
 * COLLATERAL ticker channel, or any other channel. Pushes for non-collateral channels are merged
 * into a per-channel cache keyed by market ID. processWebSocketACK creates or clears that cache,
 * and it must exist before such a push arrives. The ALL channel then forwards the whole cache,
 * other channels forward only the pushed entries, and collateral pushes bypass the cache.
 */
package com.velbetix.apibooster.data.remote.socket.processer;

import android.os.SystemClock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.MarketPushType;
import com.velbetix.apibooster.data.bean.MarketData;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.provider.MarketProvider;

import java.util.Objects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * 市场数据,包含增量推送和全量推送,
 */
public final class MarketProcessor extends BaseProcessor {

    private static final MarketProcessor sInstance=new MarketProcessor();
    /**
     * Per-channel caches of the latest MarketData by ID. The ALL channel forwards all entries on
     * each push, and other channels use the cache for the price-change direction.
     */
    private final HashMap<String, HashMap<String,MarketData>> mClassifyMarketDataMap=new HashMap<>();


    private MarketProcessor() {}

    /**
     * Converts each element with the collateral or regular parser and skips any that return null.
     * Elements must be JSON objects, since the cast throws otherwise.
     */
    private static void addJsonArrayToMarketList(boolean collateral,JsonArray jsonArray,ArrayList<MarketData> marketDataArrayList){
        if(jsonArray.isEmpty()){
            return;
        }
        for(final JsonElement jsonElement:jsonArray){
            MarketData marketData;
            if(collateral){
                marketData=MarketData.jsonObjectToCollateralsData((JsonObject) jsonElement);

            }else{
                marketData=MarketData.jsonObjectToMarketData((JsonObject) jsonElement);
            }
            if(marketData==null){
                continue;
            }
            marketDataArrayList.add(marketData);
        }
    }

    public static MarketProcessor getInstance() {
        return sInstance;
    }


    @Override
    public void processHttpBackupJsonData(BaseChannel baseChannel, JsonElement BackupJsonElement) {
        ArrayList<MarketData> marketDataArrayList;
        boolean isCollateralPairs;
        boolean isAllPairs;

        final String channelName=baseChannel.getChannelName();
        // Channel names are matched exactly against "<type>.ticker" built from MarketPushType; any
        // other name uses the plain-array layout.
        if(channelName.equals(String.format("%s.ticker",MarketPushType.ALL))){
            isCollateralPairs=false;
            isAllPairs=true;
        }else if(channelName.equals(String.format("%s.ticker",MarketPushType.COLLATERAL))){
            isCollateralPairs=true;
            isAllPairs=false;

        }else{
            isCollateralPairs=false;
            isAllPairs=false;
        }

        if(isAllPairs){
            // The ALL response carries separate "spot" and "contract" arrays. Both are parsed with
            // the regular parser into one list, with spot entries first.
            final JsonObject jsonObject=BackupJsonElement.getAsJsonObject();
            final JsonArray spot_jsonArray=jsonObject.getAsJsonArray("spot");
            final JsonArray contract_jsonArray=jsonObject.getAsJsonArray("contract");
            if(spot_jsonArray.isEmpty()&&contract_jsonArray.isEmpty()){
                return;
            }
            marketDataArrayList=new ArrayList<>();
            addJsonArrayToMarketList(false,spot_jsonArray,marketDataArrayList);
            addJsonArrayToMarketList(false,contract_jsonArray,marketDataArrayList);
        }else if(isCollateralPairs){
            final JsonArray jsonArray=BackupJsonElement.getAsJsonObject().getAsJsonArray("data");

            if(jsonArray.isEmpty()){
                return;
            }

            marketDataArrayList=new ArrayList<>();
            addJsonArrayToMarketList(isCollateralPairs,jsonArray,marketDataArrayList);

        }else{

            final JsonArray marketDataArray =BackupJsonElement.getAsJsonArray();
            if(marketDataArray.isEmpty()){
                return;
            }

            marketDataArrayList =new ArrayList<>();
            addJsonArrayToMarketList(isCollateralPairs,marketDataArray, marketDataArrayList);

        }




        // Backup data is forwarded without a timestamp check and leaves the push cache untouched.
        MarketProvider.getInstance().onReceivedData(false,baseChannel, marketDataArrayList);


    }

    @Override
    public void processWebSocketACK(BaseChannel channelInstance) {
        final String channelName=channelInstance.getChannelName();
        HashMap<String,MarketData> marketDataMap=mClassifyMarketDataMap.get(channelName);
        if(marketDataMap==null){
            marketDataMap=new HashMap<>();
            mClassifyMarketDataMap.put(channelName,marketDataMap);
        }else{
            // A repeat ACK empties the existing cache, so no color status is computed against
            // prices from before the resubscribe.
            marketDataMap.clear();
        }
    }

    @Override
    public void processWebSocketJsonData(BaseChannel channelInstance, JsonObject jsonObject) {
        JsonArray jsonArray=jsonObject.getAsJsonArray("data");
        if(jsonArray.isEmpty()){
            return;
        }
        ArrayList<MarketData> dataList;
        boolean isCollateralPairs;
        boolean isAllPairs;
        final String channelName=channelInstance.getChannelName();

        if(channelName.equals(String.format("%s.ticker",MarketPushType.ALL))){
            isCollateralPairs=false;
            isAllPairs=true;
        }else if(channelName.equals(String.format("%s.ticker",MarketPushType.COLLATERAL))){
            isCollateralPairs=true;
            isAllPairs=false;

        }else{
            isCollateralPairs=false;
            isAllPairs=false;
        }


        // Collateral pushes are converted and forwarded as they are, with no cache and no color
        // status.
        if(isCollateralPairs) {
            dataList=new ArrayList<>();
            addJsonArrayToMarketList(isCollateralPairs,jsonArray,dataList);
        }else{
            HashMap<String,MarketData> targetMarketDataMap=mClassifyMarketDataMap.get(channelName);

            Objects.requireNonNull(targetMarketDataMap);

            dataList=new ArrayList<>();
            MarketData marketData;
            MarketData cacheMarketData;
            for(final JsonElement jsonElement:jsonArray){
                marketData=MarketData.jsonObjectToMarketData(jsonElement.getAsJsonObject());
                if(marketData==null){
                    continue;
                }
                // Stamped with elapsed time since boot, which is unaffected by wall-clock changes.
                marketData.setUpdateTime(SystemClock.elapsedRealtime());

                cacheMarketData=targetMarketDataMap.get(marketData.getID());
                if(cacheMarketData!=null){
                    BigDecimal oldLast=new BigDecimal(cacheMarketData.getLast());
                    // Color status is the sign of the new last price compared with the cached one.
                    // For example, 1.25 after 1.20 gives 1, an equal price gives 0 and a lower one
                    // gives -1. BigDecimal comparison ignores scale, so 1.20 and 1.2 give 0. A
                    // market seen for the first time gets no color status here.
                    marketData.setColorStatus(new BigDecimal(marketData.getLast()).compareTo(oldLast));
                }
                // The new entry replaces the cached one, so the next push compares against this
                // price.
                targetMarketDataMap.put(marketData.getID(),marketData);

                if(!isAllPairs){
                    dataList.add(marketData);
                }
            }
            if(isAllPairs){
                Collection<MarketData> values=targetMarketDataMap.values();
                // The ALL channel forwards every cached market, not only those in this push, in
                // the map's unspecified order.
                dataList.addAll(values);
            }
        }


        MarketProvider.getInstance().onReceivedData(true,channelInstance,dataList);
    }


}
