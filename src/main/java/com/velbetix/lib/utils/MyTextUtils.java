/*
 * Provides static text helpers for placeholders, profit signs and colours, and styled TextView
 * content. convertEmpty and ifZeroOption swap blank-like input for a default. The profit helpers
 * key on whether a '-' appears anywhere in the string. setParagraphSpacing inserts a marker after
 * each newline and covers it with a sized image span to fake paragraph spacing.
 */
package com.velbetix.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbetix.lib.R;
import com.velbetix.lib.manager.KResManager;

import java.util.ArrayList;
import java.util.List;

public class MyTextUtils {

    private MyTextUtils() {
    }

    /**
     * "--" is compared after trimming but "null" only after lower-casing, so "NULL" maps to the
     * default while " null" is returned unchanged.
     */
    public static String convertEmpty(String source, String defaultStr) {
        if (TextUtils.isEmpty(source)) {
            return defaultStr;
        }

        if (source.trim().length() == 0) {
            return defaultStr;
        }
        if (TextUtils.equals(source.trim(), "--")) {
            return defaultStr;
        }
        if (TextUtils.equals(source.toLowerCase(), "null")) {
            return defaultStr;
        }
        return source;
    }

    /**
     * Colours only the first occurrence of highText in the theme colour; highText must occur in
     * text, because indexOf returns -1 otherwise and setSpan rejects that range.
     */
    private static SpannableStringBuilder formateTxt(Context context, String text, String highText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan phoneSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme));
        int phoneStart = text.indexOf(highText);
        builder.setSpan(phoneSpan, phoneStart, phoneStart + highText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    //盈亏加+号
    public static String getProfitSign(String profit) {
        // Prefixes "+" only when neither sign appears anywhere, e.g. "5" -> "+5", while "-5" and
        // "+5" pass through; null or empty is returned as is.
        if (TextUtils.isEmpty(profit)) {
            return profit;
        }
        if (!profit.contains("-") && !profit.contains("+")) {
            return "+" + profit;
        }
        return profit;
    }

    public static int getProfitColor(String text) {
        // A '-' anywhere selects the fall colour; text must be non-null.
        return text.contains("-") ? KResManager.INSTANCE.getTcFallColor() : KResManager.INSTANCE.getTcRiseColor();
    }

    public static String ifZeroOption(String text, String defaultStr) {
        // Only an exact "0" after trimming counts as zero, so "0.00" is returned unchanged.
        return (text == null || text.trim().length() == 0 || text.trim().equals("0")) ? defaultStr : text;
    }

    /**
     * @param mTextView      显示文本的控件
     * @param content        文本内容
     * @param paragraphSpace 段间距
     * @param textSize       文本的textSize，单位dp
     */
    public static void setParagraphSpacing(Context context, TextView mTextView, String content, int paragraphSpace, int textSize) {
        //有换行
        if (content.contains("\n")) {
            //1.1,给每一个换行加特殊符号
            content = content.replace("\n", "\n\r");
            //1.2,找到"\n\r"第一次出现的位置
            int start = content.indexOf("\n\r");
            //1.3,需要加段落间距的位置
            List<Integer> list = new ArrayList<>();
            //1.4,先添加第一个位置
            list.add(start);
            //1.5,判断还有没有下一个,有就继续添加到集合
            while (start != -1) {
                // Searching from start + 2 skips the two-character "\n\r" just found; the first
                // index added before the loop is never -1 because content contains "\n".
                start = content.indexOf("\n\r", start + 2);
                if (start != -1) {
                    list.add(start);
                }
            }
            //2,为了计算段间距获取文字的行高
            float lineHeight = mTextView.getLineHeight();
            //2.1,计算段间距
            SpannableString textSpan = new SpannableString(content);
            // One drawable instance is shared by every ImageSpan below, so all gaps get the same
            // height.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_paragraph_space);
            float density = context.getResources().getDisplayMetrics().density;
            // Height is (lineHeight - textSize*density)/1.20 plus (paragraphSpace -
            // textSize)*density; e.g. lineHeight 50, textSize 14, density 3, paragraphSpace 20
            // gives 8/1.2 + 18 = 24.67, truncated to 24 px.
            drawable.setBounds(0, 0, 1, (int) ((lineHeight - textSize * density) / 1.20 + (paragraphSpace - textSize) * density));
            //2.2,插入图片
            for (int index : list) {
                // The span covers the inserted "\r" at index + 1, replacing it with the 1-px-wide
                // image; 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE.
                textSpan.setSpan(new ImageSpan(drawable), index + 1, index + 2, 0x21);
            }
            //3,显示文本内容
            mTextView.setText(textSpan);
        } else {
            //4,没有换行,直接显示
            mTextView.setText(content);
        }
    }

}
