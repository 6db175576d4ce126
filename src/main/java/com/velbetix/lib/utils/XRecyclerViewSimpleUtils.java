/*
 * Shared setup for list screens. One helper builds a vertical divider from a drawable resource.
 * The other gives an XRecyclerView a top-to-bottom linear layout and a styled pull-to-refresh
 * header. The two are independent, so callers add the decoration themselves.
 */
package com.velbetix.lib.utils;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.lib.R;

public class XRecyclerViewSimpleUtils {

    public static DividerItemDecoration getBaseDecoration(Context context) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        // The divider's thickness and colour come from this shape drawable, because
        // DividerItemDecoration draws the drawable's intrinsic height between rows.
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_rv_decoration);
        itemDecoration.setDrawable(drawable);
        return itemDecoration;
    }

    public static void init(Context context, XRecyclerView recyclerView){
        recyclerView.setLayoutManager(
                new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_refresh_logo);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
    }
}
