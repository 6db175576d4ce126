/*
 * Loads coin-margined contract order history page by page and registers the list row that shows
 * it, with a share popup per row. Both refresh and onLoadMore go through query. refresh starts at
 * page 1, and onLoadMore asks for the page after the one the server last reported. query builds
 * the filter map from PendRequestParamBean and sends it through one lazily built request model.
 * Every reply, whether it succeeds or fails, is written into the single shared TradePageBean and
 * handed to mCallback, so callers read results only from that object.
 */
package com.velbetix.trade.activity.pend.coin_cmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.model.BaseModelBeanV1;
import com.velbetix.lib.model.CommPageBean;
import com.velbetix.lib.network.NetCallbackSimple;
import com.velbetix.lib.network.net.NetConfigKt;
import com.velbetix.lib.product.ContractCoinProduct;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel;
import com.velbetix.trade.activity.pend.BasePendModel;
import com.velbetix.trade.bean.PendRequestParamBean;
import com.velbetix.trade.bean.TradePageBean;
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean;
import com.velbetix.trade.contract.widget.ContractRepositorySharePop;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.Map;

public class CoinContractHistoryPendModel extends BasePendModel {

    /**
     * Created on the first share click and reused for later rows; the click handler casts mContext
     * to Activity, so this model must be built with an Activity context.
     */
    private ContractRepositorySharePop sharePopup;
    private TradePageBean mTradePageBean;

    public CoinContractHistoryPendModel(Context context, String title) {
        super(context, title, -1);
        mTradePageBean = new TradePageBean<CoinContractHistoryBean>();
    }

    @Override
    public void init(MultiItemTypeAdapter multiItemTypeAdapter) {
        multiItemTypeAdapter.addItemViewDelegate(new ItemDelagateCoinContractLimit(mContext, view -> {
            // The clicked view must carry the row's CoinContractHistoryBean as its tag, or this
            // cast fails.
            CoinContractHistoryBean bean = (CoinContractHistoryBean) view.getTag();
            if (sharePopup == null) {
                sharePopup = new ContractRepositorySharePop((Activity) mContext);
                sharePopup.setTextHistory();
            }
            // Open and deal prices share the pair's digit count from ContractCoinProduct; the
            // order side is shifted down by two and leverage is truncated to an int before being
            // shown.
            int digits = ContractCoinProduct.INSTANCE.getDigits(bean.getPair(),1);
            sharePopup.show(bean.getProfit(),
                    bean.getPair()
                    ,bean.getOrder_side()- 2,
                    DataUtils.formatThousandNoZero(bean.getPrice_deal(),digits,true),
                    DataUtils.formatThousandNoZero(bean.getPrice_open(),digits,true)
                    ,bean.getProfitRate()
                    ,BigDecimalUtils.INSTANCE.getBigDecimalSafe(bean.getLeverage()).intValue(),
                    false);
        }));
    }


    @Override
    public void onLoadMore(PendRequestParamBean paramBean) {
        // Uses the page stored by the last successful reply; onFail leaves it unchanged, so a
        // retry asks for the same next page.
        query(mTradePageBean.getPage() + 1, paramBean);
    }

    BaseRequestModel requestModel;

    /**
     * Returns an empty pair unless both coin and currency are set, e.g. coin BTC and currency USD
     * give "5BTC_USD"; an empty pair is still sent as the pair parameter.
     */
    private String getPair(String coin,String currency){
        if(TextUtils.isEmpty(coin)||TextUtils.isEmpty(currency)){
            return "";
        }else {
            return "5".concat(coin).concat("_").concat(currency);
        }
    }

    public void query(final int page, PendRequestParamBean paramBean) {
        Map<String, Object> paramMap = new HashMap<>();
        String pair = getPair(paramBean.getmCoin(),paramBean.getmCurrency());
        paramMap.put("page",page);
        paramMap.put("size", 20);
        paramMap.put("pair",pair);
        paramMap.put("from_tm",paramBean.getCBegin_time());
        paramMap.put("to_tm",paramBean.getCEnd_time());
        // Only non-zero sides are sent. With the presenter's filter values 0, 1 and -1, both 1
        // and -1 reach the request.
        if(paramBean.getOrderSide() != 0){
            paramMap.put("side",paramBean.getOrderSide());
        }
        if(paramBean.getHide()){
            paramMap.put("status",new int[]{2,3,4});
        }

        // Built on the first query and reused afterwards, so all later queries share this endpoint
        // and response type.
        if(requestModel == null){
            requestModel = NetConfigKt.getGetCoinContractOrderHistory().build(mContext, new TypeToken<CommPageBean<CoinContractHistoryBean>>() {}.getType());
        }

        requestModel.request(paramMap, new NetCallbackSimple<CommPageBean<CoinContractHistoryBean>>() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return null;
            }

            @Override
            public boolean onFail(ResponseError responseError) {
                mTradePageBean.setStatus(BaseChildFragmengModel.PageBean.Companion.getStatus_fail());
                mCallback.callback(mTradePageBean);
                return true;
            }

            @Override
            public void onSuc(BaseModelBeanV1.ResultBeanX<CommPageBean<CoinContractHistoryBean>> data) {
                // A reply page above 1 appends its items to the rows already held, while page 1 or
                // lower replaces them, so a refresh drops earlier pages; e.g. page 1 with 20 rows
                // then page 2 with 20 rows leaves 40.
                CommPageBean result = data.getResult();
                mTradePageBean.setPage(result.getPage());
                mTradePageBean.setCount(result.getCount());
                if (result.getPage() > 1) {
                    mTradePageBean.getMData().addAll(result.getItems());
                } else {
                    mTradePageBean.setMData(result.getItems());
                }
                mTradePageBean.setStatus(BaseChildFragmengModel.PageBean.Companion.getStatus_suc());
                mCallback.callback(mTradePageBean);
            }
        });
    }

    @Override
    public void refresh(PendRequestParamBean paramBean) {
        query(1, paramBean);
    }

}
