/*
 * Binds the same "updateFavorite" command as FavModel to BaseMDataModel, but keeps the result as
 * raw JsonElement.
 */
package com.velbetix.lib.mvp.child

import com.google.gson.JsonElement
import com.velbetix.lib.mvp.model.BaseMDataModel

class UpdateFavoriteModel : BaseMDataModel<JsonElement>() {

    override fun getCmd(): String {
        return "updateFavorite"
    }
}
