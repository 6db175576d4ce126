/*
 * Component-service contract for trading features. It covers the loan, lend, bill and
 * pending-history screens, the margin-rate dialog, token selection, the trade and contract
 * fragments, and a contract check that returns a boolean. Each caller resolves it through the
 * component router.
 */
package com.velbetix.lib.component.trade;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velbetix.lib.common.component.router.IComponentService;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.ShenCeUtils;

public interface TradeService extends IComponentService {

    /**
     * Fixed type codes. The values are not contiguous (5 and 6 are absent), so treat them as
     * identifiers, not a range.
     */
    int type_token_grid = 1;
    int type_token_put = 2;
    int type_contract_grid = 3;
    int type_c_market = 4;
    int type_contract_coin_grid = 7;
    int type_infinite_grid = 8;


    void goLoanActivity(Context context, String symbol,int accountType);

    void setTradeSelectToken(ShenCeUtils.TrackPage trackFromPage, Fragment parentFragment, int reqCode);

    void removeLoanActivity();

    void startBillActivityV2(Context context, TradeEnumType.AccountType accountType);

    void startBillActivityV2(Context context, TradeEnumType.AccountType accountType,String cFlag);

    void goLoanActivity(Context context, String symbol);

    void goLoanActivity(Context context, String symbol, int mCurSymbolDecimal, int interBorrowSymbolDecimal);

    void goLendActivity(Context context, String symbol);

    void showMarginRateDialog(Context context);

    void goPendindHistoryActivity(Context context, String openCoin);

    Fragment getTradeFragment();

    Fragment getContractFragment();

    /**
     * The empty implementation shows a toast and returns false, so false must be handled as a
     * normal result.
     */
    boolean checkAndOpenContract(Context context);
}
