/*
 * Maker and taker fees for one pair, read from JSON where the pair arrives under the key
 * "product".
 */
package com.velbetix.trade.bean;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.common.utils.PairUtils;

public class BaseCoinRateBean {
    private String maker_fee;

    @SerializedName("product")
    private String pair;
    private String taker_fee;

    public String getMaker_fee() {
        return maker_fee;
    }

    public String getPair() {
        // Not symmetric with setPair: the raw stored value goes through PairUtils.getFlagPair on
        // every call, so a get after a set need not return the same string.
        return PairUtils.getFlagPair(pair);
    }

    public String getTaker_fee() {
        return taker_fee;
    }

    public void setMaker_fee(String maker_fee) {
        this.maker_fee = maker_fee;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setTaker_fee(String taker_fee) {
        this.taker_fee = taker_fee;
    }
}
