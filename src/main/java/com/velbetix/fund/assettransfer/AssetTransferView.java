/*
 * Defines the calls the transfer presenter makes on its screen: showing both accounts with their
 * coin fragment, coin balance and experience text, the account pickers, swap state, toasts and
 * transfer success.
 */
package com.velbetix.fund.assettransfer;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.velbetix.fund.assettransfer.child.AcountTypeBridge;
import com.velbetix.lib.base.IBaseView;

import java.util.List;

public interface AssetTransferView  extends IBaseView {

    void transSucc( );
    //更新两个账户及对应的币种view
    void setAccount(AcountTypeBridge fromAccount, AcountTypeBridge otherAccount, Fragment fragment);

    //更新币种余额
    void  setCoinSymbol(String coin_symbol, String balance);
    //显示账户选择对话框
    void showChoseDialog(List<AcountTypeBridge> accountTypeBridgeList, int index);

    /**
     * index is the first account's type as passed by the presenter, not a position in the list.
     */
    void showFirstChoseDialog(List<AcountTypeBridge> accountTypeBridgeList,int index);
    //交换两个账户的位置
    void exchangeAccount(boolean isFirstViewAtTop);

    void showToast(@StringRes int resId);
    void showToast(String str);
    void setExperienceView(String coin_symbol, String experience);


}
