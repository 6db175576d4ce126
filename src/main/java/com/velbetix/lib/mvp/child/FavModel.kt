/*
 * Binds the "updateFavorite" command to BaseMDataModel, typing the result as EmptyBean.
 */
package com.velbetix.lib.mvp.child

import com.velbetix.lib.model.EmptyBean
import com.velbetix.lib.mvp.model.BaseMDataModel

class FavModel : BaseMDataModel<EmptyBean>() {
    override fun getCmd(): String {
        return "updateFavorite"
    }
}
