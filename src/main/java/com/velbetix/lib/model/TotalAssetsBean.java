/*
 * Holds total asset figures as USD, CNY and BTC text, with a breakdown by account kind. The path
 * runs from the result list to each entry's TotalAssets, whose details hold eight sub-beans, one
 * per account kind, each repeating the three totals. Any level left unset is null, so a caller
 * walking down checks each step.
 */
package com.velbetix.lib.model;

import java.util.List;

public class TotalAssetsBean extends BaseModelBean {


    public List<ResultBeanX> result;

    public static class ResultBeanX {


        public TotalAssets result;

        public static class TotalAssets {


            public String total_usd;

            public String total_cny;
            public String total_btc;


            public DetailsBean details;

            /**
             * Each field here has its own type, even though every one of them holds the same three
             * totals, so a new account kind needs both a new class and a new field.
             */
            public static class DetailsBean {

                public BaseCoinAssetsBean base_coin_assets;

                public DeliveryAssetsBean delivery_margin_assets;

                public ContractAssetsBean contract_assets;
                public SpotAssetsBean spot_assets;
                public MarginAssetsBean margin_assets;
                public CreditAssetsBean credit_assets;
                public QuatitionAssetsBean quatition_assets;
                public MainAssetsBean main_assets;

                /**
                 * The credit bean alone also splits its totals into isolated and cross parts,
                 * again in USD, CNY and BTC.
                 */
                public static class CreditAssetsBean {

                    public String total_usd;
                    public String total_cny;
                    public String total_btc;

                    public String total_isolated_usd;
                    public String total_isolated_cny;
                    public String total_isolated_btc;
                    public String total_cross_usd;
                    public String total_cross_cny;
                    public String total_cross_btc;
                }

                public static class QuatitionAssetsBean {
                    public String total_usd;
                    public String total_cny;
                    public String total_btc;
                }

                public static class MarginAssetsBean {

                    public String total_usd;
                    public String total_cny;
                    /**
                     * The only total with an initial value. When the bean is built through its
                     * no-arg constructor and no value is set, total_btc reads "0" while every
                     * other total reads null.
                     */
                    public String total_btc = "0";//经典账户
                }

                public static class BaseCoinAssetsBean {
                    public String total_usd;
                    public String total_cny;
                    public String total_btc;
                }

                public static class ContractAssetsBean {

                    public String total_usd;
                    public String total_cny;
                    public String total_btc;

                }

                public static class SpotAssetsBean {
                    public String total_usd;
                    public String total_cny;
                    public String total_btc;
                }

                public static class MainAssetsBean {
                    public String total_usd;
                    public String total_cny;
                    public String total_btc;
                }

                public static class DeliveryAssetsBean {

                    public String total_btc;
                    public String total_usd;
                    public String total_cny;


                }


            }


        }
    }


}
