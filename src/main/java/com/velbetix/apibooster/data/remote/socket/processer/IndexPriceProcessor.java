/*
 * Builds IndexPriceData from the positional array in a push's "d" field and forwards it to
 * IndexPriceProvider. HTTP backup data is ignored, and no time is recorded in mLastUpdateTimeMap,
 * so nothing here filters data by age.
 */
package com.velbetix.apibooster.data.remote.socket.processer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.bean.IndexPriceData;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.provider.IndexPriceProvider;

public final class IndexPriceProcessor extends BaseProcessor {
    private static final IndexPriceProcessor sInstance=new IndexPriceProcessor();


    private IndexPriceProcessor() {
    }

    public static IndexPriceProcessor getInstance() {
        return sInstance;
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public void processHttpBackupJsonData(BaseChannel baseChannel, JsonElement BackupJsonElement) {

    }

    @Override
    public void processWebSocketJsonData(BaseChannel channelInstance, JsonObject jsonObject) {
        // Fields are read by position, not by name. Indexes 0, 1 and 4 through 13 map to the
        // setters below, and indexes 2 and 3 are not read. An array shorter than 14 elements makes
        // get throw.
        final JsonArray jsonArray=jsonObject.getAsJsonArray("d");
        final IndexPriceData indexPriceData=new IndexPriceData();
        indexPriceData.setID(jsonArray.get(0).getAsString());
        indexPriceData.setIsHide(jsonArray.get(1).getAsString());
        indexPriceData.setCoinSymbol(jsonArray.get(4).getAsString());
        indexPriceData.setCurrencySymbol(jsonArray.get(5).getAsString());
        indexPriceData.setLast(jsonArray.get(6).getAsString());
        indexPriceData.setHigh(jsonArray.get(7).getAsString());
        indexPriceData.setLow(jsonArray.get(8).getAsString());
        indexPriceData.setChange(jsonArray.get(9).getAsString());
        indexPriceData.setPercent(jsonArray.get(10).getAsString());
        indexPriceData.setVol24H(jsonArray.get(11).getAsString());
        indexPriceData.setAmount(jsonArray.get(12).getAsString());
        // Only this last element is read as a long; all the others are kept as strings.
        indexPriceData.setTime(jsonArray.get(13).getAsLong());

        IndexPriceProvider.getInstance().onReceivedData(true,channelInstance,indexPriceData);


    }


}
