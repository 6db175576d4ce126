/*
 * A row type for a multi-type RecyclerView adapter that claims every String item and shows it as a
 * title row; any other item is left to other delegates.
 */
package com.velbetix.lib.widget;

import com.velbetix.lib.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TitleDelegate implements ItemViewDelegate<Object> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title_delegate;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof String;
    }

    @Override
    public void convert(ViewHolder holder, Object entity, int position) {
        // The cast holds because isForViewType accepts only Strings.
        holder.setText(R.id.tv_item_title,(String) entity);
    }
}
