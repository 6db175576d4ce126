/*
 * TabLayout whose three constructors each run the superclass constructor and then initTabMinWidth,
 * which writes the space_25dp size into TabLayout's private minimum-width field.
 */
package com.velbetix.lib.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.lib.R;

import java.lang.reflect.Field;

/**
 * App wide scrollable tab layout with a smaller minimum tab width (space_25dp),
 * set through reflection on TabLayout's private field.
 */

public class ScrollableTabLayout extends TabLayout {

  private static final String SCROLLABLE_TAB_MIN_WIDTH = "scrollableTabMinWidth";

  public ScrollableTabLayout(Context context) {
    super(context);
    initTabMinWidth();
  }

  private void initTabMinWidth() {
    // getDimension gives pixels as a float; the cast drops the fraction.
    int minWidth = (int) getResources().getDimension(R.dimen.space_25dp);
    // If the field is absent from the TabLayout in use or cannot be written, the error is printed
    // and TabLayout's own minimum stays in effect.
    try {
      Field field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
      field.setAccessible(true);
      field.set(this, minWidth);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  public ScrollableTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTabMinWidth();
  }

  public ScrollableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initTabMinWidth();
  }
}
