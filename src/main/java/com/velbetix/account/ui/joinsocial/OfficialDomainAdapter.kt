/*
 * Binds each Domain in the list it is given to an item_domain row, showing its account and copying
 * it to the clipboard on tap, and shows the title view only on the first row. It keeps a reference
 * to the caller's list rather than a copy, so the owner must call notifyDataSetChanged after
 * changing that list.
 */
package com.velbetix.account.ui.joinsocial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.account.R
import com.velbetix.account.model.Domain
import com.velbetix.lib.common.utils.CopyUtils
import java.util.ArrayList

class OfficialDomainAdapter(val context: Context,val datas:ArrayList<Domain>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return datas.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DomainViewHolder instances.
        var domainHolder = holder as DomainViewHolder
        var item =datas[position]
        // Visibility is set in both branches because holders are recycled; without the else, a
        // holder first used at position 0 would keep its title visible further down.
        if (position == 0) {
            domainHolder.tv_title?.visibility = View.VISIBLE
        }else{
            domainHolder.tv_title?.visibility = View.GONE
        }
        domainHolder.tv_domain?.text = item.account
        // The listener is set again on every bind so that it captures the current item, not the
        // item the recycled holder showed before.
        domainHolder.tv_domain?.setOnClickListener {
            CopyUtils.copy(context, item.account)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(context).inflate( R.layout.item_domain,parent,false);
        return DomainViewHolder(view)
    }

    class DomainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var tv_title: TextView? = itemView.findViewById<TextView>(R.id.tv_title);
        var tv_domain: TextView? = itemView.findViewById<TextView>(R.id.tv_domain);
    }
}
