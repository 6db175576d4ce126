/*
 * Old-style bill list response: BaseModelBean's command and error plus a paged result holding a
 * count, a page number and the bill items. Each item keeps amounts and fees as strings and its
 * creation time as text. Items sort newest first through compareTo, with undated items placed
 * last.
 */
package com.velbetix.lib.model;

import android.text.TextUtils;

import com.velbetix.lib.utils.DateUtils;

import java.util.List;

public class BillsBeanOld extends BaseModelBean{

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * count : 2
         * page : 1
         * items : [{"bill_type":11,"bol":0,"change_amount":0,"comment":"","createdAt":"2018-04-23T11:13:23.618Z","fee":"","fee_symbol":"","result_amount":0,"symbol":""},{"bill_type":6,"bol":1,"change_amount":0.0003,"comment":"提币","createdAt":"2018-04-23T02:35:17.980Z","fee":"0.0003","fee_symbol":"zrx","result_amount":34.42510208,"symbol":"zrx"}]
         */

        private int count;
        /**
         * count and page come straight from the response; nothing here checks them against the
         * size of items.
         */
        private int page;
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

        public void setCount(int count) {
            this.count = count;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * compareTo looks at createdAt only, so two different bills with the same time compare as
         * equal.
         */
        public static class ItemsBean implements Comparable<ItemsBean> {
            /**
             * bill_type : 11
             * bol : 0
             * change_amount : 0.0
             * comment :
             * createdAt : 2018-04-23T11:13:23.618Z
             * fee :
             * fee_symbol :
             * result_amount : 0.0
             * symbol :
             */

            private int bill_type;
            private String bol;
            /**
             * Amounts are kept as the text Gson reads, so nothing is rounded here before display.
             */
            private String change_amount;
            private String comment;
            /**
             * Text; only compareTo parses it, through DateUtils.getMillisecond.
             */
            private String createdAt;
            private String fee;
            private String fee_symbol;
            private String result_amount;
            private String symbol;

            public int getBill_type() {
                return bill_type;
            }

            public String getBol() {
                return bol;
            }

            public String getChange_amount() {
                return change_amount;
            }

            public String getComment() {
                return comment;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getFee() {
                return fee;
            }

            public String getFee_symbol() {
                return fee_symbol;
            }

            public String getResult_amount() {
                return result_amount;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setBill_type(int bill_type) {
                this.bill_type = bill_type;
            }

            public void setBol(String bol) {
                this.bol = bol;
            }

            public void setChange_amount(String change_amount) {
                this.change_amount = change_amount;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setFee_symbol(String fee_symbol) {
                this.fee_symbol = fee_symbol;
            }

            public void setResult_amount(String result_amount) {
                this.result_amount = result_amount;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            @Override
            public int compareTo(ItemsBean o) {
                // When the other item is null, this item sorts first.
                if (o == null) {
                    return -1;
                }

                // A null, empty or all-digit createdAt sorts after a dated item; two such items are equal.
                boolean thisUndated = isUndated(getCreatedAt());
                boolean otherUndated = isUndated(o.getCreatedAt());
                // This check comes before any parsing, so DateUtils only ever sees two dated
                // values.
                if (thisUndated || otherUndated) {
                    return thisUndated == otherUndated ? 0 : thisUndated ? 1 : -1;
                }

                // A later createdAt gives a positive difference and returns -1, putting newer
                // bills first: 5000 ms against 2000 ms gives 3000 and -1, and swapped gives -3000
                // and 1.
                long def = DateUtils.getMillisecond(getCreatedAt()) - DateUtils.getMillisecond(o.getCreatedAt());

                return def > 0 ? -1 : def == 0 ? 0 : 1;
            }

            private static boolean isUndated(String createdAt) {
                // isEmpty is tested first, so null never reaches isDigitsOnly; text of digits
                // alone, such as "0", counts as undated and is never passed to DateUtils.
                return TextUtils.isEmpty(createdAt) || TextUtils.isDigitsOnly(createdAt);
            }
        }
    }
}
