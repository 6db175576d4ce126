/*
 * Holds a user's VIP tier data as Gson maps it from a reply: an overall level, separate spot and
 * contract levels, trade amounts, asset totals, maker and taker fee rates, and next-level
 * thresholds. The class only stores these values; it neither computes nor checks them. Each Java
 * field is bound to a snake_case JSON key by its annotation. A field can therefore be renamed
 * without affecting decoding, while changing an annotation value stops that key from being read.
 */
package com.velbetix.lib.model;

import com.google.gson.annotations.SerializedName;

public class ActiveVipUserInfoBean extends BaseModelBean {

    /**
     * Null when the reply carries no result object, so callers must check it before reading any
     * level.
     */
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Amounts, rates and next-level thresholds are strings that keep the server's digits as sent;
     * callers parse them when they need numbers.
     */
    public static class ResultBean {
        /**
         * Comes from the vip_level key, which differs from the Java name. Unlike the spot and
         * contract levels, it is a string.
         */
        @SerializedName("vip_level")
        private String bigVipLevel;
        /**
         * An int, so a missing or null spot_level key decodes as 0 rather than null.
         */
        @SerializedName("spot_level")
        private int spotLevel;
        /**
         * Kept as a plain string; the class puts no limit on which values it may hold.
         */
        @SerializedName("spot_judge_type")
        private String spotJudgeType;
        @SerializedName("spot_trade_amount_usdt")
        private String spotTradeAmountUsdt;
        @SerializedName("asset_usdt")
        private String assetUsdt;
        @SerializedName("spot_trade_amount")
        private String spotTradeAmount;
        @SerializedName("asset_bix")
        private String assetBix;
        @SerializedName("spot_maker_bix_discount")
        private String spotMakerBixDiscount;
        /**
         * Also an int that reads 0 when absent, while the matching contract next-level value below
         * is a string.
         */
        @SerializedName("contract_level")
        private int contractLevel;
        @SerializedName("contract_trade_amount")
        private String contractTradeAmount;
        /**
         * These base_coin_contract rates are separate from contract_maker and contract_taker; the
         * class keeps both sets without relating them.
         */
        @SerializedName("base_coin_contract_maker")
        private String baseCoinContractMaker;
        @SerializedName("base_coin_contract_taker")
        private String baseCoinContractTaker;
        @SerializedName("spot_maker")
        private String spotMaker;
        @SerializedName("spot_taker")
        private String spotTaker;
        @SerializedName("contract_maker")
        private String contractMaker;
        @SerializedName("contract_taker")
        private String contractTaker;
        /**
         * Each *_next_level field pairs with the current field of the same stem, for example
         * spotTradeAmount with spotTradeAmountNextLevel; nothing here compares them.
         */
        @SerializedName("spot_next_level")
        private String spotNextLevel;
        @SerializedName("spot_trade_amount_next_level")
        private String spotTradeAmountNextLevel;
        @SerializedName("asset_usdt_next_level")
        private String assetUsdtNextLevel;
        @SerializedName("asset_bix_next_level")
        private String assetBixNextLevel;
        @SerializedName("contract_next_level")
        private String contractNextLevel;

        /**
         * Getters return the stored values unchanged, including null for string keys missing from
         * the reply.
         */
        public String getAssetBix() {
            return assetBix;
        }

        public String getAssetBixNextLevel() {
            return assetBixNextLevel;
        }

        public String getAssetUsdt() {
            return assetUsdt;
        }

        public String getAssetUsdtNextLevel() {
            return assetUsdtNextLevel;
        }

        public String getBaseCoinContractMaker() {
            return baseCoinContractMaker;
        }

        public String getBaseCoinContractTaker() {
            return baseCoinContractTaker;
        }

        public String getBigVipLevel() {
            return bigVipLevel;
        }

        public int getContractLevel() {
            return contractLevel;
        }

        public String getContractMaker() {
            return contractMaker;
        }

        public String getContractNextLevel() {
            return contractNextLevel;
        }

        public String getContractTaker() {
            return contractTaker;
        }

        public String getContractTradeAmount() {
            return contractTradeAmount;
        }

        public String getSpotJudgeType() {
            return spotJudgeType;
        }

        /**
         * Returns 0 both for level 0 and for a reply without spot_level, so the two cases cannot
         * be told apart here.
         */
        public int getSpotLevel() {
            return spotLevel;
        }

        public String getSpotMaker() {
            return spotMaker;
        }

        public String getSpotMakerBixDiscount() {
            return spotMakerBixDiscount;
        }

        public String getSpotNextLevel() {
            return spotNextLevel;
        }

        public String getSpotTaker() {
            return spotTaker;
        }

        public String getSpotTradeAmount() {
            return spotTradeAmount;
        }

        public String getSpotTradeAmountNextLevel() {
            return spotTradeAmountNextLevel;
        }

        public String getSpotTradeAmountUsdt() {
            return spotTradeAmountUsdt;
        }

        /**
         * Gson writes the fields directly, so these setters only matter for code that builds or
         * edits an instance by hand.
         */
        public void setAssetBix(String assetBix) {
            this.assetBix = assetBix;
        }

        public void setAssetBixNextLevel(String assetBixNextLevel) {
            this.assetBixNextLevel = assetBixNextLevel;
        }

        public void setAssetUsdt(String assetUsdt) {
            this.assetUsdt = assetUsdt;
        }

        public void setAssetUsdtNextLevel(String assetUsdtNextLevel) {
            this.assetUsdtNextLevel = assetUsdtNextLevel;
        }

        public void setBaseCoinContractMaker(String baseCoinContractMaker) {
            this.baseCoinContractMaker = baseCoinContractMaker;
        }

        public void setBaseCoinContractTaker(String baseCoinContractTaker) {
            this.baseCoinContractTaker = baseCoinContractTaker;
        }

        /**
         * Sets the value read by getBigVipLevel, which arrives from JSON under vip_level.
         */
        public void setBigVipLevel(String bigVipLevel) {
            this.bigVipLevel = bigVipLevel;
        }

        public void setContractLevel(int contractLevel) {
            this.contractLevel = contractLevel;
        }

        public void setContractMaker(String contractMaker) {
            this.contractMaker = contractMaker;
        }

        public void setContractNextLevel(String contractNextLevel) {
            this.contractNextLevel = contractNextLevel;
        }

        public void setContractTaker(String contractTaker) {
            this.contractTaker = contractTaker;
        }

        public void setContractTradeAmount(String contractTradeAmount) {
            this.contractTradeAmount = contractTradeAmount;
        }

        public void setSpotJudgeType(String spotJudgeType) {
            this.spotJudgeType = spotJudgeType;
        }

        public void setSpotLevel(int spotLevel) {
            this.spotLevel = spotLevel;
        }

        public void setSpotMaker(String spotMaker) {
            this.spotMaker = spotMaker;
        }

        public void setSpotMakerBixDiscount(String spotMakerBixDiscount) {
            this.spotMakerBixDiscount = spotMakerBixDiscount;
        }

        public void setSpotNextLevel(String spotNextLevel) {
            this.spotNextLevel = spotNextLevel;
        }

        public void setSpotTaker(String spotTaker) {
            this.spotTaker = spotTaker;
        }

        public void setSpotTradeAmount(String spotTradeAmount) {
            this.spotTradeAmount = spotTradeAmount;
        }

        public void setSpotTradeAmountNextLevel(String spotTradeAmountNextLevel) {
            this.spotTradeAmountNextLevel = spotTradeAmountNextLevel;
        }

        public void setSpotTradeAmountUsdt(String spotTradeAmountUsdt) {
            this.spotTradeAmountUsdt = spotTradeAmountUsdt;
        }
    }
}
