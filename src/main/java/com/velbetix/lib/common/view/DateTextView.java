/*
 * Text view that formats dates with a pattern from the dateFormat attribute, falling back to
 * yyyy-MM-dd HH:mm, using the Locale.CHINA locale. Both constructors reach the two-argument one,
 * which builds the shared formatter before any setDateText call. Callers pass either epoch
 * milliseconds or an ISO-style timestamp string, which parseDate turns into a Date first.
 */
package com.velbetix.lib.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbetix.lib.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTextView extends AppCompatTextView {

  private SimpleDateFormat format;

  public DateTextView(Context context) {
    this(context, null);
  }

  /**
   * Epoch milliseconds are rendered in the formatter's time zone, the device default.
   */
  public void setDateText(long timeMs) {
    Date date = new Date(timeMs);
    setText(format.format(date));
  }

  /**
   * Empty or unparseable strings leave the current text unchanged.
   */
  public void setDateText(String sdate) {
    Date date = parseDate(sdate);
    if (date != null) {
      setText(format.format(date));
    }
  }

  @SuppressLint("SimpleDateFormat")
  private static Date parseDate(@NonNull String sdate) {
    try {
      if (TextUtils.isEmpty(sdate)) {
        return null;
      }
      // A Z marker becomes " UTC" so it fits the space and zone field that end the pattern; every
      // Z in the string is replaced.
      sdate = sdate.replace("Z", " UTC");
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
      return format.parse(sdate);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }

  public DateTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DateTextView);
    String df = TypeArrayExtKt.getStringFromResources(array, R.styleable.DateTextView_dateFormat);
    if (TextUtils.isEmpty(df)) {
      df = "yyyy-MM-dd HH:mm";
    }
    format = new SimpleDateFormat(df, Locale.CHINA);
    array.recycle();
  }
}
