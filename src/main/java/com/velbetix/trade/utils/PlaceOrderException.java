/*
 * Wraps a failed order request with its URL and params in the message, keeping the cause.
 */
package com.velbetix.trade.utils;

import java.util.Map;

public class PlaceOrderException extends Throwable {
    public PlaceOrderException(String url, Map<String, Object> params,Throwable e) {
        super("url: "+url+", params: "+params, e);
    }
}
