/*
 * A news category with an id, parent id, sort order, hidden flag and per-language names. getName
 * resolves a display name from the current cookie language, falling back to the English entry.
 */
package com.velbetix.account.ui.bixhome.bean;

import android.text.TextUtils;

import com.velbetix.lib.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsTypeBean {

    public String id;
    public String name2;
    private List<NameBean> name;
    private Integer isHidden;
    private String parent_id;
    private Integer sortOrder;

    public String getId() {
        return id;
    }

    public boolean getIsHidden() {
        // Unboxing means a null isHidden throws NullPointerException; any value other than 1 reads
        // as not hidden.
        return isHidden == 1;
    }

    public String getName() {
        String lang = LanguageUtils.getLangForCookie();
        // KR is mapped to KO so it can match name entries tagged KO.
        if (TextUtils.equals(lang, "KR")) {
            lang = "KO";
        }
        // Stays empty when neither an English entry nor the language matches, so the result is
        // never null from this fallback.
        String resultEN = "";
        for (NameBean nameBean :name) {
            // The EN check ignores case, but the language match below is exact. For entries
            // {EN,"News"},{ko,"X"} with lang KO, the method returns "News".
            if (TextUtils.equals("EN", nameBean.lang.toUpperCase())) {
                resultEN = nameBean.name;
            }
            // The first exact match returns at once, even before a later EN entry is seen.
            if (TextUtils.equals(lang, nameBean.lang)) {
                return nameBean.name;
            }
        }
        return resultEN;
    }

    public String getParent_id() {
        return parent_id;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHidden(Integer isHidden) {
        this.isHidden = isHidden;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * A concrete subclass keeps the element type NewsTypeBean recoverable at runtime through its
     * generic superclass.
     */
    public static class NewsTypeBeanList extends ArrayList<NewsTypeBean> {

    }

    public static class NameBean {

        private String lang;
        private String name;

        public String getLang() {
            return lang;
        }

        public String getName() {
            return name;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
