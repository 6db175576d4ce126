/*
 * Groups the integer-coded enums for trade side, order type, account, order-book side and
 * strategy, plus marker enums that carry no code. Each coded enum keeps its code in a flag field.
 * Most of them have a static select that maps a code back to a constant, and an unknown code falls
 * back to a default constant rather than failing.
 */
package com.velbetix.lib.type;

public class TradeEnumType {

    public enum TradeType {

        BUY(1), SELL(2);
        /**
         * This field is mutable. setFlag changes the code for every holder of this constant, and
         * select compares against the current value.
         */
        private int flag;

        TradeType(int typeFlag) {
            this.flag = typeFlag;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * Only a flag equal to BUY's maps to BUY. Every other value becomes SELL, so select(2),
         * select(0) and select(7) all give SELL.
         */
        public static TradeType select(int flag) {
            return flag == BUY.flag ? BUY : SELL;
        }
    }

    public enum OrderType {

        MARKET_PRICE(1), LIMIT_PRICE(2);
        private int flag;

        OrderType(int typeFlag) {
            this.flag = typeFlag;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * Any flag other than MARKET_PRICE's, such as 2, 0 or -1, yields LIMIT_PRICE.
         */
        public static OrderType select(int flag) {
            return flag == MARKET_PRICE.flag ? MARKET_PRICE : LIMIT_PRICE;
        }
    }


    public enum AccountType {

        /**
         * Flags are not ordinal positions. MARGIN_CROSS is 257, and select only knows 0 to 4,
         * 11 to 13 and 257.
         */
        WALLET(11),
        GRID(4),
        TOKEN(0),
        MARGIN(1),
        MARGIN_CROSS(257),
        CONTRACT(2),
        CONTRACT_COIN(3),
        CONTRACT_COIN_DELIVERY(12),
        TRADE(13),

        ;
        private final int flag;

        AccountType(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }


        /**
         * Only CONTRACT (2) and CONTRACT_COIN (3) count here, so CONTRACT_COIN_DELIVERY (12)
         * returns false.
         */
        public boolean isContract() {
            return getFlag() == CONTRACT.flag || getFlag() == CONTRACT_COIN.flag;
        }

        public boolean isContractBase() {
            return getFlag() == CONTRACT_COIN.flag;
        }

        public boolean isContractU() {
            return getFlag() == CONTRACT.flag;
        }

        public boolean isSpot() {
            return getFlag() == TOKEN.flag;
        }

        /**
         * True for both MARGIN (1) and MARGIN_CROSS (257).
         */
        public boolean isMargin() {
            return isMarginIsolated() || isMarginCross();
        }

        public boolean isMarginCross() {
            return getFlag() == MARGIN_CROSS.flag;
        }

        public boolean isMarginIsolated() {
            return getFlag() == MARGIN.flag;

        }

        /**
         * These static overloads test a raw flag directly, without going through select, so an
         * unknown code simply returns false.
         */
        public static boolean isContractCoin(int flag) {
            return CONTRACT_COIN.flag == flag;
        }

        public static boolean isMargin(int flag) {
            return MARGIN_CROSS.flag == flag || MARGIN.flag == flag;
        }

        public static boolean isMarginCross(int flag) {
            return MARGIN_CROSS.flag == flag;
        }

        public static boolean isMarginIsolated(int flag) {
            return MARGIN.flag == flag;

        }


        /**
         * Any unknown flag returns TOKEN.
         */
        public static AccountType select(int flag) {
            switch (flag) {
                case 0:
                    return TOKEN;
                case 1:
                    return MARGIN;
                case 2:
                    return CONTRACT;
                case 3:
                    return CONTRACT_COIN;
                case 4:
                    return GRID;
                case 257:
                    return MARGIN_CROSS;
                case 11:
                    return WALLET;
                case 12:
                    return CONTRACT_COIN_DELIVERY;
                case 13:
                    return TRADE;
            }
            return TOKEN;
        }
    }

    public enum DeepType {
        BID(0), ASK(1);

        DeepType(int pos) {
            this.flag = pos;
        }

        int flag;

        /**
         * Position 0 gives BID, and any other value, not only 1, gives ASK.
         */
        public static DeepType select(int position) {
            return position == 0 ? BID : ASK;
        }

    }

    public enum PopType {
        DEEP_DIGIST,
        DEEP_TYPE,
        DEEP_NUMER

    }

    public enum ColumnType {
        NUM,
        PRICE,

    }

    public enum ScreenType {
        PORTRAIT,
        LANDSCAPE,

    }

    public enum PointType {
        ONE_COL_LEFT,
        ONE_COL_RIGHT,
        TWO_COL_LEFT,
        TWO_COL_RIGHT,

    }

    /**
     * Codes do not follow declaration order, and LIMIT uses -1. There is no select, and flag is
     * package-private, so only this package can read it.
     */
    public enum TradeStrategy {
        LIMIT(-1),
        SUPER_LIMIT(3),
        MARKET(4),
        TRACKING(5),
        PLAN(2),
        ICE(1),;

        int flag;

        TradeStrategy(int type) {
            this.flag = type;
        }
    }
}
