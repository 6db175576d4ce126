/*
 * Encodes text as a QR code with ZXing and copies the module matrix into an ARGB bitmap, one pixel
 * per matrix cell.
 */
package com.velbetix.lib.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public final class QRCodeGenerate {
    private QRCodeGenerate() {
    }

    /**
     * A black-on-white QR code of the text, width x height pixels with a one-module margin; null
     * when the text can't be encoded.
     */
    public static Bitmap generateQRCode(String text, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Declaring UTF-8 lets non-ASCII text be encoded and read back correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The margin is counted in modules and is narrower than the library's default quiet zone.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The writer scales the code to at least the requested size, so every cell read below
            // exists.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with width 200, cell (5, 2) goes to pixels[405].
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
