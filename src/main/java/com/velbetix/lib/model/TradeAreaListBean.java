/*
 * Data holder with getters and setters only; result is null until set or parsed, and a ResultBean
 * left unset keeps id 0 and a null name.
 */
package com.velbetix.lib.model;

import java.util.List;

/**
 * Trade areas of the home page, each an id and a display name.
 */
public class TradeAreaListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
