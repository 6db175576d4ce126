/*
 * Holds one page of orders, with the page number, the page total and the order list read from the
 * short keys p, t and o.
 */
package com.velbetix.lib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseCoinOrderPageBean {
    @SerializedName("p")
    private int page;
    @SerializedName("t")
    private int totalPage;
    @SerializedName("o")
    private List<BaseCoinOrderBean> items;

    /**
     * Null when the reply has no o key; page and totalPage read 0 when their keys are missing.
     */
    public List<BaseCoinOrderBean> getItems() {
        return items;
    }


    public int getPage() {
        return page;
    }


    public int getTotalPage() {
        return totalPage;
    }


    public void setItems(List<BaseCoinOrderBean> items) {
        this.items = items;
    }


    public void setPage(int page) {
        this.page = page;
    }


    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
