/*
 * Fallback TradeService that opens nothing. Most navigation calls show a short toast on the
 * application context saying no TradeService was added. goLoanActivity with an account type, the
 * decimal-precision goLoanActivity and both startBillActivityV2 overloads return silently. The
 * fragment getters still return real objects, so code that hosts them keeps working.
 */
package com.velbetix.lib.component.trade;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.ShenCeUtils;

public class EmptyTradeService implements TradeService {
    @Override
    public boolean checkAndOpenContract(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加TradeService");
        // False follows the toast, so a caller that checks the result does not go on as if a
        // contract were opened.
        return false;
    }

    @Override
    public Fragment getContractFragment() {
        // Returns a new blank Fragment on every call and never null, so a host can add it without
        // a null check. Reusing one instance across hosts would not work.
        return new Fragment();
    }

    @Override
    public Fragment getTradeFragment() {
        // Same rule as getContractFragment: fresh and non-null each time.
        return new Fragment();
    }

    @Override
    public void goLoanActivity(Context context, String symbol, int accountType) {

    }

    @Override
    public void setTradeSelectToken(ShenCeUtils.TrackPage trackFromPage, Fragment parentFragment, int reqCode) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加TradeService");
    }

    @Override
    public void removeLoanActivity() {
        ToastUtils.showShort(BaseApplication.instance, "没有添加TradeService");
    }

    @Override
    public void startBillActivityV2(Context context, TradeEnumType.AccountType accountType) {

    }

    @Override
    public void startBillActivityV2(Context context, TradeEnumType.AccountType accountType, String cFlag) {

    }

    @Override
    public void goLoanActivity(Context context, String symbol) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加TradeService");
    }

    @Override
    public void goLoanActivity(Context context, String symbol, int mCurSymbolDecimal, int interBorrowSymbolDecimal) {

    }

    @Override
    public void goLendActivity(Context context, String symbol) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加TradeService");
    }

    @Override
    public void showMarginRateDialog(Context context) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加TradeService");
    }

    @Override
    public void goPendindHistoryActivity(Context context, String openCoin) {
        ToastUtils.showShort(BaseApplication.instance, "没有添加TradeService");
    }
}
