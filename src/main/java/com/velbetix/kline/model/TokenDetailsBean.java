/*
 * Holds token details as a list of ResultBeanX entries. Each entry pairs a cmd string with a
 * nested ResultBean of descriptive and market fields such as name, symbol, price, supply and
 * links. All three levels are plain mutable holders. Every accessor reads or writes one field
 * without checks or conversion, and the outer class adds only the list on top of BaseModelBean.
 */
package com.velbetix.kline.model;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

public class TokenDetailsBean extends BaseModelBean {

    /**
     * Null until setResult is called; the list is stored by reference, so later changes made
     * through the caller's list show here.
     */
    private List<ResultBeanX> result;


    public List<ResultBeanX> getResult() {
        return result;
    }

    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }

    /**
     * One entry of the outer list; as a static nested class it can be created without a
     * TokenDetailsBean instance.
     */
    public static class ResultBeanX {

        /**
         * Carries the string that accompanies this entry's ResultBean; nothing here checks or
         * interprets it.
         */
        private String cmd;
        private ResultBean result;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Static nested detail record; text and money-like values such as price and market_value
         * stay as strings, so any parsing or formatting is left to the reader.
         */
        public static class ResultBean {

            /**
             * explor_url, icon_url, website and white_paper are stored exactly as set, with no
             * format check.
             */
            private String explor_url;
            private String describe_summary;
            private String name;
            private String coin_symbol;
            private String forbid_info;
            private String global_forbid_info;
            private String market_value;
            private String price;
            /**
             * The two amounts are primitive doubles, so an unset value reads as 0.0 rather than
             * null, unlike the string fields.
             */
            private double total_amount;
            private double supply_amount;
            /**
             * supply_time is kept as a string, not parsed into a date type.
             */
            private String supply_time;
            private String icon_url;
            private String website;
            private String white_paper;


            public String getCoin_symbol() {
                return coin_symbol;
            }

            public String getDescribe_summary() {
                return describe_summary;
            }

            public String getExplor_url() {
                return explor_url;
            }

            public String getForbid_info() {
                return forbid_info;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public String getMarket_value() {
                return market_value;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public double getSupply_amount() {
                return supply_amount;
            }

            public String getSupply_time() {
                return supply_time;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public String getWebsite() {
                return website;
            }

            public String getWhite_paper() {
                return white_paper;
            }

            public void setCoin_symbol(String coin_symbol) {
                this.coin_symbol = coin_symbol;
            }


            public void setDescribe_summary(String describe_summary) {
                this.describe_summary = describe_summary;
            }

            public void setExplor_url(String explor_url) {
                this.explor_url = explor_url;
            }

            public void setForbid_info(String forbid_info) {
                this.forbid_info = forbid_info;
            }


            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public void setMarket_value(String market_value) {
                this.market_value = market_value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSupply_amount(double supply_amount) {
                this.supply_amount = supply_amount;
            }

            public void setSupply_time(String supply_time) {
                this.supply_time = supply_time;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public void setWebsite(String website) {
                this.website = website;
            }

            public void setWhite_paper(String white_paper) {
                this.white_paper = white_paper;
            }
        }
    }
}
