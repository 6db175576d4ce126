package com.velbetix.lib.model;

import java.util.ArrayList;

/**
 * Pairs about to be listed. The reply's result is a ResultBeanX, a list of LandingPair.
 */
public class LandingPairBean {

    public static class ResultBeanX extends ArrayList<ResultBeanX.LandingPair> {

        /**
         * A pair such as "BTC_USDT" that opens for trading time_left milliseconds after the
         * server time system_time.
         */
        public static class LandingPair {
            private String pair;
            public long time_left;
            public long system_time;

            public String getPair() {
                return pair;
            }

            /**
             * The moment trading opens, in epoch milliseconds.
             */
            public long getPushTime() {
                return system_time + time_left;
            }
        }
    }
}
