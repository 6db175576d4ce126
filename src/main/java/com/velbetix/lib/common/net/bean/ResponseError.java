package com.velbetix.lib.common.net.bean;

import android.content.Context;

import com.velbetix.lib.common.net.BaseRequestModel;

/**
 * A failed request as the server reported it: an error code and message, handled by default (when
 * the callback does not) through handleErr. It travels down the Rx error path, hence Exception.
 */
public abstract class ResponseError extends Exception {
    private Object tag;

    public abstract String getCode();

    public abstract String getMsg();

    public abstract void handleErr(Context context, BaseRequestModel model);

    /**
     * The tag of the request model that failed.
     */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
