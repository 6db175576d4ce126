/*
 * Maps paged commission payout history: a list of replies, each with a result holding count, page
 * and the rows for that page. All members are public fields with no logic, so callers read them
 * directly and must handle any missing nested object themselves.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

public class CommissionRecordBeanV2 extends BaseModelBean {

    /**
     * result : [{"method":1,"result":{"count":2,"page":1,"rows":[{"back_amount":"0.0013110000000000000000","coin_symbol":"btc","comment":"billing commision","createdAt":"2018-07-17 13:53:54","user_id":"21"},{"back_amount":"0.02183900000000000000","coin_symbol":"btcxc","comment":"billing commision","createdAt":"2018-07-17 13:19:43","user_id":"21"}]},"cmd":"commission:lv01"}]
     */

    public List<ResultBeanX> result;

    public static class ResultBeanX {
        /**
         * method : 1
         * result : {"count":2,"page":1,"rows":[{"back_amount":"0.0013110000000000000000","coin_symbol":"btc","comment":"billing commision","createdAt":"2018-07-17 13:53:54","user_id":"21"},{"back_amount":"0.02183900000000000000","coin_symbol":"btcxc","comment":"billing commision","createdAt":"2018-07-17 13:19:43","user_id":"21"}]}
         * cmd : commission:lv01
         */

        public ResultBean result;

        public static class ResultBean {
            /**
             * count : 2
             * page : 1
             * rows : [{"back_amount":"0.0013110000000000000000","coin_symbol":"btc","comment":"billing commision","createdAt":"2018-07-17 13:53:54","user_id":"21"},{"back_amount":"0.02183900000000000000","coin_symbol":"btcxc","comment":"billing commision","createdAt":"2018-07-17 13:19:43","user_id":"21"}]
             */

            public int count;
            /**
             * count and page are kept as sent; nothing here checks them against rows.size().
             */
            public int page;
            public List<Commission> rows;

            public static class Commission {
                /**
                 * back_amount : 0.0013110000000000000000
                 * coin_symbol : btc
                 * comment : billing commision
                 * createdAt : 2018-07-17 13:53:54
                 * user_id : 21
                 */

                public String back_amount;
                public String coin_symbol;
                public String comment;
                /**
                 * Timestamps stay as text; any parsing into dates is left to callers.
                 */
                public String createdAt;
                public String user_id;
            }
        }
    }
}
