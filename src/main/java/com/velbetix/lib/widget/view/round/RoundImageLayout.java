/*
 * A FrameLayout that, when its background is a bitmap, replaces it at construction with a copy
 * whose corners are cut to the radius in its XML attributes. getRoundBitmap does the masking, and
 * other background types are left as they are.
 */
package com.velbetix.lib.widget.view.round;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velbetix.lib.R;

public class RoundImageLayout extends FrameLayout {

    public RoundImageLayout(Context context) {
        this(context, null);
    }

    /**
     * Builds a new bitmap of the same size and config. It first paints an opaque rounded
     * rectangle, then draws the source with SRC_IN, so source pixels are kept only where the
     * rectangle was and the corners stay transparent. A radius of 0 keeps the whole rectangle.
     */
    private Bitmap getRoundBitmap(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap roundBitmap=
                Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(roundBitmap);
        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);

        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The identity matrix draws the source at its own size from the origin, so it matches the
        // new bitmap exactly.
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bitmap, matrix, paint);

        return roundBitmap;
    }

    public RoundImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageLayout);
        int radius = ta.getDimensionPixelSize(R.styleable.RoundImageLayout_radius, 0);
        ta.recycle();

        Drawable background = getBackground();
        // Only a bitmap background can be rounded here
        if (!(background instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
        Bitmap roundBitmap = getRoundBitmap(bitmap, radius);

        Resources resources = context.getResources();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, roundBitmap);
        setBackground(bitmapDrawable);
    }
}
