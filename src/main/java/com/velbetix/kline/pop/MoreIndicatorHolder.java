/*
 * Binds one IndexFlag row in the more-indicator list and highlights it when it is the flag given
 * by setSelectIndicator. A tap reports the bound flag, or IndexFlag.CLOSE when the tapped row is
 * the highlighted one.
 */
package com.velbetix.kline.pop;

import android.view.ViewGroup;
import android.widget.TextView;

import com.velbetix.kline.R;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;

/**
 * 更多指标列表viewHolder
 */
public class MoreIndicatorHolder extends SuperViewHolder<IndexFlag> {
    /**
     * 每项的文字
     */
    private final TextView nameTextView;
    private IndexFlag moreIndicator;
    private IndexFlag bean;

    public MoreIndicatorHolder(ViewGroup parent) {
        super(parent, R.layout.bkl_holder_more_indicator);
        nameTextView = itemView.findViewById(R.id.nameTextView);
    }

    /**
     * @param onItemClickListener item点击事件
     */
    public void setOnClickListener(Consumer<IndexFlag> onItemClickListener) {
        itemView.setOnClickListener(v -> {
            // bean is read at click time, so the listener follows whichever item was bound last;
            // the comparison is by reference.
            if (onItemClickListener != null) onItemClickListener.accept(bean == moreIndicator ? IndexFlag.CLOSE : bean);
        });
    }


    public void setSelectIndicator(IndexFlag moreIndicator) {
        this.moreIndicator = moreIndicator;
    }

    @Override
    public void updateItem(IndexFlag bean) {
        this.bean = bean;
        nameTextView.setText(bean.getValue());
        // setSelectIndicator must come before updateItem for the highlight to match.
        nameTextView.setSelected(bean == moreIndicator);
    }

}
