/*
 * Models the withdrawal list response with the same nesting as the deposit list: a result list of
 * wrappers, each holding one page with count, page and items. Items differ from deposits in three
 * ways: the address field is to_address, there is no confirmation count, and fee, amount_real,
 * comment and acl are added. Fields are private with getters only, and unset objects read as null
 * while unset ints read as 0.
 */
package com.velbetix.fund.bean;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

/**
 * Withdrawal list (tx/withdrawList): one page of withdrawals.
 */
public class ROWCoinOutBean extends BaseModelBean {

    /**
     * Null unless the response supplies it, and each wrapper's result must also be checked before
     * items are read.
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
             * One withdrawal. amount, amount_real and fee are separate strings, and nothing here
             * checks that they agree.
             */
            public static class ItemsBean {
                private String id;
                private String coin_symbol;
                /**
                 * Deposit items name this field to, so code that reads both kinds of item must
                 * call different getters for the address.
                 */
                private String to_address;
                private String amount;
                /**
                 * Amount that arrives, after the fee.
                 */
                private String amount_real;
                private String createdAt;
                private int status;
                private String chain_type;
                private String fee;
                private String tx_id;
                private String memo;
                private String comment;
                /**
                 * "1" when withdrawals to this address skip verification.
                 */
                private String acl;
                private String scan_url;
                private String url;

                public String getId() {
                    return id;
                }

                public String getCoin_symbol() {
                    return coin_symbol;
                }

                public String getTo_address() {
                    return to_address;
                }

                public String getAmount() {
                    return amount;
                }

                public String getAmount_real() {
                    return amount_real;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public int getStatus() {
                    return status;
                }

                public String getChain_type() {
                    return chain_type;
                }

                public String getFee() {
                    return fee;
                }

                public String getTx_id() {
                    return tx_id;
                }

                public String getMemo() {
                    return memo;
                }

                public String getComment() {
                    return comment;
                }

                /**
                 * Returns the raw string, so a test for "1" must compare text; "01" or " 1" would
                 * not equal it.
                 */
                public String getAcl() {
                    return acl;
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
