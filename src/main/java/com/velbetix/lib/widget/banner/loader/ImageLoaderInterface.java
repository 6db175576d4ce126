/*
 * Contract a banner uses to create a page view and fill it with an image; it extends Serializable,
 * so implementations must be serializable.
 */
package com.velbetix.lib.widget.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * @ClassName: ImageLoaderInterface
 * @Description: 图片加载接口，需要自己实现图片加载的过程<br/>
 * 比如：
 * Glide、Picasso、ImageLoad等等
 */

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /**
     * path is untyped, so each implementation decides which model classes it accepts.
     */
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
