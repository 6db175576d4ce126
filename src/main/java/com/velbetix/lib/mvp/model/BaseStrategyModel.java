/*
 * Base for models that send their commands to the /api/v1/cl route.
 */
package com.velbetix.lib.mvp.model;

public  abstract class BaseStrategyModel<T> extends BaseModel<T>{
    @Override
    public String getRoute() {
        return  "/api/v1/cl";
    }
}
