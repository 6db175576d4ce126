package com.velbetix.lib.model;

import java.util.List;

/**
 * Reply to a cancel request: one entry per cancelled order, each carrying the server's message.
 */
public class PendCancleBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
