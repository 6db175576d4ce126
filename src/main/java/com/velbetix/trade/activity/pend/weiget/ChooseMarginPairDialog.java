/*
 * Shows a bottom sheet for picking a margin pair. On first use the pair list is fetched from
 * MaginPairManager, either as a nested map that the manager flattens or as a list for the cross or
 * non-cross margin type. The list is cached as PairChoseBean entries behind a leading "all" entry.
 * Each show call picks the entry to preselect from the given pair text and opens one lazily
 * created dialog whose model carries the caller's callback.
 */
package com.velbetix.trade.activity.pend.weiget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.net.NetCallback;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.dialog.BottomChoosePairDialog;
import com.velbetix.lib.manager.MaginPairManager;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.UrlUtils;
import com.velbetix.lib.widget.BottomChooseDialog;
import com.velbetix.trade.R;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseMarginPairDialog {
    Context mContext;
    private BottomChoosePairDialog mBottomChooseDialog;
    BottomChooseDialog.Model<PairChoseBean> modelType;
    private List<PairChoseBean> mData;

    public ChooseMarginPairDialog(Context mContext, BaseCallback<PairChoseBean> callback) {
        this.mContext = mContext;
        modelType = new BottomChooseDialog.Model<>(mContext.getString(R.string.bcm_choose_coin_pair), 1);
        modelType.setCallback(callback);
    }

    /**
     * Entry types follow list order: the all entry is -1 and the pairs are numbered from 1. For
     * example, "BTC/USDT" as the first pair becomes type 1 with an icon keyed by BTC.
     */
    private void initList(List<String> pairList){
        mData = new ArrayList<>();
        mData.add(new PairChoseBean(mContext.getString(R.string.bcm_all), -1));
        if (CollectionUtils.isEmpty(pairList)) {
            return;
        }
        int index = 1;
        for (String pair:pairList) {
            String[] coins = pair.split("/");
            PairChoseBean bean = new PairChoseBean(pair, index++);
            bean.setPair(pair);
            bean.setIcon(UrlUtils.getSymbolIconUrl(coins[0]));
            mData.add(bean);
        }
    }

    /**
     * Empty input preselects the first entry. Otherwise the type starts at -1 and only a matching
     * pair changes it, so an unknown pair falls back to -1, the all entry's type.
     */
    private void showDialog(String selectedPair) {
        if (CollectionUtils.isEmpty(mData))return;
        int type = -1;
        modelType.setmList(mData);
        if (TextUtils.isEmpty(selectedPair)) {
            showChose(modelType, mData.get(0).getType());
            return;
        }

        for (PairChoseBean bean:mData){
            if (selectedPair.equals(bean.getPair())) {
                type = bean.getType();
                break;
            }
        }
        showChose(modelType, type);
    }

    /**
     * Joins currency + "/" + coin and passes i on as the account type that chooses which list to
     * fetch.
     */
    public void show(String currency,String coin,int i) {
        show(currency+"/"+coin, i);
    }

    public void showChose(BottomChooseDialog.Model model, int type) {
        // The pair dialog is created on first use and reused afterwards.
        if (mBottomChooseDialog == null) {
            mBottomChooseDialog = new BottomChoosePairDialog<>(mContext);
        }
        mBottomChooseDialog.show(model, type);
    }

    public void show(String currency,String coin) {
        show(currency+"/"+coin);
    }
    public void show(String pair) {
        // Fetches the nested map when the list is missing or holds only the all entry. The
        // manager's getData(map) overload flattens the map, and the result is copied into a new
        // list before initList rebuilds mData. On failure nothing is shown.
        if (CollectionUtils.isEmpty(mData) || mData.size() == 1) {
            MaginPairManager.Companion.getInstance().getData(new NetCallback<Map<String, Map<String, List<String>>>>() {
                @Override
                public void onSuc(@NotNull Map<String, Map<String, List<String>>> stringListMap) {
                    List<String> list = new ArrayList<>();
                    list.addAll(MaginPairManager.Companion.getInstance().getData(stringListMap));
                    initList(list);

                    showDialog(pair);
                }

                @Override
                public boolean onFail(@NotNull ResponseError responseError) {
                    return false;
                }

                @Nullable
                @Override
                public LifecycleTransformer bindLifecycle() {
                    return null;
                }
            });
        }else {
            showDialog(pair);
        }
    }
    public void show(String pair, int accountType) {
        // Uses the cross-margin list when accountType is cross, and the regular margin list
        // otherwise. The mData check comes first, so once either overload has loaded more than the
        // all entry, the cached list is reused whatever accountType is passed.
        if (CollectionUtils.isEmpty(mData) || mData.size() == 1) {
            int marginType = TradeEnumType.AccountType.isMarginCross(accountType)
                    ? MaginPairManager.Companion.getType_margin_cross()
                    : MaginPairManager.Companion.getType_margin();
            MaginPairManager.Companion.getInstance().getData(marginType,new NetCallback<List<String>>() {
                @Override
                public void onSuc(@NotNull List<String> strings) {
                    initList(strings);
                    showDialog(pair);
                }

                @Override
                public boolean onFail(@NotNull ResponseError responseError) {
                    return false;
                }

                @Nullable
                @Override
                public LifecycleTransformer bindLifecycle() {
                    return null;
                }
            });
        }else {
            showDialog(pair);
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
