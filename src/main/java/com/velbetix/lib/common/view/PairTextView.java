/*
 * LinearLayout showing two labels with a Space between them, all built in the two-argument
 * constructor from PairTextView attributes. Children are added as first label, space, second
 * label. The orientation read at construction decides along which axis the Space takes the
 * marginSpace size. The setters afterwards change only the text or color of one label.
 */
package com.velbetix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.velbetix.lib.R;
import com.velbetix.lib.common.utils.ui.ScreenUtils;

import dev.b3nedikt.restring.TypeArrayExtKt;

public class PairTextView extends LinearLayout {

  private Space space;
  private TextView textView1;
  private TextView textView2;

  private int marginSpace;

  public PairTextView(Context context) {
    this(context, null);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  public void setText1(String text1) {
    textView1.setText(text1);
  }

  public void setText2(String text2) {
    textView2.setText(text2);
  }

  public void setTextColor1(@ColorInt int color) {
    textView1.setTextColor(color);
  }

  public void setTextColor2(@ColorInt int color) {
    textView2.setTextColor(color);
  }

  public PairTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PairTextView);
    String text1 = TypeArrayExtKt.getStringFromResources(array, R.styleable.PairTextView_text1);
    String text2 = TypeArrayExtKt.getStringFromResources(array, R.styleable.PairTextView_text2);
    // Defaults are 14 pixels, not sp; the pixel size is converted with ScreenUtils.px2sp because
    // TextView.setTextSize(float) expects sp.
    int textSize1 = array.getDimensionPixelSize(R.styleable.PairTextView_textSize1, 14);
    int textSize2 = array.getDimensionPixelSize(R.styleable.PairTextView_textSize2, 14);
    int textColor1 = array.getColor(R.styleable.PairTextView_textColor1, 0xff000000);
    int textColor2 = array.getColor(R.styleable.PairTextView_textColor2, 0xff000000);
    marginSpace = array.getDimensionPixelSize(R.styleable.PairTextView_marginSpace, 0);
    // The same gravity, default start and top, is applied to the text of both labels.
    int gravity = array
        .getInt(R.styleable.PairTextView_android_gravity, Gravity.START | Gravity.TOP);
    array.recycle();

    textView1 = new TextView(context);
    textView1.setText(text1);
    textView1.setTextColor(textColor1);
    textView1.setTextSize(ScreenUtils.px2sp(context, textSize1));
    textView1.setGravity(gravity);

    textView2 = new TextView(context);
    textView2.setText(text2);
    textView2.setTextColor(textColor2);
    textView2.setTextSize(ScreenUtils.px2sp(context, textSize2));
    textView2.setGravity(gravity);

    space = new Space(context);

    addView(textView1);

    int orientation = getOrientation();

    int weight;
    // With no marginSpace the Space gets weight 1 and takes the free room, pushing the second
    // label to the far end. A nonzero margin gives a fixed gap of that many pixels instead, for
    // example 16 px wide when horizontal.
    if (marginSpace == 0) {
      weight = 1;
    } else {
      weight = 0;
    }

    // Orientation is read only once here, so a later setOrientation call leaves the Space sized
    // along the old axis.
    if (orientation == HORIZONTAL) {
      space.setLayoutParams(new LinearLayout.LayoutParams(marginSpace, 0, weight));
    } else if (orientation == VERTICAL) {
      space.setLayoutParams(new LinearLayout.LayoutParams(0, marginSpace, weight));
    }

    addView(space);
    addView(textView2);
  }
}
