/*
 * Base for models whose requests go to the /api/v1/tt route.
 */
package com.velbetix.lib.mvp.model;

/**
 * 功能描述: type = tt
 */
public abstract class BaseBettorModel<T> extends BaseModel<T> {
    @Override
    public String getRoute() {
        return "/api/v1/tt";
    }

}
