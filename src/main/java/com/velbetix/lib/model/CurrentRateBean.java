package com.velbetix.lib.model;

import java.util.Map;

/**
 * Fiat exchange rates; ResultBeanX.ResultBean maps a currency code such as "CNY" to its rate
 * against USD.
 */
public class CurrentRateBean {

    public static class ResultBeanX {

        public static class ResultBean {
            private Map<String, String> rates;

            public Map<String, String> getRates() {
                return rates;
            }
        }
    }
}
