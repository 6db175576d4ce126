// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the fork's
// "small price" helpers. A price with four or more zeros right after "0." is split into three pieces:
// what comes before the zeros plus "0.0", the number of zeros (drawn as a subscript), and the
// digits after them: "0.00000123" gives {"0.0", "5", "123"} (shown 0.0₅123). Other texts give one
// piece, the text itself.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utils {
    private static final Pattern SMALL = Pattern.compile("^(.*?)0\\.(0{4,})([1-9].*)$");
    private static final float SUBSCRIPT_SIZE = 0.6f;

    private Utils() {
    }

    public static String[] formatSmallPrice(String value) {
        if (value == null) {
            return new String[]{""};
        }
        Matcher m = SMALL.matcher(value);
        if (!m.matches()) {
            return new String[]{value};
        }
        return new String[]{m.group(1) + "0.0", String.valueOf(m.group(2).length()), m.group(3)};
    }

    /** The pieces joined as plain text. */
    public static String concatStringArray(String[] pieces) {
        StringBuilder sb = new StringBuilder();
        for (String p : pieces) {
            sb.append(p);
        }
        return sb.toString();
    }

    /**
     * Draws the pieces of formatSmallPrice at [x] on baseline [y], the middle one as a subscript,
     * lined up with [x] as the paint's text alignment says.
     */
    public static void drawSmallPriceTextArray(Canvas canvas, Paint paint, float x, float y, String[] pieces) {
        draw(canvas, paint, x, y, pieces);
    }

    /** The same as drawSmallPriceTextArray (the name the right-aligned labels use). */
    public static void drawSmallPriceTextArray2(Canvas canvas, Paint paint, float x, float y, String[] pieces) {
        draw(canvas, paint, x, y, pieces);
    }

    private static void draw(Canvas canvas, Paint paint, float x, float y, String[] pieces) {
        if (pieces.length <= 1) {
            canvas.drawText(pieces.length == 0 ? "" : pieces[0], x, y, paint);
            return;
        }
        Paint.Align align = paint.getTextAlign();
        float size = paint.getTextSize();
        float[] widths = new float[pieces.length];
        float total = 0;
        for (int i = 0; i < pieces.length; i++) {
            paint.setTextSize(i == 1 ? size * SUBSCRIPT_SIZE : size);
            widths[i] = paint.measureText(pieces[i]);
            total += widths[i];
        }
        float start = align == Paint.Align.RIGHT ? x - total : align == Paint.Align.CENTER ? x - total / 2 : x;
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < pieces.length; i++) {
            paint.setTextSize(i == 1 ? size * SUBSCRIPT_SIZE : size);
            canvas.drawText(pieces[i], start, i == 1 ? y + size * 0.2f : y, paint);
            start += widths[i];
        }
        paint.setTextSize(size);
        paint.setTextAlign(align);
    }
}
