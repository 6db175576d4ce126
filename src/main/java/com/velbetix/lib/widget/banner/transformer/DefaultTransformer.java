/*
 * Page transformer that applies no animation: onTransform leaves every page as laid out, and
 * paging stays enabled.
 */
package com.velbetix.lib.widget.banner.transformer;

import android.view.View;

/**
 * @ClassName: DefaultTransformer
 * @Description: 默认的Transformer
 */

public class DefaultTransformer extends ABaseTransformer {

    @Override
    public void onTransform(View page, float position) {
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

}
