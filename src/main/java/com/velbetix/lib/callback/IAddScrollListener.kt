/*
 * Contract for objects that accept a RecyclerView scroll listener.
 */
package com.velbetix.lib.callback

import androidx.recyclerview.widget.RecyclerView

interface IAddScrollListener{
    fun addScrollListstener(scrl: RecyclerView.OnScrollListener);
}
