/*
 * Placeholder holder that inflates the given layout and ignores any data bound to it.
 */
package com.velbetix.lib.common.view.recyclerview;

import android.view.ViewGroup;

public class EmptyVH extends SuperViewHolder {

    public EmptyVH(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void updateItem(Object data) {
       // 不需要做任何事情
    }
}
