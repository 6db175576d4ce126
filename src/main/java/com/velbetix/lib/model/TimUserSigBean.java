/*
 * Holds a list of entries, each with a long timestamp and a result holding session_id, usersig and
 * identifier.
 */
package com.velbetix.lib.model;

import java.util.List;

public class TimUserSigBean extends BaseModelBean {


    public List<ResultBeanX> result;

    public static class ResultBeanX {


        public long timestamp;


        public ResultBean result;

        public static class ResultBean {

            public Object session_id;

            public String usersig;
            public String identifier;


        }


    }


}
