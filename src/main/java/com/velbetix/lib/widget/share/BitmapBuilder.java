/*
 * Renders bitmaps and views into new ARGB or RGB_565 bitmaps. concat scales each input to the
 * widest width while keeping its aspect ratio, then stacks the results top to bottom. getBitmap
 * draws an attached view at its current size, or first measures a detached view within the screen
 * bounds. getBitmapFromView forces an exact size.
 */
package com.velbetix.lib.widget.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.config.ValueConstant;

public class BitmapBuilder {

    /**
     * Combines multiple bitmaps into a vertical bitmap
     * @param bitmaps Bitmap 数组
     * @return 合并后的bitmap
     */
    public static Bitmap concat(Bitmap ...bitmaps) {
        // At least one bitmap is required, because bitmaps[0] is read before the loop. The first
        // loop finds the widest input.
        int i, width = bitmaps[0].getWidth(), height = 0;
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
        }
        for (i = 0; i < bitmaps.length; i++) {
            Bitmap b = bitmaps[i];
            int w = b.getWidth();
            int h = b.getHeight();
            // The height is scaled by the width ratio and truncated by the int cast. Example:
            // inputs of 100x50 and 200x80 give a width of 200, scaled heights of 100 and 80, and a
            // 200x180 result.
            int scaledHeight = (int) (h * (width * 1.0f / w));
            height += scaledHeight;
            // The argument array is overwritten with the scaled copies, so an array passed in by
            // the caller is changed.
            bitmaps[i] = Bitmap.createScaledBitmap(b, width, scaledHeight, false);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int drawTop = 0;
        for (Bitmap b : bitmaps) {
            int h = b.getHeight();
            canvas.drawBitmap(b, 0, drawTop, null);
            drawTop += h;
        }
        return bitmap;
    }

    private static Bitmap drawMeasureView(View measureView) {
        int width, height;
        width = measureView.getWidth();
        height = measureView.getHeight();
        // A view that has not been laid out has a zero size, and then null is returned instead of
        // an empty bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        measureView.draw(new Canvas(bm));
        return bm;
    }

    /**
     * Generate the bitmap for the view
     */
    public static Bitmap getBitmap(View view) {
        if (view.getParent() != null) {
            return drawMeasureView(view);
        } else {
            int width, height;
            width = ScreenUtils.getScreenWidth(view.getContext());
            height = ScreenUtils.getScreenHeight(view.getContext());
            // AT_MOST lets the view wrap its content, but never beyond the screen's width or
            // height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
            view.measure(widthSpec, heightSpec);
            // Layout at the origin gives the view its measured bounds, and draw depends on those
            // bounds.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return drawMeasureView(view);
        }
    }

    /**
     * Create Bitmap from view
     * @param view View
     * @param width Bitmap width
     * @param height Bitmap height
     * @return Bitmap
     */
    public static Bitmap getBitmapFromView(View view, int width, int height){
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, ValueConstant.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


}
