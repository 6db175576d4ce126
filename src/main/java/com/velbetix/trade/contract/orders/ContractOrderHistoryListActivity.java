/*
 * Shows the contract trading-record screen. start packs a pair and a flag into the intent,
 * initData reads them back and puts a ContractOrderHistoryListFragment for that pair into the
 * container, and initToolBar sets up the navigation bar. The list, its filters and its loading all
 * live in the fragment.
 */
package com.velbetix.trade.contract.orders;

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

public class ContractOrderHistoryListActivity extends RxBaseActivity {
    ImageView navBack;
    TextView navTitle;
    TextView navMenuText;
    private boolean hideBtn = false;
    private String pair;

    /**
     * The keys "intent_code_1" and "intent_code_2" must match the ones read in initData, and pair
     * may be null.
     */
    public static void start(Context context, String pair, boolean hideBtn) {
        Intent intent = new Intent(context, ContractOrderHistoryListActivity.class);
        intent.putExtra("intent_code_1", pair);
        intent.putExtra("intent_code_2", hideBtn);
        context.startActivity(intent);
    }

    @Override
    public void bindView() {
        navBack = v(R.id.iv_nav_back);
        navTitle = v(R.id.tv_nav_title);
        navMenuText = v(R.id.tv_nav_menu);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_order_history_list;
    }

    @Override
    public void initData() {
        pair = getIntent().getStringExtra("intent_code_1");
        // Defaults to false when the caller left out the extra.
        hideBtn = getIntent().getBooleanExtra("intent_code_2", false);
        // The account type is passed as -1, so the fragment picks the coin-margined presenter only
        // if -1 equals that type's flag, and the USDT presenter otherwise.
        ContractOrderHistoryListFragment fragment = ContractOrderHistoryListFragment.newInstance(pair, -1);
        FragmentHelper.replaceFragment(getSupportFragmentManager(), fragment, R.id.contract_order_history_list_fragment);
    }

    @Override
    public void initToolBar() {
        navTitle.setText(R.string.btr_trading_record);
        navMenuText.setText(R.string.btr_history_order_pending);
        navMenuText.setTextColor(getResources().getColor(R.color.tc_theme));
        // The pending-history menu entry is hidden, and its listener would open pending history
        // for the same pair under the contract account type.
        navMenuText.setVisibility(View.GONE);
        navMenuText.setOnClickListener(v ->
                PendindHistoryActivityNew.Companion.launch(mContext, pair, 0, TradeEnumType.AccountType.CONTRACT));
        navBack.setImageResource(R.drawable.vector_back);
        // Back simply finishes this activity.
        navBack.setOnClickListener(v -> finish());
        setLightStutasBarStyle(R.color.bg_page);
        // The toolbar background matches the status bar colour set just above.
        v(R.id.nav_bar_layt).setBackgroundColor(getResources().getColor(R.color.bg_page));
    }

    @Override
    public void initViews(Bundle wavedInstanceState) {

    }
}
