/*
 * Base for models that send their commands to the /api/v1/tf route.
 */
package com.velbetix.lib.mvp.model;

//type = tf
public abstract class BaseTransferModel<T> extends BaseModel<T>{
    @Override
    public String getRoute() {
        return "/api/v1/tf";
    }
}
