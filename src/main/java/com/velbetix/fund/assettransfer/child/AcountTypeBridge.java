/*
 * Abstract base for one account in an asset transfer. It holds that account's raw data in mData,
 * which arrives through the BaseCallback callback, and turns it into FundsSymbolBean rows for a
 * coin picker. Subclasses fill coinList in getSelectToken by clearing it and calling
 * addFundsSymbolBean once per coin. Rows are reused from coinListTemp, so repeated refreshes
 * recycle the same bean objects. The object also serves as a BottomChooseDialog.IBean, giving the
 * dialog its name, icon and account type.
 */
package com.velbetix.fund.assettransfer.child;

import android.app.Activity;
import android.content.Context;

import com.velbetix.fund.bean.FundsSymbolBean;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.widget.BottomChooseDialog;
import com.velbetix.lib.widget.PriceTypeListener;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public abstract class AcountTypeBridge<T> implements BaseCallback<T>, BottomChooseDialog.IBean {

    /**
     * Delay that subclasses' refresh() passes to their asset manager's updateDelay; it is zero
     * here.
     */
    protected final int delayTime = 0;
    protected T mData;
    /**
     * Rows returned by getSelectToken. The list is cleared on every call, so callers get the same
     * list instance and its contents change on the next call.
     */
    protected List<FundsSymbolBean> coinList = new ArrayList<>();
    /**
     * Pool of every bean created so far. It only grows, and coinList position i reuses pool entry
     * i when one exists.
     */
    protected List<FundsSymbolBean> coinListTemp = new ArrayList<>();
    private int accountType;
    private String name;

    public AcountTypeBridge(int acountType, String name) {
        this.accountType = acountType;
        this.name = name;
    }

    public void setmData(T data) {
        this.mData = data;
    }

    /**
     * 判断币种列表中是否包含该币种
     *
     * @param coinSymbol 币种代码
     * @return true 包含
     */
    public abstract boolean containsToken(String coinSymbol);

    public abstract void showGoTradeDialog(String coinSymbol, Activity activity);

    public abstract void bindData(Context context, LifecycleTransformer lifecycle);

    public abstract void onDestroy();

    public abstract String getBalance(String coinSymbol);

    /**
     * Default has no experience value and returns null for any symbol.
     */
    public String getExperience(String coinSymbol) {
        return null;
    }

    /**
     * 获取币种列表
     */
    public List<FundsSymbolBean> getSelectToken(AcountTypeBridge mFrom) {
        // The base form ignores mFrom and yields an empty list; subclasses filter their coins by
        // mFrom.containsToken.
        coinList.clear();
        return coinList;
    }

    /**
     * 添加币种，优先复用缓存列表中的对象
     */
    public void addFundsSymbolBean(String symbol, String balance, String cnyValue) {
        // Example: after coinList is cleared with 3 beans pooled, the first three adds overwrite
        // pool beans 0 to 2 in place. The fourth add (fCount 3 >= tempFCount 3) creates a bean and
        // appends it to both lists. Holders of beans from an earlier call will see those fields
        // change.
        int fCount = coinList.size();
        int tempFCount = coinListTemp.size();
        if (fCount >= tempFCount) {
            FundsSymbolBean mSymbol = createFundsSymbolBean(symbol, balance, cnyValue);
            coinListTemp.add(mSymbol);
            coinList.add(mSymbol);
        } else {
            FundsSymbolBean mSymbol = coinListTemp.get(fCount);
            mSymbol.setSymbol(symbol);
            mSymbol.setBalance(balance);
            mSymbol.setMoney(cnyValue);
            coinList.add(mSymbol);
        }
    }

    private FundsSymbolBean createFundsSymbolBean(String symbol, String balance, String cnyValue) {
        return new FundsSymbolBean(symbol, balance, cnyValue);
    }

    public T getmData() {
        return mData;
    }

    public void refresh() {

    }

    public int getAccountType() {
        return accountType;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getIcon() {
        // The icon is looked up by PriceTypeListener from this bridge itself.
        return PriceTypeListener.getIcon(this);
    }

    @Override
    public int getType() {
        // The dialog type is the account type given to the constructor.
        return getAccountType();
    }

    /**
     * Default label is an empty string; subclasses override it.
     */
    public String getBiName() {
        return "";
    }

    /**
     * Called from AcountTypeFragment.setCoinSymbol with the fragment's view type and the newly
     * chosen symbol.
     */
    public interface TransferCallback {
        /**
         * 回调币种切换事件
         *
         * @param newPairs 新币种
         */
        void onCoinSymbol(int viewType, String newPairs);
    }
}
