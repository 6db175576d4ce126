/*
 * A text button that, on tap, asks the fund service to start the withdrawal flow and names the
 * user-assets page as where the request came from.
 */
package com.velbetix.lib.widget.account;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;

import com.velbetix.lib.R;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.utils.ShenCeUtils;

public class WithdrawView extends AppCompatEffectTextView {
    public WithdrawView(Context context) {
        this(context, null);
    }

    public WithdrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.bcm_withdraw);
        // The flow is started with the constructor's context, which the lambda captures, as in the
        // other buttons here.
        setOnClickListener(view ->
                Router.getFundService().startWithdraw(context, ShenCeUtils.TrackPage.USER_ASSETS_PAGE
                )
        );
    }
}
