/*
 * Builds Android dialogs that have a transparent, centred window with no title bar and that cannot
 * be closed by the back key or by tapping outside. createDialog inflates any layout and hands the
 * view to the caller's IViewInit, and festDialog reuses it and lifts the window. The cDialogOne
 * and cDialogTwo overloads pass down to two builders. Those fill a fixed one-button or two-button
 * layout, size it to the screen and wire the buttons to dismiss.
 */
package com.velbetix.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.velbetix.lib.R;
import com.velbetix.lib.common.utils.ui.ScreenUtils;

public class DialogUtils {

    /**
     * Callback for createDialog. initView receives the inflated root once, after it is set as
     * content and before the dialog is returned. This class never registers the inherited onClick.
     */
    public interface IViewInit extends View.OnClickListener {
        void initView(View v);
    }

    public static Dialog createDialog(Context context, @LayoutRes int iResId, @StyleRes int iResAnimStyle, IViewInit viewInit) {
        View v = LayoutInflater.from(context).inflate(iResId, null, false);
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setWindowAnimations(iResAnimStyle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // With both flags off, only code such as a click handler the caller wires in initView can
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (viewInit != null) {
            viewInit.initView(v);
        }
        return dialog;
    }

    /**
     * Passes a null ok label, and the next overload a null cancel label. An empty label keeps the
     * layout's own button text.
     */
    public static Dialog cDialogTwo(Context context, String title, String message, OnClickListener listener) {
        return cDialogTwo(context, title, message, null, listener);
    }

    /**
     * Resolves both string ids, then goes through the String overloads with a null ok and a null
     * listener, ending in createDialogOne plus show.
     */
    public static Dialog cDialogOne(Context context, int title, int message) {
        return cDialogOne(context, context.getString(title), context.getString(message));
    }

    public static Dialog cDialogOne(Context context, String title, String message) {
        return cDialogOne(context, title, message, null);
    }

    public static Dialog cDialogTwo(Context context, String title, String message, String ok, OnClickListener listener) {
        return cDialogTwo(context, title, message, ok, null, listener);
    }

    /**
     * Shared window setup for the fixed layouts. Because of requestWindowFeature, callers must
     * invoke it before setContentView.
     */
    public static void setCDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Does nothing for null or for dialogs not currently showing, so repeated calls do no harm.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Adds 0.5 before the int cast so positive results round to nearest: 66 dip at density 2.75
     * gives 181.5 + 0.5 = 182.
     */
    public static int dip2px(Context context, int dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5);
    }

    public static Dialog festDialog(Context context, @LayoutRes int iResId, @StyleRes int iResAnimStyle, IViewInit viewInit) {
        Dialog dialog = createDialog(context, iResId, iResAnimStyle, viewInit);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With CENTER gravity, a negative y offset moves the window up from the centre, here by 66
        // dip.
        layoutParams.y = -dip2px(context, 66);
        window.setAttributes(layoutParams);
        return dialog;
    }

    public static Dialog cDialogTwo(Context context, String title, CharSequence message, String ok, String cancel, OnClickListener listener) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_c_normal_tow, null, false);
        int winWidth = ScreenUtils.getScreenWidth(context);
        int marginDialging = ScreenUtils.dp2px(context, 40);
        int maxDialogWidth = ScreenUtils.dp2px(context, 310);
        // Takes the lesser of the 310 cap and the screen width minus the 40 margin, both from
        // ScreenUtils.dp2px. If those give 930 and 120 on a 1080 screen, min(930, 960) = 930.
        int dialogWidth = Math.min(maxDialogWidth, winWidth - marginDialging);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        Dialog dialog = new Dialog(context);
        setCDialog(dialog);
        dialog.setContentView(v);
        // Replaces the content view's params after it is attached, fixing its width and letting
        // its height wrap.
        v.setLayoutParams(layoutParams);
        TextView tvTitle = v.findViewById(R.id.dialog_title);
        TextView tvContent = v.findViewById(R.id.dialog_content);
        TextView okButton = v.findViewById(R.id.dialog_bt_ok);
        TextView cancelButton = v.findViewById(R.id.dialog_bt_cancel);
        // Set even when empty, unlike createDialogOne, which hides an empty title.
        tvTitle.setText(title);
        // Makes link spans in a CharSequence message clickable.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        if (TextUtils.isEmpty(message)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(message);
        }
        if (!TextUtils.isEmpty(ok)) {
            okButton.setText(ok);
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelButton.setText(cancel);
        }
        // Dismisses first, so the listener runs with the dialog already closing.
        okButton.setOnClickListener(v1 -> {
            dialog.dismiss();
            listener.onClick(v1);
        });
        cancelButton.setOnClickListener((v12) -> dialog.dismiss());
        // Unlike createDialogOne, this builder shows the dialog itself.
        dialog.show();
        return dialog;
    }

    public static Dialog cDialogOne(Context context, String title, String message, String ok) {
        return cDialogOne(context, title, message, ok, null);
    }

    /**
     * Builds the one-button dialog but does not show it, and cDialogOne adds the show. An empty
     * title or message hides the matching view.
     */
    public static Dialog createDialogOne(Context context, String title, CharSequence message, String ok, OnClickListener listener) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_c_normal_one, null, false);
        int winWidth = ScreenUtils.getScreenWidth(context);
        int marginDialging = ScreenUtils.dp2px(context, 40);
        int maxDialogWidth = ScreenUtils.dp2px(context, 310);
        int dialogWidth = Math.min(maxDialogWidth, winWidth - marginDialging);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        Dialog dialog = new Dialog(context);
        setCDialog(dialog);
        dialog.setContentView(v);
        v.setLayoutParams(layoutParams);
        TextView tvTitle = (TextView) v.findViewById(R.id.dialog_title);
        TextView tvContent = (TextView) v.findViewById(R.id.dialog_content);
        TextView okButton = (TextView) v.findViewById(R.id.dialog_bt_ok);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(message);
        }

        if (!TextUtils.isEmpty(ok)) {
            okButton.setText(ok);
        }

        if (listener != null) {
            // The listener runs first and may close the dialog itself, so dismiss is called only
            // if the dialog is still showing.
            okButton.setOnClickListener(v1 -> {
                listener.onClick(v1);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        } else {
            okButton.setOnClickListener(v12 -> dialog.dismiss());
        }
        return dialog;
    }

    public static Dialog cDialogOne(Context context, String title, String message, String ok, OnClickListener listener) {
        Dialog dialog = createDialogOne(context, title, message, ok, listener);
        dialog.show();
        return dialog;
    }
}
