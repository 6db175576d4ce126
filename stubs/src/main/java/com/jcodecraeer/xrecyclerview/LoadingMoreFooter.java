// Stand-in for the XRecyclerView library (not served by any registry): the last row of an
// XRecyclerView, showing that more rows are loading or that there are no more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final ProgressBar progress;
    private final TextView text;
    private int progressStyle;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * dp);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int icon = (int) (20 * dp);
        addView(progress, new LayoutParams(icon, icon));
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(text);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(STATE_COMPLETE);
    }

    public void setProgressStyle(int style) {
        progressStyle = style;
    }

    public int getProgressStyle() {
        return progressStyle;
    }

    /**
     * The texts are fixed English strings here; the library takes them from string resources.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progress.setVisibility(VISIBLE);
                text.setText("Loading...");
                setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                progress.setVisibility(GONE);
                text.setText("No more");
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
        }
    }
}
