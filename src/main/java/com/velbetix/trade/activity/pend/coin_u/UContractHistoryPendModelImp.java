/*
 * Loads settled contract order history with cursor paging and registers the list row that shows
 * it. On that row, the share button opens a share popup and the pair label opens the trade screen.
 * Both refresh and onLoadMore call query: page 1 starts fresh, and later pages send the last row's
 * update id as the before cursor. Each query hands the previous subscription to
 * RxJavaUtils.dispose before storing the new one. Every outcome is written into one shared
 * TradePageBean and passed to mCallback.
 */
package com.velbetix.trade.activity.pend.coin_u;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.network.rx.RxJavaUtils;
import com.velbetix.lib.product.ContractProduct;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.TradeUtils;
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.pend.BasePendModel;
import com.velbetix.trade.activity.pend.coin_cmodel.ItemDelagateUContractLimit;
import com.velbetix.trade.bean.PendRequestParamBean;
import com.velbetix.trade.bean.TradePageBean;
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean;
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBeanList;
import com.velbetix.trade.contract.widget.ContractRepositorySharePop;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UContractHistoryPendModelImp extends BasePendModel{

    private ContractRepositorySharePop sharePopup;
    private TradePageBean mTradePageBean;
    private Disposable disposable;

    public UContractHistoryPendModelImp(Context context, String title, int type) {
        super(context, title, type);
        mTradePageBean = new TradePageBean<CoinContractHistoryBean>();
    }


    /**
     * Same rule as the coin-margined model but with a "4" prefix, e.g. coin BTC and currency USDT
     * give "4BTC_USDT"; here an empty result means no symbol is sent at all.
     */
    private String getPair(String coin,String currency){
        if(TextUtils.isEmpty(coin)||TextUtils.isEmpty(currency)){
            return "";
        }else {
            return "4".concat(coin).concat("_").concat(currency);
        }
    }

    @Override
    public void init(MultiItemTypeAdapter multiItemTypeAdapter) {
        multiItemTypeAdapter.addItemViewDelegate(new ItemDelagateUContractLimit(mContext, view -> {
            CoinContractHistoryBean bean = (CoinContractHistoryBean) view.getTag();
            // One listener serves the whole row and branches on the clicked view's id; clicks on
            // any other view do nothing.
            if(view.getId() == R.id.bt_share){
                if (sharePopup == null) {
                    sharePopup = new ContractRepositorySharePop((Activity) mContext);
                    sharePopup.setTextHistory();
                }
                // Digits come from ContractProduct for this pair; as in the coin-margined model,
                // the side is shifted down by two and leverage is truncated to an int.
                int digits = ContractProduct.INSTANCE.getDigits(bean.getPair(),1);
                sharePopup.show(bean.getProfit(),
                        bean.getPair()
                        ,bean.getOrder_side()- 2,
                        DataUtils.formatThousandNoZero(bean.getPrice_deal(),digits,true),
                        DataUtils.formatThousandNoZero(bean.getPrice_open(),digits,true)
                        ,bean.getProfitRate()
                        ,BigDecimalUtils.INSTANCE.getBigDecimalSafe(bean.getLeverage()).intValue(),
                        false);
            }else if(view.getId() == R.id.pending_history_pair_tv){
                // Opens the contract trade screen for the pair returned by getKPair.
                TradeUtils.toTrade(mContext, TradeEnumType.AccountType.CONTRACT, bean.getKPair(), true);
            }
        }));
    }



    @Override
    public void onLoadMore(PendRequestParamBean paramBean) {
        // The page number only feeds the page > 1 check in query; where the rows continue is
        // decided by the stored last update id, not by an offset.
        query(mTradePageBean.getPage() + 1, paramBean);
    }

    @SuppressLint("CheckResult")
    public void query(final int page, PendRequestParamBean paramBean) {
        Map<String, Object> map = new HashMap<>();

        map.put("side",paramBean.getOrderSide());
        map.put("order_status",paramBean.getOrderStatus());
        // Later pages pass the last update id of the previous batch's final row; page 1 omits it
        // and starts from the beginning of the list.
        if (page > 1)
            map.put("before", mTradePageBean.getLastUpdateId());
        map.put("limit", 20);
        map.put("market", "lpc");
        map.put("status","settled");
        String startTime = paramBean.getStartTimeInMillis();
        String endTime = paramBean.getEndTimeInMillis();
        // The time range is sent only when both ends are present; if one end is missing, both are
        // dropped.
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            map.put("start_time", startTime);
            map.put("end_time", endTime);
        }

        // The model type chooses the type filter string; any type other than 5, 10, 30 or 40 sends
        // no type filter.
        if(getType() == 5){
            map.put("type","0,1");
        }else if(getType() == 10){
            map.put("type","64,65");
        }else if(getType() == 30){
            map.put("type","48");
        }else if(getType() == 40){
            map.put("type","16,17,32,33");
        }

        String pair = getPair(paramBean.getmCoin(),paramBean.getmCurrency());
        if(!TextUtils.isEmpty(pair)){
            map.put("symbol",pair);
        }
        // The transformer is read once here and returned by the anonymous view, so the request is
        // bound to the lifecycle this model reported at call time.
        LifecycleTransformer lifecycleTransformer = bindLifecycle();
        RxJavaUtils.dispose(disposable);
        disposable = RxHttpV3.v1Get("orders", map, CoinContractHistoryBeanList.class, new IBaseView() {
            @Override
            public <T> LifecycleTransformer<T> bindLifecycle() {
                return lifecycleTransformer;
            }
        })
                .subscribe(resultBeanX -> {
                    if (resultBeanX.isSucc()) {
                        // The requested page is stored before the rows; page 1 or lower clears the
                        // old rows, so a refresh replaces them.
                        mTradePageBean.setPage(page);
                        if (page <= 1) {
                            mTradePageBean.getMData().clear();
                        }
                        CoinContractHistoryBeanList multiBeans = resultBeanX.getResult();
                        if (CollectionUtils.isNotEmpty(multiBeans)) {
                            mTradePageBean.getMData().addAll(multiBeans);
                            int itemCount = multiBeans.size();
                            // The final row's id becomes the next cursor, and a full batch signals
                            // more: 20 rows set hasMore to true, 7 set it to false. An empty reply
                            // also ends paging but keeps the previous cursor.
                            mTradePageBean.setLastUpdateId(multiBeans.get(itemCount - 1).getLastUpdateId());
                            mTradePageBean.setHasMore_(itemCount >= 20);
                        } else {
                            mTradePageBean.setHasMore_(false);
                        }
                        mTradePageBean.setStatus(BaseChildFragmengModel.PageBean.Companion.getStatus_suc());
                        mCallback.callback(mTradePageBean);
                    } else {
                        // A failed result and a thrown error are handled alike: the status becomes
                        // fail, while page, rows and cursor are left as they were.
                        mTradePageBean.setStatus(BaseChildFragmengModel.PageBean.Companion.getStatus_fail());
                        mCallback.callback(mTradePageBean);
                    }
                }, error -> {
                    mTradePageBean.setStatus(BaseChildFragmengModel.PageBean.Companion.getStatus_fail());
                    mCallback.callback(mTradePageBean);
                });
    }

    @Override
    public void refresh(PendRequestParamBean paramBean) {
        query(1, paramBean);
    }
}
