/*
 * Adds an unparsed Gson JSON result to the flat state and limit fields of BaseErrorBeanV3.
 */
package com.velbetix.lib.model;

import com.google.gson.JsonElement;

public class BaseResultBeanV3 extends BaseErrorBeanV3 {
    public JsonElement result;
}
