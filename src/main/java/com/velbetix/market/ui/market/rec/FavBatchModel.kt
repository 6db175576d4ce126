/*
 * Data model with no response payload, bound to the updateFavoriteBatch command.
 */
package com.velbetix.market.ui.market.rec

import com.velbetix.lib.model.EmptyBean
import com.velbetix.lib.mvp.model.BaseMDataModel

class FavBatchModel : BaseMDataModel<EmptyBean>() {
    override fun getCmd(): String = "updateFavoriteBatch"
}
