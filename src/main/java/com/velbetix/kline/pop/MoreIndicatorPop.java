/*
 * Shows a bottom dialog of indicator flags in a flexbox layout. The constructor fills a fixed
 * order of fourteen flags. onPostCreate inflates the layout and wires the settings entry and slide
 * dismissal. updateUi then posts a HolderFactory and the filtered list to the main thread.
 * updateUi uses recyclerView, which onPostCreate assigns, so the dialog must be created before
 * updateUi is called.
 */
package com.velbetix.kline.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.velbetix.kline.R;
import com.velbetix.kline.ui.portrait.SetBarIndicatorActivity;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.utils.ActivityRouter;
import com.velbetix.lib.utils.HandlerManager;
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper;
import com.velbetix.lib.widget.BottomDialogBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多指标
 */
public class MoreIndicatorPop extends BottomDialogBase {
    private View indicatorSetView;
    private SuperRecyclerView recyclerView;

    /**
     * Master order of the flags on offer; updateUi filters a copy and leaves this list unchanged.
     */
    private List<IndexFlag> list = new ArrayList<>();
    public MoreIndicatorPop(Context context,List<IndexFlag> indexFlags) {
        super(context);
        list.add(IndexFlag.MACD);
        list.add(IndexFlag.KDJ);
        list.add(IndexFlag.RSI);
        list.add(IndexFlag.OBV);
        list.add(IndexFlag.DMA);
        list.add(IndexFlag.TRIX);
        list.add(IndexFlag.VR);
        list.add(IndexFlag.BRAR);
        list.add(IndexFlag.EMV);
        list.add(IndexFlag.WR);
        list.add(IndexFlag.ROC);
        list.add(IndexFlag.MTM);
        list.add(IndexFlag.PSY);
        list.add(IndexFlag.CCI);
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        setContentView(R.layout.bkl_pop_more_indicator);
        recyclerView = findViewById(R.id.recyclerView);
        indicatorSetView = findViewById(R.id.indicatorSetView);
        // Opens the indicator settings screen, then closes this dialog.
        indicatorSetView.setOnClickListener(v->{
            ActivityRouter.router(getContext(), SetBarIndicatorActivity.class);
            dismiss();
        });
        // Hands this dialog, its content view and the iv_dismiss view to the shared slide-dismiss
        // helper.
        BottomDialogSlideDismissHelper.INSTANCE.enableSlideDismiss(
                this,
                contentView,
                contentView.findViewById(R.id.iv_dismiss)
        );
    }

    /**
     * HolderFactory calls this once per created view, so every holder gets the same selected flag
     * and click consumer.
     */
    public static SuperViewHolder createHolder(IndexFlag indexFlag, Consumer consumer,ViewGroup parent){
        MoreIndicatorHolder holder = new MoreIndicatorHolder(parent);
        holder.setSelectIndicator(indexFlag);
        holder.setOnClickListener(consumer);
        return holder;
    }

    public void updateUi(List<IndexFlag> indexFlags, IndexFlag selectIndex,Consumer<IndexFlag> consumer){
        // Posting to the main handler keeps these view changes on the UI thread whatever thread
        // calls updateUi.
        HandlerManager.getMainHandler().post(()->{
            recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext()));

            recyclerView.initView(new HolderFactory(selectIndex,consumer));
            // Show only the indicators that are not already selected
            List<IndexFlag> list = new ArrayList<>(this.list);
            // List.remove drops the first equal flag and ignores flags that are absent, so
            // duplicates or unknown entries do nothing. For example, passing MACD and KDJ leaves
            // twelve items starting at RSI.
            for (IndexFlag indexFlag:indexFlags){
                list.remove(indexFlag);
            }
            recyclerView.initData(list);

        });

    }
}
