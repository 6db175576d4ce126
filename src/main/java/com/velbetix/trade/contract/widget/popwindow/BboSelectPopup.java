/*
 * A popup window that shows a RecyclerView of options from pop_contract_bbo_option, using
 * whichever adapter the caller supplies. mRecyclerView is assigned only in onCreateContentView, so
 * the constructor's use of it depends on that method having run inside super(context). Show and
 * dismiss animations scale the content vertically while fading it. Each animation set is built on
 * first request and then reused.
 */
package com.velbetix.trade.contract.widget.popwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.common.utils.RecycleViewDivider;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.popwindow.basepopup.BasePopupWindow;

public class BboSelectPopup extends BasePopupWindow {
    RecyclerView mRecyclerView;
    View windowView;
    private Context mContext;
    /**
     * Kept alongside the RecyclerView's own reference so a later setAdapter can replace it.
     */
    private RecyclerView.Adapter adapter;


    int mRequstCode;

    AnimatorSet setDis;
    AnimatorSet setShow;

    /**
     * Lets the caller swap the adapter after construction without rebuilding the popup.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public BboSelectPopup(Context context, RecyclerView.Adapter adapter) {
        super(context);
        this.mContext=context;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The 0.5dp divider is converted to pixels and truncated; at density 3 it is 1.5, which
        // becomes 1 pixel.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) ScreenUtils.dp2Px(context, 0.5f), mContext.getResources().getColor(R.color.bg_division)));
        this.adapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateContentView() {
        windowView = createPopupById(R.layout.pop_contract_bbo_option);
        mRecyclerView = windowView.findViewById(R.id.recycv_coin_option);
        return windowView;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        if (setDis == null) {
            // The dismiss animation shrinks the height to 0.618 and fades out fully over 150 ms.
            ObjectAnimator transY = ObjectAnimator.ofFloat(windowView, "scaleY", 1f, 0.618f);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(windowView, "alpha", 1f, 0f);

            setDis = new AnimatorSet();
            setDis.play(transY).with(alpha);
            setDis.setDuration(150);
        }
        // The cached set is returned on every later dismiss, so its targets stay bound to this
        // windowView.
        return setDis;
    }

    @Override
    public Animator onCreateShowAnimator() {
        if (setShow == null) {
            // The show animation grows the height from 0.38 to full size and fades in over 200 ms.
            ObjectAnimator transY = ObjectAnimator.ofFloat(windowView, "scaleY", 0.38f, 1f);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(windowView, "alpha", 0f, 1f);

            setShow = new AnimatorSet();
            setShow.play(transY).with(alpha);
            setShow.setDuration(200);
        }
        return setShow;
    }





}
