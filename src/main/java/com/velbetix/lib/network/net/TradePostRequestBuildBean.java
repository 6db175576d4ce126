/*
 * Endpoint bean with its result type fixed to JsonElement. Its call posts through RxHttpV3.post
 * with the same arguments the parent uses.
 */
package com.velbetix.lib.network.net;

import com.google.gson.JsonElement;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.util.Map;

public class TradePostRequestBuildBean extends RequestBuildBean {

    public TradePostRequestBuildBean(String cmd, String url, String port) {
        super(cmd, url, port, JsonElement.class);
    }

    @Override
    public Observable<BaseModelBeanV3<JsonElement>> call(Map<String, Object> map) {
        return RxHttpV3.post(getUrl(), getCmd(), map, JsonElement.class,null);
    }


}
