/*
 * Base for models that send their commands to the /v1/credit route.
 */
package com.velbetix.lib.mvp.model;

public  abstract class BaseCridetModel<T> extends BaseModel<T>{
    @Override
    public String getRoute() {
        return "/v1/credit";
    }
}
