/*
 * A multi-type list adapter over a mutable list of items whose isEnabled check returns false for
 * every view type.
 */
package com.velbetix.lib.widget.fragment

import androidx.fragment.app.FragmentActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class RefreshChildAdapter(context: FragmentActivity?, datas: MutableList<Any>?) :
    MultiItemTypeAdapter<Any>(context, datas) {
    override fun isEnabled(viewType: Int): Boolean {
        return false
    }
}
