/*
 * Base for models that send their commands to the /v1/copytrading route.
 */
package com.velbetix.lib.mvp.model;

public   abstract class BaseCopyTradingModle<T> extends BaseModel<T> {
    @Override
    public String getRoute() {
        return   "/v1/copytrading";
    }

}
