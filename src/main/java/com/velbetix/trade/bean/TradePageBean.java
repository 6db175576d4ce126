/*
 * Page model for trade lists. Every instance shows the empty pending record text as its empty
 * hint.
 */
package com.velbetix.trade.bean;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel;
import com.velbetix.trade.R;

public class TradePageBean<T> extends BaseChildFragmengModel.PageBean<T> {
    {
        // Runs on each construction, after the superclass constructor, and needs
        // BaseApplication.instance already set.
        setEmptyHint(BaseApplication.instance.getString(R.string.btr_empty_pending_record));

    }
}
