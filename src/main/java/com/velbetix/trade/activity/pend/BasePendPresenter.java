/*
 * Drives a pending-order history screen. It owns the current list model, the request parameters
 * (pair, coin, currency, side filter, hide flag, account type) and the view, and forwards refresh
 * and load-more to the model with those parameters. Subclasses supply the side filters and the
 * model list through abstract methods that the constructor calls, before subclass field
 * initializers run. init must be called before any accessor that uses mPendRequestParamBean, since
 * that object is created there.
 */
package com.velbetix.trade.activity.pend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.widget.BottomChooseDialog;
import com.velbetix.lib.widget.PriceTypeListener;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean;
import com.velbetix.trade.activity.pend.weiget.BatchConfirmTipDialog;
import com.velbetix.trade.bean.PendRequestParamBean;
import com.velbetix.trade.bean.TradePageBean;
import com.velbetix.trade.widget.popup.PendHistoryMenuPop;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BasePendPresenter {
    protected final int ALL = -1;
    protected BasePendModel mBasePendModel;
    protected Context mContext;
    protected PendParamBean mPendParamBean;
    protected PendParamBean mCurPendParamBean;
    protected TradeEnumType.AccountType mAccountType;
    public IPendHistoryView mView;
    protected PendRequestParamBean mPendRequestParamBean;

    PendHistoryMenuPop popCoin;

    /**
     * Uses the coin's alias, or the localized "all" text when the alias comes back empty.
     */
    public String getShowCoin() {
        String coin = AliasManager.getAliasSymbol(getmCoin());
        if (TextUtils.isEmpty(coin)) {
            coin = mContext.getString(R.string.bcm_all);
        }
        return coin;
    }


    public String getShowCurrency() {
        String coin = getmCurrency();
        if (TextUtils.isEmpty(coin)) {
            coin = mContext.getString(R.string.bcm_all);
        }
        return coin;
    }

    public BasePendPresenter(Context context, IPendHistoryView view, TradeEnumType.AccountType accountType) {
        this.mContext = context;
        this.mView = view;
        mPendParamBean = new PendParamBean();
        mCurPendParamBean = new PendParamBean();
        this.mAccountType = accountType;
        mSideFilterList = initSideFilterList();
        mPendTypeList = initPendType();
    }

    /**
     * The steps run in this order. First the request bean is created. Next the model matching
     * pendType receives the view's lifecycle, and the first side filter becomes the default. Then
     * subclass filters, the account type and the pair are applied. Last, filterChange shows
     * loading.
     */
    public void init(MultiItemTypeAdapter adapter, int pendType, String pair) {
        mPendRequestParamBean = new PendRequestParamBean();
        mBasePendModel = intPendType(pendType);
        //切换最关键，需要考虑底部界面是否需要重新加载，
        mBasePendModel.setLifecycleTransformer(mView.bindLifecycle());
        // initSideFilterList must return at least one entry, or get(0) throws.
        mPendRequestParamBean.setSideFilterBean(getSideFilterList().get(0));
        setOtherFilterBeans();
        mPendRequestParamBean.setmAccountType(mAccountType.getFlag());
        setmPair(pair);
        filterChange();
    }

    public void onRefres() {
        mBasePendModel.refresh(mPendRequestParamBean);
    }

    /**
     * The side filter list is captured before the switch and compared by reference afterwards. The
     * reset to the first filter only happens when getSideFilterList returns a different list
     * object once the new model is current.
     */
    public void changePendType(BasePendModel basePendModel) {
        List<BasePendModel.FilterBean> sideFilterBeans = getSideFilterList();
        mBasePendModel = basePendModel;
        mBasePendModel.setmCallback(mCallback);
        mBasePendModel.setLifecycleTransformer(mView.bindLifecycle());

        //类型切换重置当前参数
        if (sideFilterBeans != getSideFilterList()) {
            mPendRequestParamBean.setSideFilterBean(getSideFilterList().get(0));
        }
        filterChange();
    }

    /**
     * The base behaviour only asks the view to show loading; it requests no data itself.
     */
    public void filterChange() {
        mView.showLoading();
    }

    public String getmPair() {
        return mPendRequestParamBean.getmPair();
    }

    public void setmPair(String pair) {
        this.mPendRequestParamBean.setmPair(pair);
    }


    /**
     * Every model this presenter selects shares this callback, so the current model's pages reach
     * mView.updateListView.
     */
    BaseCallback<TradePageBean> mCallback = bean -> mView.updateListView(bean);

    public abstract List<BasePendModel.FilterBean> initSideFilterList();

    public abstract List<BasePendModel> initPendType();

    public void setAccountType(TradeEnumType.AccountType mAccountType) {
        this.mAccountType = mAccountType;
        mPendRequestParamBean.setmAccountType(mAccountType.getFlag());
    }

    public void showFilterView(View barTradePend, View view) {
    }

    public void showBatchCancel(View view) {

    }

    public void batchCancel(BatchConfirmTipDialog.BatchBean batchBean) {

    }

    public boolean canBatchCancel() {
        return false;
    }

    public int batchCancelNum() {//只有挂单才能进行批量取消
        return 0;
    }

    public abstract void clickMenu();

    private final List<BasePendModel.FilterBean> mSideFilterList;
    protected List<BasePendModel> mPendTypeList;

    public List<BasePendModel.FilterBean> getSideFilterList() {
        return mSideFilterList;
    }

    public void setOtherFilterBeans() {

    }

    private BottomChooseDialog mBottomChooseDialog;

    /**
     * The dialog is created on first use and reused, so later calls only pass the model and
     * selected index.
     */
    public void showChose(BottomChooseDialog.Model model, int seleced) {
        if (mBottomChooseDialog == null) {
            mBottomChooseDialog = new BottomChooseDialog<BasePendModel.FilterBean>(mContext);
        }
        mBottomChooseDialog.show(model, seleced);
    }

    public BasePendModel getmBasePendModel() {
        return mBasePendModel;
    }

    @Keep
    public static class OptionBean implements BottomChooseDialog.IBean {
        String name;
        int type;//-1:筛选所有 其他整数看各自订单类型
        //getName作为ui 层显示的内容

        @Override
        public String getName() {
            return name;
        }

        public OptionBean(String name, int type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getIcon() {
            return PriceTypeListener.getIcon(this);
        }
    }


    public BasePendModel.FilterBean getSideFilterBean() {
        return mPendRequestParamBean.getSideFilterBean();
    }

    public void setSideFilterBean(BasePendModel.FilterBean sideFilterBean) {
        mPendRequestParamBean.setSideFilterBean(sideFilterBean);
    }

    public String getmCoin() {
        return mPendRequestParamBean.getmCoin();
    }

    public void setmCoin(String mCoin) {
        mPendRequestParamBean.setmCoin(mCoin);
    }

    @Nullable
    public String getmCurrency() {
        return mPendRequestParamBean.getmCurrency();
    }

    public void setmCurrency(String mCurrency) {
        mPendRequestParamBean.setmCurrency(mCurrency);
    }

    public abstract @NotNull String getShowPair();

    /**
     * Returns the model whose type equals pendType; for example, 10 picks a plan model if one is
     * listed. With no match it falls back to the first entry, and in either case it wires in the
     * shared callback. An empty list makes get(0) throw.
     */
    public BasePendModel intPendType(int pendType) {
        for (BasePendModel pendModel : mPendTypeList) {
            if (pendModel.type == pendType) {
                pendModel.setmCallback(mCallback);
                return pendModel;
            }
        }
        //没找到就返回第一个类型
        BasePendModel pendModel = mPendTypeList.get(0);
        pendModel.setmCallback(mCallback);
        return pendModel;
    }

    public Boolean getHide() {
        return mPendRequestParamBean.getHide();
    }

    public void setHide(Boolean hide) {
        mPendRequestParamBean.setHide(hide);
    }

    public void onLoadMore() {
        mBasePendModel.onLoadMore(mPendRequestParamBean);
    }

    public void menuSetting(@NotNull View view) {
        showMenu(view);
    }

    /**
     * The popup is built once and reused. Its callback stores the new hide value and calls
     * filterChange. Each showing reloads the current hide flag and offsets the popup by the anchor
     * view's x position.
     */
    private void showMenu(View view) {
        if (popCoin == null) {
            popCoin = new PendHistoryMenuPop(mContext);
            popCoin.setmIFilterCallback(hide -> {
                setHide(hide);
                filterChange();
            });
        }
        popCoin.setData(getHide());
        float viewX = view.getX();
        popCoin.setOffsetX((int) viewX);
        popCoin.showPopupWindow(view);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
