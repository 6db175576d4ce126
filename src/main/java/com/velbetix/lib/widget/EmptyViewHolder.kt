/*
 * Plain RecyclerView holder that an adapter uses for its empty-state view.
 */
package com.velbetix.lib.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *@Description :Recyclerview adapter的 空视图
 */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val itemView: View = itemView
}
