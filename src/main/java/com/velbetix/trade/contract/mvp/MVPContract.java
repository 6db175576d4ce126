/*
 * Groups the three interfaces of a model-view-presenter contract for contract trading: View
 * extends IBaseView, Presenter extends IBasePresenter and Model extends IBaseModel. View declares
 * the calls that deliver order results, login state, depth, ticker, balance, position pushes,
 * funding rate, precision, margin mode and price limits to the screen. Presenter declares the
 * calls for choosing a pair, refreshing, changing depth type and precision, and switching the unit
 * display. Model adds nothing beyond IBaseModel.
 */
package com.velbetix.trade.contract.mvp;

import androidx.annotation.StringRes;

import com.velbetix.apibooster.data.bean.TickerData;
import com.velbetix.lib.base.IBaseModel;
import com.velbetix.lib.base.IBasePresenter;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.model.CPriceLimitBean;
import com.velbetix.lib.model.ContractVlueBean;
import com.velbetix.lib.model.DepthDataBean;
import com.velbetix.trade.bean.CRepoPushBean;
import com.velbetix.trade.bean.RespOrderOpenBean;
import com.velbetix.trade.contract.model.TradeOperationModel;

public class MVPContract {
    public interface View extends IBaseView {
        void OrderOpenFail(BaseModelBean.Error error);

        void OrderOpenSuc(RespOrderOpenBean bean);

        void showProgressDialog();

        void dismissProgressDialog();

        void loginView();

        void unLoginView();

        void setLever(String lever);

        void setCanDealNum(int canbuy, int cansell);

        void setDealNum(int buy, int sell);


        //行情
        void refreshDeep(DepthDataBean.DataBean depth);

        void refreshTikcer(TickerData bean);

        /**
         * Overload taking a flag string and an int price instead of a full TickerData.
         */
        void refreshTikcer(String flag, final int price);

        /**
         * Receives a whole ContractModel, while Presenter.registChanal takes only a pair string.
         */
        void registChanal(final ContractModel model);

        void updateBalance(String balance);

        void updateValue(ContractVlueBean bean);

        void updateRepoPush(CRepoPushBean bean);

        void setDigit(final int digitPrice, final int digitVol);

        void setDigit(final int digit);

        void setUnitView(final boolean rightNow);

        void resetFundRateView();

        void setRateCurr(final String additions);

        void setRateRestTime(final String less_time);

        void setRatePredict(final String additions);

        void setPandType(TradeOperationModel model);

        /**
         * Schedules runnable to run after delayMillis milliseconds through the view.
         */
        void postDelayed(Runnable runnable, long delayMillis);

        void updateMarkPrice(String mMarkPrice);

        void setAvailMargin();

        void setMarginMode(String quan);

        void showToast(@StringRes int res);

        void showToast(String str);

        void setLimitPrice(CPriceLimitBean bean);
    }

    public interface Presenter extends IBasePresenter {

        void registChanal(final String pair);

        void refresh();

        public void setDeepType(final int deepType);

        public void setDeepDigit(final int digit);


        public boolean setShowUint(final boolean isUnit);

        /**
         * Overload with no argument; both setShowUint forms return a boolean result to the caller.
         */
        public boolean setShowUint();


    }

    public interface Model extends IBaseModel {


    }

}
