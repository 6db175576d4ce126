/*
 * A link for users who lost a security verification item. It sets its own theme colour, text and
 * size, and a tap hands off to the account service. Each tap locks the view for two seconds.
 */
package com.velbetix.lib.widget.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;
import androidx.core.content.ContextCompat;

import com.velbetix.lib.R;
import com.velbetix.lib.component.Router;

public class SecurityLossView extends AppCompatEffectTextView implements View.OnClickListener {

    public SecurityLossView(@NonNull Context context) {
        this(context, null);
    }

    public SecurityLossView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityLossView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(ContextCompat.getColor(context, R.color.theme));
        setText(R.string.lost_security_verification_item);
        // The single-argument setTextSize uses scaled pixels, so 12 follows the user's font scale.
        setTextSize(12);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The view is disabled first and re-enabled 2000 ms later through its message queue, so
        // taps in between are ignored.
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 2000);
        Router.getAccountService().verifySecurityItems(getContext());
    }
}
