package com.velbetix.lib.model;

import java.util.List;

/**
 * One page of a paged list: the page number, the total count and the items of this page.
 */
public class CommPageBean<T> {

    private int page;
    private int count;
    private List<T> items;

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
}
