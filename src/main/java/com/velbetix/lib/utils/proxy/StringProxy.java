/*
 * Masks digit-only strings with asterisks, and cuts the wrapped text into fixed-width pieces.
 */
package com.velbetix.lib.utils.proxy;

import android.text.TextUtils;

public class StringProxy {

    private String text;

    public StringProxy(String text) {
        this.text = text;
    }

    /**
     * Empty, non-numeric or shorter-than-3 input comes back unchanged. Lengths 3 to 6 keep only
     * the first and last digit, so 12345 becomes 1***5.
     */
    public static String getStarPhone(String mCountry) {
        if (TextUtils.isEmpty(mCountry)) {//如果是异常的，就直接显示了
            return mCountry;
        }
        if (!TextUtils.isDigitsOnly(mCountry)) {
            return mCountry;
        }
        int length = mCountry.length();
        if (length < 3) {
            return mCountry;
        }
        if (length < 7) {
            char c1 = mCountry.charAt(0);
            char c2 = mCountry.charAt(length - 1);
            return c1 + "***" + c2;
        }
        // From 7 digits up, characters 3 to 6 are replaced, so 13812345678 becomes 138***5678.
        String start = mCountry.substring(0, 3);
        String end = mCountry.substring(7);
        return start + "***" + end;
    }

    public String[] split(int size) {
        if (text == null) {
            return new String[0];
        }
        int textLength = text.length();
        // Ceiling division: length 10 with size 4 gives 3 pieces, the last holding 2 characters;
        // size must be positive.
        int arrayLength = textLength / size;
        if (textLength % size != 0) {
            arrayLength++;
        }
        String[] result = new String[arrayLength];

        for (int i = 0; i < arrayLength; i++) {
            result[i] = text.substring(i * size, Math.min((i + 1) * size, textLength));

        }
        return result;
    }

}
