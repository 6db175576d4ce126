/*
 * Image view that shows a coin's logo, which Glide fetches from a URL built by formatting the coin
 * symbol into UrlConstant.COIN_LOGO_FMT.
 */
package com.velbetix.lib.widget.coin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.velbetix.lib.R;
import com.velbetix.lib.config.UrlConstant;

public class CoinImageView extends AppCompatImageView {
    public CoinImageView(Context context) {
        this(context, null);
    }

    public CoinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The constructors set no image, so a caller must invoke this after binding. The placeholder
     * shows until the logo loads.
     */
    public void initView(String symbol) {
        String logoUrl = String.format(UrlConstant.COIN_LOGO_FMT, symbol);
        Glide.with(getContext()).load(logoUrl)
                .placeholder(R.drawable.vector_token_placeholder)
                .into(this);
    }
}
