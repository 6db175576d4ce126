/*
 * Shows the trade record list for one pair and account type by hosting OrderHistoryListFragment
 * under a title bar. The bar's menu text opens the pending-order history for the same pair and
 * type. The launchers put the pair and the account type's flag into the intent. initData reads
 * them back, defaulting the type to TOKEN, and installs the fragment. initToolBar relies on the
 * views that bindView looks up.
 */
package com.velbetix.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.helper.FragmentHelper;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.pend.PendindHistoryActivityNew;
import com.velbetix.trade.transaction.pending.OrderHistoryListFragment;

public class OrderHistoryListActivity extends RxBaseActivity {
    private String pair;
    TradeEnumType.AccountType accountType;
    ImageView navBack;
    TextView navTitle;
    TextView navMenuText;

    /**
     * Same as the three-argument launcher, with TOKEN as the account type.
     */
    public static void newInstance(Context context, String code) {
        Intent intent = new Intent(context, OrderHistoryListActivity.class);
        intent.putExtra("intent_code", code);
        intent.putExtra("intent_type", TradeEnumType.AccountType.TOKEN.getFlag());
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String code, TradeEnumType.AccountType type) {
        Intent intent = new Intent(context, OrderHistoryListActivity.class);
        intent.putExtra("intent_code", code);
        intent.putExtra("intent_type", type.getFlag());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void bindView() {
        super.bindView();
        navBack = (ImageView) v(R.id.iv_nav_back);
        navTitle = (TextView) v(R.id.tv_nav_title);
        navMenuText = (TextView) v(R.id.tv_nav_menu);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_history_list;
    }

    @Override
    public void initData() {
        // pair is null when the intent has no intent_code. It is passed unchanged to the fragment
        // and, later, to the pending history screen.
        pair = getIntent().getStringExtra("intent_code");
        accountType = TradeEnumType.AccountType.select(getIntent().getIntExtra("intent_type",
                TradeEnumType.AccountType.TOKEN.getFlag()));
        FragmentHelper.replaceFragment(getSupportFragmentManager(),
                OrderHistoryListFragment.newInstance(pair, accountType), R.id.order_history_list_fragment);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initToolBar() {
        navTitle.setText(R.string.btr_trading_record);
        navMenuText.setText(R.string.btr_history_order_pending);
        navMenuText.setTextColor(getResources().getColor(R.color.tc_theme));
        navMenuText.setVisibility(View.VISIBLE);
        navMenuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pair and accountType are read at click time, after initData has set them; the 0
                // is passed through to the pending history launcher as is.
                PendindHistoryActivityNew.Companion.launch(mContext,pair,0,accountType);
            }
        });
        navBack.setImageResource(R.drawable.vector_back);
        navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setLightStutasBarStyle(R.color.bg_page);
        v(R.id.nav_bar_layt).setBackgroundColor(getResources().getColor(R.color.bg_page));
    }

}
