/*
 * The bean itself is a list of ItemBean rows. Result is a separate wrapper that holds ver, cmd and
 * a result list of the same row type. Each row keeps its price and volume figures as strings.
 */
package com.velbetix.lib.bean;

import java.util.ArrayList;
import java.util.List;

public class MarketTipsBean extends ArrayList<MarketTipsBean.Result.ItemBean> {
    public static class Result {

        public String ver;
        public List<ItemBean> result;
        public String cmd;

        public static class ItemBean {
            public String change;
            public String high;
            public String low;
            public String vol24H;
            public String amount;
            public String last;
            public String createdAt;
            public String percent;
            public String coin_symbol;
            public String currency_symbol;
            /**
             * Boxed, so it stays null when the value is absent.
             */
            public Integer id;
        }
    }
}
