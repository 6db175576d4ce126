/*
 * A text button for borrowing in the margin account; tapping it asks the trade service to open the
 * loan screen.
 */
package com.velbetix.lib.widget.account;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;

import com.velbetix.lib.R;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.type.TradeEnumType;

public class MarginLoanView extends AppCompatEffectTextView {
    public MarginLoanView(Context context) {
        this(context, null);
    }

    public MarginLoanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.borrow_money);
        setOnClickListener(v -> {
            String depthSymbol = "BTC/USDT";
            // The pair is always "BTC/USDT", and the MARGIN flag is the only value here that
            // differs from MarginCrossLoanView.
            Router.getTradeService().goLoanActivity(context, depthSymbol, TradeEnumType.AccountType.MARGIN.getFlag());
        });
    }
}
