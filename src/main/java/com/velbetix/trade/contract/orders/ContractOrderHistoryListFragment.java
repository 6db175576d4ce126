/*
 * Lists contract order history with pull-to-refresh, load-more and a filter popup for pair, time
 * range and side. A COrderDealPresenter, chosen by account type, holds the query parameters and
 * the loaded rows. The fragment starts onRefresh or onLoadMore, and the presenter reports back
 * through a callback that sets the empty, failure or success state and copies its rows into the
 * adapter. The isRequesting flag is raised before every request and cleared only in that callback,
 * and the pending switch stays locked while it is set. Pair changes from the popup, the presenter
 * or another activity all go through changePair.
 */
package com.velbetix.trade.contract.orders;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.adapter.IFragmentBean;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.pend.BasePendModel;
import com.velbetix.trade.activity.pend.v2.IFilterView;
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean;
import com.velbetix.trade.activity.pend.v2.pop.PopPendContractMenu;
import com.velbetix.trade.contract.orders.bean.ContractOrderHistoryBean;
import com.velbetix.trade.contract.orders.constract.ContractOrderHistoryListContract;
import com.velbetix.trade.contract.orders.presenter.COrderDealPresenter;
import com.velbetix.trade.contract.orders.presenter.CoinCOrderDealPresenter;
import com.velbetix.trade.contract.orders.presenter.UsdtCOrderDealPresenter;
import com.velbetix.trade.spot.pend.ListPresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ContractOrderHistoryListFragment extends RxBaseFragment implements ContractOrderHistoryListContract.View, IFragmentBean, IFilterView {
    Switch aSwitch;
    View view_mask;
    XRecyclerView recyclerView;
    StatefulLayout statefulLayout;
    /**
     * True from the moment a refresh or load-more starts until the presenter callback calls
     * closeRequestStatus.
     */
    private boolean isRequesting = false;
    private boolean hideOther = true;
    private COrderDealPresenter mListPresenter;
    private MultiItemTypeAdapter mAdapter;
    private PopPendContractMenu mDropdownPendTokenMenu;

    /**
     * Holds the filter state handed to the popup, and its side options are filled once in
     * initData.
     */
    private PendParamBean mPendParamBean=new PendParamBean();
    /**
     * The pair is stored under "intent_code" and the account type under "intent_type", and
     * initData reads both back.
     */
    public static ContractOrderHistoryListFragment newInstance(String pair, Integer accountType) {
        ContractOrderHistoryListFragment fragment = new ContractOrderHistoryListFragment();
        Bundle args = new Bundle();
        args.putString("intent_code", pair);
        args.putInt("intent_type", accountType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindUntilDestroy();
    }

    @Override
    public void bindView() {
        aSwitch = v(R.id.pending_switch);
        view_mask = v(R.id.view_mask);
        recyclerView = v(R.id.recyclerView);
        statefulLayout = v(R.id.statefulLayout);
    }

    @Override
    public void fail(BaseModelBean.Error error) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract_order_history_list;
    }

    @Override
    public String getTitleName() {
        return getmTitle();
    }

    @Override
    public RxBaseFragment getmFragment() {
        return this;
    }

    @Override
    public String getmTitle() {
        return BaseApplication.instance.getString(R.string.btr_trading_record);
    }

    @Override
    public void initData() {
        int accountTypeFlag = getArguments().getInt("intent_type");
        mDropdownPendTokenMenu = new PopPendContractMenu(mActivity);
        mDropdownPendTokenMenu.setMCallback(this::update);

        mDropdownPendTokenMenu.setMAccountTypeFlag(accountTypeFlag);
        // The presenter must exist before setPair below, which writes the pair into it.
        mListPresenter = initPresenter(accountTypeFlag);
        String pair = getArguments().getString("intent_code");
        setPair(pair);
        mAdapter = new MultiItemTypeAdapter(getContext(), new ArrayList<>());
        // The presenter configures the adapter before it is attached to the list.
        mListPresenter.initAdapter(mAdapter);
        // Pair changes reported by the presenter reload the list through changePair.
        mListPresenter.setCoinPairChange(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                changePair(s);
                return null;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        recyclerView.setArrowImageView(R.drawable.ic_refresh_logo);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLimitNumberToCallLoadMore(2);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                isRequesting = true;
                mListPresenter.onLoadMore();
            }

            @Override
            public void onRefresh() {
                isRequesting = true;
                mListPresenter.onRefresh();
                // The full-page loading view appears only when nothing is on screen yet; otherwise
                // the pull header's spinner is the only indicator.
                if (CollectionUtils.isEmpty(mAdapter.getDatas())) {
                    statefulLayout.onLoading(0);
                }
            }
        });
        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // ignore toggles while a request is running by reverting the switch
            if (isRequesting) {
                aSwitch.setChecked(!aSwitch.isChecked());
                return;
            }
            // The refresh below reloads the list after the toggle is accepted.
            hideOther = isChecked;
            isRequesting = true;
            mListPresenter.onRefresh();
            if (CollectionUtils.isEmpty(mAdapter.getDatas())) {
                statefulLayout.onLoading(0);
            }
        });
        // The lifecycle binding is set before the first onRefresh below, so requests are bound to
        // this fragment until it is destroyed.
        mListPresenter.setMLifecycle(bindLifecycle());
        mListPresenter.setMCallBck(new Function1<ListPresenter<?>, Unit>() {
            @Override
            public Unit invoke(ListPresenter<?> presenter) {
                // With no rows, the presenter's status tells an empty result (status_suc) apart
                // from a failed one. The failure view's retry restarts the refresh with the
                // loading view shown and the request flag raised.
                if (presenter.getMData().isEmpty()) {
                    if (presenter.getStatus() == ListPresenter.Companion.getStatus_suc()) {
                        statefulLayout.onEmpty();
                    } else
                        statefulLayout.onFailure(0, () -> {
                            statefulLayout.onLoading(0);
                            isRequesting = true;
                            mListPresenter.onRefresh();
                        });
                } else {
                    statefulLayout.onSuccess();
                }
                // Load-more stays enabled only while the presenter reports more pages.
                if (mListPresenter.haveMore()) {
                    recyclerView.setLoadingMoreEnabled(true);
                } else {
                    recyclerView.setLoadingMoreEnabled(false);
                }
                // Stops both the pull and load-more spinners and clears the request flag, which
                // unlocks the switch.
                closeRequestStatus();

                // The adapter list is rebuilt from the presenter's list on every callback, so its
                // rows always mirror presenter.getMData().
                mAdapter.getDatas().clear();
                mAdapter.getDatas().addAll(presenter.getMData());
                mAdapter.notifyDataSetChanged();
                return null;
            }
        });
        // Side filter values are All 0, Buy 1 and Sell -1, and All is the default for both the
        // popup bean and the presenter.
        List<BasePendModel.FilterBean> sideBean = new ArrayList<>();
        sideBean.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.bcm_all), 0));
        sideBean.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.btr_buy), 1));
        sideBean.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.btr_sell), -1));

        mPendParamBean.setSide(sideBean,sideBean.get(0));
        mListPresenter.setOrderSide(sideBean.get(0));

        // The first load starts here directly, with the full-page loading view, rather than
        // through the pull header.
        isRequesting = true;
        mListPresenter.onRefresh();
        statefulLayout.onLoading(0);
    }

    private void closeRequestStatus() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        isRequesting = false;
    }

    /**
     * Only the CONTRACT_COIN flag selects the coin-margined presenter; any other value selects the
     * USDT one.
     */
    private COrderDealPresenter initPresenter(int type) {
        if (type == TradeEnumType.AccountType.CONTRACT_COIN.getFlag()) {
            return new CoinCOrderDealPresenter(getContext());
        } else {
            return new UsdtCOrderDealPresenter(getContext());
        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews(Bundle wavedInstanceState) {
    }

    @Override
    public void success(ContractOrderHistoryBean bean) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled, and the new pair comes from the "intent_for_result" extra.
        if (resultCode == Activity.RESULT_OK) {
            changePair(data.getStringExtra("intent_for_result"));
        }
    }

    /**
     * refresh() on the list runs the loading listener's onRefresh, so the request goes out with
     * the pair just set.
     */
    private void changePair(String pair) {
        setPair(pair);
        recyclerView.refresh();
    }

    private void setPair(String pair) {
        // A null or empty pair is stored as "", so the presenter never holds null.
        if (!TextUtils.isEmpty(pair)) {
            mListPresenter.setMPair(pair);
        } else {
            mListPresenter.setMPair("");
        }
    }



    @Override
    public void showFilterView(View filterView) {
        // Copies the presenter's current pair, time range and side into the bean, so the popup
        // opens showing the filters now in use.
        mPendParamBean.setMPair(mListPresenter.getMPair());
        mPendParamBean.setHasFilterHide(false);
        mPendParamBean.setStartTime(mListPresenter.getStarTime());
        mPendParamBean.setmEndTime(mListPresenter.getEndTime());
        mPendParamBean.setSideBean(mListPresenter.getOrderSide());
        mDropdownPendTokenMenu.showPopupWindow(mPendParamBean, filterView, view_mask);
    }

    /**
     * Called back by the popup. Side and time go into the presenter first, so the refresh started
     * by changePair uses them.
     */
    private void update(PendParamBean bean) {
        mListPresenter.setOrderSide(bean.getSideBean());
        mListPresenter.setTime(bean.getStarTime(), bean.getEndTime());
        changePair(bean.getMPair());
    }
}
