/*
 * Specializes OperationChooseModel for contracts by returning 0 for every help resource and false
 * for both help display flags, and defines the contract order type codes.
 */
package com.velbetix.trade.contract.model;

import androidx.annotation.NonNull;

import com.velbetix.trade.spot.model.OperationChooseModel;

public class TradeOperationModel extends OperationChooseModel {
    public TradeOperationModel(@NonNull String _symbol, int _digit) {
        super(_symbol, _digit);
    }

    @Override
    public int getHelpImgRes() {
        return 0;
    }

    @Override
    public int getHelpTextRes1() {
        return 0;
    }

    @Override
    public int getHelpTextRes2() {
        return 0;
    }

    @Override
    public boolean isNotShowHelpSeeMore() {
        return false;
    }

    @Override
    public boolean isShowHelpExampleTitle() {
        return false;
    }

    /**
     * Distinct int codes from 0 to 6, one per contract order type; callers compare against these
     * values, so they must stay unique.
     */
    public static final int type_c_limit = 0;
    public static final int type_c_market = 1;
    public static final int type_c_plan = 2;
    public static final int type_c_maker = 3;
    public static final int type_c_ioc = 4;
    public static final int type_c_fok = 5;
    public static final int type_c_trace = 6;

}
