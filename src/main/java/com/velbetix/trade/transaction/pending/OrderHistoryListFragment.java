/*
 * Shows a paged list of spot order-history records with side, pair and time filters and a
 * pull-to-refresh list. Every load goes through loadData, which builds the query from the applied
 * filter bean and current pair and hands it to the presenter; results come back through
 * orderPendSuc or orderPendFaild, and both end the request through closeRequestStatus. Fields
 * shared across these paths: page, lastUpdateId, the accumulated mdatas list and the adapter-bound
 * adapterDatas copy. The isRequesting flag keeps requests from overlapping. initData must run
 * before initViews, because initViews attaches the adapter that initData creates.
 */
package com.velbetix.trade.transaction.pending;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.model.OrderHistoryListBean;
import com.velbetix.lib.model.PendCancleBean;
import com.velbetix.lib.mvp.history.OrderHistoryContract;
import com.velbetix.lib.mvp.history.OrderHistoryPresenter;
import com.velbetix.lib.network.rx.RxJavaUtils;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.adapter.IFragmentBean;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.pend.BasePendModel;
import com.velbetix.trade.activity.pend.v2.IFilterView;
import com.velbetix.trade.activity.pend.v2.pop.DropdownPendTokenMenu;
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean;
import com.velbetix.trade.activity.pend.v2.pop.PopPendSuccessMarginMenu;
import com.velbetix.trade.activity.pend.v2.pop.PopPendSuccessTokenMenu;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view for order-history and cancel callbacks, supplies its title as a
 * tabbed fragment, and opens the filter popup on request.
 */
public class OrderHistoryListFragment extends RxBaseFragment implements OrderHistoryContract.View, IFragmentBean, IFilterView {
    XRecyclerView pendingRecyclerView;
    StatefulLayout statefulLayout;
    //当前页
    private int page=1;
    /**
     * Paging cursor taken from the last item of the latest non-empty page; it is sent as "before"
     * only when page is above 1.
     */
    private String lastUpdateId="";
    /**
     * These defaults are overwritten in initData from the fragment arguments.
     */
    private String pair ="BTC/USDT";
    private String coinSymbol="BTC";
    private String currencySymbol="USDT";
    private MultiItemTypeAdapter<Object> adapter;
    /**
     * Records gathered across all loaded pages; cleared whenever loading restarts from page 1.
     */
    List<OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean> mdatas;
    private Disposable disposable;
    /**
     * Set true in loadData and cleared in closeRequestStatus; while true, refresh, load more,
     * changeData and swipflush do nothing and the switch toggle is undone.
     */
    private boolean isRequesting = false;
    ProgressDialog dialog;

    OrderHistoryPresenter presenter;
    List<OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean> filterDatas;
    /**
     * Backing list of the adapter; after each successful page it is rebuilt wholesale from mdatas.
     */
    List<OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean> adapterDatas;
    /**
     * Working copy handed to the filter popup; mCurPendParamBean holds the applied filters that
     * loadData reads.
     */
    private PendParamBean mPendParamBean = new PendParamBean();
    private PendParamBean mCurPendParamBean = new PendParamBean();
    private View view_mask;
    private DropdownPendTokenMenu mDropdownPendTokenMenu;
    private BaseCallback<Boolean> mPullListener;
    Switch aSwitch;

    public void setmPullListener(BaseCallback<Boolean> mPullListener) {
        this.mPullListener = mPullListener;
    }

    /**
     * Sets up the margin account on the working bean and mirrors its account type into the applied
     * bean; a selection in the popup is applied through update.
     */
    private PopPendSuccessMarginMenu createMarginMenuPop() {
        mPendParamBean.iniMarginAccount();
        mCurPendParamBean.setMAccountType(mPendParamBean.getMAccountType());
        PopPendSuccessMarginMenu dropdownTokenMenu = new PopPendSuccessMarginMenu(mActivity);
        dropdownTokenMenu.setMCallback(bean -> {
            update(bean);
        });
        return dropdownTokenMenu;
    }

    private PopPendSuccessTokenMenu createMenuPop() {
        // For non-margin accounts the applied account type is fixed to the spot token flag and
        // then copied into the working bean.
        mCurPendParamBean.setMAccountType(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.bcm_spot), ((TradeEnumType.AccountType.TOKEN.getFlag()))));
        mPendParamBean.setMAccountType(mCurPendParamBean.getMAccountType());
        PopPendSuccessTokenMenu dropdownTokenMenu = new PopPendSuccessTokenMenu(mActivity);
        dropdownTokenMenu.setMCallback(bean -> {
            update(bean);
        });
        return dropdownTokenMenu;
    }

    /**
     * Copies the popup selection into the applied filters first, so the reload started by
     * changePair already sees them.
     */
    private void update(PendParamBean bean) {
        mCurPendParamBean.copy(bean);
        changePair(bean.getMCoin(), bean.getMCurrency());
    }

    /**
     * For example ("ETH", "USDT") gives pair "ETH/USDT" and a reload from page 1. If a request is
     * in flight, changeData skips the reload while the pair fields still change.
     */
    private void changePair(String coinPair, String moneyPair) {
        pair = coinPair + "/" + moneyPair;
        coinSymbol = coinPair;
        currencySymbol = moneyPair;
        showProgress();
        changeData();
    }

    private void showProgress(){
    }
    /**
     * Without an account type, -1 is stored as "intent_type"; initData reads both keys back.
     */
    public static OrderHistoryListFragment newInstance(String productType) {
        OrderHistoryListFragment fragmentPending = new OrderHistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_code", productType);
        bundle.putInt("intent_type", -1);
        fragmentPending.setArguments(bundle);
        return fragmentPending;
    }
    public static OrderHistoryListFragment newInstance(String productType, TradeEnumType.AccountType accountType) {
        return newInstance(productType, accountType.getFlag());
    }

    public static OrderHistoryListFragment newInstance(String productType, Integer accountType) {
        OrderHistoryListFragment fragmentPending = new OrderHistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_code", productType);
        bundle.putInt("intent_type", accountType);
        fragmentPending.setArguments(bundle);
        return fragmentPending;
    }


    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilDestroy();
    }

    @Override
    public void bindView() {
        super.bindView();
        // Views are looked up here; initViews and the listeners use them.
        pendingRecyclerView = (XRecyclerView) v(R.id.pending_adapter);
        view_mask = v(R.id.view_mask);
        aSwitch = (Switch) v(R.id.pending_switch);
        statefulLayout = (StatefulLayout) v(R.id.statefulLayout);
    }

    @Override
    public void cancelTradeFaild(Exception exception, String Msg) {
        toastShort(getContext(),Msg);
        closeRequestStatus();
    }

    /**
     * Shows the text of the first result entry, then reloads from page 1 so the cancelled order's
     * new state is listed.
     */
    @Override
    public void cancelTradeSuc(PendCancleBean bean) {
        toastShort(getContext(),bean.getResult().get(0).getResult());// 撤销成功

        mdatas.clear();
        page = 1;
        if (aSwitch.isChecked()) {
            loadData(pair, false);
        } else {
            loadData(pair, true);
        }
    }

    /**
     * Sends the order id to the presenter; the outcome arrives in cancelTradeSuc or
     * cancelTradeFaild.
     */
    public void cancle(int itemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", itemId);
        presenter.cancelTrade(map);
    }

    /**
     * Ignored while a request is in flight; otherwise restarts paging from page 1 with the current
     * filters.
     */
    public void changeData() {
        if (isRequesting){
            return;
        }else {
            showProgress();
            mdatas.clear();
            page = 1;
            if (aSwitch.isChecked()) {
                loadData(pair, false);
            } else {
                loadData(pair, true);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_history_list;
    }
    /**
     * Null or empty text becomes the localized "all" label.
     */
    public String getShowTxt(String txt) {
        return TextUtils.isEmpty(txt)?getContext().getString(R.string.bcm_all):txt;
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
        // "BTC/USDT" splits into coin "BTC" and currency "USDT". A null, empty or slash-less value
        // such as "BTC" clears both, and loadData then omits the symbol.
        pair = getArguments().getString("intent_code");
        int accountType = getArguments().getInt("intent_type");
        if (TradeEnumType.AccountType.isMargin(accountType)){
            mDropdownPendTokenMenu = createMarginMenuPop();
        }else {
            mDropdownPendTokenMenu = createMenuPop();
        }
        if (TextUtils.isEmpty(pair) || pair.split("/").length != 2) {
            coinSymbol = "";
            currencySymbol = "";
        } else {
            coinSymbol = pair.split("/")[0];
            currencySymbol = pair.split("/")[1];
        }
        mdatas = new ArrayList<>();
        filterDatas = new ArrayList<>();
        adapterDatas = new ArrayList<>();
        // The adapter is bound to adapterDatas, not mdatas, so changes to mdatas show only after
        // they are copied over.
        adapter = new MultiItemTypeAdapter(getContext(), adapterDatas);
        adapter.addItemViewDelegate(new SpotTradingHistoryDelegate(getContext()));
        dialog = new ProgressDialog(mActivity);

        presenter = new OrderHistoryPresenter(this);

        // Side filter values are all = 0, buy = 1 and sell = -1. loadData sends this type as
        // "side". "All" is the default applied choice, and the full list goes to the working bean
        // for the popup.
        List<BasePendModel.FilterBean> filterSideList = new ArrayList<>();
        filterSideList.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.bcm_all), 0));
        filterSideList.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.btr_buy), 1));
        filterSideList.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.btr_sell), -1));
        mCurPendParamBean.setSideBean(filterSideList.get(0));
        mCurPendParamBean.reset();
        mPendParamBean.setSide(filterSideList, mCurPendParamBean.getSideBean());
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        pendingRecyclerView.setLayoutManager(linearLayoutManager);
        pendingRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        pendingRecyclerView.setArrowImageView(R.drawable.ic_refresh_logo);
        pendingRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        pendingRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        pendingRecyclerView.setLimitNumberToCallLoadMore(2);
        pendingRecyclerView.setAdapter(adapter);
        initListener();
        swipflush();
        // Reports whether the refresh header currently has a positive bottom edge, meaning it is
        // pulled into view. mPullListener must be set through setmPullListener before the header
        // lays out, because it is called without a null check.
        pendingRecyclerView.getDefaultRefreshHeaderView().addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            mPullListener.callback(bottom>0);
        });
    }

    private void initListener() {
        // During a request the toggle is reversed, so the switch keeps matching the data being
        // loaded.
        aSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (isRequesting){
                aSwitch.setChecked(!aSwitch.isChecked());
            }else {
                showProgress();
                changeData();
            }
        });
        pendingRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh discards accumulated records and starts again from page 1.
                if (isRequesting) {
                    return;
                }
                page = 1;
                mdatas.clear();
                if (aSwitch.isChecked()) {
                    loadData(pair, false);
                } else {
                    loadData(pair, true);
                }
            }

            @Override
            public void onLoadMore() {
                if (isRequesting) {
                    return;
                }
                if (aSwitch.isChecked()) {
                    loadData(pair, false);
                } else {
                    loadData(pair, true);
                }
            }
        });
    }

    public void loadData(String pair, boolean isall) {
        // The full-screen loading state appears only when nothing is listed yet; later pages rely
        // on the list's own footer.
        if (CollectionUtils.isEmpty(adapter.getDatas())){
            statefulLayout.onLoading(0);
        }
        // Example: page 2, buy side, BTC/USDT gives before = lastUpdateId, limit = 20, side = 1,
        // market = spot, symbol = BTC_USDT. The time range is added only when both ends are set.
        Map<String, Object> queryMap = new HashMap<>();
        if (page > 1) {
            queryMap.put("before", lastUpdateId);
        }
        queryMap.put("limit", 20);
        queryMap.put("side", mCurPendParamBean.getSideBean().getType());
        queryMap.put("market", "spot");
        if (!TextUtils.isEmpty(coinSymbol) && !TextUtils.isEmpty(currencySymbol)){
            queryMap.put("symbol", coinSymbol + "_" + currencySymbol);
        }
        String startTime = mCurPendParamBean.getStartTimeInMillis();
        String endTime = mCurPendParamBean.getEndTimeInMillis();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            queryMap.put("start_time", startTime);
            queryMap.put("end_time", endTime);
        }
        isRequesting = true;
        // Any previous subscription is disposed before the new one starts, so a late reply from it
        // does not append records.
        RxJavaUtils.dispose(disposable);
        disposable = presenter.orderPend(page, queryMap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies with extras for request code 234 are passed on to the filter
        // popup.
        if (resultCode == -1 && requestCode == 234
                && data != null && data.getExtras() != null){
            mDropdownPendTokenMenu.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A page-1 failure clears the list. If nothing is shown afterwards, the message "-30001" gives
     * the empty state and any other message gives a failure state whose retry runs swipflush.
     * Records already listed are kept.
     */
    @Override
    public void orderPendFaild(Exception exception, String Msg) {
        toastShort(getContext(),Msg);
        closeRequestStatus();
        if (page == 1){
            adapterDatas.clear();
            adapter.notifyDataSetChanged();
        }
        if (adapterDatas.isEmpty()){
            if ("-30001".equals(exception.getMessage())){
                statefulLayout.onEmpty();
            }else {
                statefulLayout.onFailure(0,()->{
                    statefulLayout.onLoading(0);
                    swipflush();
                });
            }
        }else {
            statefulLayout.onSuccess();
        }
    }

    @Override
    public void orderPendSuc(int pageIdx, ArrayList<OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean> data) {
        // Returns when the views are gone, leaving isRequesting unchanged.
        if (pendingRecyclerView == null) return;
        closeRequestStatus();
        statefulLayout.onSuccess();
        if (!data.isEmpty()){
            mdatas.addAll(data);
            // Each non-empty page sets the cursor and advances page; an empty page after page 1
            // leaves both as they are.
            lastUpdateId=data.get(data.size() - 1).getLastUpdateId();
            adapterDatas.clear();
            adapterDatas.addAll(mdatas);
            adapter.notifyDataSetChanged();
            page++;
        }else if (pageIdx == 1){
            adapterDatas.clear();
            adapter.notifyDataSetChanged();
            statefulLayout.onEmpty();
        }
        // More loading stays enabled only after a full page. For example, 20 items keep it on and
        // 13 turn it off.
        pendingRecyclerView.setLoadingMoreEnabled(data.size()<20?false:true);
    }

    @Override
    public void showFilterView(View view) {
        // The popup opens with the applied filters and current pair, so selections that were not
        // applied are discarded.
        mPendParamBean.setHasFilterHide(false);
        mPendParamBean.copy(mCurPendParamBean);
        mPendParamBean.setPair(coinSymbol, currencySymbol);
        mDropdownPendTokenMenu.showPopupWindow(mPendParamBean, view, view_mask);
    }

    /**
     * 作用：取消正在加载和正在刷新状态
     */
    private void closeRequestStatus() {
        // Without bound views this returns before clearing isRequesting.
        if (pendingRecyclerView == null) return;
        isRequesting = false;
        pendingRecyclerView.refreshComplete();
        pendingRecyclerView.loadMoreComplete();
        dialog.dismiss();
    }

    /**
     * Needs a logged-in user and bound views, and does nothing during a request. It is also the
     * retry action of the failure state.
     */
    public void swipflush() {
        if (!isLogin()) return;
        if (aSwitch == null){
            return;
        }
        if (isRequesting){
            return;
        }
        page = 1;
        mdatas.clear();
        showProgress();
        if (aSwitch.isChecked()) {
            loadData(pair, false);
        } else {
            loadData(pair, true);
        }
    }
}
