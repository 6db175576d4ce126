/*
 * Shows a small popup holding one switch and reports the switch's checked state to a registered
 * callback whenever the popup closes. The caller sets the starting state with setData and
 * registers the callback with setmIFilterCallback. Toggling the switch dismisses the popup at
 * once, so the dismiss listener set in the constructor delivers the new value. Showing and
 * dismissing are animated by scaling and fading the content view.
 */
package com.velbetix.trade.widget.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.widget.ObedientSwitch;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.popwindow.basepopup.BasePopupWindow;

public class PendHistoryMenuPop extends BasePopupWindow {
    /**
     * Assigned in onCreateContentView and read again on dismiss to report its checked state.
     */
    ObedientSwitch pendingHistorySwitch;
    private Context mContext;
    View windowView;
    /**
     * Optional; while null, dismissals report nothing.
     */
    BaseCallback<Boolean> mIFilterCallback;




    public PendHistoryMenuPop(Context context) {
        super(context);
        mContext =context;
        // Runs on every dismissal, whether from a toggle or any other close, so the callback gets
        // the current value even when it did not change.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
               if (mIFilterCallback!=null){
                   mIFilterCallback.callback(pendingHistorySwitch.isChecked());
               }
            }
        });
    }



    @Override
    public View onCreateContentView() {

        windowView = createPopupById(R.layout.pop_pend_history_menu);
        pendingHistorySwitch = windowView.findViewById(R.id.pending_history_switch);
        // Any change closes the popup; the new value reaches the caller through the dismiss
        // listener, not here.
        pendingHistorySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> dismiss());

        return windowView;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        float startScale = 1f;
        float endScale = 0.618f;
        // Animates windowView, so this relies on onCreateContentView having assigned it.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(windowView, "scaleX", startScale, endScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(windowView, "scaleY", startScale, endScale);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(windowView, "alpha", 1f, 0);
        AnimatorSet set = new AnimatorSet();
        // All three animators run together for 200 ms, shrinking from full size to 0.618 while
        // fading out.
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(200);
        return set;
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Mirrors the dismiss animation, growing from 0.38 to full size while fading in.
        float startScale = 0.38f;
        float endScale = 1f;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(windowView, "scaleX", startScale, endScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(windowView, "scaleY", startScale, endScale);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(windowView, "alpha", 0f, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(200);
        return set;
    }

    public void setData(Boolean isSwitch){
        // Dereferences the switch, so call this only after onCreateContentView has run.
        pendingHistorySwitch.setChecked(isSwitch);
    }

    public void setmIFilterCallback(BaseCallback<Boolean> mIFilterCallback) {
        this.mIFilterCallback = mIFilterCallback;
    }
}
