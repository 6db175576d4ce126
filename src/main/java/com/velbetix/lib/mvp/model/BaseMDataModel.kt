/*
 * Supplies the "/v1/mdata" route to BaseModel for models built on this class.
 */
package com.velbetix.lib.mvp.model

abstract class BaseMDataModel<T> : BaseModel<T>() {
    override fun getRoute(): String? {
        return "/v1/mdata"
    }
}
