/*
 * Carries two string resource ids for one indicator, a title and a content text, which callers
 * resolve into strings. The setters let either id be replaced.
 */
package com.velbetix.kline.ui.indexset.model;

/**
 * 指标说明model
 */
public class IndexStateModel {
    int title;
    int content;

    public IndexStateModel(int title, int content) {
        this.title = title;
        this.content = content;
    }

    public int getContent() {
        return content;
    }

    public int getTitle() {
        return title;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
