/*
 * Subclassing TypeToken keeps the generic type CommPageBean<GridPendBean?> at runtime so Gson can
 * deserialize grid query pages.
 */
package com.velbetix.trade.spot.pend

import com.google.gson.reflect.TypeToken
import com.velbetix.lib.model.CommPageBean
import com.velbetix.trade.bean.GridPendBean

class GridPendRequestTypeToken : TypeToken<CommPageBean<GridPendBean?>?>()
