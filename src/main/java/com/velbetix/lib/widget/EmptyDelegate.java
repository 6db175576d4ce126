/*
 * Renders placeholder rows in a multi-type RecyclerView adapter. Any NullItem in the data gets the
 * empty-state layout with its label and icon, falling back to a shared string and to the layout's
 * own drawable.
 */
package com.velbetix.lib.widget;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class EmptyDelegate implements ItemViewDelegate<Object> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_null_empty;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return (item instanceof NullItem);
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        NullItem nullItem = (NullItem) o;
        // An empty or null labTxt shows the shared no-data string.
        if (TextUtils.isEmpty(nullItem.labTxt)) {
            holder.setText(R.id.tv_item_null_lab, BaseApplication.instance.getString(R.string.bcm_no_data));
        } else {
            holder.setText(R.id.tv_item_null_lab, nullItem.labTxt);
        }
        // A resId of 0 (the default) or below shows the layout's own icon.
        ImageView icon = holder.getView(R.id.iv_item_null_icon);
        // On first bind, the layout's icon is stored in a tag keyed by the view's id. The
        // one-element array keeps the tag non-null even if the drawable is null, so a recycled
        // holder whose icon was replaced can get it back.
        if (icon.getTag(R.id.iv_item_null_icon) == null) {
            icon.setTag(R.id.iv_item_null_icon, new Drawable[]{icon.getDrawable()});
        }
        if (nullItem.resId > 0) {
            holder.setImageResource(R.id.iv_item_null_icon, nullItem.resId);
        } else {
            icon.setImageDrawable(((Drawable[]) icon.getTag(R.id.iv_item_null_icon))[0]);
        }
    }

    public static class NullItem {
        String labTxt;
        int resId = 0;

        public String getLabTxt() {
            return labTxt;
        }

        public int getResId() {
            return resId;
        }

        public void setLabTxt(String labTxt) {
            this.labTxt = labTxt;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }
}
