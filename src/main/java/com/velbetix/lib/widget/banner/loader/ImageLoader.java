/*
 * Base class for banner image loaders that supplies the page view, a RadiusImageView with rounded
 * corners, and leaves displayImage to subclasses.
 */
package com.velbetix.lib.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.common.widget.RadiusImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        RadiusImageView imageView = new RadiusImageView(context);
        // The 8 dp corner radius is converted to pixels for the current screen density.
        imageView.setRadius(ScreenUtils.dp2Px(context, 8.0f));
        return imageView;
    }
}
