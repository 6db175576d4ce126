/*
 * Builds one styled toast at startup and sends every show call through a single private method,
 * which drops empty text, cancels the toast already up and shows the new text. init picks the
 * toast class once and gives it a TextView built from the style's colours, sizes and padding, plus
 * the style's gravity and offsets. The public overloads only resolve string resources and pick a
 * duration. A Context argument is used only to look up a string resource and is ignored otherwise.
 */
package com.velbetix.lib.common.toast;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.velbetix.lib.common.toast.style.BaseToast;
import com.velbetix.lib.common.toast.style.IToastStyle;
import com.velbetix.lib.common.toast.style.SupportToast;
import com.velbetix.lib.common.toast.style.ToastBlackStyle;
import com.velbetix.lib.common.toast.style.XToast;

/**
 * The app's toasts, in the ToastBlackStyle look. init must run first (MyApplication does it). When
 * notifications are switched off the system hides toasts, so the message is drawn in the top
 * activity's window instead (SupportToast).
 */
public final class ToastUtils {
    private static BaseToast sToast;
    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        IToastStyle style = new ToastBlackStyle();
        // The notification setting is read only here. Every later show reuses this one instance.
        sToast = NotificationManagerCompat.from(application).areNotificationsEnabled()
                ? new XToast(application) : new SupportToast(application);
        sToast.setView(createView(application, style));
        sToast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
    }

    private static TextView createView(Context context, IToastStyle style) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        // Style sizes are dp and are converted to pixels here. The text size is applied as sp
        // below.
        background.setCornerRadius(dp(context, style.getCornerRadius()));
        TextView textView = new TextView(context);
        textView.setBackground(background);
        textView.setTextColor(style.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        textView.setMaxLines(style.getMaxLines());
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(dp(context, style.getPaddingLeft()), dp(context, style.getPaddingTop()),
                dp(context, style.getPaddingRight()), dp(context, style.getPaddingBottom()));
        // The style's Z is passed as it comes, without a dp conversion.
        textView.setZ(style.getZ());
        return textView;
    }

    private static int dp(Context context, float value) {
        // The float result is truncated, not rounded: 3 dp at density 2.75 gives 8.25, stored as 8
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows the text; an empty text shows nothing. A toast still showing is replaced.
     */
    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(sApplication.getString(resId));
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showShort(Context context, CharSequence text) {
        show(text);
    }

    public static void showShort(Context context, int resId) {
        // This overload resolves the id through the given context instead of the application.
        show(context.getString(resId));
    }

    public static void showLong(Context context, CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * Shows the text in a dialog that closes itself after a few seconds.
     */
    public static void showDia(Context context, String text) {
        // This does not go through sToast, so later show calls don't cancel the dialog.
        ToastDialog.newInstance(context).setMessage(text).show();
    }

    private static void show(CharSequence text, int duration) {
        // TextUtils.isEmpty also treats null as empty, so show(null) does nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Cancelling first takes down the toast still on screen, so the new text gets its full
        // duration. setText only stores the text, and the subclass puts it into the view when show
        // runs.
        sToast.cancel();
        sToast.setDuration(duration);
        sToast.setText(text);
        sToast.show();
    }
}
