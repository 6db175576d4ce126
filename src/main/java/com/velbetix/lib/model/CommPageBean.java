package com.velbetix.lib.model;

import java.util.List;

/**
 * One page of a paged list: the page number, the total count and the items of this page.
 */
public class CommPageBean<T> {

    private int page;
    private int count;
    private List<T> items;
    /**
     * Some lists (invite links, bills) send their page as rows, the invite links also how many
     * more may be added.
     */
    private List<T> rows;
    private int remainCount;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getRows() {
        return rows;
    }

    public int getRemainCount() {
        return remainCount;
    }
}
