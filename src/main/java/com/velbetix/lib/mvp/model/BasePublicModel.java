/*
 * Base for models that send their commands to the /api/v1/pu route.
 */
package com.velbetix.lib.mvp.model;

/**
 * 功能描述: type=pu
 */
public  abstract class BasePublicModel<T> extends BaseModel<T> {
    @Override
    public String getRoute() {

        return "/api/v1/pu";
    }
}
