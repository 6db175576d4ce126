/*
 * Extends ScrollView to report each vertical scroll offset to a consumer and to turn scroll
 * callbacks into start, scrolling and stop events. A start event fires on the first change after
 * an idle period. A scrolling event fires on every change. The stop event comes from a delayed
 * handler message that each new change cancels and posts again.
 */
package com.velbetix.kline.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.velbetix.lib.common.java8.Consumer;

/**
 * The idle state is mIsScrolling, set on the first change and cleared only when the stop message
 * is handled.
 */
public class StatusScrollView extends ScrollView {
    private static final String TAG = "StatusScrollView";

    public interface OnScrollStatusListener {
        void onScrollStart();
        void onScrolling();
        void onScrollStop();
    }

    private Consumer<Integer> scrollConsumer;
    private OnScrollStatusListener onScrollStatusListener;
    private boolean mIsScrolling = false;

    /**
     * The no-argument Handler runs on the looper of the thread that creates the view. Message what
     * 1 is the stop message posted by onScrollChanged.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && onScrollStatusListener != null) {
                // Clearing the flag means the next scroll change reports onScrollStart again.
                mIsScrolling = false;
                onScrollStatusListener.onScrollStop();
            }
        }
    };

    public StatusScrollView(Context context) {
        super(context);
    }

    public StatusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending stop message so no stop callback arrives after the view leaves the
        // window.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollConsumer != null) {
            // t is the new vertical scroll offset.
            scrollConsumer.accept(t);
        }

        if (onScrollStatusListener != null) {
            if (!mIsScrolling) {
                mIsScrolling = true;
                onScrollStatusListener.onScrollStart();
            }
            onScrollStatusListener.onScrolling();
            // Report the stop once no scroll event arrives for 500 ms
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    public void setOnScrollListener(Consumer<Integer> listener) {
        scrollConsumer = listener;
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        onScrollStatusListener = listener;
    }
}
