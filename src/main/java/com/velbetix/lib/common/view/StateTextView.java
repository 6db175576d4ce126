/*
 * Text view whose background is a StateListDrawable of shapes, one per state color read from
 * StateTextView attributes. The three radii are kept in fields so that createShape gives every
 * shape the same corners through ShapeUtils. This includes the shape built later by
 * setNormalColor.
 */
package com.velbetix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbetix.lib.R;
import com.velbetix.lib.common.utils.ui.ShapeUtils;

public class StateTextView extends AppCompatTextView {

  private int allRadius;
  private int topRadius;
  private int bottomRadius;
  private StateListDrawable selectors;

  public StateTextView(Context context) {
    this(context, null);
  }

  public StateTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StateTextView);
    allRadius = array.getDimensionPixelSize(R.styleable.StateTextView_radius_all, 0);
    topRadius = array.getDimensionPixelSize(R.styleable.StateTextView_radius_top, 0);
    bottomRadius = array.getDimensionPixelSize(R.styleable.StateTextView_radius_bottom, 0);
    int normal = array.getColor(R.styleable.StateTextView_color_normal, 0);
    int pressed = array.getColor(R.styleable.StateTextView_color_pressed, 0);
    int selected = array.getColor(R.styleable.StateTextView_color_selected, 0);
    int disabled = array.getColor(R.styleable.StateTextView_color_disabled, 0);
    array.recycle();

    // 0 means the color attribute was not set; opaque colors are negative ints
    selectors = new StateListDrawable();
    // StateListDrawable uses the first entry whose state set matches, so this order sets priority:
    // pressed, then selected, then disabled, then normal. The empty state set matches any state,
    // so it must stay last or it would hide the others. With no colors set the drawable has no
    // entries and draws nothing.
    if (pressed != 0) {
      selectors
          .addState(new int[]{android.R.attr.state_pressed}, createShape(pressed));
    }
    if (selected != 0) {
      selectors
          .addState(new int[]{android.R.attr.state_selected}, createShape(selected));
    }
    if (disabled != 0) {
      selectors
          .addState(new int[]{-android.R.attr.state_enabled}, createShape(disabled));
    }
    if (normal != 0) {
      selectors
          .addState(new int[]{}, createShape(normal));
    }

    setBackground(selectors);
  }

  private GradientDrawable createShape(int color) {
    return ShapeUtils.createShape(color, allRadius, topRadius, bottomRadius);
  }

  public void setNormalColor(int color) {
    // Builds a fresh drawable holding only the normal color, so the pressed, selected and disabled
    // colors from XML are dropped.
    selectors = new StateListDrawable();
    selectors.setState(selectors.getState());
    selectors.addState(new int[]{}, createShape(color));
    setBackground(selectors);
  }
}
