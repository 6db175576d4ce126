/*
 * Draws an ImageSpan's drawable centred vertically in its text line, and adjusts the line metrics
 * to the drawable's height. If either step throws, it falls back to the plain ImageSpan behaviour.
 */
package com.velbetix.lib.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable b = getDrawable();
            canvas.save();
            // The drawable is shifted down by half the spare line height. Example: with top 0,
            // bottom 60 and a drawable bottom of 40, it is drawn at y = 10.
            canvas.translate(x, top + (bottom - top - b.getBounds().bottom) / 2);
            b.draw(canvas);
            canvas.restore();
        }catch (Exception e){
            e.printStackTrace();
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // The metrics are centred on the drawable and raised by a quarter of the font
                // height. Example: a drawable of 40 and a font of 20 give an ascent of -25 and a
                // descent of 15, so the line is exactly 40 tall.
                fm.ascent = -(drHeight / 2 + fontHeight / 4);
                fm.top = fm.ascent;
                fm.bottom = drHeight / 2 - fontHeight / 4;
                fm.descent = fm.bottom;
            }
            // The span's width is the drawable's right bound.
            return rect.right;
        }catch (Exception e){
         e.printStackTrace();
            return super.getSize(paint, text, start, end, fm);
        }

    }
}
