/*
 * Transfer-side fragment that shows the chosen coin, its full name and balance, and lets the user
 * pick another coin. Tapping the chooser row sends the current rows to TransferChooseCoinActivity
 * under "coins". The symbol that comes back in "intent_for_result" goes through setCoinSymbol,
 * which notifies the callback and redraws the label. On first data, updateViewData picks the first
 * row's symbol if none is chosen yet.
 */
package com.velbetix.fund.assettransfer.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velbetix.fund.R;
import com.velbetix.fund.activity.TransferChooseCoinActivity;
import com.velbetix.fund.bean.FundsSymbolBean;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TransTokenFragment extends AcountTypeFragment {

    TextView tv_choose_coin;
    TextView tv_coin_full_name;
    TextView tv_balance;

    @Override
    public int getLayoutId() {
        return R.layout.item_trans_token;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        v(R.id.ll_coin_chose, this::onClick);
        tv_choose_coin = v(R.id.tv_choose_coin);
        tv_coin_full_name = v(R.id.tv_coin_full_name);
        tv_balance = v(R.id.tv_balance);
        // Shows a symbol chosen before the views existed, since updateCoinView skips the label
        // while tv_choose_coin is null.
        updateCoinView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void updateViewData() {
        // Keeps an existing choice; only an empty symbol is replaced by the first entry of mData.
        if (!TextUtils.isEmpty(mCoinSymbol)) {
            return;
        }
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        setCoinSymbol(mData.get(0).getSymbol());
    }

    /**
     * 选择币种
     *
     * @param tokensAll 全部币种
     */
    private void searchToken(List<FundsSymbolBean> tokensAll) {
        Intent intent = new Intent(getContext(), TransferChooseCoinActivity.class);
        Bundle bundle = new Bundle();
        // Copies into an ArrayList because putParcelableArrayList takes that type; null or empty
        // input sends an empty list.
        ArrayList<FundsSymbolBean> beansTemp = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(tokensAll))
            beansTemp.addAll(tokensAll);
        bundle.putParcelableArrayList("coins", beansTemp);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves the chosen symbol unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String coinSymbol = data.getStringExtra("intent_for_result");
            setCoinSymbol(coinSymbol);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void setBalance(String name, String balance) {
        // May run before initViews; the views are null until then, so nothing is drawn. The
        // balance is shown in parentheses, e.g. "(1.5)".
        if (tv_coin_full_name == null){
            return;
        }
        tv_coin_full_name.setText(name);
        tv_balance.setText(String.format("(%s)", balance));
    }

    @Override
    public void setCoinSymbol(String coin) {
        super.setCoinSymbol(coin);
        updateCoinView();
    }

    /**
     * 更新选择的币种View
     */
    private void updateCoinView() {
        if (!TextUtils.isEmpty(getCoinSymbol())) {
            if (tv_choose_coin != null) {
                // Shows the alias that AliasManager gives for the symbol, not the raw symbol.
                tv_choose_coin.setText(AliasManager.getAliasSymbol(getCoinSymbol()));
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ll_coin_chose) {
            // A null mData means no data has arrived yet, so the tap is ignored; an empty list
            // shows the no-assets toast instead.
            if (mData == null) {
                return;
            }
            if (!mData.isEmpty()) {
                searchToken(mData);
            } else {
                ToastUtils.show(R.string.bmf_no_assets);
            }
        }
    }
}
