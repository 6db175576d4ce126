/*
 * Overlays one state view (loading, empty, error or failure) on top of the layout's own content,
 * inflating each once in the constructor and reusing it. Every state method cancels a pending
 * delayed loading, updates the loading flag, removes all four overlays and adds the one it wants,
 * so at most one overlay shows. onDismiss and onSuccess only clear the overlay. The calls add and
 * remove views, so they belong on the UI thread.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbetix.lib.R;
import com.velbetix.lib.common.java8.Action;
import com.velbetix.lib.utils.HandlerManager;

public class StatefulLayout extends FrameLayout {

    private View emptyLayout;

    private View errorLayout;

    private View failureLayout;

    private View loadingLayout;

    private boolean mIsLoading = false;

    /**
     * Kept as one instance so removeCallbacks can cancel the exact runnable that onLoadingDelayed
     * posted. A background of 0 makes the delayed loading view transparent.
     */
    private final Runnable onLoadingRunnable = () -> onLoading(0);

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // attachToRoot is false, so the views are only created here and get attached later by
        // addView.
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        loadingLayout = layoutInflater.inflate(R.layout.layout_loading, this, false);
        failureLayout = layoutInflater.inflate(R.layout.layout_failure, this, false);
        errorLayout = layoutInflater.inflate(R.layout.layout_error, this, false);
        emptyLayout = layoutInflater.inflate(R.layout.layout_empty, this, false);
    }

    private void cancelLoadingDelayed() {
        HandlerManager.getMainHandler().removeCallbacks(onLoadingRunnable);
    }

    /**
     * removeView on a view that is not a child does nothing, so all four overlays can be removed
     * without checks.
     */
    private void removeAllStateView() {
        // 移除延时器
        cancelLoadingDelayed();
        removeView(loadingLayout);
        removeView(failureLayout);
        removeView(errorLayout);
        removeView(emptyLayout);
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void onDismiss() {
        // 取消所有未执行的
        cancelLoadingDelayed();
        mIsLoading = false;
        removeAllStateView();
    }

    public void onEmpty() {
        // 取消未执行的加载中
        cancelLoadingDelayed();
        mIsLoading = false;
        removeAllStateView();
        // addView appends the overlay last, and FrameLayout draws it above the content children.
        addView(emptyLayout);
    }

    /**
     * An empty or null msg keeps the label text from an earlier call, because the same emptyLayout
     * is reused.
     */
    public void onEmpty(String msg) {
        // 取消未执行的加载中
        cancelLoadingDelayed();
        mIsLoading = false;
        removeAllStateView();
        addView(emptyLayout);
        if (!TextUtils.isEmpty(msg)) {
            TextView tvEmpty = emptyLayout.findViewById(R.id.tv_empty);
            tvEmpty.setText(msg);
        }
    }

    /**
     * The smaller text and the removed icon stay on the shared emptyLayout, so later onEmpty calls
     * show them too.
     */
    public void onEmptyWithoutImg() {
        // 取消未执行的加载中
        cancelLoadingDelayed();
        mIsLoading = false;
        removeAllStateView();
        addView(emptyLayout);
        TextView tvEmpty = emptyLayout.findViewById(R.id.tv_empty);
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void onError() {
        // 取消未执行的加载中
        cancelLoadingDelayed();
        mIsLoading = false;
        removeAllStateView();
        addView(errorLayout);
    }

    /**
     * Each call replaces the retry listener, and a null retry makes the button do nothing.
     */
    public void onFailure(Action retry) {
        cancelLoadingDelayed();
        mIsLoading = false;
        removeAllStateView();
        addView(failureLayout);
        View view = failureLayout.findViewById(R.id.retryButton);
        view.setOnClickListener(v -> {
            if (null != retry) retry.run();
        });
    }

    /**
     * The background color stays on the shared failureLayout, so later onFailure(retry) calls show
     * it too.
     */
    public void onFailure(int backgroundColor, Action retry) {
        cancelLoadingDelayed();
        mIsLoading = false;
        removeAllStateView();
        failureLayout.setBackgroundColor(backgroundColor);
        addView(failureLayout);
        View view = failureLayout.findViewById(R.id.retryButton);
        view.setOnClickListener(v -> {
            if (null != retry) retry.run();
        });
    }

    public void onLoading() {
        cancelLoadingDelayed();
        mIsLoading = true;
        removeAllStateView();
        // Resets the background to bg_page so a color left by onLoading(int) does not carry over.
        loadingLayout.setBackgroundResource(R.color.bg_page);
        addView(loadingLayout);
    }

    public void onLoading(int backgroundColor) {
        cancelLoadingDelayed();
        mIsLoading = true;
        removeAllStateView();
        loadingLayout.setBackgroundColor(backgroundColor);
        addView(loadingLayout);
    }

    /**
     * Shows loading only if no other state call arrives within 50 ms, so fast responses never
     * flash the spinner. isLoading stays false until the runnable runs, and a repeat call restarts
     * the delay.
     */
    public void onLoadingDelayed() {
        cancelLoadingDelayed();
        HandlerManager.getMainHandler().postDelayed(onLoadingRunnable, 50);
    }

    public void onSuccess() {
        cancelLoadingDelayed();
        mIsLoading = false;
        removeAllStateView();
    }
}
