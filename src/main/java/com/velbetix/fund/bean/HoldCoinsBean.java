package com.velbetix.fund.bean;

import java.util.ArrayList;

/**
 * The largest holdings of a period. color is not sent by the server: the chart sets it so a row
 * matches its slice.
 */
public class HoldCoinsBean extends ArrayList<HoldCoinsBean.Data> {

    public static class Data {
        private String symbol;
        private String usdt_value;
        private String part_rate;
        private String change;
        private int color;

        public String getSymbol() {
            return symbol;
        }

        public String getUsdt_value() {
            return usdt_value;
        }

        public String getPart_rate() {
            return part_rate;
        }

        public String getChange() {
            return change;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
