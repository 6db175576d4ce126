package com.velbetix.lib.widget.banner;

import androidx.viewpager.widget.ViewPager;

import com.velbetix.lib.widget.banner.transformer.DefaultTransformer;

/**
 * The page animations a Banner can be given through setBannerAnimation.
 */
public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
