/*
 * Models the deposit list response as nested holders: the top-level result list holds wrappers,
 * each wrapper's result holds one page, and each page holds its items. Fields are private with
 * getters only, so callers read values as received and cannot change them. Unset object fields
 * read as null and unset int fields as 0, so an absent count, page or status cannot be told apart
 * from a real 0.
 */
package com.velbetix.fund.bean;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

/**
 * Deposit list (tx/depositList): one page of deposits.
 */
public class ROWCoinInBen extends BaseModelBean {

    /**
     * Stays null unless the response supplies it, and callers must pass through a wrapper and its
     * result before reaching items.
     */
    public List<ResultBeanX> result;

    public static class ResultBeanX {

        public ResultBean result;

        public static class ResultBean {
            private int count;
            private int page;
            /**
             * Null when unset, so check it before iterating.
             */
            private List<ItemsBean> items;

            public int getCount() {
                return count;
            }

            public int getPage() {
                return page;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * One deposit. amount and createdAt stay strings exactly as received, so any parsing
             * or formatting is up to the caller.
             */
            public static class ItemsBean {
                private String id;
                private String coin_symbol;
                private String to;
                private String amount;
                private String createdAt;
                private int status;
                /**
                 * Confirmations with one trailing character, e.g. "15a"; callers drop the last
                 * character.
                 */
                private String confirmCount;
                private String chain_type;
                private String tx_id;
                private String memo;
                private String scan_url;
                private String url;

                public String getId() {
                    return id;
                }

                public String getCoin_symbol() {
                    return coin_symbol;
                }

                public String getTo() {
                    return to;
                }

                public String getAmount() {
                    return amount;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public int getStatus() {
                    return status;
                }

                public String getConfirmCount() {
                    return confirmCount;
                }

                public String getChain_type() {
                    return chain_type;
                }

                public String getTx_id() {
                    return tx_id;
                }

                public String getMemo() {
                    return memo;
                }

                public String getScan_url() {
                    return scan_url;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
