/*
 * Base holder that inflates its layout into the parent without attaching it and then calls the
 * initView hook; subclasses bind data in updateItem.
 */
package com.velbetix.lib.common.view.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.widget.MyViewHolder;

public abstract class SuperViewHolder<T> extends MyViewHolder {

    public SuperViewHolder(ViewGroup parent, int layoutId) {
        super(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        // This runs inside the constructor, so subclass field initializers have not run yet when
        // an override executes.
        initView(itemView);
    }

    public void initView(View view){

    }

    public abstract void updateItem(T data);

    public void setOnItemClickListener(Consumer<Integer> consumer) {
        itemView.setOnClickListener(v -> consumer.accept(getAdapterPosition()));
    }
}
