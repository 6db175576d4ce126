/*
 * Shows a bottom sheet for picking a grid pair. The pair list comes from GridPairManager on first
 * use, is converted from "_" to "/" form and is cached. Each show call matches the given pair to
 * choose the preselected entry, then opens one lazily created dialog. The callback given to the
 * constructor is stored on the shared model and receives the picked bean.
 */
package com.velbetix.trade.activity.pend.weiget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.net.NetCallback;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.manager.GridPairManager;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.UrlUtils;
import com.velbetix.lib.widget.BottomChooseDialog;
import com.velbetix.trade.R;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ChooseGridPairDialog {
    Context mContext;
    private BottomChooseDialog mBottomChooseDialog;
    BottomChooseDialog.Model<PairChoseBean> modelType;
    private List<PairChoseBean> mData;
    TradeEnumType.AccountType accountType;

    public ChooseGridPairDialog(Context mContext, TradeEnumType.AccountType accountType, BaseCallback<PairChoseBean> callback) {
        this.mContext = mContext;
        this.accountType = accountType;
        modelType = new BottomChooseDialog.Model<>(mContext.getString(R.string.bcm_choose_coin), 1);
        modelType.setCallback(callback);
    }

    /**
     * Always starts with an "all" entry of type -1, followed by one entry per pair typed by its
     * position plus one. For example, "BTC_USDT" at index 0 becomes name and pair "BTC/USDT" with
     * type 1 and an icon keyed by BTC.
     */
    private void initList(List<String> pairList){
        mData = new ArrayList<>();
        mData.add(new PairChoseBean(mContext.getString(R.string.bcm_all), -1));
        if (CollectionUtils.isEmpty(pairList)) {
            return;
        }
        for (int i = 0; i < pairList.size(); i++) {
            String pair = pairList.get(i);
            String[] coins = pair.split("_");
            String symbol = pair.replace("_", "/");
            PairChoseBean bean = new PairChoseBean(symbol, i + 1);
            bean.setPair(symbol);
            bean.setIcon(UrlUtils.getSymbolIconUrl(coins[0]));
            mData.add(bean);

        }
    }

    /**
     * Matches gridForCur against each entry's "/" pair text. With no match or empty input, the
     * first entry's type, -1, stays selected.
     */
    private void showDialog(String gridForCur) {
        if (CollectionUtils.isEmpty(mData))return;
        int type = mData.get(0).getType();
        modelType.setmList(mData);
        if (TextUtils.isEmpty(gridForCur)) {
            showChose(modelType, type);
            return;
        }

        for (PairChoseBean bean:mData){
            if (gridForCur.equals(bean.getPair())) {
                type = bean.getType();
                break;
            }
        }
        showChose(modelType, type);
    }

    public void show(String currency,String coin) {
        // Forwards currency + "/" + coin, in the argument order given, as the pair text to match.
        show(currency+"/"+coin);
    }

    public void showChose(BottomChooseDialog.Model model, int type) {
        // Uses the plain BottomChooseDialog, created once and reused for every later show.
        if (mBottomChooseDialog == null) {
            mBottomChooseDialog = new BottomChooseDialog<>(mContext);
        }
        mBottomChooseDialog.show(model, type);
    }

    public void show(String pair) {
        // Loads from GridPairManager when the list is missing or holds only the all entry;
        // otherwise the cached list is reused. On failure the callback shows nothing and onFail
        // returns false.
        if (CollectionUtils.isEmpty(mData) || mData.size() == 1) {
            GridPairManager.Companion.getInstance().getData(new NetCallback<List<String>>() {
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
