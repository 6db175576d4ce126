/*
 * Shows a bottom sheet for picking a contract pair. The pair list is loaded from the market
 * service on first use and cached as PairChoseBean entries. Each show call works out which entry
 * to preselect by matching the selected pair text, then opens one lazily created dialog. The
 * callback on the shared model receives the choice.
 */
package com.velbetix.trade.activity.pend.weiget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.dialog.BottomChoosePairDialog;
import com.velbetix.lib.utils.UrlUtils;
import com.velbetix.lib.widget.BottomChooseDialog;
import com.velbetix.trade.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseContractPairDialog {
    Context mContext;
    private BottomChoosePairDialog mBottomChooseDialog;
    BottomChooseDialog.Model<PairChoseBean> modelType;
    private List<PairChoseBean> mData;

    public ChooseContractPairDialog(Context mContext, BaseCallback<PairChoseBean> callback) {
        this.mContext = mContext;
        modelType = new BottomChooseDialog.Model<>(mContext.getString(R.string.bcm_choose_coin_pair), 1);
        modelType.setCallback(callback);
    }

    /**
     * Field initializers run before constructor bodies, so this constructor sets hasAll from
     * hasAllItem.
     */
    public ChooseContractPairDialog(Context mContext, BaseCallback<PairChoseBean> callback,Boolean hasAllItem) {
        this(mContext,callback);
        this.hasAll = Boolean.TRUE.equals(hasAllItem);
    }

    /**
     * Defaults to true, so the two-argument constructor keeps the leading "all pairs" entry.
     */
    private boolean hasAll = true;
    /**
     * Rebuilds mData as an optional "all pairs" entry of type -1, followed by one entry per pair
     * numbered from 1. For example, "BTC/USDT" as the first pair gets type 1 and an icon keyed by
     * BTC. The counter starts at 1 whether or not the all entry is present.
     */
    private void initList(List<String> pairList){
        mData = new ArrayList<>();
        int index = 1;
        if (hasAll) {
            mData.add(new PairChoseBean(mContext.getString(R.string.bcm_all_pairs), -1));
        }
        if (CollectionUtils.isEmpty(pairList)) {
            return;
        }
        for (String pair:pairList) {
            String[] coins = pair.split("/");
            PairChoseBean bean = new PairChoseBean(pair, index++);
            bean.setPair(pair);
            bean.setIcon(UrlUtils.getSymbolIconUrl(coins[0]));
            mData.add(bean);

        }
    }

    /**
     * Preselects the first entry's type unless selectedPair matches an entry's pair. If the text
     * contains "_", underscores become "/" and every '4' and '5' character is removed before
     * matching. The all entry has no pair set, so it is never matched.
     */
    private void showDialog(String selectedPair) {
        if (CollectionUtils.isEmpty(mData))return;
        int type = mData.get(0).getType();
        modelType.setmList(mData);
        if (TextUtils.isEmpty(selectedPair)) {
            showChose(modelType, type);
            return;
        }
        if (selectedPair.contains("_")) {
            selectedPair = selectedPair.replace("_","/").replace("4","").replace("5","");
        }

        for (PairChoseBean bean:mData){
            if (selectedPair.equals(bean.getPair())) {
                type = bean.getType();
                break;
            }
        }
        showChose(modelType, type);
    }

    public void show(String currency,String coin) {
        // Joins coin and currency in the list's "COIN/CURRENCY" form.
        show(coin+"/"+currency);
    }
    public void showBaseCoin(String coin) {
        // Follows the same caching rule as show(String), but loads the list from the coin contract
        // pair call and matches the coin text itself against the pairs.
        if (CollectionUtils.isEmpty(mData) || mData.size() == 1) {
            Router.getMarketService().getCoinContractPairList(pairList -> {
                initList(pairList);
                showDialog(coin);
            });

        }else {
            showDialog(coin);
        }
    }

    public void showChose(BottomChooseDialog.Model model, int type) {
        // The dialog is created once with an empty delimiter and reused on later calls.
        if (mBottomChooseDialog == null) {
            mBottomChooseDialog = new BottomChoosePairDialog<>(mContext);
            mBottomChooseDialog.setMDelimiter("");
        }
        mBottomChooseDialog.show(model, type);
    }

    public void show(String selectedPair) {
        // A list that is missing or holds only one entry is fetched again, and the fetch callback
        // rebuilds it before showing. Otherwise the cached list is shown at once.
        if (CollectionUtils.isEmpty(mData) || mData.size() == 1) {
            Router.getMarketService().getContractPairList(pairList -> {
                initList(pairList);
                showDialog(selectedPair);
            });
        }else {
            showDialog(selectedPair);
        }
    }

    @Keep
    public class PairChoseBean implements BottomChooseDialog.IBean {
        private String name;
        private int type;
        private String icon;
        String pair;

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public PairChoseBean(String name, int type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        public String getPair() {
            return pair;
        }

        public void setPair(String pair) {
            this.pair = pair;
        }

        public void setType(int type) {
            this.type = type;
        }


    }
}
