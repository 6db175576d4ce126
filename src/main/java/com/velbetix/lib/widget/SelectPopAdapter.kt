/*
 * Lists strings in a RecyclerView and colours the entry equal to select with the theme colour, and
 * every other entry with the primary text colour. A tap on an entry's text passes its position to
 * onItemClickListener, which callers replace by assigning a lambda.
 */
package com.velbetix.lib.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.R

class SelectPopAdapter(val context: Context, val datas: ArrayList<String>, val select: String) : BaseHeaderRecyclerAdapter<String>(context, datas) {
	override fun onMyBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
		holder as ViewHolder
		val data = datas[position]
		holder.tvExchange?.text = data
		if (data == select) {
			holder.tvExchange?.setTextColor(ContextCompat.getColor(context,R.color.theme))
		} else {
			holder.tvExchange?.setTextColor(ContextCompat.getColor(context,R.color.tc_primary))
		}

		holder.tvExchange?.setOnClickListener {
			// The position is captured when the row is bound.
			onItemClickListener.invoke(position)
		}
	}

	override fun onMyCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
		val view = inflater.inflate(R.layout.btr_item_select_pop, parent, false)
		return ViewHolder(view)
	}

	/**
	 * An empty default lets taps be ignored safely until a caller assigns a handler.
	 */
	var onItemClickListener: (Int)->Unit = {

	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		var tvExchange: TextView? = null

		init {
			tvExchange = itemView.findViewById(R.id.tv_exchange)
		}
	}

}
