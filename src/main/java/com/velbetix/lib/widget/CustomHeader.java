/*
 * Implements a pull-to-refresh header for SmartRefreshLayout that shows a status line, the time of
 * the last successful refresh and an animated indicator. The constructor reads the XML attributes
 * and then calls initView, which inflates the layout, builds the indicator animation and loads the
 * stored last-refresh time. During a refresh the library drives the header: onStateChanged swaps
 * the hint text, onStartAnimator attaches the animation, and onFinish stops it, shows the result
 * and returns how long to wait before closing. setLastUpdateTime both displays a time and saves it
 * to SharedPreferences, keyed per context class.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velbetix.lib.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomHeader extends LinearLayout implements RefreshHeader {


    protected SharedPreferences mShared;
    protected Date mLastTime;
    protected DateFormat mLastUpdateFormat;
    /**
     * Per-instance preference key; initView appends the context's class name once, so headers in
     * different Activity classes keep separate last-refresh times.
     */
    protected String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    protected boolean mEnableLastTime = true;

    private TextView mHeaderText;
    private TextView mRefreshTime;
    private ImageView mProgressView;
    private View rootView;
    private Animation animation;
    private int textColor;
    /**
     * Milliseconds that onFinish returns to the refresh layout as the delay before the header
     * closes; the XML default is 500.
     */
    private int delayedClose;
    /**
     * 1 selects a spinning indicator and 2, the default, a pulsing one; any other value leaves
     * animation null.
     */
    private int animationType;
    /**
     * -1 means no loading_src attribute was given, so the layout's own indicator background is
     * kept.
     */
    private int loadingSrc;
    private static final int ROTATE_ANIM_DURATION = 500;
    /**
     * Read only in initView, so changing it affects only headers created afterwards.
     */
    public static String REFRESH_HEADER_UPDATE = "M-d HH:mm";

    public CustomHeader(Context context) {
        this(context,null);
    }

    public CustomHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initView, which uses textColor, loadingSrc and animationType.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomHeader);
        textColor = typedArray.getColor(R.styleable.CustomHeader_android_textColor, ContextCompat.getColor(context, R.color.normal));
        delayedClose = typedArray.getInt(R.styleable.CustomHeader_delayed_close_time, 500);
        loadingSrc = typedArray.getResourceId(R.styleable.CustomHeader_loading_src,-1);
        animationType = typedArray.getInt(R.styleable.CustomHeader_animation_type, 2);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_custom_header, null);
        mHeaderText = rootView.findViewById(R.id.refresh_status_textview);
        mRefreshTime = rootView.findViewById(R.id.last_refresh_time);
        mProgressView = rootView.findViewById(R.id.custom_header_arrow);
        mHeaderText.setTextColor(textColor);
        mRefreshTime.setTextColor(textColor);

        if (loadingSrc != -1) {
            mProgressView.setBackgroundResource(loadingSrc);
        }

        if (animationType == 1) {
            // Rotates about the view's centre; with REVERSE repeat mode it turns 0 to 360 degrees
            // in 500 ms and then back again, alternating forever.
            animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setDuration(ROTATE_ANIM_DURATION);
            animation.setInterpolator(new LinearInterpolator());
            animation.setFillAfter(true);
        }else if (animationType == 2) {
            // Pulses opacity between 0.4 and 0.9, each direction taking 500 ms.
            animation = new AlphaAnimation(0.4F, 0.9F);
            animation.setDuration(ROTATE_ANIM_DURATION);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setFillAfter(true);
        }

        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rootView, lp);

        mLastUpdateFormat = new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault());
        // mShared is still null here, so the setLastUpdateTime call below is the first write and
        // uses the completed key.
        KEY_LAST_UPDATE_TIME += context.getClass().getName();
        mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        // With nothing stored, the current time is shown and written back at once. This call also
        // leaves mLastTime non-null for the rest of the header's life.
        setLastUpdateTime(new Date(mShared.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Runs when refreshing starts; the animation was built once in initView and is reused for
        // every refresh.
        mProgressView.setAnimation(animation);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the indicator before the result text replaces the loading text.
        mProgressView.clearAnimation();
        if (success) {
            mHeaderText.setText(getResources().getString(R.string.bcm_custom_header_refresh_success));
            if (mLastTime != null) {
                // Only a successful refresh moves the stored time forward; a failure keeps the
                // previous time on screen.
                setLastUpdateTime(new Date());
            }
        } else {
            mHeaderText.setText(getResources().getString(R.string.bcm_custom_header_refresh_failed));
        }
        return delayedClose;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed, such as the finishing states, leave the text as it is, so the success
        // or failure text from onFinish stays visible while the header closes.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(getResources().getString(R.string.bcm_custom_header_hint_normal));
                break;
            case Refreshing:
                mHeaderText.setText(getResources().getString(R.string.bcm_custom_loading));
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(getResources().getString(R.string.bcm_custom_header_hint_release));
                break;
            default:
                break;
        }
    }

    /**
     * Formats the time with REFRESH_HEADER_UPDATE, which gives month and day without leading zeros
     * and a 24-hour clock. It then saves the epoch milliseconds asynchronously with apply. The
     * save is skipped in the layout editor preview, where isInEditMode is true.
     */
    public void setLastUpdateTime(Date time) {
        mLastTime = time;
        mRefreshTime.setText(getContext().getString(R.string.bcm_custom_header_last_time, mLastUpdateFormat.format(time)));
        if (mShared != null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply();
        }
    }

}
