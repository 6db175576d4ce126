/*
 * Builds a PopupWindow that shows a list, from a layout the subclass supplies, which holds a
 * SuperRecyclerView. The constructor calls the abstract hooks in a fixed order: layout id,
 * initView on the inflated root, the recycler view, then the holder factory and the adapter list.
 * A subclass must find its recycler view in initView before getRecyclerView is used. show and
 * dismiss only forward to the popup.
 */
package com.velbetix.lib.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;

import java.util.List;

public abstract class ListPopupProxy<T> {

    private final PopupWindow popupWindow;

    /**
     * The abstract hooks run inside this constructor, before subclass field initializers have run,
     * so they must not rely on the subclass's own instance fields.
     */
    public ListPopupProxy(Context context) {
        popupWindow = new PopupWindow(context);
        // An empty ColorDrawable gives the window a background, which PopupWindow uses when
        // handling touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);

        View rootView = View.inflate(context, getLayoutId(), null);
        popupWindow.setContentView(rootView);
        initView(rootView);
        // Rows are created by passing createHolder as the factory, and getAdapterList is read once
        // here; later changes to the list are not fed in by this class.
        getRecyclerView().initView(this::createHolder);
        getRecyclerView().initData(getAdapterList());
    }

    public abstract int getLayoutId();

    public abstract void initView(View root);

    public abstract SuperRecyclerView getRecyclerView();

    public abstract List<T> getAdapterList();

    public abstract SuperViewHolder<T> createHolder(ViewGroup parent);

    public void show(View view) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(view);
        }
    }

    public void show(View view, int offsetX, int offsetY) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(view, offsetX, offsetY);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
