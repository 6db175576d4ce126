/*
 * Base for one kind of pending-order list. It holds the display name and PendType code that a
 * BottomChooseDialog shows, the context, the callback that receives loaded pages, and the
 * lifecycle transformer that subclasses bind their requests to. Subclasses set up an adapter in
 * init and load data in refresh and onLoadMore from a PendRequestParamBean. The presenter sets the
 * callback and transformer on a model before using it. FilterBean is a plain name-and-type pair
 * used for side filters.
 */
package com.velbetix.trade.activity.pend;

import android.content.Context;

import androidx.annotation.Keep;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.widget.BottomChooseDialog;
import com.velbetix.lib.widget.PriceTypeListener;
import com.velbetix.trade.bean.PendRequestParamBean;
import com.velbetix.trade.bean.TradePageBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 基础的类型 限价 计划 跟踪
 */
public abstract class BasePendModel implements BottomChooseDialog.IBean {
    protected LifecycleTransformer mLifecycleTransformer;

    public void setLifecycleTransformer(LifecycleTransformer mLifecycleTransformer) {
        this.mLifecycleTransformer = mLifecycleTransformer;
    }
    /**
     * Returns whatever setLifecycleTransformer last stored, or null if it was never called.
     */
    public LifecycleTransformer bindLifecycle(){
        return this.mLifecycleTransformer;
    }

    protected BaseCallback<TradePageBean> mCallback;
    protected Context mContext;
    /**
     * 类型，取值见PendType
     */
    @PendType
    int type;
    String name;

    public BasePendModel(Context context, String name, @PendType int type) {
        this.name = name;
        this.type = type;
        this.mContext = context;
    }

    public abstract void init(MultiItemTypeAdapter mAdapter);

    public abstract void refresh(PendRequestParamBean pendRequestParamBean);

    public abstract void onLoadMore(PendRequestParamBean pendRequestParamBean);

    public void setmCallback(BaseCallback<TradePageBean> mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return PriceTypeListener.getIcon(this);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 是否隐藏其他币对
     * 如果新加的类型有相同的这个地方可以使用
     */
    public boolean isShowHideSwich() {
        return true;
    }

    @Keep
    public static class FilterBean implements BottomChooseDialog.IBean {
        private String name;
        private int type;

        public FilterBean(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public int getType() {
            return this.type;
        }

        @Override
        public String getIcon() {
            return PriceTypeListener.getIcon(this);
        }
    }
}
