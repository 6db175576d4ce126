// Stand-in for the lib_zxing library (not served by any registry): the overlay over the camera
// preview: the area outside a centred square is dimmed and the square gets corner marks.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The square, centred, 60 % of the shorter side, in which codes are looked for. */
    public Rect getFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFramingRect();
        int w = getWidth();
        int h = getHeight();
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom + 1, paint);
        canvas.drawRect(f.right + 1, f.top, w, f.bottom + 1, paint);
        canvas.drawRect(0, f.bottom + 1, w, h, paint);
        float density = ZXingLibrary.getDensity();
        int len = (int) (16 * density);
        int thick = (int) (4 * density);
        paint.setColor(Color.GREEN);
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, paint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, paint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, paint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, paint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, paint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, paint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, paint);
    }
}
