package com.velbetix.lib.widget.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the banner page animations. Pages slide with the pager when isPagingEnabled() is true;
 * otherwise they are held in place and onTransform alone moves them.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * position is the page's offset from the centre: 0 shown, -1 one page to the left, 1 one to
     * the right.
     */
    public abstract void onTransform(View page, float position);

    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        onTransform(page, position);
    }
}
