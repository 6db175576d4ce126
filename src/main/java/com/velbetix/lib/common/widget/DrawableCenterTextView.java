/*
 * TextView that shifts its drawing to move a compound drawable and its text together. Before
 * drawing, it measures the text, the drawable and the padding, then translates the canvas by 5/11
 * of the width left over.
 */
package com.velbetix.lib.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            //如果左边有图片，则在文字中心的基础上向右偏移；
           // 如果右边有图片，则在文字中心的基础上向左偏移；
          //  其他情况文字居中
            Drawable drawableLeft = drawables[0];
            // With a left drawable, gravity stays as it is and the canvas moves right. Example:
            // width 300, text 100, drawable 20 and padding 10 give a body of 130 and a shift of
            // 170/11*5, about 77.3.
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawableLeft.getIntrinsicWidth() + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 11 * 5, 0);
            } else if (drawables[2] != null) {
                // With a right drawable, the text is aligned right and the canvas then moves left
                // by the same 5/11 share of the free width.
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                Drawable drawableRight = drawables[2];
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawableRight.getIntrinsicWidth() + drawablePadding;
                canvas.translate((-(getWidth() - bodyWidth) / 11 * 5), 0);
            } else {
                setGravity(Gravity.CENTER);
            }
        }
        super.onDraw(canvas);
    }
}
