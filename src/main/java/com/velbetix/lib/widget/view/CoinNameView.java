/*
 * Displays trading-pair names after mapping them through AliasManager, either as a full alias pair
 * or as an alias symbol followed by a suffix.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.view.SuperTextView;

public class CoinNameView extends SuperTextView {
    public CoinNameView(Context context) {
        super(context, null);
    }

    public CoinNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty or null input returns early and leaves the earlier text in place. Otherwise the alias
     * goes straight to the parent setter, so the override below does not alias it a second time.
     */
    public void setPairText(String pair) {
        if (TextUtils.isEmpty(pair)) {
            return;
        }
        super.setSuperText(AliasManager.getAliasPair(pair, ""));
    }

    /**
     * Sends every caller of setSuperText through the alias lookup, so plain text set this way is
     * also treated as a pair.
     */
    @Override
    @Deprecated
    public void setSuperText(String superText) {
        super.setSuperText(getDisplayPairName(superText));
    }

    @Deprecated
    private String getDisplayPairName(final String srcPair) {
        return AliasManager.getAliasPair(srcPair, "");
    }

    /**
     * Joins the alias symbol and ts with no separator, and unlike the one-argument form it has no
     * empty check.
     */
    public void setPairText(String pair, String ts) {
        super.setSuperText(String.format("%1$s%2$s", AliasManager.getAliasSymbol(pair), ts));
    }
}
