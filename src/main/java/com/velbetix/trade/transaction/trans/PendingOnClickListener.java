/*
 * Receives a clicked view with the object its delegate attached as tag.
 */
package com.velbetix.trade.transaction.trans;

import android.view.View;

public interface PendingOnClickListener {
    /**
     * 点击指定view
     */
    void onClick(View v, Object o);
}
