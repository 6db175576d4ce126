package com.velbetix.lib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Order book reply; DataBean holds the ask and bid levels.
 */
public class DepthDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DepthBean> asks = new ArrayList<>();
        private List<DepthBean> bids = new ArrayList<>();

        public List<DepthBean> getAsks() {
            return asks;
        }

        public void setAsks(List<DepthBean> asks) {
            this.asks = asks;
        }

        public List<DepthBean> getBids() {
            return bids;
        }

        public void setBids(List<DepthBean> bids) {
            this.bids = bids;
        }

        /**
         * Drops the asks by giving this bean a new empty list; a list handed out before stays as
         * it was.
         */
        public void clearAsks() {
            asks = new ArrayList<>();
        }

        /**
         * Drops the bids the same way clearAsks drops the asks.
         */
        public void clearBids() {
            bids = new ArrayList<>();
        }
    }
}
