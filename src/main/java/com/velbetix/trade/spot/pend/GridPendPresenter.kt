/*
 * Loads the grid strategy list for ListPresenter. The request model parses responses with
 * GridPendRequestTypeToken, and each request carries fixed pair and status parameters. A
 * successful response replaces mData with the result and notifies mCallBck.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.ListItemBean
import com.velbetix.lib.network.net.strategy_grid_query
import com.velbetix.trade.bean.GridPendBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.util.ArrayList
import java.util.HashMap

class GridPendPresenter(var context: Context) : ListPresenter<GridPendBean>() {
    override fun initAdapter(adapter: MultiItemTypeAdapter<Any>) {

    }

    override fun initRequestModel(): BaseRequestModel<*, *> {
        return strategy_grid_query.build(context, GridPendRequestTypeToken().type)
    }

    override fun getParams(params: HashMap<String, Any>): HashMap<String, Any> {
        // Each request sends pair as an empty string and status as "0", overwriting whatever the
        // caller put under these keys.
        params["pair"] = ""
        params["status"]="0"
        return params
    }

    /**
     * pageNo is not used: every successful response clears mData first, so the list holds only the
     * latest result, and a null result throws.
     */
    override fun onSuc(pageNo: Int, r: BaseModelBeanV1.ResultBeanX<ArrayList<ListItemBean>>) {
        mData.clear()
        mData.addAll(r.result!!)
        status = status_suc
        mCallBck?.invoke(this)
    }

}
