/*
 * Holds one home feature entry parsed from JSON and derives its edit-mode behavior from
 * edit_status, is_fixed and is_added. An edit_status of 0 means normal display, while -1 and 1
 * select a minus or a plus badge in edit mode. Equality depends on id alone, and clone gives a
 * shallow copy.
 */
package com.velbetix.lib.data;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.JsonObject;
import com.velbetix.lib.R;
import com.velbetix.lib.common.utils.GsonUtils;

public class MainFeature implements Cloneable {
    public MainFeature(int id) {
        this.id = id;
    }

    public int id;
    public float weight;
    public String feature;
    public String tag;
    private String icon_url;
    public String link_android;

    public int link_type;
    public int is_fixed;
    public int feature_type;
    public int is_added;
    private int index;

    private int edit_status;


    public void setEditStatus(int editStatus,int added) {
        this.edit_status = editStatus;
        this.is_added = added;
    }

    public boolean isEditMode() {
        return edit_status != 0;
    }

    /**
     * Editable only in edit mode, and only when the entry is neither fixed nor already added.
     */
    public boolean isEditable() {
        if (edit_status == 0) {
            return false;
        }
        if (is_fixed == 1 || is_added == 1) {
            return false;
        }
        return true;
    }

    /**
     * Unlike isEditable, normal mode always allows clicks. For example, an added entry is
     * clickable with edit_status 0 but not with 1.
     */
    public boolean isClickable() {
        if (edit_status == 0) {
            return true;
        }
        if (is_added == 1||is_fixed==1) {
            return false;
        }
        return true;
    }

    public int getEditIconRes() {
        switch (edit_status) {
            case -1:
                return R.drawable.ic_minus_circle_fill_gray;
            case 0:
                return 0;
            case 1:
                return R.drawable.ic_plus_circle_fill_theme;
            default:
                return 0;
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getIconUrl() {
        if (TextUtils.isEmpty(icon_url)) {
            return "";
        }
        // icon_url holds a JSON object with "light" and "dark" URLs, and it is parsed again on
        // every call.
        JsonObject icons = GsonUtils.getGson().fromJson(icon_url, JsonObject.class);
        if (icons == null) {
            return "";
        }
        // Any night mode other than MODE_NIGHT_NO, including follow-system, selects the dark icon.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            return icons.get("light").getAsString();
        } else {
            return icons.get("dark").getAsString();
        }
    }

    public MainFeature clone() {
        MainFeature clone = null;
        try {
            // The class implements Cloneable, so super.clone succeeds, and the copy shares its
            // String fields with the original.
            clone = (MainFeature) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // Two entries with the same id are equal even when other fields, such as weight or
        // edit_status, differ.
        return obj instanceof MainFeature && ((MainFeature) obj).id == id;
    }
}
