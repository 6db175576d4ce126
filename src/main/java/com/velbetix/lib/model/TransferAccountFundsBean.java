/*
 * Holds borrowing and balance figures on two levels: the result list holds one ResultBean per
 * pair, and each ResultBean holds a list of ItemsBean rows, one per coin. Pair-level fields hold
 * borrowed, booked, borrowable and deposited amounts, a force price, margin_radio, an int leverage
 * ratio and the pair name. Coin-level rows add price, balance, freeze and transferable amounts.
 * Amounts and prices are strings, so any arithmetic needs a parse step in the caller.
 */
package com.velbetix.lib.model;

import java.util.List;

public class TransferAccountFundsBean extends BaseModelBean {

    /**
     * Null until setResult is called; getResult returns the stored list itself, not a copy.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Nothing here sums the items' borrow figures into these pair-level ones; each is stored
         * exactly as set.
         */
        private String currency_borrow;//计价币已借贷

        private String currency_borrow_book;
        private String currency_can_borrow;

        private String currency_deposit;
        /**
         * force_price appears at both levels, here per pair and in ItemsBean per coin. The two are
         * separate fields, and no link is kept between them.
         */
        private String force_price;
        /**
         * The name is kept as spelled, and its getter and setter use the same spelling, so any
         * rename has to change all three together.
         */
        private String margin_radio;
        /**
         * The only int at pair level, so it reads 0 when never set.
         */
        private int leverage_ratio;
        private String pair;

        /**
         * The per-coin rows for this pair. The list is null until setItems is called, and getItems
         * returns the stored list itself.
         */
        private List<ItemsBean> items;

        public String getCurrency_borrow() {
            return currency_borrow;
        }

        public String getCurrency_borrow_book() {
            return currency_borrow_book;
        }

        public String getCurrency_can_borrow() {
            return currency_can_borrow;
        }

        public String getCurrency_deposit() {
            return currency_deposit;
        }

        public String getForce_price() {
            return force_price;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getLeverage_ratio() {
            return leverage_ratio;
        }

        public String getMargin_radio() {
            return margin_radio;
        }

        public String getPair() {
            return pair;
        }

        public void setCurrency_borrow(String currency_borrow) {
            this.currency_borrow = currency_borrow;
        }

        public void setCurrency_borrow_book(String currency_borrow_book) {
            this.currency_borrow_book = currency_borrow_book;
        }

        public void setCurrency_can_borrow(String currency_can_borrow) {
            this.currency_can_borrow = currency_can_borrow;
        }

        public void setCurrency_deposit(String currency_deposit) {
            this.currency_deposit = currency_deposit;
        }

        public void setForce_price(String force_price) {
            this.force_price = force_price;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setLeverage_ratio(int leverage_ratio) {
            this.leverage_ratio = leverage_ratio;
        }

        public void setMargin_radio(String margin_radio) {
            this.margin_radio = margin_radio;
        }

        public void setPair(String pair) {
            this.pair = pair;
        }

        /**
         * One coin's row inside a pair. Every field is a string except coin_id, an int that reads
         * 0 when never set.
         */
        public static class ItemsBean {
            private String price;
            private String freeze;
            private String borrow;
            private String borrow_book;
            /**
             * balance, freeze, borrow and borrow_book are kept as given; nothing in this class
             * computes one from another.
             */
            private String balance;
            private String force_price;
            /**
             * Two transfer amounts are kept, can_transfer_credit and can_transfer_main, which are
             * set and read separately.
             */
            private String can_transfer_credit;
            private int coin_id;
            private String can_transfer_main;
            /**
             * coin_symbol is a string and coin_id an int. They are set separately, and nothing
             * here keeps them consistent.
             */
            private String coin_symbol;
            private String can_borrow;

            public String getBalance() {
                return balance;
            }

            public String getBorrow() {
                return borrow;
            }

            public String getBorrow_book() {
                return borrow_book;
            }

            public String getCan_borrow() {
                return can_borrow;
            }

            public String getCan_transfer_credit() {
                return can_transfer_credit;
            }

            public String getCan_transfer_main() {
                return can_transfer_main;
            }

            public int getCoin_id() {
                return coin_id;
            }

            public String getCoin_symbol() {
                return coin_symbol;
            }

            public String getForce_price() {
                return force_price;
            }

            public String getFreeze() {
                return freeze;
            }

            public String getPrice() {
                return price;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setBorrow(String borrow) {
                this.borrow = borrow;
            }

            public void setBorrow_book(String borrow_book) {
                this.borrow_book = borrow_book;
            }

            public void setCan_borrow(String can_borrow) {
                this.can_borrow = can_borrow;
            }

            public void setCan_transfer_credit(String can_transfer_credit) {
                this.can_transfer_credit = can_transfer_credit;
            }

            public void setCan_transfer_main(String can_transfer_main) {
                this.can_transfer_main = can_transfer_main;
            }

            public void setCoin_id(int coin_id) {
                this.coin_id = coin_id;
            }

            public void setCoin_symbol(String coin_symbol) {
                this.coin_symbol = coin_symbol;
            }

            public void setForce_price(String force_price) {
                this.force_price = force_price;
            }

            public void setFreeze(String freeze) {
                this.freeze = freeze;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
