/*
 * Item-view delegate for a RecyclerView adapter with several item types: it claims any NullItem in
 * the list and shows it with the item_null_image layout, filling in the item's tip text.
 */
package com.velbetix.lib.widget;

import android.text.TextUtils;

import com.velbetix.lib.R;
import com.velbetix.lib.model.NullItem;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class NullDelegate implements ItemViewDelegate<Object> {

   @Override
   public int getItemViewLayoutId() {
       return R.layout.item_null_image;
   }

   @Override
   public boolean isForViewType(Object item, int position) {
       // instanceof is false for null, so null entries are never matched by this delegate.
       return item instanceof NullItem;
   }

   @Override
   public void convert(ViewHolder holder, Object o, int position) {
        NullItem nullItem = (NullItem) o;
        // An empty or null tip keeps whatever text the holder's tv_tip_null view already has.
        if(!TextUtils.isEmpty(nullItem.mTip)) {
            holder.setText(R.id.tv_tip_null,nullItem.mTip);
        }
   }
}
