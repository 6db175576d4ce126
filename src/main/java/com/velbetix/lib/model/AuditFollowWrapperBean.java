/*
 * Nests list entries whose result holds a count and a list of AuditFollowBean rows.
 */
package com.velbetix.lib.model;

import java.util.List;

public class AuditFollowWrapperBean extends BaseModelBean {

    public List<Result> result;

    public static class Result {

        public Result.ResultItem result;

        public static class ResultItem {
            public Integer count;
            public List<AuditFollowBean> rows;
        }
    }
}
