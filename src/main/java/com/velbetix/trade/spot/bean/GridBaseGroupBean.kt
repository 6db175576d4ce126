/*
 * Generic grid order group holding an optional child list that subclasses may override.
 */
package com.velbetix.trade.spot.bean

open class GridBaseGroupBean <T> {

    //子节点列表
    open var list: List<T>?=null

}
