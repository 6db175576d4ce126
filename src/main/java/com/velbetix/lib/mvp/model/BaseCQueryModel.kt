/*
 * Supplies the "/v1/cquery" route to BaseModel for models built on this class.
 */
package com.velbetix.lib.mvp.model

abstract class BaseCQueryModel<T> : BaseModel<T>() {
    override fun getRoute(): String? {
        return "/v1/cquery"
    }
}
