/*
 * Drives the coin-margined contract order history screen. It supplies the single history model and
 * the side filter choices 0, 1 and -1, and it keeps the selected pair split into coin and
 * currency. A pair arrives either through setmPair directly or as another screen's result.
 * setmPair normalises the pair and fills coin and currency before storing it. onActivityResult
 * then calls filterChange so the list reloads with the new pair.
 */
package com.velbetix.trade.activity.pend.coin_cmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.widget.BottomChooseDialog;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.pend.BasePendModel;
import com.velbetix.trade.activity.pend.BasePendPresenter;
import com.velbetix.trade.activity.pend.IPendHistoryView;
import com.velbetix.trade.activity.pend.model.AbsContractPendPresenter;
import com.velbetix.trade.contract.orders.ContractOrderHistoryListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CoinContractPendPresenter extends AbsContractPendPresenter {

    protected List<OptionBean> coinList;
    BottomChooseDialog.Model<BasePendPresenter.OptionBean> modelCoinType;

    public CoinContractPendPresenter(Context context, IPendHistoryView viewIF) {
        // Defaults the account type to CONTRACT.
        this(context, viewIF, TradeEnumType.AccountType.CONTRACT);

    }

    public CoinContractPendPresenter(Context context, IPendHistoryView viewIF, TradeEnumType.AccountType productType){
        super(context, viewIF, productType);
    }

    @Override
    public List<BasePendModel> initPendType() {
        List<BasePendModel> pendModels = new ArrayList<>();
        // Only one model is created, titled with the pending-order string.
        pendModels.add(new CoinContractHistoryPendModel(mContext, mContext.getString(R.string.btr_current_order_pending)));
        return pendModels;
    }

    @Override
    public void init(MultiItemTypeAdapter multiItemTypeAdapter, int orderType, String pair) {
        // Each model registers its row delegates on the adapter before the base class initialises
        // with the order type and pair.
        for (BasePendModel model : mPendTypeList) {
            model.init(multiItemTypeAdapter);
        }
        super.init(multiItemTypeAdapter, orderType, pair);
    }


    @Override
    public List<BasePendModel.FilterBean> initSideFilterList() {
        List<BasePendModel.FilterBean> sideFilterBeans = new ArrayList<>();
        sideFilterBeans.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.bcm_all), 0));
        sideFilterBeans.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.btr_buy), 1));
        sideFilterBeans.add(new BasePendModel.FilterBean(BaseApplication.instance.getString(R.string.btr_sell), -1));
        return sideFilterBeans;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is applied; its pair is read from the "intent_for_result" extra
        // and stored through setmPair, and only then does filterChange run.
        if (resultCode == Activity.RESULT_OK) {
            String mGetPair = data.getStringExtra("intent_for_result");
           setmPair(mGetPair);
           filterChange();
        }
    }

    @Override
    public void clickMenu() {
        ContractOrderHistoryListActivity.start(mContext, getmPair(),true);
    }

    @NotNull
    @Override
    public String  getShowPair() {
        // The all-pairs label is shown only when both currency and coin are empty; if just one is
        // set, the two display parts are joined as they are.
        if(TextUtils.isEmpty(getmCurrency()) && TextUtils.isEmpty(getmCoin())){
            return mContext.getString(R.string.bcm_all_pairs);
        }else{
            return  getShowCoin() + getShowCurrency();
        }
    }

    @Override
    public void setmPair(@Nullable String mPair) {
        // An empty or null pair clears coin and currency and is stored unchanged.
        if(TextUtils.isEmpty(mPair)){
            setmCoin("");
            setmCurrency("");
            super.setmPair(mPair);
            return;
        }

        // Underscore pairs become slash pairs with the leading "5" removed, e.g. "5BTC_USD" becomes "BTC/USD".
        if(mPair.contains("_")){
            mPair = mPair.replace("_","/").replaceFirst("^5","");
        }

        // After normalising, "BTC/USD" splits into coin BTC and currency USD; a value with no
        // slash, such as "BTC", clears both but is still stored as given.
        String[] result = mPair.split("/");
        if(result.length > 1){
            setmCoin(result[0]);
            setmCurrency(result[1]);
        }else {
            setmCoin("");
            setmCurrency("");
        }
        super.setmPair(mPair);
    }
}
