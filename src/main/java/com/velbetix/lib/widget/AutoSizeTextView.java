/*
 * Shrinks the text size so that one line of text fits the view's width, never below 60% of the
 * size captured the first time the view had a width. setText stores the text and, once the view
 * has a nonzero width, measures the text with a paint set to the captured size and scales the size
 * by the ratio of view width to text width. onSizeChanged replays the last text whenever the width
 * changes, so the size follows layout. Text equal to ValueConstant.DEFAULT_VALUE is always shown
 * at the captured size.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbetix.lib.config.ValueConstant;

public class AutoSizeTextView extends AppCompatTextView {

    /**
     * Pixel text size captured on the first setText with a width; every later scale is taken from
     * it, so repeated autosizing never compounds.
     */
    private float mOriginalTextSize;
    /**
     * Paint kept at the captured size and used only to measure text width.
     */
    private TextPaint mTextPaintForMeasure;
    private int mTextViewWidth;
    private CharSequence mLastText;

    public AutoSizeTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public AutoSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setText(mLastText);
    }

    private void setTextWithAutoSize(CharSequence text, BufferType type) {
        float textWidth = mTextPaintForMeasure.measureText(text, 0, text.length());
        if (mTextViewWidth != 0 && textWidth > mTextViewWidth) {
            // 设定textSize下限，保证字体清晰
            float ratio = Math.max(mTextViewWidth / textWidth, 0.6f);
            // Example: captured 40px, view 300px wide, text 400px wide gives ratio 0.75 and 30px;
            // text 1000px wide gives 0.3, raised to 0.6, so 24px, and the text can still overflow.
            float newSize = ratio * mOriginalTextSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginalTextSize);
        }
        super.setText(text, type);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change is handled, since the fit depends on width alone.
        if (w != oldw) {
            setText(mLastText);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mLastText = text;
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        // With no width yet, the text is shown as it is; onSizeChanged sizes it once a width
        // exists.
        mTextViewWidth = getWidth();
        if (mTextViewWidth == 0) {
            super.setText(text, type);
            return;
        }
        if (mOriginalTextSize == 0) {
            mOriginalTextSize = getTextSize();
            // When the view reports size 0, nothing is captured and the next call with a width
            // tries again; meanwhile only the default value text is passed on.
            if (mOriginalTextSize == 0) {
                if (text.toString().equals(ValueConstant.DEFAULT_VALUE)) {
                    super.setText(text, type);
                }
                return;
            }
            mTextPaintForMeasure = new TextPaint();
            mTextPaintForMeasure.setTextSize(mOriginalTextSize);
        }
        if (text.toString().equals(ValueConstant.DEFAULT_VALUE)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginalTextSize);
            super.setText(text, type);
        } else {
            setTextWithAutoSize(text, type);
        }
    }
}
