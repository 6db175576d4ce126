/*
 * Adds to BaseModelBean a result list whose items keep each result as an unparsed Gson
 * JsonElement.
 */
package com.velbetix.lib.model;

import com.google.gson.JsonElement;

import java.util.List;

public class BaseResultBean extends BaseModelBean{
    public static class ResultBean {
        public JsonElement result;
    }

    public List<ResultBean> result;
}
