/*
 * A text button that, when tapped, asks the fund service to start the recharge coin-option screen
 * and names the user-assets page as the tracking source.
 */
package com.velbetix.lib.widget.account;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;

import com.velbetix.lib.R;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.utils.ShenCeUtils;

public class RechargeView extends AppCompatEffectTextView {
    public RechargeView(Context context) {
        this(context, null);
    }

    public RechargeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.bcm_recharge);
        // The screen is started with the context passed to the constructor, which the lambda
        // captures.
        setOnClickListener(view ->
                Router.getFundService().startRechargeCoinOptionActivityForRecharge(context, ShenCeUtils.TrackPage.USER_ASSETS_PAGE)
        );
    }
}
