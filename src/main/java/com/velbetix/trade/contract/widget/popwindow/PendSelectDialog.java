/*
 * A bottom dialog that lists the supplied adapter's options in a vertical RecyclerView from
 * dialog_pend_select. It closes when the user slides it down, taps the dismiss icon, or taps the
 * root layout. The constructor sets the adapter right after super(context), so it relies on
 * onCreate having already assigned mRecyclerView.
 */
package com.velbetix.trade.contract.widget.popwindow;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper;
import com.velbetix.lib.widget.BottomDialogBase;
import com.velbetix.trade.R;

public class PendSelectDialog extends BottomDialogBase {


    private RecyclerView mRecyclerView;


    public PendSelectDialog(Context context, RecyclerView.Adapter adapter) {
        super(context);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.dialog_pend_select);
        mRecyclerView = findViewById(R.id.recycler_chose);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Enables swipe-to-dismiss on the dialog's content view and binds the iv_dismiss icon to
        // it.
        BottomDialogSlideDismissHelper.INSTANCE.enableSlideDismiss(this,contentView,findViewById(R.id.iv_dismiss));
    }

    @Override
    public void show() {
        // The root tap listener is attached on each show, after onCreate has set the content view
        // that findViewById searches.
        findViewById(R.id.rl_root_choose).setOnClickListener(v->dismiss());
        super.show();
    }

}
