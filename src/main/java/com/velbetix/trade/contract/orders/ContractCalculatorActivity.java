/*
 * Hosts a three-tab contract calculator with profit and loss, forced-close and target-profit
 * pages, each a fragment shown in a ViewPager with tabs from a TabLayout. initData builds the
 * title list and the fragment list in matching order, gives both to the page adapter and links the
 * tabs to the pager. initViews then adjusts the tab indicator once layout has run.
 */
package com.velbetix.trade.contract.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.utils.IndicatorLineUtil;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.CoinOptionPageAdapter;
import com.velbetix.trade.contract.calculator.CloseOutFragment;
import com.velbetix.trade.contract.calculator.ProfitAndLossFragment;
import com.velbetix.trade.contract.calculator.TargetedEquityFragment;

import java.util.ArrayList;

public class ContractCalculatorActivity extends RxBaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    protected ArrayList<Fragment> fragments;
    protected ArrayList<String> titles;
    private CoinOptionPageAdapter adapter;

    /**
     * Opens the calculator with no extras, and nothing is read back from the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context,ContractCalculatorActivity.class));

    }

    @Override
    public void bindView() {
        tabLayout = v(R.id.tab_layout);
        viewPager = v(R.id.viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.btr_activity_contract_calculator;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Titles are added in the same order that initFragment adds pages, so each tab title sits
        // at the same index as its fragment.
        titles.add(mContext.getString(R.string.btr_profit_and_loss_calc));
        titles.add(mContext.getString(R.string.btr_force_close_calc));
        titles.add(mContext.getString(R.string.btr_aim_profit_calc));
        // Must run after the fragments list is created above and before the adapter is built from
        // it.
        initFragment();
        adapter = new CoinOptionPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every calculator fragment alive, so input on one
        // tab survives switching to another.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

    }
    public void initFragment(){
        fragments.add(ProfitAndLossFragment.newInstance());
        fragments.add(CloseOutFragment.newInstance());
        fragments.add(TargetedEquityFragment.newInstance());
    }

    @Override
    public void initToolBar() {

        setLightStutasBarStyle(R.color.bg_page);
    }

    @Override
    public void initViews(Bundle wavedInstanceState) {
        // Posted so the indicator is adjusted only after the tab layout has been measured.
        tabLayout.post(() -> IndicatorLineUtil.setIndicatorCalculer(tabLayout,20,0));
    }


}
