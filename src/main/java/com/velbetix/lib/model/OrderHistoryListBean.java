package com.velbetix.lib.model;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.common.utils.PairUtils;

/**
 * Spot fills. Only the row type, ItemsBean, is read; the list comes back as the reply's result.
 */
public class OrderHistoryListBean {

    public static class ResultBeanX {

        public static class ResultBean {

            /**
             * One spot fill: pair, side ("buy" or "sell"), price, quantity, the quote amount
             * (money) and the fee in feeUnit. update_id/fill_id comes from ListItemBean.
             */
            public static class ItemsBean extends ListItemBean {
                @SerializedName("product")
                private String pair;
                private String side;
                private String price;
                @SerializedName("quantity")
                private String amount;
                private String money;
                private String feeUnit;
                private String feeValue;
                @SerializedName("time")
                private long updatedAt;

                public String getCoin_symbol() {
                    return PairUtils.getSymbol(pair);
                }

                public String getCurrency_symbol() {
                    return PairUtils.getCurrency(pair);
                }

                /**
                 * The pair as "BTC/USDT".
                 */
                public String getKPair() {
                    return PairUtils.getSlashPair(pair);
                }

                /**
                 * 1 for a buy, 2 for a sell.
                 */
                public int getOrder_side() {
                    return "buy".equals(side) ? 1 : 2;
                }

                public String getPrice() {
                    return price;
                }

                public String getAmount() {
                    return amount;
                }

                public String getMoney() {
                    return money;
                }

                public String getFeeUnit() {
                    return feeUnit;
                }

                public String getFeeValue() {
                    return feeValue;
                }

                public long getUpdatedAt() {
                    return updatedAt;
                }
            }
        }
    }
}
