/*
 * A text button for borrowing in the cross-margin account; tapping it asks the trade service to
 * open the loan screen.
 */
package com.velbetix.lib.widget.account;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;

import com.velbetix.lib.R;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.type.TradeEnumType;

public class MarginCrossLoanView extends AppCompatEffectTextView {
    public MarginCrossLoanView(Context context) {
        this(context, null);
    }

    public MarginCrossLoanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.borrow_money);
        setOnClickListener(v -> {
            String depthSymbol = "BTC/USDT";
            // Each tap sends the same "BTC/USDT" pair and the MARGIN_CROSS flag, and that flag is
            // the only argument that differs from MarginLoanView.
            Router.getTradeService().goLoanActivity(context, depthSymbol, TradeEnumType.AccountType.MARGIN_CROSS.getFlag());
        });
    }
}
