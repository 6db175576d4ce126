/*
 * Maps paged invite records: a list of replies, each holding count, page and rows of invited users
 * with a status and a registration time. Every member is a public field with no logic.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

public class InviteRecordBean extends BaseModelBean {

    /**
     * result : [{"method":1,"result":{"count":2,"page":1,"rows":[{"user_id":"22","status":1,"register_time":"2018-07-18 07:06:22"},{"user_id":"21","status":1,"register_time":"2018-07-17 05:39:16"}]},"cmd":"user:get_user_invite_records"}]
     */

    public List<ResultBeanX> result;

    public static class ResultBeanX {
        /**
         * method : 1
         * result : {"count":2,"page":1,"rows":[{"user_id":"22","status":1,"register_time":"2018-07-18 07:06:22"},{"user_id":"21","status":1,"register_time":"2018-07-17 05:39:16"}]}
         * cmd : user:get_user_invite_records
         */

        public ResultBean result;

        public static class ResultBean {
            /**
             * count : 2
             * page : 1
             * rows : [{"user_id":"22","status":1,"register_time":"2018-07-18 07:06:22"},{"user_id":"21","status":1,"register_time":"2018-07-17 05:39:16"}]
             */

            public int count;
            public int page;
            public List<InviteRecord> rows;

            public static class InviteRecord {
                /**
                 * user_id : 22
                 * status : 1         1成功       0邀请  -1失效
                 * register_time : 2018-07-18 07:06:22
                 */

                public String user_id;
                /**
                 * An int, so negative values fit; nothing here checks that it is one of the listed
                 * values.
                 */
                public int status;
                /**
                 * Kept as text in the reply's format; no parsing happens here.
                 */
                public String register_time;
            }
        }
    }
}
