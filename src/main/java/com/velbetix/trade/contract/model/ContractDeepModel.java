/*
 * Order-book model for contracts, built on DeepModel. It holds the full book in mDataBeanAll,
 * which is set from outside. getDataBean cuts that book into the rows to display, either both
 * sides or one side with twice the rows, padded with nulls to a fixed length. Several lookups read
 * prices at chosen levels of the full book; asks are read from the end of their list, so ask level
 * 0 is the last element. processDepthDataBean builds a fresh book on a single-thread executor and
 * hands it to the callback on the main thread.
 */
package com.velbetix.trade.contract.model;

import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.model.DepthBean;
import com.velbetix.lib.model.DepthDataBean;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.HandlerManager;
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager;

import java.util.ArrayList;
import java.util.List;

public class ContractDeepModel extends DeepModel {

    /**
     * Written by setUnit.
     */
    private boolean isUnit = true;
    DepthDataBean.DataBean mDataBean = new DepthDataBean.DataBean();
    DepthDataBean.DataBean mDataBeanAll;
    /**
     * Rows per side when both sides are shown; a single side shows twice this many.
     */
    private int mContractDeepNum = 6;
    //0 全部，1，bids 2,ask
    private int mContractDeepType = 0;

    /**
     * Copies the first num entries and pads with nulls to exactly num: a 3-entry list with num 6
     * gives 3 entries and 3 nulls.
     */
    private List getSub(List list, int num) {
        List subList = new ArrayList();
        for (int i = 0; i < num; i++) {
            if (list != null && i < list.size()) {
                subList.add(list.get(i));
            } else {
                subList.add(null);
            }
        }
        return subList;
    }

    /**
     * When the list is longer than num, keeps its last num entries in their original order by
     * inserting at the front while walking backwards. Size 10 with num 6 stops after i = 4,
     * keeping entries 4 to 9. Shorter lists are padded at the end like getSub.
     */
    private List getSubDesc(List list, int num) {
        if (list != null && num < list.size()) {
            List subList = new ArrayList();
            for (int i = list.size() - 1; i >= 0; i--) {
                subList.add(0, list.get(i));
                if (list.size() - i >= num) {
                    break;
                }
            }
            return subList;
        }

        List subList = new ArrayList();
        for (int i = 0; i < num; i++) {
            if (list != null && i < list.size()) {
                subList.add(list.get(i));
            } else {
                subList.add(null);
            }
        }
        return subList;
    }

    public ContractDeepModel(String symbol, String current, IProduct product) {
        super(symbol, current);
    }

    public ContractDeepModel(String symbol, String current) {
        super(symbol, current);
    }


    /**
     * Empties the full book in place; mDataBean keeps its last slices until the next getDataBean
     * call.
     */
    public void clear() {
        if (mDataBeanAll == null) {
            return;
        }
        mDataBeanAll.clearAsks();
        mDataBeanAll.clearBids();
    }


    /**
     * The same mDataBean is refilled and returned on every call, so a caller's reference changes
     * on later calls. Until setDataBeanAll runs, it comes back as first created.
     */
    public DepthDataBean.DataBean getDataBean() {
        if (mDataBeanAll == null) {
            return mDataBean;
        }
        switch (mContractDeepType) {
            // Any unknown type is handled like 0, showing both sides.
            default:
            case 0:
                mDataBean.setAsks(getSubDesc(mDataBeanAll.getAsks(), mContractDeepNum));
                mDataBean.setBids(getSub(mDataBeanAll.getBids(), mContractDeepNum));
                break;
            case 1:
                mDataBean.clearAsks();
                mDataBean.setBids(getSub(mDataBeanAll.getBids(), mContractDeepNum * 2));
                break;
            case 2:
                mDataBean.setAsks(getSubDesc(mDataBeanAll.getAsks(), mContractDeepNum * 2));
                mDataBean.clearBids();
                break;
        }
        return mDataBean;
    }

    /**
     * 合约需要PUBLIC类型
     */
    @Override
    public PushType getPushType() {
        return PushType.PUBLIC;
    }

    public int getmContractDeepNum() {
        return mContractDeepNum;
    }

    @Override
    public void processDepthDataBean(BaseCallback<DepthDataBean.DataBean> callback) {
        // The single-thread executor runs builds in submission order; posting to the main handler
        // lets the callback touch views.
        ExecutorUtils.getProcessDeepDataSingleExecutor().execute(() -> {
            DepthDataBean.DataBean bean = new DepthDataBean.DataBean();
            bean.setAsks(DeepDataManager.getInstance().getUCoinList(channel, getDigit(), 0, getNumAsk(), true, true));
            bean.setBids(DeepDataManager.getInstance().getUCoinList(channel, getDigit(), 0, getNumBid(), false, false));
            HandlerManager.getMainHandler().post(() -> {
                callback.callback(bean);
            });
        });
    }

    public void setContractDeepNum(int contractDeepNum) {
        this.mContractDeepNum = contractDeepNum;
    }

    public void setContractDeepType(int contractDeepType) {
        this.mContractDeepType = contractDeepType;
    }

    public void setDataBeanAll(DepthDataBean.DataBean dataBeanAll) {
        mDataBeanAll = dataBeanAll;
    }

    public void setUnit(boolean unit) {
        // asyncOption comes from DeepModel and runs after the new flag is stored.
        isUnit = unit;
        asyncOption();
    }

    public boolean isUnit() {
        return false;
    }

    /**
     * dealNum 0, 1 and 2 pick the 1st, 5th and 10th level (indexes 0, 4 and 9); any other value
     * gives "".
     */
    public String getRequestPrice(boolean isAsk, int dealNum) {
        if (mDataBeanAll == null) {
            return "";
        }
        List<DepthBean> datas;
        if (isAsk) {
            datas = mDataBeanAll.getAsks();
        } else {
            datas = mDataBeanAll.getBids();
        }

        // At least 10 entries guarantee that index 9 exists.
        if (datas.size() < 10) {
            return "";
        }
        int index = -1;
        switch (dealNum) {
            default:
                break;
            case 0:
                index = 0;
                break;
            case 1:
                index = 4;
                break;
            case 2:
                index = 9;
                break;
        }
        if (index == -1) {
            return "";
        }

        if (isAsk) {
            // Asks are mirrored from the end: with 20 asks and dealNum 2, index 9 becomes 10.
            index = datas.size() - 1 - index;
        }
        DepthBean bean = datas.get(index);
        if (bean == null) {
            return "";
        }
        return bean.getPrice();
    }

    /**
     * Only an empty list is guarded; index must be below the list size or get throws.
     */
    public String getRequestPositionPrice(boolean isAsk, int index) {
        if (mDataBeanAll == null) {
            return "";
        }
        List<DepthBean> datas;
        if (isAsk) {
            datas = mDataBeanAll.getAsks();
        } else {
            datas = mDataBeanAll.getBids();
        }
        if (datas.isEmpty()) {
            return "";
        }

        if (isAsk) {
            index = datas.size() - 1 - index;
        }
        DepthBean bean = datas.get(index);
        if (bean == null) {
            return "";
        }
        return bean.getPrice();
    }

    /**
     * Level 0, meaning the first bid or the last entry of the asks list.
     */
    public String getRequestOnePrice(boolean isAsk) {
        return getRequestPositionPrice(isAsk, 0);
    }

    /**
     * Joins the flagged symbol and the quote: symbol "BTC" with current "USDT" gives "4BTC_USDT".
     */
    public String getFlagPair() {
        return getFlagSymbol() + "_" + mCurrent;
    }

    public String getFlagSymbol() {
        return "4" + mSymbol;
    }


}
