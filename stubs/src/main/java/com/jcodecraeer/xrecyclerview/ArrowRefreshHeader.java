// Stand-in for the XRecyclerView library (not served by any registry): the pull-to-refresh header
// row of an XRecyclerView. Its height follows the pull; past the height of its content, releasing
// starts a refresh. Shows an arrow, a progress indicator, the state and the last refresh time.
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ArrowRefreshHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;

    private final LinearLayout content;
    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView status;
    private final TextView time;
    private final int contentHeight;
    private int state = STATE_NORMAL;
    private long lastRefreshTime;
    private int progressStyle;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        float dp = context.getResources().getDisplayMetrics().density;
        content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (12 * dp);
        content.setPadding(pad, pad, pad, pad);
        arrow = new ImageView(context);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        int icon = (int) (24 * dp);
        content.addView(arrow, new LayoutParams(icon, icon));
        content.addView(progress, new LayoutParams(icon, icon));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        status = new TextView(context);
        time = new TextView(context);
        time.setVisibility(GONE);
        texts.addView(status);
        texts.addView(time);
        content.addView(texts);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = content.getMeasuredHeight();
        setState(STATE_NORMAL);
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    public void setProgressStyle(int style) {
        progressStyle = style;
    }

    public int getProgressStyle() {
        return progressStyle;
    }

    public void setRefreshTimeVisible(boolean visible) {
        time.setVisibility(visible ? VISIBLE : GONE);
    }

    public int getState() {
        return state;
    }

    /**
     * The status texts are fixed English strings here; the library takes them from string
     * resources.
     */
    public void setState(int newState) {
        state = newState;
        arrow.setVisibility(newState == STATE_REFRESHING ? GONE : VISIBLE);
        progress.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
        arrow.setRotation(newState == STATE_RELEASE_TO_REFRESH ? 180f : 0f);
        switch (newState) {
            case STATE_RELEASE_TO_REFRESH:
                status.setText("Release to refresh");
                break;
            case STATE_REFRESHING:
                status.setText("Refreshing...");
                break;
            default:
                status.setText("Pull to refresh");
        }
        if (lastRefreshTime > 0) {
            time.setText(DateUtils.getRelativeTimeSpanString(lastRefreshTime));
        }
    }

    public int getVisibleHeight() {
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }

    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** Follows a pull of [delta] pixels. */
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** Ends a pull; true when it starts a refresh. */
    public boolean releaseAction() {
        boolean start = false;
        if (getVisibleHeight() > contentHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            start = true;
        }
        smoothScrollTo(state == STATE_REFRESHING ? contentHeight : 0);
        return start;
    }

    /** Shows the header refreshing, as if pulled and released. */
    public void startRefreshing() {
        setState(STATE_REFRESHING);
        setVisibleHeight(contentHeight);
    }

    /**
     * The header goes straight back to the normal state here; the library first shows a done state
     * and resets after a short delay.
     */
    public void refreshComplete() {
        lastRefreshTime = System.currentTimeMillis();
        setState(STATE_NORMAL);
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int target) {
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), target);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setVisibleHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
