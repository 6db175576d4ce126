/*
 * Caches position data for the coin contract screens: the raw list from the API, one
 * CustomRepoBean per id, a merged map and a copy-on-write list for display. updateSourceData keeps
 * a reference to the caller's list, so clear() empties that same list object.
 */
package com.velbetix.trade.contract_coin.model

import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.trade.bean.CustomRepoBean

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PositionDataModel {

    internal var mSourceData: MutableList<BaseCoinReposBean>? = null //接口返回数据缓存
    internal val mSourceBeanMap: ConcurrentHashMap<String,CustomRepoBean> by lazy {
        ConcurrentHashMap()
    } //接口返回数据缓存
    //合并自定义后的数据
    internal val mergeBeanMap: ConcurrentHashMap<String,CustomRepoBean> by lazy {
        ConcurrentHashMap()
    }

    internal var showBeanList: MutableList<CustomRepoBean>? = CopyOnWriteArrayList();


    fun clear(){
        mSourceData?.clear()
        mSourceBeanMap.clear()
        mergeBeanMap.clear()
        showBeanList?.clear()

    }


    /**
     * Returns null when no list is stored or no entry has the id; otherwise it returns the first
     * match found by a linear scan.
     */
    fun getBaseBean(id: String): BaseCoinReposBean? {
        var basebean: BaseCoinReposBean? = null
        if (mSourceData == null) {
            return basebean
        }
        basebean  = mSourceData!!.firstOrNull {
            it.id == id
        }
        return basebean
    }



    /**
     * The first request for an id creates and stores an empty bean, so later calls with that id
     * return the same instance.
     */
    fun getCustomRepoBean(id: String): CustomRepoBean {
        var ct = mSourceBeanMap[id]
        if (ct == null) {
            ct = CustomRepoBean()
            mSourceBeanMap[id] = ct
        }
        return ct
    }

    fun getMergeBeanMap(): ConcurrentHashMap<String,CustomRepoBean> {
        return mergeBeanMap
    }


    fun hasData(): Boolean {
        return CollectionUtils.isNotEmpty(mSourceData)
    }

    fun updateSourceData(data: MutableList<BaseCoinReposBean>){
        mSourceData = data
    }

}
