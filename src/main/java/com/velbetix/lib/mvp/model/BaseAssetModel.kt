/*
 * Supplies the "/v1/asset" route to BaseModel for models built on this class.
 */
package com.velbetix.lib.mvp.model

abstract class BaseAssetModel<T> : BaseModel<T>() {
    override fun getRoute(): String? {
        return "/v1/asset"
    }
}
