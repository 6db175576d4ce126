/*
 * Base Paint with anti-aliasing on, whether built fresh or copied from another Paint.
 */
package com.velbetix.kline.paint;

import android.graphics.Paint;

public class BasePaint extends Paint {

    public BasePaint() {
        super(Paint.ANTI_ALIAS_FLAG);
    }

    public BasePaint(Paint paint) {
        super(paint);
        setAntiAlias(true);
    }
}
