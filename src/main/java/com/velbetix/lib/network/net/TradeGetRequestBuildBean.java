/*
 * Endpoint bean whose call sends an HTTP GET through RxHttpV3.get instead of the inherited POST.
 * Its result type is fixed to JsonElement.
 */
package com.velbetix.lib.network.net;

import com.google.gson.JsonElement;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.util.Map;

public class TradeGetRequestBuildBean extends RequestBuildBean {

    public TradeGetRequestBuildBean(String cmd, String url, String port) {
        super(cmd, url, port, JsonElement.class);
    }

    @Override
    public Observable<BaseModelBeanV3<JsonElement>> call(Map<String, Object> map) {
        return RxHttpV3.get(getUrl(), getCmd(), map, JsonElement.class,null);
    }
}
